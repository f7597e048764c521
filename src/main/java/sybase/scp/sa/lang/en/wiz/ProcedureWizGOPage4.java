/*
 * Builds a fixed-layout wizard page that asks for the type a function returns, its precision and
 * scale, and the name of the variable to return. Construction runs create and then createTheForm.
 * createTheForm sets the font, adds the nine children to a null layout and sizes each one through
 * DUPositionComponent. DUPositionComponent converts dialog units to pixels with DURectangle from
 * the page's font metrics and shifts children by a copy of the page insets. destroy releases the
 * page, and it exits the JVM only for a page flagged as the main form.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ProcedureWizGOPage4 extends GOJPage {
	/**
	 * Read by destroy: when true, tearing down this page also ends the process with
	 * System.exit(0).
	 */
	protected boolean __mainForm;

	/**
	 * Construction adds no items, so the type list starts empty and nothing is selected.
	 */
	public transient JComboBox dataTypeChoice = new JComboBox();

	public transient JTextField variable = new JTextField();

	public transient JLabel label1 = new JLabel();

	public transient JLabel sizeLabel = new JLabel();

	public transient JLabel scaleLabel = new JLabel();

	/**
	 * Entry field for the value labelled "Precision:". textScale is the field for "Scale:".
	 */
	public transient JTextField textSize = new JTextField();

	public transient JTextField textScale = new JTextField();

	public transient JTextArea multiLineLabel1 = new JTextArea();

	public transient JLabel jlabel1 = new JLabel();

	// Converts dialog units to pixels based on the current font metrics.
	public Rectangle DURectangle(int x, int y, int w, int h) {
		String duxStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics metrics = getFontMetrics(getFont());
		// Integer division truncates the average character width. For example, a stringWidth of
		// 380 gives 380/52 = 7, not 7.3. With a 15-pixel font height the vertical unit is 7.5, so
		// y=95 becomes 95*7.5/4 = 178.125, which rounds to 178 pixels.
		double duxSize = (metrics != null)
				? (metrics.stringWidth(duxStr) / duxStr.length())
				: 0;
		double hFCopy = (metrics != null)
				? ((double) metrics.getHeight() / (double) 2)
				: 0;
		double duySize = hFCopy;
		// Each field is rounded on its own, so a component's right edge can differ by a pixel from
		// rounding x+w together.
		return new Rectangle((int) Math.round((x * duxSize) / 4),
				(int) Math.round((y * duySize) / 4),
				(int) Math.round((w * duxSize) / 4),
				(int) Math.round((h * duySize) / 4));
	}

	public void DUPositionComponent(Component comp, int x, int y, int w, int h,
			Insets parentInsets) {
		Rectangle r = DURectangle(x, y, w, h);
		// Only children receive the left and top inset offset. The page's own bounds ignore the
		// insets passed for it.
		if (comp != this) {
			if (parentInsets != null) {
				r.x += parentInsets.left;
				r.y += parentInsets.top;
			}
		}
		comp.setBounds(r);
	}

	public void setMainForm(boolean main) {
		__mainForm = main;
	}

	public boolean isMainForm() {
		return __mainForm;
	}

	public boolean create() throws java.lang.Exception {
		boolean result = true;
		result &= createTheForm();
		return result;
	}

	/**
	 * In the non-main case it returns true after removeNotify or dispose. In the main case
	 * System.exit(0) stops the JVM before the return.
	 */
	public synchronized boolean destroy() {
		if ((Object) this instanceof java.awt.Window)
			((java.awt.Window) (Object) this).dispose();
		else
			removeNotify();
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	// constructor
	public ProcedureWizGOPage4() {
		super();
		try {
			// Errors not handled inside createTheForm are printed, and the object is still
			// constructed.
			create();
		} catch (Exception ex) {
			System.err.println(ex.toString() + " " + ex.getMessage());
		}
	}

	public void processEvent(java.awt.AWTEvent e) {
		super.processEvent(e);
	}

	// Form code

	private boolean createTheForm() throws Exception {
		Font f = new Font("Dialog", Font.PLAIN, 12);
		// Set first because every DURectangle call below measures getFont(). Moving this line
		// after any positioning call would size those components with a different font.
		setFont(f);
		boolean result = true;

		Insets insetsInstance_10 = getInsets();
		// Children are offset by this copy of the insets, so later changes to the page's insets do
		// not move them.
		Insets insetsInstance_47 = (Insets) insetsInstance_10.clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		setLayout(null);
		add(dataTypeChoice);
		add(variable);
		add(label1);
		add(sizeLabel);
		add(scaleLabel);
		add(textSize);
		add(textScale);
		add(multiLineLabel1);
		add(jlabel1);

		// The page covers 340 by 139 dialog units. The insets argument has no effect here because
		// the component is the page itself.
		DUPositionComponent(this, 0, 0, 340, 139, insetsInstance_10);
		try {
			DUPositionComponent(dataTypeChoice, 115, 30, 200, 15,
					insetsInstance_47);
			dataTypeChoice.setFont(f);
			dataTypeChoice.setBackground(SystemColor.window);
			dataTypeChoice.setForeground(SystemColor.windowText);
			dataTypeChoice.setEnabled(true);
			dataTypeChoice.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// The variable-name field sits at y=95, directly below its question label at y=80.
			DUPositionComponent(variable, 115, 95, 145, 12, insetsInstance_47);
			variable.setHorizontalAlignment(SwingConstants.LEFT);
			variable.setOpaque(true);
			variable.setFont(f);
			variable.setBackground(SystemColor.window);
			variable.setForeground(SystemColor.windowText);
			variable.setEnabled(true);
			variable.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			DUPositionComponent(label1, 100, 80, 200, 10, insetsInstance_47);
			label1.setText("What is the name of the variable to return?");
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setFont(f);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// Right-aligned so the text ends next to its field. "Precision:" spans x=146 to 187
			// and its field starts at 191, while "Scale:" spans 241 to 271 and its field starts at
			// 276.
			DUPositionComponent(sizeLabel, 146, 50, 41, 12, insetsInstance_47);
			sizeLabel.setText("Precision:");
			sizeLabel.setVerticalAlignment(SwingConstants.CENTER);
			sizeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			sizeLabel.setVerticalTextPosition(SwingConstants.CENTER);
			sizeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			sizeLabel.setFont(f);
			sizeLabel.setBackground(SystemColor.control);
			sizeLabel.setForeground(SystemColor.windowText);
			sizeLabel.setEnabled(true);
			sizeLabel.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			DUPositionComponent(scaleLabel, 241, 50, 30, 12, insetsInstance_47);
			scaleLabel.setText("Scale:");
			scaleLabel.setVerticalAlignment(SwingConstants.CENTER);
			scaleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			scaleLabel.setVerticalTextPosition(SwingConstants.CENTER);
			scaleLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
			scaleLabel.setFont(f);
			scaleLabel.setBackground(SystemColor.control);
			scaleLabel.setForeground(SystemColor.windowText);
			scaleLabel.setEnabled(true);
			scaleLabel.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		try {
			DUPositionComponent(textSize, 191, 50, 35, 12, insetsInstance_47);
			textSize.setHorizontalAlignment(SwingConstants.LEFT);
			textSize.setOpaque(true);
			textSize.setFont(f);
			textSize.setBackground(SystemColor.window);
			textSize.setForeground(SystemColor.windowText);
			textSize.setEnabled(true);
			textSize.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			DUPositionComponent(textScale, 276, 50, 35, 12, insetsInstance_47);
			textScale.setHorizontalAlignment(SwingConstants.LEFT);
			textScale.setOpaque(true);
			textScale.setFont(f);
			textScale.setBackground(SystemColor.window);
			textScale.setForeground(SystemColor.windowText);
			textScale.setEnabled(true);
			textScale.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// A disabled, non-editable text area serves as a wrapping label. It spans y=10 to 29,
			// just above the type list at y=30.
			DUPositionComponent(multiLineLabel1, 100, 10, 215, 19,
					insetsInstance_47);
			multiLineLabel1.setLineWrap(true);
			multiLineLabel1.setWrapStyleWord(true);
			multiLineLabel1
					.setText("What type (and precision or scale if applicable) will the function will return?");
			multiLineLabel1.setEditable(false);
			multiLineLabel1.setOpaque(true);
			multiLineLabel1.setFont(f);
			multiLineLabel1.setBackground(SystemColor.control);
			multiLineLabel1.setForeground(SystemColor.windowText);
			multiLineLabel1.setEnabled(false);
			multiLineLabel1.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		try {
			// An 85 by 125 unit strip on the left. It is given a bold font but no text or icon
			// during construction.
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insetsInstance_47);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont(new Font("Dialog", Font.BOLD, 12));
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Always true, since result is never changed and each component's failure is caught and
		// printed.
		return result;
	}
}
