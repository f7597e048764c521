/*
 * Builds one wizard page from Swing components placed at absolute bounds: two groups of four
 * mutually exclusive radio buttons pick an update action and a delete action, a framed box shows
 * the foreign key table and referenced table names, and a bold label and read-only question text
 * sit beside them. The constructor calls create, which runs createTheForm to add, size and style
 * every component and then constructs an EventData for the page. Every position passes through
 * DUPositionComponent and DURectangle, which scale dialog units by the page's current font
 * metrics, so the font set at the start of createTheForm fixes all pixel geometry. destroy
 * disposes or unrealizes the page and, when the main-form flag is set, ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.ResizePercentLayout;

import sybase.scf.go.GOJPage;

public class ForeignKeyWizGOPage5 extends GOJPage
{
	/**
	 * Defaults to false and changes only through setMainForm; when true, destroy calls System.exit
	 * after releasing the page.
	 */
	protected boolean __mainForm;
	/**
	 * Adding a radio button to a ButtonGroup makes selecting it deselect the others in that group;
	 * the update and delete groups are separate, so one choice of each can be active at once.
	 */
	protected ButtonGroup groupbox1_checkboxGroup1 = new ButtonGroup();
	protected ButtonGroup groupbox2_checkboxGroup2 = new ButtonGroup();
	/**
	 * Components are public so code outside this class can read selections and set label text;
	 * transient keeps them out of default Java serialization.
	 */
	public transient JPanel groupbox1 = new JPanel();
	public transient JRadioButton updRestrict = new JRadioButton();
	public transient JRadioButton updCascade = new JRadioButton();
	public transient JRadioButton updSetNull = new JRadioButton();
	public transient JRadioButton updSetDefault = new JRadioButton();
	public transient JPanel groupbox2 = new JPanel();
	public transient JRadioButton delRestrict = new JRadioButton();
	public transient JRadioButton delCascade = new JRadioButton();
	public transient JRadioButton delSetNull = new JRadioButton();
	public transient JRadioButton delSetDefault = new JRadioButton();
	public transient JPanel groupbox3 = new JPanel();
	public transient JLabel label1 = new JLabel();
	public transient JLabel label2 = new JLabel();
	/**
	 * Starts with fixed text set in createTheForm; nothing in this class changes it afterwards,
	 * and the same holds for ptblLabel.
	 */
	public transient JLabel ftblLabel = new JLabel();
	public transient JLabel ptblLabel = new JLabel();
	/**
	 * No text is set for this label here; createTheForm gives it a bold font and a tall column at
	 * the page's left.
	 */
	public transient JLabel jlabel1 = new JLabel();
	public transient JTextArea multiLineLabel1 = new JTextArea();
	// Converts dialog units (based on the average character size of the current font) to pixels.
	public Rectangle DURectangle(int x, int y, int width, int height) {
		// Average character width is stringWidth divided by the 52 letters; both operands are int,
		// so the fraction is dropped before the value becomes a double, e.g. a width of 370 gives
		// 7, not 7.115.
		String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fontmetrics = getFontMetrics(getFont());
		double d = fontmetrics != null ? fontmetrics.stringWidth(s) / s.length() : 0;
		// Vertical unit base is half the line height; with no font metrics both bases are 0 and
		// every rectangle collapses to zero size.
		double d1 = fontmetrics != null ? fontmetrics.getHeight() / 2D : 0D;
		// One dialog unit is a quarter of each base: with d = 7 and d1 = 8, x = 100 maps to
		// round(700 / 4) = 175 px and y = 25 maps to round(200 / 4) = 50 px.
		return new Rectangle((int)Math.round(((double)x * d) / 4D), (int)Math.round(((double)y * d1) / 4D), (int)Math.round(((double)width * d) / 4D), (int)Math.round(((double)height * d1) / 4D));
	}
	public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets parentinsets) {
		Rectangle rectangle = DURectangle(x, y, width, height);
		// The page itself is placed without inset offset; children are shifted by their parent's
		// insets so dialog-unit coordinates start inside the parent's border. A null insets
		// argument means no shift.
		if (component != this && parentinsets != null) {
			rectangle.x += parentinsets.left;
			rectangle.y += parentinsets.top;
		}
		component.setBounds(rectangle);
	}
	public void setMainForm(boolean flag) {
		__mainForm = flag;
	}
	public boolean isMainForm() {
		return __mainForm;
	}
	/**
	 * Returns createTheForm's result; the EventData instance built afterwards is not kept in any
	 * field.
	 */
	public boolean create() throws Exception {
		boolean flag = true;
		flag &= createTheForm();
		new EventData(this);
		return flag;
	}
	/**
	 * Casting through Object lets the instanceof test compile for any subclass; a Window is
	 * disposed, any other component only has its native peer released by removeNotify.
	 */
	public synchronized boolean destroy() {
		if ((Object)this instanceof Window)
			((Window)(Object)this).dispose();
		else
			removeNotify();
		// For the main form the JVM exits here, so the return below is reached only when the flag
		// is false.
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}
	/**
	 * Any exception from create is printed to standard error and swallowed, so a constructed page
	 * may be only partly built.
	 */
	public ForeignKeyWizGOPage5() {
		super();
		try {
			create();
		} catch (Exception exception) {
			System.err.println(exception.toString() + " " + exception.getMessage());
		}
	}
	public void processEvent(AWTEvent awtevent) {
		super.processEvent(awtevent);
	}
	private boolean createTheForm() throws Exception {
		// The font must be set before any dialog-unit conversion because DURectangle measures
		// getFont(); style 0 is plain.
		Font basefont = new Font("Dialog", 0, 12);
		setFont(basefont);
		boolean flag = true;
		// Insets is mutable, so a clone keeps a fixed copy for placing the page's direct children.
		Insets insets = (Insets)getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// With no layout manager the bounds set through DUPositionComponent stay exactly as
		// computed.
		setLayout(null);
		// Each group box gets its own ResizePercentLayout; their children are registered with it
		// only after all bounds are set, at the end of this method.
		ResizePercentLayout resizeonscalelayout = new ResizePercentLayout();
		groupbox1.setLayout(resizeonscalelayout);
		add(groupbox1);
		groupbox1.add(updRestrict);
		groupbox1.add(updCascade);
		groupbox1.add(updSetNull);
		groupbox1.add(updSetDefault);
		ResizePercentLayout resizeonscalelayout1 = new ResizePercentLayout();
		groupbox2.setLayout(resizeonscalelayout1);
		add(groupbox2);
		groupbox2.add(delRestrict);
		groupbox2.add(delCascade);
		groupbox2.add(delSetNull);
		groupbox2.add(delSetDefault);
		ResizePercentLayout resizeonscalelayout2 = new ResizePercentLayout();
		groupbox3.setLayout(resizeonscalelayout2);
		add(groupbox3);
		groupbox3.add(label1);
		groupbox3.add(label2);
		groupbox3.add(ftblLabel);
		groupbox3.add(ptblLabel);
		add(jlabel1);
		add(multiLineLabel1);
		// Page size is 311 by 139 dialog units; with d = 7 and d1 = 8 that is round(2177 / 4) =
		// 544 by round(1112 / 4) = 278 pixels.
		DUPositionComponent(this, 0, 0, 311, 139, insets);
		Font font = basefont;
		// Stays null if the block below throws, in which case the update buttons are placed with
		// no inset offset.
		Insets insets1 = null;
		try {
			DUPositionComponent(groupbox1, 100, 25, 100, 72, insets);
			// In the titled border, 1 and 2 are TitledBorder.LEFT and TitledBorder.TOP;
			// EtchedBorder type 0 is RAISED.
			groupbox1.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(0, Color.black, Color.white), "Update Action", 1, 2, new Font("Dialog", 0, 12), new Color(128)));
			groupbox1.setOpaque(true);
			groupbox1.setFont(font);
			groupbox1.setBackground(SystemColor.control);
			groupbox1.setForeground(SystemColor.windowText);
			groupbox1.setEnabled(true);
			groupbox1.setVisible(true);
			// Read after the border is set, so the insets include the title's height and the
			// buttons start below it.
			insets1 = groupbox1.getInsets();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		try {
			// Each component has its own try block, so a failure here only prints a stack trace
			// and the remaining components are still built.
			DUPositionComponent(updRestrict, 5, 2, 77, 12, insets1);
			groupbox1_checkboxGroup1.add(updRestrict);
			updRestrict.setText("Restrict Update");
			// Alignment constants come from SwingConstants: 0 is CENTER, 2 is LEFT, and 4 (RIGHT)
			// puts the text to the right of the button's indicator.
			updRestrict.setVerticalAlignment(0);
			updRestrict.setHorizontalAlignment(2);
			updRestrict.setVerticalTextPosition(0);
			updRestrict.setHorizontalTextPosition(4);
			updRestrict.setBorderPainted(false);
			updRestrict.setMargin(new Insets(2, 2, 2, 2));
			updRestrict.setOpaque(true);
			updRestrict.setFont(font);
			updRestrict.setBackground(SystemColor.control);
			updRestrict.setForeground(SystemColor.windowText);
			updRestrict.setEnabled(true);
			updRestrict.setVisible(true);
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
		try {
			// The four buttons sit at y = 2, 17, 31 and 45 dialog units, each 12 high, so they
			// stack inside the 72-unit box without overlapping.
			DUPositionComponent(updCascade, 5, 17, 53, 12, insets1);
			groupbox1_checkboxGroup1.add(updCascade);
			updCascade.setText("Cascade");
			updCascade.setVerticalAlignment(0);
			updCascade.setHorizontalAlignment(2);
			updCascade.setVerticalTextPosition(0);
			updCascade.setHorizontalTextPosition(4);
			updCascade.setBorderPainted(false);
			updCascade.setMargin(new Insets(2, 2, 2, 2));
			updCascade.setOpaque(true);
			updCascade.setFont(font);
			updCascade.setBackground(SystemColor.control);
			updCascade.setForeground(SystemColor.windowText);
			updCascade.setEnabled(true);
			updCascade.setVisible(true);
		} catch (Exception exception2) {
			exception2.printStackTrace();
		}
		try {
			DUPositionComponent(updSetNull, 5, 31, 55, 12, insets1);
			groupbox1_checkboxGroup1.add(updSetNull);
			updSetNull.setText("Set NULL");
			updSetNull.setVerticalAlignment(0);
			updSetNull.setHorizontalAlignment(2);
			updSetNull.setVerticalTextPosition(0);
			updSetNull.setHorizontalTextPosition(4);
			updSetNull.setBorderPainted(false);
			updSetNull.setMargin(new Insets(2, 2, 2, 2));
			updSetNull.setOpaque(true);
			updSetNull.setFont(font);
			updSetNull.setBackground(SystemColor.control);
			updSetNull.setForeground(SystemColor.windowText);
			updSetNull.setEnabled(true);
			updSetNull.setVisible(true);
		} catch (Exception exception3) {
			exception3.printStackTrace();
		}
		try {
			DUPositionComponent(updSetDefault, 5, 45, 60, 12, insets1);
			groupbox1_checkboxGroup1.add(updSetDefault);
			updSetDefault.setText("Set Default");
			updSetDefault.setVerticalAlignment(0);
			updSetDefault.setHorizontalAlignment(2);
			updSetDefault.setVerticalTextPosition(0);
			updSetDefault.setHorizontalTextPosition(4);
			updSetDefault.setBorderPainted(false);
			updSetDefault.setMargin(new Insets(2, 2, 2, 2));
			updSetDefault.setOpaque(true);
			updSetDefault.setFont(font);
			updSetDefault.setBackground(SystemColor.control);
			updSetDefault.setForeground(SystemColor.windowText);
			updSetDefault.setEnabled(true);
			updSetDefault.setVisible(true);
		} catch (Exception exception4) {
			exception4.printStackTrace();
		}
		Font font1 = basefont;
		Insets insets2 = null;
		try {
			// x = 205 is groupbox1's x of 100 plus its width of 100 plus a 5-unit gap; top and
			// height match so the two boxes line up.
			DUPositionComponent(groupbox2, 205, 25, 100, 72, insets);
			groupbox2.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(0, Color.black, Color.white), "Delete Action", 1, 2, new Font("Dialog", 0, 12), new Color(128)));
			groupbox2.setOpaque(true);
			groupbox2.setFont(font1);
			groupbox2.setBackground(SystemColor.control);
			groupbox2.setForeground(SystemColor.windowText);
			groupbox2.setEnabled(true);
			groupbox2.setVisible(true);
			insets2 = groupbox2.getInsets();
		} catch (Exception exception5) {
			exception5.printStackTrace();
		}
		try {
			// Uses the same rows and offsets as the update group, relative to groupbox2's own
			// insets.
			DUPositionComponent(delRestrict, 5, 2, 74, 12, insets2);
			groupbox2_checkboxGroup2.add(delRestrict);
			delRestrict.setText("Restrict Delete");
			delRestrict.setVerticalAlignment(0);
			delRestrict.setHorizontalAlignment(2);
			delRestrict.setVerticalTextPosition(0);
			delRestrict.setHorizontalTextPosition(4);
			delRestrict.setBorderPainted(false);
			delRestrict.setMargin(new Insets(2, 2, 2, 2));
			delRestrict.setOpaque(true);
			delRestrict.setFont(font1);
			delRestrict.setBackground(SystemColor.control);
			delRestrict.setForeground(SystemColor.windowText);
			delRestrict.setEnabled(true);
			delRestrict.setVisible(true);
		} catch (Exception exception6) {
			exception6.printStackTrace();
		}
		try {
			DUPositionComponent(delCascade, 5, 17, 53, 12, insets2);
			groupbox2_checkboxGroup2.add(delCascade);
			delCascade.setText("Cascade");
			delCascade.setVerticalAlignment(0);
			delCascade.setHorizontalAlignment(2);
			delCascade.setVerticalTextPosition(0);
			delCascade.setHorizontalTextPosition(4);
			delCascade.setBorderPainted(false);
			delCascade.setMargin(new Insets(2, 2, 2, 2));
			delCascade.setOpaque(true);
			delCascade.setFont(font1);
			delCascade.setBackground(SystemColor.control);
			delCascade.setForeground(SystemColor.windowText);
			delCascade.setEnabled(true);
			delCascade.setVisible(true);
		} catch (Exception exception7) {
			exception7.printStackTrace();
		}
		try {
			DUPositionComponent(delSetNull, 5, 31, 55, 12, insets2);
			groupbox2_checkboxGroup2.add(delSetNull);
			delSetNull.setText("Set NULL");
			delSetNull.setVerticalAlignment(0);
			delSetNull.setHorizontalAlignment(2);
			delSetNull.setVerticalTextPosition(0);
			delSetNull.setHorizontalTextPosition(4);
			delSetNull.setBorderPainted(false);
			delSetNull.setMargin(new Insets(2, 2, 2, 2));
			delSetNull.setOpaque(true);
			delSetNull.setFont(font1);
			delSetNull.setBackground(SystemColor.control);
			delSetNull.setForeground(SystemColor.windowText);
			delSetNull.setEnabled(true);
			delSetNull.setVisible(true);
		} catch (Exception exception8) {
			exception8.printStackTrace();
		}
		try {
			DUPositionComponent(delSetDefault, 5, 45, 60, 12, insets2);
			groupbox2_checkboxGroup2.add(delSetDefault);
			delSetDefault.setText("Set Default");
			delSetDefault.setVerticalAlignment(0);
			delSetDefault.setHorizontalAlignment(2);
			delSetDefault.setVerticalTextPosition(0);
			delSetDefault.setHorizontalTextPosition(4);
			delSetDefault.setBorderPainted(false);
			delSetDefault.setMargin(new Insets(2, 2, 2, 2));
			delSetDefault.setOpaque(true);
			delSetDefault.setFont(font1);
			delSetDefault.setBackground(SystemColor.control);
			delSetDefault.setForeground(SystemColor.windowText);
			delSetDefault.setEnabled(true);
			delSetDefault.setVisible(true);
		} catch (Exception exception9) {
			exception9.printStackTrace();
		}
		Font font2 = basefont;
		Insets insets3 = null;
		try {
			// y = 98 is one unit below the group boxes' bottom edge (25 + 72 = 97), and the width
			// of 205 spans both boxes, from x = 100 to 305.
			DUPositionComponent(groupbox3, 100, 98, 205, 38, insets);
			// No title here, so insets3 covers only the etched border and the labels start nearer
			// the top than the radio buttons do.
			groupbox3.setBorder(new EtchedBorder(0, Color.black, Color.white));
			groupbox3.setOpaque(true);
			groupbox3.setFont(font2);
			groupbox3.setBackground(SystemColor.control);
			groupbox3.setForeground(SystemColor.windowText);
			groupbox3.setEnabled(true);
			groupbox3.setVisible(true);
			insets3 = groupbox3.getInsets();
		} catch (Exception exception10) {
			exception10.printStackTrace();
		}
		try {
			// Caption labels take the left column (x = 4); the two value labels start at x = 81,
			// just right of the widest caption.
			DUPositionComponent(label1, 4, 6, 73, 12, insets3);
			label1.setText("Foreign key table:");
			label1.setVerticalAlignment(0);
			label1.setHorizontalAlignment(2);
			label1.setVerticalTextPosition(0);
			label1.setHorizontalTextPosition(4);
			label1.setFont(font2);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true);
		} catch (Exception exception11) {
			exception11.printStackTrace();
		}
		try {
			DUPositionComponent(label2, 4, 20, 74, 12, insets3);
			label2.setText("Referenced table:");
			label2.setVerticalAlignment(0);
			label2.setHorizontalAlignment(2);
			label2.setVerticalTextPosition(0);
			label2.setHorizontalTextPosition(4);
			label2.setFont(font2);
			label2.setBackground(SystemColor.control);
			label2.setForeground(SystemColor.windowText);
			label2.setEnabled(true);
			label2.setVisible(true);
		} catch (Exception exception12) {
			exception12.printStackTrace();
		}
		try {
			// Same rows as the captions (y = 6 and 20), so each value lines up with its caption.
			DUPositionComponent(ftblLabel, 81, 6, 105, 12, insets3);
			ftblLabel.setText("foreign table");
			ftblLabel.setVerticalAlignment(0);
			ftblLabel.setHorizontalAlignment(2);
			ftblLabel.setVerticalTextPosition(0);
			ftblLabel.setHorizontalTextPosition(4);
			ftblLabel.setFont(font2);
			ftblLabel.setBackground(SystemColor.control);
			ftblLabel.setForeground(SystemColor.windowText);
			ftblLabel.setEnabled(true);
			ftblLabel.setVisible(true);
		} catch (Exception exception13) {
			exception13.printStackTrace();
		}
		try {
			DUPositionComponent(ptblLabel, 81, 20, 105, 12, insets3);
			ptblLabel.setText("ref table");
			ptblLabel.setVerticalAlignment(0);
			ptblLabel.setHorizontalAlignment(2);
			ptblLabel.setVerticalTextPosition(0);
			ptblLabel.setHorizontalTextPosition(4);
			ptblLabel.setFont(font2);
			ptblLabel.setBackground(SystemColor.control);
			ptblLabel.setForeground(SystemColor.windowText);
			ptblLabel.setEnabled(true);
			ptblLabel.setVisible(true);
		} catch (Exception exception14) {
			exception14.printStackTrace();
		}
		try {
			// Placed directly on the page with the page insets; its 85-unit width ends before the
			// boxes at x = 100.
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
			jlabel1.setVerticalAlignment(0);
			jlabel1.setHorizontalAlignment(2);
			jlabel1.setVerticalTextPosition(0);
			jlabel1.setHorizontalTextPosition(4);
			// Style 1 is bold, unlike the plain base font used elsewhere.
			jlabel1.setFont(new Font("Dialog", 1, 12));
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} catch (Exception exception15) {
			exception15.printStackTrace();
		}
		try {
			// Spans the top strip above the group boxes, from y = 6 to 23; word wrapping splits
			// the question between words across the 201-unit width.
			DUPositionComponent(multiLineLabel1, 100, 6, 201, 17, insets);
			multiLineLabel1.setLineWrap(true);
			multiLineLabel1.setWrapStyleWord(true);
			multiLineLabel1.setText("What actions should be taken to maintain the foreign key referential integrity?");
			// Not editable and disabled, so the text area cannot be changed by the user.
			multiLineLabel1.setEditable(false);
			multiLineLabel1.setOpaque(true);
			multiLineLabel1.setFont(basefont);
			multiLineLabel1.setBackground(SystemColor.control);
			multiLineLabel1.setForeground(SystemColor.windowText);
			multiLineLabel1.setEnabled(false);
			multiLineLabel1.setVisible(true);
		} catch (Exception exception16) {
			exception16.printStackTrace();
		}
		// Every radio button and table label is registered with the layout of the box that holds
		// it, all with the same Rectangle(0, 0, 0, 0) value.
		resizeonscalelayout.setResizePercent(updRestrict, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout.setResizePercent(updCascade, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout.setResizePercent(updSetNull, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout.setResizePercent(updSetDefault, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout1.setResizePercent(delRestrict, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout1.setResizePercent(delCascade, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout1.setResizePercent(delSetNull, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout1.setResizePercent(delSetDefault, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout2.setResizePercent(label1, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout2.setResizePercent(label2, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout2.setResizePercent(ftblLabel, new Rectangle(0, 0, 0, 0));
		resizeonscalelayout2.setResizePercent(ptblLabel, new Rectangle(0, 0, 0, 0));
		// flag is never changed in this method, so it returns true; exceptions thrown outside the
		// per-component try blocks propagate to create and then to the constructor.
		return flag;
	}
}
