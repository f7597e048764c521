/*
 * Builds a fixed-layout Swing panel where a column's value comes either from a default text field
 * with a Select... button or from a multi-line computed-value text area, chosen by two radio
 * buttons. The constructor calls create, which runs createTheForm once. Every control is placed
 * through DUPositionComponent, which turns dialog units into pixels with DURectangle using the
 * panel's current font, so the font must be set before any positioning. destroy removes the panel
 * and, when the main-form flag is set, ends the JVM.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import sybase.scf.go.GOJPage;

/**
 * Column property page with the default value and computed value controls.
 */

public class ColumnPropGOPage3 extends GOJPage {
	/**
	 * Read only by destroy, where true makes destroying the page exit the process; it starts
	 * false.
	 */
	protected boolean __mainForm;

	/**
	 * Holds both radio buttons, so selecting one clears the other.
	 */
	protected ButtonGroup btnGroup = new ButtonGroup();

	public transient JRadioButton checkbox_computedValue = new JRadioButton();

	public transient JRadioButton checkbox_default = new JRadioButton();

	public transient JTextField textf_default = new JTextField();

	public transient JButton cb_select = new JButton();

	public transient JScrollPane jscrollp_1 = new JScrollPane();

	public transient JTextArea editor_computedValue = new JTextArea();

	// Converts dialog units (based on the average character size of the font) to pixels.
	public Rectangle DURectangle(int px, int py, int pw, int ph) {
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());
		// The int division truncates before widening: a 364-pixel alphabet over 52 letters gives
		// 7.0, and any fractional average width is lost. With no metrics, both factors are 0 and
		// every rectangle collapses to zero size.
		double cX = fm != null ? fm.stringWidth(alphabet) / alphabet.length() : 0;
		// Half the line height is the vertical unit; for example, a height of 15 gives 7.5.
		double cY = fm != null ? ((double) fm.getHeight()) / 2.0d : 0;
		// Each coordinate is scaled by a quarter of the unit. With cX 7 and cY 7.5, x 15 becomes
		// round(26.25) = 26 and y 45 becomes round(84.375) = 84.
		return new Rectangle((int) Math.round(cX * px / 4.0d), (int) Math.round(cY * py / 4.0d), (int) Math
				.round(cX * pw / 4.0d), (int) Math.round(cY * ph / 4.0d));
	}

	public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets insets) {
		Rectangle r = DURectangle(x, y, width, height);
		// The panel sizes itself without an offset; only children are pushed past the container's
		// border, and null insets leave them unshifted.
		if (comp != this && insets != null) {
			r.x += insets.left;
			r.y += insets.top;
		}
		comp.setBounds(r);
	}

	public void setMainForm(boolean val) {
		__mainForm = val;
	}

	public boolean isMainForm() {
		return __mainForm;
	}

	public boolean create() throws Exception {
		boolean ok = true;

		if (ok) {
			ok = createTheForm();
		}
		return ok;
	}

	public synchronized boolean destroy() {
		if ((Object) this instanceof Window) {
			((Window) (Object) this).dispose();
		} else {
			removeNotify();
		}
		// Only the main form ends the JVM; any other page just drops its native peer or disposes
		// its window.
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	public ColumnPropGOPage3() {
		// Exceptions from create are printed and swallowed, so the constructor can return a partly
		// built page.
		try {
			create();
		} catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent(AWTEvent e) {
		super.processEvent(e);
	}

	private boolean createTheForm() throws Exception {
		// The font is set first because DURectangle measures getFont, so positioning earlier would
		// use a different scale.
		Font f = new Font("Dialog", Font.PLAIN, 12);
		setFont(f);
		boolean ok = true;
		// The insets are captured once, before children are added, and reused as the offset for
		// every top-level child.
		Insets insets = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// A null layout makes the setBounds calls in DUPositionComponent the only thing that
		// places children.
		setLayout(null);
		add(checkbox_computedValue);
		add(checkbox_default);
		add(textf_default);
		add(cb_select);
		add(jscrollp_1);
		jscrollp_1.getViewport().add(editor_computedValue);
		// The panel is 225 by 170 dialog units; insets are ignored here because comp is this.
		DUPositionComponent(this, 0, 0, 225, 170, insets);
		// Each control is set up in its own try, so a failure in one still leaves the later ones
		// configured.
		try {
			DUPositionComponent(checkbox_computedValue, 15, 45, 90, 10, insets);
			btnGroup.add(checkbox_computedValue);
			checkbox_computedValue.setText("Computed value:");
			checkbox_computedValue.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_computedValue.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_computedValue.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_computedValue.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_computedValue.setActionCommand("Computed value:");
			checkbox_computedValue.setBorderPainted(false);
			checkbox_computedValue.setMargin(new Insets(2, 2, 2, 2));
			checkbox_computedValue.setAutoscrolls(false);
			checkbox_computedValue.setOpaque(true);
			checkbox_computedValue.setDoubleBuffered(false);
			checkbox_computedValue.setFont(f);
			checkbox_computedValue.setBackground(SystemColor.control);
			checkbox_computedValue.setForeground(SystemColor.windowText);
			checkbox_computedValue.setEnabled(true);
			checkbox_computedValue.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent(checkbox_default, 15, 9, 42, 12, insets);
			btnGroup.add(checkbox_default);
			checkbox_default.setText("Default:");
			// Starts with the default option chosen; the button group keeps the two options
			// exclusive from then on.
			checkbox_default.setSelected(true);
			checkbox_default.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_default.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_default.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_default.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_default.setActionCommand("Default:");
			checkbox_default.setBorderPainted(false);
			checkbox_default.setMargin(new Insets(2, 2, 2, 2));
			checkbox_default.setAutoscrolls(false);
			checkbox_default.setOpaque(true);
			checkbox_default.setDoubleBuffered(false);
			checkbox_default.setFont(f);
			checkbox_default.setBackground(SystemColor.control);
			checkbox_default.setForeground(SystemColor.windowText);
			checkbox_default.setEnabled(true);
			checkbox_default.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent(textf_default, 61, 10, 149, 12, insets);
			textf_default.setHorizontalAlignment(SwingConstants.LEFT);
			textf_default.setOpaque(true);
			textf_default.setDoubleBuffered(false);
			textf_default.setFont(f);
			textf_default.setBackground(SystemColor.window);
			textf_default.setForeground(SystemColor.windowText);
			textf_default.setEnabled(true);
			textf_default.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent(cb_select, 155, 25, 55, 14, insets);
			cb_select.setHorizontalAlignment(SwingConstants.CENTER);
			cb_select.setText("Select...");
			cb_select.setVerticalAlignment(SwingConstants.CENTER);
			cb_select.setHorizontalAlignment(SwingConstants.CENTER);
			cb_select.setVerticalTextPosition(SwingConstants.CENTER);
			cb_select.setHorizontalTextPosition(SwingConstants.RIGHT);
			cb_select.setActionCommand("Select...");
			// The side margins are wider than the radio buttons' margins (14 pixels against 2),
			// which pads the label horizontally.
			cb_select.setMargin(new Insets(2, 14, 2, 14));
			cb_select.setAutoscrolls(false);
			cb_select.setOpaque(true);
			cb_select.setDoubleBuffered(false);
			cb_select.setFont(f);
			cb_select.setBackground(SystemColor.control);
			cb_select.setForeground(SystemColor.controlText);
			cb_select.setEnabled(true);
			cb_select.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Font textFont = f;
		// Stays null if the scroll pane setup throws, and the editor is then placed with no inset
		// offset.
		Insets jscrollp_1_insets = null;

		try {
			DUPositionComponent(jscrollp_1, 30, 60, 180, 100, insets);
			jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			// With horizontal scrolling off, the editor's word wrapping keeps long expressions
			// within the visible width.
			jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jscrollp_1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white,
					Color.black, Color.black));
			jscrollp_1.setFont(textFont);
			jscrollp_1.setBackground(SystemColor.window);
			jscrollp_1.setForeground(SystemColor.windowText);
			jscrollp_1.setEnabled(true);
			jscrollp_1.setVisible(true);
			// Read after the bevel border is installed, so the editor offset includes the border's
			// thickness.
			jscrollp_1_insets = jscrollp_1.getInsets();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// These coordinates are relative to the scroll pane: 1 unit in, and 5 units narrower
			// and shorter than its 180 by 100.
			DUPositionComponent(editor_computedValue, 1, 1, 175, 95, jscrollp_1_insets);
			editor_computedValue.setLineWrap(true);
			editor_computedValue.setWrapStyleWord(true);
			editor_computedValue.setBorder(null);
			editor_computedValue.setOpaque(true);
			editor_computedValue.setFont(textFont);
			editor_computedValue.setBackground(SystemColor.window);
			editor_computedValue.setForeground(SystemColor.windowText);
			editor_computedValue.setEnabled(true);
			editor_computedValue.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ok;
	}
}
