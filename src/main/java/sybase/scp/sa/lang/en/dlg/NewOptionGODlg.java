package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

/**
 * Dialog for defining a new option and its value.
 */
public class NewOptionGODlg extends GOJPage {

	/** true if this class or subclass represents the startup form */
	protected boolean __mainForm;

	// control declarations
	public transient JButton btnPermanent = new JButton();
	/**
	 * Like the field above, these are transient: if the form is serialized, none of its controls
	 * are written.
	 */
	public transient JButton btnCancel = new JButton();
	public transient JTextField textValue = new JTextField();
	public transient JTextField textName = new JTextField();
	public transient JLabel label_1 = new JLabel();
	public transient JLabel label_2 = new JLabel();
	public transient JTextArea jtexta_1 = new JTextArea();

	/**
	 * Dialog unit (DU) Rectangle calculation.  DU's provide absolute/native positioning of components.
	 */
	public Rectangle DURectangle(int x, int y, int width, int height) {	// GO: define DU's

		// get the current font width/height
		double h = 0;
		double w = 0;
		String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		// stringWidth and length are both ints, so the average width is truncated to whole pixels.
		// Without metrics, w and h stay 0 and all bounds collapse to 0x0.
		FontMetrics fm = getFontMetrics(getFont());
		if (fm != null)
			w = fm.stringWidth(s) / s.length();
		// One horizontal unit is a quarter of the average character width, and one vertical unit
		// is an eighth of the font height. With w = 6 and h = 8, the 266 x 79 form becomes
		// round(399.0) = 399 by round(158.0) = 158 pixels.
		if (fm != null)
			h = fm.getHeight() / 2.0;

		// calculate
		return new Rectangle((int) Math.round(w * x / 4.0), (int) Math.round(h * y / 4.0), (int) Math.round(w * width / 4.0), (int) Math.round(h * height / 4.0));
	}

	/**
	 * Dialog unit (DU) UI composition
	 */
	public void DUPositionComponent(Component c, int x, int y, int width, int height, Insets ins) {
		// The result depends on the current font, so the font must be set before any component is
		// placed.
		Rectangle r = DURectangle(x, y, width, height);

		// adjust position if not top level container
		if (c != this && ins != null) {
			// Only children are shifted by the container insets; the form itself and calls with
			// null insets are not.
			r.x += ins.left;
			r.y += ins.top;
		}
		c.setBounds(r);
	}

	/**
	 * Set the "mainForm" boolean (which determines if the application terminates when the form is destroyed)
	 */
	public void setMainForm(boolean mainForm) {
		// Defaults to false, so destroy never exits the JVM unless this is set.
		__mainForm = mainForm;
	}

	/**
	 * Return the "mainForm" boolean (which determines if the application terminates when the form is destroyed)
	 */
	public boolean isMainForm() {
		return __mainForm;
	}

	/**
	 * Create this Form and all of it's custom controls, returns the "create" process status
	 */
	public boolean create() throws Exception {
		boolean createOK = true;
		// As written, createTheForm always returns true; a failure on a single control is only
		// printed.
		createOK = createOK && createTheForm();
		return createOK;
	}

	/**
	 * Free this Form and all of it's custom controls, and quits the application if this is the main form
	 */
	public synchronized boolean destroy() {
		// A window is disposed; any other container is only detached from its native peer.
		if (((Object) this) instanceof Window)	((Window) (Object) this).dispose(); else	removeNotify();
		// System.exit does not return, so a main form ends the whole JVM.
		if(isMainForm()) { System.gc();	System.runFinalization(); System.exit(0); }	// terminate
		return true;
	}

	public NewOptionGODlg() {	// constructor
		try {
			// A failure is only printed, leaving a possibly half-built form.
			create();
		} catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent(AWTEvent ev) {
		super.processEvent(ev);
	}

	// private singular form creation method

	private boolean createTheForm() throws Exception {	// create Form controls

		// create default font
		Font form_font = new Font("Dialog", Font.PLAIN, 12);
		// The form font must come before any positioning, because dialog units are derived from
		// it.
		setFont(form_font);

		// create local parameters
		boolean createOK = true;
		Component c;
		// The insets are a copy taken before the form is sized, and every control is offset by
		// them.
		Insets ins;

		// create form controls
		ins = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// With no layout manager, the DU bounds are final.
		setLayout(null);
		add(btnPermanent);
		add(btnCancel);
		add(textValue);
		add(textName);
		add(label_1);
		add(label_2);
		add(jtexta_1);

		// position/set properties of form
		DUPositionComponent(this, 0, 0, 266, 79, ins);

		// position/set properties of component "btnPermanent"
		try {
			c = btnPermanent;
			// Both buttons are 96 x 12 DU at y 60, ending at 72 inside the 79-DU form, and Cancel
			// starts 4 DU after this one ends (60 + 96 = 156, then 160). Each action command
			// equals its caption.
			DUPositionComponent(c, 60, 60, 96, 12, ins);
			((JButton) c).setHorizontalAlignment(SwingConstants.CENTER);
			((JButton) c).setText("Set Permanent Now");
    			((JButton) c).setVerticalAlignment(SwingConstants.CENTER);
    			((JButton) c).setHorizontalAlignment(SwingConstants.CENTER);
    			((JButton) c).setVerticalTextPosition(SwingConstants.CENTER);
    			((JButton) c).setHorizontalTextPosition(SwingConstants.RIGHT);
			((JButton) c).setActionCommand("Set Permanent Now");
			((JButton) c).setMargin(new Insets(2, 14, 2, 14));
			((JButton) c).setAutoscrolls(false);
			((JButton) c).setOpaque(true);
			((JButton) c).setDoubleBuffered(false);
			((JButton) c).setFont(form_font);
			((JButton) c).setBackground(SystemColor.control);
			((JButton) c).setForeground(SystemColor.controlText);
			((JButton) c).setEnabled(true);
			((JButton) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "btnCancel"
		try {
			c = btnCancel;
			DUPositionComponent(c, 160, 60, 96, 12, ins);
			((JButton) c).setHorizontalAlignment(SwingConstants.CENTER);
			((JButton) c).setText("Cancel");
    			((JButton) c).setVerticalAlignment(SwingConstants.CENTER);
    			((JButton) c).setHorizontalAlignment(SwingConstants.CENTER);
    			((JButton) c).setVerticalTextPosition(SwingConstants.CENTER);
    			((JButton) c).setHorizontalTextPosition(SwingConstants.RIGHT);
			((JButton) c).setActionCommand("Cancel");
			((JButton) c).setMargin(new Insets(2, 14, 2, 14));
			((JButton) c).setAutoscrolls(false);
			((JButton) c).setOpaque(true);
			((JButton) c).setDoubleBuffered(false);
			((JButton) c).setFont(form_font);
			((JButton) c).setBackground(SystemColor.control);
			((JButton) c).setForeground(SystemColor.controlText);
			((JButton) c).setEnabled(true);
			((JButton) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "textValue"
		try {
			c = textValue;
			DUPositionComponent(c, 60, 45, 196, 13, ins);
			((JTextField) c).setHorizontalAlignment(SwingConstants.LEFT);
			((JTextField) c).setOpaque(true);
			((JTextField) c).setDoubleBuffered(false);
			((JTextField) c).setFont(form_font);
			((JTextField) c).setBackground(SystemColor.window);
			((JTextField) c).setForeground(SystemColor.windowText);
			((JTextField) c).setEnabled(true);
			((JTextField) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "textName"
		try {
			c = textName;
			// The name field sits above the value field. The labels span x 4 to 55, so the fields
			// start 5 DU to their right.
			DUPositionComponent(c, 60, 28, 196, 13, ins);
			((JTextField) c).setHorizontalAlignment(SwingConstants.LEFT);
			((JTextField) c).setOpaque(true);
			((JTextField) c).setDoubleBuffered(false);
			((JTextField) c).setFont(form_font);
			((JTextField) c).setBackground(SystemColor.window);
			((JTextField) c).setForeground(SystemColor.windowText);
			((JTextField) c).setEnabled(true);
			((JTextField) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "label_1"
		try {
			c = label_1;
			DUPositionComponent(c, 4, 29, 51, 10, ins);
			((JLabel) c).setText("Option name:");
    			((JLabel) c).setVerticalAlignment(SwingConstants.CENTER);
    			((JLabel) c).setHorizontalAlignment(SwingConstants.LEFT);
    			((JLabel) c).setVerticalTextPosition(SwingConstants.CENTER);
    			((JLabel) c).setHorizontalTextPosition(SwingConstants.RIGHT);
			((JLabel) c).setAutoscrolls(false);
			((JLabel) c).setDoubleBuffered(false);
			((JLabel) c).setFont(form_font);
			((JLabel) c).setBackground(SystemColor.control);
			((JLabel) c).setForeground(SystemColor.windowText);
			((JLabel) c).setEnabled(true);
			((JLabel) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "label_2"
		try {
			c = label_2;
			DUPositionComponent(c, 4, 45, 51, 10, ins);
			((JLabel) c).setText("Option value:");
    			((JLabel) c).setVerticalAlignment(SwingConstants.CENTER);
    			((JLabel) c).setHorizontalAlignment(SwingConstants.LEFT);
    			((JLabel) c).setVerticalTextPosition(SwingConstants.CENTER);
    			((JLabel) c).setHorizontalTextPosition(SwingConstants.RIGHT);
			((JLabel) c).setAutoscrolls(false);
			((JLabel) c).setDoubleBuffered(false);
			((JLabel) c).setFont(form_font);
			((JLabel) c).setBackground(SystemColor.control);
			((JLabel) c).setForeground(SystemColor.windowText);
			((JLabel) c).setEnabled(true);
			((JLabel) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// position/set properties of component "jtexta_1"
		try {
			c = jtexta_1;
			// Unlike the other text areas, this one is not set read-only and keeps its border;
			// being disabled is what keeps it from taking input.
			DUPositionComponent(c, 7, 3, 253, 19, ins);
			((JTextArea) c).setLineWrap(true);
			((JTextArea) c).setWrapStyleWord(true);
			((JTextArea) c).setText("You may define your own options.  An option must be set for PUBLIC before it can be set for other users.");
			((JTextArea) c).setOpaque(true);
			((JTextArea) c).setFont(form_font);
			((JTextArea) c).setBackground(SystemColor.control);
			((JTextArea) c).setForeground(SystemColor.windowText);
			((JTextArea) c).setEnabled(false);
			((JTextArea) c).setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Always true; per-control failures do not change it.
		return createOK;
	}
}
