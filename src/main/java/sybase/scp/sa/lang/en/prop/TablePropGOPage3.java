/*
 * Builds a property page with two titled group panels placed at fixed positions: an upper panel
 * holding a label, "New..." and "Remove" buttons and a border-layout panel, and a lower panel
 * holding a word-wrapping text area inside a scroll pane. Each position is given in dialog units.
 * These are turned into pixels from the page font and shifted by the parent's insets. The
 * constructor calls create, which runs createTheForm. destroy tears the page down and, for a main
 * form, ends the process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class TablePropGOPage3 extends GOJPage {
  /**
   * Read only by destroy, where true makes teardown end the JVM; it stays false unless setMainForm
   * is called.
   */
  protected boolean __mainForm;

  public transient JPanel     jpanel_1   = new JPanel();
  public transient JScrollPane jscrollp_1 = new JScrollPane();
    public transient JTextArea  texta_checkConstraint = new JTextArea();
  public              JPanel  jpanel_2 = new JPanel();
  public transient JLabel     jlabel_2 = new JLabel();
  public transient JButton    cb_new = new JButton();
  public transient JButton    cb_remove = new JButton();
  public transient JPanel     multiL_panel = new JPanel();

  // Converts dialog units (quarter of average char width / eighth of font height) to pixels.
  public Rectangle DURectangle(int x, int y, int width, int height) {
    String fontTestString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    FontMetrics metrics = getFontMetrics(getFont());

    // The width is divided as int by int, so the per-character average is truncated before it
    // becomes a double: a 364-pixel test string of 52 letters gives 7. A null metrics object gives
    // 0, so every returned rectangle is then 0 by 0 at the origin.
    double widthPerDUX = (metrics == null) ? 0 : metrics.stringWidth(fontTestString) / fontTestString.length();
    // A font height of 16 gives 8 here, and y=106 then becomes round(8*106/4)=212 pixels.
    double heightPerDUY = (metrics == null) ? 0 : metrics.getHeight() / 2.0;

    // For the same 7-pixel average width, x=11 becomes round(7*11/4)=round(19.25)=19 pixels.
    return new Rectangle((int) Math.round(widthPerDUX * x / 4.0),
                         (int) Math.round(heightPerDUY * y / 4.0),
                         (int) Math.round(widthPerDUX * width / 4.0),
                         (int) Math.round(heightPerDUY * height / 4.0));
  }

    /**
     * Sets c's pixel bounds from dialog-unit values, so the page font must be set first or the
     * conversion uses whatever font getFont returns.
     */
    public void DUPositionComponent(Component c,
                                  int x,
                                  int y,
                                  int width,
                                  int height,
                                  Insets parentInsets)
  {
    Rectangle boundsInDU = DURectangle(x, y, width, height);

    // The page itself is never offset by its own insets, and null insets mean no offset, placing
    // the child at the raw converted position.
    if ((c != this) && (parentInsets != null)) {
      boundsInDU.x += parentInsets.left;
      boundsInDU.y += parentInsets.top;
    }

    c.setBounds(boundsInDU);
  }

    public void setMainForm( boolean main ) {
        __mainForm = main;
    }

    public boolean isMainForm() {
        return __mainForm;
    }

    public boolean create() throws Exception {
        boolean ok = true;
        // The result is just createTheForm's flag, and any exception it throws passes on to the
        // caller.
        ok = ok && createTheForm();

        EventData pbevent = new EventData(this);

        return ok;
    }

    /**
     * Releases native resources through dispose when the page is a Window, otherwise through
     * removeNotify.
     */
    public synchronized boolean destroy() {
        if( ((Object)this) instanceof Window ) {
            ((Window)(Object)this).dispose();
        } else {
            removeNotify();
        }

        // For a main form the JVM exits here, so this method never returns; otherwise it always
        // returns true.
        if( isMainForm() ) {
            System.gc();
            System.runFinalization();
            System.exit(0);
        }

        return true;
    }

    public TablePropGOPage3() {
        super();
        try {
            // Exceptions are only printed to standard error, so a page whose form failed to build
            // is still constructed and returned.
            this.create();
        } catch( Exception ex ) {
            System.err.println(ex.toString() + " " + ex.getMessage());
        }
    }

    public void processEvent(AWTEvent ev) {

        super.processEvent(ev);
    }

    
    private boolean createTheForm() throws Exception {
    // The font is set before any positioning because every DUPositionComponent call derives its
    // scale from getFont.
    Font startFont = new Font("Dialog", Font.PLAIN,12);
    setFont( startFont );
    boolean ok = true;
    // Taken before any children or borders are added, and used as the offset for both top-level
    // panels.
    Insets topFrameInsets = (Insets) getInsets().clone();
    setBackground(SystemColor.control);
    setForeground(SystemColor.controlText);
    // With no layout manager, the page shows its panels only at the bounds DUPositionComponent
    // sets, and jpanel_2 likewise for its four children.
    setLayout(null);
    BorderLayout jpanel_1Layout = new BorderLayout();
    jpanel_1.setLayout(jpanel_1Layout);
    jpanel_1Layout.setHgap(0);
    jpanel_1Layout.setVgap(0);
    this.add(jpanel_1);
    jpanel_1.add(jscrollp_1, "Center");
    jscrollp_1.getViewport().add(texta_checkConstraint);
    jpanel_2.setLayout(null);
    this.add(jpanel_2);
    jpanel_2.add(jlabel_2);
    jpanel_2.add(cb_new);
    jpanel_2.add(cb_remove);
    BorderLayout multiL_panelLayout = new BorderLayout();
    multiL_panel.setLayout(multiL_panelLayout);
    multiL_panelLayout.setHgap(0);
    multiL_panelLayout.setVgap(0);
    jpanel_2.add(multiL_panel);

    Font bottomFramefont    = startFont;

    // The page is sized to 281 by 192 dialog units; as the page itself, it is not shifted by the
    // insets.
    DUPositionComponent(this, 0, 0, 281, 192, topFrameInsets);

    Color currentForeground;
    Color currentBackground;
    Insets top_jpanel_1Insets = topFrameInsets;
    // Each component's setup runs in its own try block, so a failure in one is printed and the
    // remaining components are still configured.
    try {

      // Sits below jpanel_2, which spans y 5 to 101 in dialog units, leaving a 5-unit gap before y
      // 106.
      DUPositionComponent(jpanel_1, 11, 106, 258, 83, top_jpanel_1Insets);

      // Justification 1 and title position 2 are the TitledBorder LEFT and TOP constants.
      jpanel_1.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.black, Color.white), "Check Constraint",1,2, new Font("Dialog", Font.PLAIN,12),new Color(0,0,128)));
      jpanel_1.setOpaque(true);
      jpanel_1.setFont(bottomFramefont);
      currentBackground = SystemColor.control;
      jpanel_1.setBackground(currentBackground);
      currentForeground = SystemColor.windowText;
      jpanel_1.setForeground(currentForeground);
      jpanel_1.setEnabled(true);
      jpanel_1.setVisible(true);


    }
    catch(Exception excp_OpenProperties_jpanel_1)
    {
        excp_OpenProperties_jpanel_1.printStackTrace();
    }
    // Stays null if the block below throws, in which case the text area is positioned with no
    // inset offset.
    Insets bottom_jscrollp_1Insets = null;

    try {

      // 20 and 30 are the ScrollPaneConstants values for showing each scroll bar only when needed.
      jscrollp_1.setVerticalScrollBarPolicy(20);
      jscrollp_1.setHorizontalScrollBarPolicy(30);

      jscrollp_1.setBorder(null);
      jscrollp_1.setFont(bottomFramefont);
      currentBackground = SystemColor.window;
      jscrollp_1.setBackground(currentBackground);
      currentForeground = SystemColor.windowText;
      jscrollp_1.setForeground(currentForeground);
      jscrollp_1.setEnabled(true);
      jscrollp_1.setVisible(true);
      bottom_jscrollp_1Insets = jscrollp_1.getInsets();
    }
    catch(Exception excp_OpenProperties_jscrollp_1)
    {
        excp_OpenProperties_jscrollp_1.printStackTrace();
    }

    // The text area is offset by the scroll pane's insets even though it lives in the viewport;
    // the scroll pane has no border, so those insets are typically small.
    Insets top_texta_checkConstraintInsets = bottom_jscrollp_1Insets;
    try {

      DUPositionComponent(texta_checkConstraint, 11, 3, 229, 62, top_texta_checkConstraintInsets);

      // Word wrapping keeps long constraint text inside the viewport width, so the horizontal bar
      // seldom appears.
      texta_checkConstraint.setLineWrap(true);
      texta_checkConstraint.setWrapStyleWord(true);
      texta_checkConstraint.setBorder(null);
      texta_checkConstraint.setOpaque(true);
      texta_checkConstraint.setFont(bottomFramefont);
      currentBackground = SystemColor.window;
      texta_checkConstraint.setBackground(currentBackground);
      currentForeground = SystemColor.windowText;
      texta_checkConstraint.setForeground(currentForeground);
      texta_checkConstraint.setEnabled(true);
      texta_checkConstraint.setVisible(true);


    }
    catch(Exception excp_OpenProperties_texta_checkConstraint)
    {
        excp_OpenProperties_texta_checkConstraint.printStackTrace();
    }
    Insets top_jpanel_2Insets = topFrameInsets;
    // Read after this block, so it must be declared outside it; it stays null if jpanel_2's setup
    // fails.
    Insets bottom_jpanel_2Insets = null;

    try {

      DUPositionComponent(jpanel_2, 11, 5, 258, 96, top_jpanel_2Insets);

      jpanel_2.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.black, Color.white), "Uniqueness Constraints",1,2, new Font("Dialog", Font.PLAIN,12),new Color(0,0,128)));
      jpanel_2.setOpaque(true);
      jpanel_2.setFont(bottomFramefont);
      currentBackground = SystemColor.control;
      jpanel_2.setBackground(currentBackground);
      currentForeground = SystemColor.windowText;
      jpanel_2.setForeground(currentForeground);
      jpanel_2.setEnabled(true);
      jpanel_2.setVisible(true);
      // Read after the titled border is set, so these insets include the border's title height and
      // the label, buttons and inner panel start below the caption.
      bottom_jpanel_2Insets = jpanel_2.getInsets();
    }
    catch(Exception excp_OpenProperties_jpanel_2)
    {
        excp_OpenProperties_jpanel_2.printStackTrace();
    }
    Insets top_jlabel_2Insets = bottom_jpanel_2Insets;
    try {

      DUPositionComponent(jlabel_2, 5, 0, 215, 12, top_jlabel_2Insets);

      jlabel_2.setText("The following are uniqueness constraints for the table:");
      // 0, 2 and 4 are the SwingConstants CENTER, LEFT and RIGHT values: centred vertically,
      // left-aligned, text to the right of any icon.
      jlabel_2.setVerticalAlignment(0);
      jlabel_2.setHorizontalAlignment(2);
      jlabel_2.setVerticalTextPosition(0);
      jlabel_2.setHorizontalTextPosition(4);

      jlabel_2.setBorder(null);
      jlabel_2.setFont(bottomFramefont);
      currentBackground = SystemColor.control;
      jlabel_2.setBackground(currentBackground);
      currentForeground = SystemColor.windowText;
      jlabel_2.setForeground(currentForeground);
      jlabel_2.setEnabled(true);
      jlabel_2.setVisible(true);

    }
    catch(Exception excp_OpenProperties_jlabel_2)
    {
        excp_OpenProperties_jlabel_2.printStackTrace();
    }
    Insets top_cb_newInsets = bottom_jpanel_2Insets;
    try {

      // The buttons share x 192 and a width of 58, and stack at y 14 and 29, to the right of the
      // 185-unit-wide inner panel that starts at x 4.
      DUPositionComponent(cb_new, 192, 14, 58, 14, top_cb_newInsets);

      cb_new.setHorizontalAlignment(0);
      cb_new.setText("New...");
      cb_new.setVerticalAlignment(0);
      cb_new.setHorizontalAlignment(0);
      cb_new.setVerticalTextPosition(0);
      cb_new.setHorizontalTextPosition(4);
      cb_new.setMargin(new Insets(2,14,2,14));

      cb_new.setOpaque(true);
      cb_new.setFont(bottomFramefont);
      currentBackground = SystemColor.control;
      cb_new.setBackground(currentBackground);
      currentForeground = SystemColor.controlText;
      cb_new.setForeground(currentForeground);
      cb_new.setEnabled(true);
      cb_new.setVisible(true);


    }
    catch(Exception excp_OpenProperties_cb_new)
    {
        excp_OpenProperties_cb_new.printStackTrace();
    }
    Insets top_cb_removeInsets = bottom_jpanel_2Insets;
    try {

      DUPositionComponent(cb_remove, 192, 29, 58, 14, top_cb_removeInsets);

      cb_remove.setHorizontalAlignment(0);
      cb_remove.setText("Remove");
      cb_remove.setVerticalAlignment(0);
      cb_remove.setHorizontalAlignment(0);
      cb_remove.setVerticalTextPosition(0);
      cb_remove.setHorizontalTextPosition(4);
      cb_remove.setMargin(new Insets(2,14,2,14));

      cb_remove.setOpaque(true);
      cb_remove.setFont(bottomFramefont);
      currentBackground = SystemColor.control;
      cb_remove.setBackground(currentBackground);
      currentForeground = SystemColor.controlText;
      cb_remove.setForeground(currentForeground);
      cb_remove.setEnabled(true);
      cb_remove.setVisible(true);


    }
    catch(Exception excp_OpenProperties_cb_remove)
    {
        excp_OpenProperties_cb_remove.printStackTrace();
    }

    try {

      // Occupies the area left of the buttons, from y 14 below the label down to y 74 inside
      // jpanel_2.
      DUPositionComponent(multiL_panel, 4, 14, 185, 60, bottom_jpanel_2Insets);

      multiL_panel.setBorder(null);
      multiL_panel.setOpaque(true);
      multiL_panel.setFont(bottomFramefont);
      currentBackground = SystemColor.window;
      multiL_panel.setBackground(currentBackground);
      currentForeground = SystemColor.windowText;
      multiL_panel.setForeground(currentForeground);
      multiL_panel.setEnabled(true);
      multiL_panel.setVisible(true);
    }
    catch(Exception excp_OpenProperties_multiL_panel)
    {
        excp_OpenProperties_multiL_panel.printStackTrace();
    }
    // Always true here, because each step's exceptions are caught and printed inside this method.
    return ok;
  }

}
