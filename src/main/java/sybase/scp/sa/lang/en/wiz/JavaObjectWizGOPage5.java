/*
 * Builds one wizard step as a Swing panel: a wrapped prompt, a scrollable word-wrapped text area
 * for a comment about the new JAR file, and a closing instruction about finishing. The constructor
 * calls create, which runs createTheForm; that method sets the page font first and then places
 * every component through DUPositionComponent. DUPositionComponent turns dialog-unit coordinates
 * into pixels with DURectangle, which measures the page's own font. The __mainForm flag is the
 * only state shared between setMainForm and destroy, and it decides whether destroy also ends the
 * JVM.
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

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

/**
 * The components are public fields created at field initialization, so other classes can reach
 * them; createTheForm only adds, places and styles them.
 */
public class JavaObjectWizGOPage5 extends GOJPage {

  transient public JLabel                jlabel1         = new JLabel();
  transient public JTextArea            mlabel_1       = new JTextArea();
  transient public JTextArea             mlabel_2       = new JTextArea();
  transient public JScrollPane           jscrollp_1      = new JScrollPane();
  /**
   * The only editable input on this page; it goes into jscrollp_1's viewport instead of being
   * added to the panel directly.
   */
  transient public JTextArea       texta_comment  = new JTextArea();

  /**
   * When true, destroy ends the whole JVM after releasing the page; it stays false unless
   * setMainForm is called.
   */
  protected boolean __mainForm = false;
  // Converts dialog units to pixels using the current font's metrics.
  public Rectangle  DURectangle( int x, int y, int w, int h ) {
    String strBox = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    double widthUnit = 0, heightUnit = 0;
    int left, top, width, height;

    FontMetrics fontmetrics = getFontMetrics(this.getFont());
    // Integer division truncates the average letter width before it becomes a double: 364 or 370
    // pixels over 52 letters both give 7. A null metrics object leaves both units at zero, so
    // every rectangle collapses to 0,0,0,0.
    widthUnit = (fontmetrics != null) ? fontmetrics.stringWidth(strBox) / strBox.length() : 0;
    heightUnit = (fontmetrics != null) ? (double) fontmetrics.getHeight() / 2 : 0;

    // One horizontal unit is a quarter of the average width and one vertical unit an eighth of the
    // font height; with units 7 and 8, x=100 maps to 175 pixels and y=10 maps to 20.
    left = (int) Math.round(widthUnit * x / 4);
    top = (int) Math.round(heightUnit * y / 4);
    width = (int) Math.round(widthUnit * w / 4);
    height = (int) Math.round(heightUnit * h / 4);
    Rectangle aRet = new Rectangle(left, top, width, height);
    return aRet;
  }
  public void DUPositionComponent( Component component, int left, int top, int w, int h, Insets insets ) {
    Rectangle tmpRect = DURectangle(left, top, w, h);
    // The panel itself is sized without any offset, while each child is shifted by the left and
    // top insets; a null insets argument skips the shift.
    if ( (component != this) && (insets != null) ) {
      tmpRect.x += insets.left;
      tmpRect.y += insets.top;
    }

    component.setBounds(tmpRect);
  }
  public void setMainForm( boolean b ) {
    __mainForm = b;
  }
  public boolean isMainForm() {
    return __mainForm;
  }
  public boolean create() throws Exception {
    return true && createTheForm();
  }
  /**
   * A Window is disposed; any other component drops its native resources through removeNotify.
   * Returns true on every path that does not stop the JVM.
   */
  synchronized public boolean destroy() {
    if ( ((Object) this) instanceof Window ) {
      ((Window) (Object) this) .dispose();
    } else {
      removeNotify();
    }
    if ( isMainForm() ) {
      // stops the process
      System.gc();
      System.runFinalization();
      // Ends the JVM with status 0, so nothing after this call runs when the page is the main
      // form.
      System.exit(0);
    }
    return true;
  }
  public JavaObjectWizGOPage5() {
    super();
    try {
      // Exceptions from building the form are only printed to standard error, so construction
      // never fails and a partly built page can result.
      create();
    } catch (Exception e) {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  public void processEvent( AWTEvent e ) {
    super.processEvent(e);
  }

  private boolean createTheForm() throws Exception {

    Font compFont = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
    // The font has to be set before any DUPositionComponent call, because DURectangle converts
    // units from this.getFont().
    this.setFont(compFont);
    boolean status = true;
    // A copy of the panel's insets, taken once before any child is placed; every child offset
    // below uses this snapshot.
    Insets insets = (Insets) this.getInsets().clone();
    this.setBackground(java.awt.SystemColor.control);
    this.setForeground(java.awt.SystemColor.controlText);
    ResizePercentLayout mainPanelLayout = new ResizePercentLayout();
    this.setLayout(mainPanelLayout);

    add(jlabel1);
    add(mlabel_1);
    add(mlabel_2);
    add(jscrollp_1);
    jscrollp_1.getViewport().add(texta_comment);
    // Sizes the panel to 332 by 136 dialog units at the origin; insets don't apply because the
    // target is the panel itself.
    DUPositionComponent(this, 0, 0, 332, 136, insets);

    try {
      // Each component is set up in its own try block, so a failure on one is printed and the
      // remaining components are still built.
      DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
      jlabel1.setVerticalAlignment(JLabel.CENTER);
      jlabel1.setHorizontalAlignment(JLabel.LEFT);
      jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
      jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
      jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
      jlabel1.setBackground(SystemColor.control);
      jlabel1.setForeground(SystemColor.windowText);
      jlabel1.setEnabled(true);
      jlabel1.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      DUPositionComponent(mlabel_1, 100, 10, 220, 10, insets);
      mlabel_1.setLineWrap(true);
      mlabel_1.setWrapStyleWord(true);
      mlabel_1.setText("You can include a comment for the new JAR file.");
      mlabel_1.setEditable(false);
      mlabel_1.setOpaque(true);
      mlabel_1.setFont(compFont);
      mlabel_1.setBackground(SystemColor.control);
      mlabel_1.setForeground(SystemColor.windowText);
      // Being both non-editable and disabled, the text area shows word-wrapped static text and
      // accepts no input.
      mlabel_1.setEnabled(false);
      mlabel_1.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      DUPositionComponent(mlabel_2, 100, 110, 220, 10, insets);
      mlabel_2.setLineWrap(true);
      mlabel_2.setWrapStyleWord(true);
      mlabel_2.setText("Click Finish to add the JAR or Zip file to this database.");
      mlabel_2.setEditable(false);
      mlabel_2.setOpaque(true);
      mlabel_2.setFont(compFont);
      mlabel_2.setBackground(SystemColor.control);
      mlabel_2.setForeground(SystemColor.windowText);
      mlabel_2.setEnabled(false);
      mlabel_2.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // Stays null if the scroll pane block fails before it reads the insets; the comment area is
    // then placed without an offset.
    Insets insets1 = null;

    Font compFont_1 = compFont;
    try {
      DUPositionComponent(jscrollp_1, 105, 25, 215, 55, insets);
      jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      jscrollp_1.setFont(compFont_1);
      jscrollp_1.setBackground(SystemColor.window);
      jscrollp_1.setForeground(SystemColor.windowText);
      jscrollp_1.setEnabled(true);
      jscrollp_1.setVisible(true);
      insets1 = jscrollp_1.getInsets();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    try {
      // These coordinates are relative to the scroll pane and are offset by the scroll pane's own
      // insets, not the panel's.
      DUPositionComponent(texta_comment, 5, 3, 204, 46, insets1);
      texta_comment.setLineWrap(true);
      texta_comment.setWrapStyleWord(true);
      texta_comment.setOpaque(true);

      texta_comment.setFont(compFont_1);
      texta_comment.setBackground(SystemColor.window);
      texta_comment.setForeground(SystemColor.windowText);
      texta_comment.setEnabled(true);
      texta_comment.setVisible(true);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    // Registers an all-zero rectangle for each of the four direct children; texta_comment is left
    // out because its parent is the viewport, not this panel.
    mainPanelLayout.setResizePercent(jlabel1, new Rectangle(0, 0, 0, 0));
    mainPanelLayout.setResizePercent(mlabel_1, new Rectangle(0, 0, 0, 0));
    mainPanelLayout.setResizePercent(mlabel_2, new Rectangle(0, 0, 0, 0));
    mainPanelLayout.setResizePercent(jscrollp_1, new Rectangle(0, 0, 0, 0));

    // Always true: component failures are caught above and never change status.
    return status;

  }

}
