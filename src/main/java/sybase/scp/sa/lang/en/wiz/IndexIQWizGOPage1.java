/*
 * Builds a wizard page that asks which of four index kinds to create, through a group of radio
 * buttons inside a bordered panel, and how many records to add before a notification is sent,
 * through a text field with a wrapped prompt. The constructor calls create, which calls
 * createTheForm. That method first sets the page font and then places each component with
 * DUPositionComponent, which turns dialog-unit coordinates into pixels through DURectangle using
 * that font's metrics. The components are fields built at declaration, so every call to create
 * works on the same instances. A ResizePercentLayout manages both the page and the panel. destroy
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
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class IndexIQWizGOPage1 extends GOJPage {
  // Converts dialog units to pixels based on the current font.
  public Rectangle DURectangle(int i0,int i1,int i2,int i3)
  {
    String sString;
    double d1;
    double d0;
    // The sample holds all 52 letters in both cases, so the averaged width reflects mixed-case
    // text rather than one character.
    sString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    FontMetrics fm;
    fm = getFontMetrics(getFont());
    if (null != fm)
    {
        // The division is between ints, so the fraction is dropped before the result is stored,
        // e.g. a stringWidth of 338 over 52 characters gives 6, not 6.5.
        d0 = fm.stringWidth(sString)/sString.length();
    }
    else
    {
        // Without metrics both units are zero, so every rectangle this method returns has zero
        // position and size.
        d0 = 0;
    }
    if (null != fm)
    {
        d1 = fm.getHeight();
        // A vertical unit base is half the line height, so one vertical dialog unit below is an
        // eighth of the font height.
        d1 /= 2;
    }
    else
    {
        d1 = 0;
    }
    // One horizontal unit is a quarter of the average width; e.g. with d0 = 6 and a height of 16
    // (d1 = 8), units (100,8,155,10) give x 150, y 16, width round(232.5) = 233 and height 20.
    return new Rectangle((int)Math.round(d0 * i0/4.0),(int)Math.round(d1 * i1/4.0),(int)Math.round(d0*i2/4.0),(int)Math.round(d1*i3/4.0));
  }
  /**
   * Sets the bounds from dialog units. The page itself is placed without any offset. A child is
   * shifted right and down by the left and top of the given insets, and null insets leave it
   * unshifted. Width and height never include the insets.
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
  /**
   * When true, destroy ends the whole process instead of only releasing this page.
   */
  protected boolean __mainForm;
  public void setMainForm(boolean bMainForm)
  {
    __mainForm = bMainForm;
  }
  public boolean isMainForm()
  {
    return __mainForm;
  }
  /**
   * Returns the result of createTheForm; an exception thrown while building the form propagates to
   * the caller.
   */
  public boolean create() throws Exception
  {
    boolean bReturn = true;
    bReturn = bReturn && createTheForm();
    EventData eventData = new EventData(this);
    return bReturn;
  }
  /**
   * Disposes the page if it is a Window, otherwise releases its native peer with removeNotify. For
   * a main form it then requests garbage collection and finalization and exits with status 0, so
   * true is returned only when isMainForm is false.
   */
  public synchronized boolean destroy()
  {
    if((Object)IndexIQWizGOPage1.this instanceof Window)
    {
        ((java.awt.Window)(Object)IndexIQWizGOPage1.this).dispose();
    }
    else
    {
        IndexIQWizGOPage1.this.removeNotify();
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
   * The form is built during construction; a failure is printed to standard error and the partly
   * built page is still returned.
   */
  public IndexIQWizGOPage1()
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
  protected Object _BeanObject = null;
  /**
   * Stores the object and then runs create again on the same component instances; failures are
   * only printed.
   */
  public void setObject(Object obj)
  {
    this._BeanObject = obj;
    try
    {
        create();
    }
    catch(Exception e)
    {
        System.err.println(e.toString() + " " + e.getMessage());
    }
  }
  /**
   * Holds the listeners registered below, with this page as the source of any event it fires.
   */
  protected java.beans.PropertyChangeSupport _PropertyChangedListeners = new java.beans.PropertyChangeSupport(this);
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _PropertyChangedListeners.addPropertyChangeListener(listener);
  }
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _PropertyChangedListeners.removePropertyChangeListener(listener);
  }
  /**
   * Only one radio button placed in this group can be selected at a time.
   */
  protected javax.swing.ButtonGroup jpanel_1_storeType = new javax.swing.ButtonGroup();
  public transient JTextField notifyField = new JTextField();
  public transient JLabel label_1 = new JLabel();
  public transient JLabel jlabel1 = new JLabel();
  public transient JTextArea Notify_label = new JTextArea();
  public transient JPanel jpanel_1 = new JPanel();
  public transient JRadioButton checkboxIQHG = new JRadioButton();
  public transient JRadioButton checkboxIQHNG = new JRadioButton();
  public transient JRadioButton checkboxIQLF = new JRadioButton();
  public transient JRadioButton checkboxIQLD = new JRadioButton();
  private boolean createTheForm() throws Exception
  {
    boolean bReturn;
    ResizePercentLayout jpanel_1_resizeLayout;
    java.awt.Insets tmpInsets;
    java.awt.Font tmpFont;
    ResizePercentLayout resizeLayout;
    java.awt.Font tmpFont0;
    javax.swing.border.EtchedBorder tmpEtchedBorder0;
    // The font has to be set before any positioning, because DURectangle measures getFont() to
    // size every dialog unit.
    tmpFont = new Font("Dialog",Font.PLAIN,12);
    setFont(tmpFont);
    bReturn = true;
    // A copy of the page insets, used to offset each direct child of the page.
    tmpInsets = (Insets) getInsets().clone();
    setBackground(java.awt.SystemColor.control);
    setForeground(java.awt.SystemColor.controlText);
    resizeLayout = new ResizePercentLayout();
    setLayout(resizeLayout);
    this.add(notifyField);
    this.add(label_1);
    this.add(jlabel1);
    this.add(Notify_label);
    jpanel_1_resizeLayout = new ResizePercentLayout();
    this.jpanel_1.setLayout(jpanel_1_resizeLayout);
    this.add(jpanel_1);
    // The radio buttons are children of jpanel_1, so their coordinates are relative to the panel,
    // not the page.
    this.jpanel_1.add(checkboxIQHG);
    this.jpanel_1.add(checkboxIQHNG);
    this.jpanel_1.add(checkboxIQLF);
    this.jpanel_1.add(checkboxIQLD);
    // Sizes the page to 307 by 137 units; because the component is this, the insets are not added.
    DUPositionComponent(this,0,0,307,137,tmpInsets);
    // Each component is set up in its own try block, so an exception in one is printed and the
    // remaining components are still built.
    try
    {
        DUPositionComponent(notifyField,120,120,100,12,tmpInsets);
        notifyField.setHorizontalAlignment(SwingConstants.LEFT);
        notifyField.setOpaque(true);
        notifyField.setFont(tmpFont);
        notifyField.setBackground(java.awt.SystemColor.window);
        notifyField.setForeground(java.awt.SystemColor.windowText);
        notifyField.setEnabled(true);
        notifyField.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    try
    {
        DUPositionComponent(label_1,100,8,155,10,tmpInsets);
        label_1.setText("What kind of index do you want to create?");
        label_1.setVerticalAlignment(SwingConstants.CENTER);
        label_1.setHorizontalAlignment(SwingConstants.LEFT);
        label_1.setVerticalTextPosition(SwingConstants.CENTER);
        label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
        label_1.setFont(tmpFont);
        label_1.setBackground(java.awt.SystemColor.control);
        label_1.setForeground(java.awt.SystemColor.windowText);
        label_1.setEnabled(true);
        label_1.setVisible(true);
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
        // The prompt sits above notifyField (y 100 against 120) and spans 195 units, so its text
        // wraps at word boundaries.
        DUPositionComponent(Notify_label,100,100,195,19,tmpInsets);
        Notify_label.setLineWrap(true);
        Notify_label.setWrapStyleWord(true);
        Notify_label.setText("How many records should be added before sending notification message? (set it to 0 to turn off)");
        Notify_label.setEditable(false);
        Notify_label.setOpaque(true);
        Notify_label.setFont(tmpFont);
        Notify_label.setBackground(java.awt.SystemColor.control);
        Notify_label.setForeground(java.awt.SystemColor.windowText);
        // Disabled and not editable, the text area acts only as a multi-line label.
        Notify_label.setEnabled(false);
        Notify_label.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    Font font=tmpFont;
    Insets jpanel_1Insets = null;
    try
    {
        // The panel takes 96 by 72 units and frames the radio buttons with a raised etched border.
        DUPositionComponent(jpanel_1,123,24,96,72,tmpInsets);
        tmpEtchedBorder0 = new javax.swing.border.EtchedBorder(EtchedBorder.RAISED,java.awt.Color.black,java.awt.Color.white);
        jpanel_1.setBorder(tmpEtchedBorder0);
        jpanel_1.setOpaque(true);
        jpanel_1.setFont(font);
        jpanel_1.setBackground(java.awt.SystemColor.control);
        jpanel_1.setForeground(java.awt.SystemColor.windowText);
        jpanel_1.setEnabled(true);
        jpanel_1.setVisible(true);
        // Read after the border is set, so the border's insets offset the buttons inside the
        // panel. If this block throws, the value stays null and the buttons are placed with no
        // offset.
        jpanel_1Insets = jpanel_1.getInsets();
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    try
    {
        // All four buttons share x 5 and width 75 and step down the panel at y 5, 20, 36 and 51.
        DUPositionComponent(checkboxIQHG,5,5,75,10,jpanel_1Insets);
        jpanel_1_storeType.add(checkboxIQHG);
        checkboxIQHG.setText("High group");
        checkboxIQHG.setVerticalAlignment(SwingConstants.CENTER);
        checkboxIQHG.setHorizontalAlignment(SwingConstants.LEFT);
        checkboxIQHG.setVerticalTextPosition(SwingConstants.CENTER);
        checkboxIQHG.setHorizontalTextPosition(SwingConstants.RIGHT);
        checkboxIQHG.setBorderPainted(false);
        checkboxIQHG.setMargin(new Insets(2,2,2,2));
        checkboxIQHG.setOpaque(true);
        checkboxIQHG.setFont(font);
        checkboxIQHG.setBackground(java.awt.SystemColor.control);
        checkboxIQHG.setForeground(java.awt.SystemColor.windowText);
        checkboxIQHG.setEnabled(true);
        checkboxIQHG.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    try
    {
        DUPositionComponent(checkboxIQHNG,5,20,75,10,jpanel_1Insets);
        jpanel_1_storeType.add(checkboxIQHNG);
        checkboxIQHNG.setText("High non group");
        checkboxIQHNG.setVerticalAlignment(SwingConstants.CENTER);
        checkboxIQHNG.setHorizontalAlignment(SwingConstants.LEFT);
        checkboxIQHNG.setVerticalTextPosition(SwingConstants.CENTER);
        checkboxIQHNG.setHorizontalTextPosition(SwingConstants.RIGHT);
        checkboxIQHNG.setBorderPainted(false);
        checkboxIQHNG.setMargin(new Insets(2,2,2,2));
        checkboxIQHNG.setOpaque(true);
        checkboxIQHNG.setFont(font);
        checkboxIQHNG.setBackground(java.awt.SystemColor.control);
        checkboxIQHNG.setForeground(java.awt.SystemColor.windowText);
        checkboxIQHNG.setEnabled(true);
        checkboxIQHNG.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    try
    {
        DUPositionComponent(checkboxIQLF,5,36,75,10,jpanel_1Insets);
        jpanel_1_storeType.add(checkboxIQLF);
        checkboxIQLF.setText("Low fast");
        checkboxIQLF.setVerticalAlignment(SwingConstants.CENTER);
        checkboxIQLF.setHorizontalAlignment(SwingConstants.LEFT);
        checkboxIQLF.setVerticalTextPosition(SwingConstants.CENTER);
        checkboxIQLF.setHorizontalTextPosition(SwingConstants.RIGHT);
        checkboxIQLF.setBorderPainted(false);
        checkboxIQLF.setMargin(new Insets(2,2,2,2));
        checkboxIQLF.setOpaque(true);
        checkboxIQLF.setFont(font);
        checkboxIQLF.setBackground(java.awt.SystemColor.control);
        checkboxIQLF.setForeground(java.awt.SystemColor.windowText);
        checkboxIQLF.setEnabled(true);
        checkboxIQLF.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    try
    {
        DUPositionComponent(checkboxIQLD,5,51,75,10,jpanel_1Insets);
        jpanel_1_storeType.add(checkboxIQLD);
        checkboxIQLD.setText("Low disk");
        checkboxIQLD.setVerticalAlignment(SwingConstants.CENTER);
        checkboxIQLD.setHorizontalAlignment(SwingConstants.LEFT);
        checkboxIQLD.setVerticalTextPosition(SwingConstants.CENTER);
        checkboxIQLD.setHorizontalTextPosition(SwingConstants.RIGHT);
        checkboxIQLD.setBorderPainted(false);
        checkboxIQLD.setMargin(new Insets(2,2,2,2));
        checkboxIQLD.setOpaque(true);
        checkboxIQLD.setFont(font);
        checkboxIQLD.setBackground(java.awt.SystemColor.control);
        checkboxIQLD.setForeground(java.awt.SystemColor.windowText);
        checkboxIQLD.setEnabled(true);
        checkboxIQLD.setVisible(true);
    }
    catch(Exception e)
    {
        e.printStackTrace();
    }
    // Each component is registered with the layout of its own container: the page layout for
    // direct children, and the panel layout for the radio buttons.
    resizeLayout.setResizePercent(notifyField,new Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(label_1,new Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(jlabel1,new Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(Notify_label,new Rectangle(0,0,0,0));
    resizeLayout.setResizePercent(jpanel_1,new Rectangle(0,0,0,0));
    jpanel_1_resizeLayout.setResizePercent(checkboxIQHG,new Rectangle(0,0,0,0));
    jpanel_1_resizeLayout.setResizePercent(checkboxIQHNG,new Rectangle(0,0,0,0));
    jpanel_1_resizeLayout.setResizePercent(checkboxIQLF,new Rectangle(0,0,0,0));
    jpanel_1_resizeLayout.setResizePercent(checkboxIQLD,new Rectangle(0,0,0,0));
    return bReturn;
  }
}
