/*
 * Lays out a logon form with user ID and password fields, JDBC and ODBC radio buttons, the
 * connection fields for each choice, a separator line, and OK and Cancel buttons. The constructor
 * runs create(), which calls createTheForm(); that method sets the font, adds every child to a
 * null layout and then positions and styles each one. Positions are given in dialog units and
 * turned into pixels by DURectangle(), which measures with the form's current font, so sizes
 * follow that font. Every component is a public field, which leaves reading the entered values and
 * reacting to the buttons to other code. destroy() closes the form and ends the JVM when the form
 * is flagged as the main form.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * Logon Dialog.
 */
public class LogOnDialogLayout extends GOJPage
{
  /**
   * Read by destroy(): when true, closing this form calls System.exit(0).
   */
  protected boolean __mainForm;
  public transient JTextField uidField = new JTextField();
  /**
   * Holds the password; the echo character set below hides what is typed.
   */
  public transient JPasswordField pwdField = new JPasswordField();
  /**
   * Starts selected, so the JDBC connection fields are the default choice.
   */
  public transient JRadioButton checkboxJDBC = new JRadioButton();
  public transient JRadioButton checkboxODBC = new JRadioButton();
  /**
   * Server name list; no items are added here, so it starts empty.
   */
  public transient JComboBox serverNameChoice = new JComboBox();
  public transient JTextField hostField = new JTextField();
  public transient JTextField portField = new JTextField();
  public transient JTextField dbNameField = new JTextField();
  /**
   * The ODBC data source; it starts disabled along with its label, to match the JDBC default.
   */
  public transient JTextField dataSourceField = new JTextField();
  public transient JLabel label1 = new JLabel();
  public transient JLabel label2 = new JLabel();
  public transient JLabel serverLabel = new JLabel();
  public transient JLabel dbNameLabel = new JLabel();
  public transient JLabel hostLabel = new JLabel();
  public transient JLabel portLabel = new JLabel();
  public transient JLabel dataSourceLabel = new JLabel();
  public transient JButton okBtn = new JButton();
  public transient JButton cancelBtn = new JButton();
  /**
   * Drawn as a one-unit-high line under the password row, not as a box.
   */
  public transient JSeparator groupbox1 = new JSeparator();

/**
 * Dialog units to pixels: one horizontal unit is a quarter of the average letter width (truncated
 * to an int before scaling) and one vertical unit is an eighth of the font height. If the average
 * width were 7 and the height 16, so that en is 8, the 225 by 178 form becomes round(1575/4.0)=394
 * by round(1424/4.0)=356 pixels. Without font metrics all four values are 0.
 */
public Rectangle DURectangle(int x, int y, int w, int h) {
    String tmp = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());
    double em = 	fm != null ? fm.stringWidth(tmp)/tmp.length() : 0;
    double en = 	fm != null ? fm.getHeight()/2.0 : 0;
    return new Rectangle((int)Math.round((em*x)/4.0),(int)Math.round((en*y)/4.0),(int)Math.round((em*w)/4.0),(int)Math.round((en*h)/4.0));
  }
  public void DUPositionComponent(Component c, int x, int y, int w, int h, Insets insets) {
    Rectangle r = DURectangle(x,y,w,h);
    // Only children are moved past the border insets; the form's own bounds stay relative to its
    // parent.
    if (c!=this && insets!=null) { r.x+=insets.left; r.y+=insets.top; }
    c.setBounds(r);
  }
//Access level of MainForm property
public void setMainForm( boolean isMainForm ) {
  __mainForm = isMainForm ;
}
public boolean isMainForm() {
  return __mainForm ;
}

// Create will be invoked in form constructor
public boolean create() throws Exception {
  boolean success = true;
  // Always true on a normal return, because createTheForm() never clears its flag; errors inside
  // it are printed per component.
  success &= createTheForm();
  return success;
}

// Use this as the user close button
public synchronized boolean destroy() {
  // Disposes when the runtime object is a Window; otherwise removeNotify() releases the native
  // peer resources.
  if(((Object)this) instanceof Window) {
    ((Window)(Object)this).dispose();
  }
  else {
    removeNotify();
  }

  // gc and runFinalization run just before System.exit(0), so nothing after this block runs for a
  // main form.
  if ( isMainForm() ) {
    System.gc();
    System.runFinalization();
    System.exit( 0 );
  }
  return true;
}

    //Constructor
public LogOnDialogLayout() {
  // Any exception from building the form is written to stderr and the half-built object is still
  // returned.
  try {
    create();
  }
  catch(Exception excep) {
    System.err.println(excep.toString() + " " + excep.getMessage() );
  }
}
  //Over ride Processevent
public void processEvent(AWTEvent e) {
  super.processEvent(e);
}
  private boolean createTheForm() throws Exception {
    boolean success = true;
Font font = new Font("Dialog", Font.PLAIN, 12);//NOI18N
    // Must come before any positioning, since DURectangle derives the unit size from getFont().
    setFont( font );
    // Cloned so the inset values used for every child stay fixed while the components are added
    // and positioned.
    Insets insets= (Insets)getInsets().clone();
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // With no layout manager, the setBounds calls below are the only thing that decides where each
    // child goes.
    setLayout(null);
    add(uidField);
    add(pwdField);
    add(checkboxJDBC);
    add(checkboxODBC);
    add(serverNameChoice);
    add(hostField);
    add(portField);
    add(dbNameField);
    add(dataSourceField);
    add(label1);
    add(label2);
    add(serverLabel);
    add(dbNameLabel);
    add(hostLabel);
    add(portLabel);
    add(dataSourceLabel);
    add(okBtn);
    add(cancelBtn);
    add(groupbox1);
    // The form's own size is 225 by 178 dialog units; being this component, it gets no inset
    // offset.
    DUPositionComponent(this, 0,0,225,178,insets);
    try {
    	// Entry fields start at x=101 and are 106 wide, so their right edge is at 207, which the
    	// Cancel button also matches.
    	DUPositionComponent(uidField, 101,6,106,12,insets);
    	uidField.setHorizontalAlignment(SwingConstants.LEFT);
    	uidField.setOpaque(true);
    	uidField.setDoubleBuffered(false);
    	uidField.setFont(font);
    	uidField.setBackground(SystemColor.window);
    	uidField.setForeground(SystemColor.windowText);
      uidField.setEnabled(true);
      uidField.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	DUPositionComponent(pwdField, 101,22,106,12,insets);
    	pwdField.setHorizontalAlignment(SwingConstants.LEFT);
    	pwdField.setOpaque(true);
    	pwdField.setDoubleBuffered(false);
    	// Every typed character is shown as '*'.
    	pwdField.setEchoChar('*');
    	pwdField.setFont(font);
    	pwdField.setBackground(SystemColor.window);
    	pwdField.setForeground(SystemColor.windowText);
      pwdField.setEnabled(true);
      pwdField.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// The JDBC option heads the block of rows from y=59 to y=111, with its labels indented to
    	// x=34.
    	DUPositionComponent(checkboxJDBC, 11,47,40,8,insets);
    	checkboxJDBC.setText("JDBC");//NOI18N
    	// Selected at start; checkboxODBC is not, so the form opens with the JDBC choice.
    	checkboxJDBC.setSelected(true);
      checkboxJDBC.setVerticalAlignment(SwingConstants.CENTER);
      checkboxJDBC.setHorizontalAlignment(SwingConstants.LEFT);
      checkboxJDBC.setVerticalTextPosition(SwingConstants.CENTER);
      checkboxJDBC.setHorizontalTextPosition(SwingConstants.RIGHT);
      // The action command lets a listener tell which option was picked without reading the label
      // text.
      checkboxJDBC.setActionCommand("JDBC");//NOI18N
      checkboxJDBC.setBorderPainted(false);
      checkboxJDBC.setMargin(new Insets(2,2,2,2));
      checkboxJDBC.setAutoscrolls(false);
      checkboxJDBC.setOpaque(true);
      checkboxJDBC.setDoubleBuffered(false);
      checkboxJDBC.setFont(font);
      checkboxJDBC.setBackground(SystemColor.control);
      checkboxJDBC.setForeground(SystemColor.windowText);
      checkboxJDBC.setEnabled(true);
      checkboxJDBC.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// The ODBC option sits lower, at y=128, right above the data source row at y=142.
    	DUPositionComponent(checkboxODBC, 11,128,39,8,insets);
    	checkboxODBC.setText("ODBC");//NOI18N
      checkboxODBC.setVerticalAlignment(SwingConstants.CENTER);
      checkboxODBC.setHorizontalAlignment(SwingConstants.LEFT);
      checkboxODBC.setVerticalTextPosition(SwingConstants.CENTER);
      checkboxODBC.setHorizontalTextPosition(SwingConstants.RIGHT);
      checkboxODBC.setActionCommand("ODBC");//NOI18N
      checkboxODBC.setBorderPainted(false);
      checkboxODBC.setMargin(new Insets(2,2,2,2));
      checkboxODBC.setAutoscrolls(false);
      checkboxODBC.setOpaque(true);
      checkboxODBC.setDoubleBuffered(false);
      checkboxODBC.setFont(font);
      checkboxODBC.setBackground(SystemColor.control);
      checkboxODBC.setForeground(SystemColor.windowText);
      checkboxODBC.setEnabled(true);
      checkboxODBC.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	DUPositionComponent(serverNameChoice, 101,59,106,13,insets);
    	// The combo box does not take focus when clicked.
    	serverNameChoice.setRequestFocusEnabled(false);
      serverNameChoice.setAutoscrolls(false);
      serverNameChoice.setOpaque(true);
      serverNameChoice.setDoubleBuffered(false);
      serverNameChoice.setFont(font);
      serverNameChoice.setBackground(SystemColor.window);
      serverNameChoice.setForeground(SystemColor.windowText);
      serverNameChoice.setEnabled(true);
      serverNameChoice.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// Host, port and database rows are about 17 units apart (77, 94, 111).
    	DUPositionComponent(hostField, 101,77,106,12,insets);
    	hostField.setHorizontalAlignment(SwingConstants.LEFT);
    	hostField.setOpaque(true);
    	hostField.setDoubleBuffered(false);
    	hostField.setFont(font);
    	hostField.setBackground(SystemColor.window);
    	hostField.setForeground(SystemColor.windowText);
      hostField.setEnabled(true);
      hostField.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	DUPositionComponent(portField, 101,94,106,12,insets);
    	portField.setHorizontalAlignment(SwingConstants.LEFT);
    	portField.setOpaque(true);
    	portField.setDoubleBuffered(false);
    	portField.setFont(font);
    	portField.setBackground(SystemColor.window);
    	portField.setForeground(SystemColor.windowText);
      portField.setEnabled(true);
      portField.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	DUPositionComponent(dbNameField, 101,111,106,12,insets);
    	dbNameField.setHorizontalAlignment(SwingConstants.LEFT);
    	dbNameField.setOpaque(true);
    	dbNameField.setDoubleBuffered(false);
    	dbNameField.setFont(font);
    	dbNameField.setBackground(SystemColor.window);
    	dbNameField.setForeground(SystemColor.windowText);
      dbNameField.setEnabled(true);
      dbNameField.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// Disabled at start, since the JDBC option is the one selected; other code has to enable
    	// it for ODBC.
    	DUPositionComponent(dataSourceField, 101,142,106,12,insets);
    	dataSourceField.setHorizontalAlignment(SwingConstants.LEFT);
    	dataSourceField.setOpaque(true);
    	dataSourceField.setDoubleBuffered(false);
    	dataSourceField.setFont(font);
    	dataSourceField.setBackground(SystemColor.window);
    	dataSourceField.setForeground(SystemColor.windowText);
      dataSourceField.setEnabled(false);
      dataSourceField.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// Labels are set 2 units below their fields (8 against 6) so the 8-unit text lines up with
    	// the 12-unit field.
    	DUPositionComponent(label1, 11,8,40,8,insets);
    	label1.setText("User ID:");//NOI18N
      label1.setVerticalAlignment(SwingConstants.CENTER);
      label1.setHorizontalAlignment(SwingConstants.LEFT);
      label1.setVerticalTextPosition(SwingConstants.CENTER);
      label1.setHorizontalTextPosition(SwingConstants.RIGHT);
      label1.setAutoscrolls(false);
      label1.setDoubleBuffered(false);
      label1.setFont(font);
      label1.setBackground(SystemColor.control);
      label1.setForeground(SystemColor.windowText);
      label1.setEnabled(true);
      label1.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	DUPositionComponent(label2, 11,24,40,8,insets);
    	label2.setText("Password:");//NOI18N
      label2.setVerticalAlignment(SwingConstants.CENTER);
      label2.setHorizontalAlignment(SwingConstants.LEFT);
      label2.setVerticalTextPosition(SwingConstants.CENTER);
      label2.setHorizontalTextPosition(SwingConstants.RIGHT);
      label2.setAutoscrolls(false);
      label2.setDoubleBuffered(false);
      label2.setFont(font);
      label2.setBackground(SystemColor.control);
      label2.setForeground(SystemColor.windowText);
      label2.setEnabled(true);
      label2.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// Connection labels start at x=34, indented beneath the radio buttons at x=11.
    	DUPositionComponent(serverLabel, 34,61,50,8,insets);
    	serverLabel.setText("Server name:");//NOI18N
      serverLabel.setVerticalAlignment(SwingConstants.CENTER);
      serverLabel.setHorizontalAlignment(SwingConstants.LEFT);
      serverLabel.setVerticalTextPosition(SwingConstants.CENTER);
      serverLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      serverLabel.setAutoscrolls(false);
      serverLabel.setDoubleBuffered(false);
      serverLabel.setFont(font);
      serverLabel.setBackground(SystemColor.control);
      serverLabel.setForeground(SystemColor.windowText);
      serverLabel.setEnabled(true);
      serverLabel.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// At 64 units this is the widest label, as its text is the longest; it still ends at 98,
    	// before the fields start at 101.
    	DUPositionComponent(dbNameLabel, 34,113,64,8,insets);
    	dbNameLabel.setText("Database name:");//NOI18N
      dbNameLabel.setVerticalAlignment(SwingConstants.CENTER);
      dbNameLabel.setHorizontalAlignment(SwingConstants.LEFT);
      dbNameLabel.setVerticalTextPosition(SwingConstants.CENTER);
      dbNameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      dbNameLabel.setAutoscrolls(false);
      dbNameLabel.setDoubleBuffered(false);
      dbNameLabel.setFont(font);
      dbNameLabel.setBackground(SystemColor.control);
      dbNameLabel.setForeground(SystemColor.windowText);
      dbNameLabel.setEnabled(true);
      dbNameLabel.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	DUPositionComponent(hostLabel, 34,79,55,8,insets);
    	hostLabel.setText("Host machine:");//NOI18N
      hostLabel.setVerticalAlignment(SwingConstants.CENTER);
      hostLabel.setHorizontalAlignment(SwingConstants.LEFT);
      hostLabel.setVerticalTextPosition(SwingConstants.CENTER);
      hostLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      hostLabel.setAutoscrolls(false);
      hostLabel.setDoubleBuffered(false);
      hostLabel.setFont(font);
      hostLabel.setBackground(SystemColor.control);
      hostLabel.setForeground(SystemColor.windowText);
      hostLabel.setEnabled(true);
      hostLabel.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	DUPositionComponent(portLabel, 34,96,55,8,insets);
    	portLabel.setText("Port number:");//NOI18N
      portLabel.setVerticalAlignment(SwingConstants.CENTER);
      portLabel.setHorizontalAlignment(SwingConstants.LEFT);
      portLabel.setVerticalTextPosition(SwingConstants.CENTER);
      portLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      portLabel.setAutoscrolls(false);
      portLabel.setDoubleBuffered(false);
      portLabel.setFont(font);
      portLabel.setBackground(SystemColor.control);
      portLabel.setForeground(SystemColor.windowText);
      portLabel.setEnabled(true);
      portLabel.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// Disabled together with dataSourceField so that the row looks inactive while JDBC is
    	// chosen.
    	DUPositionComponent(dataSourceLabel, 34,144,55,8,insets);
    	dataSourceLabel.setText("Data source:");//NOI18N
      dataSourceLabel.setVerticalAlignment(SwingConstants.CENTER);
      dataSourceLabel.setHorizontalAlignment(SwingConstants.LEFT);
      dataSourceLabel.setVerticalTextPosition(SwingConstants.CENTER);
      dataSourceLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
      dataSourceLabel.setAutoscrolls(false);
      dataSourceLabel.setDoubleBuffered(false);
      dataSourceLabel.setFont(font);
      dataSourceLabel.setBackground(SystemColor.control);
      dataSourceLabel.setForeground(SystemColor.windowText);
      dataSourceLabel.setEnabled(false);
      dataSourceLabel.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// The buttons are 50 units wide with 8 units between them (99+50=149, then 157); Cancel
    	// ends at 207.
    	DUPositionComponent(okBtn, 99,160,50,14,insets);
    	okBtn.setHorizontalAlignment(SwingConstants.CENTER);
    	okBtn.setText("OK");//NOI18N
    	okBtn.setVerticalAlignment(SwingConstants.CENTER);
    	okBtn.setHorizontalAlignment(SwingConstants.CENTER);
    	okBtn.setVerticalTextPosition(SwingConstants.CENTER);
    	okBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
    	// Listeners tell this button apart by the "OK" command; cancelBtn uses "Cancel".
    	okBtn.setActionCommand("OK");//NOI18N
    	okBtn.setMargin(new Insets(2,14,2,14));
    	okBtn.setAutoscrolls(false);
    	okBtn.setOpaque(true);
    	okBtn.setDoubleBuffered(false);
    	okBtn.setFont(font);
    	okBtn.setBackground(SystemColor.control);
    	okBtn.setForeground(SystemColor.controlText);
      okBtn.setEnabled(true);
      okBtn.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	DUPositionComponent(cancelBtn, 157,160,50,14,insets);
    	cancelBtn.setHorizontalAlignment(SwingConstants.CENTER);
    	cancelBtn.setText("Cancel");//NOI18N
    	cancelBtn.setVerticalAlignment(SwingConstants.CENTER);
    	cancelBtn.setHorizontalAlignment(SwingConstants.CENTER);
    	cancelBtn.setVerticalTextPosition(SwingConstants.CENTER);
    	cancelBtn.setHorizontalTextPosition(SwingConstants.RIGHT);
    	cancelBtn.setActionCommand("Cancel");//NOI18N
    	cancelBtn.setMargin(new Insets(2,14,2,14));
    	cancelBtn.setAutoscrolls(false);
    	cancelBtn.setOpaque(true);
    	cancelBtn.setDoubleBuffered(false);
    	cancelBtn.setFont(font);
    	cancelBtn.setBackground(SystemColor.control);
    	cancelBtn.setForeground(SystemColor.controlText);
      cancelBtn.setEnabled(true);
      cancelBtn.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// Spans x=10 to 215 at y=41, between the password row (ending at 34) and the JDBC option
    	// at 47.
    	DUPositionComponent(groupbox1, 10,41,205,1,insets);
    	groupbox1.setAutoscrolls(false);
    	groupbox1.setDoubleBuffered(false);
    	groupbox1.setFont(font);
    	// A white background with a gray foreground draws the separator line in two tones.
    	groupbox1.setBackground(Color.white);
    	groupbox1.setForeground(Color.gray);
      groupbox1.setEnabled(true);
      groupbox1.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    // Reaching this point means every block has run, even if some printed an exception along the
    // way.
    return success;
  }

}
