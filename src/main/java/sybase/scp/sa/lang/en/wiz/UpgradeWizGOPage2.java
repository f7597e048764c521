/*
 * Builds a fixed-layout Swing wizard page that asks how to log in to the database: by integrated
 * login or with a user ID and password. The constructor calls create, which calls createTheForm.
 * createTheForm sets the page font, adds the eight children, then sizes the page and each child in
 * dialog units through DUPositionComponent and DURectangle. The two radio buttons share a
 * ButtonGroup, so selecting one clears the other. destroy tears the page down and, after
 * setMainForm(true), ends the JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

/**
 *  Page of the Upgrade Wizard GO that gets connection information for db to upgrade
 */
public class UpgradeWizGOPage2 extends GOJPage {
  /**
   * Read only by destroy: when true, destroy runs garbage collection and finalization and then
   * calls System.exit(0).
   */
  protected boolean __mainForm;

  /**
   * Holds both radio buttons so that at most one is selected; each button joins it inside its own
   * try block in createTheForm.
   */
  protected ButtonGroup login = new ButtonGroup();
  public JRadioButton intLogBtn = new JRadioButton();
  public JRadioButton uidpwdBtn = new JRadioButton();
  public JLabel uidLabel = new JLabel();
  public JLabel pwdLabel = new JLabel();
  public JTextField uidField = new JTextField();
  public JPasswordField pwdField = new JPasswordField();
  /**
   * The transient fields are skipped by Java serialization; the other public fields are not.
   */
  public transient JLabel jlabel1 = new JLabel();
  public transient JTextArea jtexta_1 = new JTextArea();


  /**
   * Converts dialog units to pixels from the current font: a horizontal unit is a quarter of the
   * truncated average character width, a vertical unit a quarter of half the font height. For
   * example, with charwidth 7 and charheight 8, the uidField bounds (168, 76, 87, 12) become (294,
   * 152, 152, 24), since 7 times 87 over 4 is 152.25 and rounds to 152. With no metrics every
   * value is 0.
   */
  public Rectangle DURectangle(int _dupos_x, int _dupos_y, int _dupos_width, int _dupos_height)
  {
    int fontwidth;
    double charwidth;
    double charheight;
    String str = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = getFontMetrics(getFont());

    // a character's width is the average width of all characters in
    // a test string (truncated to whole pixels)
    if (fm != null) {
      fontwidth = fm.stringWidth(str);
      // The integer division happens before widening to double, so the average width is always a
      // whole number of pixels.
      charwidth = (fontwidth / str.length());
    }

    else
      charwidth = 0;

    // character height is approximated by taking one half the height
    // of the font
    if(fm != null)
         charheight = ((double)fm.getHeight()/2);

    else
      charheight = 0;

    return(new Rectangle((int)Math.round(charwidth * (double)_dupos_x / 4),
			 (int)Math.round(charheight * (double)_dupos_y / 4),
			 (int)Math.round(charwidth * (double)_dupos_width / 4),
			 (int)Math.round(charheight * (double)_dupos_height / 4)));
  }


  /**
   * Given the position of a component, and an insets object, sets the size of
   * a component so that it appears at the correct position within the form
   * @param comp Component the component to position
   * @param _dupos_x int the left edge of the object in font/dialog units
   * @param _dupos_y int the top edge of the object in font/dialog units
   * @param _dupos_width int the width of the object in font/dialog units
   * @param _dupos_height int the height of the object in font/dialog units
   * @param insets Insets the insets of the form for which the component is being positioned
   */
  public void DUPositionComponent(Component comp, int _dupos_x, int _dupos_y, int _dupos_width, int _dupos_height, Insets insets)
  {
    // Insets shift only children; the page itself (comp == this) gets the raw converted rectangle,
    // and null insets leave children unshifted as well.
    Rectangle rect = DURectangle(_dupos_x, _dupos_y, _dupos_width, _dupos_height);
    if (comp != this && insets != null){
      rect.x += insets.left;
      rect.y += insets.top;
    }
    comp.setBounds(rect);
  }


  public void setMainForm(boolean isMainForm) {__mainForm = isMainForm;}
  public boolean isMainForm() {return __mainForm;}

  /**
   * createTheForm always returns true, so this returns true or throws; a failure shows up only as
   * an exception.
   */
  public boolean create() throws Exception {
    boolean ok = true;
    ok = ok && createTheForm();
    return ok;
  }

  /**
   * A page that is not a Window is detached from its native peer with removeNotify. For the main
   * form the call never returns, because System.exit(0) stops the JVM.
   */
  public synchronized boolean destroy() {
    if ((Object)this instanceof Window)
     ((Window)(Object)this).dispose();
    else
     ((JComponent)this).removeNotify();
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }
    return true;
  }

  /**
   * Any exception from building the form is printed to standard error and swallowed, so the object
   * is still constructed even if the form is only partly built.
   */
  public UpgradeWizGOPage2() {
    try {
      create();
    } catch (Exception e) {
      System.err.println(e.toString()+" "+e.getMessage());
    }
  }

  public void processEvent(AWTEvent e) {
      super.processEvent(e);
  }

  private boolean createTheForm() throws Exception {

    // Style 0 is Font.PLAIN. The font is set before any positioning because DURectangle reads
    // getFont() to size every dialog unit.
    Font font12 = new Font("Dialog", 0, 12);
    setFont(font12);

    boolean ok = true;
    // The insets are copied once, before the layout is replaced, and reused for every child so all
    // offsets come from the same values.
    Insets insets = (Insets)this.getInsets().clone();

    this.setBackground(SystemColor.control);
    this.setForeground(SystemColor.controlText);

    ResizePercentLayout resizePercentLayout = new ResizePercentLayout();
    this.setLayout(resizePercentLayout);
    this.add(intLogBtn);
    this.add(uidpwdBtn);
    this.add(uidLabel);
    this.add(pwdLabel);
    this.add(uidField);
    this.add(pwdField);
    this.add(jlabel1);
    this.add(jtexta_1);

    /* Position the form within its parent */
    DUPositionComponent(this, 0, 0, 328, 137, insets);

    // Each child is configured in its own try block, so an exception for one is printed and the
    // rest are still built; an exception from DUPositionComponent here would also keep this button
    // out of the login group.
    try {    // intLogBtn
      DUPositionComponent(intLogBtn, 104, 43, 96, 8, insets);
      // Neither radio button is selected here, so the page starts with no login choice made.
      login.add(intLogBtn);
      intLogBtn.setText(" Use integrated login");
      intLogBtn.setVerticalAlignment(SwingConstants.CENTER);
      intLogBtn.setHorizontalAlignment(JRadioButton.LEFT);
      intLogBtn.setVerticalTextPosition(SwingConstants.CENTER);
      intLogBtn.setHorizontalTextPosition(JRadioButton.RIGHT);
      intLogBtn.setBorderPainted(false);
      intLogBtn.setMargin(new Insets(2, 2, 2, 2));
      intLogBtn.setOpaque(true);
      intLogBtn.setFont(font12);
      intLogBtn.setBackground(SystemColor.control);
      intLogBtn.setForeground(SystemColor.windowText);
      intLogBtn.setEnabled(true);
      intLogBtn.setVisible(true);
    } catch (Exception integrated)
    {
      integrated.printStackTrace();
    }
     try {    // uidpwdBtn
      DUPositionComponent(uidpwdBtn, 104, 58, 128, 8, insets);
      login.add(uidpwdBtn);
      uidpwdBtn.setText(" Supply user ID and password");
      uidpwdBtn.setVerticalAlignment(SwingConstants.CENTER);
      uidpwdBtn.setHorizontalAlignment(JRadioButton.LEFT);
      uidpwdBtn.setVerticalTextPosition(SwingConstants.CENTER);
      uidpwdBtn.setHorizontalTextPosition(JRadioButton.RIGHT);
      uidpwdBtn.setBorderPainted(false);
      uidpwdBtn.setMargin(new Insets(2, 2, 2, 2));
      uidpwdBtn.setOpaque(true);
      uidpwdBtn.setFont(font12);
      uidpwdBtn.setBackground(SystemColor.control);
      uidpwdBtn.setForeground(SystemColor.windowText);
      uidpwdBtn.setEnabled(true);
      uidpwdBtn.setVisible(true);
    } catch (Exception supply)
    {
      supply.printStackTrace();
    }

       try {    // uidLabel
      // The labels sit at x 121, indented under the second radio button, and their y values (78,
      // 94) are two units below the fields at 76 and 92 so the shorter labels line up with the
      // taller text fields.
      DUPositionComponent(uidLabel, 121, 78, 41, 8, insets);
      uidLabel.setText("User ID:");
      uidLabel.setVerticalAlignment(SwingConstants.CENTER);
      uidLabel.setHorizontalAlignment(JLabel.LEFT);
      uidLabel.setVerticalTextPosition(SwingConstants.CENTER);
      uidLabel.setHorizontalTextPosition(JLabel.RIGHT);
      uidLabel.setFont(font12);
      uidLabel.setBackground(SystemColor.control);
      uidLabel.setForeground(SystemColor.windowText);
      uidLabel.setEnabled(true);
      uidLabel.setVisible(true);
    } catch (Exception userId)
    {
      userId.printStackTrace();
    }
		
    try {    // pwdLabel
      DUPositionComponent(pwdLabel, 121, 94, 41, 8, insets);
      pwdLabel.setText("Password:");
      pwdLabel.setVerticalAlignment(SwingConstants.CENTER);
      pwdLabel.setHorizontalAlignment(JLabel.LEFT);
      pwdLabel.setVerticalTextPosition(SwingConstants.CENTER);
      pwdLabel.setHorizontalTextPosition(JLabel.RIGHT);
      pwdLabel.setFont(font12);
      pwdLabel.setBackground(SystemColor.control);
      pwdLabel.setForeground(SystemColor.windowText);
      pwdLabel.setEnabled(true);
      pwdLabel.setVisible(true);
    } catch (Exception password)
    {
      password.printStackTrace();
    }

    try {    // uidField
      DUPositionComponent(uidField, 168, 76, 87, 12, insets);
      uidField.setHorizontalAlignment(JTextField.LEFT);
      uidField.setOpaque(true);
      uidField.setFont(font12);
      uidField.setBackground(SystemColor.window);
      uidField.setForeground(SystemColor.windowText);
      uidField.setEnabled(true);
      uidField.setVisible(true);
    } catch (Exception uIdField)
    {
      uIdField.printStackTrace();
    }

    try {    // pwdField
      DUPositionComponent(pwdField, 168, 92, 87, 12, insets);
      pwdField.setHorizontalAlignment(JPasswordField.LEFT);
      pwdField.setOpaque(true);
      // Each typed character is shown as an asterisk instead of the real character.
      pwdField.setEchoChar('*');
      pwdField.setFont(font12);
      pwdField.setBackground(SystemColor.window);
      pwdField.setForeground(SystemColor.windowText);
      pwdField.setEnabled(true);
      pwdField.setVisible(true);
    } catch (Exception pwdField)
    {
      pwdField.printStackTrace();
      }
    try {    // jlabel1
      // No text or icon is set for jlabel1 here; it fills the left strip from 8 to 93 units,
      // beside the text column that starts at 100.
      DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
      jlabel1.setVerticalAlignment(SwingConstants.CENTER);
      jlabel1.setHorizontalAlignment(JLabel.LEFT);
      jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel1.setHorizontalTextPosition(JLabel.RIGHT);
      jlabel1.setOpaque(true);
      jlabel1.setFont(font12);
      jlabel1.setBackground(SystemColor.control);
      jlabel1.setForeground(SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);
    } catch (Exception image)
    {
      image.printStackTrace();
    }

try {    // jtexta_1
	 DUPositionComponent(jtexta_1, 100, 10, 216, 24, insets);
      jtexta_1.setLineWrap(true);
      jtexta_1.setWrapStyleWord(true);
          jtexta_1.setText("To upgrade a database, this wizard must connect to it using a user account that has DBA authority.  What user account do you want to use?");
   // The text area is non-editable, does not take focus when clicked and is disabled, so it serves
   // as read-only wrapped text.
   jtexta_1.setEditable(false);
      jtexta_1.setRequestFocusEnabled(false);
         jtexta_1.setOpaque(true);
      jtexta_1.setFont(font12);
      jtexta_1.setBackground(SystemColor.control);
      jtexta_1.setForeground(SystemColor.windowText);
      jtexta_1.setEnabled(false);
      jtexta_1.setVisible(true);
    } catch (Exception Required)
    {
	Required.printStackTrace();
    }


  // After all bounds are set, each of the eight children is registered with the layout using the
  // same all-zero rectangle.
  resizePercentLayout.setResizePercent(intLogBtn, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(uidpwdBtn, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(uidLabel, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(pwdLabel, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(uidField, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(pwdField, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(jlabel1, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(jtexta_1, new Rectangle(0,0,0,0));
    return ok;
  }

}
