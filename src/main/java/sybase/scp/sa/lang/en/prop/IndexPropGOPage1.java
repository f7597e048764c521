/*
 * Lays out a fixed-position property page of caption labels ("Type:", "Table:", "DB Space:", "Is
 * unique:", "Comment:") with value labels beside them that are left empty here, a word-wrapped
 * comment area in a scroll pane, and two separators. The constructor calls create, and create runs
 * createTheForm. createTheForm sets the page font first, then places every component through
 * DUPositionComponent. DUPositionComponent turns dialog-style units into pixels with DURectangle,
 * using the metrics of that font. destroy releases the page and, once setMainForm(true) has been
 * called, ends the whole process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class IndexPropGOPage1 extends GOJPage
{
  /**
   * Set only through setMainForm; when true, destroy exits the JVM instead of only releasing this
   * page.
   */
  protected boolean __mainForm;

  /**
   * Caption labels get fixed text in createTheForm. tableNameLabel, dbSpaceLabel, isUniqueLabel,
   * nameLabel and jlabel1 get no text here and stay blank until other code fills them.
   */
  public transient JLabel label1 = new JLabel();
  public transient JLabel label2 = new JLabel();
  public transient JLabel label3 = new JLabel();
  public transient JLabel tableNameLabel = new JLabel();
  public transient JLabel label4 = new JLabel();
  public transient JLabel label5 = new JLabel();
  public transient JLabel dbSpaceLabel = new JLabel();
  public transient JLabel label7 = new JLabel();
  public transient JLabel isUniqueLabel = new JLabel();
  public transient JLabel nameLabel = new JLabel();
  public transient JScrollPane jscrollp_1 = new JScrollPane();
  public transient JTextArea commentText = new JTextArea();
  public transient JLabel jlabel1 = new JLabel();
  public JSeparator jsep_1 = new JSeparator();
  public JSeparator jsep_2 = new JSeparator();

  /**
   * Converts a rectangle in units of a quarter of the average letter width across and an eighth of
   * the font height down. It reads the page's current font, so it only gives meaningful sizes
   * after createTheForm has set that font.
   */
  public Rectangle DURectangle(int a,int b,int c,int d)
  {
    String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = this.getFontMetrics(this.getFont());
    // stringWidth and length are both ints, so the average width is truncated before it becomes a
    // double. Without metrics both units are 0 and every rectangle collapses to 0,0,0,0.
    double xU = fm != null ? fm.stringWidth(alpha)/alpha.length() : 0 ;
    double yU = fm != null ? fm.getHeight()/2.0 : 0.0 ;
    // For example, if the alphabet measures 364 pixels (xU 7) and the font is 16 pixels high (yU
    // 8), then 9,42,42,12 becomes x round(15.75)=16, y 84, width round(73.5)=74 and height 24.
    return new Rectangle((int)Math.round(a*xU/4.0),
                         (int)Math.round(b*yU/4.0),
                         (int)Math.round(c*xU/4.0),
                         (int)Math.round(d*yU/4.0)) ;
  }

  /**
   * Shifts the converted rectangle right and down by the left and top insets, so the component
   * sits inside the page border. The page itself, or a null insets, gets no shift, and right and
   * bottom insets are never used. Only setBounds is called, so placement depends on the parent
   * having a null layout.
   */
  public void DUPositionComponent(Component comp,int a,int b,int c,int d,Insets sipd)
  {
     Rectangle r = DURectangle(a,b,c,d) ;
     if (comp != this && sipd != null)
     {
       r.x += sipd.left ;
       r.y += sipd.top ;
     }
     comp.setBounds(r) ;
  }

  public void setMainForm(boolean b)
  {
    this.__mainForm = b ;
  }

  public boolean isMainForm()
  {
    return this.__mainForm ;
  }

  /**
   * status starts true, so createTheForm always runs; the result is its flag, which is always true
   * unless it throws.
   */
  public boolean create() throws Exception
  {
    boolean status = true ;
    if (status)
    {
      status = createTheForm() ;
    }
    // An EventData is built for this page after the form exists, whatever the status, and no
    // reference to it is kept here.
    new EventData(this);
    return status ;
  }

  /**
   * A Window is disposed; any other page has its native peer released through removeNotify. The
   * casts through Object let the check compile whatever the declared supertype is.
   */
  public synchronized boolean destroy()
  {
    if ((Object) this instanceof Window)
    {
      Window w = (Window) (Object) this ;
      w.dispose() ;
    }
    else
    {
      ((JComponent) this).removeNotify() ;
    }
    // For the main form, collection and pending finalizers run and then exit(0) stops the JVM, so
    // the return below is reached only by other pages.
    if (isMainForm())
    {
      System.gc() ; /* Find and run any objects ready to be GCd */
      System.runFinalization(); /* Finalize any objects that won't be GCd */
      System.exit(0) ;
    }
    return true ;
  }

  /**
   * Builds the whole UI during construction. An exception from create is printed to standard error
   * and swallowed, so the object can still exist with only part of its components set up.
   */
  public IndexPropGOPage1()
  {
  
    try
    {
      create(); /* Construct the GUI components */
    }
    catch(Exception caught)
    {
      System.err.println(caught.toString() + " " + caught.getMessage()) ;
    }
  }

  /**
   * Adds no handling of its own; every event goes straight to the superclass.
   */
  public void processEvent(AWTEvent evnt)
  {
    super.processEvent(evnt) ;
  }

  /**
   * Order matters here. The font is set first because DURectangle measures it. Insets are taken
   * before any placement, and the layout is set to null so later setBounds calls are not undone.
   * Children are added before they are positioned.
   */
  private boolean createTheForm() throws Exception
  {
    boolean status = true ;
    Insets sipd = null ;
    Font f;
    f = new Font("Dialog",0,12) ;
    ((JComponent) this).setFont(f) ;
    // Cloned so the offsets used below stay fixed even if the page's insets object changes later.
    sipd = (Insets)(((JComponent) this).getInsets()).clone() ;
    ((JComponent) this).setBackground(java.awt.SystemColor.control) ;
    ((JComponent) this).setForeground(java.awt.SystemColor.controlText) ;
    this.setLayout(null) ;
    this.add(label1);
    this.add(label2);
    this.add(label3);
    this.add(tableNameLabel);
    this.add(label4);
    this.add(label5);
    this.add(dbSpaceLabel);
    this.add(label7);
    this.add(isUniqueLabel);
    this.add(nameLabel);
    this.add(jscrollp_1);
    // commentText goes into the scroll pane's viewport rather than onto the page, so it scrolls
    // inside jscrollp_1.
    jscrollp_1.getViewport().add(commentText);
    this.add(jlabel1);
    this.add(jsep_1);
    this.add(jsep_2);

    // The page itself is 234 by 170 units at its origin; comp is this, so no insets are added.
    DUPositionComponent(this,0,0,234,170,sipd) ;
    // Each component is set up in its own try block, so an exception on one is printed and the
    // rest of the page is still built.
    try
    {
      DUPositionComponent(label1,9,42,42,12,sipd) ;
      label1.setText("Type:") ;
      label1.setVerticalAlignment(SwingConstants.CENTER) ;
      label1.setHorizontalAlignment(SwingConstants.LEFT) ;
      label1.setVerticalTextPosition(SwingConstants.CENTER) ;
      label1.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      label1.setBorder(null) ;
      label1.setFont(f) ;
      label1.setBackground(java.awt.SystemColor.control) ;
      label1.setForeground(java.awt.SystemColor.windowText) ;
      label1.setEnabled(true) ;
      label1.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(label2,66,42,163,12,sipd) ;
      label2.setText("Index") ;
      label2.setVerticalAlignment(SwingConstants.CENTER) ;
      label2.setHorizontalAlignment(SwingConstants.LEFT) ;
      label2.setVerticalTextPosition(SwingConstants.CENTER) ;
      label2.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      label2.setBorder(null) ;
      label2.setFont(f) ;
      label2.setBackground(java.awt.SystemColor.control) ;
      label2.setForeground(java.awt.SystemColor.windowText) ;
      label2.setEnabled(true) ;
      label2.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(label3,9,60,42,12,sipd) ;
      label3.setText("Table:") ;
      label3.setVerticalAlignment(SwingConstants.CENTER) ;
      label3.setHorizontalAlignment(SwingConstants.LEFT) ;
      label3.setVerticalTextPosition(SwingConstants.CENTER) ;
      label3.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      label3.setBorder(null) ;
      label3.setFont(f) ;
      label3.setBackground(java.awt.SystemColor.control) ;
      label3.setForeground(java.awt.SystemColor.windowText) ;
      label3.setEnabled(true) ;
      label3.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(tableNameLabel,66,60,163,12,sipd) ;
      tableNameLabel.setVerticalAlignment(SwingConstants.CENTER) ;
      tableNameLabel.setHorizontalAlignment(SwingConstants.LEFT) ;
      tableNameLabel.setVerticalTextPosition(SwingConstants.CENTER) ;
      tableNameLabel.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      tableNameLabel.setBorder(null) ;
      tableNameLabel.setFont(f) ;
      tableNameLabel.setBackground(java.awt.SystemColor.control) ;
      tableNameLabel.setForeground(java.awt.SystemColor.windowText) ;
      tableNameLabel.setEnabled(true) ;
      tableNameLabel.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(label4,9,120,42,12,sipd) ;
      label4.setText("Comment:") ;
      label4.setVerticalAlignment(SwingConstants.CENTER) ;
      label4.setHorizontalAlignment(SwingConstants.LEFT) ;
      label4.setVerticalTextPosition(SwingConstants.CENTER) ;
      label4.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      label4.setBorder(null) ;
      label4.setFont(f) ;
      label4.setBackground(java.awt.SystemColor.control) ;
      label4.setForeground(java.awt.SystemColor.windowText) ;
      label4.setEnabled(true) ;
      label4.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(label5,9,86,42,12,sipd) ;
      label5.setText("DB Space:") ;
      label5.setVerticalAlignment(SwingConstants.CENTER) ;
      label5.setHorizontalAlignment(SwingConstants.LEFT) ;
      label5.setVerticalTextPosition(SwingConstants.CENTER) ;
      label5.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      label5.setBorder(null) ;
      label5.setFont(f) ;
      label5.setBackground(java.awt.SystemColor.control) ;
      label5.setForeground(java.awt.SystemColor.windowText) ;
      label5.setEnabled(true) ;
      label5.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(dbSpaceLabel,65,86,163,12,sipd) ;
      dbSpaceLabel.setVerticalAlignment(SwingConstants.CENTER) ;
      dbSpaceLabel.setHorizontalAlignment(SwingConstants.LEFT) ;
      dbSpaceLabel.setVerticalTextPosition(SwingConstants.CENTER) ;
      dbSpaceLabel.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      dbSpaceLabel.setBorder(null) ;
      dbSpaceLabel.setFont(f) ;
      dbSpaceLabel.setBackground(java.awt.SystemColor.control) ;
      dbSpaceLabel.setForeground(java.awt.SystemColor.windowText) ;
      dbSpaceLabel.setEnabled(true) ;
      dbSpaceLabel.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(label7,9,102,39,12,sipd) ;
      label7.setText("Is unique:") ;
      label7.setVerticalAlignment(SwingConstants.CENTER) ;
      label7.setHorizontalAlignment(SwingConstants.LEFT) ;
      label7.setVerticalTextPosition(SwingConstants.CENTER) ;
      label7.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      label7.setBorder(null) ;
      label7.setFont(f) ;
      label7.setBackground(java.awt.SystemColor.control) ;
      label7.setForeground(java.awt.SystemColor.windowText) ;
      label7.setEnabled(true) ;
      label7.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(isUniqueLabel,65,102,101,12,sipd) ;
      isUniqueLabel.setVerticalAlignment(SwingConstants.CENTER) ;
      isUniqueLabel.setHorizontalAlignment(SwingConstants.LEFT) ;
      isUniqueLabel.setVerticalTextPosition(SwingConstants.CENTER) ;
      isUniqueLabel.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      isUniqueLabel.setBorder(null) ;
      isUniqueLabel.setFont(f) ;
      isUniqueLabel.setBackground(java.awt.SystemColor.control) ;
      isUniqueLabel.setForeground(java.awt.SystemColor.windowText) ;
      isUniqueLabel.setEnabled(true) ;
      isUniqueLabel.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(nameLabel,66,12,162,12,sipd) ;
      nameLabel.setVerticalAlignment(SwingConstants.CENTER) ;
      nameLabel.setHorizontalAlignment(SwingConstants.LEFT) ;
      nameLabel.setVerticalTextPosition(SwingConstants.CENTER) ;
      nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      nameLabel.setBorder(null) ;
      nameLabel.setFont(f) ;
      nameLabel.setBackground(java.awt.SystemColor.control) ;
      nameLabel.setForeground(java.awt.SystemColor.windowText) ;
      nameLabel.setEnabled(true) ;
      nameLabel.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    // f1 is the same font object as f. sipd1 stays null if the scroll-pane block fails before
    // reading its insets, and then commentText is placed with no offset.
    Font f1 = f;
    Insets sipd1 = null ;
    try
    {
      // The scrollbar is vertical only when needed and never horizontal; with line wrapping on
      // commentText, this keeps long comments flowing downward.
      DUPositionComponent(jscrollp_1,65,120,163,44,sipd) ;
      jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED) ;
      jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER) ;
      jscrollp_1.setFont(f1) ;
      jscrollp_1.setBackground(java.awt.SystemColor.window) ;
      jscrollp_1.setForeground(java.awt.SystemColor.windowText) ;
      jscrollp_1.setEnabled(true) ;
      jscrollp_1.setVisible(true) ;
      // The scroll pane's own insets, not the page's, are used to offset commentText.
      sipd1 = jscrollp_1.getInsets() ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(commentText,5,3,153,37,sipd1) ;
      commentText.setLineWrap(true) ;
      commentText.setWrapStyleWord(true) ;
      commentText.setBorder(null) ;
      commentText.setOpaque(true) ;
      commentText.setFont(f1) ;
      commentText.setBackground(java.awt.SystemColor.window) ;
      commentText.setForeground(java.awt.SystemColor.windowText) ;
      commentText.setEnabled(true) ;
      commentText.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      // 21 by 20 units at the top left, taller than the 12-unit rows, with a bold version of the
      // page font and no text set here.
      DUPositionComponent(jlabel1,9,8,21,20,sipd) ;
      jlabel1.setVerticalAlignment(SwingConstants.CENTER) ;
      jlabel1.setHorizontalAlignment(SwingConstants.LEFT) ;
      jlabel1.setVerticalTextPosition(SwingConstants.CENTER) ;
      jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      jlabel1.setBorder(null) ;
      jlabel1.setFont(new Font("Dialog",Font.BOLD,12)) ;
      jlabel1.setBackground(java.awt.SystemColor.control) ;
      jlabel1.setForeground(java.awt.SystemColor.windowText) ;
      jlabel1.setEnabled(true) ;
      jlabel1.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      // The rules run at y 35 and 79 units: the first below the top row at y 12, the second
      // between the Table row at 60 and the DB Space row at 86.
      DUPositionComponent(jsep_1,6,35,224,1,sipd) ;
      jsep_1.setFont(f) ;
      jsep_1.setBackground(Color.white) ;
      jsep_1.setForeground(Color.gray) ;
      jsep_1.setEnabled(true) ;
      jsep_1.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(jsep_2,5,79,226,1,sipd) ;
      jsep_2.setFont(f) ;
      jsep_2.setBackground(Color.white) ;
      jsep_2.setForeground(Color.gray) ;
      jsep_2.setEnabled(true) ;
      jsep_2.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }

    return status ;
  }
}
