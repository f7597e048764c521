/*
 * Builds a fixed-layout Swing property page with a 180 by 180 unit list panel on the left and a
 * column of four buttons on the right: Add To Key, Remove From Key, Remove All and Details. No
 * listeners are attached here. The constructor calls create, which runs createTheForm to add each
 * component and place it in dialog units converted by DURectangle, then builds an EventData for
 * the page. destroy disposes or releases the page, and it exits the JVM only when the main-form
 * flag is set.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

public class TablePropGOPage2
       extends sybase.scf.go.GOJPage {
	protected boolean __mainForm;

	public transient JButton cb_addToKey = new JButton();
	public transient JButton cb_removeFromKey = new JButton();
	public transient JButton cb_removeAll = new JButton();
	public transient JButton cb_details = new JButton();
	public transient JPanel panel_list = new JPanel();

	// Converts dialog units to pixels using the average character width and half the font height.
	public Rectangle DURectangle(int x, int y, int width, int height){
		String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());
		// Uses the same whole-pixel average as the table page. If the letters average 6 px and the
		// font is 16 px high, the list panel at (5,5,180,180) becomes x=round(7.5)=8, y=10,
		// width=270 and height=360.
		double xpattern = fm != null ? new Double(fm.stringWidth(s)/s.length()).doubleValue() : 0;
		double ypattern = fm != null ? new Double(fm.getHeight()/((double) 2)).doubleValue() : 0;
		return new Rectangle((int) Math.round((xpattern*x)/((double) 4)), (int) Math.round((ypattern*y)/((double) 4)), (int) Math.round((xpattern*width)/((double) 4)), (int) Math.round((ypattern*height)/((double) 4)));
	}

	public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets){
		Rectangle rect = DURectangle(x, y, width, height);
		// Children are shifted by the left and top insets unless insets is null; the page itself
		// never is.
		if (component != this && insets != null){
			rect.x += insets.left;
			rect.y += insets.top;
		}
		component.setBounds(rect);
	}

	public void setMainForm(boolean passVal){
		__mainForm = passVal;
	}

	public boolean isMainForm(){
		return __mainForm;
	}

	public boolean create() throws Exception {
		boolean rCode = true;
		rCode = rCode && createTheForm();
		new EventData(this);
		return rCode;
	}

	/**
	 * A main-form page calls System.exit after gc and finalization. Any other page is disposed as
	 * a Window or released with removeNotify, and true is returned.
	 */
	public synchronized boolean destroy(){
		if (((Object) this) instanceof Window){
			((Window) (Object) this).dispose();
		}
		else {
			removeNotify();
		}
		if (isMainForm()){
			java.lang.System.gc();
			java.lang.System.runFinalization();
			java.lang.System.exit(0);
		}
		return true;
	}

	public TablePropGOPage2(){
		super();
		// Exceptions from create are printed and swallowed, so a partly built page can still be
		// returned.
		try {
			create();
		}
		catch(Exception exception){
			System.err.println(exception.toString()+" "+exception.getMessage());
		}
	}

	public void processEvent(AWTEvent awtEvent){
		super.processEvent(awtEvent);
	}

	private boolean createTheForm()  throws Exception {
		// The font must be set before any DUPositionComponent call, since DURectangle measures
		// getFont().
		Font tFont = new Font("Dialog", Font.PLAIN, 12) ;
		setFont(tFont) ;
		boolean handle = true ;
		// One copy of the insets, taken before any bounds change, supplies the offset for every
		// child.
		Insets insets = (Insets) getInsets().clone();
		setBackground(java.awt.SystemColor.control) ;
		setForeground(java.awt.SystemColor.controlText) ;
		setLayout(null) ;
		add(cb_addToKey) ;
		add(cb_removeFromKey) ;
		add(cb_removeAll) ;
		add(cb_details) ;
		// panel_list gets a BorderLayout with zero gaps, so a component later put in its centre
		// fills the whole panel. Setting the gaps after setLayout still takes effect because the
		// panel holds this same layout object.
		BorderLayout borderlayout = new BorderLayout();
		panel_list.setLayout(borderlayout);
		borderlayout.setHgap(0);
		borderlayout.setVgap(0);
		add(panel_list) ;
		// The page is 285 by 190 units, wide enough for the panel (x 5 to 185) and the button
		// column (x 191 to 281).
		DUPositionComponent(this, 0, 0, 285, 190, insets) ;
		try {
			// Buttons are 90 by 14 units at x=191. The first three are 17 units apart (6, 23, 40),
			// and Details starts at 62, which leaves a wider gap before it.
			DUPositionComponent(cb_addToKey, 191, 6, 90, 14, insets) ;
			cb_addToKey.setHorizontalAlignment(SwingConstants.CENTER);
			cb_addToKey.setText("Add To Key") ;
			cb_addToKey.setVerticalAlignment(SwingConstants.CENTER);
			cb_addToKey.setHorizontalAlignment(SwingConstants.CENTER);
			cb_addToKey.setVerticalTextPosition(SwingConstants.CENTER);
			cb_addToKey.setHorizontalTextPosition(SwingConstants.RIGHT);
			// This 14-pixel side margin is in plain pixels, not dialog units, because setMargin
			// takes the Insets directly.
			cb_addToKey.setMargin(new Insets(2,14,2,14)) ;
			cb_addToKey.setOpaque(true) ;
			cb_addToKey.setFont(tFont) ;
			cb_addToKey.setVisible(true) ;
			cb_addToKey.setEnabled(true) ;
			cb_addToKey.setBackground(java.awt.SystemColor.control) ;
			cb_addToKey.setForeground(java.awt.SystemColor.controlText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(cb_removeFromKey, 191, 23, 90, 14, insets) ;
			cb_removeFromKey.setHorizontalAlignment(SwingConstants.CENTER);
			cb_removeFromKey.setText("Remove From Key") ;
			cb_removeFromKey.setVerticalAlignment(SwingConstants.CENTER);
			cb_removeFromKey.setHorizontalAlignment(SwingConstants.CENTER);
			cb_removeFromKey.setVerticalTextPosition(SwingConstants.CENTER);
			cb_removeFromKey.setHorizontalTextPosition(SwingConstants.RIGHT);
			cb_removeFromKey.setMargin(new Insets(2,14,2,14)) ;
			cb_removeFromKey.setOpaque(true) ;
			cb_removeFromKey.setFont(tFont) ;
			cb_removeFromKey.setVisible(true) ;
			cb_removeFromKey.setEnabled(true) ;
			cb_removeFromKey.setBackground(java.awt.SystemColor.control) ;
			cb_removeFromKey.setForeground(java.awt.SystemColor.controlText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(cb_removeAll, 191, 40, 90, 14, insets) ;
			cb_removeAll.setHorizontalAlignment(SwingConstants.CENTER);
			cb_removeAll.setText("Remove All") ;
			cb_removeAll.setVerticalAlignment(SwingConstants.CENTER);
			cb_removeAll.setHorizontalAlignment(SwingConstants.CENTER);
			cb_removeAll.setVerticalTextPosition(SwingConstants.CENTER);
			cb_removeAll.setHorizontalTextPosition(SwingConstants.RIGHT);
			cb_removeAll.setMargin(new Insets(2,14,2,14)) ;
			cb_removeAll.setOpaque(true) ;
			cb_removeAll.setFont(tFont) ;
			cb_removeAll.setVisible(true) ;
			cb_removeAll.setEnabled(true) ;
			cb_removeAll.setBackground(java.awt.SystemColor.control) ;
			cb_removeAll.setForeground(java.awt.SystemColor.controlText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(cb_details, 191, 62, 90, 14, insets) ;
			cb_details.setHorizontalAlignment(SwingConstants.CENTER);
			cb_details.setText("Details...") ;
			cb_details.setVerticalAlignment(SwingConstants.CENTER);
			cb_details.setHorizontalAlignment(SwingConstants.CENTER);
			cb_details.setVerticalTextPosition(SwingConstants.CENTER);
			cb_details.setHorizontalTextPosition(SwingConstants.RIGHT);
			cb_details.setMargin(new Insets(2,14,2,14)) ;
			cb_details.setOpaque(true) ;
			cb_details.setFont(tFont) ;
			cb_details.setVisible(true) ;
			cb_details.setEnabled(true) ;
			cb_details.setBackground(java.awt.SystemColor.control) ;
			cb_details.setForeground(java.awt.SystemColor.controlText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		Font tempFont0 = tFont;
		try {
			// The list panel alone takes the window colours; the page and its buttons use control
			// colours.
			DUPositionComponent(panel_list, 5, 5, 180, 180, insets) ;
			panel_list.setOpaque(true) ;
			panel_list.setFont(tempFont0) ;
			panel_list.setVisible(true) ;
			panel_list.setEnabled(true) ;
			panel_list.setBackground(java.awt.SystemColor.window) ;
			panel_list.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		// handle never changes, so the method returns true unless it throws.
		return handle ;
	}
}
