/*
 * Builds a fixed-layout Swing page holding a label, two buttons and an empty panel, with every
 * child placed in dialog units that scale with the page font. The constructor runs create, which
 * runs createTheForm. createTheForm sets the font, adds the children, then places each one through
 * DUPositionComponent, which converts units to pixels with DURectangle. The __mainForm flag
 * decides whether destroy also ends the process.
 */
package sybase.scp.sa.lang.en.prop;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.SystemColor;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sybase.scf.go.GOJPage;

public class UserPropGOPage3 extends GOJPage 
{
	/**
	 * Any exception from create is printed to standard error rather than thrown, so the page is
	 * still constructed, possibly with only some children placed.
	 */
	public UserPropGOPage3()
	{
		try
    	{
			this.create();
    	}
    	catch( Exception e )
    	{
      	System.err.println(e.toString()+" "+e.getMessage());
   	}
   }
   
   
   /**
     *	This method is used to return a Dialog Unit Bounds, a rectangle which prepresents 
     *	the relative location of the component in relation to the size of the font used in the window.<br>
     *   This method assumes that the window font size is set.  To set the font size call setFont(Font).
     */
   public Rectangle DURectangle(int x, int y, int w, int h)
   {
   	// The average character width is the pixel width of these 52 letters divided by 52. Both
   	// operands are ints, so the average is truncated to whole pixels.
   	String windowsStringToUseForWidthCalc ="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";  	
   	
   	double fWidth=0;
   	double fHeight=0;
   	FontMetrics fm = getFontMetrics(getFont());
   	
   	//Calculate the Factors used to find average character size.
   	if(fm != null) fWidth = fm.stringWidth(windowsStringToUseForWidthCalc)/windowsStringToUseForWidthCalc.length();
   	// One vertical unit is half the font line height. If no metrics are returned, both factors
   	// stay 0 and the result is an empty rectangle at 0,0.
   	if(fm != null) fHeight = fm.getHeight()/2.0;
   	// Each value is the factor times the units, divided by 4 and rounded. For example, with a
   	// 7-pixel average width and a 16-pixel line height (fHeight 8), units (5, 5, 140, 12) become x
   	// 9, y 10, width 245 and height 24.
   	return new Rectangle((int)Math.round((fWidth*x)/4),(int)Math.round((fHeight*y)/4)
   							,(int)Math.round((fWidth*w)/4),(int)Math.round((fHeight*h)/4));
   }					

   /**
     *	This method will reposition a component to the location of the passed in Dialog Unit Rectangle.
     */
   public void DUPositionComponent(Component component, int x, int y, int w, int h, Insets in)
   {
  		Rectangle r = this.DURectangle(x,y,w,h);
  		// The page itself keeps the raw converted origin. Only its children are shifted past the
  		// border insets, and a null insets argument shifts nothing.
  		if (component != this && in != null)
   		{  		
   			r.x += in.left;
   			r.y += in.top;
  		}
   	component.setBounds(r);
   }

   /**
    * When true, destroy ends the process after releasing the page.
    */
   protected boolean __mainForm = false;
   public void setMainForm(boolean b) { __mainForm = b; };
   public boolean isMainForm() { return __mainForm; };
   public boolean create() throws Exception {
   	return true && this.createTheForm();
   }		
   public synchronized boolean destroy() {

      // A Window is disposed. Any other component only releases its native peer through
      // removeNotify.
      if( (Object)this instanceof java.awt.Window )
         ((java.awt.Window)(Object)this).dispose();
      else
         removeNotify();
      if( isMainForm() )
      {
          java.lang.System.gc();
          java.lang.System.runFinalization();
          // exit does not return, so for a main form the final return true is never reached.
          java.lang.System.exit( 0 );
      }
   	return true;
   }
  	public transient JLabel label_MemberOfLabel = new JLabel();
 public void processEvent(AWTEvent e)
 {
 	super.processEvent(e);
 }

  	public transient JButton btnJoin = new JButton();
  	public transient JButton btnLeave = new JButton();
  	public transient JPanel panel = new JPanel();


/**
  *	This private method is used to create the form.  It is called 
  * 	from create().
  *	@see #create
  */
 private boolean createTheForm() throws Exception {

 	// The font must be set before any positioning, because DURectangle measures getFont(). The
 	// same Font object is later given to every child.
 	Font oFont= new Font("Dialog", Font.PLAIN, 12);
    setFont(oFont);

 	boolean success = true;
 	// The border insets are copied once, and this copy offsets every child, so all children share
 	// one origin.
 	Insets in = (Insets)getInsets().clone();
   JComponent await = this;

 	setBackground(SystemColor.control);
 	setForeground(SystemColor.controlText);
 	setLayout(null);

	add(label_MemberOfLabel);
	add(btnJoin);
	add(btnLeave);
	BorderLayout panel_oBorderLayout= new BorderLayout();
	panel.setLayout(panel_oBorderLayout);
	panel_oBorderLayout.setHgap(0);
	panel_oBorderLayout.setVgap(0);
	add(panel);

	//Position components and container last in order to make sure all created.

	//Position container
	DUPositionComponent(await,0, 0, 275, 164, in);
 	// The page itself was sized just above. Each child is set up in its own try, so a failure
 	// prints a stack trace and the remaining children are still built.
 	try{
		DUPositionComponent( label_MemberOfLabel,5, 5, 140, 12, in);
	 	label_MemberOfLabel.setVerticalAlignment( JLabel.CENTER );
	 	label_MemberOfLabel.setHorizontalAlignment(  JLabel.LEFT );
	 	label_MemberOfLabel.setVerticalTextPosition ( JLabel.CENTER );
	 	label_MemberOfLabel.setHorizontalTextPosition( JLabel.RIGHT );
	 	label_MemberOfLabel.setAutoscrolls( false );
	 	label_MemberOfLabel.setDoubleBuffered( false );
		label_MemberOfLabel.setFont(oFont);
	 	label_MemberOfLabel.setBackground(SystemColor.control);
	 	label_MemberOfLabel.setForeground(SystemColor.windowText);
	 	label_MemberOfLabel.setEnabled(true);
	 	label_MemberOfLabel.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
	 	// Both buttons use x 193 and width 75, stacked 15 units apart at rows 20 and 35, right of
	 	// the panel, which ends at x 185.
	 	DUPositionComponent( btnJoin,193, 20, 75, 12, in);
	 	btnJoin.setHorizontalAlignment( JButton.CENTER );
	 	btnJoin.setText( "Join Group..." );
	 	btnJoin.setVerticalAlignment( JButton.CENTER );
	 	btnJoin.setHorizontalAlignment( JButton.CENTER );
	 	btnJoin.setVerticalTextPosition( JButton.CENTER );
	 	btnJoin.setHorizontalTextPosition( JButton.RIGHT );
	 	btnJoin.setActionCommand( "Join Group..." );
	 	btnJoin.setMargin(new Insets(2, 14, 2, 14) );
	 	btnJoin.setAutoscrolls( false );
	 	btnJoin.setOpaque( true );
	 	btnJoin.setDoubleBuffered( false );
		btnJoin.setFont(oFont);
	 	btnJoin.setBackground(SystemColor.control);
	 	btnJoin.setForeground(SystemColor.controlText);
	 	btnJoin.setEnabled(true);
	 	btnJoin.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
	 	DUPositionComponent( btnLeave,193, 35, 75, 12, in);
	 	btnLeave.setHorizontalAlignment( JButton.CENTER );
	 	btnLeave.setText( "Leave Group" );
	 	btnLeave.setVerticalAlignment( JButton.CENTER );
	 	btnLeave.setHorizontalAlignment( JButton.CENTER );
	 	btnLeave.setVerticalTextPosition( JButton.CENTER );
	 	btnLeave.setHorizontalTextPosition( JButton.RIGHT );
	 	btnLeave.setActionCommand( "Leave Group" );
	 	btnLeave.setMargin(new Insets(2, 14, 2, 14) );
	 	btnLeave.setAutoscrolls( false );
	 	btnLeave.setOpaque( true );
	 	btnLeave.setDoubleBuffered( false );
		btnLeave.setFont(oFont);
	 	btnLeave.setBackground(SystemColor.control);
	 	btnLeave.setForeground(SystemColor.controlText);
	 	btnLeave.setEnabled(true);
	 	btnLeave.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	Font panel_oFont= oFont;
 	try{
		DUPositionComponent( panel,5, 20, 180, 140, in);
	 	panel.setOpaque( true );
		panel.setFont(panel_oFont);
	 	panel.setBackground(SystemColor.window);
	 	panel.setForeground(SystemColor.windowText);
	 	panel.setEnabled(true);
	 	panel.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	// success is never set false, so a normal return is always true.
 	return success;
 }



 
 
}
