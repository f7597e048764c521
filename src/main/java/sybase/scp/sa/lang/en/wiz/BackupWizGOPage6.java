/*
 * Builds one wizard page that asks what to do with the transaction log. It offers rename, truncate
 * or keep-original as three radio buttons in one ButtonGroup. The constructor runs create, which
 * runs createTheForm to set the font, add the children, then place each one in dialog units
 * through DUPositionComponent and DURectangle. destroy tears the page down and can end the
 * program.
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

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOJPage;

public class BackupWizGOPage6 extends GOJPage
{
	/**
	 * Set by setMainForm; destroy exits the JVM when it is true.
	 */
	protected boolean __mainForm;
	/**
	 * Makes the three radio buttons mutually exclusive. Nothing on this page selects one, so none
	 * starts chosen.
	 */
	protected ButtonGroup check_log = new ButtonGroup();
	public transient JLabel jlabel1 = new JLabel();
	public JRadioButton jradiob_RenLog = new JRadioButton();
	public JRadioButton jradiob_TruncLog = new JRadioButton();
	public JLabel jlabel_2 = new JLabel();
	public JRadioButton jradiob_None = new JRadioButton();

// Converts dialog units to pixels based on the current font
public Rectangle DURectangle(int dluLeft, int dluTop, int dluWidth, int dluHeight) {
	// Units are a quarter of the average letter width (integer-divided over 52 letters) and a
	// quarter of half the line height. For example, with width 7 and height 15, a top of 37
	// becomes round(7.5*37/4) = 69 pixels. Without metrics every field is 0.
	String dlu = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	FontMetrics fm = getFontMetrics(getFont());
	double horizontalDLUInPixels = fm != null ? fm.stringWidth(dlu) / dlu.length() : 0;
	double verticalDLUInPixels = fm != null ? (double)fm.getHeight() / 2 : 0;
	return new Rectangle(
		(int)Math.round(horizontalDLUInPixels * dluLeft / 4),
		(int)Math.round(verticalDLUInPixels * dluTop / 4),
		(int)Math.round(horizontalDLUInPixels * dluWidth / 4),
		(int)Math.round(verticalDLUInPixels * dluHeight / 4));
	}

/**
 * Only children get the inset offset; the page's own bounds are left unshifted.
 */
public void DUPositionComponent(Component c, int left, int top, int width, int height, Insets insets) {
	Rectangle rect = DURectangle(left, top, width, height);
	if (c != this && insets != null){
		rect.x += insets.left;
		rect.y += insets.top;
	}
	c.setBounds(rect);
}

public void setMainForm(boolean value) {
	__mainForm = value;
	}
public boolean isMainForm() {
	return __mainForm;
	}
	/**
	 * The result is createTheForm's; any exception it throws propagates to the caller.
	 */
	public boolean create() throws Exception{
		boolean success = true;
		success = success && (true);
		success = success && createTheForm();
		EventData eventPeek = new EventData(this);
		return success;
	}
	/**
	 * A Window is disposed; anything else drops its peer. A main form then triggers garbage
	 * collection and finalization and exits with status 0, so true is returned only for other
	 * pages.
	 */
	public synchronized boolean destroy(){
		if ( (Object)this instanceof Window)
			((Window)(Object)this).dispose();
		else
			removeNotify();
		if (isMainForm()){
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}
	/**
	 * A failure while building is printed and swallowed, leaving a page that may be only partly
	 * laid out.
	 */
	public BackupWizGOPage6()
	{	super();
		try{
			create();
		}
		catch(Exception ex){
		System.err.println(ex.toString() + " " + ex.getMessage());
	}
}

	public void processEvent( AWTEvent event )
	{
		super.processEvent(event);
	}

private boolean createTheForm() throws Exception {
	boolean success = true; 
	Font fd = new Font("Dialog", Font.PLAIN, 12);
	Font dlgfn  = fd;
	// Set before any child is placed, because the unit conversion measures this font.
	setFont(fd);
	Insets insets = (Insets)getInsets().clone();
	setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
	// No layout manager, so the explicit bounds from DUPositionComponent are kept.
	setLayout(null);

	// Add components
	add(jlabel1);
	add(jradiob_RenLog);
	add(jradiob_TruncLog);
	add(jlabel_2);
	add(jradiob_None);

// BEGIN Component Layout
	// Layout the components

	// this
	DUPositionComponent(this, 0 , 0 ,331 , 137, insets);
	// jlabel1
	try{
		// jlabel1
		DUPositionComponent(jlabel1, 8 , 6 ,85 , 125, insets);
		
		// No text is set on this label; it fills an opaque 85 by 125 unit strip on the left.
		jlabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jlabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlabel1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jlabel1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jlabel1.setOpaque(true);
		jlabel1.setFont(dlgfn);

		jlabel1.setBackground(SystemColor.control);
		jlabel1.setForeground(SystemColor.windowText);
		jlabel1.setEnabled(true);
		jlabel1.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
	// jradiob_RenLog
	try{
		// jradiob_RenLog
		DUPositionComponent(jradiob_RenLog, 110 , 37 ,117 , 8, insets);
		
		// Each button joins check_log inside its own try block, so if positioning throws first,
		// that button stays outside the group and is not exclusive.
		check_log.add(jradiob_RenLog);
		jradiob_RenLog.setText("Rename the transaction log");
		jradiob_RenLog.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jradiob_RenLog.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jradiob_RenLog.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jradiob_RenLog.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jradiob_RenLog.setBorderPainted(false);
		jradiob_RenLog.setMargin(new Insets(2, 2, 2, 2));
		jradiob_RenLog.setOpaque(true);
		jradiob_RenLog.setFont(dlgfn);
		
		jradiob_RenLog.setBackground(SystemColor.control);
		jradiob_RenLog.setForeground(SystemColor.windowText);
		jradiob_RenLog.setEnabled(true);
		jradiob_RenLog.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
	// jradiob_TruncLog
	try{
		// jradiob_TruncLog
		DUPositionComponent(jradiob_TruncLog, 110 , 52 ,117 , 8, insets);
		
		check_log.add(jradiob_TruncLog);
		jradiob_TruncLog.setText("Truncate the transaction log");
		jradiob_TruncLog.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jradiob_TruncLog.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jradiob_TruncLog.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jradiob_TruncLog.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jradiob_TruncLog.setBorderPainted(false);
		jradiob_TruncLog.setMargin(new Insets(2, 2, 2, 2));
		jradiob_TruncLog.setOpaque(true);
		jradiob_TruncLog.setFont(dlgfn);
		
		jradiob_TruncLog.setBackground(SystemColor.control);
		jradiob_TruncLog.setForeground(SystemColor.windowText);
		jradiob_TruncLog.setEnabled(true);
		jradiob_TruncLog.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
	// jlabel_2
	try{
		// jlabel_2
		DUPositionComponent(jlabel_2, 100 , 20 ,194 , 8, insets);
		
		// The question sits at top 20 above the options at 37, 52 and 68. It starts at x 100, and
		// the options are indented to 110.
		jlabel_2.setText("What would you like to do with the transaction log?");
		jlabel_2.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jlabel_2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlabel_2.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jlabel_2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jlabel_2.setFont(dlgfn);
		
		jlabel_2.setBackground(SystemColor.control);
		jlabel_2.setForeground(SystemColor.windowText);
		jlabel_2.setEnabled(true);
		jlabel_2.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
	// jradiob_None
	try{
		// jradiob_None
		DUPositionComponent(jradiob_None, 110 , 68 ,170 , 8, insets);
		
		check_log.add(jradiob_None);
		jradiob_None.setText("Continue to use the original transaction log");
		jradiob_None.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jradiob_None.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jradiob_None.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jradiob_None.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jradiob_None.setBorderPainted(false);
		jradiob_None.setMargin(new Insets(2, 2, 2, 2));
		jradiob_None.setOpaque(true);
		jradiob_None.setFont(dlgfn);
		
		jradiob_None.setBackground(SystemColor.control);
		jradiob_None.setForeground(SystemColor.windowText);
		jradiob_None.setEnabled(true);
		jradiob_None.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
// END Component Layout

return success ;
}
}
