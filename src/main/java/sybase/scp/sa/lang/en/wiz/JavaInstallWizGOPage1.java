package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

/**
 * Wizard page laid out in units scaled from its own font. The font must be set before any control
 * is positioned.
 */
public class JavaInstallWizGOPage1 extends GOJPage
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
	public transient JLabel label_1 = new JLabel();
	
	/**
	 * Unlike the transient fields, label_2, waitLabel and jsep_1 are included when the page is
	 * serialized.
	 */
	public JLabel label_2 = new JLabel();
	
	public JLabel waitLabel = new JLabel();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JLabel scriptLabel = new JLabel();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JLabel jlabel1 = new JLabel();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JTextArea classLabel = new JTextArea();
	
	/**
	 *This variable is declared transient so that it is not serialized.
	 */
	public transient JTextArea jconnectLabel = new JTextArea();
	
	public JSeparator jsep_1 = new JSeparator();
	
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
		// The int division truncates the average letter width before scaling: 330 over 52 letters
		// gives 6. Horizontal units are a quarter of it and vertical units half of half the line
		// height.
		double znew = (fm != null ? (fm.stringWidth(testString) / testString.length()) : 0);
		// Scale vertically
		double hnew = (fm != null ? (fm.getHeight() / 2.0) : 0.0);
		// With width 6 and height 15, label_1 at (100, 75) lands at (150, round(140.625) = 141).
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
			// The page is not shifted by its own insets. Null insets leave the scaled position
			// unchanged.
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
	
	synchronized public boolean destroy() {
		boolean bRet = true;
		// The casts through Object let both branches compile regardless of the superclass. A main
		// form ends the JVM here, so the return is not reached.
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
	public JavaInstallWizGOPage1() {
		
		super();
		try {
			// Build errors are only printed, so a partly built page can still be constructed.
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
		Font fnt = new Font("Dialog",Font.PLAIN,12);
		// Set before positioning because DURectangle measures this font.
		setFont(fnt);
		boolean bRet = true;
		Insets insets = (Insets)getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		ResizePercentLayout rpl = new ResizePercentLayout();
		setLayout(rpl);
		add(label_1);
		add(label_2);
		add(waitLabel);
		add(scriptLabel);
		add(jlabel1);
		add(classLabel);
		add(jconnectLabel);
		add(jsep_1);
		// 332 by 136 units, 498 by 255 pixels with the example metrics.
		DUPositionComponent(this, 0, 0, 332, 136, insets);
		// Begin of control label_1
		try {
			DUPositionComponent(label_1, 100, 75, 208, 11, insets);
			label_1.setText("The following script file will be read to install the support:");
			label_1.setVerticalAlignment(SwingConstants.CENTER);
			label_1.setHorizontalAlignment(SwingConstants.LEFT);
			label_1.setVerticalTextPosition(SwingConstants.CENTER);
			label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_1.setFont(fnt);
			label_1.setBackground(SystemColor.control);
			label_1.setForeground(SystemColor.windowText);
			label_1.setEnabled(true);
			label_1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control label_1
		
		// Begin of control label_2
		try {
			DUPositionComponent(label_2, 101, 122, 83, 11, insets);
			label_2.setText("Click Finish to begin.  ");
			label_2.setVerticalAlignment(SwingConstants.CENTER);
			label_2.setHorizontalAlignment(SwingConstants.LEFT);
			label_2.setVerticalTextPosition(SwingConstants.CENTER);
			label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_2.setFont(fnt);
			label_2.setBackground(SystemColor.control);
			label_2.setForeground(SystemColor.windowText);
			label_2.setEnabled(true);
			label_2.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control label_2
		
		// Begin of control waitLabel
		try {
			// Shares label_2's row at y 122 and starts 5 units past label_2's right edge at 184.
			DUPositionComponent(waitLabel, 189, 122, 55, 11, insets);
			waitLabel.setText("Please wait ...");
			waitLabel.setVerticalAlignment(SwingConstants.CENTER);
			waitLabel.setHorizontalAlignment(SwingConstants.LEFT);
			waitLabel.setVerticalTextPosition(SwingConstants.CENTER);
			waitLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			waitLabel.setFont(fnt);
			waitLabel.setBackground(SystemColor.control);
			waitLabel.setForeground(SystemColor.windowText);
			waitLabel.setEnabled(true);
			waitLabel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control waitLabel
		
		// Begin of control scriptLabel
		try {
			// Indented 16 units under label_1. No text is set here.
			DUPositionComponent(scriptLabel, 116, 89, 201, 11, insets);
			scriptLabel.setVerticalAlignment(SwingConstants.CENTER);
			scriptLabel.setHorizontalAlignment(SwingConstants.LEFT);
			scriptLabel.setVerticalTextPosition(SwingConstants.CENTER);
			scriptLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			scriptLabel.setFont(fnt);
			scriptLabel.setBackground(SystemColor.control);
			scriptLabel.setForeground(SystemColor.windowText);
			scriptLabel.setEnabled(true);
			scriptLabel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control scriptLabel
		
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
		
		// Begin of control classLabel
		try {
			// The rows stack without overlap: classLabel ends at 28, jconnectLabel spans 30 to 63,
			// and the separator sits at 68.
			DUPositionComponent(classLabel, 100, 10, 220, 18, insets);
			classLabel.setLineWrap(true);
			classLabel.setWrapStyleWord(true);
			classLabel.setText("You have chosen to install the Java base classes in your Adaptive Server database.");
			classLabel.setEditable(false);
			classLabel.setOpaque(true);
			classLabel.setFont(fnt);
			classLabel.setBackground(SystemColor.control);
			classLabel.setForeground(SystemColor.windowText);
			// Disabled and not editable, so the wrapped text acts as a fixed label.
			classLabel.setEnabled(false);
			classLabel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control classLabel
		
		// Begin of control jconnectLabel
		try {
			DUPositionComponent(jconnectLabel, 100, 30, 220, 33, insets);
			jconnectLabel.setLineWrap(true);
			jconnectLabel.setWrapStyleWord(true);
			jconnectLabel.setText("You have chosen to install jConnect meta-data information support.  This is required if applications want to use the jConnect classes and methods to get schema information on an Adaptive Server Anywhere database.");
			jconnectLabel.setEditable(false);
			jconnectLabel.setOpaque(true);
			jconnectLabel.setFont(fnt);
			jconnectLabel.setBackground(SystemColor.control);
			jconnectLabel.setForeground(SystemColor.windowText);
			jconnectLabel.setEnabled(false);
			jconnectLabel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control jconnectLabel
		
		// Begin of control jsep_1
		try {
			// One vertical unit is 1.875 pixels with a line height of 15, rounded to 2.
			DUPositionComponent(jsep_1, 99, 68, 227, 1, insets);
			jsep_1.setFont(fnt);
			jsep_1.setBackground(Color.white);
			jsep_1.setForeground(Color.gray);
			jsep_1.setEnabled(true);
			jsep_1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// End of control jsep_1
		
		// anchor every control so it keeps its size and position when resized
		rpl.setResizePercent(this.label_1, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.label_2, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.waitLabel, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.scriptLabel, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.jlabel1, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.classLabel, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.jconnectLabel, new Rectangle(0,0,0,0));
		rpl.setResizePercent(this.jsep_1, new Rectangle(0,0,0,0));
		return bRet;
	}
}
