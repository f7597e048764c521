/*
 * Lays out a fixed-position page with the caption "The following columns are in the index:", an
 * empty panel with a BorderLayout below it, and a "Details..." button at the bottom right.
 * Construction runs create and then createTheForm, which sets the font before DUPositionComponent
 * and DURectangle convert units from it. destroy releases the page and exits the JVM when the
 * main-form flag is set.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class IndexPropGOPage2 extends GOJPage
{
  protected boolean __mainForm;

  /**
   * The panel gets a gapless BorderLayout but no children here, so any children added to it later
   * are arranged by that layout.
   */
  public transient JPanel panel = new JPanel();
  public transient JButton detailsButton = new JButton();
  public transient JLabel jlabel_1 = new JLabel();

  public Rectangle DURectangle(int a,int b,int c,int d)
  {
    String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = this.getFontMetrics(this.getFont());
    // Same conversion as the other pages: a quarter of the truncated average letter width across
    // and an eighth of the font height down, both 0 when no metrics are available.
    double xU = fm != null ? fm.stringWidth(alpha)/alpha.length() : 0 ;
    double yU = fm != null ? fm.getHeight()/2.0 : 0.0 ;
    return new Rectangle((int)Math.round(a*xU/4.0),
                         (int)Math.round(b*yU/4.0),
                         (int)Math.round(c*xU/4.0),
                         (int)Math.round(d*yU/4.0)) ;
  }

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
   * Unlike IndexPropGOPage1, no EventData is created here; the result is simply createTheForm's
   * flag, always true unless it throws.
   */
  public boolean create() throws Exception
  {
    boolean status = true ;
    if (status)
    {
      status = createTheForm() ;
    }
    return status ;
  }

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
    // Only a main-form page ends the process; other pages return true after release.
    if (isMainForm())
    {
      System.gc() ; /* Find and run any objects ready to be GCd */
      System.runFinalization(); /* Finalize any objects that won't be GCd */
      System.exit(0) ;
    }
    return true ;
  }

  /**
   * Exceptions from create are printed to standard error and not rethrown, so construction always
   * completes.
   */
  public IndexPropGOPage2()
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

  public void processEvent(AWTEvent evnt)
  {
    super.processEvent(evnt) ;
  }

  private boolean createTheForm() throws Exception
  {
    boolean status = true ;
    Insets sipd = null ;
    Font f;
    f = new Font("Dialog",0,12) ;
    ((JComponent) this).setFont(f) ;
    sipd = (Insets)(((JComponent) this).getInsets()).clone() ;
    ((JComponent) this).setBackground(java.awt.SystemColor.control) ;
    ((JComponent) this).setForeground(java.awt.SystemColor.controlText) ;
    // The page uses a null layout so setBounds positions stay. The gaps are set after setLayout
    // but still apply, because the panel holds the same layout object.
    this.setLayout(null) ;
    BorderLayout l2 ;
    l2 = new BorderLayout();
    panel.setLayout(l2) ;
    l2.setHgap(0) ;
    l2.setVgap(0) ;
    this.add(panel);
    this.add(detailsButton);
    this.add(jlabel_1);

    // The page is 234 by 160 units, placed without an inset offset since comp is this.
    DUPositionComponent(this,0,0,234,160,sipd) ;
    Font f1 = f;
    try
    {
      // The panel spans y 20 to 136 units, below the caption row at 6 and above the button row at
      // 140.
      DUPositionComponent(panel,11,20,215,116,sipd) ;
      panel.setOpaque(true) ;
      panel.setFont(f1) ;
      panel.setBackground(java.awt.SystemColor.window) ;
      panel.setForeground(java.awt.SystemColor.windowText) ;
      panel.setEnabled(true) ;
      panel.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(detailsButton,172,140,55,14,sipd) ;
      detailsButton.setHorizontalAlignment(SwingConstants.CENTER) ;
      detailsButton.setText("Details...") ;
      detailsButton.setVerticalAlignment(SwingConstants.CENTER) ;
      detailsButton.setHorizontalAlignment(SwingConstants.CENTER) ;
      detailsButton.setVerticalTextPosition(SwingConstants.CENTER) ;
      detailsButton.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      // The margin is 2 pixels above and below the button text and 14 pixels on each side.
      detailsButton.setMargin(new Insets(2,14,2,14)) ;
      detailsButton.setOpaque(true) ;
      detailsButton.setFont(f) ;
      detailsButton.setBackground(java.awt.SystemColor.control) ;
      detailsButton.setForeground(java.awt.SystemColor.controlText) ;
      detailsButton.setEnabled(true) ;
      detailsButton.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      DUPositionComponent(jlabel_1,9,6,155,12,sipd) ;
      jlabel_1.setText("The following columns are in the index:") ;
      jlabel_1.setVerticalAlignment(SwingConstants.CENTER) ;
      jlabel_1.setHorizontalAlignment(SwingConstants.LEFT) ;
      jlabel_1.setVerticalTextPosition(SwingConstants.CENTER) ;
      jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      jlabel_1.setBorder(null) ;
      jlabel_1.setFont(f) ;
      jlabel_1.setBackground(java.awt.SystemColor.control) ;
      jlabel_1.setForeground(java.awt.SystemColor.windowText) ;
      jlabel_1.setEnabled(true) ;
      jlabel_1.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }

    return status ;
  }
}
