/*
 * Builds a fixed Swing panel of captions ("Type:", "Creator:", "Creation date:", "Last updated:",
 * "Comment:"), value labels beside them, two separators, a scroll pane and an "Update Now..."
 * button. The constructor calls create, which runs createTheForm once; that method adds every
 * child and then places each one through DUPositionComponent. DUPositionComponent turns
 * dialog-unit coordinates into pixels with DURectangle, using the metrics of the panel's current
 * font, so the font must be set before any positioning. destroy tears the panel down and, when the
 * main-form flag set through setMainForm is true, ends the whole JVM.
 */
package sybase.scp.sa.lang.en.prop;

public class JARFilePropGOPage1 extends sybase.scf.go.GOJPage {
  /**
   * Read only by destroy: when true, destroying this panel also runs gc and finalization and then
   * calls System.exit(0).
   */
  protected boolean __mainForm;  
  public void setMainForm(boolean isMainForm) {
    __mainForm = isMainForm;
  }
  public boolean isMainForm() {
    return __mainForm;
  } 

          /**
           * Marked transient, so Java serialization of the panel skips these components; scr_pane
           * below is declared without transient and is not skipped.
           */
          transient public javax.swing.JLabel jlabel1 = new javax.swing.JLabel();
          transient public javax.swing.JSeparator groupbox1 = new javax.swing.JSeparator();
          transient public javax.swing.JSeparator com_sun_java_swing_JSeparator_11_1 = new javax.swing.JSeparator();
          transient public javax.swing.JLabel label_JARName = new javax.swing.JLabel();
          transient public javax.swing.JLabel label_type = new javax.swing.JLabel();
          transient public javax.swing.JLabel label_creator = new javax.swing.JLabel();
          transient public javax.swing.JLabel label_creationDate = new javax.swing.JLabel();
          transient public javax.swing.JLabel label_5 = new javax.swing.JLabel();
          transient public javax.swing.JButton cb_updateNow = new javax.swing.JButton();
          transient public javax.swing.JLabel label_4 = new javax.swing.JLabel();
          transient public javax.swing.JLabel label_3 = new javax.swing.JLabel();
          transient public javax.swing.JLabel label_2 = new javax.swing.JLabel();
          transient public javax.swing.JLabel label_1 = new javax.swing.JLabel();
          transient public javax.swing.JLabel label_lastUpdated = new javax.swing.JLabel();
            /**
             * Not transient, unlike the other child fields, so it takes part in serialization of
             * the panel.
             */
            public javax.swing.JScrollPane scr_pane = new javax.swing.JScrollPane();

  // Converts dialog units (quarter of the average character width / eighth of the font height) to pixels
  public java.awt.Rectangle DURectangle(int x, int y, int width, int height) {
    // All 52 letters are measured together and the total is divided by the count, which gives an
    // average width rather than the width of one glyph.
    final String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    java.awt.FontMetrics fm = getFontMetrics(getFont());
    // stringWidth and length are both ints, so the division truncates before the result becomes a
    // double; a total of 370 pixels gives 7, not 7.1. If the metrics are null, both unit sizes are
    // zero and every rectangle comes back empty at the origin.
    double charWidth = (fm != null ? (fm.stringWidth(alpha) / alpha.length()) : 0);
    double charHeight = (fm != null ? ((double) fm.getHeight() / 2.0) : 0.0);
    // A horizontal unit is a quarter of charWidth and a vertical unit is a quarter of half the
    // font height. Example: charWidth 7 and font height 16 give charHeight 8, so (10, 5) maps to x
    // = round(17.5) = 18 and y = round(10.0) = 10.
    return new java.awt.Rectangle((int) Math.round(charWidth * (double) x / 4.0),
                                  (int) Math.round(charHeight * (double) y / 4.0),
                                  (int) Math.round(charWidth * (double) width / 4.0),
                                  (int) Math.round(charHeight * (double) height / 4.0));
  }
  /**
   * Converts a dialog-unit rectangle with DURectangle and applies it with setBounds.
   */
  public void DUPositionComponent(java.awt.Component component, int x, int y, int width, int height, java.awt.Insets insets) {
    java.awt.Rectangle r = DURectangle(x, y, width, height);
    // Only children are shifted by the left and top insets; the panel itself gets the unshifted
    // rectangle, so its own size is not pushed out by its border. A null insets argument means no
    // shift.
    if (component != this) {
      if (insets != null) {
        r.x += insets.left;
        r.y += insets.top;
      }
    }
    component.setBounds(r);
  }

  /**
   * Any exception thrown inside createTheForm is not caught here; it reaches the constructor.
   */
  public boolean create() throws Exception {
    return true
           && createTheForm()
           ;
  }
  /**
   * Returns true, but when isMainForm() is true the call never returns because System.exit ends
   * the process first.
   */
  public synchronized boolean destroy() {
    // The cast through Object lets this instanceof test compile whatever the superclass is; a
    // non-window panel instead releases its native peer with removeNotify.
    if (((Object) this) instanceof java.awt.Window) {
      ((java.awt.Window) (Object) this).dispose();
    }
    else
      removeNotify();
    // gc and runFinalization run before exit so pending finalizers get a chance to run while the
    // JVM is still alive.
    if (isMainForm()) {
      java.lang.System.gc();
      java.lang.System.runFinalization();
      java.lang.System.exit(0);
    }
    return true;
  }
  /**
   * The whole form is built at construction time, so the child fields are already added and
   * positioned when the constructor returns.
   */
  public JARFilePropGOPage1() {
    try {
      create();
    }
    catch (Exception e) {
       // An exception from create is only printed to standard error; the object is still returned,
       // possibly with only part of its children set up.
       System.err.println(e + " " + e.getMessage());
    }
  }
  /**
   * Only forwards to the superclass; it adds no handling of its own.
   */
  public void processEvent(java.awt.AWTEvent e) {
    super.processEvent(e);
  }

  /**
   * Always returns true: each component's setup sits in its own try block whose exceptions are
   * printed and swallowed, so boolSucceeded is never changed.
   */
  private boolean createTheForm() throws Exception
  {
    // All fifteen slots reference the same plain 12-point Dialog font; slot n is later given to
    // the nth component configured, so changing one slot changes the font of one component only.
    java.awt.Font fnt[] = new java.awt.Font[15];
    fnt[0] = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
    // The panel font is set before any DUPositionComponent call because DURectangle measures
    // getFont(); positioning first would use a different font's metrics.
    setFont(fnt[0]);
    boolean boolSucceeded = true;
    fnt[1] = fnt[0];
    fnt[2] = fnt[0];
    fnt[3] = fnt[0];
    fnt[4] = fnt[0];
    fnt[5] = fnt[0];
    fnt[6] = fnt[0];
    fnt[7] = fnt[0];
    fnt[8] = fnt[0];
    fnt[9] = fnt[0];
    fnt[10] = fnt[0];
    fnt[11] = fnt[0];
    fnt[12] = fnt[0];
    fnt[13] = fnt[0];
    fnt[14] = fnt[0];

    // The insets are cloned once, before any child exists, and passed to every positioning call as
    // the offset for child coordinates.
    java.awt.Insets sizeScaleFactor = (java.awt.Insets) getInsets().clone();
    setBackground(java.awt.SystemColor.control);
    setForeground(java.awt.SystemColor.controlText);
    // The layout is installed before the children are added; each child is registered with it at
    // the end of this method.
    powersoft.powerj.ui.ResizePercentLayout resizeLayout = new powersoft.powerj.ui.ResizePercentLayout();
    setLayout(resizeLayout);

    // Children are added before any of them is positioned, because positioning only calls
    // setBounds and does not add anything.
    add(jlabel1);
    add(groupbox1);
    add(com_sun_java_swing_JSeparator_11_1);
    add(label_JARName);
    add(label_type);
    add(label_creator);
    add(label_creationDate);
    add(label_5);
    add(cb_updateNow);
    add(label_4);
    add(label_3);
    add(label_2);
    add(label_1);
    add(label_lastUpdated);
    add(scr_pane);
      // Sizes the panel to 221 by 183 dialog units; with charWidth 7 and charHeight 8 that is
      // round(386.75) = 387 by round(366.0) = 366 pixels.
      DUPositionComponent(this, 0,0,221,183, sizeScaleFactor);
    // Each component gets its own try block so a failure while configuring one still lets the
    // remaining ones be set up.
    try
    {
      // No text is assigned to this label here; it occupies the top-left corner beside
      // label_JARName.
      DUPositionComponent(jlabel1, 10,5,25,20, sizeScaleFactor);
      jlabel1.setVerticalAlignment(javax.swing.JLabel.CENTER);
      jlabel1.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      jlabel1.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      jlabel1.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      jlabel1.setAutoscrolls(false);
      jlabel1.setDoubleBuffered(false);
      jlabel1.setFont(fnt[0]);
      jlabel1.setBackground(java.awt.SystemColor.control);
      jlabel1.setForeground(java.awt.SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      // Separator at y 69, splitting the type and creator rows from the creation-date and
      // last-updated rows; the other separator sits at y 27, under the top row.
      DUPositionComponent(groupbox1, 8,69,205,1, sizeScaleFactor);
      groupbox1.setAutoscrolls(false);
      groupbox1.setDoubleBuffered(false);
      groupbox1.setFont(fnt[1]);
      groupbox1.setBackground(java.awt.Color.white);
      groupbox1.setForeground(java.awt.Color.gray);
      groupbox1.setEnabled(true);
      groupbox1.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      DUPositionComponent(com_sun_java_swing_JSeparator_11_1, 8,27,205,1, sizeScaleFactor);
      com_sun_java_swing_JSeparator_11_1.setAutoscrolls(false);
      com_sun_java_swing_JSeparator_11_1.setDoubleBuffered(false);
      com_sun_java_swing_JSeparator_11_1.setFont(fnt[2]);
      com_sun_java_swing_JSeparator_11_1.setBackground(java.awt.Color.white);
      com_sun_java_swing_JSeparator_11_1.setForeground(java.awt.Color.gray);
      com_sun_java_swing_JSeparator_11_1.setEnabled(true);
      com_sun_java_swing_JSeparator_11_1.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      // Value labels share x 70 and width 140 and take the y of their caption at x 10: 8 for this
      // top row, then 35 type, 52 creator, 78 creation date and 94 last updated.
      DUPositionComponent(label_JARName, 70,8,140,12, sizeScaleFactor);
      label_JARName.setVerticalAlignment(javax.swing.JLabel.CENTER);
      label_JARName.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      label_JARName.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      label_JARName.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      label_JARName.setAutoscrolls(false);
      label_JARName.setDoubleBuffered(false);
      label_JARName.setFont(fnt[3]);
      label_JARName.setBackground(java.awt.SystemColor.control);
      label_JARName.setForeground(java.awt.SystemColor.windowText);
      label_JARName.setEnabled(true);
      label_JARName.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      // No text is assigned to the value labels in this method.
      DUPositionComponent(label_type, 70,35,140,12, sizeScaleFactor);
      label_type.setVerticalAlignment(javax.swing.JLabel.CENTER);
      label_type.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      label_type.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      label_type.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      label_type.setAutoscrolls(false);
      label_type.setDoubleBuffered(false);
      label_type.setFont(fnt[4]);
      label_type.setBackground(java.awt.SystemColor.control);
      label_type.setForeground(java.awt.SystemColor.windowText);
      label_type.setEnabled(true);
      label_type.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      DUPositionComponent(label_creator, 70,52,140,12, sizeScaleFactor);
      label_creator.setVerticalAlignment(javax.swing.JLabel.CENTER);
      label_creator.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      label_creator.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      label_creator.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      label_creator.setAutoscrolls(false);
      label_creator.setDoubleBuffered(false);
      label_creator.setFont(fnt[5]);
      label_creator.setBackground(java.awt.SystemColor.control);
      label_creator.setForeground(java.awt.SystemColor.windowText);
      label_creator.setEnabled(true);
      label_creator.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      DUPositionComponent(label_creationDate, 70,78,140,12, sizeScaleFactor);
      label_creationDate.setVerticalAlignment(javax.swing.JLabel.CENTER);
      label_creationDate.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      label_creationDate.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      label_creationDate.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      label_creationDate.setAutoscrolls(false);
      label_creationDate.setDoubleBuffered(false);
      label_creationDate.setFont(fnt[6]);
      label_creationDate.setBackground(java.awt.SystemColor.control);
      label_creationDate.setForeground(java.awt.SystemColor.windowText);
      label_creationDate.setEnabled(true);
      label_creationDate.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      // The "Comment:" caption at y 117 sits beside the scroll pane, which starts at y 119 and x
      // 65.
      DUPositionComponent(label_5, 10,117,45,12, sizeScaleFactor);
      label_5.setText("Comment:");
      label_5.setVerticalAlignment(javax.swing.JLabel.CENTER);
      label_5.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      label_5.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      label_5.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      label_5.setAutoscrolls(false);
      label_5.setDoubleBuffered(false);
      label_5.setFont(fnt[7]);
      label_5.setBackground(java.awt.SystemColor.control);
      label_5.setForeground(java.awt.SystemColor.windowText);
      label_5.setEnabled(true);
      label_5.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      // Placed at the lower right: x 139 plus width 75 ends at 214, inside the panel's 221-unit
      // width.
      DUPositionComponent(cb_updateNow, 139,164,75,12, sizeScaleFactor);
      cb_updateNow.setHorizontalAlignment(javax.swing.JButton.CENTER);
      cb_updateNow.setText("Update Now...");
      cb_updateNow.setVerticalAlignment(javax.swing.JButton.CENTER);
      cb_updateNow.setHorizontalAlignment(javax.swing.JButton.CENTER);
      cb_updateNow.setVerticalTextPosition(javax.swing.JButton.CENTER);
      cb_updateNow.setHorizontalTextPosition(javax.swing.JButton.RIGHT);
      // The action command is the same string as the button text, so listeners comparing the
      // command see "Update Now...".
      cb_updateNow.setActionCommand("Update Now...");
      cb_updateNow.setMargin(new java.awt.Insets(2, 14, 2, 14));
      cb_updateNow.setAutoscrolls(false);
      cb_updateNow.setOpaque(true);
      cb_updateNow.setDoubleBuffered(false);
      cb_updateNow.setFont(fnt[8]);
      cb_updateNow.setBackground(java.awt.SystemColor.control);
      cb_updateNow.setForeground(java.awt.SystemColor.controlText);
      cb_updateNow.setEnabled(true);
      cb_updateNow.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      // Captions sit at x 10 and match the rows of the value labels at x 70; widths differ so each
      // caption text fits.
      DUPositionComponent(label_4, 10,94,52,12, sizeScaleFactor);
      label_4.setText("Last updated:");
      label_4.setVerticalAlignment(javax.swing.JLabel.CENTER);
      label_4.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      label_4.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      label_4.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      label_4.setAutoscrolls(false);
      label_4.setDoubleBuffered(false);
      label_4.setFont(fnt[9]);
      label_4.setBackground(java.awt.SystemColor.control);
      label_4.setForeground(java.awt.SystemColor.windowText);
      label_4.setEnabled(true);
      label_4.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      DUPositionComponent(label_3, 10,78,53,12, sizeScaleFactor);
      label_3.setText("Creation date:");
      label_3.setVerticalAlignment(javax.swing.JLabel.CENTER);
      label_3.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      label_3.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      label_3.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      label_3.setAutoscrolls(false);
      label_3.setDoubleBuffered(false);
      label_3.setFont(fnt[10]);
      label_3.setBackground(java.awt.SystemColor.control);
      label_3.setForeground(java.awt.SystemColor.windowText);
      label_3.setEnabled(true);
      label_3.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      DUPositionComponent(label_2, 10,52,45,12, sizeScaleFactor);
      label_2.setText("Creator:");
      label_2.setVerticalAlignment(javax.swing.JLabel.CENTER);
      label_2.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      label_2.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      label_2.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      label_2.setAutoscrolls(false);
      label_2.setDoubleBuffered(false);
      label_2.setFont(fnt[11]);
      label_2.setBackground(java.awt.SystemColor.control);
      label_2.setForeground(java.awt.SystemColor.windowText);
      label_2.setEnabled(true);
      label_2.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      DUPositionComponent(label_1, 10,35,45,12, sizeScaleFactor);
      label_1.setText("Type:");
      label_1.setVerticalAlignment(javax.swing.JLabel.CENTER);
      label_1.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      label_1.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      label_1.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      label_1.setAutoscrolls(false);
      label_1.setDoubleBuffered(false);
      label_1.setFont(fnt[12]);
      label_1.setBackground(java.awt.SystemColor.control);
      label_1.setForeground(java.awt.SystemColor.windowText);
      label_1.setEnabled(true);
      label_1.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }
    try
    {
      // Last row of the value column, at the same y 94 as the "Last updated:" caption.
      DUPositionComponent(label_lastUpdated, 70,94,140,12, sizeScaleFactor);
      label_lastUpdated.setVerticalAlignment(javax.swing.JLabel.CENTER);
      label_lastUpdated.setHorizontalAlignment(javax.swing.JLabel.LEFT);
      label_lastUpdated.setVerticalTextPosition(javax.swing.JLabel.CENTER);
      label_lastUpdated.setHorizontalTextPosition(javax.swing.JLabel.RIGHT);
      label_lastUpdated.setAutoscrolls(false);
      label_lastUpdated.setDoubleBuffered(false);
      label_lastUpdated.setFont(fnt[13]);
      label_lastUpdated.setBackground(java.awt.SystemColor.control);
      label_lastUpdated.setForeground(java.awt.SystemColor.windowText);
      label_lastUpdated.setEnabled(true);
      label_lastUpdated.setVisible(true);
    }
    catch (Exception e) {  e.printStackTrace(); }

     try
     {
      // The largest child, 150 by 40 units, fills the area right of the "Comment:" caption and
      // above the button at y 164.
      DUPositionComponent(scr_pane, 65,119,150,40, sizeScaleFactor);
      // The vertical scroll bar is shown even when the content fits, while the horizontal one
      // appears only when the content is too wide.
      scr_pane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      scr_pane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scr_pane.setFont(fnt[14]);
      scr_pane.setBackground(java.awt.SystemColor.window);
      scr_pane.setForeground(java.awt.SystemColor.windowText);
      scr_pane.setEnabled(true);
      scr_pane.setVisible(true);
      scr_pane.getInsets();
     }
     catch (Exception e) {  e.printStackTrace(); }
    // Every child is registered with the same zero rectangle, so none of them gets a resize
    // setting that differs from the others.
    resizeLayout.setResizePercent(jlabel1, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(groupbox1, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(com_sun_java_swing_JSeparator_11_1, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_JARName, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_type, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_creator, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_creationDate, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_5, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(cb_updateNow, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_4, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_3, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_2, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_1, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_lastUpdated, new java.awt.Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(scr_pane, new java.awt.Rectangle(0,0,0,0));

    // Reached whenever the code before it did not throw; the result goes back through create,
    // whose value the constructor ignores.
    return boolSucceeded;

  }

}
