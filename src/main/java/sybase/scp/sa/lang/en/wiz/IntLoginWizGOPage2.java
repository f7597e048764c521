package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

/**
 * Wizard page whose controls are placed in units scaled from the page's own font. setFont must
 * therefore run before any positioning.
 */
public class IntLoginWizGOPage2 extends GOJPage
{
	//================================================================================
	// Main
	//================================================================================

	protected boolean __mainForm;	// true if is main form (when tested by itself)
	
	//================================================================================
	// Section defining components
	//================================================================================
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JButton setButton = new JButton();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JLabel label1 = new JLabel();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JLabel label2 = new JLabel();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JComboBox loginModeChoice = new JComboBox();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JLabel jlabel1 = new JLabel();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JScrollPane jscrollp_1 = new JScrollPane();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JTextArea comment = new JTextArea();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JTextArea mlabel_1 = new JTextArea();
	
	//================================================================================
	// Section defining the placement of components
	//================================================================================
	
	/**
	 * Returns the scaled Rectangle
	 * <br>
	 * The Rectangle returned will be (x, y) - (width, height)
	 * <br>
	 */
	public Rectangle DURectangle(int x, int y, int width, int height)
	{
		// Scale horizontally
		String	testString =  "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = this.getFontMetrics(this.getFont());
		// stringWidth and length are both ints, so the average width is truncated before scaling:
		// a 52-letter width of 330 gives 6, not 6.35. A horizontal unit is a quarter of that
		// average and a vertical unit an eighth of the line height.
		double znew = (fm != null ? (fm.stringWidth(testString) / testString.length()) : 0);
		// Scale vertically
		double hnew = (fm != null ? (fm.getHeight() / 2.0) : 0.0);
		// With an average width of 6 and a line height of 15, x 100 becomes 150 and y 101 becomes
		// round(189.375) = 189. A null FontMetrics makes every rectangle zero-sized.
		return new Rectangle(
			(int)Math.round((znew) * x / 4.0), 
			(int)Math.round((hnew) * y / 4.0), 
			(int)Math.round((znew) * width / 4.0), 
			(int)Math.round((hnew) * height / 4.0)
		);
	}
	
	/**
	 * Position a component within this container
	 * <br>
	 * The component is placed at the scaled (x, y) - (width, height),
	 * shifted by the given insets
	 * <br>
	 */
	public void DUPositionComponent(Component ctrl, int x, int y, int width, int height, Insets insets)
	{
		Rectangle r = DURectangle(x, y, width, height);
			// The page itself is never shifted by its own insets. A null insets places the control
			// at the bare scaled position.
			if (ctrl != this && insets != null) {	// the panel inside its parent
			r.x += insets.left;
			r.y += insets.top;
		}
		ctrl.setBounds(r);
	}
	
	/*
	 * Standard methods required to open and close a GO.
	 */
	
	public void setMainForm(boolean b) {
		__mainForm = b;
	}
	
	public boolean isMainForm() {
		return __mainForm;	
	}

	public boolean create() throws Exception {
		boolean bRet = true;
		bRet = createTheForm();
		return bRet;
	}
	
	/**
	 * Casting through Object lets both checks compile whatever GOJPage extends. For the main form
	 * the JVM exits here and the return is never reached.
	 */
	synchronized public boolean destroy() {
		boolean bRet = true;
		if ((Object)this instanceof Window) ((Window)(Object)this).dispose();
		else ((JComponent)(Object)this).removeNotify();
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return bRet;
	} 
	
	/**
	 * Constructs this class and builds its form.
	 */
	public IntLoginWizGOPage2() {
		
		super();
		// A failure while building is only printed, so the page can be left partly built.
		try {
			create();
		} catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}
	
	/**
	 * Method required to give events to listener objects.
	 */
	public void processEvent(AWTEvent event) {
		super.processEvent(event);
	}
	
	private boolean createTheForm() throws Exception {
		// Must come first, because every DUPositionComponent call below scales by this font.
		Font fnt = new Font("Dialog",Font.PLAIN,12);
		setFont(fnt);
		boolean bRet = true;
		Insets insets = (Insets)getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		ResizePercentLayout rpl = new ResizePercentLayout();
		setLayout(rpl);
		add(setButton);
		add(label1);
		add(label2);
		add(loginModeChoice);
		add(jlabel1);
		add(jscrollp_1);
		// comment goes into the viewport, not into this page. It is placed relative to the scroll
		// pane and gets no resize entry below.
		jscrollp_1.getViewport().add(comment);
		add(mlabel_1);
		// 328 by 137 units, which is 492 by 257 pixels with the example metrics above.
		DUPositionComponent(this, 0, 0, 328, 137, insets);
		// Begin of control setButton
		try {
			// Each control has its own try, so one failing control does not stop the rest from
			// being built.
			DUPositionComponent(setButton, 255, 101, 47, 12, insets);
			setButton.setHorizontalAlignment(SwingConstants.CENTER);
			setButton.setText("Set");
			setButton.setVerticalAlignment(SwingConstants.CENTER);
			setButton.setHorizontalAlignment(SwingConstants.CENTER);
			setButton.setVerticalTextPosition(SwingConstants.CENTER);
			setButton.setHorizontalTextPosition(SwingConstants.RIGHT);
			setButton.setMargin(new Insets(2, 14, 2, 14));
			setButton.setOpaque(true);
			setButton.setFont(fnt);
			setButton.setBackground(SystemColor.control);
			setButton.setForeground(SystemColor.controlText);
			setButton.setEnabled(true);
			setButton.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control setButton
		
		// Begin of control label1
		try {
			DUPositionComponent(label1, 100, 6, 215, 10, insets);
			label1.setText("You can include a comment for the new integrated login.");
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setFont(fnt);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control label1
		
		// Begin of control label2
		try {
			DUPositionComponent(label2, 100, 125, 187, 10, insets);
			label2.setText("Click Finish to create the new integrated login.");
			label2.setVerticalAlignment(SwingConstants.CENTER);
			label2.setHorizontalAlignment(SwingConstants.LEFT);
			label2.setVerticalTextPosition(SwingConstants.CENTER);
			label2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label2.setFont(fnt);
			label2.setBackground(SystemColor.control);
			label2.setForeground(SystemColor.windowText);
			label2.setEnabled(true);
			label2.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control label2
		
		// Begin of control loginModeChoice
		try {
			DUPositionComponent(loginModeChoice, 110, 101, 137, 14, insets);
			loginModeChoice.setFont(fnt);
			loginModeChoice.setBackground(SystemColor.window);
			loginModeChoice.setForeground(SystemColor.windowText);
			loginModeChoice.setEnabled(true);
			loginModeChoice.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control loginModeChoice
		
		// Begin of control jlabel1
		try {
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont(new Font("Dialog",Font.BOLD,12));
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control jlabel1
		
		// Begin of control jscrollp_1
		Font fnt1 = fnt;
		// Stays null if the scroll pane setup throws before its insets are read. comment is then
		// placed without any shift.
		Insets insets1 = null;
		try {
			DUPositionComponent(jscrollp_1, 110, 20, 193, 35, insets);
			jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			// With horizontal scrolling off, word-wrapped text can only grow downward.
			jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jscrollp_1.setFont(fnt1);
			jscrollp_1.setBackground(SystemColor.window);
			jscrollp_1.setForeground(SystemColor.windowText);
			jscrollp_1.setEnabled(true);
			jscrollp_1.setVisible(true);
			insets1 = jscrollp_1.getInsets();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control jscrollp_1
		
		// Begin of control comment
		try {
			DUPositionComponent(comment, 5, 3, 182, 28, insets1);
			comment.setLineWrap(true);
			comment.setWrapStyleWord(true);
			comment.setOpaque(true);
			comment.setFont(fnt1);
			comment.setBackground(SystemColor.window);
			comment.setForeground(SystemColor.windowText);
			comment.setEnabled(true);
			comment.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control comment
		
		// Begin of control mlabel_1
		try {
			DUPositionComponent(mlabel_1, 100, 63, 223, 34, insets);
			mlabel_1.setLineWrap(true);
			mlabel_1.setWrapStyleWord(true);
			mlabel_1.setText("Note: You must set the public option Login_mode to either Mixed or Integrated to use integrated logins. You may change this option by selecting the mode from the list below and clicking on the Set button.");
			mlabel_1.setEditable(false);
			mlabel_1.setOpaque(true);
			mlabel_1.setFont(fnt);
			mlabel_1.setBackground(SystemColor.control);
			mlabel_1.setForeground(SystemColor.windowText);
			// Disabled and not editable, so the wrapped note can't be focused or changed.
			mlabel_1.setEnabled(false);
			mlabel_1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control mlabel_1
		
		// anchor every control so it keeps its size and position when resized
		rpl.setResizePercent(this.setButton, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.label1, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.label2, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.loginModeChoice, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.jlabel1, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.jscrollp_1, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.mlabel_1, new Rectangle(0,0,0,0));
		return bRet;
	}
}
