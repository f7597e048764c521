/*
 * Builds one wizard page with fixed positions: a question about the archive device, a column of
 * Add, Edit and Remove buttons beside a white panel, a tape-prompt checkbox, and a block-factor
 * question with a text field. The constructor calls create, which calls createTheForm. That method
 * sets the page font, adds every child, then sizes each child with DUPositionComponent.
 * DUPositionComponent converts dialog units to pixels through DURectangle, which measures the page
 * font, so the font must be set before any child is placed. destroy tears the page down and, for a
 * main form, ends the program.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class BackupWizGOPage5 extends GOJPage
{
	/**
	 * Set by setMainForm and read only by destroy, where true makes teardown end the whole JVM.
	 */
	protected boolean __mainForm;
	public JLabel labelArchive = new JLabel();
	public JButton buttonAdd = new JButton();
	public JButton buttonRemove = new JButton();
	public JButton buttonEdit = new JButton();
	public transient JLabel jlabel1 = new JLabel();
	public JPanel panel = new JPanel();
	public JTextField textf_blockFactor = new JTextField();
	public JLabel jlabel_1 = new JLabel();
	public JCheckBox checkboxAttend = new JCheckBox();

// Converts dialog units to pixels based on the current font
public Rectangle DURectangle(int dluLeft, int dluTop, int dluWidth, int dluHeight) {
	// A horizontal unit is a quarter of the average letter width, and a vertical unit is a quarter
	// of half the line height. The average comes from integer division over the 52 letters, so a
	// string width of 370 gives 7, not 7.12. With width 7 and height 15, a left of 100 becomes
	// round(7*100/4) = 175 pixels and a top of 6 becomes round(7.5*6/4) = 11. Without font metrics
	// every field is 0.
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
 * Children are shifted by the page's left and top insets, so that dialog coordinate 0 falls inside
 * any border. The page itself is not shifted, and null insets skip the shift.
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
	 * Returns true unless createTheForm throws. In that case the exception propagates, and when
	 * the caller is the constructor it is only printed.
	 */
	public boolean create() throws Exception{
		boolean success = true;
		success = success && (true);
		success = success && createTheForm();
		return success;
	}
	/**
	 * Disposes the page if it is a Window; otherwise removeNotify releases its peer. For a main
	 * form the JVM then exits with status 0, so only pages that are not the main form ever return
	 * true.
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
	 * Exceptions from building the form are printed and swallowed, so the object exists even if
	 * its layout stopped partway.
	 */
	public BackupWizGOPage5()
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
	// Must precede every DUPositionComponent call, because DURectangle measures getFont() to
	// convert units.
	Font fd = new Font("Dialog", Font.PLAIN, 12);
	Font dlgfn = fd;
	setFont(fd);
	// This one copy of the insets is the offset applied to every child.
	Insets insets = (Insets)getInsets().clone();
	setBackground(SystemColor.control);
	setForeground(SystemColor.controlText);
	Font newFont;
	// With no layout manager, the bounds given by DUPositionComponent stay as set instead of being
	// recomputed.
	setLayout(null);

	// Add components
	add(labelArchive);
	add(buttonAdd);
	add(buttonRemove);
	add(buttonEdit);
	add(jlabel1);
	
		
		final BorderLayout borderLayout13 = new BorderLayout();
		
		panel.setLayout(borderLayout13);
		
		borderLayout13.setHgap(0);
		borderLayout13.setVgap(0);
	add(panel);
	add(textf_blockFactor);
	add(jlabel_1);
	add(checkboxAttend);

// BEGIN Component Layout
	// Layout the components

	// this
	DUPositionComponent(this, 0 , 0 ,331 , 140, insets);
	
	
	// Each component has its own try block, so a failure in one is printed and the rest are still
	// configured.
	try{
		// labelArchive
		DUPositionComponent(labelArchive, 100 , 6 ,177 , 8, insets);
		labelArchive.setText("Which archive device do you wish to use?");
		labelArchive.setVerticalAlignment(SwingConstants.CENTER);
		labelArchive.setHorizontalAlignment(SwingConstants.LEFT);
		labelArchive.setVerticalTextPosition(SwingConstants.CENTER);
		labelArchive.setHorizontalTextPosition(SwingConstants.RIGHT);
		labelArchive.setFont(dlgfn);
		
		labelArchive.setBackground(SystemColor.control);
		labelArchive.setForeground(SystemColor.windowText);
		labelArchive.setEnabled(true);
		labelArchive.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
	// buttonAdd
	try{
		// buttonAdd
		DUPositionComponent(buttonAdd, 272 , 20 ,59 , 14, insets);
		
		// The three buttons share x 272 and width 59 and sit 16 units apart. Add is at top 20,
		// Edit at 36 and Remove at 52, so Edit appears between the other two.
		buttonAdd.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		buttonAdd.setText("Add...");
		buttonAdd.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		buttonAdd.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		buttonAdd.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		buttonAdd.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		buttonAdd.setMargin(new Insets(2, 14, 2, 14));
		buttonAdd.setOpaque(true);
		buttonAdd.setFont(dlgfn);
		buttonAdd.setBackground(SystemColor.control);
		buttonAdd.setForeground(SystemColor.controlText);
		buttonAdd.setEnabled(true);
		buttonAdd.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
	// buttonRemove
	try{
		// buttonRemove
		DUPositionComponent(buttonRemove, 272 , 52 ,59 , 14, insets);
		
		buttonRemove.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		buttonRemove.setText("Remove");
		buttonRemove.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		buttonRemove.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		buttonRemove.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		buttonRemove.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		buttonRemove.setMargin(new Insets(2, 14, 2, 14));
		buttonRemove.setOpaque(true);
		buttonRemove.setFont(dlgfn);
		
		buttonRemove.setBackground(SystemColor.control);
		buttonRemove.setForeground(SystemColor.controlText);
		buttonRemove.setEnabled(true);
		buttonRemove.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
	// buttonEdit
	try{
		// buttonEdit
		DUPositionComponent(buttonEdit, 272 , 36 ,59 , 14, insets);
		
		buttonEdit.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		buttonEdit.setText("Edit");
		buttonEdit.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		buttonEdit.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		buttonEdit.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		buttonEdit.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		buttonEdit.setMargin(new Insets(2, 14, 2, 14));
		buttonEdit.setOpaque(true);
		buttonEdit.setFont(dlgfn);
		
		buttonEdit.setBackground(SystemColor.control);
		buttonEdit.setForeground(SystemColor.controlText);
		buttonEdit.setEnabled(true);
		buttonEdit.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
	// jlabel1
	try{
		// jlabel1
		DUPositionComponent(jlabel1, 8 , 6 ,85 , 125, insets);
		
		// No text is set here; the label is an opaque strip 85 by 125 units along the left edge,
		// before the content starting at x 100.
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
// The same Font object as fd, so the panel and the checkbox match the other children.
newFont = fd;
	// panel
	try{
		// panel
		DUPositionComponent(panel, 111 , 20 ,157 , 72, insets);
		
		panel.setOpaque(true);
		panel.setFont(newFont);
		
		panel.setBackground(SystemColor.window);
		panel.setForeground(SystemColor.windowText);
		panel.setEnabled(true);
		panel.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
	
	// The field starts at top 125, just under its question label (top 114, height 8), and is
	// indented to x 110.
	try{
		// textf_blockFactor
		DUPositionComponent(textf_blockFactor, 110 , 125 ,100 , 12, insets);
		
		textf_blockFactor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		textf_blockFactor.setOpaque(true);
		textf_blockFactor.setFont(dlgfn);
		
		textf_blockFactor.setBackground(SystemColor.window);
		textf_blockFactor.setForeground(SystemColor.windowText);
		textf_blockFactor.setEnabled(true);
		textf_blockFactor.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
	// jlabel_1
	try{
		// jlabel_1
		DUPositionComponent(jlabel_1, 100 , 114 ,207 , 8, insets);
		
		jlabel_1.setText("What block factor would you like to use for this backup?");
		jlabel_1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		jlabel_1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		jlabel_1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		jlabel_1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jlabel_1.setFont(dlgfn);
		
		jlabel_1.setBackground(SystemColor.control);
		jlabel_1.setForeground(SystemColor.windowText);
		jlabel_1.setEnabled(true);
		jlabel_1.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
newFont = fd;
	// checkboxAttend
	try{
		// checkboxAttend
		DUPositionComponent(checkboxAttend, 111 , 97 ,179 , 8, insets);
		
		checkboxAttend.setText("Prompt for a new tape if the tape drive is full");
		checkboxAttend.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
		checkboxAttend.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		checkboxAttend.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
		checkboxAttend.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		checkboxAttend.setBorderPainted(false);
		checkboxAttend.setMargin(new Insets(2, 2, 2, 2));
		checkboxAttend.setOpaque(true);
		checkboxAttend.setFont(newFont);
		
		checkboxAttend.setBackground(SystemColor.control);
		checkboxAttend.setForeground(SystemColor.windowText);
		checkboxAttend.setEnabled(true);
		checkboxAttend.setVisible(true);
	}
	catch(Exception e){
    	e.printStackTrace();
	}
// END Component Layout

return success ;
}
}
