/*
 * Builds one fixed-position Swing wizard page that asks for the command-line parameters of a new
 * service. It shows an instruction text, a bordered scrolling text area for the input, a Parameter
 * Help button and a path-name line. The constructor calls create, which runs createTheForm. That
 * method sets the page font, adds the children and places each one through DUPositionComponent.
 * DUPositionComponent turns layout units into pixels with DURectangle, using the current font's
 * metrics, and shifts them by the page insets. destroy removes the page and, when it was flagged
 * through setMainForm(true), ends the JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

public class ServicesWizGOPage5 extends sybase.scf.go.GOJPage{
	/**
	 * Set only through setMainForm; destroy reads it to decide whether tearing the page down also
	 * ends the whole JVM.
	 */
	protected boolean __mainForm;

	public transient JLabel jlabel1 = new JLabel();
	public JTextArea jtexta_1 = new JTextArea();
	public transient JButton buttonBrowse = new JButton();
	public JTextArea jtexta_2 = new JTextArea();
	public JTextArea jtexta_3 = new JTextArea();
	public JScrollPane jscrollp_1 = new JScrollPane();
	public JTextArea jtexta_4 = new JTextArea();
	/**
	 * Converts a rectangle given in layout units to pixels using the current font: one horizontal
	 * unit is a quarter of the average character width, and one vertical unit is an eighth of the
	 * font height. With a 370-pixel alphabet of 52 letters (width 7) and a 16-pixel height, the
	 * button's (224,100,81,14) becomes (392,200,142,28), since 7*81/4 = 141.75 rounds to 142.
	 */
	public Rectangle DURectangle(int left,int top,int width,int height){
			String defaultStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
			java.awt.FontMetrics fm = getFontMetrics(getFont());
			// Both operands are int, so the fraction is dropped before widening to double. When no
			// metrics are available, every coordinate comes out zero.
			double sw = (fm != null) ? fm.stringWidth(defaultStr) / defaultStr.length() : 0;
			double fh = (fm != null) ? (fm.getHeight() / 2.0) : 0;
			return new Rectangle(
				(int) Math.round((sw * left) / 4.0),
				(int) Math.round((fh * top) / 4.0),
				(int) Math.round((sw * width) / 4.0),
				(int) Math.round((fh * height) / 4.0));
	}
	/**
	 * Only the left and top insets are added, and only for a child component with non-null insets;
	 * the page itself is never shifted.
	 */
	public void DUPositionComponent(Component c,int left,int top,int width,int height,Insets insets){
				Rectangle rec = DURectangle(left,top,width,height);
				if( (c != this) && (insets != null)){
					rec.x += insets.left;
					rec.y += insets.top;
				}
				c.setBounds(rec);
	}
	public void setMainForm(boolean b){	this.__mainForm = b; }
	public boolean isMainForm(){ return this.__mainForm; }
	/**
	 * The non-short-circuit & always runs createTheForm and returns its result unchanged.
	 */
	public boolean create()throws Exception{ return true & createTheForm(); }
	/**
	 * Disposes the page if it is a window, else releases its native peer. A page flagged as the
	 * main form then collects garbage, runs finalization and exits the JVM with status 0.
	 */
	public synchronized boolean destroy(){
		if(((Object)this) instanceof java.awt.Window){ ((java.awt.Window)(Object)this).dispose(); }else{ this.removeNotify(); }
		if(isMainForm() == false){ return true; }
		System.gc();
		System.runFinalization();
		System.exit(0);
		return true;
	}
	/**
	 * An exception from create is only printed to standard error, so the caller can still receive
	 * a partly built page.
	 */
	public ServicesWizGOPage5(){
		try{ create(); }
		catch(Exception e){ System.err.println( e.toString() + " " + e.getMessage()); }
	}
	public void processEvent(java.awt.AWTEvent e){ super.processEvent(e); }
	/**
	 * The font must be set before any positioning, because DURectangle measures with getFont().
	 * The insets are cloned once so every child is offset from the same values. Each child is set
	 * up in its own try block, so one failure is printed and the rest still get built. result is
	 * never set to false, so the method either returns true or throws.
	 */
	private boolean createTheForm()throws Exception{
		Font f1 = new Font("Dialog",java.awt.Font.PLAIN,12);
		this.setFont(f1);
		boolean result = true;
		Insets JFormInsets = (Insets)this.getInsets().clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		ResizePercentLayout grp = new ResizePercentLayout();
		this.setLayout(grp);
		this.add(this.jlabel1);
		this.add(this.jtexta_1);
		this.add(this.buttonBrowse);
		this.add(this.jtexta_2);
		this.add(this.jtexta_3);
		this.add(this.jscrollp_1);
		// jtexta_4 goes into the scroll pane's viewport rather than onto the page, which is why it
		// has no setResizePercent call below.
		this.jscrollp_1.getViewport().add(this.jtexta_4);
		// Sizes the page itself to 313 by 139 units; because c is this, no insets are added.
		DUPositionComponent(this,0,0,313,139,JFormInsets);
		try{ // of jlabel1
			DUPositionComponent(this.jlabel1,8,6,85,125,JFormInsets);
			this.jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			this.jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			this.jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			this.jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.jlabel1.setOpaque(true);
			this.jlabel1.setFont(f1);
			this.jlabel1.setBackground(SystemColor.control);
			this.jlabel1.setForeground(SystemColor.windowText);
			this.jlabel1.setEnabled(true);
			this.jlabel1.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jtexta_1
			DUPositionComponent(this.jtexta_1,105,10,200,27,JFormInsets);
			this.jtexta_1.setLineWrap(true);
			this.jtexta_1.setWrapStyleWord(true);
			this.jtexta_1.setText("Parameters are the switches, filenames, etc. that are normally entered on the command-line.  What are the parameters for the new service?");
			// Read-only, borderless, disabled and painted in the control color, this area acts as
			// wrapped instruction text, not as input.
			this.jtexta_1.setEditable(false);
			this.jtexta_1.setBorder(null);
			this.jtexta_1.setOpaque(true);
			this.jtexta_1.setFont(f1);
			this.jtexta_1.setBackground(SystemColor.control);
			this.jtexta_1.setForeground(SystemColor.windowText);
			this.jtexta_1.setEnabled(false);
			this.jtexta_1.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of buttonBrowse
			// Only position, text and appearance are set here; no action listener is attached to
			// the button.
			DUPositionComponent(this.buttonBrowse,224,100,81,14,JFormInsets);
			this.buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
			this.buttonBrowse.setText("Parameter Help");
			this.buttonBrowse.setVerticalAlignment(SwingConstants.CENTER);
			this.buttonBrowse.setHorizontalAlignment(SwingConstants.CENTER);
			this.buttonBrowse.setVerticalTextPosition(SwingConstants.CENTER);
			this.buttonBrowse.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.buttonBrowse.setMargin(new Insets(2,14,2,14));
			this.buttonBrowse.setOpaque(true);
			this.buttonBrowse.setFont(f1);
			this.buttonBrowse.setBackground(SystemColor.control);
			this.buttonBrowse.setForeground(SystemColor.controlText);
			this.buttonBrowse.setEnabled(true);
			this.buttonBrowse.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jtexta_2
			DUPositionComponent(this.jtexta_2,109,124,53,8,JFormInsets);
			this.jtexta_2.setText("Path name:");
			this.jtexta_2.setEditable(false);
			this.jtexta_2.setBorder(null);
			this.jtexta_2.setOpaque(true);
			this.jtexta_2.setFont(f1);
			this.jtexta_2.setBackground(SystemColor.control);
			this.jtexta_2.setForeground(SystemColor.windowText);
			this.jtexta_2.setEnabled(false);
			this.jtexta_2.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jtexta_3
			DUPositionComponent(this.jtexta_3,177,124,129,8,JFormInsets);
			this.jtexta_3.setText("Text");
			this.jtexta_3.setEditable(false);
			this.jtexta_3.setBorder(null);
			this.jtexta_3.setOpaque(true);
			this.jtexta_3.setFont(f1);
			this.jtexta_3.setBackground(SystemColor.control);
			this.jtexta_3.setForeground(SystemColor.windowText);
			// Unlike the other caption areas, this one is left enabled while still not editable.
			this.jtexta_3.setEnabled(true);
			this.jtexta_3.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		Font f2 = f1;
		// JScrollPane1Insets stays null if the scroll-pane block fails, and DUPositionComponent
		// then skips the offset for jtexta_4.
		Insets JScrollPane1Insets = null;
		try{ // of jscrollp_1
			DUPositionComponent(this.jscrollp_1,126,38,179,58,JFormInsets);
			this.jscrollp_1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			// Horizontal scrolling is off and jtexta_4 wraps at word boundaries, so long parameter
			// text wraps and only a vertical bar can appear.
			this.jscrollp_1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			this.jscrollp_1.setBorder(BorderFactory.createLineBorder(Color.black,1));
			this.jscrollp_1.setFont(f2);
			this.jscrollp_1.setBackground(SystemColor.window);
			this.jscrollp_1.setForeground(SystemColor.windowText);
			this.jscrollp_1.setEnabled(true);
			this.jscrollp_1.setVisible(true);
			// Read after the one-pixel line border is set, so these insets include that border.
			JScrollPane1Insets = this.jscrollp_1.getInsets();
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jtexta_4
			DUPositionComponent(this.jtexta_4,17,7,107,32,JScrollPane1Insets);
			this.jtexta_4.setLineWrap(true);
			this.jtexta_4.setWrapStyleWord(true);
			this.jtexta_4.setOpaque(true);
			this.jtexta_4.setFont(f2);
			this.jtexta_4.setBackground(SystemColor.window);
			this.jtexta_4.setForeground(SystemColor.windowText);
			this.jtexta_4.setEnabled(true);
			this.jtexta_4.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		// Registers a zero rectangle with the layout for each of the six children added directly
		// to the page.
		grp.setResizePercent(this.jlabel1,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jtexta_1,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.buttonBrowse,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jtexta_2,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jtexta_3,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jscrollp_1,new Rectangle(0,0,0,0));
		return result;
	}
}
