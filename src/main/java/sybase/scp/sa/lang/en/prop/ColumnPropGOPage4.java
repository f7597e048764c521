/*
 * Builds a fixed-layout Swing panel for a column's uniqueness flag, NULL flag and check constraint
 * text. A wrapped read-only note sits on top, and two horizontal separators divide the note, the
 * checkboxes and the constraint editor. The constructor calls create, which runs createTheForm
 * once. Every control is sized in dialog units that DURectangle converts to pixels from the panel
 * font, so setFont has to come before any positioning call. destroy releases the panel and exits
 * the JVM only when the main-form flag is set.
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
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import sybase.scf.go.GOJPage;

/**
 * Column property page with the uniqueness, NULL and check constraint controls.
 */

public class ColumnPropGOPage4 extends GOJPage {
	/**
	 * Consulted only by destroy; leaving it false keeps destroy from calling System.exit.
	 */
	protected boolean __mainForm;

	/**
	 * The two checkboxes are not grouped, so uniqueness and NULL can be set independently.
	 */
	public transient JCheckBox checkbox_unique = new JCheckBox();

	public transient JCheckBox checkbox_allowsNull = new JCheckBox();

	public transient JSeparator com_sun_java_swing_JSeparator_11_1 = new JSeparator();

	public transient JSeparator groupbox1 = new JSeparator();

	/**
	 * A text area is used instead of a label so the note can wrap across lines.
	 */
	public transient JTextArea mlabel_1 = new JTextArea();

	public transient JScrollPane jscrollp_1 = new JScrollPane();

	public transient JTextArea editor_checkConstraint = new JTextArea();

	// Converts dialog units (based on the average character size of the font) to pixels.
	public Rectangle DURectangle(int px, int py, int pw, int ph) {
		String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());
		// stringWidth / length is int division, truncated before becoming a double; for example,
		// 380 pixels over 52 letters yields 7, not 7.3. Missing metrics make both factors 0.
		double cX = fm != null ? fm.stringWidth(alphabet) / alphabet.length() : 0;
		// The vertical unit is half the font height, for example 8.0 for a 16-pixel line.
		double cY = fm != null ? ((double) fm.getHeight()) / 2.0d : 0;
		// Dialog units are quarters of these factors. With cX 7 and cY 8, a width of 205 becomes
		// round(358.75) = 359 and a y of 70 becomes round(140) = 140.
		return new Rectangle((int) Math.round(cX * px / 4.0d), (int) Math.round(cY * py / 4.0d), (int) Math
				.round(cX * pw / 4.0d), (int) Math.round(cY * ph / 4.0d));
	}

	public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets insets) {
		Rectangle r = DURectangle(x, y, width, height);
		// Offsetting by the insets moves children inside the container border; the panel itself
		// and null insets get no shift.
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
		// When set, the process ends after a garbage collection and finalization pass; otherwise
		// the call just returns true.
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	public ColumnPropGOPage4() {
		// Construction never throws: a failure inside create is only printed to standard error.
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
		// Must precede every DUPositionComponent call, because DURectangle derives its pixel scale
		// from getFont.
		Font f = new Font("Dialog", Font.PLAIN, 12);
		setFont(f);
		boolean ok = true;
		// This clone is taken once, before any child is added, and serves as the offset for all
		// top-level children.
		Insets insets = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// Without a layout manager, the bounds set by DUPositionComponent are final.
		setLayout(null);
		add(checkbox_unique);
		add(checkbox_allowsNull);
		add(com_sun_java_swing_JSeparator_11_1);
		add(groupbox1);

		add(mlabel_1);
		add(jscrollp_1);
		jscrollp_1.getViewport().add(editor_checkConstraint);
		// Sizes the page to 225 by 170 dialog units; since comp is this, the insets are not
		// applied.
		DUPositionComponent(this, 0, 0, 225, 170, insets);
		// Separate try blocks let the remaining controls still be configured if one throws.
		try {
			DUPositionComponent(checkbox_unique, 20, 31, 85, 15, insets);
			checkbox_unique.setText("Values are unique");
			checkbox_unique.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_unique.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_unique.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_unique.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_unique.setActionCommand("Values are unique");
			checkbox_unique.setBorderPainted(false);
			checkbox_unique.setMargin(new Insets(2, 2, 2, 2));
			checkbox_unique.setAutoscrolls(false);
			checkbox_unique.setOpaque(true);
			checkbox_unique.setDoubleBuffered(false);
			checkbox_unique.setFont(f);
			checkbox_unique.setBackground(SystemColor.control);
			checkbox_unique.setForeground(SystemColor.windowText);
			checkbox_unique.setEnabled(true);
			checkbox_unique.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent(checkbox_allowsNull, 20, 49, 105, 16, insets);
			checkbox_allowsNull.setText("Column allows NULL");
			checkbox_allowsNull.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_allowsNull.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_allowsNull.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_allowsNull.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_allowsNull.setActionCommand("Column allows NULL");
			checkbox_allowsNull.setBorderPainted(false);
			checkbox_allowsNull.setMargin(new Insets(2, 2, 2, 2));
			checkbox_allowsNull.setAutoscrolls(false);
			checkbox_allowsNull.setOpaque(true);
			checkbox_allowsNull.setDoubleBuffered(false);
			checkbox_allowsNull.setFont(f);
			checkbox_allowsNull.setBackground(SystemColor.control);
			checkbox_allowsNull.setForeground(SystemColor.windowText);
			checkbox_allowsNull.setEnabled(true);
			checkbox_allowsNull.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// A 1-unit-high separator under the note, at y 25, just above the first checkbox at y
			// 31.
			DUPositionComponent(com_sun_java_swing_JSeparator_11_1, 10, 25, 205, 1, insets);
			com_sun_java_swing_JSeparator_11_1.setAutoscrolls(false);
			com_sun_java_swing_JSeparator_11_1.setDoubleBuffered(false);
			com_sun_java_swing_JSeparator_11_1.setFont(f);
			com_sun_java_swing_JSeparator_11_1.setBackground(Color.white);
			com_sun_java_swing_JSeparator_11_1.setForeground(Color.gray);
			com_sun_java_swing_JSeparator_11_1.setEnabled(true);
			com_sun_java_swing_JSeparator_11_1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The second separator at y 70 sits between the NULL checkbox (ending at y 65) and the
			// constraint editor starting at y 80.
			DUPositionComponent(groupbox1, 10, 70, 205, 1, insets);
			groupbox1.setAutoscrolls(false);
			groupbox1.setDoubleBuffered(false);
			groupbox1.setFont(f);
			groupbox1.setBackground(Color.white);
			groupbox1.setForeground(Color.gray);
			groupbox1.setEnabled(true);
			groupbox1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			DUPositionComponent(mlabel_1, 13, 3, 202, 16, insets);
			mlabel_1.setLineWrap(true);
			mlabel_1.setWrapStyleWord(true);
			mlabel_1.setText("Note that modifying the constraints for a user-defined type will override the "
					+ "constraints set for that type.");
			// Both non-editable and disabled, so the user cannot change or type into the note.
			mlabel_1.setEditable(false);
			mlabel_1.setBorder(null);
			mlabel_1.setOpaque(true);
			mlabel_1.setFont(f);
			mlabel_1.setBackground(SystemColor.control);
			mlabel_1.setForeground(SystemColor.windowText);
			mlabel_1.setEnabled(false);
			mlabel_1.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Font textFont = f;
		// Left null when the scroll pane block fails, which makes DUPositionComponent skip the
		// editor offset.
		Insets jscrollp_1_insets = null;

		try {
			DUPositionComponent(jscrollp_1, 15, 80, 195, 80, insets);
			jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jscrollp_1.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white,
					Color.black, Color.black));
			jscrollp_1.setFont(textFont);
			jscrollp_1.setBackground(SystemColor.window);
			jscrollp_1.setForeground(SystemColor.windowText);
			jscrollp_1.setEnabled(true);
			jscrollp_1.setVisible(true);
			// Taken after the bevel border is set, so these insets reflect the border width.
			jscrollp_1_insets = jscrollp_1.getInsets();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The editor is positioned inside the scroll pane, 190 by 75 units against the pane's
			// 195 by 80.
			DUPositionComponent(editor_checkConstraint, 1, 1, 190, 75, jscrollp_1_insets);
			editor_checkConstraint.setLineWrap(true);
			editor_checkConstraint.setWrapStyleWord(true);
			editor_checkConstraint.setBorder(null);
			editor_checkConstraint.setOpaque(true);
			editor_checkConstraint.setFont(textFont);
			editor_checkConstraint.setBackground(SystemColor.window);
			editor_checkConstraint.setForeground(SystemColor.windowText);
			editor_checkConstraint.setEnabled(true);
			editor_checkConstraint.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ok;
	}
}
