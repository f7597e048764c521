/*
 * Builds a read-only page for a check constraint: a caption at the top and, below it, a wrapping
 * text area with a bevel border whose text is not set here. The constructor calls create(), which
 * runs createTheForm(). That method sets the font first because DURectangle measures it, then adds
 * both components and places them through DUPositionComponent. destroy() disposes or detaches the
 * page and exits the JVM when the main-form flag is set.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import sybase.scf.go.GOJPage;

public class UserDatatypePropGOPage2 extends GOJPage 
{
	public JLabel label1 = new JLabel();
	public JTextArea textaCheck = new JTextArea();

	protected boolean __mainForm;
	
	/**
	 * Scales units to pixels: x and width by a quarter of the average character width, y and
	 * height by an eighth of the font height; with no font metrics all bounds are 0.
	 */
	public Rectangle DURectangle(int x, int y, int width, int height) {
		double giAverageCharWidth = 0;
		double giAverageHeight = 0;
		String mAlphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fMetrics = this.getFontMetrics(this.getFont());
		// average character width is computed with integer division
		giAverageCharWidth = 
		(fMetrics != null ? (fMetrics.stringWidth(mAlphabet)/mAlphabet.length()) : 0);
		giAverageHeight = (fMetrics != null ? ((double)fMetrics.getHeight()/2.0) : 0.0);
		return new Rectangle(
			(int)Math.round(giAverageCharWidth * ((double)x / 4.0)),  
			(int)Math.round(giAverageHeight * ((double)y / 4.0)),
			(int)Math.round(giAverageCharWidth * ((double)width / 4.0)),  
			(int)Math.round(giAverageHeight * ((double)height / 4.0))
		);
	}
	
	/**
	 * Children are shifted by the page insets and the page itself is not; null insets skip the
	 * shift.
	 */
	public void DUPositionComponent(java.awt.Component comp, int x, int y, int width, int height, java.awt.Insets insets) {
		Rectangle mRectangle = DURectangle(x, y, width, height);
		if (comp != this) {
			if (insets != null) {
				mRectangle.x += insets.left;
				mRectangle.y += insets.top;
			}
		}
		comp.setBounds(mRectangle);
	}
	
	public void setMainForm(boolean aFlag) {
		__mainForm = aFlag;
	}
	
	public boolean isMainForm() {
		return __mainForm;
	}
	
	/**
	 * Non-short-circuit & makes createTheForm() always run, and its value is the result.
	 */
	public boolean create() throws Exception {
		return 	true
								& 	true
								& 	true
								& 	true
								& 	createTheForm();
	}

	/**
	 * With the main-form flag set this calls System.exit(0) and never returns.
	 */
	public synchronized boolean destroy() {
		if (((Object) this) instanceof Window) {
		((Window) (Object) this).dispose();
		} else {
		((JComponent) this).removeNotify();
		}
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}
	
	/**
	 * Errors from create() are printed to standard error and the constructor still completes.
	 */
	public UserDatatypePropGOPage2() {
		super();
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
		java.awt.Font f = new Font("Dialog", Font.PLAIN, 12);
		((JComponent) this).setFont(f);
		boolean comps_created = true;
		java.awt.Insets insets  = (Insets) ((JComponent) this).getInsets().clone();
		((JComponent) this).setBackground(SystemColor.control);
		((JComponent) this).setForeground(SystemColor.controlText);
		((java.awt.Container) this).setLayout(null);
		((java.awt.Container) this).add(label1);
		((java.awt.Container) this).add(textaCheck);
		DUPositionComponent(this, 0, 0, 237, 171, insets);
		try {
			DUPositionComponent(label1, 10, 8, 67, 9, insets);
			label1.setText("Check constraint:");
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setFont(f);
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.windowText);
			label1.setEnabled(true);
			label1.setVisible(true);
		} catch (Exception exception0) {
			exception0.printStackTrace();
		}
		try {
			// Fills the page below the caption, from x 10 to 230 of 237 units and y 22 to 165 of
			// 171. It is not editable but stays enabled, so its text can still be selected.
			DUPositionComponent(textaCheck, 10, 22, 220, 143, insets);
			textaCheck.setLineWrap(true);
			textaCheck.setWrapStyleWord(true);
			textaCheck.setEditable(false);
			textaCheck.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.lightGray, Color.black, Color.gray));
			textaCheck.setOpaque(true);
			textaCheck.setFont(f);
			textaCheck.setBackground(SystemColor.control);
			textaCheck.setForeground(SystemColor.windowText);
			textaCheck.setEnabled(true);
			textaCheck.setVisible(true);
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
		// Always true unless a step outside the try blocks threw.
		return comps_created;
	}
}
