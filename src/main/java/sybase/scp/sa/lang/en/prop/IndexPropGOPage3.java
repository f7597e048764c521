/*
 * Lays out a small fixed-position page: the caption "The type of index:" and, to its right, a
 * value label with no text set here. It uses the same create, createTheForm, DUPositionComponent
 * and DURectangle chain as the sibling pages, with the font set before any unit conversion.
 * destroy disposes or releases the page and, for the main form, exits the JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class IndexPropGOPage3 extends GOJPage
{
  protected boolean __mainForm;

  public transient JLabel typeOfIndex = new JLabel();
  public transient JLabel label_1 = new JLabel();

  public Rectangle DURectangle(int a,int b,int c,int d)
  {
    String alpha = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm = this.getFontMetrics(this.getFont());
    // Integer division truncates the average letter width; with no metrics both units are 0 and
    // every component gets zero size.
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
   * createTheForm always runs because status starts true; no EventData is made on this page.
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
    // exit(0) ends the JVM, so the return below is reached only when the main-form flag is false.
    if (isMainForm())
    {
      System.gc() ; /* Find and run any objects ready to be GCd */
      System.runFinalization(); /* Finalize any objects that won't be GCd */
      System.exit(0) ;
    }
    return true ;
  }

  /**
   * Any exception from create is only printed, leaving a partly built page.
   */
  public IndexPropGOPage3()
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
    // The insets are cloned before placement so every offset below uses the same values.
    sipd = (Insets)(((JComponent) this).getInsets()).clone() ;
    ((JComponent) this).setBackground(java.awt.SystemColor.control) ;
    ((JComponent) this).setForeground(java.awt.SystemColor.controlText) ;
    this.setLayout(null) ;
    this.add(typeOfIndex);
    this.add(label_1);

    // The page is 234 by 166 units, with no inset offset because comp is this.
    DUPositionComponent(this,0,0,234,166,sipd) ;
    try
    {
      DUPositionComponent(typeOfIndex,8,27,70,18,sipd) ;
      typeOfIndex.setText("The type of index:") ;
      typeOfIndex.setVerticalAlignment(SwingConstants.CENTER) ;
      typeOfIndex.setHorizontalAlignment(SwingConstants.LEFT) ;
      typeOfIndex.setVerticalTextPosition(SwingConstants.CENTER) ;
      typeOfIndex.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      typeOfIndex.setBorder(null) ;
      typeOfIndex.setFont(f) ;
      typeOfIndex.setBackground(java.awt.SystemColor.control) ;
      typeOfIndex.setForeground(java.awt.SystemColor.windowText) ;
      typeOfIndex.setEnabled(true) ;
      typeOfIndex.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }
    try
    {
      // Centred at 31 + 12/2 = 37 units, close to the caption's 27 + 18/2 = 36, so both texts sit
      // on one row.
      DUPositionComponent(label_1,85,31,124,12,sipd) ;
      label_1.setVerticalAlignment(SwingConstants.CENTER) ;
      label_1.setHorizontalAlignment(SwingConstants.LEFT) ;
      label_1.setVerticalTextPosition(SwingConstants.CENTER) ;
      label_1.setHorizontalTextPosition(SwingConstants.RIGHT) ;
      label_1.setBorder(null) ;
      label_1.setFont(f) ;
      label_1.setBackground(java.awt.SystemColor.control) ;
      label_1.setForeground(java.awt.SystemColor.windowText) ;
      label_1.setEnabled(true) ;
      label_1.setVisible(true) ;
    }
    catch (Exception _exception)
    {
      _exception.printStackTrace() ;
    }

      return status ;
  }
}
