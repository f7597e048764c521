/*
 * Builds a Swing property page with a fixed layout. It shows a read-only name field, a "Type:
 * Message Type" caption pair, a publisher address field with a wrapped caption, a comment text
 * area inside a scroll pane, an icon-sized label and two horizontal separators. The constructor
 * calls create, which runs createTheForm once. That method sets the page font, adds the children
 * and then places each one in dialog units through DUPositionComponent and DURectangle, which
 * scale by that font's metrics. destroy removes the page and exits the JVM if setMainForm(true)
 * was called.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import sybase.scf.go.GOJPage;

public  class MessageTypePropGOPage1 extends GOJPage 
{
	protected boolean __mainForm;

	public JTextField textf_TypeName = new JTextField();
	/**
	 * Fields marked transient are skipped by Java serialization, while textf_TypeName, jtexta_1
	 * and the two separators are not.
	 */
	public transient JLabel label_Type = new JLabel();
	public transient JLabel label_TypeName = new JLabel();
	public transient JTextField textf_PubAddress = new JTextField();
	public transient JLabel label_Comment = new JLabel();
	public transient JScrollPane jscrollp_1 = new JScrollPane();
	public transient JTextArea texta_Comment = new JTextArea();
	public JTextArea jtexta_1 = new JTextArea();
	public transient JLabel jlabel1 = new JLabel();
	public JSeparator jsep_1 = new JSeparator();
	public JSeparator jsep_2 = new JSeparator();

	/**
	 * Scales dialog units to pixels: x and width by a quarter of the truncated average letter
	 * width, y and height by an eighth of the font height; e.g. an average of 7 pixels turns width
	 * 156 into 273 pixels.
	 */
	public java.awt.Rectangle DURectangle(int x, int y, int width, int height)
	{
		String w = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		double dLogicalUnitToDeviceUnitHorizontal;
		double dLogicalUnitToDeviceUnitVertical;
		java.awt.FontMetrics fm = this.getFontMetrics(this.getFont());
	    dLogicalUnitToDeviceUnitHorizontal = (fm!=null)?fm.stringWidth(w)/w.length():0;
	    dLogicalUnitToDeviceUnitVertical = (fm!=null)?fm.getHeight()/2.0D:0;
		return new Rectangle(
		   (int)Math.round((dLogicalUnitToDeviceUnitHorizontal * x / 4.0)),
		   (int)Math.round((dLogicalUnitToDeviceUnitVertical * y / 4.0)),
		   (int) Math.round((dLogicalUnitToDeviceUnitHorizontal * width / 4.0)),
		   (int)Math.round((dLogicalUnitToDeviceUnitVertical * height / 4.0))) ; 
	}
	public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets insets)
	{
		java.awt.Rectangle r = DURectangle(x, y, width, height);
		// The page's own bounds ignore insets; children are offset by the given insets' left and
		// top, and a null insets argument means no offset.
		if((comp!=(Component)this) && insets!=null)
		{
			r.x += insets.left;
			r.y += insets.top;
		}
		comp.setBounds(r);
	}
	public void setMainForm(boolean ismain)
	{
		__mainForm= ismain;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}
	/**
	 * Returns createTheForm's result; exceptions propagate to the constructor, which prints them
	 * and continues.
	 */
	public boolean create() throws Exception //instantiates the elements of the form
	{
		boolean bReturn = true;
		bReturn = bReturn && createTheForm();
		return bReturn;
	}

	/**
	 * Disposes the page if it is a Window, otherwise removes its peer; for the main form it then
	 * forces garbage collection and finalization and calls System.exit(0), so true is returned
	 * only for other pages.
	 */
	public synchronized boolean destroy()
	{
 		if(((Object)this) instanceof Window)   
			((Window)(Object)this).dispose(); //frees all resources and destroys the peer
		else
			this.removeNotify();
     	if(isMainForm())
     	{
			System.gc();
			System.runFinalization();
			System.exit(0);
     	}
     	return true;
	}
	/**
	 * The page is fully built during construction, and a failure is only printed to standard
	 * error.
	 */
	public MessageTypePropGOPage1() 
	{
		try 
		{
			create();
		}
		catch (Exception e) 
		{
			System.err.println(e.toString() + " " + e.getMessage());
		}
	}
	public void processEvent(AWTEvent e)
	{
		super.processEvent(e);
	}

	/**
	 * Adds all children first, then sizes the page and configures each child in a separate try
	 * block so that one failure does not stop the rest.
	 */
	private boolean createTheForm() throws Exception 
	{
		Font ft1 = new Font("Dialog",0,12);
		// Set before any positioning because DURectangle measures this font to convert units.
		this.setFont ( ft1 ); 
		boolean bReturn = true;
		Insets insetContainer = (Insets)this.getInsets().clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		this.setLayout(null);

		this.add(textf_TypeName);
		this.add(label_Type);
		this.add(label_TypeName);
		this.add(textf_PubAddress);
		this.add(label_Comment);
		this.add(jscrollp_1);
		// The comment area is placed inside the scroll pane's viewport rather than on the page, so
		// it scrolls within the 130 by 70 unit pane.
		jscrollp_1.getViewport().add(texta_Comment);
		this.add(jtexta_1);
		this.add(jlabel1);
		this.add(jsep_1);
		this.add(jsep_2);
		DUPositionComponent(this, 0 , 0, 215, 185, insetContainer);
		try
		{
			// The name field is opaque and not editable, so it shows text but the user cannot type
			// into it.
			DUPositionComponent(textf_TypeName, 48 , 15, 156, 12, insetContainer);
			textf_TypeName.setHorizontalAlignment(SwingConstants.LEFT);
			textf_TypeName.setEditable(false);
			textf_TypeName.setOpaque(true);
			textf_TypeName.setFont ( ft1 ); 
			textf_TypeName.setBackground(SystemColor.control);
			textf_TypeName.setForeground(SystemColor.controlText);
			textf_TypeName.setEnabled(true);
			textf_TypeName.setVisible(true);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(label_Type, 15 , 45, 21, 10, insetContainer);
			label_Type.setText("Type:");
			label_Type.setVerticalAlignment(SwingConstants.CENTER);
			label_Type.setHorizontalAlignment(SwingConstants.LEFT);
			label_Type.setVerticalTextPosition(SwingConstants.CENTER);
			label_Type.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_Type.setBorder(null);
			label_Type.setFont ( ft1 ); 
			label_Type.setBackground(SystemColor.control);
			label_Type.setForeground(SystemColor.windowText);
			label_Type.setEnabled(true);
			label_Type.setVisible(true);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(label_TypeName, 51 , 45, 57, 10, insetContainer);
			label_TypeName.setText("Message Type");
			label_TypeName.setVerticalAlignment(SwingConstants.CENTER);
			label_TypeName.setHorizontalAlignment(SwingConstants.LEFT);
			label_TypeName.setVerticalTextPosition(SwingConstants.CENTER);
			label_TypeName.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_TypeName.setBorder(null);
			label_TypeName.setFont ( ft1 ); 
			label_TypeName.setBackground(SystemColor.control);
			label_TypeName.setForeground(SystemColor.windowText);
			label_TypeName.setEnabled(true);
			label_TypeName.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(textf_PubAddress, 69 , 78, 135, 12, insetContainer);
			textf_PubAddress.setHorizontalAlignment(SwingConstants.LEFT);
			textf_PubAddress.setOpaque(true);
			textf_PubAddress.setFont ( ft1 ); 
			textf_PubAddress.setBackground(SystemColor.window);
			textf_PubAddress.setForeground(SystemColor.windowText);
			textf_PubAddress.setEnabled(true);
			textf_PubAddress.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			DUPositionComponent(label_Comment, 15 , 99, 45, 10, insetContainer);
			label_Comment.setText("Comment:");
			label_Comment.setVerticalAlignment(SwingConstants.CENTER);
			label_Comment.setHorizontalAlignment(SwingConstants.LEFT);
			label_Comment.setVerticalTextPosition(SwingConstants.CENTER);
			label_Comment.setHorizontalTextPosition(SwingConstants.RIGHT);
			label_Comment.setBorder(null);
			label_Comment.setFont ( ft1 );
			label_Comment.setBackground(SystemColor.control);
			label_Comment.setForeground(SystemColor.windowText);
			label_Comment.setEnabled(true);
			label_Comment.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		Font ft7 = ft1;
		// Stays null if configuring the scroll pane throws, in which case the comment area below
		// is placed with no inset offset.
		Insets insotsImgroupbox1 = null;
		try
		{
			DUPositionComponent(jscrollp_1, 70 , 99, 130, 70, insetContainer);
			jscrollp_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jscrollp_1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jscrollp_1.setFont ( ft7 );
			jscrollp_1.setBackground(SystemColor.window);
			jscrollp_1.setForeground(SystemColor.windowText);
			jscrollp_1.setEnabled(true);
			jscrollp_1.setVisible(true);
			// The scroll pane's own insets are captured after its setup so the comment area can be
			// offset within the pane's border instead of the page's.
			insotsImgroupbox1 = jscrollp_1.getInsets();
		}
		catch (Exception e)
                {
                        e.printStackTrace();
                }
		try
		{
			DUPositionComponent(texta_Comment, 6 , 3, 117, 64, insotsImgroupbox1);
			// Wrapping at word boundaries, together with the scroll pane's horizontal policy of
			// never, limits the comment to vertical scrolling only.
			texta_Comment.setLineWrap(true);
			texta_Comment.setWrapStyleWord(true);
			texta_Comment.setBorder(null);
			texta_Comment.setOpaque(true);
			texta_Comment.setFont ( ft7 );
			texta_Comment.setBackground(SystemColor.window);
			texta_Comment.setForeground(SystemColor.windowText);
			texta_Comment.setEnabled(true);
			texta_Comment.setVisible(true);

		}
		catch (Exception e)
                {
                        e.printStackTrace();
                }


		try
		{
			// A read-only, disabled text area is used as a caption so that "Publisher address:"
			// can wrap onto two lines within 47 by 16 units.
			DUPositionComponent(jtexta_1, 15 , 77, 47, 16, insetContainer);
			jtexta_1.setLineWrap(true);
			jtexta_1.setWrapStyleWord(true);
			jtexta_1.setText("Publisher address:");
			jtexta_1.setEditable(false);
			jtexta_1.setBorder(null);
			jtexta_1.setOpaque(true);
			jtexta_1.setFont ( ft1 ); 
			jtexta_1.setBackground(SystemColor.control);
			jtexta_1.setForeground(SystemColor.windowText);
			jtexta_1.setEnabled(false);
			jtexta_1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// This label has no text and is sized 21 by 20 units at the top left, matching the
			// icon slot of the page header.
			DUPositionComponent(jlabel1, 12 , 9, 21, 20, insetContainer);
			jlabel1.setVerticalAlignment(SwingConstants.CENTER);
			jlabel1.setHorizontalAlignment(SwingConstants.LEFT);
			jlabel1.setVerticalTextPosition(SwingConstants.CENTER);
			jlabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
			jlabel1.setBorder(null);
			jlabel1.setFont ( ft1 ); 
			jlabel1.setBackground(SystemColor.control);
			jlabel1.setForeground(SystemColor.windowText);
			jlabel1.setEnabled(true);
			jlabel1.setVisible(true);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			// Both separators are 200 units wide and 1 unit high, at y=35 and y=64, with white
			// background and gray foreground.
			DUPositionComponent(jsep_1, 7 , 35, 200, 1, insetContainer);
			jsep_1.setFont ( ft1 ); 
			jsep_1.setBackground(Color.white);
			jsep_1.setForeground(Color.gray);
			jsep_1.setEnabled(true);
			jsep_1.setVisible(true);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(jsep_2, 7 , 64, 200, 1, insetContainer);
			jsep_2.setFont ( ft1 ); 
			jsep_2.setBackground(Color.white);
			jsep_2.setForeground(Color.gray);
			jsep_2.setEnabled(true);
			jsep_2.setVisible(true);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return bReturn;
	}
}
