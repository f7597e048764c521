/*
 * Builds a fixed-layout Swing page with two wrapping read-only text areas, a text field with a
 * Look Up button, a separator, three stacked buttons and a bordered panel using a BorderLayout.
 * Construction runs the constructor, create, then createTheForm. The font is set before any
 * measurement, and each child is placed in dialog units that DURectangle converts from that font's
 * metrics. No listeners are attached here. destroy releases the page and exits the process when it
 * is the main form.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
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
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class ServicesPropGOPage4
	extends GOJPage
	 {
	
	protected boolean	__mainForm;
	public JTextArea	jtexta_1 = new JTextArea();
	public JTextField	jtextf_1 = new JTextField();
	public JButton	jcb_1 = new JButton();
	public JSeparator	jsep_1 = new JSeparator();
	public JTextArea	jtexta_2 = new JTextArea();
	public JButton	jcb_2 = new JButton();
	public JButton	jcb_3 = new JButton();
	public JButton	jcb_4 = new JButton();
	/**
	 * Marked transient, so default Java serialization of the page skips this panel; createTheForm
	 * gives it a BorderLayout and adds it to the page.
	 */
	public transient JPanel	jpanel_1 = new JPanel();
// Converts dialog units (quarter average character width / eighth character height) to pixels
public Rectangle DURectangle(int l, int t, int w, int h) {

		// Only letters are measured, so digits and punctuation do not affect the width unit; a 6
		// px average gives 1.5 px per horizontal unit.
		String rowMap = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		FontMetrics fm = getFontMetrics(getFont());
		
		double avgCharWidth = (double) 0;
		
		avgCharWidth = fm != null ? fm.stringWidth(rowMap) / rowMap.length() : 0;
		
		
		double avgCharHeight = (double) 0;
		
		// getHeight includes leading as well as ascent and descent, so a vertical unit follows
		// line spacing rather than glyph height.
		avgCharHeight = fm != null ? (double) fm.getHeight()/2 : 0;		
		
		// Each value is rounded on its own, so an edge can be off by one pixel: at 1.5 px per
		// unit, (157, 63) gives x=236 and w=95, ending at 331, while 220 units alone round to 330.
		return new Rectangle((int) Math.round((avgCharWidth * l) / 4.0),
		(int) Math.round((avgCharHeight * t) / 4.0), (int) Math.round((avgCharWidth * w) / 4.0),
		(int) Math.round((avgCharHeight * h) / 4.0));

		
}


public void DUPositionComponent(Component c, int l, int t, int w, int h, Insets i) {
	
	Rectangle r = DURectangle(l, t, w, h);
	
	// With null insets, children keep the raw converted position.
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
		return 
			true
			&& createTheForm();
	}
	public synchronized boolean	 destroy(){
		if ((Object)this instanceof Window){
			((Window)(Object)this).dispose();
		}else{
			this.removeNotify();
		}
		if (isMainForm()) {
			System.gc();
			System.runFinalization();
			// Since exit stops the JVM, a caller of the main form's destroy never receives the
			// true result.
			System.exit(0);
		}
		return true;
	}

	/**
	 * Constructor
	 */
	public ServicesPropGOPage4(){
		super();
		// Errors from building the form are only reported to standard error, so a partly laid-out
		// page can still be returned.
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
		Insets	insets = (Insets)getInsets().clone();
		// Set before the first DUPositionComponent call below, because the conversion measures
		// this font.
		this.setFont(defFont);
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		this.setLayout(null);

		this.add(jtexta_1);
		this.add(jtextf_1);
		this.add(jcb_1);
		this.add(jsep_1);
		this.add(jtexta_2);
		this.add(jcb_2);
		this.add(jcb_3);
		this.add(jcb_4);
		// The gaps are set after setLayout on the same instance the panel holds, so the zero gaps
		// still take effect.
		BorderLayout layout = new BorderLayout();
		jpanel_1.setLayout(layout);
		layout.setHgap(0 );
		layout.setVgap(0 );
		this.add(jpanel_1);
		DUPositionComponent(this, 0, 0, 230,179, insets); 

	try{
		// 18 units is 2.25 line heights, so with word wrapping about two lines of text fit in the
		// area's bounds.
		DUPositionComponent(jtexta_1, 13,3,203,18,insets);  
		jtexta_1.setLineWrap(true);
		jtexta_1.setWrapStyleWord(true);
		jtexta_1.setText("Text");
		jtexta_1.setEditable(false);
		jtexta_1.setOpaque(true);
		jtexta_1.setFont(defFont);
		jtexta_1.setBackground(SystemColor.control);
		jtexta_1.setForeground(SystemColor.windowText);
		jtexta_1.setEnabled(false);
		jtexta_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		// The text field and the Look Up button share the row at y 22; the field ends at x 153 and
		// the button starts at 157.
		DUPositionComponent(jtextf_1, 15,22,138,12,insets);  
		jtextf_1.setHorizontalAlignment(SwingConstants.LEFT);
		jtextf_1.setOpaque(true);
		jtextf_1.setFont(defFont);
		jtextf_1.setBackground(SystemColor.window);
		jtextf_1.setForeground(SystemColor.windowText);
		jtextf_1.setEnabled(true);
		jtextf_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		DUPositionComponent(jcb_1, 157,22,63,14,insets);  
		jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_1.setText("Look Up...");
		jcb_1.setVerticalAlignment(SwingConstants.CENTER);
		jcb_1.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_1.setVerticalTextPosition(SwingConstants.CENTER);
		jcb_1.setHorizontalTextPosition(SwingConstants.RIGHT);
		// The 14 px side margins are taken from the 63-unit width, leaving less room for the label
		// than other controls of that width.
		jcb_1.setMargin(new Insets(2,14,2,14));
		jcb_1.setOpaque(true);
		jcb_1.setFont(defFont);
		jcb_1.setBackground(SystemColor.control);
		jcb_1.setForeground(SystemColor.windowText);
		jcb_1.setEnabled(true);
		jcb_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		DUPositionComponent(jsep_1, 15,47,207,3,insets);  
		jsep_1.setFont(defFont);
		jsep_1.setBackground(Color.white);
		jsep_1.setForeground(new Color(0x66,0x66,0x99));
		jsep_1.setEnabled(true);
		jsep_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		// 26 units is 3.25 line heights. The border is removed here, while jtexta_1 keeps the
		// default JTextArea border.
		DUPositionComponent(jtexta_2, 13,51,203,26,insets);  
		jtexta_2.setLineWrap(true);
		jtexta_2.setWrapStyleWord(true);
		jtexta_2.setText("Text");
		jtexta_2.setEditable(false);
		jtexta_2.setBorder(null);
		jtexta_2.setOpaque(true);
		jtexta_2.setFont(defFont);
		jtexta_2.setBackground(SystemColor.control);
		jtexta_2.setForeground(SystemColor.windowText);
		jtexta_2.setEnabled(false);
		jtexta_2.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		// The three buttons share x 148 and width 72 and step down 18 units at a time (83, 101,
		// 119), leaving 4 units below each 14-unit button.
		DUPositionComponent(jcb_2, 148,83,72,14,insets);  
		jcb_2.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_2.setText("Add Service...");
		jcb_2.setVerticalAlignment(SwingConstants.CENTER);
		jcb_2.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_2.setVerticalTextPosition(SwingConstants.CENTER);
		jcb_2.setHorizontalTextPosition(SwingConstants.RIGHT);
		jcb_2.setMargin(new Insets(2,14,2,14));
		jcb_2.setOpaque(true);
		jcb_2.setFont(defFont);
		jcb_2.setBackground(SystemColor.control);
		jcb_2.setForeground(SystemColor.windowText);
		jcb_2.setEnabled(true);
		jcb_2.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		DUPositionComponent(jcb_3, 148,101,72,14,insets);  
		jcb_3.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_3.setText("Add Group...");
		jcb_3.setVerticalAlignment(SwingConstants.CENTER);
		jcb_3.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_3.setVerticalTextPosition(SwingConstants.CENTER);
		jcb_3.setHorizontalTextPosition(SwingConstants.RIGHT);
		jcb_3.setMargin(new Insets(2,14,2,14));
		jcb_3.setOpaque(true);
		jcb_3.setFont(defFont);
		jcb_3.setBackground(SystemColor.control);
		jcb_3.setForeground(SystemColor.windowText);
		jcb_3.setEnabled(true);
		jcb_3.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}

	try{
		DUPositionComponent(jcb_4, 148,119,72,14,insets);  
		jcb_4.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_4.setText("Remove");
		jcb_4.setVerticalAlignment(SwingConstants.CENTER);
		jcb_4.setHorizontalAlignment(SwingConstants.CENTER);
		jcb_4.setVerticalTextPosition(SwingConstants.CENTER);
		jcb_4.setHorizontalTextPosition(SwingConstants.RIGHT);
		jcb_4.setMargin(new Insets(2,14,2,14));
		jcb_4.setOpaque(true);
		jcb_4.setFont(defFont);
		jcb_4.setBackground(SystemColor.control);
		jcb_4.setForeground(SystemColor.windowText);
		jcb_4.setEnabled(true);
		jcb_4.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}
		Font	panelFont = defFont;
	try{
		// The panel spans x 13 to 143, left of the button column at 148, and reaches y 176 inside
		// the 179-unit page.
		DUPositionComponent(jpanel_1, 13,80,130,96,insets);  
		// A 1 px black line border on the white window background sets the panel apart from the
		// control-coloured page.
		jpanel_1.setBorder(BorderFactory.createLineBorder(Color.black, 1 ));
		jpanel_1.setOpaque(true);
		jpanel_1.setFont(panelFont);
		jpanel_1.setBackground(SystemColor.window);
		jpanel_1.setForeground(SystemColor.windowText);
		jpanel_1.setEnabled(true);
		jpanel_1.setVisible(true);
	}catch(Exception ex){
		ex.printStackTrace();
	}
		return result;
	}
	
}
