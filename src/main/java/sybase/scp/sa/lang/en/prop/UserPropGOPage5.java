/*
 * Builds a fixed-layout Swing page of subscription controls: three command buttons, a message-type
 * combo box, an address field, three mutually exclusive send-timing radio buttons with two time
 * fields, an empty bordered panel and a read-only wrapped text area. The constructor calls create,
 * which calls createTheForm; that method sets the font first, adds every control, then sizes the
 * page and each control through DUPositionComponent. DUPositionComponent turns dialog units into
 * pixels with DURectangle, which scales by the current font's metrics, so the same unit layout
 * grows or shrinks with the font. No listeners or data loading are set up here. The main-form flag
 * set through setMainForm decides whether destroy ends the whole process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * This class implements the Subscription panel for 
 * the User Properties GO.
 * 
 */
public class UserPropGOPage5 extends GOJPage {
	// Used to store the status of run mode. True - main form; False -
	// otherwise.
	protected boolean __mainForm;

	// Button group to ensure only one button is selected at a time
	protected ButtonGroup btnGroup = new ButtonGroup();

	/**
	 * The three command buttons form a column at x 199 dialog units. Each one's action command
	 * equals its label text.
	 */
	public transient JButton cb_SubscribeTo = new JButton();

  public transient JButton cb_Unsubscribe = new JButton();

  public transient JButton cb_Advanced = new JButton();

  /**
   * The combo box is added and styled in createTheForm but gets no items in this class.
   */
  public transient JComboBox choice_MessageType = new JComboBox();

  public transient JTextField textf_Address = new JTextField();

  public transient JLabel label_3 = new JLabel();

  public transient JLabel label_2 = new JLabel();

  /**
   * The three radio buttons join btnGroup in createTheForm, so selecting one clears the others;
   * none is selected at start.
   */
  public transient JRadioButton checkbox_SendThenClose = new JRadioButton();

  public transient JRadioButton checkbox_SendEvery = new JRadioButton();

  public transient JRadioButton checkbox_SendDailyAt = new JRadioButton();

  /**
   * Both time fields sit directly right of their radio buttons (x 153 = 69 + 84). They start
   * disabled with the preset texts "00:00" and "12:00".
   */
  public transient JTextField textf_SendEvery = new JTextField();

  public transient JTextField textf_SendDailyAt = new JTextField();

  /**
   * The panel gets a BorderLayout with zero gaps but no children here, so it shows only as an
   * empty window-coloured area under the text area.
   */
  public transient javax.swing.JPanel panel = new javax.swing.JPanel();

  /**
   * This text area is set up non-editable and disabled, so it acts as a wrapped, multi-line
   * caption; no text is set in this class.
   */
  public transient javax.swing.JTextArea mLabel_SubscrptionsLabel = new javax.swing.JTextArea();

  /**
   * Converts a rectangle in dialog units to pixels: one horizontal unit is a quarter of the
   * average character width, one vertical unit a quarter of half the font height. For example,
   * with a string width of 338 and a height of 15, (199, 21, 78, 14) becomes (299, 39, 117, 26).
   */
  public java.awt.Rectangle DURectangle(int nDUx, int nDUy, int nDUWidth,
      int nDUHeight) {
    int nWidth;
    int nHeight;
    double pixelsPerDUx;
    double pixelsPerDUy;
    java.awt.FontMetrics currentFontMetrics;
    String fontTestString;

    // calculate the pixels per DU based on the font selected
    fontTestString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    // Reads the page's current font, so setFont must run before any positioning call or the layout
    // scales to a different font.
    currentFontMetrics = getFontMetrics(getFont());

    if (currentFontMetrics != null) {
      // The division is between ints, so the average width is truncated before it becomes a
      // double: 338 / 52 gives 6, not 6.5.
      pixelsPerDUx = currentFontMetrics.stringWidth(fontTestString)
          / fontTestString.length();
    } else {
      // Without metrics both scales are 0, so every rectangle comes back as zero size at the
      // origin.
      pixelsPerDUx = 0;
    }

    if (currentFontMetrics != null) {
      // Height is divided as a double, so a 15-pixel font gives 7.5 pixels per vertical unit with
      // no truncation.
      pixelsPerDUy = (double) currentFontMetrics.getHeight() / 2.0;
    } else {
      pixelsPerDUy = 0;
    }

    // calculate the pixels using the DU and return a rectangle
    // with the result...
    return new java.awt.Rectangle((int) Math.round(pixelsPerDUx * nDUx / 4.0),
        (int) Math.round(pixelsPerDUy * nDUy / 4.0), (int) Math
            .round(pixelsPerDUx * nDUWidth / 4.0), (int) Math
            .round(pixelsPerDUy * nDUHeight / 4.0));
  }

  /**
   * Sizes and places a component from dialog units. The inset offset is applied only to child
   * controls, so the page itself keeps its origin while children are shifted inside its border.
   */
  public void DUPositionComponent(java.awt.Component component, int nDUx,
      int nDUy, int nDUWidth, int nDUHeight, java.awt.Insets insets) {
    java.awt.Rectangle rect;

    rect = DURectangle(nDUx, nDUy, nDUWidth, nDUHeight);
    // If insets is null, children are placed with no border offset at all.
    if (component != this && insets != null) {
      rect.x += insets.left;
      rect.y += insets.top;
    }

    component.setBounds(rect);
  }

  /**
   * The flag starts false and is read only by destroy.
   */
  public void setMainForm(boolean b) {
    __mainForm = b;
  }

  public boolean isMainForm() {
    return __mainForm;
  }

  /**
   * Returns whatever createTheForm returns; an exception from it passes through to the caller,
   * which here is the constructor.
   */
  public boolean create() throws java.lang.Exception {

    boolean creationOK = true;

    // The non-short-circuit & means createTheForm is called even if creationOK were already false.
    creationOK = creationOK & createTheForm();

    return creationOK;
  }

  /**
   * Releases the page: a Window is disposed, anything else has its native peer removed. For a main
   * form the method never returns, because the JVM exits first.
   */
  public synchronized boolean destroy() {
    if ((Object) this instanceof java.awt.Window)
      ((java.awt.Window) (Object) this).dispose();
    else
      removeNotify();

    // Exit status 0 ends the process for every window, not only this page.
    if (isMainForm()) {
      System.gc();
      System.runFinalization();
      System.exit(0);
    }

    return true;
  }

  /**
   * Build failures are printed to standard error and swallowed, so the page can be left partly
   * built without the caller knowing.
   */
  public UserPropGOPage5() {
    super();
    try {
      create();
    } catch (Exception e) {
      System.err.println(e.toString() + " " + e.getMessage());
    }
  }

  /**
   * Overrides only to forward; every event goes unchanged to the superclass handling.
   */
  public void processEvent(AWTEvent aevent) {
    super.processEvent(aevent);

  }

  /**
   * Each control is configured in its own try block, so one failing control prints a stack trace
   * and the rest are still set up. creationOK never changes, so the result is true unless an
   * exception escapes outside those blocks.
   */
  private boolean createTheForm() throws java.lang.Exception {
    // The font is fixed at Dialog 12 plain before any positioning, which sets the scale for all
    // dialog-unit conversions below.
    Font currentFont = new java.awt.Font("Dialog", Font.PLAIN, 12);
    setFont(currentFont);

    boolean creationOK = true;
    // The insets are read and copied once, before any child is placed, and the same offset is used
    // for every control.
    java.awt.Insets insets = (java.awt.Insets) getInsets().clone();

    setBackground(java.awt.SystemColor.control);
    setForeground(java.awt.SystemColor.controlText);
    // A null layout stops any layout manager from overriding the setBounds calls made by
    // DUPositionComponent.
    setLayout(null);

    add(cb_SubscribeTo);
    add(cb_Unsubscribe);
    add(cb_Advanced);

    add(choice_MessageType);
    add(textf_Address);
    add(label_3);
    add(label_2);

    add(checkbox_SendThenClose);

    add(checkbox_SendEvery);

    add(checkbox_SendDailyAt);

    add(textf_SendEvery);

    add(textf_SendDailyAt);

    // The gaps are set on the layout object after setLayout; because the panel holds that same
    // instance, they still take effect.
    java.awt.BorderLayout border_layout = new java.awt.BorderLayout();
    panel.setLayout(border_layout);
    border_layout.setHgap(0);
    border_layout.setVgap(0);
    add(panel);

    add(mLabel_SubscrptionsLabel);

    // Sizes the page to 287 × 189 dialog units; passing this skips the inset offset.
    DUPositionComponent(this, 0, 0, 287, 189, insets);
    // Process all controls

    try {
      // The button rows are 18 units apart (21, 39, 57), each 14 units high, leaving a 4-unit gap.
      DUPositionComponent(this.cb_SubscribeTo, 199, 21, 78, 14, insets);
      this.cb_SubscribeTo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      cb_SubscribeTo.setText("Subscribe To...");
      cb_SubscribeTo.setVerticalAlignment(JButton.CENTER);
      cb_SubscribeTo.setHorizontalAlignment(JButton.CENTER);
      cb_SubscribeTo.setVerticalTextPosition(JButton.CENTER);
      cb_SubscribeTo.setHorizontalTextPosition(JButton.RIGHT);
      cb_SubscribeTo.setActionCommand("Subscribe To...");
      cb_SubscribeTo.setMargin(new Insets(2, 14, 2, 14));
      cb_SubscribeTo.setAutoscrolls(false);
      cb_SubscribeTo.setOpaque(true);
      cb_SubscribeTo.setDoubleBuffered(false);
      cb_SubscribeTo.setFont(currentFont);
      cb_SubscribeTo.setBackground(java.awt.SystemColor.control);
      cb_SubscribeTo.setForeground(java.awt.SystemColor.controlText);
      cb_SubscribeTo.setEnabled(true);
      cb_SubscribeTo.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      DUPositionComponent(this.cb_Unsubscribe, 199, 39, 78, 14, insets);
      this.cb_Unsubscribe.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      cb_Unsubscribe.setText("Unsubscribe");
      cb_Unsubscribe.setVerticalAlignment(JButton.CENTER);
      cb_Unsubscribe.setHorizontalAlignment(JButton.CENTER);
      cb_Unsubscribe.setVerticalTextPosition(JButton.CENTER);
      cb_Unsubscribe.setHorizontalTextPosition(JButton.RIGHT);
      cb_Unsubscribe.setActionCommand("Unsubscribe");
      cb_Unsubscribe.setMargin(new Insets(2, 14, 2, 14));
      cb_Unsubscribe.setAutoscrolls(false);
      cb_Unsubscribe.setOpaque(true);
      cb_Unsubscribe.setDoubleBuffered(false);
      cb_Unsubscribe.setFont(currentFont);
      cb_Unsubscribe.setBackground(java.awt.SystemColor.control);
      cb_Unsubscribe.setForeground(java.awt.SystemColor.controlText);
      cb_Unsubscribe.setEnabled(true);
      cb_Unsubscribe.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {

      DUPositionComponent(this.cb_Advanced, 199, 57, 78, 14, insets);
      this.cb_Advanced.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      cb_Advanced.setText("Advanced...");
      cb_Advanced.setVerticalAlignment(JButton.CENTER);
      cb_Advanced.setHorizontalAlignment(JButton.CENTER);
      cb_Advanced.setVerticalTextPosition(JButton.CENTER);
      cb_Advanced.setHorizontalTextPosition(JButton.RIGHT);
      cb_Advanced.setActionCommand("Advanced...");
      cb_Advanced.setMargin(new Insets(2, 14, 2, 14));
      cb_Advanced.setAutoscrolls(false);
      cb_Advanced.setOpaque(true);
      cb_Advanced.setDoubleBuffered(false);
      cb_Advanced.setFont(currentFont);
      cb_Advanced.setBackground(java.awt.SystemColor.control);
      cb_Advanced.setForeground(java.awt.SystemColor.controlText);
      cb_Advanced.setEnabled(true);
      cb_Advanced.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      // The combo box and address field share x 69 and width 162 and are 18 units apart (96, 114).
      // Turning off request-focus keeps a mouse click from moving keyboard focus to it.
      DUPositionComponent(this.choice_MessageType, 69, 96, 162, 14, insets);
      choice_MessageType.setRequestFocusEnabled(false);
      choice_MessageType.setAutoscrolls(false);
      choice_MessageType.setOpaque(true);
      choice_MessageType.setDoubleBuffered(false);
      choice_MessageType.setFont(currentFont);
      choice_MessageType.setBackground(java.awt.SystemColor.window);
      choice_MessageType.setForeground(java.awt.SystemColor.windowText);
      choice_MessageType.setEnabled(true);
      choice_MessageType.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      DUPositionComponent(this.textf_Address, 69, 114, 162, 14, insets);
      textf_Address.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      textf_Address.setOpaque(true);
      textf_Address.setDoubleBuffered(false);
      textf_Address.setFont(currentFont);
      textf_Address.setBackground(java.awt.SystemColor.window);
      textf_Address.setForeground(java.awt.SystemColor.windowText);
      textf_Address.setEnabled(true);
      textf_Address.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      // Each label sits 2 units below its field's top and is 8 units high, which roughly centres
      // it on the 14-unit field: the label's middle is 120 against the field's 121.
      DUPositionComponent(this.label_3, 8, 116, 51, 8, insets);
      label_3.setText("Address:");
      label_3.setVerticalAlignment(JLabel.CENTER);
      label_3.setHorizontalAlignment(JLabel.LEFT);
      label_3.setVerticalTextPosition(SwingConstants.CENTER);
      label_3.setHorizontalTextPosition(SwingConstants.RIGHT);
      label_3.setAutoscrolls(false);
      label_3.setDoubleBuffered(false);
      label_3.setFont(currentFont);
      label_3.setBackground(java.awt.SystemColor.control);
      label_3.setForeground(java.awt.SystemColor.windowText);
      label_3.setEnabled(true);
      label_3.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      DUPositionComponent(this.label_2, 8, 98, 59, 8, insets);
      this.label_2.setText("Message type:");
      this.label_2.setVerticalAlignment(JLabel.CENTER);
      this.label_2.setHorizontalAlignment(JLabel.LEFT);
      this.label_2.setVerticalTextPosition(SwingConstants.CENTER);
      this.label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
      this.label_2.setAutoscrolls(false);
      this.label_2.setDoubleBuffered(false);
      this.label_2.setFont(currentFont);
      this.label_2.setBackground(java.awt.SystemColor.control);
      this.label_2.setForeground(java.awt.SystemColor.windowText);
      this.label_2.setEnabled(true);
      this.label_2.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      // The radio buttons are 15 units apart (132, 147, 162), each 84 wide. Their borders are not
      // painted, so only the indicator and text show.
      DUPositionComponent(this.checkbox_SendThenClose, 69, 132, 84, 10, insets);
      btnGroup.add(checkbox_SendThenClose);
      this.checkbox_SendThenClose.setText("Send then close");
      this.checkbox_SendThenClose.setVerticalAlignment(JRadioButton.CENTER);
      this.checkbox_SendThenClose.setHorizontalAlignment(JRadioButton.LEFT);
      this.checkbox_SendThenClose.setVerticalTextPosition(SwingConstants.CENTER);
      this.checkbox_SendThenClose.setHorizontalTextPosition(SwingConstants.RIGHT);
      this.checkbox_SendThenClose.setActionCommand("Send then close");
      this.checkbox_SendThenClose.setBorderPainted(false);
      this.checkbox_SendThenClose.setMargin(new Insets(2, 2, 2, 2));
      this.checkbox_SendThenClose.setAutoscrolls(false);
      this.checkbox_SendThenClose.setOpaque(true);
      this.checkbox_SendThenClose.setDoubleBuffered(false);
      this.checkbox_SendThenClose.setFont(currentFont);
      this.checkbox_SendThenClose.setBackground(java.awt.SystemColor.control);
      this.checkbox_SendThenClose.setForeground(java.awt.SystemColor.windowText);
      this.checkbox_SendThenClose.setEnabled(true);
      this.checkbox_SendThenClose.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      DUPositionComponent(this.checkbox_SendEvery, 69, 147, 84, 10, insets);
      btnGroup.add(checkbox_SendEvery);
      this.checkbox_SendEvery.setText("Send every");
      this.checkbox_SendEvery.setVerticalAlignment(JRadioButton.CENTER);
      this.checkbox_SendEvery.setHorizontalAlignment(JRadioButton.LEFT);
      this.checkbox_SendEvery.setVerticalTextPosition(SwingConstants.CENTER);
      this.checkbox_SendEvery.setHorizontalTextPosition(SwingConstants.RIGHT);
      this.checkbox_SendEvery.setActionCommand("Send every");
      this.checkbox_SendEvery.setBorderPainted(false);
      this.checkbox_SendEvery.setMargin(new Insets(2, 2, 2, 2));
      this.checkbox_SendEvery.setAutoscrolls(false);
      this.checkbox_SendEvery.setOpaque(true);
      this.checkbox_SendEvery.setDoubleBuffered(false);
      this.checkbox_SendEvery.setFont(currentFont);
      this.checkbox_SendEvery.setBackground(java.awt.SystemColor.control);
      this.checkbox_SendEvery.setForeground(java.awt.SystemColor.windowText);
      this.checkbox_SendEvery.setEnabled(true);
      this.checkbox_SendEvery.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      DUPositionComponent(this.checkbox_SendDailyAt, 69, 162, 84, 10, insets);
      btnGroup.add(checkbox_SendDailyAt);
      this.checkbox_SendDailyAt.setText("Send daily at");
      this.checkbox_SendDailyAt.setVerticalAlignment(JRadioButton.CENTER);
      this.checkbox_SendDailyAt.setHorizontalAlignment(JRadioButton.LEFT);
      this.checkbox_SendDailyAt.setVerticalTextPosition(SwingConstants.CENTER);
      this.checkbox_SendDailyAt.setHorizontalTextPosition(SwingConstants.RIGHT);
      this.checkbox_SendDailyAt.setActionCommand("Send daily at");
      this.checkbox_SendDailyAt.setBorderPainted(false);
      this.checkbox_SendDailyAt.setMargin(new Insets(2, 2, 2, 2));
      this.checkbox_SendDailyAt.setAutoscrolls(false);
      this.checkbox_SendDailyAt.setOpaque(true);
      this.checkbox_SendDailyAt.setDoubleBuffered(false);
      this.checkbox_SendDailyAt.setFont(currentFont);
      this.checkbox_SendDailyAt.setBackground(java.awt.SystemColor.control);
      this.checkbox_SendDailyAt.setForeground(java.awt.SystemColor.windowText);
      this.checkbox_SendDailyAt.setEnabled(true);
      this.checkbox_SendDailyAt.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      // The field is 12 units tall against the radio's 10 and starts one unit higher, at 146, so
      // the two rows line up.
      DUPositionComponent(this.textf_SendEvery, 153, 146, 33, 12, insets);
      textf_SendEvery
          .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      textf_SendEvery.setText("00:00");
      textf_SendEvery.setOpaque(true);
      textf_SendEvery.setDoubleBuffered(false);
      textf_SendEvery.setFont(currentFont);
      textf_SendEvery.setBackground(java.awt.SystemColor.window);
      textf_SendEvery.setForeground(java.awt.SystemColor.windowText);
      textf_SendEvery.setEnabled(false);
      textf_SendEvery.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      // Starts disabled like the other time field; nothing in this class enables either one.
      DUPositionComponent(this.textf_SendDailyAt, 153, 162, 33, 12, insets);
      textf_SendDailyAt
          .setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
      textf_SendDailyAt.setText("12:00");
      textf_SendDailyAt.setOpaque(true);
      textf_SendDailyAt.setDoubleBuffered(false);
      textf_SendDailyAt.setFont(currentFont);
      textf_SendDailyAt.setBackground(java.awt.SystemColor.window);
      textf_SendDailyAt.setForeground(java.awt.SystemColor.windowText);
      textf_SendDailyAt.setEnabled(false);
      textf_SendDailyAt.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    Font tmpFont = currentFont;

    try {
      // The panel spans the same 186-unit width as the text area above it and fills rows 21 to 91,
      // beside the button column.
      DUPositionComponent(this.panel, 6, 21, 186, 70, insets);
      this.panel.setOpaque(true);
      this.panel.setFont(tmpFont);
      this.panel.setBackground(java.awt.SystemColor.window);
      this.panel.setForeground(java.awt.SystemColor.windowText);
      this.panel.setEnabled(true);
      this.panel.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }

    try {
      // The area covers units 3 to 21 at the top. With word wrap on, longer text breaks between
      // words across its 18-unit height.
      DUPositionComponent(this.mLabel_SubscrptionsLabel, 6, 3, 186, 18, insets);
      this.mLabel_SubscrptionsLabel.setLineWrap(true);
      this.mLabel_SubscrptionsLabel.setWrapStyleWord(true);
      this.mLabel_SubscrptionsLabel.setEditable(false);
      this.mLabel_SubscrptionsLabel.setOpaque(true);
      this.mLabel_SubscrptionsLabel.setFont(currentFont);
      this.mLabel_SubscrptionsLabel.setBackground(java.awt.SystemColor.control);
      this.mLabel_SubscrptionsLabel
          .setForeground(java.awt.SystemColor.windowText);
      this.mLabel_SubscrptionsLabel.setEnabled(false);
      this.mLabel_SubscrptionsLabel.setVisible(true);
    } catch (java.lang.Exception delphiException) {
      delphiException.printStackTrace();
    }
    // Always true at this point, because every control's failure was caught above.
    return creationOK;
  }
 

}
