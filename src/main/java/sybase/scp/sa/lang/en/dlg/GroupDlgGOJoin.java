/*
 * Builds a fixed-layout "Join Group" form holding a heading label, an empty panel for the group
 * list, and Join and Cancel buttons. The constructor calls create(), which runs createTheForm() to
 * set the font, add the children and size each one. DURectangle() turns dialog units into pixels
 * from the current font's metrics, and DUPositionComponent() applies the result to a child. The
 * fields are public so that other code can fill the panel and attach listeners to the buttons.
 * destroy() disposes or detaches the form, and it ends the process when the form is flagged as the
 * main form.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * Dialog to join an available group.
 */
public class GroupDlgGOJoin extends GOJPage
{
  /**
   * When true, destroy() ends the whole JVM instead of only closing this form.
   */
  protected boolean __mainForm;
  public transient JLabel label_1 = new JLabel();
  /**
   * Gets a BorderLayout but no children here, so a list added with add(c) by other code fills its
   * whole area.
   */
  public transient JPanel panel = new JPanel();
  public transient JButton btnJoin = new JButton();
  public transient JButton btnCancel = new JButton();

/**
 * Converts dialog units to pixels: a horizontal unit is a quarter of the average character width
 * and a vertical unit is an eighth of the font height. The average uses int division, so if
 * stringWidth were 370 for the 52 letters then em is 7, not 7.1, and x=9 gives round(63/4.0)=16
 * pixels. If there are no font metrics, every value becomes 0.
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
    // Children are shifted inside the border insets; the form itself is not, because its own
    // bounds are relative to its parent.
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
  // createTheForm() returns true unless it throws, so create() reports failure only by throwing.
  success &= createTheForm();
  return success;
}

// Use this as the user close button
public synchronized boolean destroy() {
  if(((Object)this) instanceof Window) {
    ((Window)(Object)this).dispose();
  }
  else {
    removeNotify();
  }

  // Only a form marked with setMainForm(true) ends the process; other forms are just disposed or
  // detached.
  if ( isMainForm() ) {
    System.gc();
    System.runFinalization();
    System.exit( 0 );
  }
  return true;
}

    //Constructor
public GroupDlgGOJoin() {
  // Exceptions are only printed, so the object is still returned even if the layout was not
  // completed.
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
    // The font must be set before any DUPositionComponent call, because DURectangle measures with
    // getFont().
    setFont( font );
    Insets insets= (Insets)getInsets().clone();
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // A null layout keeps the absolute bounds set through setBounds from being replaced by a
    // layout manager.
    setLayout(null);
    add(label_1);
      panel.setLayout(new BorderLayout(0,0));
    add(panel);
    add(btnJoin);
    add(btnCancel);
    // Sizes the form to 190 by 145 dialog units, without the inset shift.
    DUPositionComponent(this, 0,0,190,145,insets);
    try {
    	// Each child sits in its own try block, so a failure is printed and the remaining children
    	// are still set up.
    	DUPositionComponent(label_1, 9,3,50,8,insets);
    	label_1.setText("All Groups:");//NOI18N
    	label_1.setVerticalAlignment(SwingConstants.CENTER);
    	label_1.setHorizontalAlignment(SwingConstants.LEFT);
    	label_1.setVerticalTextPosition(SwingConstants.CENTER);
    	label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
    	label_1.setAutoscrolls(false);
    	label_1.setDoubleBuffered(false);
    	label_1.setFont(font);
    	label_1.setBackground(SystemColor.control);
    	label_1.setForeground(SystemColor.windowText);
      label_1.setEnabled(true);
      label_1.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	DUPositionComponent(panel, 9,15,171,108,insets);
    	panel.setOpaque(true);
    	panel.setFont(font);
    	panel.setBackground(SystemColor.window);
      panel.setForeground(SystemColor.windowText);
      panel.setEnabled(true);
      panel.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	// The two buttons are 65 units wide and 5 apart; Cancel ends at 115+65=180, the same right
    	// edge as the panel (9+171).
    	DUPositionComponent(btnJoin, 45,126,65,14,insets);
    	btnJoin.setHorizontalAlignment(SwingConstants.CENTER);
    	btnJoin.setText("Join Group");//NOI18N
    	btnJoin.setVerticalAlignment(SwingConstants.CENTER);
    	btnJoin.setHorizontalAlignment(SwingConstants.CENTER);
    	btnJoin.setVerticalTextPosition(SwingConstants.CENTER);
    	btnJoin.setHorizontalTextPosition(SwingConstants.RIGHT);
    	// Listeners can tell the Join button apart by this "OK" action command rather than by its
    	// label text.
    	btnJoin.setActionCommand("OK");//NOI18N
    	btnJoin.setMargin(new Insets(2,14,2,14));
    	btnJoin.setAutoscrolls(false);
    	btnJoin.setOpaque(true);
    	btnJoin.setDoubleBuffered(false);
    	btnJoin.setFont(font);
    	btnJoin.setBackground(SystemColor.control);
    	btnJoin.setForeground(SystemColor.controlText);
      btnJoin.setEnabled(true);
      btnJoin.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    try {
    	DUPositionComponent(btnCancel, 115,126,65,14,insets);
    	btnCancel.setHorizontalAlignment(SwingConstants.CENTER);
    	btnCancel.setText("Cancel");//NOI18N
    	btnCancel.setVerticalAlignment(SwingConstants.CENTER);
    	btnCancel.setHorizontalAlignment(SwingConstants.CENTER);
    	btnCancel.setVerticalTextPosition(SwingConstants.CENTER);
    	btnCancel.setHorizontalTextPosition(SwingConstants.RIGHT);
    	btnCancel.setActionCommand("Cancel");//NOI18N
    	btnCancel.setMargin(new Insets(2,14,2,14));
    	btnCancel.setAutoscrolls(false);
    	btnCancel.setOpaque(true);
    	btnCancel.setDoubleBuffered(false);
    	btnCancel.setFont(font);
    	btnCancel.setBackground(SystemColor.control);
    	btnCancel.setForeground(SystemColor.controlText);
      btnCancel.setEnabled(true);
      btnCancel.setVisible(true);
    }
    catch(Exception excep) {excep.printStackTrace();};
    return success;
  }

}
