/*
 * Builds a fixed-layout Swing wizard page with a welcome text, a backup note, a prompt, a text
 * field for a database name and a Browse button. The constructor calls create, which calls
 * createTheForm. createTheForm sets the page font first, adds the six children, then sizes the
 * page and each child through DUPositionComponent. DUPositionComponent turns dialog-unit
 * coordinates into pixels through DURectangle, which measures the page's current font, so the font
 * must be set before any positioning. destroy tears the page down and, after setMainForm(true),
 * ends the JVM.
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

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

/**
 *  Page of the Upgrade Wizard GO that collects the name of the database to upgrade
 */
public class UpgradeWizGOPage1 extends GOJPage {
  /**
   * Read only by destroy: when true, destroy runs garbage collection and finalization and then
   * calls System.exit(0).
   */
  protected boolean __mainForm;

  public JTextField textf_filename = new JTextField();
  public JButton browseBtn = new JButton();
  public JLabel label_desc = new JLabel();
  /**
   * The transient fields are skipped by Java serialization; the other public fields are not.
   */
  public transient JLabel jlabel1 = new JLabel();
  public transient JTextArea jtexta_1 = new JTextArea();
  public transient JTextArea jtexta_welcome = new JTextArea();


  /**
   * Converts dialog units to pixels from the metrics of the current font: a horizontal unit is a
   * quarter of the average character width, a vertical unit a quarter of half the font height. For
   * example, if the test string measures 364 pixels and the font is 16 pixels high, charwidth is
   * 364/52 = 7 and charheight is 8, so (112, 96, 200, 12) becomes (196, 192, 350, 24). With no
   * metrics every value is 0.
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
      // The integer division happens before widening to double, so a 370-pixel string still yields
      // 7, not about 7.1.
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

    // Each value is rounded on its own, so a right edge can differ by a pixel from converting x
    // plus width in one step.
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
  public UpgradeWizGOPage1() {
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

    // Style 0 is Font.PLAIN. The font is set before anything is positioned because DURectangle
    // reads getFont() to size every dialog unit.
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
   this.add(textf_filename);
    this.add(browseBtn);
    this.add(label_desc);
    this.add(jlabel1);
    this.add(jtexta_1);
    this.add(jtexta_welcome);

    /* Position the form within its parent */
    DUPositionComponent(this, 0, 0, 328, 137, insets);

    // Each child is configured in its own try block, so an exception for one is printed and the
    // remaining children are still built.
    try {    // textf_filename
      DUPositionComponent(textf_filename, 112, 96, 200, 12, insets);
      textf_filename.setHorizontalAlignment(JTextField.LEFT);
      textf_filename.setOpaque(true);
      textf_filename.setFont(font12);
      textf_filename.setBackground(SystemColor.window);
      textf_filename.setForeground(SystemColor.windowText);
      textf_filename.setEnabled(true);
      textf_filename.setVisible(true);
    }catch (Exception filename){
      filename.printStackTrace();
     }
     try {    // browseBtn
      DUPositionComponent(browseBtn, 248, 111, 64, 14, insets);
      browseBtn.setHorizontalAlignment(SwingConstants.CENTER);
      browseBtn.setText("Browse...");
      browseBtn.setVerticalAlignment(SwingConstants.CENTER);
      browseBtn.setHorizontalAlignment(SwingConstants.CENTER);
      browseBtn.setVerticalTextPosition(SwingConstants.CENTER);
      browseBtn.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
      // Margins of 14 pixels left and right pad the button text inside its 64 by 14 unit bounds.
      browseBtn.setMargin(new Insets(2, 14, 2, 14));
      browseBtn.setOpaque(true);
      browseBtn.setFont(font12);
      browseBtn.setBackground(SystemColor.control);
      browseBtn.setForeground(SystemColor.controlText);
      browseBtn.setEnabled(true);
      browseBtn.setVisible(true);
    } catch (Exception browse)
    {
      browse.printStackTrace();
    }
     try {    // label_desc
      DUPositionComponent(label_desc, 100, 84, 216, 8, insets);
      label_desc.setText("What database do you want to upgrade?");
      label_desc.setVerticalAlignment(SwingConstants.CENTER);
      label_desc.setHorizontalAlignment(JLabel.LEFT);
      label_desc.setVerticalTextPosition(SwingConstants.CENTER);
      label_desc.setHorizontalTextPosition(JLabel.RIGHT);
      label_desc.setFont(font12);
      label_desc.setBackground(SystemColor.control);
      label_desc.setForeground(SystemColor.windowText);
      label_desc.setEnabled(true);
      label_desc.setVisible(true);
    } catch (Exception describe)
    {
      describe.printStackTrace();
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
    } catch (Exception bitmap)
    {
      bitmap.printStackTrace();
    }
    try {    // jtexta_1
      DUPositionComponent(jtexta_1, 100, 51, 208, 16, insets);
      jtexta_1.setLineWrap(true);
        jtexta_1.setWrapStyleWord(true);
      jtexta_1.setText("Note:  Before upgrading your database, make sure that you have made a backup of it.");
      // Both text areas are non-editable, do not take focus when clicked and are disabled, so they
      // serve as read-only wrapped text.
      jtexta_1.setEditable(false);
      jtexta_1.setRequestFocusEnabled(false);
      jtexta_1.setOpaque(true);
      jtexta_1.setFont(font12);
      jtexta_1.setBackground(SystemColor.control);
      jtexta_1.setForeground(SystemColor.windowText);
      jtexta_1.setEnabled(false);
             jtexta_1.setVisible(true);
    } catch (Exception note)
    {
      note.printStackTrace();
     }
    try {    // jtexta_welcome
         DUPositionComponent(jtexta_welcome, 100, 6, 216, 40, insets);
      jtexta_welcome.setLineWrap(true);
      jtexta_welcome.setWrapStyleWord(true);
          jtexta_welcome.setText("Welcome to the Adaptive Server Anywhere Database upgrade wizard.  This wizard allows you to upgrade an existing database (Watcom SQL 3.2 or 4.0, or SQL Anywhere 5) to the latest Adaptive Server Anywhere database format.");
      jtexta_welcome.setEditable(false);
      jtexta_welcome.setRequestFocusEnabled(false);
      jtexta_welcome.setOpaque(true);
      jtexta_welcome.setFont(font12);
      jtexta_welcome.setBackground(SystemColor.control);
      jtexta_welcome.setForeground(SystemColor.windowText);
      jtexta_welcome.setEnabled(false);
      jtexta_welcome.setVisible(true);
    } catch (Exception welcome)
    {
      welcome.printStackTrace();
    }


  // After all bounds are set, each child is registered with the layout using the same all-zero
  // rectangle.
  resizePercentLayout.setResizePercent(textf_filename, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(browseBtn, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(label_desc, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(jlabel1, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(jtexta_1, new Rectangle(0,0,0,0));
  resizePercentLayout.setResizePercent(jtexta_welcome, new Rectangle(0,0,0,0));
    return ok;
  }

}
