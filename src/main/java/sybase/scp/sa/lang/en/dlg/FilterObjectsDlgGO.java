/*
 * Builds a form for picking which users' and groups' objects appear in a tree view: a disabled
 * instruction text, a white panel holding a scroll pane, and OK and Cancel buttons. The
 * constructor calls create, which runs createTheForm. That method sets the font before any sizing,
 * captures the insets and uses absolute layout. It then places the text, panel and buttons in
 * dialog units through DUPositionComponent and DURectangle. The scroll pane is not placed that
 * way; it fills the panel's BorderLayout center. destroy tears the page down and exits the process
 * for a main form.
 */
package sybase.scp.sa.lang.en.dlg;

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
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class FilterObjectsDlgGO extends GOJPage
{
	/**
	 * Decides in destroy whether closing this page also exits the JVM.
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
 * Unlike the transient widget fields, these two are kept if the page is serialized.
 */
public JPanel panel_list = new JPanel();
public JScrollPane scr_pane = new JScrollPane();
public transient JButton btnOK = new JButton();
public transient JButton btnCancel = new JButton();
public transient JTextArea jtexta_1 = new JTextArea();

private boolean createTheForm() throws Exception
	{
		boolean __success = true;
		Insets formInsets;
		final Font font = new Font("Dialog",Font.PLAIN,12);
		// Needed before positioning, because DURectangle converts units using this font's metrics.
		setFont(font);
		formInsets = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// Null layout keeps the explicit bounds; only panel_list has a layout manager of its own.
		setLayout(null);
			BorderLayout bap = new BorderLayout( 0, 0 ) ;
			panel_list.setLayout(bap);
			this.add(panel_list);
			// The scroll pane sits in the BorderLayout center, so it always fills panel_list and
			// needs no bounds of its own.
			panel_list.add(scr_pane,BorderLayout.CENTER);
			this.add(btnOK);
			this.add(btnCancel);
			this.add(jtexta_1);
		// The page measures 183 by 132 dialog units and is not offset by the insets.
		DUPositionComponent(this,0,0,183,132,formInsets);
		Font __font0 = font;
		// Each widget is configured in a separate try block, so one failure is printed and does
		// not stop the rest.
		try{
			DUPositionComponent(panel_list,6,25,171,85,formInsets);
			panel_list.setOpaque( true );
			panel_list.setFont(__font0);
			panel_list.setBackground(SystemColor.window);
			panel_list.setForeground(SystemColor.windowText);
			panel_list.setEnabled( true );
			panel_list.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		Font __font1 = __font0;
		Insets __i;__i = null;
		try{
			// Both scroll bars appear only when the viewed content exceeds the visible area.
			scr_pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED );
			scr_pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
			scr_pane.setFont( __font1);
			scr_pane.setBackground(SystemColor.window);
			scr_pane.setForeground(SystemColor.windowText);
			scr_pane.setEnabled( true );
			scr_pane.setVisible( true );
			__i = scr_pane.getInsets();
		}catch (Exception e){e.printStackTrace();}
		try{
			// Example: with average width 7 and height 7.5, 72,115,50,14 becomes x 126, y
			// round(215.625)=216, width round(87.5)=88, height round(26.25)=26 pixels before the
			// inset shift.
			DUPositionComponent(btnOK,72,115,50,14,formInsets);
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
			DUPositionComponent(btnCancel,127,115,50,14,formInsets);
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
			DUPositionComponent(jtexta_1,6,4,172,18,formInsets);
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("Select the user and/or groups whose objects you would like to see in the tree view.");
			jtexta_1.setOpaque( true );
			jtexta_1.setFont(font);
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText);
			// The text is disabled rather than made read-only, so it cannot be edited and Swing
			// paints it in the disabled text color.
			jtexta_1.setEnabled( false );
			jtexta_1.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
	return __success;
}

// Converts dialog units to pixels using the average character size of the current font.
public Rectangle DURectangle(int x, int y, int nWidth, int nHeight)
	{
		// The average width is the 52-letter width divided by 52, using int division, so any
		// fraction is dropped.
		final String alphaString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		final FontMetrics fm = getFontMetrics( this.getFont() );
		double nAvCharWidth = fm!=null?fm.stringWidth( alphaString )/alphaString.length():0;
		// A vertical unit uses half the font height; a null fm makes every rectangle zero-sized.
		double nAvCharHeight = fm!=null?fm.getHeight()/2.0:0;
		return new Rectangle ((int)Math.round(nAvCharWidth*x/4.0),(int)Math.round(nAvCharHeight*y/4.0),(int)Math.round(nAvCharWidth*nWidth/4.0),(int)Math.round(nAvCharHeight*nHeight/4.0));
	}

public void DUPositionComponent(Component __comp, int nPosX, int nPosY, int nWidth, int nHeight, Insets formInsets)
	{
		Rectangle __r = DURectangle( nPosX, nPosY, nWidth, nHeight );
		// Only children are shifted by the captured left and top insets; the page keeps its own
		// coordinates, and a null formInsets means no shift.
		if( __comp != this && formInsets != null ){
			__r.x += formInsets.left;
			__r.y += formInsets.top;
		}
		__comp.setBounds( __r );
	}

public boolean create() throws Exception
	{
		boolean __success = true;
		// createTheForm runs once, since __success starts true.
		__success = __success && createTheForm();
		return __success;
	}

public synchronized boolean destroy()
	{
		// Casting through Object keeps the test legal whatever GOJPage extends; non-windows only
		// get removeNotify.
		if( (Object)this instanceof Window )
			((Window)(Object)this).dispose();
		else
			removeNotify();
		// The main form ends the JVM with status 0 after garbage collection and finalization, so
		// it never returns.
		if( isMainForm() ){
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

public FilterObjectsDlgGO()
	{
		try{
			// Exceptions from building are printed to stderr and swallowed, so the object is still
			// created.
			create();
		}catch( Exception e ){
			System.err.println(e.toString()+" "+e.getMessage());
		}
	}

public void processEvent( AWTEvent __e)
	{
		// Passes each event to the superclass unchanged.
		super.processEvent( __e );
	}
}
