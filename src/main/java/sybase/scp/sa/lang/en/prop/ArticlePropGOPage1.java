/*
 * Builds a read-only property page for an article: an unlabelled bold heading, a name field, the
 * fixed type "Article", publication and article-type fields, a wrapping comment area, a "Table
 * Properties..." button and two separator lines. The constructor calls create, which runs
 * createTheForm once. That method sets the page font before any placement, since DURectangle
 * derives the pixel size of a dialog unit from it, then adds every control straight to the page
 * under a null layout and positions each with DUPositionComponent. Each control is configured in
 * its own try block, so a failure is printed and the remaining controls are still set up.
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
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

public class ArticlePropGOPage1 extends sybase.scf.go.GOJPage
{
	/**
	 * Read by destroy: when true, releasing this page also exits the JVM through System.exit(0).
	 */
	protected boolean __mainForm;

	/**
	 * The transient controls are excluded from default serialization; only the two separators are
	 * not marked transient.
	 */
	public transient JTextField textf_Name = new JTextField();
	public transient JLabel label_1 = new JLabel();
	public transient JLabel label_2 = new JLabel();
	public transient JLabel label_3 = new JLabel();
	public transient JTextField textf_Publication = new JTextField();
	public transient JLabel label_4 = new JLabel();
	public transient JTextField textf_ArticleType = new JTextField();
	public transient JLabel label_5 = new JLabel();
	public transient JTextArea texta_Comment = new JTextArea();
	public transient JButton cb_TableProperties = new JButton();
	public transient JLabel jlabel1 = new JLabel();
	public JSeparator jsep_1 = new JSeparator();
	public JSeparator jsep_2 = new JSeparator();


	/**
	 * Converts dialog units to pixels using the page's font, not each control's, so a control with
	 * another font is still sized by the page font. A horizontal unit is a quarter of the average
	 * letter width and a vertical unit a quarter of half the line height; with null font metrics
	 * every value is 0.
	 */
	public Rectangle DURectangle (int x, int y, int w, int h) {
		String _alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics _fontMetrics = getFontMetrics(getFont());
		// Integer division truncates the average: 380 pixels across the 52 letters gives 7 rather
		// than about 7.3.
		double _wmultiplier = _fontMetrics != null ? (_fontMetrics.stringWidth (_alphabet) / _alphabet.length()) : 0;
		// Here the division is by 2.0, so a line height of 15 keeps its half as 7.5.
		double _hmultiplier = _fontMetrics != null ? (_fontMetrics.getHeight() / 2.0) : 0;
		// With multipliers of 7 and 7.5, the page size of 230 by 193 units comes out as
		// round(402.5) = 403 by round(361.875) = 362 pixels.
		return (new Rectangle ( (int) Math.round (_wmultiplier * x / 4.0),
					(int) Math.round (_hmultiplier * y / 4.0),
					(int) Math.round (_wmultiplier * w / 4.0),
					(int) Math.round (_hmultiplier * h / 4.0)) );
	}

	/**
	 * Sets c's bounds from DURectangle, adding the container's left and top insets so that
	 * dialog-unit coordinates start inside any border.
	 */
	public void DUPositionComponent (Component c, int x, int y, int w, int h, Insets i) {
		Rectangle _rect = DURectangle (x, y, w, h);
		// The page is never offset by its own insets, and null insets leave the position
		// unchanged.
		if (c != (Component) this && i != null) { _rect.x += i.left; _rect.y += i.top; }
		c.setBounds (_rect);
	}

	public void setMainForm (boolean fMainForm) {
		__mainForm = fMainForm;
	}

	public boolean isMainForm () {
		return __mainForm;
	}

	public boolean create () throws Exception {
		boolean fSuccess = true;
		fSuccess = fSuccess && createTheForm ();
		return fSuccess;
	}

	/**
	 * Returns true in every case; a Window is disposed, anything else only loses its native peer
	 * through removeNotify.
	 */
	public synchronized boolean destroy () {
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			removeNotify ();
		// For a main form this does not return, because System.exit(0) ends the JVM.
		if (isMainForm()) { System.gc(); System.runFinalization(); System.exit(0); }
		return true;
	}

	/**
	 * A failure in create is only printed to standard error, so the constructor still completes,
	 * possibly with a partial layout.
	 */
	public ArticlePropGOPage1 () {
		try { create (); } catch (Exception _goe) { System.err.println (_goe.toString() + " " + _goe.getMessage()); }
	}

	public void processEvent (AWTEvent evt) {
		super.processEvent (evt);
	}

	private boolean createTheForm () throws Exception {
		Font _font;
		boolean fSuccess = true;
		Insets _insets;

		_font = new Font ("Dialog", Font.PLAIN, 12);
		setFont (_font);
		// These same insets offset every child, since all controls are added directly to the page.
		_insets = (Insets) (getInsets().clone());
		setBackground (SystemColor.control);
		setForeground (SystemColor.controlText);
		// With no layout manager, each control keeps the bounds DUPositionComponent gives it; a
		// layout manager would replace them on the next layout pass.
		setLayout (null);
		add (textf_Name);
		add (label_1);
		add (label_2);
		add (label_3);
		add (textf_Publication);
		add (label_4);
		add (textf_ArticleType);
		add (label_5);
		add (texta_Comment);
		add (cb_TableProperties);
		add (jlabel1);
		add (jsep_1);
		add (jsep_2);

		// The page is sized to 230 by 193 dialog units at 0,0; its own insets are ignored for this
		// call.
		DUPositionComponent(this, 0, 0, 230, 193, _insets);
		try {
			DUPositionComponent(textf_Name, 48, 12, 165, 12, _insets);
			textf_Name.setHorizontalAlignment (JTextField.LEFT);
			// Name, publication and article type are non-editable fields on the control
			// background, so they display values without accepting typing.
			textf_Name.setEditable (false);
			textf_Name.setOpaque (true);
			textf_Name.setFont (_font);
			textf_Name.setBackground (SystemColor.control);
			textf_Name.setForeground (SystemColor.controlText);
			textf_Name.setEnabled (true);
			textf_Name.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			DUPositionComponent(label_1, 15, 42, 21, 12, _insets);
			label_1.setText ("Type:");
			label_1.setVerticalAlignment (SwingConstants.CENTER);
			label_1.setHorizontalAlignment (SwingConstants.LEFT);
			label_1.setVerticalTextPosition (SwingConstants.CENTER);
			label_1.setHorizontalTextPosition (SwingConstants.RIGHT);
			label_1.setFont (_font);
			label_1.setBackground (SystemColor.control);
			label_1.setForeground (SystemColor.windowText);
			label_1.setEnabled (true);
			label_1.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			// The type value is fixed label text, placed in the same row as "Type:" at y 42.
			DUPositionComponent(label_2, 69, 42, 27, 12, _insets);
			label_2.setText ("Article");
			label_2.setVerticalAlignment (SwingConstants.CENTER);
			label_2.setHorizontalAlignment (SwingConstants.LEFT);
			label_2.setVerticalTextPosition (SwingConstants.CENTER);
			label_2.setHorizontalTextPosition (SwingConstants.RIGHT);
			label_2.setFont (_font);
			label_2.setBackground (SystemColor.control);
			label_2.setForeground (SystemColor.windowText);
			label_2.setEnabled (true);
			label_2.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			DUPositionComponent(label_3, 15, 60, 45, 14, _insets);
			label_3.setText ("Publication:");
			label_3.setVerticalAlignment (SwingConstants.CENTER);
			label_3.setHorizontalAlignment (SwingConstants.LEFT);
			label_3.setVerticalTextPosition (SwingConstants.CENTER);
			label_3.setHorizontalTextPosition (SwingConstants.RIGHT);
			label_3.setFont (_font);
			label_3.setBackground (SystemColor.control);
			label_3.setForeground (SystemColor.windowText);
			label_3.setEnabled (true);
			label_3.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			DUPositionComponent(textf_Publication, 69, 61, 144, 12, _insets);
			textf_Publication.setHorizontalAlignment (JTextField.LEFT);
			textf_Publication.setEditable (false);
			textf_Publication.setOpaque (true);
			textf_Publication.setFont (_font);
			textf_Publication.setBackground (SystemColor.control);
			textf_Publication.setForeground (SystemColor.controlText);
			textf_Publication.setEnabled (true);
			textf_Publication.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			DUPositionComponent(label_4, 15, 96, 45, 10, _insets);
			label_4.setText ("Article Type:");
			label_4.setVerticalAlignment (SwingConstants.CENTER);
			label_4.setHorizontalAlignment (SwingConstants.LEFT);
			label_4.setVerticalTextPosition (SwingConstants.CENTER);
			label_4.setHorizontalTextPosition (SwingConstants.RIGHT);
			label_4.setFont (_font);
			label_4.setBackground (SystemColor.control);
			label_4.setForeground (SystemColor.windowText);
			label_4.setEnabled (true);
			label_4.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			DUPositionComponent(textf_ArticleType, 70, 95, 144, 12, _insets);
			textf_ArticleType.setHorizontalAlignment (JTextField.LEFT);
			textf_ArticleType.setEditable (false);
			textf_ArticleType.setOpaque (true);
			textf_ArticleType.setFont (_font);
			textf_ArticleType.setBackground (SystemColor.control);
			textf_ArticleType.setForeground (SystemColor.controlText);
			textf_ArticleType.setEnabled (true);
			textf_ArticleType.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			DUPositionComponent(label_5, 16, 117, 45, 10, _insets);
			label_5.setText ("Comment:");
			label_5.setVerticalAlignment (SwingConstants.CENTER);
			label_5.setHorizontalAlignment (SwingConstants.LEFT);
			label_5.setVerticalTextPosition (SwingConstants.CENTER);
			label_5.setHorizontalTextPosition (SwingConstants.RIGHT);
			label_5.setFont (_font);
			label_5.setBackground (SystemColor.control);
			label_5.setForeground (SystemColor.windowText);
			label_5.setEnabled (true);
			label_5.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			// The comment area is the only text control left editable, and it uses the window
			// background; 48 units of height leave room for several wrapped lines.
			DUPositionComponent(texta_Comment, 69, 117, 145, 48, _insets);
			// Lines break at word boundaries instead of extending past the area's right edge.
			texta_Comment.setLineWrap (true);
			texta_Comment.setWrapStyleWord (true);
			// A lowered bevel drawn with white, light gray, black and gray edges gives the area a
			// sunken frame.
			texta_Comment.setBorder (BorderFactory.createBevelBorder (BevelBorder.LOWERED, new Color ( 255, 255, 255), Color.lightGray, Color.black, Color.gray));
			texta_Comment.setOpaque (true);
			texta_Comment.setFont (_font);
			texta_Comment.setBackground (SystemColor.window);
			texta_Comment.setForeground (SystemColor.windowText);
			texta_Comment.setEnabled (true);
			texta_Comment.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			// The button sits near the bottom right, below the comment area, which ends at y 165
			// (117 + 48).
			DUPositionComponent(cb_TableProperties, 123, 173, 93, 15, _insets);
			cb_TableProperties.setHorizontalAlignment (SwingConstants.CENTER);
			cb_TableProperties.setText ("Table Properties...");
			cb_TableProperties.setVerticalAlignment (SwingConstants.CENTER);
			cb_TableProperties.setHorizontalAlignment (SwingConstants.CENTER);
			cb_TableProperties.setVerticalTextPosition (SwingConstants.CENTER);
			cb_TableProperties.setHorizontalTextPosition (SwingConstants.RIGHT);
			// Leaves 2 pixels above and below and 14 at each side between the button border and
			// its text.
			cb_TableProperties.setMargin (new Insets (2,14,2,14));
			cb_TableProperties.setOpaque (true);
			cb_TableProperties.setFont (_font);
			cb_TableProperties.setBackground (SystemColor.control);
			cb_TableProperties.setForeground (SystemColor.controlText);
			cb_TableProperties.setEnabled (true);
			cb_TableProperties.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			// The heading label gets no text here; at 20 units it is taller than the other labels.
			DUPositionComponent(jlabel1, 12, 9, 21, 20, _insets);
			jlabel1.setVerticalAlignment (SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment (SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition (SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition (SwingConstants.RIGHT);
			// The bold font changes only how text draws; the label's bounds were already computed
			// from the page's plain font.
			jlabel1.setFont (new Font ("Dialog", Font.BOLD, 12));
			jlabel1.setBackground (SystemColor.control);
			jlabel1.setForeground (SystemColor.windowText);
			jlabel1.setEnabled (true);
			jlabel1.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			// Separators are 1 dialog unit high; with a vertical multiplier of 7.5 that is
			// round(1.875) = 2 pixels. This one lies under the heading row at y 35.
			DUPositionComponent(jsep_1, 10, 35, 213, 1, _insets);
			jsep_1.setFont (_font);
			jsep_1.setBackground (Color.white);
			jsep_1.setForeground (Color.gray);
			jsep_1.setEnabled (true);
			jsep_1.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }

		try {
			// The second separator at y 86 divides the publication row from the article-type row.
			DUPositionComponent(jsep_2, 13, 86, 210, 1, _insets);
			jsep_2.setFont (_font);
			jsep_2.setBackground (Color.white);
			jsep_2.setForeground (Color.gray);
			jsep_2.setEnabled (true);
			jsep_2.setVisible (true);
		} catch (Exception _GO_e) { _GO_e.printStackTrace(); }


		return fSuccess;
	}
}
