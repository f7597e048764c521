/*
 * Builds the article page of the publication wizard as a null-layout form: a question label, an
 * empty BorderLayout panel, three article buttons beside it and a bold side label. The constructor
 * runs create, then createTheForm. That method sets the font, adds the children and positions each
 * through DUPositionComponent. DURectangle converts layout units to pixels from the page font, so
 * sizes follow the font's letter width and height. Only Add Article starts enabled. destroy ends
 * the program only for a page marked with setMainForm(true).
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class PublicationWizGOPage2 extends GOJPage {
	protected boolean __mainForm;
	public transient JButton cb_AddArticle = new JButton();
	public transient JButton cb_RemoveArticle = new JButton();
	public transient JButton cb_EditArticle = new JButton();
	public transient JLabel label_1 = new JLabel();
	public transient JPanel jpanel_1 = new JPanel();
	public transient JLabel jlabel1 = new JLabel();

	/**
	 * Horizontal units are a quarter of the average letter width and vertical units an eighth of
	 * the font height. For example, with an average width of 6 (int division truncates) and a
	 * height of 16, the Add Article button (279, 21, 63, 14) becomes x round(418.5)=419, y 42,
	 * width round(94.5)=95, height 28.
	 */
	public Rectangle DURectangle(int ilx, int ily, int iwidth, int iheight) {
		Font f;
		FontMetrics fm;
		String tm;
		double scaleX, scaleY;

		tm = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		f = getFont();
		fm = getFontMetrics(f);
		// Without metrics, both scales are 0, which gives zero-size rectangles.
		scaleX = (fm != null ? fm.stringWidth(tm) / tm.length() : 0);
		scaleY = (fm != null ? fm.getHeight() / 2.0 : 0);
		return new Rectangle((int) Math.round(scaleX * ilx / 4.0), (int) Math
				.round(scaleY * ily / 4.0), (int) Math.round(scaleX * iwidth
				/ 4.0), (int) Math.round(scaleY * iheight / 4.0));
	}

	public void DUPositionComponent(Component pth, int x, int y, int width,
			int height, Insets formInsets) {
		Rectangle rc = DURectangle(x, y, width, height);
		// Only children are offset by the cloned page insets; the page's own bounds get no offset.
		if (pth != this && formInsets != null) {
			rc.x += formInsets.left;
			rc.y += formInsets.top;
		}
		pth.setBounds(rc);
	}

	public void setMainForm(boolean tf) {
		__mainForm = tf;
	}

	public boolean isMainForm() {
		return __mainForm;
	}

	/**
	 * createTheForm always runs because rc starts true, and its exceptions reach the constructor.
	 */
	public boolean create() throws Exception {
		boolean rc = true;
		if (rc == true)
			rc = createTheForm();
		return rc;
	}

	/**
	 * Releases the window or its peer, then exits the JVM for a main form only, so the return is
	 * reached only when isMainForm is false.
	 */
	public synchronized boolean destroy() {
		if ((Object) this instanceof Window)
			((Window) (Object) this).dispose();
		else
			this.removeNotify();
		if (isMainForm()) { // if here , we are exiting the form
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	/**
	 * Builds the page immediately. An exception is printed to standard error and the partly built
	 * page remains usable as an object.
	 */
	public PublicationWizGOPage2() {
		try {
			create();
		} catch (Exception e) {
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}

	public void processEvent(AWTEvent evt) {
		super.processEvent(evt);
	}

	private boolean createTheForm() throws Exception {
		boolean rc = true;
		Font f = new Font("Dialog", Font.PLAIN, 12);
		Component pth = this;
		this.setFont(f);
		Insets formInsets;

		// The font is already set before this point, so every placement measures Dialog 12. The
		// insets are cloned so that every child gets the same offset.
		formInsets = (Insets) this.getInsets().clone();
		pth.setBackground(SystemColor.control);
		pth.setForeground(SystemColor.controlText);
		this.setLayout(null);

		this.add(cb_AddArticle);
		this.add(cb_RemoveArticle);
		this.add(cb_EditArticle);
		this.add(label_1);
		LayoutManager lm;
		Container comp;
		// The panel gets a BorderLayout with zero gaps before it is added, so any children it
		// holds are arranged by border regions with no spacing. The page itself uses no layout.
		lm = new BorderLayout();
		comp = jpanel_1;
		comp.setLayout(lm);
		((BorderLayout) lm).setHgap(0);
		((BorderLayout) lm).setVgap(0);

		this.add(jpanel_1);
		this.add(jlabel1);

		pth = this;
		// The page is 345 units wide here; its bounds get no inset offset because pth is this.
		DUPositionComponent(pth, 0, 0, 345, 135, formInsets);

		pth = cb_AddArticle;
		try {
			DUPositionComponent(pth, 279, 21, 63, 14, formInsets);
			((JButton) pth).setHorizontalAlignment(SwingConstants.CENTER);
			((JButton) pth).setText("Add Article...");
			((JButton) pth).setVerticalAlignment(SwingConstants.CENTER);
			((JButton) pth).setHorizontalAlignment(SwingConstants.CENTER);
			((JButton) pth).setVerticalTextPosition(SwingConstants.CENTER);
			((JButton) pth).setHorizontalTextPosition(SwingConstants.RIGHT);
			((JButton) pth).setMargin(new Insets(2, 5, 2, 5));
			((JButton) pth).setOpaque(true);
			pth.setFont(f);
			pth.setBackground(SystemColor.control);
			pth.setForeground(SystemColor.controlText);
			pth.setEnabled(true);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		pth = cb_RemoveArticle;
		try {
			DUPositionComponent(pth, 279, 39, 63, 14, formInsets);
			((JButton) pth).setHorizontalAlignment(SwingConstants.CENTER);
			((JButton) pth).setText("Remove Article");
			((JButton) pth).setVerticalAlignment(SwingConstants.CENTER);
			((JButton) pth).setHorizontalAlignment(SwingConstants.CENTER);
			((JButton) pth).setVerticalTextPosition(SwingConstants.CENTER);
			((JButton) pth).setHorizontalTextPosition(SwingConstants.RIGHT);
			((JButton) pth).setMargin(new Insets(2, 2, 2, 2));
			((JButton) pth).setOpaque(true);
			pth.setFont(f);
			pth.setBackground(SystemColor.control);
			pth.setForeground(SystemColor.controlText);
			// Remove Article starts disabled, as does Edit Article below, so only Add Article is
			// enabled when the page is built. Its margin of 2 is narrower than the others' 5,
			// which leaves more room for its text.
			pth.setEnabled(false);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		pth = cb_EditArticle;
		try {
			DUPositionComponent(pth, 279, 57, 63, 14, formInsets);
			((JButton) pth).setHorizontalAlignment(SwingConstants.CENTER);
			((JButton) pth).setText("Edit Article...");
			((JButton) pth).setVerticalAlignment(SwingConstants.CENTER);
			((JButton) pth).setHorizontalAlignment(SwingConstants.CENTER);
			((JButton) pth).setVerticalTextPosition(SwingConstants.CENTER);
			((JButton) pth).setHorizontalTextPosition(SwingConstants.RIGHT);
			((JButton) pth).setMargin(new Insets(2, 5, 2, 5));
			((JButton) pth).setOpaque(true);
			pth.setFont(f);
			pth.setBackground(SystemColor.control);
			pth.setForeground(SystemColor.controlText);
			pth.setEnabled(false);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		pth = label_1;
		try {
			DUPositionComponent(pth, 100, 6, 222, 10, formInsets);
			((JLabel) pth)
					.setText("What articles (tables) should be included in this publication?");
			((JLabel) pth).setVerticalAlignment(SwingConstants.CENTER);
			((JLabel) pth).setHorizontalAlignment(SwingConstants.LEFT);
			((JLabel) pth).setVerticalTextPosition(SwingConstants.CENTER);
			((JLabel) pth).setHorizontalTextPosition(SwingConstants.RIGHT);
			pth.setFont(f);
			pth.setBackground(SystemColor.control);
			pth.setForeground(SystemColor.windowText);
			pth.setEnabled(true);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		pth = jpanel_1;
		try {
			// The panel fills the area between the label row and the button column, 177 by 107
			// units, on a window-coloured background.
			DUPositionComponent(pth, 100, 19, 177, 107, formInsets);
			((JPanel) pth).setOpaque(true);
			pth.setFont(f);
			pth.setBackground(SystemColor.window);
			pth.setForeground(SystemColor.windowText);
			pth.setEnabled(true);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		pth = jlabel1;
		try {
			DUPositionComponent(pth, 8, 6, 85, 125, formInsets);
			((JLabel) pth).setVerticalAlignment(SwingConstants.CENTER);
			((JLabel) pth).setHorizontalAlignment(SwingConstants.LEFT);
			((JLabel) pth).setVerticalTextPosition(SwingConstants.CENTER);
			((JLabel) pth).setHorizontalTextPosition(SwingConstants.RIGHT);
			// The side label uses its own bold font and receives no text here.
			pth.setFont(new Font("Dialog", Font.BOLD, 12));
			pth.setBackground(SystemColor.control);
			pth.setForeground(SystemColor.windowText);
			pth.setEnabled(true);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Always true: per-component errors are printed, not returned.
		return rc;
	}

} // class PublicationWizGOPage2
