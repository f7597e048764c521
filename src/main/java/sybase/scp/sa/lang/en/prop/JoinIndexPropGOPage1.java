/*
 * Builds an AWT property page with a fixed layout. It shows a name text field, a picture box, a
 * comment text area, and caption/value label pairs for the type ("Join index"), creator, server
 * type ("IQ"), DB space and status. The constructor calls create, which runs createTheForm once;
 * that method sets the page font, adds every child and then places each one with
 * DUPositionComponent. DUPositionComponent converts dialog units to pixels through DURectangle,
 * which scales by the metrics of the current font, so the font must be set before anything is
 * placed. destroy removes the page and ends the JVM when setMainForm(true) was called.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;

import powersoft.powerj.event.EventData;
import powersoft.powerj.ui.GroupBox;
import powersoft.powerj.ui.PictureBox;

import sybase.scf.go.GOPage;

public  class JoinIndexPropGOPage1 extends GOPage 
{
	/**
	 * Written only by setMainForm and read by destroy: when true, destroy terminates the whole
	 * process instead of just releasing the page.
	 */
	protected boolean __mainForm;

	public TextField textf_joinIndexName = new TextField();
	public PictureBox pictureBox1 = new PictureBox();
	public Label label1 = new Label();
	public Label label_joinIndexType = new Label();
	public Label label3 = new Label();
	public Label label4 = new Label();
	public Label label5 = new Label();
	public TextArea texta_comment = new TextArea();
	public GroupBox groupbox1 = new GroupBox();
	public GroupBox groupbox2 = new GroupBox();
	public Label label6 = new Label();
	public Label label_status = new Label();
	public Label label_owner = new Label();
	public Label label_dbSpace = new Label();
	public Label label_1 = new Label();
	public Label label_serverType = new Label();

	/**
	 * Converts a rectangle in dialog units to pixels: one horizontal unit is a quarter of the
	 * average letter width and one vertical unit is an eighth of the font height. If the 52
	 * letters measure 364 pixels, the average is 7, so x=72 becomes round(7*72/4)=126; with a
	 * 15-pixel font height, y=10 becomes round(7.5*10/4)=19.
	 */
	public java.awt.Rectangle DURectangle(int x, int y, int width, int height)
	{
		String w = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		double dLogicalUnitToDeviceUnitHorizontal;
		double dLogicalUnitToDeviceUnitVertical;
		java.awt.FontMetrics fm = this.getFontMetrics(this.getFont());
	    // stringWidth and length are both ints, so the average width is truncated to whole pixels
	    // before widening to double; with no font metrics both factors are 0 and every rectangle
	    // collapses to zero.
	    dLogicalUnitToDeviceUnitHorizontal = (fm!=null)?fm.stringWidth(w)/w.length():0;
	    dLogicalUnitToDeviceUnitVertical = (fm!=null)?fm.getHeight()/2.0D:0;
		return new Rectangle(
		   (int)Math.round((dLogicalUnitToDeviceUnitHorizontal * x / 4.0)),
		   (int)Math.round((dLogicalUnitToDeviceUnitVertical * y / 4.0)),
		   (int) Math.round((dLogicalUnitToDeviceUnitHorizontal * width / 4.0)),
		   (int)Math.round((dLogicalUnitToDeviceUnitVertical * height / 4.0))) ; 
	}
	/**
	 * Places comp at the converted rectangle, shifted right and down by the container's left and
	 * top insets so children sit inside the page border.
	 */
	public void DUPositionComponent(Component comp, int x, int y, int width, int height, Insets insets)
	{
		java.awt.Rectangle r = DURectangle(x, y, width, height);
		// The page itself is sized from its own origin, so its insets are not added; a null insets
		// argument also leaves the rectangle unshifted.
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
	 * Returns false only if createTheForm does; any exception it throws propagates to the caller,
	 * which for the constructor means it is printed and swallowed.
	 */
	public boolean create() throws Exception //instantiates the elements of the form
	{
		boolean bReturn = true;
		bReturn = bReturn && createTheForm();
		EventData ed = new EventData(this);
		return bReturn;
	}

	/**
	 * Disposes the page if it is a Window, otherwise only drops its native peer.
	 */
	public synchronized boolean destroy()
	{
 		if(((Object)this) instanceof Window)   
			((Window)(Object)this).dispose(); //frees all resources and destroys the peer
		else
			this.removeNotify();
     	// For the main form this runs garbage collection and finalization and then exits with
     	// status 0, so the return below is reached only for non-main pages.
     	if(isMainForm())
     	{
			System.gc();
			System.runFinalization();
			System.exit(0);
     	}
     	return true;
	}
	/**
	 * Builds the whole form immediately; a failure is written to standard error and the object is
	 * still returned, possibly with only some children added.
	 */
	public JoinIndexPropGOPage1() 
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
	/**
	 * Passes every event straight to GOPage with no handling of its own.
	 */
	public void processEvent(AWTEvent e)
	{
		super.processEvent(e);
	}

	/**
	 * Adds the children in a fixed order and then gives each absolute bounds, font, colours and
	 * visibility; it returns true unless an exception escapes before the end.
	 */
	private boolean createTheForm() throws Exception 
	{
		Font ft1 = new Font("Dialog",0,12);
		// Must come before any DUPositionComponent call, because DURectangle reads this font's
		// metrics to convert units.
		this.setFont ( ft1 ); 
		boolean bReturn = true;
		// A copy is kept so the same left/top offsets are applied to every child even if the
		// page's insets object changes later.
		Insets insetContainer = (Insets)this.getInsets().clone();
		this.setBackground(SystemColor.control);
		this.setForeground(SystemColor.controlText);
		// With no layout manager the bounds set below stay exactly as computed.
		this.setLayout(null);

		this.add(textf_joinIndexName);
		this.add(pictureBox1);
		this.add(label1);
		this.add(label_joinIndexType);
		this.add(label3);
		this.add(label4);
		this.add(label5);
		this.add(texta_comment);

		// Each group box gets its own FlowLayout with 5-pixel gaps, although no children are added
		// to either box here.
		java.awt.FlowLayout tLayout4 = new java.awt.FlowLayout();
		groupbox1.setLayout(tLayout4);
		tLayout4.setAlignment(java.awt.FlowLayout.CENTER);
		tLayout4.setHgap(5);
		tLayout4.setVgap(5);
		this.add(groupbox1);

		java.awt.FlowLayout tLayout5 = new java.awt.FlowLayout();
		groupbox2.setLayout(tLayout5);
		tLayout5.setAlignment(java.awt.FlowLayout.CENTER);
		tLayout5.setHgap(5);
		tLayout5.setVgap(5);
		this.add(groupbox2);

		this.add(label6);
		this.add(label_status);
		this.add(label_owner);
		this.add(label_dbSpace);
		this.add(label_1);
		this.add(label_serverType);
		// Sizes the page to 275 by 193 dialog units; with the 7-pixel average width from the
		// example above, the width is round(7*275/4)=481 pixels.
		DUPositionComponent(this, 0 , 0, 275, 193, insetContainer);
		// Each component is configured in its own try block, so a failure on one only prints a
		// stack trace and the remaining components are still set up.
		try
		{
			DUPositionComponent(textf_joinIndexName, 72 , 10, 163, 12, insetContainer);
			textf_joinIndexName.setFont ( ft1 ); 
			textf_joinIndexName.setBackground(SystemColor.control);
			textf_joinIndexName.setForeground(SystemColor.controlText);
			textf_joinIndexName.setEnabled(true);
			textf_joinIndexName.setVisible(true);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(pictureBox1, 9 , 8, 21, 20, insetContainer);
			pictureBox1.setFont ( ft1 ); 
			pictureBox1.setBackground(SystemColor.control);
			pictureBox1.setForeground(SystemColor.controlText);
			pictureBox1.setEnabled(true);
			pictureBox1.setVisible(true);
			// Sets the picture box size again to the same 21 by 20 dialog units that its bounds
			// already used.
			java.awt.Rectangle r = DURectangle(0,0 , 21, 20);
			pictureBox1.setSize(r.width, r.height);
			pictureBox1.setImagePosition(0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(label1, 15 , 40, 42, 8, insetContainer);
			label1.setText("Type:");
			label1.setAlignment(java.awt.Label.LEFT);
			label1.setFont ( ft1 ); 
			label1.setBackground(SystemColor.control);
			label1.setForeground(SystemColor.controlText);
			label1.setEnabled(true);
			label1.setVisible(true);

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(label_joinIndexType, 70 , 40, 160, 10, insetContainer);
			label_joinIndexType.setText("Join index");
			label_joinIndexType.setAlignment(java.awt.Label.LEFT);
			label_joinIndexType.setFont ( ft1 ); 
			label_joinIndexType.setBackground(SystemColor.control);
			label_joinIndexType.setForeground(SystemColor.controlText);
			label_joinIndexType.setEnabled(true);
			label_joinIndexType.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			DUPositionComponent(label3, 15 , 55, 43, 10, insetContainer);
			label3.setText("Creator:");
			label3.setAlignment(java.awt.Label.LEFT);
			label3.setFont ( ft1 );
			label3.setBackground(SystemColor.control);
			label3.setForeground(SystemColor.controlText);
			label3.setEnabled(true);
			label3.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			DUPositionComponent(label4, 16 , 100, 43, 8, insetContainer);
			label4.setText("DB Space:");
			label4.setAlignment(java.awt.Label.LEFT);
			label4.setFont ( ft1 );
			label4.setBackground(SystemColor.control);
			label4.setForeground(SystemColor.controlText);
			label4.setEnabled(true);
			label4.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		try
		{
			DUPositionComponent(label5, 15 , 130, 42, 8, insetContainer);
			label5.setText("Comment:");
			label5.setAlignment(java.awt.Label.LEFT);
			label5.setFont ( ft1 );
			label5.setBackground(SystemColor.control);
			label5.setForeground(SystemColor.controlText);
			label5.setEnabled(true);
			label5.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			DUPositionComponent(texta_comment, 70 , 130, 195, 50, insetContainer);
			texta_comment.setFont ( ft1 );
			texta_comment.setBackground(SystemColor.control);
			texta_comment.setForeground(SystemColor.controlText);
			texta_comment.setEnabled(true);
			texta_comment.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// ft5 and ft6 below refer to the same Font object as ft1, so every component shares a
		// single font.
		Font ft5 = ft1;
		try
		{
			// Both group boxes are 250 units wide but only 5 units tall, at y=30 and y=85.
			DUPositionComponent(groupbox1, 5 , 30, 250, 5, insetContainer);
			groupbox1.setFont ( ft5 );
			groupbox1.setBackground(SystemColor.control);
			groupbox1.setForeground(SystemColor.controlText);
			groupbox1.setEnabled(true);
			groupbox1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		Font ft6 =  ft1;
		try
		{
			DUPositionComponent(groupbox2, 5 ,85, 250, 5, insetContainer);
			groupbox2.setFont ( ft6 );
			groupbox2.setBackground(SystemColor.control);
			groupbox2.setForeground(SystemColor.controlText);
			groupbox2.setEnabled(true);
			groupbox2.setVisible(true);
		}
		catch (Exception e)
                {
                        e.printStackTrace();
                }
		try
		{
			DUPositionComponent(label6, 15 ,115, 44, 8, insetContainer);
			label6.setText("Status:");
			label6.setAlignment(java.awt.Label.LEFT);
			label6.setFont ( ft1 );
			label6.setBackground(SystemColor.control);
			label6.setForeground(SystemColor.controlText);
			label6.setEnabled(true);
			label6.setVisible(true);
		}
		catch (Exception e)
                {
                        e.printStackTrace();
                }

		try
		{
			DUPositionComponent(label_status, 70 ,115, 115, 8, insetContainer);
			// The status, owner and DB space value labels start with empty text; only the type and
			// server type labels get fixed values.
			label_status.setText("");
			label_status.setAlignment(java.awt.Label.LEFT);
			label_status.setFont ( ft1 );
			label_status.setBackground(SystemColor.control);
			label_status.setForeground(SystemColor.controlText);
			label_status.setEnabled(true);
			label_status.setVisible(true);
		}
		catch (Exception e)
                {
                        e.printStackTrace();
                }
		try
		{
			DUPositionComponent(label_owner, 70 , 55, 160, 10, insetContainer);
			label_owner.setText("");
			label_owner.setAlignment(java.awt.Label.LEFT);
			label_owner.setFont ( ft1 );
			label_owner.setBackground(SystemColor.control);
			label_owner.setForeground(SystemColor.controlText);
			label_owner.setEnabled(true);
			label_owner.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(label_dbSpace, 70 , 100, 155, 10, insetContainer);
			label_dbSpace.setText("");
			label_dbSpace.setAlignment(java.awt.Label.LEFT);
			label_dbSpace.setFont ( ft1 );
			label_dbSpace.setBackground(SystemColor.control);
			label_dbSpace.setForeground(SystemColor.controlText);
			label_dbSpace.setEnabled(true);
			label_dbSpace.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		try
		{
			DUPositionComponent(label_1, 15 , 70, 45, 10, insetContainer);
			label_1.setText("Server Type:");
			label_1.setAlignment(java.awt.Label.LEFT);
			label_1.setFont ( ft1 );
			label_1.setBackground(SystemColor.control);
			label_1.setForeground(SystemColor.controlText);
			label_1.setEnabled(true);
			label_1.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			DUPositionComponent(label_serverType, 70 , 70, 160, 10, insetContainer);
			// The server type value is fixed text here and is never changed within this class.
			label_serverType.setText("IQ");
			label_serverType.setAlignment(java.awt.Label.LEFT);
			label_serverType.setFont ( ft1 );
			label_serverType.setBackground(SystemColor.control);
			label_serverType.setForeground(SystemColor.controlText);
			label_serverType.setEnabled(true);
			label_serverType.setVisible(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return bReturn;
	}
}
