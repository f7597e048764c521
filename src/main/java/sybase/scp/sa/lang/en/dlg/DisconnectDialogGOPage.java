/*
 * Lays out a disconnect confirmation form: an icon label and a Connections caption at the top, a
 * white panel for the connections area, and Disconnect and Cancel buttons at the bottom. The
 * constructor calls create, which runs createTheForm. That method sets the font, captures the
 * insets and turns off layout management. It then places each widget in dialog units through
 * DUPositionComponent and DURectangle. destroy releases the page and, when the main-form flag is
 * set, also exits the process.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public class DisconnectDialogGOPage extends GOJPage
{
	/**
	 * Checked by destroy to decide whether closing this page exits the JVM.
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
public transient JLabel label_2 = new JLabel();
public transient JButton cb_OK = new JButton();
public transient JButton cb_Cancel = new JButton();
public transient JPanel panel = new JPanel();
public transient JLabel icon = new JLabel();

private boolean createTheForm() throws Exception
	{
		boolean __success = true;
		Insets formInsets;
		final Font font = new Font("Dialog",Font.PLAIN,12);
		// Set before any positioning, because every pixel size below is derived from this font's
		// metrics.
		setFont(font);
		// The same captured left and top insets offset every child placed below.
		formInsets = (Insets) getInsets().clone();
		setBackground(SystemColor.control);
		setForeground(SystemColor.controlText);
		// Absolute layout, so the setBounds calls in DUPositionComponent decide every position.
		setLayout(null);
			this.add(label_2);
			this.add(cb_OK);
			this.add(cb_Cancel);
			// The panel gets a gap-free BorderLayout, so a component later put in its center fills
			// the whole panel.
			BorderLayout bap = new BorderLayout( 0, 0 ) ;
			panel.setLayout(bap);
			this.add(panel);
			this.add(icon);
		// The page is 182 by 145 dialog units and, as the container itself, is not shifted by the
		// insets.
		DUPositionComponent(this,0,0,182,145,formInsets);
		try{
			// Each widget's setup sits in its own try block; a failure is printed and the
			// remaining widgets are still configured.
			DUPositionComponent(label_2,44,16,129,8,formInsets);
			label_2.setText("Connections:");
			label_2.setVerticalAlignment(SwingConstants.CENTER);
			label_2.setHorizontalAlignment(SwingConstants.LEFT);
			label_2.setVerticalTextPosition(SwingConstants.CENTER);
			label_2.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_2.setAutoscrolls( false );
			label_2.setDoubleBuffered( false );
			label_2.setFont(font);
			label_2.setBackground(SystemColor.control);
			label_2.setForeground(SystemColor.windowText);
			label_2.setEnabled( true );
			label_2.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		try{
			DUPositionComponent(cb_OK,43,127,66,14,formInsets);
			cb_OK.setHorizontalAlignment(SwingConstants.CENTER);
			cb_OK.setText("Disconnect");
			cb_OK.setVerticalAlignment(SwingConstants.CENTER);
			cb_OK.setHorizontalAlignment(SwingConstants.CENTER);
			cb_OK.setVerticalTextPosition(SwingConstants.CENTER);
			cb_OK.setHorizontalTextPosition(SwingConstants.RIGHT);
			// The button reads Disconnect, but listeners that inspect the action command will see
			// OK.
			cb_OK.setActionCommand("OK");
			cb_OK.setMargin(new Insets(2,14,2,14));
			cb_OK.setAutoscrolls( false );
			cb_OK.setOpaque( true );
			cb_OK.setDoubleBuffered( false );
			cb_OK.setFont(font);
			cb_OK.setBackground(SystemColor.control);
			cb_OK.setForeground(SystemColor.controlText);
			cb_OK.setEnabled( true );
			cb_OK.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		try{
			DUPositionComponent(cb_Cancel,113,127,66,14,formInsets);
			cb_Cancel.setHorizontalAlignment(SwingConstants.CENTER);
			cb_Cancel.setText("Cancel");
			cb_Cancel.setVerticalAlignment(SwingConstants.CENTER);
			cb_Cancel.setHorizontalAlignment(SwingConstants.CENTER);
			cb_Cancel.setVerticalTextPosition(SwingConstants.CENTER);
			cb_Cancel.setHorizontalTextPosition(SwingConstants.RIGHT);
			// Gives the Cancel button an explicit action command, matching its text.
			cb_Cancel.setActionCommand("Cancel");
			cb_Cancel.setMargin(new Insets(2,14,2,14));
			cb_Cancel.setAutoscrolls( false );
			cb_Cancel.setOpaque( true );
			cb_Cancel.setDoubleBuffered( false );
			cb_Cancel.setFont(font);
			cb_Cancel.setBackground(SystemColor.control);
			cb_Cancel.setForeground(SystemColor.controlText);
			cb_Cancel.setEnabled( true );
			cb_Cancel.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		// __font0 is just the same Font object under another name, used for the panel.
		Font __font0 = font;
		try{
			DUPositionComponent(panel,9,30,169,90,formInsets);
			panel.setOpaque( true );
			panel.setFont(__font0);
			panel.setBackground(SystemColor.window);
			panel.setForeground(SystemColor.windowText);
			panel.setEnabled( true );
			panel.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
		try{
			// No text or image is set on this label here; only its bounds and appearance are
			// configured.
			DUPositionComponent(icon,16,6,21,20,formInsets);
			icon.setVerticalAlignment(SwingConstants.CENTER);
			icon.setHorizontalAlignment(SwingConstants.LEFT);
			icon.setVerticalTextPosition(SwingConstants.CENTER);
			icon.setHorizontalTextPosition(SwingConstants.RIGHT);
			icon.setAutoscrolls( false );
			icon.setDoubleBuffered( false );
			icon.setFont(font);
			icon.setBackground(SystemColor.control);
			icon.setForeground(SystemColor.controlText);
			icon.setEnabled( true );
			icon.setVisible( true );
		}catch (Exception e){e.printStackTrace();}
	// Returns true whenever no exception escaped the unguarded steps above.
	return __success;
}

// Converts dialog units to pixels using the average character size of the current font.
public Rectangle DURectangle(int x, int y, int nWidth, int nHeight)
	{
		// Measuring all 52 letters and dividing by 52 gives an average character width. The int
		// division truncates, so 370 pixels yields 7, not 7.1.
		final String alphaString = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		final FontMetrics fm = getFontMetrics( this.getFont() );
		double nAvCharWidth = fm!=null?fm.stringWidth( alphaString )/alphaString.length():0;
		// A vertical unit is based on half the font height. A null fm makes both averages 0 and
		// every resulting rectangle zero-sized.
		double nAvCharHeight = fm!=null?fm.getHeight()/2.0:0;
		// Example: with average width 7 and height 7.5, cb_OK at 43,127,66,14 maps to x
		// round(75.25)=75, y round(238.125)=238, width round(115.5)=116, height round(26.25)=26.
		return new Rectangle ((int)Math.round(nAvCharWidth*x/4.0),(int)Math.round(nAvCharHeight*y/4.0),(int)Math.round(nAvCharWidth*nWidth/4.0),(int)Math.round(nAvCharHeight*nHeight/4.0));
	}

public void DUPositionComponent(Component __comp, int nPosX, int nPosY, int nWidth, int nHeight, Insets formInsets)
	{
		Rectangle __r = DURectangle( nPosX, nPosY, nWidth, nHeight );
		// The page itself keeps unshifted bounds; children are moved by the form's left and top
		// insets unless formInsets is null.
		if( __comp != this && formInsets != null ){
			__r.x += formInsets.left;
			__r.y += formInsets.top;
		}
		__comp.setBounds( __r );
	}

public boolean create() throws Exception
	{
		boolean __success = true;
		// Because && short-circuits, createTheForm is skipped only if __success were already
		// false, which it is not on entry.
		__success = __success && createTheForm();
		return __success;
	}

public synchronized boolean destroy()
	{
		// Casting through Object keeps the test legal for any superclass; a Window is disposed,
		// anything else has removeNotify called.
		if( (Object)this instanceof Window )
			((Window)(Object)this).dispose();
		else
			removeNotify();
		// For the main form this forces garbage collection and finalization, then exits with
		// status 0, so true is returned only for other pages.
		if( isMainForm() ){
			System.gc();
			System.runFinalization();
			System.exit(0);
		}
		return true;
	}

public DisconnectDialogGOPage()
	{
		try{
			// Build failures are reported on stderr and swallowed, so construction always
			// completes.
			create();
		}catch( Exception e ){
			System.err.println(e.toString()+" "+e.getMessage());
		}
	}

public void processEvent( AWTEvent __e)
	{
		// Forwards every event unchanged to the superclass.
		super.processEvent( __e );
	}
}
