/*
 * Builds a fixed-layout Swing page with a prompt to select columns, OK and Cancel buttons, and an
 * empty BorderLayout panel between them. The constructor calls create(), which calls
 * createTheForm(). That method sets the form font first, because DURectangle measures that font to
 * turn designer units into pixels. It then adds each child and places it with DUPositionComponent.
 * No listeners are attached here; the components are exposed as public fields, and destroy() ends
 * the VM only after setMainForm(true).
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class AddUniqueCnstDialog                            
	extends	GOJPage                                         
{
	// attributes -----------------------------------------
	protected 		boolean 	__mainForm;
	
	// components -----------------------------------------
	public	transient	JLabel 		label_select = new JLabel();
	public	transient	JButton 	cb_ok = new JButton();
	public	transient 	JButton		cb_cancel = new JButton();
	public	transient	JPanel 		panel = new JPanel();
	
	//
	//	utility method for converting Designers Units into pixels
	//	a DU is a font-based unit: a quarter of the average character
	//	width horizontally and an eighth of the font height vertically
	//
	public	Rectangle	DURectangle(int x, int y, int w, int h)
	{
		// The horizontal unit is whole pixels, because the 52-letter sample width is divided with
		// integer division. Without font metrics both units stay 0 and every rectangle has zero
		// size.
		int			DUUnit_x = 0;
		double		DUUnit_y = 0;
		FontMetrics	fm = getFontMetrics(getFont());
		
		// get average character width and use 4 DU out of it
		if (fm != null)
			DUUnit_x = fm.stringWidth("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz") /
					("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz").length();
		if (fm != null)
			DUUnit_y = fm.getHeight() / 2.0;
	
		// With a 6-pixel unit and a 15-pixel font height, cb_ok's DU box 88,125,57,14 gives x 132,
		// y 234 (from 234.375), width 86 (Math.round lifts 85.5) and height 26.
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
		// The form's own bounds stay absolute, and only children are shifted by the left and top
		// insets. Width and height are never changed, and a null ins means no shift.
		if (comp != this)
		{
			if (ins != null)
			{
				rect.x += ins.left;
				rect.y += ins.top;
			}
		}
		// These bounds hold only because the containers here use a null layout; a layout manager
		// would replace them.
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
		// f starts true, so the short-circuit always lets createTheForm run.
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
		// Going through Object keeps the instanceof legal whatever GOJPage's static type is.
		if (((Object)this) instanceof Window)
			((Window)(Object)this).dispose();
		else
			this.removeNotify();
		// When set, the VM exits here and the return below is never reached.
		if (this.isMainForm())
		{
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
	
		return true;
	}
	
	//
	//	method:		AddUniqueCnstDialog(..)
	//	returns:	nothing
	//	purpose:	constructor
	//

	public	AddUniqueCnstDialog()
	{
		super();
		// Any exception from building the form is printed and swallowed, so the constructor still
		// returns a possibly partly built page.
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
		

		final		int			gtkOffset_x = 0;
		final		int			gtkOffset_y = 0;
		// Style 0 is Font.PLAIN. This font must be set before any DUPositionComponent call, since
		// DURectangle reads getFont().
		final		Font		formFont = new Font("Dialog",0,12);
		Font					dynaFont = null;
	
		boolean			f = true;
		// Set to a copy of the form's insets taken before any child is placed; every top-level
		// child is offset by this copy.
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
		this.add(label_select);
		
		//
		// component 1
		//
		this.add(cb_ok);
	
		//
		// component 2
		//
		this.add(cb_cancel);
				
	
		//
		// component 3	
		//
		java.awt.BorderLayout		layout_panel = new java.awt.BorderLayout();
		// Both gtk offsets are 0, so the gaps come out as 0.
		panel.setLayout(layout_panel);
		layout_panel.setHgap(0 - gtkOffset_x);
		layout_panel.setVgap(0-gtkOffset_y);
		this.add(panel);		
	
		{ DUPositionComponent(this, 0,0, 211,144,ins);	} 
	
		
		//
		// positioning component 0
		{ try {
		  // set all attributes
		  DUPositionComponent(label_select, 5,7, 165,10, ins);
		  // The label sits at DU 5,7, 165 wide and 10 high, above the panel's top edge at DU 20.
		  label_select.setText("Select columns for uniqueness constraint:");
		  label_select.setVerticalAlignment( SwingConstants.CENTER);
		  label_select.setHorizontalAlignment( SwingConstants.LEFT);
		  label_select.setVerticalTextPosition(SwingConstants.CENTER);
		  label_select.setHorizontalTextPosition(SwingConstants.RIGHT);
		  // colors
		  label_select.setFont(dynaFont);
		  label_select.setBackground(java.awt.SystemColor.control);
		  label_select.setForeground(java.awt.SystemColor.windowText);
		  label_select.setEnabled(true);
		  label_select.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		
		
		//
		// positioning component 1
		{ try { 
		  // set all attributes
		  DUPositionComponent(cb_ok, 88,125, 57,14, ins);
		  // Each component block has its own try, so a failure styling one component leaves the
		  // others placed.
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
		// positioning component 2
		{ try { 
		  // set all attributes
		  DUPositionComponent(cb_cancel, 148,125, 57,14, ins);
		  // Cancel starts at DU 148, three units after OK ends (88 + 57 = 145), on the same row.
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
	
		//
		// positioning component 3
		{ try {
		  // set all attributes
		  DUPositionComponent(panel, 5,20, 200,100, ins);
		  // The panel spans DU rows 20 to 120, leaving five units above the buttons at row 125.
		  panel.setOpaque(true);
		  // colors
		  panel.setFont(dynaFont);
		  panel.setBackground(java.awt.SystemColor.window);
		  panel.setForeground(java.awt.SystemColor.windowText);
		  panel.setEnabled(true);
		  panel.setVisible(true);
		} catch (Exception e) { e.printStackTrace(); }
		};
		// Always true; failures inside the blocks are only printed.
		return f;
	}

}
