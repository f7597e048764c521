/*
 * Builds a wizard page that asks for the name of a new index. It shows two wrapped, read-only
 * introductory texts, a prompt label, a text field for the name and a bold side label. The
 * constructor calls create, which runs createTheForm. That method sets the font first and then
 * places each child through DUPositionComponent and DURectangle, converting dialog units to pixels
 * from the font's metrics. The page has a null layout, so these bounds are the final ones. destroy
 * disposes or unhooks the page and, for a main form, ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class IndexWizGOPage1 extends GOJPage {
  // Converts dialog units to pixels based on the current font.
  public Rectangle DURectangle(int i0,int i1,int i2,int i3)
  {
    String sString;
    double d1;
    double d0;
    sString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm;
    fm = getFontMetrics(getFont());
    if (null != fm)
    {
        // Integer division drops any fraction, e.g. a stringWidth of 338 over 52 letters yields 6.
        d0 = fm.stringWidth(sString)/sString.length();
    }
    else
    {
        d0 = 0;
    }
    if (null != fm)
    {
        d1 = fm.getHeight();
        d1 /= 2;
    }
    else
    {
        d1 = 0;
    }
    // For example, with d0 = 6 and a height of 16 (d1 = 8), textField1 at units (110,92,200,12)
    // gets x 165, y 184, width 300 and height 24.
    return new Rectangle((int)Math.round(d0 * i0/4.0),(int)Math.round(d1 * i1/4.0),(int)Math.round(d0*i2/4.0),(int)Math.round(d1*i3/4.0));
  }
  /**
   * A child is shifted by the left and top of the insets, while the page itself is not; null
   * insets mean no shift.
   */
  public void DUPositionComponent(Component component,int i0,int i1,int i2,int i3,Insets tmpInsets)
  {
    Rectangle r;
    Insets tmpInset;
    r = DURectangle(i0,i1,i2,i3);
    if(this != component)
    {
        tmpInset = tmpInsets;
        if(tmpInset != null)
        {
            r.x = r.x + tmpInset.left;
            r.y = r.y + tmpInset.top;
        }
    }
    component.setBounds(r);
  }
  protected boolean __mainForm;
  public void setMainForm(boolean bMainForm)
  {
    __mainForm = bMainForm;
  }
  public boolean isMainForm()
  {
    return __mainForm;
  }
  public boolean create() throws Exception
  {
    boolean bReturn = true;
    bReturn = bReturn && createTheForm();
    EventData eventData = new EventData(this);
    return bReturn;
  }
  /**
   * Exits the process with status 0 when this is the main form, so the return is reached only
   * otherwise.
   */
  public synchronized boolean destroy()
  {
    if((Object)IndexWizGOPage1.this instanceof Window)
    {
        ((java.awt.Window)(Object)IndexWizGOPage1.this).dispose();
    }
    else
    {
        IndexWizGOPage1.this.removeNotify();
    }
    if(isMainForm())
    {
        System.gc();
        System.runFinalization();
        System.exit(0);
    }
    return true;
  }
  /**
   * Builds the form at construction; an exception is printed to standard error and the page is
   * kept.
   */
  public IndexWizGOPage1()
  {
    super();
    try
    {
        this.create();
    }
    catch(Exception e)
    {
        System.err.println(e.toString() + " " + e.getMessage());
    }
  }
  public void processEvent(AWTEvent event)
  {
    super.processEvent(event);
  }
  public transient JLabel label1 = new JLabel();
  public transient JTextField textField1 = new JTextField();
  public transient JLabel jlabel1 = new JLabel();
  public transient JTextArea multiLineLabel1 = new JTextArea();
  public transient JTextArea multiLineLabel2 = new JTextArea();
  private boolean createTheForm() throws Exception
  {
    boolean bReturn;
    java.awt.Insets tmpInsets;
    java.awt.Font tmpFont;
    java.awt.Font tmpFont0;
    // The font must be set before any positioning, since every dialog unit is measured from
    // getFont().
    tmpFont = new Font("Dialog",Font.PLAIN,12);
    setFont(tmpFont);
    bReturn = true;
    tmpInsets = (Insets) getInsets().clone();
    setBackground(java.awt.SystemColor.control);
    setForeground(java.awt.SystemColor.controlText);
    // Without a layout manager, the bounds set by DUPositionComponent are the ones shown, and
    // resizing the page does not change them.
    setLayout(null);
    this.add(label1);
    this.add(textField1);
    this.add(jlabel1);
    this.add(multiLineLabel1);
    this.add(multiLineLabel2);
    // Sizes the page to 319 by 136 units, with no inset offset because the component is this.
    DUPositionComponent(this,0,0,319,136,tmpInsets);
    // Separate try blocks let the remaining components be built even if one throws.
    try
    {
        DUPositionComponent(label1,100,75,137,12,tmpInsets);
        label1.setText("What is the name of the new index?");
        label1.setVerticalAlignment(SwingConstants.CENTER);
        label1.setHorizontalAlignment(SwingConstants.LEFT);
        label1.setVerticalTextPosition(SwingConstants.CENTER);
        label1.setHorizontalTextPosition(SwingConstants.RIGHT);
        label1.setFont(tmpFont);
        label1.setBackground(java.awt.SystemColor.control);
        label1.setForeground(java.awt.SystemColor.windowText);
        label1.setEnabled(true);
        label1.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    try
    {
        // The field for the index name sits just below its prompt (y 92 against 75) and is 200
        // units wide.
        DUPositionComponent(textField1,110,92,200,12,tmpInsets);
        textField1.setHorizontalAlignment(SwingConstants.LEFT);
        textField1.setOpaque(true);
        textField1.setFont(tmpFont);
        textField1.setBackground(java.awt.SystemColor.window);
        textField1.setForeground(java.awt.SystemColor.windowText);
        textField1.setEnabled(true);
        textField1.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    try
    {
        DUPositionComponent(jlabel1,8,6,85,125,tmpInsets);
        jlabel1.setVerticalAlignment(SwingConstants.CENTER);
        jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
        jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
        tmpFont0 = new Font("Dialog",Font.BOLD,12);
        jlabel1.setFont(tmpFont0);
        jlabel1.setBackground(java.awt.SystemColor.control);
        jlabel1.setForeground(java.awt.SystemColor.windowText);
        jlabel1.setEnabled(true);
        jlabel1.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    try
    {
        // Disabled and not editable, each wrapping text area serves only as a multi-line label,
        // 212 units wide.
        DUPositionComponent(multiLineLabel1,100,12,212,20,tmpInsets);
        multiLineLabel1.setLineWrap(true);
        multiLineLabel1.setWrapStyleWord(true);
        multiLineLabel1.setText("Welcome to the Index Creation wizard.  This wizard allows you to create a new index for the table.");
        multiLineLabel1.setEditable(false);
        multiLineLabel1.setOpaque(true);
        multiLineLabel1.setFont(tmpFont);
        multiLineLabel1.setBackground(java.awt.SystemColor.control);
        multiLineLabel1.setForeground(java.awt.SystemColor.windowText);
        multiLineLabel1.setEnabled(false);
        multiLineLabel1.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    try
    {
        DUPositionComponent(multiLineLabel2,100,42,212,20,tmpInsets);
        multiLineLabel2.setLineWrap(true);
        multiLineLabel2.setWrapStyleWord(true);
        multiLineLabel2.setText("SQL Anywhere uses indexes to improve performance on searches.");
        multiLineLabel2.setEditable(false);
        multiLineLabel2.setOpaque(true);
        multiLineLabel2.setFont(tmpFont);
        multiLineLabel2.setBackground(java.awt.SystemColor.control);
        multiLineLabel2.setForeground(java.awt.SystemColor.windowText);
        multiLineLabel2.setEnabled(false);
        multiLineLabel2.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    return bReturn;
  }
}
