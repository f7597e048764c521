/*
 * Builds one wizard page as a fixed-layout panel with a choice between all users and specified
 * users, an include-or-exclude choice, a text field for users, a wrapped prompt and a bold label
 * in the left strip. The constructor calls create, which runs createTheForm. That method sets the
 * page font first, then adds each control and places it with DUPositionComponent, which turns
 * dialog units into pixels through DURectangle using that font's metrics. Each control is set up
 * in its own try block, so one failure is printed and the rest are still built. destroy tears the
 * page down and, for a main form, ends the process.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class TranslateLogWizGOPage4 extends GOJPage {
	/**
	 * Set through setMainForm; when true, destroy exits the JVM after tearing the page down.
	 */
	protected boolean __mainForm;

	////////////////////////////////////////////////////////////////
	// Layout Tables

	// Converts dialog units into pixels based on the current font metrics
	public Rectangle DURectangle(int x, int y, int width, int height) {
		// A horizontal dialog unit is a quarter of the average letter width and a vertical one an
		// eighth of the font height: with an average width of 7 and a height of 16, x=104 maps to
		// 182 pixels and y=12 maps to 24.
		String m_sss = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

		FontMetrics fm = getFontMetrics(getFont());
		// stringWidth and length are both ints, so the division truncates before widening: 370
		// pixels over 52 letters gives 7, not about 7.1. A null FontMetrics makes both averages
		// zero and every rectangle empty at the origin.
		double avgCharWidth = (fm != null ? fm.stringWidth(m_sss)
				/ m_sss.length() : 0);
		double avgLineHeight = (fm != null ? (double) fm.getHeight() / 2.0
				: 0);
		return new Rectangle((int) Math.round((avgCharWidth * x / 4)),
				(int) Math.round((avgLineHeight * y / 4)),
				(int) Math.round((avgCharWidth * width / 4)),
				(int) Math.round((avgLineHeight * height / 4)));
	}

	public void DUPositionComponent(Component o, int nX, int nY, int nWidth,
			int nHeight, Insets insets) {
		Rectangle r = DURectangle(nX, nY, nWidth, nHeight);
		// The page itself is placed at its own origin, and only children are shifted by the page
		// insets, so their DU coordinates count from inside the border; null insets leave
		// components unshifted.
		if (o != this && insets != null) {
			r.x += insets.left;
			r.y += insets.top;
		}
		o.setBounds(r);
	}

	public void setMainForm(boolean pv) {
		__mainForm = pv;
	}

	public boolean isMainForm() {
		return __mainForm;
	}

	public boolean create() throws Exception {
		// Returns createTheForm's result; an exception from it propagates, and when called from
		// the constructor it is printed and the page is left partly built.
		return (true && createTheForm());
	}

	public synchronized boolean destroy() {
		// The cast through Object lets the Window test compile whatever GOJPage extends; a window
		// is disposed, anything else only drops its native peer through removeNotify.
		if ((Object) this instanceof Window) {
			Window wnd = (Window) (Object) this;
			wnd.dispose();
		} else {
			super.removeNotify();
		}
		// For a main form the process ends here with status 0, so true is returned only when this
		// page is not the main form.
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	public TranslateLogWizGOPage4() {
		try {
			// A failure is written to standard error rather than thrown, so callers still get a
			// page object even if setup stopped early.
			create();
		} catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent(AWTEvent evt) {
		super.processEvent(evt);
	}



	/**
	 * Two separate groups: one allows only one of all users or specified users, the other only one
	 * of include or exclude; a new ButtonGroup starts with nothing selected.
	 */
	protected ButtonGroup radio_WhichUsers = new ButtonGroup();
	protected ButtonGroup radio_IncludeExclude = new ButtonGroup();

	/**
	 * Transient, so default Java serialization skips these components and they come back null
	 * after deserialization.
	 */
	public transient JLabel label_1 = new JLabel();
	public transient JRadioButton checkbox_AllUsers = new JRadioButton();
	public transient JRadioButton checkbox_SomeUsers = new JRadioButton();
	public transient JRadioButton checkbox_Include = new JRadioButton();
	public transient JRadioButton checkbox_Exclude = new JRadioButton();
	public transient JTextField textf_users = new JTextField();
	public transient JTextArea mlabel_1 = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();

	private boolean createTheForm() throws Exception {
		String fontName;
		int fontSize;
		Insets insets;
		Font fnt = null;
		boolean success = true;
		fontName = "Dialog";
		fontSize = 12;
		// The font is set on the page before any positioning because DURectangle measures
		// getFont(); setting it later would size every control from a different font.
		fnt = new Font(fontName, Font.PLAIN, fontSize);
		super.setFont(fnt);
		// A copy of the page insets is taken once and used as the offset for every child below.
		insets = (Insets) super.getInsets().clone();
		super.setBackground(SystemColor.control);
		super.setForeground(SystemColor.controlText);
		// With no layout manager, the bounds set by DUPositionComponent are the final positions
		// and sizes.
		setLayout(null);

		// Add the components
		add(label_1);
		add(checkbox_AllUsers);
		add(checkbox_SomeUsers);
		add(checkbox_Include);
		add(checkbox_Exclude);
		add(textf_users);
		add(mlabel_1);
		add(jlabel1);

		// The page spans 332 by 140 DU, which is 581 by 280 pixels with the metrics in the
		// DURectangle example.
		DUPositionComponent(this, 0, 0, 332, 140, insets);

		try {
			DUPositionComponent(label_1, 104, 12, 216, 8, insets);
			label_1.setText("For which Users do you wish to generate SQL?");
			label_1.setVerticalAlignment(SwingConstants.CENTER);
			label_1.setHorizontalAlignment(SwingConstants.LEFT);
			label_1.setVerticalTextPosition(SwingConstants.CENTER);
			label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_1.setFont(fnt);
			label_1.setBackground(SystemColor.control);
			label_1.setForeground(SystemColor.windowText);
			label_1.setEnabled(true);
			label_1.setVisible(true);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			DUPositionComponent(checkbox_AllUsers, 112, 28, 208, 10, insets);
			radio_WhichUsers.add(checkbox_AllUsers);
			checkbox_AllUsers.setText("Generate for All Users");
			checkbox_AllUsers.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_AllUsers.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_AllUsers.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_AllUsers.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_AllUsers.setBorderPainted(false);
			checkbox_AllUsers.setMargin(new Insets(2, 2, 2, 2));
			checkbox_AllUsers.setOpaque(true);
			checkbox_AllUsers.setFont(fnt);
			checkbox_AllUsers.setBackground(SystemColor.control);
			checkbox_AllUsers.setForeground(SystemColor.windowText);
			checkbox_AllUsers.setEnabled(true);
			checkbox_AllUsers.setVisible(true);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			DUPositionComponent(checkbox_SomeUsers, 112, 40, 208, 10, insets);
			radio_WhichUsers.add(checkbox_SomeUsers);
			checkbox_SomeUsers.setText("Specify Users");
			checkbox_SomeUsers.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_SomeUsers.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_SomeUsers.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_SomeUsers.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_SomeUsers.setBorderPainted(false);
			checkbox_SomeUsers.setMargin(new Insets(2, 2, 2, 2));
			checkbox_SomeUsers.setOpaque(true);
			checkbox_SomeUsers.setFont(fnt);
			checkbox_SomeUsers.setBackground(SystemColor.control);
			checkbox_SomeUsers.setForeground(SystemColor.windowText);
			checkbox_SomeUsers.setEnabled(true);
			checkbox_SomeUsers.setVisible(true);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			// Include and Exclude sit 8 DU further right than the user-scope buttons, under the
			// prompt at y 56.
			DUPositionComponent(checkbox_Include, 120, 76, 192, 10, insets);
			radio_IncludeExclude.add(checkbox_Include);
			checkbox_Include.setText("Include the following Users");
			checkbox_Include.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_Include.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_Include.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_Include.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_Include.setBorderPainted(false);
			checkbox_Include.setMargin(new Insets(2, 2, 2, 2));
			checkbox_Include.setOpaque(true);
			checkbox_Include.setFont(fnt);
			checkbox_Include.setBackground(SystemColor.control);
			checkbox_Include.setForeground(SystemColor.windowText);
			checkbox_Include.setEnabled(true);
			checkbox_Include.setVisible(true);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			DUPositionComponent(checkbox_Exclude, 120, 89, 192, 10, insets);
			radio_IncludeExclude.add(checkbox_Exclude);
			checkbox_Exclude.setText("Exclude the following Users");
			checkbox_Exclude.setVerticalAlignment(SwingConstants.CENTER);
			checkbox_Exclude.setHorizontalAlignment(SwingConstants.LEFT);
			checkbox_Exclude.setVerticalTextPosition(SwingConstants.CENTER);
			checkbox_Exclude.setHorizontalTextPosition(SwingConstants.RIGHT);
			checkbox_Exclude.setBorderPainted(false);
			checkbox_Exclude.setMargin(new Insets(2, 2, 2, 2));
			checkbox_Exclude.setOpaque(true);
			checkbox_Exclude.setFont(fnt);
			checkbox_Exclude.setBackground(SystemColor.control);
			checkbox_Exclude.setForeground(SystemColor.windowText);
			checkbox_Exclude.setEnabled(true);
			checkbox_Exclude.setVisible(true);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			// This field is the only control given the window background, which marks it as the
			// editable entry below Exclude.
			DUPositionComponent(textf_users, 120, 104, 196, 12, insets);
			textf_users.setHorizontalAlignment(SwingConstants.LEFT);
			textf_users.setOpaque(true);
			textf_users.setFont(fnt);
			textf_users.setBackground(SystemColor.window);
			textf_users.setForeground(SystemColor.windowText);
			textf_users.setEnabled(true);
			textf_users.setVisible(true);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			// A JTextArea with line and word wrap serves as a multi-line label; it is made
			// non-editable and disabled so the user cannot type into it.
			DUPositionComponent(mlabel_1, 136, 56, 186, 16, insets);
			mlabel_1.setLineWrap(true);
			mlabel_1.setWrapStyleWord(true);
			mlabel_1.setText("Would you like to include or exclude the following users?");
			mlabel_1.setEditable(false);
			mlabel_1.setOpaque(true);
			mlabel_1.setFont(fnt);
			mlabel_1.setBackground(SystemColor.control);
			mlabel_1.setForeground(SystemColor.windowText);
			mlabel_1.setEnabled(false);
			mlabel_1.setVisible(true);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		try {
			// This label fills the left strip from 8 to 93 DU across and 6 to 131 DU down, clear
			// of the other controls, which start at x 104. It is the only bold control and gets no
			// text here.
			DUPositionComponent(jlabel1, 8, 6, 85, 125, insets);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setFont( new Font(fontName, Font.BOLD, fontSize) );
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		// success is never cleared, so true is returned whenever no exception escapes before this
		// point.
		return success;
	}
}
