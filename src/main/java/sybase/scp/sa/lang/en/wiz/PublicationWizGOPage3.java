/*
 * Builds the last page of the publication wizard as a null-layout form: an instruction label, a
 * scrolled comment text area, a closing label and a bold side label. create runs createTheForm,
 * which sets the font, adds the children and places each through DUPositionComponent. The text
 * area sits inside the scroll pane's viewport and is positioned against the scroll pane's insets
 * rather than the page's. destroy exits the program only when setMainForm(true) was called.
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

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class PublicationWizGOPage3 extends GOJPage {
	protected boolean __mainForm;
	public transient JLabel label_1 = new JLabel();
	public transient JLabel label_2 = new JLabel();
	public transient JScrollPane jscrollp_1 = new JScrollPane();
	public transient JTextArea texta_Comment = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();

	/**
	 * Scales units to pixels from the page font: a quarter of the truncated average letter width
	 * across, and an eighth of the font height down. For example, with width 7 and height 14, the
	 * comment box (111, 21, 207, 54) becomes x round(194.25)=194, y round(36.75)=37, width
	 * round(362.25)=362, height round(94.5)=95.
	 */
	public Rectangle DURectangle(int ilx, int ily, int iwidth, int iheight) {
		Font f;
		FontMetrics fm;
		String tm;
		double scaleX, scaleY;

		tm = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		f = getFont();
		fm = getFontMetrics(f);
		scaleX = (fm != null ? fm.stringWidth(tm) / tm.length() : 0);
		scaleY = (fm != null ? fm.getHeight() / 2.0 : 0);
		return new Rectangle((int) Math.round(scaleX * ilx / 4.0), (int) Math
				.round(scaleY * ily / 4.0), (int) Math.round(scaleX * iwidth
				/ 4.0), (int) Math.round(scaleY * iheight / 4.0));
	}

	public void DUPositionComponent(Component pth, int x, int y, int width,
			int height, Insets formInsets) {
		Rectangle rc = DURectangle(x, y, width, height);
		// A null insets argument skips the offset. That happens for texta_Comment when reading the
		// scroll pane's insets failed.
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

	public boolean create() throws Exception {
		boolean rc = true;
		if (rc == true)
			rc = createTheForm();
		return rc;
	}

	/**
	 * For a main form this never returns, because System.exit(0) follows the dispose or
	 * removeNotify.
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

	public PublicationWizGOPage3() {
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

		// The insets are cloned after the font is set, and DURectangle depends on that font for
		// all placements below.
		formInsets = (Insets) this.getInsets().clone();
		pth.setBackground(SystemColor.control);
		pth.setForeground(SystemColor.controlText);
		this.setLayout(null);

		this.add(label_1);
		this.add(label_2);
		this.add(jscrollp_1);
		// The text area goes into the scroll pane's viewport rather than onto the page, so it is
		// not one of the page's direct children.
		jscrollp_1.getViewport().add(texta_Comment);
		this.add(jlabel1);

		pth = this;
		DUPositionComponent(pth, 0, 0, 345, 135, formInsets);

		pth = label_1;
		try {
			DUPositionComponent(pth, 100, 6, 192, 10, formInsets);
			((JLabel) pth)
					.setText("You can include a comment for the new publication.");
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

		pth = label_2;
		try {
			DUPositionComponent(pth, 100, 114, 135, 10, formInsets);
			((JLabel) pth).setText("Click Finish to create the publication.");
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

		// Stays null if configuring the scroll pane throws; in that case the text area is placed
		// with no offset.
		Insets viewportInsets = null;
		pth = jscrollp_1;
		try {
			DUPositionComponent(pth, 111, 21, 207, 54, formInsets);
			((JScrollPane) pth).setVerticalScrollBarPolicy(20);
			((JScrollPane) pth).setHorizontalScrollBarPolicy(31);
			pth.setFont(f);
			pth.setBackground(SystemColor.window);
			pth.setForeground(SystemColor.windowText);
			pth.setEnabled(true);
			pth.setVisible(true);
			// Read after the scroll pane is positioned and configured, so jscrollp_1 must be set
			// up before texta_Comment.
			viewportInsets = ((JScrollPane) pth).getInsets(); // Set insets for scrolled viewport
		} catch (Exception e) {
			e.printStackTrace();
		}

		pth = texta_Comment;
		try {
			// Coordinates are offset by the scroll pane's own insets, not the page's; 193 by 45
			// units fits inside the 207-by-54 pane.
			DUPositionComponent(pth, 5, 4, 193, 45, viewportInsets);
			((JTextArea) pth).setLineWrap(true);
			((JTextArea) pth).setWrapStyleWord(true);
			((JTextArea) pth).setOpaque(true);
			pth.setFont(f);
			pth.setBackground(SystemColor.window);
			pth.setForeground(SystemColor.windowText);
			// Unlike the welcome text on the first page, this area stays editable and enabled so
			// the user can type a comment.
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
			pth.setFont(new Font("Dialog", Font.BOLD, 12));
			pth.setBackground(SystemColor.control);
			pth.setForeground(SystemColor.windowText);
			pth.setEnabled(true);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Always true: placement errors above are only printed.
		return rc;
	}

} // class PublicationWizGOPage3
