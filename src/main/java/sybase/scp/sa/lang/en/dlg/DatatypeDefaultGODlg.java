/*
 * Builds a fixed-size form for choosing a column default: an explanatory text, a radio pair that
 * switches between a free-text user value and a combo box of system values, and OK and Cancel
 * buttons. The constructor calls create, which runs createTheForm. That method sets the font
 * first, captures the container insets and switches to absolute layout. It then sizes each widget
 * in dialog units through DUPositionComponent, which turns them into pixels with DURectangle. The
 * flag set through setMainForm decides whether destroy also ends the whole process.
 */
package sybase.scp.sa.lang.en.dlg;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;


public class DatatypeDefaultGODlg extends GOJPage
{
	/**
	 * Read only by destroy; when true, tearing this page down exits the JVM.
	 */
	protected boolean __mainForm;
public void setMainForm(boolean __b )
	{
		__mainForm = __b;
	}
public boolean isMainForm()
	{
		return __mainForm;
	}
/**
 * Puts both radio buttons in one group, so picking one clears the other.
 */
protected ButtonGroup btnGroup = new ButtonGroup();
public transient JButton btnOK = new JButton();
public transient JButton btnCancel = new JButton();
public transient JTextArea jtexta_1 = new JTextArea();
public transient JTextField textUserdefined = new JTextField();
public transient JComboBox choiceSystem = new JComboBox();
public transient JRadioButton btnUser = new JRadioButton();
public transient JRadioButton btnSystem = new JRadioButton();

private boolean createTheForm() throws Exception
	{
		boolean __success = true;
		Insets formInsets;
		final Font font = new Font("Dialog",Font.PLAIN,12);
		// Must come before any DUPositionComponent call, because DURectangle measures
		// this.getFont() to turn dialog units into pixels.
		setFont(font);
		// Insets are captured once, before any child is placed, and the same left and top values
		// then offset every child below.
		formInsets = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// With a null layout the bounds set by DUPositionComponent stay as given; a layout manager
		// would recompute them.
		setLayout(null);
			this.add(btnOK);
			this.add(btnCancel);
			this.add(jtexta_1);
			this.add(textUserdefined);
			this.add(choiceSystem);
			this.add(btnUser);
			this.add(btnSystem);
		// The page itself gets no inset offset, because DUPositionComponent skips it when the
		// component is this.
		DUPositionComponent(this,0,0,251,91,formInsets);
		// Each widget is set up in its own try block, so an exception is printed and the remaining
		// widgets are still configured; __success is not changed by such failures.
		try{
			DUPositionComponent(btnOK,128,72,55,14,formInsets);
			btnOK.setHorizontalAlignment(SwingConstants.CENTER);
			btnOK.setText("OK");
			btnOK.setVerticalAlignment(SwingConstants.CENTER);
			btnOK.setHorizontalAlignment(SwingConstants.CENTER);
			btnOK.setVerticalTextPosition(SwingConstants.CENTER);
			btnOK.setHorizontalTextPosition(SwingConstants.RIGHT);
			btnOK.setMargin(new Insets(2,14,2,14));
			btnOK.setOpaque( true );
			btnOK.setFont(font);
			btnOK.setBackground(SystemColor.control);
			btnOK.setForeground(SystemColor.controlText);
			btnOK.setEnabled( true );
			btnOK.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		try{
			DUPositionComponent(btnCancel,186,72,55,14,formInsets);
			btnCancel.setHorizontalAlignment(SwingConstants.CENTER);
			btnCancel.setText("Cancel");
			btnCancel.setVerticalAlignment(SwingConstants.CENTER);
			btnCancel.setHorizontalAlignment(SwingConstants.CENTER);
			btnCancel.setVerticalTextPosition(SwingConstants.CENTER);
			btnCancel.setHorizontalTextPosition(SwingConstants.RIGHT);
			btnCancel.setMargin(new Insets(2,14,2,14));
			btnCancel.setOpaque( true );
			btnCancel.setFont(font);
			btnCancel.setBackground(SystemColor.control);
			btnCancel.setForeground(SystemColor.controlText);
			btnCancel.setEnabled( true );
			btnCancel.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		try{
			DUPositionComponent(jtexta_1,8,6,243,24,formInsets);
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("You can define a default for the column or select a system-defined default.  Note that for user-defined defaults, single quotes will automatically be added as necessary.");
			jtexta_1.setEditable(false);
			jtexta_1.setBorder( null );
			jtexta_1.setOpaque( true );
			jtexta_1.setFont(font);
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText);
			jtexta_1.setEnabled( true );
			jtexta_1.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		try{
			DUPositionComponent(textUserdefined,90,36,151,12,formInsets);
			textUserdefined.setHorizontalAlignment(SwingConstants.LEFT);
			textUserdefined.setOpaque( true );
			textUserdefined.setFont(font);
			textUserdefined.setBackground(SystemColor.window);
			textUserdefined.setForeground(SystemColor.windowText);
			textUserdefined.setEnabled( true );
			textUserdefined.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		try{
			DUPositionComponent(choiceSystem,90,55,151,13,formInsets);
			choiceSystem.setFont(font);
			choiceSystem.setBackground(SystemColor.window);
			choiceSystem.setForeground(SystemColor.windowText);
			choiceSystem.setEnabled( true );
			choiceSystem.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		try{
			DUPositionComponent(btnUser,11,36,75,12,formInsets);
			// Joining btnGroup before btnSystem does lets the group enforce a single selection
			// between the two.
			btnGroup.add(btnUser);
			btnUser.setText("User-defined:");
			btnUser.setVerticalAlignment(SwingConstants.CENTER);
			btnUser.setHorizontalAlignment(SwingConstants.LEFT);
			btnUser.setVerticalTextPosition(SwingConstants.CENTER);
			btnUser.setHorizontalTextPosition(SwingConstants.RIGHT);
			btnUser.setBorderPainted(false);
			btnUser.setMargin(new Insets(2,2,2,2));
			btnUser.setOpaque( true );
			btnUser.setFont(font);
			btnUser.setBackground(SystemColor.control);
			btnUser.setForeground(SystemColor.windowText);
			btnUser.setEnabled( true );
			btnUser.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		try{
			DUPositionComponent(btnSystem,11,55,75,12,formInsets);
			btnGroup.add(btnSystem);
			btnSystem.setText("System-defined:");
			// The system-defined choice starts selected, so the user-defined text field begins as
			// the unchosen option.
			btnSystem.setSelected(true);
			btnSystem.setVerticalAlignment(SwingConstants.CENTER);
			btnSystem.setHorizontalAlignment(SwingConstants.LEFT);
			btnSystem.setVerticalTextPosition(SwingConstants.CENTER);
			btnSystem.setHorizontalTextPosition(SwingConstants.RIGHT);
			btnSystem.setBorderPainted(false);
			btnSystem.setMargin(new Insets(2,2,2,2));
			btnSystem.setOpaque( true );
			btnSystem.setFont(font);
			btnSystem.setBackground(SystemColor.control);
			btnSystem.setForeground(SystemColor.windowText);
			btnSystem.setEnabled( true );
			btnSystem.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
	// Returns true unless an exception escaped one of the steps before the try blocks.
	return __success;
}

// Converts dialog units to pixels using the average character size of the current font.
public Rectangle DURectangle(int x, int y, int nWidth, int nHeight)
	{
		// The average width is the measured width of all 52 letters divided by 52. Both operands
		// are int, so the quotient is truncated before it is widened to double.
		final String alphaString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		final FontMetrics fm = getFontMetrics( this.getFont() );
		double nAvCharWidth = fm!=null?fm.stringWidth( alphaString )/alphaString.length():0;
		// A vertical unit uses half the font height. If fm is null, both averages are 0 and every
		// rectangle collapses to zero size at the origin.
		double nAvCharHeight = fm!=null?fm.getHeight()/2.0:0;
		// Example: with a letter string 364 pixels wide (average 7) and height 15 (7.5), btnOK's
		// 128,72,55,14 becomes x 224, y 135, width round(96.25)=96, height round(26.25)=26.
		return new Rectangle ((int)Math.round(nAvCharWidth*x/4.0),(int)Math.round(nAvCharHeight*y/4.0),(int)Math.round(nAvCharWidth*nWidth/4.0),(int)Math.round(nAvCharHeight*nHeight/4.0));
	}

public void DUPositionComponent(Component __comp, int nPosX, int nPosY, int nWidth, int nHeight, Insets formInsets)
	{
		Rectangle __r = DURectangle( nPosX, nPosY, nWidth, nHeight );
		// Only children are shifted by the form's left and top insets, so the page's own bounds
		// stay in its parent's coordinates; a null formInsets means no shift.
		if( __comp != this && formInsets != null ){
			__r.x += formInsets.left;
			__r.y += formInsets.top;
		}
		__comp.setBounds( __r );
	}

public boolean create() throws Exception
	{
		boolean __success = true;
		// Because && short-circuits, createTheForm runs only while __success is true, which it
		// always is at this point.
		__success = __success && createTheForm();
		return __success;
	}

public synchronized boolean destroy()
	{
		// Casting through Object keeps the instanceof test and cast legal whatever GOJPage's type
		// hierarchy is. A Window is disposed; anything else only releases its native resources
		// through removeNotify.
		if( (Object)this instanceof Window )
			((Window)(Object)this).dispose();
		else
			removeNotify();
		// For the main form this collects garbage, runs finalizers and calls System.exit(0), so
		// the return below is never reached in that case.
		if( isMainForm() ){
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

public DatatypeDefaultGODlg()
	{
		try{
			// An exception from building is only printed to stderr, so the object is still
			// constructed, possibly with some widgets unplaced.
			create();
		}catch( Exception e ){
			System.err.println(e.toString()+" "+e.getMessage());
		}
	}

public void processEvent( AWTEvent __e)
	{
		// Hands every event to the superclass with no extra handling.
		super.processEvent( __e );
	}
}
