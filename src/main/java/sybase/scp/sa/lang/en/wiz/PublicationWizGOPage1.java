/*
 * Builds the first page of a publication wizard as a fixed, null-layout form: a welcome text, a
 * name field, a read-only owner field with a Change button, and a bold side label. The constructor
 * calls create, which calls createTheForm. That method sets the page font first, then adds every
 * child and places each one through DUPositionComponent, which uses DURectangle to turn layout
 * units into pixels from the page's own font metrics. destroy tears the page down, and it ends the
 * whole program only when setMainForm(true) was called earlier.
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

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class PublicationWizGOPage1 extends GOJPage {
	/**
	 * Read only by destroy. It is false by default, so destroy just releases the page unless
	 * setMainForm(true) has been called.
	 */
	protected boolean __mainForm;
	public transient JLabel label_1 = new JLabel();
	public transient JTextField textf_PublicationName = new JTextField();
	public transient JLabel label_2 = new JLabel();
	public transient JTextField textf_PublicationCreator = new JTextField();
	public transient JButton cb_Change = new JButton();
	public transient JTextArea multiLineLabel1 = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();

	/**
	 * Converts layout units into pixels from the current font: one horizontal unit is a quarter of
	 * the average letter width and one vertical unit is an eighth of the font height. For example,
	 * with letters 364 pixels wide in total and a 15-pixel height, scaleX is 7 and scaleY is 7.5,
	 * so (100, 45, 165, 10) becomes x 175, y round(84.375)=84, width round(288.75)=289, height
	 * round(18.75)=19.
	 */
	public Rectangle DURectangle(int ilx, int ily, int iwidth, int iheight) {
		Font f;
		FontMetrics fm;
		String tm;
		double scaleX, scaleY;

		tm = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		f = getFont();
		fm = getFontMetrics(f);
		// stringWidth / length is int division, so the fraction is dropped before widening to
		// double. With no metrics, both scales are 0 and every rectangle collapses to zero size at
		// the origin.
		scaleX = (fm != null ? fm.stringWidth(tm) / tm.length() : 0);
		scaleY = (fm != null ? fm.getHeight() / 2.0 : 0);
		return new Rectangle((int) Math.round(scaleX * ilx / 4.0), (int) Math
				.round(scaleY * ily / 4.0), (int) Math.round(scaleX * iwidth
				/ 4.0), (int) Math.round(scaleY * iheight / 4.0));
	}

	/**
	 * Children are shifted by the left and top insets so they start inside the border. The page
	 * itself, or any call with null insets, gets the raw converted rectangle.
	 */
	public void DUPositionComponent(Component pth, int x, int y, int width,
			int height, Insets formInsets) {
		Rectangle rc = DURectangle(x, y, width, height);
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
	 * rc starts true, so createTheForm always runs, and any exception it throws passes to the
	 * caller.
	 */
	public boolean create() throws Exception {
		boolean rc = true;
		if (rc == true)
			rc = createTheForm();
		return rc;
	}

	/**
	 * Disposes the page if it is a Window, otherwise removes its native peer. For a main form it
	 * then collects garbage, runs finalizers and calls System.exit(0), so true is returned only
	 * for non-main pages.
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
	 * Builds the form at once. A failure is printed to standard error, and the partly built page
	 * is still returned.
	 */
	public PublicationWizGOPage1() {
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
		// The font is set here, before any DUPositionComponent call, because DURectangle measures
		// this page's font for every placement below.
		this.setFont(f);
		Insets formInsets;

		// The insets are cloned so that all children use the same offsets, even if the page's
		// insets object changes afterwards.
		formInsets = (Insets) this.getInsets().clone();
		pth.setBackground(SystemColor.control);
		pth.setForeground(SystemColor.controlText);
		// With no layout manager, the bounds set through DUPositionComponent stay as given.
		this.setLayout(null);

		this.add(label_1);
		this.add(textf_PublicationName);
		this.add(label_2);
		this.add(textf_PublicationCreator);
		this.add(cb_Change);
		this.add(multiLineLabel1);
		this.add(jlabel1);

		pth = this;
		// The page is sized in the same units; because pth is this, no insets are added.
		DUPositionComponent(pth, 0, 0, 342, 135, formInsets);

		pth = label_1;
		// Each child is configured in its own try block, so an error on one prints a stack trace
		// and the rest are still set up.
		try {
			DUPositionComponent(pth, 100, 45, 165, 10, formInsets);
			((JLabel) pth)
					.setText("What is the name of the new publication?");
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

		pth = textf_PublicationName;
		try {
			DUPositionComponent(pth, 111, 60, 207, 12, formInsets);
			((JTextField) pth).setHorizontalAlignment(SwingConstants.LEFT);
			((JTextField) pth).setOpaque(true);
			pth.setFont(f);
			pth.setBackground(SystemColor.window);
			pth.setForeground(SystemColor.windowText);
			pth.setEnabled(true);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		pth = label_2;
		try {
			DUPositionComponent(pth, 100, 81, 165, 10, formInsets);
			((JLabel) pth).setText("Which user should own the publication?");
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

		pth = textf_PublicationCreator;
		try {
			// This field is made read-only below, so the user cannot type into it; it shares its
			// row with cb_Change.
			DUPositionComponent(pth, 111, 96, 144, 12, formInsets);
			((JTextField) pth).setHorizontalAlignment(SwingConstants.LEFT);
			((JTextField) pth).setEditable(false);
			((JTextField) pth).setOpaque(true);
			pth.setFont(f);
			pth.setBackground(SystemColor.window);
			pth.setForeground(SystemColor.windowText);
			pth.setEnabled(true);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		pth = cb_Change;
		try {
			DUPositionComponent(pth, 261, 96, 58, 12, formInsets);
			((JButton) pth).setHorizontalAlignment(SwingConstants.CENTER);
			((JButton) pth).setText("Change...");
			((JButton) pth).setVerticalAlignment(SwingConstants.CENTER);
			((JButton) pth).setHorizontalAlignment(SwingConstants.CENTER);
			((JButton) pth).setVerticalTextPosition(SwingConstants.CENTER);
			((JButton) pth).setHorizontalTextPosition(SwingConstants.RIGHT);
			((JButton) pth).setMargin(new Insets(2, 14, 2, 14));
			((JButton) pth).setOpaque(true);
			pth.setFont(f);
			pth.setBackground(SystemColor.control);
			pth.setForeground(SystemColor.controlText);
			pth.setEnabled(true);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		pth = multiLineLabel1;
		try {
			DUPositionComponent(pth, 100, 6, 227, 33, formInsets);
			((JTextArea) pth).setLineWrap(true);
			((JTextArea) pth).setWrapStyleWord(true);
			((JTextArea) pth)
					.setText("Welcome to the Publication Creation wizard.  This wizard allows you to create a new publication for a SQL Remote replication setup.  Publications contain articles to be replicated between databases.");
			((JTextArea) pth).setEditable(false);
			((JTextArea) pth).setOpaque(true);
			pth.setFont(f);
			pth.setBackground(SystemColor.control);
			pth.setForeground(SystemColor.windowText);
			// Disabled as well as non-editable, so the welcome text takes neither typing nor
			// focus. Word wrapping keeps it inside its 227-by-33-unit box.
			pth.setEnabled(false);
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
			// The side label gets its own bold font instead of f and no text here; it spans the
			// left strip of the page.
			pth.setFont(new Font("Dialog", Font.BOLD, 12));
			pth.setBackground(SystemColor.control);
			pth.setForeground(SystemColor.windowText);
			pth.setEnabled(true);
			pth.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Always true: failures inside the per-component blocks are only printed, not reported
		// through rc.
		return rc;
	}

} // class PublicationWizGOPage1
