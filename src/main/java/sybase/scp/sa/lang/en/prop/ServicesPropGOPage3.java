/*
 * Builds a fixed-layout Swing page for choosing the account a service runs under. It holds two
 * mutually exclusive radio buttons, an editable combo box, two password fields with read-only
 * captions, a separator and a check box. The constructor calls create, which calls createTheForm.
 * That method sets the page font first and then places every child through DUPositionComponent,
 * which converts dialog-unit coordinates with DURectangle using that font's metrics. destroy tears
 * the page down and, if setMainForm(true) was called earlier, also ends the whole process.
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

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ServicesPropGOPage3
	extends GOJPage
	 {
	
	/**
	 * Read by destroy, where true makes tearing down this page exit the JVM; it defaults to false.
	 */
	protected boolean	__mainForm;
	/**
	 * Holds both radio buttons, so selecting one clears the other; the code here selects neither.
	 */
	protected ButtonGroup Group1= new ButtonGroup();
	public JTextArea	jtexta_1 = new JTextArea();
	public JRadioButton	jradiob_1 = new JRadioButton();
	public JRadioButton	jradiob_2 = new JRadioButton();
	public JComboBox	jcombo_1 = new JComboBox();
	public JSeparator	jsep_1 = new JSeparator();
	public JCheckBox	jcheckb_1 = new JCheckBox();
	public JTextArea	jtexta_4 = new JTextArea();
	public JTextArea	jtexta_5 = new JTextArea();
	public JPasswordField	jpwdf_1 = new JPasswordField();
	public JPasswordField	jpwdf_2 = new JPasswordField();
// Converts dialog units (quarter average character width / eighth character height) to pixels
public Rectangle DURectangle(int l, int t, int w, int h) {

		String rowMap = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());
		
		double avgCharWidth = (double) 0;
		
		// Measuring all 52 letters averages narrow and wide glyphs; the int division truncates
		// before widening to double, so a 52-letter width of 370 px gives 7, not 7.1.
		avgCharWidth = fm != null ? fm.stringWidth(rowMap) / rowMap.length() : 0;
		
		
		double avgCharHeight = (double) 0;
		
		// Half the line height, divided by 4 below, makes one vertical unit an eighth of the line
		// height, so 8 units equal one line. With no metrics both averages stay 0 and every
		// rectangle is 0 by 0 at the origin.
		avgCharHeight = fm != null ? (double) fm.getHeight()/2 : 0;		
		
		// Worked case with a 7 px average width and a 16 px line: (15, 9, 180, 9) becomes
		// x=round(105/4)=26, y=round(72/4)=18, w=315, h=18.
		return new Rectangle((int) Math.round((avgCharWidth * l) / 4.0),
		(int) Math.round((avgCharHeight * t) / 4.0), (int) Math.round((avgCharWidth * w) / 4.0),
		(int) Math.round((avgCharHeight * h) / 4.0));

		
}


public void DUPositionComponent(Component c, int l, int t, int w, int h, Insets i) {
	
	Rectangle r = DURectangle(l, t, w, h);
	
	// The page sizes itself without insets, while each child is shifted right and down by the left
	// and top insets; widths and heights are not reduced.
	if (c != this && i != null) {
		r.x += i.left;
		r.y += i.top;
	}

	c.setBounds(r);
}
	
	public void setMainForm(boolean aFlag){
		__mainForm=aFlag;
	}
	public boolean isMainForm(){
		return __mainForm;
	}
	
	public boolean	create()		 throws Exception {
		// The result equals createTheForm's result; exceptions it throws outside its per-component
		// try blocks propagate to the caller.
		return 
			true
			&& createTheForm();
	}
	public synchronized boolean	 destroy(){
		// A Window releases its native resources through dispose; any other component drops its
		// native peer through removeNotify.
		if ((Object)this instanceof Window){
			((Window)(Object)this).dispose();
		}else{
			this.removeNotify();
		}
		// For the main form, collection and finalization are requested and then exit(0) stops the
		// JVM, so true is returned only for other pages.
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

	/**
	 * Constructor
	 */
	public ServicesPropGOPage3(){
		super();
		// An exception from create is printed to standard error and swallowed, so construction
		// always yields an object, possibly with its layout only partly done.
		try{create();}
		catch(Exception e){
			System.err.println(e.toString()+" "+e.getMessage());
		}
	}
	
    public void processEvent(AWTEvent e) {
       super.processEvent(e);
    }
	private boolean	createTheForm()
	 throws Exception{
		boolean	result=true;
		Font	defFont = new Font("Dialog",0,12);
		// A clone is used so the offsets applied below are a private snapshot of the insets at
		// this point.
		Insets	insets = (Insets)getInsets().clone();
		// The font must be set before any DUPositionComponent call because DURectangle measures
		// getFont(); moving this line down would size everything from the previous font.
		this.setFont(defFont);
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		// With no layout manager, the setBounds calls below are the final positions and sizes, and
		// resizing the page does not reflow them.
		this.setLayout(null);

		this.add(jtexta_1);
		this.add(jradiob_1);
		this.add(jradiob_2);
		this.add(jcombo_1);
		this.add(jsep_1);
		this.add(jcheckb_1);
		this.add(jtexta_4);
		this.add(jtexta_5);
		this.add(jpwdf_1);
		this.add(jpwdf_2);
		// Sizes the page to 230 by 173 units; insets are ignored here because the component is the
		// page itself.
		DUPositionComponent(this, 0, 0, 230,173, insets); 

	// Each component is configured in its own try block, so an exception for one prints a stack
	// trace and the rest are still set up.
	try{
		DUPositionComponent(jtexta_1, 15,9,180,9,insets);  
		jtexta_1.setText("The service will run under the following account:");
		jtexta_1.setEditable(false);
		jtexta_1.setBorder(null);
		jtexta_1.setOpaque(true);
		jtexta_1.setFont(defFont);
		jtexta_1.setBackground(SystemColor.control);
		jtexta_1.setForeground(SystemColor.windowText);
		// Disabled and not editable, so the area serves as a static caption that takes no input.
		jtexta_1.setEnabled(false);
		jtexta_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		DUPositionComponent(jradiob_1, 39,33,96,9,insets);  
		Group1.add(jradiob_1);
		jradiob_1.setText("Local system account");
		jradiob_1.setVerticalAlignment(SwingConstants.CENTER);
		jradiob_1.setHorizontalAlignment(SwingConstants.LEFT);
		jradiob_1.setVerticalTextPosition(SwingConstants.CENTER);
		jradiob_1.setHorizontalTextPosition(SwingConstants.RIGHT);
		jradiob_1.setBorderPainted(false);
		jradiob_1.setMargin(new Insets(2,2,2,2));
		jradiob_1.setOpaque(true);
		jradiob_1.setFont(defFont);
		jradiob_1.setBackground(SystemColor.control);
		jradiob_1.setForeground(SystemColor.windowText);
		jradiob_1.setEnabled(true);
		jradiob_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		// The combo box placed at x 93 sits on this row, to the right of this button's right edge
		// at 78 units.
		DUPositionComponent(jradiob_2, 39,48,39,9,insets);  
		Group1.add(jradiob_2);
		jradiob_2.setText("Other");
		jradiob_2.setVerticalAlignment(SwingConstants.CENTER);
		jradiob_2.setHorizontalAlignment(SwingConstants.LEFT);
		jradiob_2.setVerticalTextPosition(SwingConstants.CENTER);
		jradiob_2.setHorizontalTextPosition(SwingConstants.RIGHT);
		jradiob_2.setBorderPainted(false);
		jradiob_2.setMargin(new Insets(2,2,2,2));
		jradiob_2.setOpaque(true);
		jradiob_2.setFont(defFont);
		jradiob_2.setBackground(SystemColor.control);
		jradiob_2.setForeground(SystemColor.windowText);
		jradiob_2.setEnabled(true);
		jradiob_2.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		DUPositionComponent(jcombo_1, 93,45,129,12,insets);  
		// Editable, so a value can be typed as well as picked; no items are added here.
		jcombo_1.setEditable(true);
		jcombo_1.setFont(defFont);
		jcombo_1.setBackground(SystemColor.window);
		jcombo_1.setForeground(SystemColor.windowText);
		jcombo_1.setEnabled(true);
		jcombo_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		// At y 102 the 3-unit separator divides the account controls from the check box at y 111.
		DUPositionComponent(jsep_1, 15,102,207,3,insets);  
		jsep_1.setFont(defFont);
		jsep_1.setBackground(Color.white);
		jsep_1.setForeground(new Color(0x66,0x66,0x99));
		jsep_1.setEnabled(true);
		jsep_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		DUPositionComponent(jcheckb_1, 39,111,150,9,insets);  
		jcheckb_1.setText("Allow service to interact with desktop");
		jcheckb_1.setVerticalAlignment(SwingConstants.CENTER);
		jcheckb_1.setHorizontalAlignment(SwingConstants.LEFT);
		jcheckb_1.setVerticalTextPosition(SwingConstants.CENTER);
		jcheckb_1.setHorizontalTextPosition(SwingConstants.RIGHT);
		jcheckb_1.setBorderPainted(false);
		jcheckb_1.setMargin(new Insets(2,2,2,2));
		jcheckb_1.setOpaque(true);
		jcheckb_1.setFont(defFont);
		jcheckb_1.setBackground(SystemColor.control);
		jcheckb_1.setForeground(SystemColor.windowText);
		jcheckb_1.setEnabled(true);
		jcheckb_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		DUPositionComponent(jtexta_4, 47,64,40,9,insets);  
		jtexta_4.setText("Password:");
		jtexta_4.setEditable(false);
		jtexta_4.setBorder(null);
		jtexta_4.setOpaque(true);
		jtexta_4.setFont(defFont);
		jtexta_4.setBackground(SystemColor.control);
		jtexta_4.setForeground(SystemColor.windowText);
		jtexta_4.setEnabled(false);
		jtexta_4.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		DUPositionComponent(jtexta_5, 47,82,33,9,insets);  
		jtexta_5.setText("Confirm:");
		jtexta_5.setEditable(false);
		jtexta_5.setBorder(null);
		jtexta_5.setOpaque(true);
		jtexta_5.setFont(defFont);
		jtexta_5.setBackground(SystemColor.control);
		jtexta_5.setForeground(SystemColor.windowText);
		jtexta_5.setEnabled(false);
		jtexta_5.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		// Placed beside the Password: caption at y 64, it ends at x 222, the same right edge as
		// the combo box.
		DUPositionComponent(jpwdf_1, 93,61,129,13,insets);  
		// Until the user edits it, getPassword returns these 21 asterisk characters, which the
		// echo char also displays as asterisks.
		jpwdf_1.setText("*********************");
		jpwdf_1.setHorizontalAlignment(SwingConstants.LEFT);
		jpwdf_1.setText("*********************");
		jpwdf_1.setOpaque(true);
		jpwdf_1.setEchoChar('*' );
		jpwdf_1.setFont(defFont);
		jpwdf_1.setBackground(SystemColor.window);
		jpwdf_1.setForeground(SystemColor.windowText);
		jpwdf_1.setEnabled(true);
		jpwdf_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		DUPositionComponent(jpwdf_2, 93,80,129,13,insets);  
		jpwdf_2.setText("*********************");
		jpwdf_2.setHorizontalAlignment(SwingConstants.LEFT);
		jpwdf_2.setText("*********************");
		jpwdf_2.setOpaque(true);
		jpwdf_2.setEchoChar('*' );
		jpwdf_2.setFont(defFont);
		jpwdf_2.setBackground(SystemColor.window);
		jpwdf_2.setForeground(SystemColor.windowText);
		jpwdf_2.setEnabled(true);
		jpwdf_2.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}
		// Never changed above, so this is always true and failures surface only as exceptions.
		return result;
	}
	
}
