/*
 * Builds one fixed-position Swing wizard page that asks which account a new service runs under. It
 * shows instruction text, two radio buttons (a local system account or Other), an editable combo
 * box beside Other, and two masked password fields with their captions. The constructor calls
 * create, which runs createTheForm. That method sets the page font, adds all ten children directly
 * to the page and places each through DUPositionComponent and DURectangle, which turn layout units
 * into pixels from the font metrics. Each child is then registered with a ResizePercentLayout.
 * destroy removes the page and, if it was flagged as the main form, ends the JVM.
 */
package sybase.scp.sa.lang.en.wiz;

import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import powersoft.powerj.ui.ResizePercentLayout;

public class ServicesWizGOPage6 extends sybase.scf.go.GOJPage{
	/**
	 * Written only by setMainForm; when true, destroy terminates the JVM after removing the page.
	 */
	protected boolean __mainForm;

/**
 * Holds both radio buttons so that selecting one clears the other; this code selects neither, so
 * the page starts with no choice made.
 */
protected ButtonGroup Group1 = new ButtonGroup();         
	
	public transient JLabel jlabel1 = new JLabel();
	public JTextArea jtexta_1 = new JTextArea();
	public JTextArea jtexta_2 = new JTextArea();
	public JRadioButton jradiob_1 = new JRadioButton();
	public JRadioButton jradiob_2 = new JRadioButton();
	public JComboBox jcombo_1 = new JComboBox();
	public JTextArea jtexta_3 = new JTextArea();
	public JPasswordField jpwdf_1 = new JPasswordField();
	public JTextArea jtexta_4 = new JTextArea();
	public JPasswordField jpwdf_2 = new JPasswordField();
	/**
	 * One horizontal unit is a quarter of the average character width and one vertical unit is an
	 * eighth of the font height. For example, a 338-pixel alphabet gives an average of 6 (338/52
	 * truncated), and a 14-pixel height gives 7. The combo box's (180,89,120,12) then becomes
	 * (270,156,180,21), because 7*89/4 = 155.75 rounds to 156.
	 */
	public Rectangle DURectangle(int left,int top,int width,int height){
			String defaultStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
			java.awt.FontMetrics fm = getFontMetrics(getFont());
			// Integer division discards the remainder before widening. A null FontMetrics makes
			// both factors zero, so every rectangle collapses to zero.
			double sw = (fm != null) ? fm.stringWidth(defaultStr) / defaultStr.length() : 0;
			double fh = (fm != null) ? (fm.getHeight() / 2.0) : 0;
			return new Rectangle(
				(int) Math.round((sw * left) / 4.0),
				(int) Math.round((fh * top) / 4.0),
				(int) Math.round((sw * width) / 4.0),
				(int) Math.round((fh * height) / 4.0));
	}
	/**
	 * The page itself and null insets get no offset. Otherwise only the left and top insets are
	 * added, so a component keeps its computed width and height.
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
	 * & does not short-circuit, so createTheForm always runs and its result is what create
	 * returns.
	 */
	public boolean create()throws Exception{ return true & createTheForm(); }
	/**
	 * A window is disposed and anything else only loses its native peer. If the page is the main
	 * form, it then runs garbage collection and finalization and calls System.exit(0).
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
	 * Construction builds the whole page. Any exception is reduced to one line on standard error,
	 * leaving whatever parts were already built.
	 */
	public ServicesWizGOPage6(){
		try{ create(); }
		catch(Exception e){ System.err.println( e.toString() + " " + e.getMessage()); }
	}
	public void processEvent(java.awt.AWTEvent e){ super.processEvent(e); }
	/**
	 * The page font is set first, because every DUPositionComponent call measures with getFont().
	 * The insets are cloned once and shared by all children. Every child is configured in a
	 * separate try block, so a failure in one does not stop the rest. result stays true
	 * throughout.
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
		this.add(this.jtexta_2);
		this.add(this.jradiob_1);
		this.add(this.jradiob_2);
		this.add(this.jcombo_1);
		this.add(this.jtexta_3);
		this.add(this.jpwdf_1);
		this.add(this.jtexta_4);
		this.add(this.jpwdf_2);
		// The page is sized to 313 by 139 units without an inset shift, because c is this.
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
			DUPositionComponent(this.jtexta_1,109,11,197,34,JFormInsets);
			this.jtexta_1.setLineWrap(true);
			this.jtexta_1.setWrapStyleWord(true);
			this.jtexta_1.setText("Most services can run under the special LocalSystem account, but you can specify a particular user account if you wish.  For working with accounts, you must have Administrator permissions.");
			// Non-editable, disabled, borderless and in the control color, the two upper text
			// areas display wrapped instructions rather than take input.
			this.jtexta_1.setEditable(false);
			this.jtexta_1.setBorder(null);
			this.jtexta_1.setOpaque(true);
			this.jtexta_1.setFont(f1);
			this.jtexta_1.setBackground(SystemColor.control);
			this.jtexta_1.setForeground(SystemColor.windowText);
			this.jtexta_1.setEnabled(false);
			this.jtexta_1.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jtexta_2
			DUPositionComponent(this.jtexta_2,109,56,197,18,JFormInsets);
			this.jtexta_2.setLineWrap(true);
			this.jtexta_2.setWrapStyleWord(true);
			this.jtexta_2.setText("Please specify the account under which the new service should be run.");
			this.jtexta_2.setEditable(false);
			this.jtexta_2.setBorder(null);
			this.jtexta_2.setOpaque(true);
			this.jtexta_2.setFont(f1);
			this.jtexta_2.setBackground(SystemColor.control);
			this.jtexta_2.setForeground(SystemColor.windowText);
			this.jtexta_2.setEnabled(false);
			this.jtexta_2.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jradiob_1
			DUPositionComponent(this.jradiob_1,128,75,101,12,JFormInsets);
			// Adding to Group1 is what makes the two radio buttons mutually exclusive.
			Group1.add(this.jradiob_1);
			this.jradiob_1.setText("Local system account");
			this.jradiob_1.setVerticalAlignment(SwingConstants.CENTER);
			this.jradiob_1.setHorizontalAlignment(SwingConstants.LEFT);
			this.jradiob_1.setVerticalTextPosition(SwingConstants.CENTER);
			this.jradiob_1.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.jradiob_1.setBorderPainted(false);
			this.jradiob_1.setMargin(new Insets(2,2,2,2));
			this.jradiob_1.setOpaque(true);
			this.jradiob_1.setFont(f1);
			this.jradiob_1.setBackground(SystemColor.control);
			this.jradiob_1.setForeground(SystemColor.windowText);
			this.jradiob_1.setEnabled(true);
			this.jradiob_1.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jradiob_2
			DUPositionComponent(this.jradiob_2,128,89,40,12,JFormInsets);
			Group1.add(this.jradiob_2);
			this.jradiob_2.setText("Other");
			this.jradiob_2.setVerticalAlignment(SwingConstants.CENTER);
			this.jradiob_2.setHorizontalAlignment(SwingConstants.LEFT);
			this.jradiob_2.setVerticalTextPosition(SwingConstants.CENTER);
			this.jradiob_2.setHorizontalTextPosition(SwingConstants.RIGHT);
			this.jradiob_2.setBorderPainted(false);
			this.jradiob_2.setMargin(new Insets(2,2,2,2));
			this.jradiob_2.setOpaque(true);
			this.jradiob_2.setFont(f1);
			this.jradiob_2.setBackground(SystemColor.control);
			this.jradiob_2.setForeground(SystemColor.windowText);
			this.jradiob_2.setEnabled(true);
			this.jradiob_2.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jcombo_1
			DUPositionComponent(this.jcombo_1,180,89,120,12,JFormInsets);
			// The combo box is editable and no items are added here, so its value comes only from
			// typing unless items are supplied elsewhere.
			this.jcombo_1.setEditable(true);
			this.jcombo_1.setFont(f1);
			this.jcombo_1.setBackground(SystemColor.window);
			this.jcombo_1.setForeground(SystemColor.windowText);
			this.jcombo_1.setEnabled(true);
			this.jcombo_1.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jtexta_3
			DUPositionComponent(this.jtexta_3,130,110,43,12,JFormInsets);
			this.jtexta_3.setText("Password:");
			// The Password and Confirm captions are disabled, non-editable text areas rather than
			// labels, so they cannot take focus for typing.
			this.jtexta_3.setEditable(false);
			this.jtexta_3.setBorder(null);
			this.jtexta_3.setOpaque(true);
			this.jtexta_3.setFont(f1);
			this.jtexta_3.setBackground(SystemColor.control);
			this.jtexta_3.setForeground(SystemColor.windowText);
			this.jtexta_3.setEnabled(false);
			this.jtexta_3.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jpwdf_1
			DUPositionComponent(this.jpwdf_1,180,108,121,12,JFormInsets);
			this.jpwdf_1.setHorizontalAlignment(SwingConstants.LEFT);
			this.jpwdf_1.setOpaque(true);
			// The echo character masks every typed character as an asterisk. The typed value stays
			// in the field itself, since nothing here reads or compares the two password fields.
			this.jpwdf_1.setEchoChar('*');
			this.jpwdf_1.setFont(f1);
			this.jpwdf_1.setBackground(SystemColor.window);
			this.jpwdf_1.setForeground(SystemColor.windowText);
			this.jpwdf_1.setEnabled(true);
			this.jpwdf_1.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jtexta_4
			DUPositionComponent(this.jtexta_4,130,123,33,12,JFormInsets);
			this.jtexta_4.setText("Confirm:");
			this.jtexta_4.setEditable(false);
			this.jtexta_4.setBorder(null);
			this.jtexta_4.setOpaque(true);
			this.jtexta_4.setFont(f1);
			this.jtexta_4.setBackground(SystemColor.control);
			this.jtexta_4.setForeground(SystemColor.windowText);
			this.jtexta_4.setEnabled(false);
			this.jtexta_4.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		try{ // of jpwdf_2
			DUPositionComponent(this.jpwdf_2,180,121,121,12,JFormInsets);
			this.jpwdf_2.setHorizontalAlignment(SwingConstants.LEFT);
			this.jpwdf_2.setOpaque(true);
			this.jpwdf_2.setEchoChar('*');
			this.jpwdf_2.setFont(f1);
			this.jpwdf_2.setBackground(SystemColor.window);
			this.jpwdf_2.setForeground(SystemColor.windowText);
			this.jpwdf_2.setEnabled(true);
			this.jpwdf_2.setVisible(true);
		}catch(Exception e){ e.printStackTrace(); }
		// Each of the ten children added directly to the page is registered with the same zero
		// rectangle.
		grp.setResizePercent(this.jlabel1,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jtexta_1,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jtexta_2,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jradiob_1,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jradiob_2,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jcombo_1,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jtexta_3,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jpwdf_1,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jtexta_4,new Rectangle(0,0,0,0));
		grp.setResizePercent(this.jpwdf_2,new Rectangle(0,0,0,0));
		return result;
	}
}
