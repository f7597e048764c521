/*
 * Builds a fixed-layout Swing page for choosing whether a database has a consolidated database.
 * The page offers a user and message-type choice, an address, one of three send options, and OK
 * and Cancel buttons. The constructor calls create, which calls createTheForm to set the font, add
 * every component and place each one in font-relative units through DUPositionComponent and
 * DURectangle. Those units depend on the page's current font, so the font must be set before
 * anything is positioned. destroy tears the page down and, when setMainForm(true) was called
 * earlier, also ends the whole JVM.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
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
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class DatabaseSetConsolidatedDialogGOPage extends GOJPage
{
    /**
     * Set only through setMainForm and read by destroy; it defaults to false, so destroy leaves
     * the process running unless the flag was turned on.
     */
    protected boolean           __mainForm;

    /**
     * Makes the "No consolidated" and "Consolidated" radio buttons mutually exclusive; the shown
     * code never selects either one, so both start unselected.
     */
    protected ButtonGroup  group = new ButtonGroup();
    /**
     * A separate group for the three send-schedule buttons, so a choice there does not clear the
     * consolidated choice.
     */
    protected ButtonGroup  btnGroup = new ButtonGroup();


    public void setMainForm(boolean v)
	{
	    // Only stores the flag; nothing else reacts to it until destroy runs.
	    __mainForm = v;
	}


    public boolean isMainForm()
	{
	    return __mainForm;
	}


    public boolean create() throws Exception
	{
	    // Starts true and is ANDed with the form build, so the result is false only if
	    // createTheForm returns false.
	    boolean b_OK = true;
	    b_OK = b_OK & createTheForm();
	    EventData eventData = new EventData(this);

	    // createTheForm can only return true, so create returns true unless it throws; the
	    // constructor catches that exception.
	    return b_OK;
	}


     //DatabaseSetConsolidatedDialog
    public transient JRadioButton checkbox_NoConsolidated  = new JRadioButton();
    /**
     * Every control is created with the page, so each can be configured before createTheForm adds
     * it; transient keeps these components out of serialized state.
     */
    public transient JRadioButton checkbox_Consolidated  = new JRadioButton();
    public transient JRadioButton checkbox_SendThenClose  = new JRadioButton();
    public transient JRadioButton checkbox_SendEvery  = new JRadioButton();
    public transient JRadioButton checkbox_SendDailyAt  = new JRadioButton();
    public transient JButton cb_OK  = new JButton();
    public transient JButton cb_Cancel  = new JButton();
    public transient JLabel label_UserNameLabel  = new JLabel();
    public transient JLabel label_MessageTypeLabel  = new JLabel();
    public transient JLabel label_AddressLabel  = new JLabel();
    public transient JTextField textf_Address  = new JTextField();
    public transient JTextField textf_SendEvery  = new JTextField();
    public transient JTextField textf_SendDailyAt  = new JTextField();
    public transient JComboBox choice_Users  = new JComboBox();
    public transient JComboBox choice_MessageTypes  = new JComboBox();

    /**
     * Converts a layout given in font-relative units into pixels: one horizontal unit is a quarter
     * of the average character width, and one vertical unit is an eighth of the font height.
     */
    public Rectangle DURectangle(int i_LeftPattern, int i_TopPattern, int i_WidthPattern, int i_HeightPattern)
	{
	    String str_Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	    // Measures the page's own font, so the result changes if setFont is called with a
	    // different font and components are positioned again.
	    FontMetrics fm = this.getFontMetrics(this.getFont() );

	    // Both operands are ints, so the average width is a whole number before it becomes a
	    // double. With a null metrics object both factors are 0 and every rectangle is empty at
	    // the origin.
	    double Multi = fm != null ? fm.stringWidth(str_Alphabet)/str_Alphabet.length() : 0 ;
	    double dH = fm != null ? fm.getHeight()/2.0 : 0;

	    // Example with an average width of 7 and a height of 16 (dH 8): the input 12,9,123,10
	    // gives x round(21.0)=21, y round(18.0)=18, width round(215.25)=215 and height
	    // round(20.0)=20.
	    return new Rectangle( (int)Math.round(Multi*i_LeftPattern/4.0), (int)Math.round(dH*i_TopPattern/4.0),
				  (int)Math.round(Multi*i_WidthPattern/4.0), (int)Math.round(dH*i_HeightPattern/4.0) );
	}


    public void DUPositionComponent(Component comp, int i_LeftPattern,
				    int i_TopPattern,
				    int i_WidthPattern, int i_HeightPattern, Insets i)
	{
	    // The size is computed the same way for the page and for its children; only the offset
	    // below differs.
	    Rectangle rect = DURectangle(i_LeftPattern, i_TopPattern, i_WidthPattern, i_HeightPattern);

	    // The page sizes itself with no inset offset, while each child is shifted by the left and
	    // top insets so its unit coordinates are measured from inside the page border. A null
	    // insets value leaves the child unshifted.
	    if(comp != this)
	      if(i != null) {
		rect.x += i.left; rect.y += i.top; } // compensating for GOJPage Insets
	    comp.setBounds(rect);
	}

    /**
     * Hands every event to the superclass unchanged; no event handling is added here.
     */
    public void processEvent(AWTEvent e) {
        super.processEvent(e);
    }

    /**
     * Synchronized, so two threads cannot run the teardown at the same time on one page.
     */
    public synchronized boolean destroy() {
        boolean b_OK = true;

	// Casting through Object lets the Window check compile whatever GOJPage extends. A window is
	// disposed, and any other component only releases its native peer.
	if ((Object)this instanceof Window)
	    ((Window)(Object)this).dispose();
	else
	    this.removeNotify();

	// For the main form the JVM is ended with status 0 after a collection and finalization pass,
	// so in that case the return below is never reached.
	if (isMainForm()) {
	    System.gc();
	    System.runFinalization();
	  
	    System.exit(0) ;
	} 

        return b_OK;
    }

	public DatabaseSetConsolidatedDialogGOPage(){
		// Builds the whole form at construction time, so callers receive a page that is already
		// populated. A failure is printed to standard error, and the constructor still completes
		// with whatever part was built.
		super();
        try {
            this.create();
		} catch (Exception e) {
			System.err.println(e.toString()+" "+e.getMessage());
		}
	}

    private boolean createTheForm() throws Exception{
        boolean b_OK = true;

        // Style 0 is Font.PLAIN. The font is set on the page first because DURectangle measures
        // this.getFont(); the component fonts set later do not affect the layout math.
        Font fo = new Font("Dialog", 0, 12);
        this.setFont(fo);
        // A copy of the insets is taken once, before any positioning, and the same values are
        // applied to every child.
        Insets i = (Insets)this.getInsets().clone();

        this.setBackground(SystemColor.control);

   this.setForeground(SystemColor.controlText);

   // With no layout manager, the bounds given by DUPositionComponent are final; a layout manager
   // would recompute them and ignore those bounds.
   this.setLayout(null);

    // Components are added before they are positioned; the order of the add calls also sets their
    // order among the page's children.
    this.add(checkbox_NoConsolidated);
    this.add(checkbox_Consolidated);
    this.add(checkbox_SendThenClose);
    this.add(checkbox_SendEvery);
    this.add(checkbox_SendDailyAt);
    this.add(cb_OK);
    this.add(cb_Cancel);
    this.add(label_UserNameLabel);
    this.add(label_MessageTypeLabel);
    this.add(label_AddressLabel);
    this.add(textf_Address);
    this.add(textf_SendEvery);
    this.add(textf_SendDailyAt);
    this.add(choice_Users);
    this.add(choice_MessageTypes);


   // Sizes the page to 240 by 190 units; with the example metrics above this is 420 by 380 pixels.
   DUPositionComponent(this,0,0,240,190,i);

        // Each control is set up in its own try block, so an exception while configuring one is
        // printed and the remaining controls are still configured.
        try {
		DUPositionComponent(checkbox_NoConsolidated,12,9,123,10,i);
            this.group.add(checkbox_NoConsolidated);

            checkbox_NoConsolidated.setText("No consolidated database");
            // In SwingConstants, 0 is CENTER, 2 is LEFT and 4 is RIGHT. The button is left-aligned
            // and vertically centred, with its text to the right of the radio indicator; the other
            // radio buttons repeat this pattern.
            checkbox_NoConsolidated.setVerticalAlignment(0);
            checkbox_NoConsolidated.setHorizontalAlignment(2);
            checkbox_NoConsolidated.setVerticalTextPosition(0);
            checkbox_NoConsolidated.setHorizontalTextPosition(4);
            // The action command equals the visible text, so a listener can tell which option
            // fired by comparing against these strings.
            checkbox_NoConsolidated.setActionCommand("No consolidated database");
            checkbox_NoConsolidated.setBorderPainted(false);
            checkbox_NoConsolidated.setMargin(new Insets(2,2,2,2));
            checkbox_NoConsolidated.setAutoscrolls(false);
            checkbox_NoConsolidated.setOpaque(true);
            checkbox_NoConsolidated.setDoubleBuffered(false);
            checkbox_NoConsolidated.setFont(fo);
            checkbox_NoConsolidated.setBackground(SystemColor.control);
            checkbox_NoConsolidated.setForeground(SystemColor.windowText);
            checkbox_NoConsolidated.setEnabled(true);
            checkbox_NoConsolidated.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		DUPositionComponent(checkbox_Consolidated,12,30,123,10,i);
            this.group.add(checkbox_Consolidated);

            checkbox_Consolidated.setText("Consolidated database");
            checkbox_Consolidated.setVerticalAlignment(0);
            checkbox_Consolidated.setHorizontalAlignment(2);
            checkbox_Consolidated.setVerticalTextPosition(0);
            checkbox_Consolidated.setHorizontalTextPosition(4);
            checkbox_Consolidated.setActionCommand("Consolidated database");
            checkbox_Consolidated.setBorderPainted(false);
            checkbox_Consolidated.setMargin(new Insets(2,2,2,2));
            checkbox_Consolidated.setAutoscrolls(false);
            checkbox_Consolidated.setOpaque(true);
            checkbox_Consolidated.setDoubleBuffered(false);
            checkbox_Consolidated.setFont(fo);
            checkbox_Consolidated.setBackground(SystemColor.control);
            checkbox_Consolidated.setForeground(SystemColor.windowText);
            checkbox_Consolidated.setEnabled(true);
            checkbox_Consolidated.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		// The three send options sit in the right-hand column at the same left offset as the text
		// field and combo boxes, on rows 16 units apart.
		DUPositionComponent(checkbox_SendThenClose,90,111,84,10,i);
            this.btnGroup.add(checkbox_SendThenClose);

            checkbox_SendThenClose.setText("Send then close");
            checkbox_SendThenClose.setVerticalAlignment(0);
            checkbox_SendThenClose.setHorizontalAlignment(2);
            checkbox_SendThenClose.setVerticalTextPosition(0);
            checkbox_SendThenClose.setHorizontalTextPosition(4);
            checkbox_SendThenClose.setActionCommand("Send then close");
            checkbox_SendThenClose.setBorderPainted(false);
            checkbox_SendThenClose.setMargin(new Insets(2,2,2,2));
            checkbox_SendThenClose.setAutoscrolls(false);
            checkbox_SendThenClose.setOpaque(true);
            checkbox_SendThenClose.setDoubleBuffered(false);
            checkbox_SendThenClose.setFont(fo);
            checkbox_SendThenClose.setBackground(SystemColor.control);
            checkbox_SendThenClose.setForeground(SystemColor.windowText);
            checkbox_SendThenClose.setEnabled(true);
            checkbox_SendThenClose.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		DUPositionComponent(checkbox_SendEvery,90,127,66,10,i);
            this.btnGroup.add(checkbox_SendEvery);

            checkbox_SendEvery.setText("Send every");
            checkbox_SendEvery.setVerticalAlignment(0);
            checkbox_SendEvery.setHorizontalAlignment(2);
            checkbox_SendEvery.setVerticalTextPosition(0);
            checkbox_SendEvery.setHorizontalTextPosition(4);
            checkbox_SendEvery.setActionCommand("Send every");
            checkbox_SendEvery.setBorderPainted(false);
            checkbox_SendEvery.setMargin(new Insets(2,2,2,2));
            checkbox_SendEvery.setAutoscrolls(false);
            checkbox_SendEvery.setOpaque(true);
            checkbox_SendEvery.setDoubleBuffered(false);
            checkbox_SendEvery.setFont(fo);
            checkbox_SendEvery.setBackground(SystemColor.control);
            checkbox_SendEvery.setForeground(SystemColor.windowText);
            checkbox_SendEvery.setEnabled(true);
            checkbox_SendEvery.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		DUPositionComponent(checkbox_SendDailyAt,90,143,70,10,i);
            this.btnGroup.add(checkbox_SendDailyAt);
            checkbox_SendDailyAt.setText("Send daily at");
            checkbox_SendDailyAt.setVerticalAlignment(0);
            checkbox_SendDailyAt.setHorizontalAlignment(2);
            checkbox_SendDailyAt.setVerticalTextPosition(0);
            checkbox_SendDailyAt.setHorizontalTextPosition(4);
            checkbox_SendDailyAt.setActionCommand("Send daily at");
            checkbox_SendDailyAt.setBorderPainted(false);
            checkbox_SendDailyAt.setMargin(new Insets(2,2,2,2));
            checkbox_SendDailyAt.setAutoscrolls(false);
            checkbox_SendDailyAt.setOpaque(true);
            checkbox_SendDailyAt.setDoubleBuffered(false);
            checkbox_SendDailyAt.setFont(fo);
            checkbox_SendDailyAt.setBackground(SystemColor.control);
            checkbox_SendDailyAt.setForeground(SystemColor.windowText);
            checkbox_SendDailyAt.setEnabled(true);
            checkbox_SendDailyAt.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		// OK and Cancel share the row at 169 units and are 54 units wide; they are 57 units apart,
		// leaving a 3-unit gap between them.
		DUPositionComponent(cb_OK,116,169,54,14,i);
            cb_OK.setHorizontalAlignment(0);
            cb_OK.setText("OK");
            cb_OK.setVerticalAlignment(0);
            cb_OK.setHorizontalAlignment(0);
            cb_OK.setVerticalTextPosition(0);
            cb_OK.setHorizontalTextPosition(4);
            cb_OK.setActionCommand("OK");
            // The wider left and right margins (14 each) pad the button text horizontally, unlike
            // the uniform 2 used on the radio buttons.
            cb_OK.setMargin(new Insets(2,14,2,14));
            cb_OK.setAutoscrolls(false);
            cb_OK.setOpaque(true);
            cb_OK.setDoubleBuffered(false);
            cb_OK.setFont(fo);
            cb_OK.setBackground(SystemColor.control);
            cb_OK.setForeground(SystemColor.controlText);
            cb_OK.setEnabled(true);
            cb_OK.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		DUPositionComponent(cb_Cancel,173,169,54,14,i);
            cb_Cancel.setHorizontalAlignment(0);
            cb_Cancel.setText("Cancel");
            cb_Cancel.setVerticalAlignment(0);
            cb_Cancel.setHorizontalAlignment(0);
            cb_Cancel.setVerticalTextPosition(0);
            cb_Cancel.setHorizontalTextPosition(4);
            cb_Cancel.setActionCommand("Cancel");
            cb_Cancel.setMargin(new Insets(2,14,2,14));
            cb_Cancel.setAutoscrolls(false);
            cb_Cancel.setOpaque(true);
            cb_Cancel.setDoubleBuffered(false);
            cb_Cancel.setFont(fo);
            cb_Cancel.setBackground(SystemColor.control);
            cb_Cancel.setForeground(SystemColor.controlText);
            cb_Cancel.setEnabled(true);
            cb_Cancel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		// The three labels line up in the left column, and each one sits one unit below the top of
		// the input it labels on the right.
		DUPositionComponent(label_UserNameLabel,25,50,51,10,i);
            label_UserNameLabel.setText("User name:");
            label_UserNameLabel.setVerticalAlignment(0);
            label_UserNameLabel.setHorizontalAlignment(2);
            label_UserNameLabel.setVerticalTextPosition(0);
            label_UserNameLabel.setHorizontalTextPosition(4);
            label_UserNameLabel.setAutoscrolls(false);
            label_UserNameLabel.setDoubleBuffered(false);
            label_UserNameLabel.setFont(fo);
            label_UserNameLabel.setBackground(SystemColor.control);
            label_UserNameLabel.setForeground(SystemColor.windowText);
            label_UserNameLabel.setEnabled(true);
            label_UserNameLabel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		DUPositionComponent(label_MessageTypeLabel,24,70,54,10,i);
            label_MessageTypeLabel.setText("Message type:");
            label_MessageTypeLabel.setVerticalAlignment(0);
            label_MessageTypeLabel.setHorizontalAlignment(2);
            label_MessageTypeLabel.setVerticalTextPosition(0);
            label_MessageTypeLabel.setHorizontalTextPosition(4);
            label_MessageTypeLabel.setAutoscrolls(false);
            label_MessageTypeLabel.setDoubleBuffered(false);
            label_MessageTypeLabel.setFont(fo);
            label_MessageTypeLabel.setBackground(SystemColor.control);
            label_MessageTypeLabel.setForeground(SystemColor.windowText);
            label_MessageTypeLabel.setEnabled(true);
            label_MessageTypeLabel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		DUPositionComponent(label_AddressLabel,25,90,51,10,i);
            label_AddressLabel.setText("Address:");
            label_AddressLabel.setVerticalAlignment(0);
            label_AddressLabel.setHorizontalAlignment(2);
            label_AddressLabel.setVerticalTextPosition(0);
            label_AddressLabel.setHorizontalTextPosition(4);
            label_AddressLabel.setAutoscrolls(false);
            label_AddressLabel.setDoubleBuffered(false);
            label_AddressLabel.setFont(fo);
            label_AddressLabel.setBackground(SystemColor.control);
            label_AddressLabel.setForeground(SystemColor.windowText);
            label_AddressLabel.setEnabled(true);
            label_AddressLabel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		// The address field starts empty; its text is not set anywhere in the shown code.
		DUPositionComponent(textf_Address,90,89,138,12,i);
            textf_Address.setHorizontalAlignment(2);
            textf_Address.setOpaque(true);
            textf_Address.setDoubleBuffered(false);
            textf_Address.setFont(fo);
            textf_Address.setBackground(SystemColor.window);
            textf_Address.setForeground(SystemColor.windowText);
            textf_Address.setEnabled(true);
            textf_Address.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		// Starts with the text "00:00" and disabled. Nothing shown here enables it when "Send
		// every" is chosen, so any enabling happens elsewhere.
		DUPositionComponent(textf_SendEvery,165,126,33,12,i);
            textf_SendEvery.setHorizontalAlignment(2);
            textf_SendEvery.setText("00:00");
            textf_SendEvery.setOpaque(true);
            textf_SendEvery.setDoubleBuffered(false);
            textf_SendEvery.setFont(fo);
            textf_SendEvery.setBackground(SystemColor.window);
            textf_SendEvery.setForeground(SystemColor.windowText);
            textf_SendEvery.setEnabled(false);
            textf_SendEvery.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		// Starts with the text "12:00" and disabled, like the interval field above, and sits
		// beside "Send daily at".
		DUPositionComponent(textf_SendDailyAt,165,142,33,12,i);
            textf_SendDailyAt.setHorizontalAlignment(2);
            textf_SendDailyAt.setText("12:00");
            textf_SendDailyAt.setOpaque(true);
            textf_SendDailyAt.setDoubleBuffered(false);
            textf_SendDailyAt.setFont(fo);
            textf_SendDailyAt.setBackground(SystemColor.window);
            textf_SendDailyAt.setForeground(SystemColor.windowText);
            textf_SendDailyAt.setEnabled(false);
            textf_SendDailyAt.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		DUPositionComponent(choice_Users,90,49,138,12,i);
            // The combo box does not take focus when clicked with the mouse; keyboard traversal is
            // not changed by this call.
            choice_Users.setRequestFocusEnabled(false);
            choice_Users.setAutoscrolls(false);
            choice_Users.setOpaque(true);
            choice_Users.setDoubleBuffered(false);
            choice_Users.setFont(fo);
            choice_Users.setBackground(SystemColor.window);
            choice_Users.setForeground(SystemColor.windowText);
            choice_Users.setEnabled(true);
            choice_Users.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
		// Shares the column position and width of the users combo box, one row lower. Both lists
		// start with no items.
		DUPositionComponent(choice_MessageTypes,90,69,138,12,i);
            choice_MessageTypes.setRequestFocusEnabled(false);
            choice_MessageTypes.setAutoscrolls(false);
            choice_MessageTypes.setOpaque(true);
            choice_MessageTypes.setDoubleBuffered(false);
            choice_MessageTypes.setFont(fo);
            choice_MessageTypes.setBackground(SystemColor.window);
            choice_MessageTypes.setForeground(SystemColor.windowText);
            choice_MessageTypes.setEnabled(true);
            choice_MessageTypes.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

        // Always true; each block's failures are caught and printed above and never reach this
        // value.
        return b_OK;
    }



}
