/*
 * Builds a fixed-layout Swing property page of general table facts. Static captions read Type,
 * Creator, Server type, DB Space, Comment, Location and On commit, and the value labels beside
 * them get no text here. The page also holds a table-name text field, a scroll pane for the
 * comment and two separator lines. The constructor calls create, which runs createTheForm to add
 * every component and place it through DUPositionComponent, then constructs an EventData for the
 * page. Positions are given in dialog units and turned into pixels by DURectangle from the page
 * font's metrics, so the font must be set before any component is placed. destroy tears the page
 * down and ends the whole JVM only when the main-form flag has been set.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.event.EventData;

public class TablePropGOPage1
       extends sybase.scf.go.GOJPage {
	/**
	 * Defaults to false, and only setMainForm changes it; destroy reads it to decide whether to
	 * call System.exit.
	 */
	protected boolean __mainForm;

	/**
	 * Every component is created with the page and is public so other code can reach it. All
	 * except jsep_1 and jsep_2 are transient, so default Java serialization of the page skips
	 * them.
	 */
	public transient JLabel jlabel1 = new JLabel();
	public transient JTextField textf_tableName = new JTextField();
	public transient JLabel label5 = new JLabel();
	public transient JLabel label_onCommit = new JLabel();
	public transient JLabel label_location = new JLabel();
	public transient JLabel label4 = new JLabel();
	public transient JLabel label_1 = new JLabel();
	public transient JLabel label3 = new JLabel();
	public transient JLabel label1 = new JLabel();
	public transient JLabel label_serverType = new JLabel();
	public transient JLabel label_owner = new JLabel();
	public transient JLabel label_tableType = new JLabel();
	public transient JLabel label_dbSpace = new JLabel();
	public transient JLabel label_optionalText = new JLabel();
	public transient JScrollPane scr_pane = new JScrollPane();
	public JSeparator jsep_1 = new JSeparator();
	public JSeparator jsep_2 = new JSeparator();

	// Converts dialog units to pixels using the average character width and half the font height.
	public Rectangle DURectangle(int x, int y, int width, int height){
		// The average is taken over the 52 upper- and lower-case letters.
		// stringWidth(s)/s.length() divides two ints, so the average width is cut to whole pixels
		// before it becomes a double.
		String s = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());
		// If no font metrics are available, both factors become zero and every rectangle collapses
		// to 0,0,0,0.
		double xpattern = fm != null ? new Double(fm.stringWidth(s)/s.length()).doubleValue() : 0;
		double ypattern = fm != null ? new Double(fm.getHeight()/((double) 2)).doubleValue() : 0;
		// Each value is factor times units divided by 4, rounded half up. If the 52 letters
		// measure 338 px and the font is 16 px high, xpattern is 6 and ypattern is 8, so
		// (70,16,163,12) becomes x=105, y=32, width=round(244.5)=245 and height=24.
		return new Rectangle((int) Math.round((xpattern*x)/((double) 4)), (int) Math.round((ypattern*y)/((double) 4)), (int) Math.round((xpattern*width)/((double) 4)), (int) Math.round((ypattern*height)/((double) 4)));
	}

	public void DUPositionComponent(Component component, int x, int y, int width, int height, Insets insets){
		Rectangle rect = DURectangle(x, y, width, height);
		// The page is not shifted by its own insets. Child components move right and down by the
		// left and top inset so they sit inside the border, and a null insets skips the shift.
		if (component != this && insets != null){
			rect.x += insets.left;
			rect.y += insets.top;
		}
		// These bounds stick only because createTheForm sets a null layout; a layout manager would
		// replace them on the next layout pass.
		component.setBounds(rect);
	}

	public void setMainForm(boolean passVal){
		__mainForm = passVal;
	}

	public boolean isMainForm(){
		return __mainForm;
	}

	/**
	 * createTheForm returns true unless it throws, in which case the exception leaves create
	 * before EventData is built.
	 */
	public boolean create() throws Exception {
		boolean rCode = true;
		rCode = rCode && createTheForm();
		// EventData is built only after every component has been added and placed, and the new
		// object is not stored in any field here.
		new EventData(this);
		return rCode;
	}

	public synchronized boolean destroy(){
		// The page counts as a Window only if its superclass chain makes it one. Otherwise
		// removeNotify makes the page and its children undisplayable by releasing their native
		// screen resources.
		if (((Object) this) instanceof Window){
			((Window) (Object) this).dispose();
		}
		else {
			removeNotify();
		}
		// A page marked as main form forces garbage collection and finalization and then exits the
		// JVM with status 0. The return below is reached only for pages that are not main forms.
		if (isMainForm()){
			java.lang.System.gc();
			java.lang.System.runFinalization();
			java.lang.System.exit(0);
		}
		return true;
	}

	public TablePropGOPage1(){
		super();
		// Any exception from create goes to standard error and is swallowed, so the constructor
		// can return a page that is only partly built.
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
		// The font is set on the page before anything is placed, because DURectangle measures
		// getFont(); placing components first would scale them by the previous font.
		Font tFont = new Font("Dialog", Font.PLAIN, 12) ;
		setFont(tFont) ;
		boolean handle = true ;
		// The insets are copied once, before any bounds change, and that copy supplies the offset
		// for every child so all of them use the same border.
		Insets insets = (Insets) getInsets().clone();
		setBackground(java.awt.SystemColor.control) ;
		setForeground(java.awt.SystemColor.windowText) ;
		// With a null layout, each component keeps the exact bounds given by DUPositionComponent.
		setLayout(null) ;
		add(jlabel1) ;
		add(textf_tableName) ;
		add(label5) ;
		add(label_onCommit) ;
		add(label_location) ;
		add(label4) ;
		add(label_1) ;
		add(label3) ;
		add(label1) ;
		add(label_serverType) ;
		add(label_owner) ;
		add(label_tableType) ;
		add(label_dbSpace) ;
		add(label_optionalText) ;
		add(scr_pane);
		add(jsep_1);
		add(jsep_2);
		// Sizes the page to 275 by 193 dialog units; because the component is the page itself, no
		// inset is added.
		DUPositionComponent(this, 0, 0, 275, 193, insets) ;
		// Each component is set up in its own try block, so an exception in one is printed and the
		// rest are still configured.
		try {
			// jlabel1 gets a position, alignment and colours but no text.
			DUPositionComponent(jlabel1, 9, 8, 21, 20, insets) ;
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setAutoscrolls(false) ;
			jlabel1.setDoubleBuffered(false) ;
			jlabel1.setFont(tFont) ;
			jlabel1.setVisible(true) ;
			jlabel1.setEnabled(true) ;
			jlabel1.setBackground(java.awt.SystemColor.control) ;
			jlabel1.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			// The table-name field alone takes the window background; every label uses the control
			// background.
			DUPositionComponent(textf_tableName, 70, 16, 163, 12, insets) ;
			textf_tableName.setHorizontalAlignment(SwingConstants.LEFT);
			textf_tableName.setOpaque(true) ;
			textf_tableName.setDoubleBuffered(false) ;
			textf_tableName.setFont(tFont) ;
			textf_tableName.setVisible(true) ;
			textf_tableName.setEnabled(true) ;
			textf_tableName.setBackground(java.awt.SystemColor.window) ;
			textf_tableName.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			// Captions sit in a column at x=16, with their values at x=71 (the text field at 70),
			// in matching rows: Type 43, Creator 58, Server type 73, DB Space 100, Comment 120,
			// and 180 for the last row.
			DUPositionComponent(label5, 16, 120, 42, 8, insets) ;
			label5.setVerticalAlignment(SwingConstants.CENTER);
			label5.setHorizontalAlignment(SwingConstants.LEFT);
			label5.setVerticalTextPosition(SwingConstants.CENTER);
			label5.setHorizontalTextPosition(SwingConstants.RIGHT);
			label5.setText("Comment:") ;
			label5.setAutoscrolls(false) ;
			label5.setDoubleBuffered(false) ;
			label5.setFont(tFont) ;
			label5.setVisible(true) ;
			label5.setEnabled(true) ;
			label5.setBackground(java.awt.SystemColor.control) ;
			label5.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			// label_onCommit and label_location receive exactly the same rectangle at 16,180, so
			// they overlap. label_onCommit is the only caption made opaque.
			DUPositionComponent(label_onCommit, 16, 180, 42, 8, insets) ;
			label_onCommit.setVerticalAlignment(SwingConstants.CENTER);
			label_onCommit.setHorizontalAlignment(SwingConstants.LEFT);
			label_onCommit.setVerticalTextPosition(SwingConstants.CENTER);
			label_onCommit.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_onCommit.setText("On commit:") ;
			label_onCommit.setAutoscrolls(false) ;
			label_onCommit.setOpaque(true) ;
			label_onCommit.setDoubleBuffered(false) ;
			label_onCommit.setFont(tFont) ;
			label_onCommit.setVisible(true) ;
			label_onCommit.setEnabled(true) ;
			label_onCommit.setBackground(java.awt.SystemColor.control) ;
			label_onCommit.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(label_location, 16, 180, 42, 8, insets) ;
			label_location.setVerticalAlignment(SwingConstants.CENTER);
			label_location.setHorizontalAlignment(SwingConstants.LEFT);
			label_location.setVerticalTextPosition(SwingConstants.CENTER);
			label_location.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_location.setText("Location:") ;
			label_location.setAutoscrolls(false) ;
			label_location.setDoubleBuffered(false) ;
			label_location.setFont(tFont) ;
			label_location.setVisible(true) ;
			label_location.setEnabled(true) ;
			label_location.setBackground(java.awt.SystemColor.control) ;
			label_location.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(label4, 16, 100, 42, 8, insets) ;
			label4.setVerticalAlignment(SwingConstants.CENTER);
			label4.setHorizontalAlignment(SwingConstants.LEFT);
			label4.setVerticalTextPosition(SwingConstants.CENTER);
			label4.setHorizontalTextPosition(SwingConstants.RIGHT);
			label4.setText("DB Space:") ;
			label4.setAutoscrolls(false) ;
			label4.setDoubleBuffered(false) ;
			label4.setFont(tFont) ;
			label4.setVisible(true) ;
			label4.setEnabled(true) ;
			label4.setBackground(java.awt.SystemColor.control) ;
			label4.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(label_1, 16, 73, 42, 10, insets) ;
			label_1.setVerticalAlignment(SwingConstants.CENTER);
			label_1.setHorizontalAlignment(SwingConstants.LEFT);
			label_1.setVerticalTextPosition(SwingConstants.CENTER);
			label_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_1.setText("Server type:") ;
			label_1.setAutoscrolls(false) ;
			label_1.setDoubleBuffered(false) ;
			label_1.setFont(tFont) ;
			label_1.setVisible(true) ;
			label_1.setEnabled(true) ;
			label_1.setBackground(java.awt.SystemColor.control) ;
			label_1.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(label3, 16, 58, 42, 10, insets) ;
			label3.setVerticalAlignment(SwingConstants.CENTER);
			label3.setHorizontalAlignment(SwingConstants.LEFT);
			label3.setVerticalTextPosition(SwingConstants.CENTER);
			label3.setHorizontalTextPosition(SwingConstants.RIGHT);
			label3.setText("Creator:") ;
			label3.setAutoscrolls(false) ;
			label3.setDoubleBuffered(false) ;
			label3.setFont(tFont) ;
			label3.setVisible(true) ;
			label3.setEnabled(true) ;
			label3.setBackground(java.awt.SystemColor.control) ;
			label3.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(label1, 16, 43, 42, 10, insets) ;
			label1.setVerticalAlignment(SwingConstants.CENTER);
			label1.setHorizontalAlignment(SwingConstants.LEFT);
			label1.setVerticalTextPosition(SwingConstants.CENTER);
			label1.setHorizontalTextPosition(SwingConstants.RIGHT);
			label1.setText("Type:") ;
			label1.setAutoscrolls(false) ;
			label1.setDoubleBuffered(false) ;
			label1.setFont(tFont) ;
			label1.setVisible(true) ;
			label1.setEnabled(true) ;
			label1.setBackground(java.awt.SystemColor.control) ;
			label1.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			// Value labels are 170 units wide, ending at x=241, and receive no text here.
			DUPositionComponent(label_serverType, 71, 73, 170, 10, insets) ;
			label_serverType.setVerticalAlignment(SwingConstants.CENTER);
			label_serverType.setHorizontalAlignment(SwingConstants.LEFT);
			label_serverType.setVerticalTextPosition(SwingConstants.CENTER);
			label_serverType.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_serverType.setAutoscrolls(false) ;
			label_serverType.setDoubleBuffered(false) ;
			label_serverType.setFont(tFont) ;
			label_serverType.setVisible(true) ;
			label_serverType.setEnabled(true) ;
			label_serverType.setBackground(java.awt.SystemColor.control) ;
			label_serverType.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(label_owner, 71, 58, 170, 10, insets) ;
			label_owner.setVerticalAlignment(SwingConstants.CENTER);
			label_owner.setHorizontalAlignment(SwingConstants.LEFT);
			label_owner.setVerticalTextPosition(SwingConstants.CENTER);
			label_owner.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_owner.setAutoscrolls(false) ;
			label_owner.setDoubleBuffered(false) ;
			label_owner.setFont(tFont) ;
			label_owner.setVisible(true) ;
			label_owner.setEnabled(true) ;
			label_owner.setBackground(java.awt.SystemColor.control) ;
			label_owner.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(label_tableType, 71, 43, 170, 10, insets) ;
			label_tableType.setVerticalAlignment(SwingConstants.CENTER);
			label_tableType.setHorizontalAlignment(SwingConstants.LEFT);
			label_tableType.setVerticalTextPosition(SwingConstants.CENTER);
			label_tableType.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_tableType.setAutoscrolls(false) ;
			label_tableType.setDoubleBuffered(false) ;
			label_tableType.setFont(tFont) ;
			label_tableType.setVisible(true) ;
			label_tableType.setEnabled(true) ;
			label_tableType.setBackground(java.awt.SystemColor.control) ;
			label_tableType.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(label_dbSpace, 71, 100, 170, 8, insets) ;
			label_dbSpace.setVerticalAlignment(SwingConstants.CENTER);
			label_dbSpace.setHorizontalAlignment(SwingConstants.LEFT);
			label_dbSpace.setVerticalTextPosition(SwingConstants.CENTER);
			label_dbSpace.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_dbSpace.setAutoscrolls(false) ;
			label_dbSpace.setDoubleBuffered(false) ;
			label_dbSpace.setFont(tFont) ;
			label_dbSpace.setVisible(true) ;
			label_dbSpace.setEnabled(true) ;
			label_dbSpace.setBackground(java.awt.SystemColor.control) ;
			label_dbSpace.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(label_optionalText, 71, 180, 170, 8, insets) ;
			label_optionalText.setVerticalAlignment(SwingConstants.CENTER);
			label_optionalText.setHorizontalAlignment(SwingConstants.LEFT);
			label_optionalText.setVerticalTextPosition(SwingConstants.CENTER);
			label_optionalText.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_optionalText.setAutoscrolls(false) ;
			label_optionalText.setDoubleBuffered(false) ;
			label_optionalText.setFont(tFont) ;
			label_optionalText.setVisible(true) ;
			label_optionalText.setEnabled(true) ;
			label_optionalText.setBackground(java.awt.SystemColor.control) ;
			label_optionalText.setForeground(java.awt.SystemColor.windowText) ;
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		Font tempFont = tFont;
		Object temp_space = null;
		try {
			// The scroll pane shares y=120 with the Comment caption and is 50 units tall. Its
			// vertical scrollbar is always shown, and the horizontal one appears only when the
			// content is wider than the view.
			DUPositionComponent(scr_pane, 71, 120, 165, 50, insets) ;
			scr_pane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scr_pane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			scr_pane.setFont(tempFont) ;
			scr_pane.setEnabled(true) ;
			scr_pane.setBackground(java.awt.SystemColor.window) ;
			scr_pane.setForeground(java.awt.SystemColor.windowText) ;
			scr_pane.setVisible(true);
			scr_pane.getInsets();
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			// Separators are 1 unit tall: one at y=35 below the table-name row, and one at y=92
			// between the Server type and DB Space rows.
			DUPositionComponent(jsep_1, 7, 35, 264, 1, insets) ;
			jsep_1.setFont(tFont) ;
			jsep_1.setEnabled(true) ;
			jsep_1.setBackground(Color.white) ;
			jsep_1.setForeground(Color.gray) ;
			jsep_1.setVisible(true);
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		try {
			DUPositionComponent(jsep_2, 8, 92, 263, 1, insets) ;
			jsep_2.setFont(tFont) ;
			jsep_2.setEnabled(true) ;
			jsep_2.setBackground(Color.white) ;
			jsep_2.setForeground(Color.gray) ;
			jsep_2.setVisible(true);
		}
		catch(Exception exception){
			exception.printStackTrace();
		}
		// handle never changes, so createTheForm returns true whenever it does not throw.
		return handle ;
	}
}
