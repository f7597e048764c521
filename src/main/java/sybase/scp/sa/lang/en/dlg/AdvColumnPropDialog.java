/*
 * Builds a fixed-layout Swing page for column settings with two titled boxes and OK and Cancel
 * buttons. The "Default Value" box holds two radio buttons that choose between a literal value
 * with a Select... button and a computed expression. The "Constraints" box holds NULL and
 * uniqueness check boxes and a check-expression area. The constructor runs create() and then
 * createTheForm(), which sets the form font before any placement because DURectangle converts
 * designer units from that font's metrics. Children of each titled panel are offset by that
 * panel's insets, read after its border is set, and each text area is added as the view of a
 * scroll pane.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import sybase.scf.go.GOJPage;

public class AdvColumnPropDialog                            
	extends	GOJPage                                         
{
	// attributes -----------------------------------------
	protected 		boolean 	__mainForm;
	
	// components -----------------------------------------
	protected		ButtonGroup	jpanel_1_defaultValue = new ButtonGroup();
	public	transient	JButton 	cb_ok = new JButton();
	public transient 	JButton		cb_cancel = new JButton();
	/**
	 * Given a null layout in createTheForm, so its children keep the bounds DUPositionComponent
	 * sets, inside its titled border.
	 */
	public	transient	JPanel 		jpanel_1 = new JPanel();	
	/**
	 * Shares the jpanel_1_defaultValue group with checkbox_computedValue, so selecting one clears
	 * the other.
	 */
	public	transient	JRadioButton 	checkbox_default = new JRadioButton();	
	public	JTextField 	textf_default = new JTextField();	
	public	transient	JButton 	cb_select = new JButton();
	public	transient	JRadioButton 	checkbox_computedValue = new JRadioButton();	
	/**
	 * Holds texta_computedValue in its viewport.
	 */
	public	transient	JScrollPane 	jscrollp_2 = new JScrollPane();	
	public	transient	JTextArea 	texta_computedValue = new JTextArea();	
	/**
	 * Null-layout container for the constraint controls, placed with its own border insets the
	 * same way as jpanel_1.
	 */
	public	transient	JPanel 	jpanel_2 = new JPanel();	
	public	transient	JCheckBox 	checkbox_allowsNull = new JCheckBox();	
	public	transient	JCheckBox 	checkbox_unique = new JCheckBox();	
	public	transient	JLabel 	jlabel_1 = new JLabel();
	/**
	 * Holds texta_check in its viewport.
	 */
	public	transient	JScrollPane 	jscrollp_1 = new JScrollPane();	
	public	transient	JTextArea 	texta_check = new JTextArea();	
	
	//
	//	utility method for converting Designers Units into pixels
	//	a DU is a font-based unit: a quarter of the average character
	//	width horizontally and an eighth of the font height vertically
	//
	public	Rectangle	DURectangle(int x, int y, int w, int h)
	{
		// Whole pixels only: if the 52-letter sample measures 343 pixels, the unit is 6 rather
		// than 6.6. With no metrics both units stay 0 and every rectangle is empty.
		int			DUUnit_x = 0;
		double		DUUnit_y = 0;
		FontMetrics	fm = getFontMetrics(getFont());
		
		// get average character width and use 4 DU out of it
		if (fm != null)
			DUUnit_x = fm.stringWidth("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz") /
					("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz").length();
		if (fm != null)
			DUUnit_y = fm.getHeight() / 2.0;
	
		// A DU is a quarter of the character unit across and a quarter of half the height down.
		// With a unit of 7 and a height of 16, cb_ok's 146,231,55,14 becomes x 256 (from 255.5), y
		// 462, width 96 and height 28.
		return new Rectangle((int)Math.round(((double)DUUnit_x)*x/4.0),
				(int)Math.round(DUUnit_y*y/4.0),
				(int)Math.round(((double)DUUnit_x)*w/4.0),
				(int)Math.round(DUUnit_y*h/4.0));
	}

	
	//
	//	utility method for positioning components according to Designers Units
	//	accomodates for non-null Insets
	// 
	public	void	DUPositionComponent(Component comp, int x, int y, int w, int h, Insets ins)
	{
		Rectangle	rect;
		rect = DURectangle(x,y,w,h);
		// The form itself is placed without inset offsets. Only left and top are added for
		// children, width and height are never adjusted, and a null ins leaves the box unshifted.
		if (comp != this)
		{
			if (ins != null)
			{
				rect.x += ins.left;
				rect.y += ins.top;
			}
		}
		// setBounds takes effect because every container built here has a null layout.
		comp.setBounds(rect);
	}
	
	//
	//	method:		setMainForm(..)
	//	returns:	void
	//	purpose:	when set, destroy() terminates the VM
	//    
	public	void 	setMainForm(boolean b)	
	{
		__mainForm = b;
	}
	
	//
	//	method:		isMainForm(..)
	//	returns:	boolean
	//
	public	boolean isMainForm()	
	{
		return __mainForm;
	}
	
	//
	//	method:		create(..)
	//	returns:	boolean
	//
	public boolean create()
		throws Exception
	{
		// Because f starts true, createTheForm always runs and its result is returned.
		boolean			f = true;
		//
		f =  f && createTheForm();
		//
		return f;
	}
	
	//
	//	method:		destroy(..)
	//	returns:	boolean
	//
	public synchronized boolean destroy()
	{
		// The cast through Object keeps this instanceof check legal regardless of what GOJPage
		// extends.
		if (((Object)this) instanceof Window)
			((Window)(Object)this).dispose();
		else
			this.removeNotify();
		// With the flag set, System.exit ends the VM here and true is never returned.
		if (this.isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
	
		return true;
	}
	
	//
	//	method:		AdvColumnPropDialog(..)
	//	returns:	nothing
	//	purpose:	constructor
	//

	public	AdvColumnPropDialog()
	{
		super();
		// Exceptions are printed and dropped, so construction completes even when the form is only
		// partly built.
		try
		{
		    create();
		}
		catch (Exception ex)
		{
			System.err.println(ex.toString() + " " + ex.getMessage());
		}
	}
	
	//
	//	method:		processEvent(..)
	//	returns:	void
	//
	
	public	void	processEvent(AWTEvent evt)
	{
		super.processEvent(evt);
	}
	
	//
	//	method:		createTheForm(..)
	//	returns:	boolean
	//
	
	private boolean 	createTheForm()
		throws Exception
	{
		

		// Plain 12-point Dialog; it must be set before positioning, since every DU conversion,
		// including those for nested children, uses this form's font.
		final		Font		formFont = new Font("Dialog",0,12);
		Font					dynaFont = null;
	
		boolean			f = true;
		// Set to a clone of the form's insets taken before children are added; it offsets only the
		// four direct children.
		Insets			ins = null;
		dynaFont = formFont;
		//
		setFont(formFont);
		//
		ins = (Insets)this.getInsets().clone();
		//
		setBackground(java.awt.SystemColor.control);
		setForeground(java.awt.SystemColor.controlText);
		//
		// this object's LayoutManager
		//
		this.setLayout(null);
		
		//
		// component 0
		//
		this.add(cb_ok);
		
		//
		// component 1 
		//
		this.add(cb_cancel);
	
		//
		// component 2
		//
		jpanel_1.setLayout(null);		
		// The panel is added to the form first and filled next, but its children are positioned
		// later against its own insets, not the form's.
		this.add(jpanel_1);
				
					jpanel_1.add(checkbox_default);
				
					jpanel_1.add(textf_default);
				
					jpanel_1.add(cb_select);
				
					jpanel_1.add(checkbox_computedValue);
				
					jpanel_1.add(jscrollp_2);
						// The text area goes into the viewport rather than the scroll pane itself,
						// making it the scrolled view.
						jscrollp_2.getViewport().add(texta_computedValue);
	
		//
		// component 3
		//
		jpanel_2.setLayout(null);		
		this.add(jpanel_2);
				
					jpanel_2.add(checkbox_allowsNull);
				
					jpanel_2.add(checkbox_unique);
				
					jpanel_2.add(jlabel_1);
							
					jpanel_2.add(jscrollp_1);
						// Same arrangement as texta_computedValue: texta_check becomes the view of
						// jscrollp_1.
						jscrollp_1.getViewport().add(texta_check);
						
					
				
		{ DUPositionComponent(this, 0,0, 265,252,ins);	} 
	
		
		//
		// positioning component 0
		{ try { 
		  // set all attributes
		  DUPositionComponent(cb_ok, 146,231, 55,14, ins);
		  // OK and Cancel sit on DU row 231, 14 high, ending at 245 inside the 265 by 252 DU form
		  // whose bounds were set just above.
		  cb_ok.setHorizontalAlignment( SwingConstants.CENTER);
		  cb_ok.setText("OK");
		  cb_ok.setVerticalAlignment( SwingConstants.CENTER);
		  cb_ok.setHorizontalAlignment( SwingConstants.CENTER);
		  cb_ok.setVerticalTextPosition(SwingConstants.CENTER);
		  cb_ok.setHorizontalTextPosition(SwingConstants.RIGHT);
		  cb_ok.setMargin(new Insets(2,14,2,14));
		  cb_ok.setOpaque(true);
		  // colors
		  cb_ok.setFont(dynaFont);
		  cb_ok.setBackground(java.awt.SystemColor.control);
		  cb_ok.setForeground(java.awt.SystemColor.controlText);
		  cb_ok.setEnabled(true);
		  cb_ok.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
		//
		// positioning component 1
		{ try { 
		  // set all attributes
		  DUPositionComponent(cb_cancel, 206,231, 55,14, ins);
		  // Cancel spans DU 206 to 261, one unit short of the panels' right edge at 7 + 255 = 262.
		  cb_cancel.setHorizontalAlignment( SwingConstants.CENTER);
		  cb_cancel.setText("Cancel");
		  cb_cancel.setVerticalAlignment( SwingConstants.CENTER);
		  cb_cancel.setHorizontalAlignment( SwingConstants.CENTER);
		  cb_cancel.setVerticalTextPosition(SwingConstants.CENTER);
		  cb_cancel.setHorizontalTextPosition(SwingConstants.RIGHT);
		  cb_cancel.setMargin(new Insets(2,14,2,14));
		  cb_cancel.setOpaque(true);
		  // colors
		  cb_cancel.setFont(dynaFont);
		  cb_cancel.setBackground(java.awt.SystemColor.control);
		  cb_cancel.setForeground(java.awt.SystemColor.controlText);
		  cb_cancel.setEnabled(true);
		  cb_cancel.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		dynaFont = formFont;
	
		// insets of jpanel_1, used for its children
		Insets			jpanel1Ins = null;
		//
		// positioning component 2
		{ try {
		  // set all attributes
		  DUPositionComponent(jpanel_1, 7,7, 255,110, ins);
		  // The border must be set before the insets are read below; otherwise the offsets would
		  // not include the title.
		  jpanel_1.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createLineBorder(new Color(0x99,0x99,0x99),1), "Default Value", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN,12), new Color(0x80,0x00,0x80)));
		  jpanel_1.setOpaque(true);
		  // colors
		  jpanel_1.setFont(dynaFont);
		  jpanel_1.setBackground(java.awt.SystemColor.control);
		  jpanel_1.setForeground(Color.black);
		  jpanel_1.setEnabled(true);
		  jpanel_1.setVisible(true);
			  // Read only after setBorder, so the offsets include the border line and caption. If
			  // anything above throws, this stays null and the children below are placed with no
			  // offset.
			  jpanel1Ins = jpanel_1.getInsets();
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		//
		// positioning component 2.0
		{ try {
		  // set all attributes
		  DUPositionComponent(checkbox_default, 5,5, 42,15, jpanel1Ins);
		  // Adding both radio buttons to one ButtonGroup makes the default and computed choices
		  // mutually exclusive.
		  jpanel_1_defaultValue.add(checkbox_default);
		  checkbox_default.setText("Default:");
		  checkbox_default.setVerticalAlignment( SwingConstants.CENTER);
		  checkbox_default.setHorizontalAlignment( SwingConstants.LEFT);
		  checkbox_default.setVerticalTextPosition(SwingConstants.CENTER);
		  checkbox_default.setHorizontalTextPosition(SwingConstants.RIGHT);
		  checkbox_default.setBorderPainted(false);
		  checkbox_default.setMargin(new Insets(2,2,2,2));
		  checkbox_default.setOpaque(true);
		  // colors
		  checkbox_default.setFont(dynaFont);
		  checkbox_default.setBackground(java.awt.SystemColor.control);
		  checkbox_default.setForeground(java.awt.SystemColor.windowText);
		  checkbox_default.setEnabled(true);
		  checkbox_default.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		//
		// positioning component 2.1
		{ try {
		  // set all attributes
		  DUPositionComponent(textf_default, 54,7, 131,14, jpanel1Ins);
		  textf_default.setHorizontalAlignment( SwingConstants.LEFT);
		  textf_default.setOpaque(true);
		  // colors
		  textf_default.setFont(dynaFont);
		  textf_default.setBackground(java.awt.SystemColor.window);
		  textf_default.setForeground(Color.black);
		  textf_default.setEnabled(true);
		  textf_default.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		//
		// positioning component 2.2
		{ try {
		  // set all attributes
		  DUPositionComponent(cb_select, 187,7, 56,14, jpanel1Ins);
		  // The button starts at DU 187, just after the text field ends at 54 + 131 = 185.
		  cb_select.setHorizontalAlignment( SwingConstants.CENTER);
		  cb_select.setText("Select...");
		  cb_select.setVerticalAlignment( SwingConstants.CENTER);
		  cb_select.setHorizontalAlignment( SwingConstants.CENTER);
		  cb_select.setVerticalTextPosition(SwingConstants.CENTER);
		  cb_select.setHorizontalTextPosition(SwingConstants.RIGHT);
		  cb_select.setMargin(new Insets(2,14,2,14));
		  cb_select.setOpaque(true);
		  // colors
		  cb_select.setFont(dynaFont);
		  cb_select.setBackground(java.awt.SystemColor.control);
		  cb_select.setForeground(java.awt.SystemColor.controlText);
		  cb_select.setEnabled(true);
		  cb_select.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		//
		// positioning component 2.3
		{ try {
		  // set all attributes
		  DUPositionComponent(checkbox_computedValue, 5,26, 85,11, jpanel1Ins);
		  // Joins checkbox_default's group, completing the pair.
		  jpanel_1_defaultValue.add(checkbox_computedValue);
		  checkbox_computedValue.setText("Computed Value:");
		  checkbox_computedValue.setVerticalAlignment( SwingConstants.CENTER);
		  checkbox_computedValue.setHorizontalAlignment( SwingConstants.LEFT);
		  checkbox_computedValue.setVerticalTextPosition(SwingConstants.CENTER);
		  checkbox_computedValue.setHorizontalTextPosition(SwingConstants.RIGHT);
		  checkbox_computedValue.setBorderPainted(false);
		  checkbox_computedValue.setMargin(new Insets(2,2,2,2));
		  checkbox_computedValue.setOpaque(true);
		  // colors
		  checkbox_computedValue.setFont(dynaFont);
		  checkbox_computedValue.setBackground(java.awt.SystemColor.control);
		  checkbox_computedValue.setForeground(java.awt.SystemColor.windowText);
		  checkbox_computedValue.setEnabled(true);
		  checkbox_computedValue.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		dynaFont = formFont;
		// insets of jscrollp_2, used for its view
		Insets			jscrollp2Ins = null;
		//
		// positioning component 2.4
		{ try {
		  // set all attributes
		  DUPositionComponent(jscrollp_2, 15,39, 230,55, jpanel1Ins);
		  // The vertical bar always shows; the horizontal bar appears only when the content is
		  // wider than the view.
		  jscrollp_2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		  jscrollp_2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		  // colors
		  jscrollp_2.setFont(dynaFont);
		  jscrollp_2.setBackground(new Color(0xCC,0xCC,0xCC));
		  jscrollp_2.setForeground(Color.black);
		  jscrollp_2.setEnabled(true);
		  jscrollp_2.setVisible(true);
			  // Captured for the text area's offset below; it stays null if this block throws.
			  jscrollp2Ins = jscrollp_2.getInsets();
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		//
		// positioning component 2.4.0
		{ try {
		  // set all attributes
		  DUPositionComponent(texta_computedValue, 47,9, 139,42, jscrollp2Ins);
		  // Positioned in the scroll pane's units and offset by that pane's insets, while the DU
		  // sizes still come from the dialog's font.
		  texta_computedValue.setOpaque(true);
		  // colors
		  texta_computedValue.setFont(dynaFont);
		  texta_computedValue.setBackground(java.awt.SystemColor.window);
		  texta_computedValue.setForeground(java.awt.SystemColor.windowText);
		  texta_computedValue.setEnabled(true);
		  texta_computedValue.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		dynaFont = formFont;
		// insets of jpanel_2, used for its children
		Insets			jpanel2Ins = null;
		//
		// positioning component 3
		{ try {
		  // set all attributes
		  DUPositionComponent(jpanel_2, 7,120, 255,105, ins);
		  // Same titled-border setup as jpanel_1, applied before jpanel2Ins is read.
		  jpanel_2.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createLineBorder(new Color(0x99,0x99,0x99),1), "Constraints", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN,12), new Color(0x80,0x00,0x80)));
		  jpanel_2.setOpaque(true);
		  // colors
		  jpanel_2.setFont(dynaFont);
		  jpanel_2.setBackground(java.awt.SystemColor.control);
		  jpanel_2.setForeground(Color.black);
		  jpanel_2.setEnabled(true);
		  jpanel_2.setVisible(true);
			  // As with jpanel1Ins, reading after setBorder makes the constraint children clear
			  // the caption.
			  jpanel2Ins = jpanel_2.getInsets();
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		//
		// positioning component 3.0
		{ try {
		  // set all attributes
		  DUPositionComponent(checkbox_allowsNull, 137,0, 100,15, jpanel2Ins);
		  // Shares DU row 0 with checkbox_unique. Both are 100 DU wide, so 15–115 and 137–237
		  // never overlap.
		  checkbox_allowsNull.setText("Column allows NULL");
		  checkbox_allowsNull.setVerticalAlignment( SwingConstants.CENTER);
		  checkbox_allowsNull.setHorizontalAlignment( SwingConstants.LEFT);
		  checkbox_allowsNull.setVerticalTextPosition(SwingConstants.CENTER);
		  checkbox_allowsNull.setHorizontalTextPosition(SwingConstants.RIGHT);
		  checkbox_allowsNull.setBorderPainted(false);
		  checkbox_allowsNull.setMargin(new Insets(2,2,2,2));
		  checkbox_allowsNull.setOpaque(true);
		  // colors
		  checkbox_allowsNull.setFont(dynaFont);
		  checkbox_allowsNull.setBackground(java.awt.SystemColor.control);
		  checkbox_allowsNull.setForeground(java.awt.SystemColor.windowText);
		  checkbox_allowsNull.setEnabled(true);
		  checkbox_allowsNull.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		//
		// positioning component 3.1
		{ try {
		  // set all attributes
		  DUPositionComponent(checkbox_unique, 15,0, 100,15, jpanel2Ins);
		  checkbox_unique.setText("Values are unique");
		  checkbox_unique.setVerticalAlignment( SwingConstants.CENTER);
		  checkbox_unique.setHorizontalAlignment( SwingConstants.LEFT);
		  checkbox_unique.setVerticalTextPosition(SwingConstants.CENTER);
		  checkbox_unique.setHorizontalTextPosition(SwingConstants.RIGHT);
		  checkbox_unique.setBorderPainted(false);
		  checkbox_unique.setMargin(new Insets(2,2,2,2));
		  checkbox_unique.setOpaque(true);
		  // colors
		  checkbox_unique.setFont(dynaFont);
		  checkbox_unique.setBackground(java.awt.SystemColor.control);
		  checkbox_unique.setForeground(java.awt.SystemColor.windowText);
		  checkbox_unique.setEnabled(true);
		  checkbox_unique.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		//
		// positioning component 3.2
		{ try {
		  // set all attributes
		  DUPositionComponent(jlabel_1, 15,14, 45,15, jpanel2Ins);
		  // The label sits on row 14, and the check-expression scroll pane starts at row 28
		  // beneath it.
		  jlabel_1.setText("Check:");
		  jlabel_1.setVerticalAlignment( SwingConstants.CENTER);
		  jlabel_1.setHorizontalAlignment( SwingConstants.LEFT);
		  jlabel_1.setVerticalTextPosition(SwingConstants.CENTER);
		  jlabel_1.setHorizontalTextPosition(SwingConstants.RIGHT);
		  // colors
		  jlabel_1.setFont(dynaFont);
		  jlabel_1.setBackground(java.awt.SystemColor.control);
		  jlabel_1.setForeground(java.awt.SystemColor.windowText);
		  jlabel_1.setEnabled(true);
		  jlabel_1.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
		dynaFont = formFont;
	
		// insets of jscrollp_1, used for its view
		Insets			jscrollp1Ins = null;
		//
		// positioning component 3.3
		{ try {
		  // set all attributes
		  DUPositionComponent(jscrollp_1, 15,28, 230,60, jpanel2Ins);
		  // Same scroll-bar policy as jscrollp_2.
		  jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		  jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		  // colors
		  jscrollp_1.setFont(dynaFont);
		  jscrollp_1.setBackground(new Color(0xCC,0xCC,0xCC));
		  jscrollp_1.setForeground(Color.black);
		  jscrollp_1.setEnabled(true);
		  jscrollp_1.setVisible(true);
			  // Used only for texta_check's offset; it is null if this block fails.
			  jscrollp1Ins = jscrollp_1.getInsets();
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		//
		// positioning component 3.3.0
		{ try {
		  // set all attributes
		  DUPositionComponent(texta_check, 47,9, 139,42, jscrollp1Ins);
		  // Uses the same DU box as texta_computedValue, so both text areas match in size.
		  texta_check.setOpaque(true);
		  // colors
		  texta_check.setFont(dynaFont);
		  texta_check.setBackground(java.awt.SystemColor.window);
		  texta_check.setForeground(java.awt.SystemColor.windowText);
		  texta_check.setEnabled(true);
		  texta_check.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
	
		// Always true, because errors inside the component blocks are printed rather than
		// reported.
		return f;
	}

}
