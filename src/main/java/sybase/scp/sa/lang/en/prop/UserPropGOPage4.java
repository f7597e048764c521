/*
 * Builds a fixed-layout Swing page with a caption and a combo box along the top, a panel wrapping
 * a scroll pane, a Properties button, and two columns of small labels beneath the panel, each
 * paired with a worded label such as Insert or Grant. Sizes are dialog units converted to pixels
 * from the page font, so the whole page scales with that font. The constructor runs create, which
 * runs createTheForm. createTheForm sets the font, adds every child, then places each one through
 * DUPositionComponent and DURectangle. destroy releases the page and, when the main-form flag is
 * set, also ends the process.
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
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import sybase.scf.go.GOJPage;

public class UserPropGOPage4 extends GOJPage 
{
	/**
	 * The constructor prints any exception from create to standard error and returns normally,
	 * leaving whatever children were already placed.
	 */
	public UserPropGOPage4()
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
   	// Width factor: the pixel width of the 52 letters divided by 52 in int arithmetic, so the
   	// average is truncated to whole pixels before use.
   	String windowsStringToUseForWidthCalc ="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";  	
   	
   	double fWidth=0;
   	double fHeight=0;
   	FontMetrics fm = getFontMetrics(getFont());
   	
   	//Calculate the Factors used to find average character size.
   	if(fm != null) fWidth = fm.stringWidth(windowsStringToUseForWidthCalc)/windowsStringToUseForWidthCalc.length();
   	// Height factor: half the font line height. When getFontMetrics yields null, both factors stay
   	// 0 and every converted rectangle is empty at 0,0.
   	if(fm != null) fHeight = fm.getHeight()/2.0;
   	// Each value is the factor times the units, divided by 4 and rounded. With a 7-pixel average
   	// width and a 16-pixel line height, the combo box at (103, 4, 167, 12) becomes x 180, y 8,
   	// width 292 and height 24.
   	return new Rectangle((int)Math.round((fWidth*x)/4),(int)Math.round((fHeight*y)/4)
   							,(int)Math.round((fWidth*w)/4),(int)Math.round((fHeight*h)/4));
   }					

   /**
     *	This method will reposition a component to the location of the passed in Dialog Unit Rectangle.
     */
   public void DUPositionComponent(Component component, int x, int y, int w, int h, Insets in)
   {
  		Rectangle r = this.DURectangle(x,y,w,h);
  		// Children are shifted right and down by the left and top insets so they start inside the
  		// border. The page itself is not shifted, and a null insets argument shifts nothing.
  		if (component != this && in != null)
   		{  		
   			r.x += in.left;
   			r.y += in.top;
  		}
   	component.setBounds(r);
   }

   /**
    * Read only by destroy. When true, destroy ends the running process after releasing the page.
    */
   protected boolean __mainForm = false;
   public void setMainForm(boolean b) { __mainForm = b; };
   public boolean isMainForm() { return __mainForm; };
   public boolean create() throws Exception {
   	// The result is whatever createTheForm returns. Only exceptions that escape createTheForm's
   	// own try blocks propagate from here.
   	return true && this.createTheForm();
   }		
   public synchronized boolean destroy() {

      // Casting through Object lets the instanceof test compile whatever the superclass is. A
      // Window is disposed; anything else only releases its native peer.
      if( (Object)this instanceof java.awt.Window )
         ((java.awt.Window)(Object)this).dispose();
      else
         removeNotify();
      if( isMainForm() )
      {
          // gc and runFinalization run just before exit. exit does not return, so a main form
          // never reaches the final return.
          java.lang.System.gc();
          java.lang.System.runFinalization();
          java.lang.System.exit( 0 );
      }
   	return true;
   }
  	/**
  	 * All children are public transient fields created at construction, and transient keeps them
  	 * out of default Java serialization.
  	 */
  	public transient JComboBox choice1 = new JComboBox();
  	public transient JButton button1 = new JButton();
  	public transient JLabel labelI = new JLabel();
  	public transient JLabel labelS = new JLabel();
  	public transient JLabel labelU = new JLabel();
  	public transient JLabel pictWGrant = new JLabel();
  	public transient JLabel labelInsert = new JLabel();
  	public transient JLabel labeSelect = new JLabel();
  	public transient JLabel labelUpdate = new JLabel();
  	public transient JLabel labelWGrant = new JLabel();
  	public transient JLabel labelA = new JLabel();
  	public transient JLabel labelD = new JLabel();
  	public transient JLabel labelR = new JLabel();
  	public transient JLabel pictGrant = new JLabel();
  	public transient JLabel labelAlter = new JLabel();
  	public transient JLabel labelDelete = new JLabel();
  	public transient JLabel labelReference = new JLabel();
  	public transient JLabel labelGrant = new JLabel();
  	public transient JPanel panel = new JPanel();
  	public transient JScrollPane scr_pane = new JScrollPane();
  	public transient JLabel jlabel_1 = new JLabel();
 /**
  * Passes every event straight to the superclass, adding no handling of its own.
  */
 public void processEvent(AWTEvent e)
 {
 	super.processEvent(e);
 }


/**
  *	This private method is used to create the form.  It is called 
  * 	from create().
  *	@see #create
  */
 private boolean createTheForm() throws Exception {

 	// The font is set before any positioning because DURectangle measures getFont(). Every child
 	// then receives this same Font object.
 	Font oFont= new Font("Dialog", Font.PLAIN, 12);
    setFont(oFont);

 	boolean success = true;
 	// A single copy of the page insets is taken before layout and used as the offset for every
 	// child.
 	Insets in = (Insets)getInsets().clone();
   JComponent await = this;

 	setBackground(SystemColor.control);
 	setForeground(SystemColor.controlText);
 	// A null layout keeps each setBounds result as given, and nothing is repositioned when the
 	// page resizes.
 	setLayout(null);

	// Children added earlier sit higher in z-order, so choice1 would paint over any later child it
	// overlaps.
	add(choice1);
	add(button1);
	add(labelI);
	add(labelS);
	add(labelU);
	add(pictWGrant);
	add(labelInsert);
	add(labeSelect);
	add(labelUpdate);
	add(labelWGrant);
	add(labelA);
	add(labelD);
	add(labelR);
	add(pictGrant);
	add(labelAlter);
	add(labelDelete);
	add(labelReference);
	add(labelGrant);
	// The panel's BorderLayout has no gaps, so the scroll pane added at Center fills the whole
	// panel.
	BorderLayout panel_oBorderLayout= new BorderLayout();
	panel.setLayout(panel_oBorderLayout);
	panel_oBorderLayout.setHgap(0);
	panel_oBorderLayout.setVgap(0);
	add(panel);
	// scr_pane is added to panel, not to the page, and gets its bounds from the panel's
	// BorderLayout rather than from dialog units.
	panel.add(scr_pane,"Center");
	add(jlabel_1);

	//Position components and container last in order to make sure all created.

	//Position container
	DUPositionComponent(await,0, 0, 274, 191, in);
 	// The page was sized to 274 by 191 units just above. Each child is then set up in its own try,
 	// so a failure prints a stack trace and the rest are still built.
 	try{
		// choice1 runs from x 103 to 270 on the top row, right of the caption, which spans 9 to
		// 96.
		DUPositionComponent( choice1,103, 4, 167, 12, in);
		choice1.setFont(oFont);
	 	choice1.setBackground(SystemColor.window);
	 	choice1.setForeground(SystemColor.windowText);
	 	choice1.setEnabled(true);
	 	choice1.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
	 	// The button spans x 204 to 269 and rows 144 to 158, right of both label columns, whose
	 	// widest entry ends at 181.
	 	DUPositionComponent( button1,204, 144, 65, 14, in);
	 	button1.setHorizontalAlignment( JButton.CENTER );
	 	button1.setText( "Properties" );
	 	button1.setVerticalAlignment( JButton.CENTER );
	 	button1.setHorizontalAlignment( JButton.CENTER );
	 	button1.setVerticalTextPosition( JButton.CENTER );
	 	button1.setHorizontalTextPosition( JButton.RIGHT );
	 	button1.setMargin(new Insets(2, 14, 2, 14) );
	 	button1.setOpaque( true );
		button1.setFont(oFont);
	 	button1.setBackground(SystemColor.control);
	 	button1.setForeground(SystemColor.controlText);
	 	button1.setEnabled(true);
	 	button1.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		// Right column: the 9-unit labels at x 96 line up with the worded labels at x 115, one row
		// every 11 units from 144 to 177.
		DUPositionComponent( labelI,96, 144, 9, 8, in);
	 	labelI.setVerticalAlignment( JLabel.CENTER );
	 	labelI.setHorizontalAlignment(  JLabel.CENTER );
	 	labelI.setVerticalTextPosition ( JLabel.CENTER );
	 	labelI.setHorizontalTextPosition( JLabel.RIGHT );
		labelI.setFont(oFont);
	 	labelI.setBackground(SystemColor.control);
	 	labelI.setForeground(SystemColor.windowText);
	 	labelI.setEnabled(true);
	 	labelI.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		DUPositionComponent( labelS,96, 155, 9, 8, in);
	 	labelS.setVerticalAlignment( JLabel.CENTER );
	 	labelS.setHorizontalAlignment(  JLabel.CENTER );
	 	labelS.setVerticalTextPosition ( JLabel.CENTER );
	 	labelS.setHorizontalTextPosition( JLabel.RIGHT );
		labelS.setFont(oFont);
	 	labelS.setBackground(SystemColor.control);
	 	labelS.setForeground(SystemColor.windowText);
	 	labelS.setEnabled(true);
	 	labelS.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		DUPositionComponent( labelU,96, 166, 9, 8, in);
	 	labelU.setVerticalAlignment( JLabel.CENTER );
	 	labelU.setHorizontalAlignment(  JLabel.CENTER );
	 	labelU.setVerticalTextPosition ( JLabel.CENTER );
	 	labelU.setHorizontalTextPosition( JLabel.RIGHT );
		labelU.setFont(oFont);
	 	labelU.setBackground(SystemColor.control);
	 	labelU.setForeground(SystemColor.windowText);
	 	labelU.setEnabled(true);
	 	labelU.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		// pictWGrant is 20 units wide and gets no text here, so it shows nothing until other code
		// sets its content.
		DUPositionComponent( pictWGrant,96, 177, 20, 8, in);
	 	pictWGrant.setVerticalAlignment( JLabel.CENTER );
	 	pictWGrant.setHorizontalAlignment(  JLabel.LEFT );
	 	pictWGrant.setVerticalTextPosition ( JLabel.CENTER );
	 	pictWGrant.setHorizontalTextPosition( JLabel.RIGHT );
		pictWGrant.setFont(oFont);
	 	pictWGrant.setBackground(SystemColor.control);
	 	pictWGrant.setForeground(SystemColor.windowText);
	 	pictWGrant.setEnabled(true);
	 	pictWGrant.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		// Worded labels are left-aligned and sized to their text in units: 23 for Insert and
		// Select, 29 for Update, and 66 for With Grant Option.
		DUPositionComponent( labelInsert,115, 144, 23, 8, in);
	 	labelInsert.setText( "Insert" );
	 	labelInsert.setVerticalAlignment( JLabel.CENTER );
	 	labelInsert.setHorizontalAlignment(  JLabel.LEFT );
	 	labelInsert.setVerticalTextPosition ( JLabel.CENTER );
	 	labelInsert.setHorizontalTextPosition( JLabel.RIGHT );
		labelInsert.setFont(oFont);
	 	labelInsert.setBackground(SystemColor.control);
	 	labelInsert.setForeground(SystemColor.windowText);
	 	labelInsert.setEnabled(true);
	 	labelInsert.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		DUPositionComponent( labeSelect,115, 155, 23, 8, in);
	 	labeSelect.setText( "Select" );
	 	labeSelect.setVerticalAlignment( JLabel.CENTER );
	 	labeSelect.setHorizontalAlignment(  JLabel.LEFT );
	 	labeSelect.setVerticalTextPosition ( JLabel.CENTER );
	 	labeSelect.setHorizontalTextPosition( JLabel.RIGHT );
		labeSelect.setFont(oFont);
	 	labeSelect.setBackground(SystemColor.control);
	 	labeSelect.setForeground(SystemColor.windowText);
	 	labeSelect.setEnabled(true);
	 	labeSelect.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		DUPositionComponent( labelUpdate,115, 166, 29, 8, in);
	 	labelUpdate.setText( "Update" );
	 	labelUpdate.setVerticalAlignment( JLabel.CENTER );
	 	labelUpdate.setHorizontalAlignment(  JLabel.LEFT );
	 	labelUpdate.setVerticalTextPosition ( JLabel.CENTER );
	 	labelUpdate.setHorizontalTextPosition( JLabel.RIGHT );
		labelUpdate.setFont(oFont);
	 	labelUpdate.setBackground(SystemColor.control);
	 	labelUpdate.setForeground(SystemColor.windowText);
	 	labelUpdate.setEnabled(true);
	 	labelUpdate.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		DUPositionComponent( labelWGrant,115, 177, 66, 8, in);
	 	labelWGrant.setText( "With Grant Option" );
	 	labelWGrant.setVerticalAlignment( JLabel.CENTER );
	 	labelWGrant.setHorizontalAlignment(  JLabel.LEFT );
	 	labelWGrant.setVerticalTextPosition ( JLabel.CENTER );
	 	labelWGrant.setHorizontalTextPosition( JLabel.RIGHT );
		labelWGrant.setFont(oFont);
	 	labelWGrant.setBackground(SystemColor.control);
	 	labelWGrant.setForeground(SystemColor.windowText);
	 	labelWGrant.setEnabled(true);
	 	labelWGrant.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		// The left column mirrors the right one at x 11 and 30, on the same four rows, so each row
		// lines up with the right-column row at the same y.
		DUPositionComponent( labelA,11, 144, 9, 8, in);
	 	labelA.setVerticalAlignment( JLabel.CENTER );
	 	labelA.setHorizontalAlignment(  JLabel.CENTER );
	 	labelA.setVerticalTextPosition ( JLabel.CENTER );
	 	labelA.setHorizontalTextPosition( JLabel.RIGHT );
		labelA.setFont(oFont);
	 	labelA.setBackground(SystemColor.control);
	 	labelA.setForeground(SystemColor.windowText);
	 	labelA.setEnabled(true);
	 	labelA.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		DUPositionComponent( labelD,11, 155, 9, 8, in);
	 	labelD.setVerticalAlignment( JLabel.CENTER );
	 	labelD.setHorizontalAlignment(  JLabel.CENTER );
	 	labelD.setVerticalTextPosition ( JLabel.CENTER );
	 	labelD.setHorizontalTextPosition( JLabel.RIGHT );
		labelD.setFont(oFont);
	 	labelD.setBackground(SystemColor.control);
	 	labelD.setForeground(SystemColor.windowText);
	 	labelD.setEnabled(true);
	 	labelD.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		DUPositionComponent( labelR,11, 166, 9, 8, in);
	 	labelR.setVerticalAlignment( JLabel.CENTER );
	 	labelR.setHorizontalAlignment(  JLabel.CENTER );
	 	labelR.setVerticalTextPosition ( JLabel.CENTER );
	 	labelR.setHorizontalTextPosition( JLabel.RIGHT );
		labelR.setFont(oFont);
	 	labelR.setBackground(SystemColor.control);
	 	labelR.setForeground(SystemColor.windowText);
	 	labelR.setEnabled(true);
	 	labelR.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		// pictGrant, 19 units wide, also gets no text here.
		DUPositionComponent( pictGrant,11, 177, 19, 8, in);
	 	pictGrant.setVerticalAlignment( JLabel.CENTER );
	 	pictGrant.setHorizontalAlignment(  JLabel.LEFT );
	 	pictGrant.setVerticalTextPosition ( JLabel.CENTER );
	 	pictGrant.setHorizontalTextPosition( JLabel.RIGHT );
		pictGrant.setFont(oFont);
	 	pictGrant.setBackground(SystemColor.control);
	 	pictGrant.setForeground(SystemColor.windowText);
	 	pictGrant.setEnabled(true);
	 	pictGrant.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		DUPositionComponent( labelAlter,30, 144, 23, 8, in);
	 	labelAlter.setText( "Alter" );
	 	labelAlter.setVerticalAlignment( JLabel.CENTER );
	 	labelAlter.setHorizontalAlignment(  JLabel.LEFT );
	 	labelAlter.setVerticalTextPosition ( JLabel.CENTER );
	 	labelAlter.setHorizontalTextPosition( JLabel.RIGHT );
		labelAlter.setFont(oFont);
	 	labelAlter.setBackground(SystemColor.control);
	 	labelAlter.setForeground(SystemColor.windowText);
	 	labelAlter.setEnabled(true);
	 	labelAlter.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		DUPositionComponent( labelDelete,30, 155, 27, 8, in);
	 	labelDelete.setText( "Delete" );
	 	labelDelete.setVerticalAlignment( JLabel.CENTER );
	 	labelDelete.setHorizontalAlignment(  JLabel.LEFT );
	 	labelDelete.setVerticalTextPosition ( JLabel.CENTER );
	 	labelDelete.setHorizontalTextPosition( JLabel.RIGHT );
		labelDelete.setFont(oFont);
	 	labelDelete.setBackground(SystemColor.control);
	 	labelDelete.setForeground(SystemColor.windowText);
	 	labelDelete.setEnabled(true);
	 	labelDelete.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		// Reference is 46 units wide, the widest left-column label, ending at x 76, short of the
		// right column at 96.
		DUPositionComponent( labelReference,30, 166, 46, 8, in);
	 	labelReference.setText( "Reference" );
	 	labelReference.setVerticalAlignment( JLabel.CENTER );
	 	labelReference.setHorizontalAlignment(  JLabel.LEFT );
	 	labelReference.setVerticalTextPosition ( JLabel.CENTER );
	 	labelReference.setHorizontalTextPosition( JLabel.RIGHT );
		labelReference.setFont(oFont);
	 	labelReference.setBackground(SystemColor.control);
	 	labelReference.setForeground(SystemColor.windowText);
	 	labelReference.setEnabled(true);
	 	labelReference.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	try{
		DUPositionComponent( labelGrant,30, 177, 23, 8, in);
	 	labelGrant.setText( "Grant" );
	 	labelGrant.setVerticalAlignment( JLabel.CENTER );
	 	labelGrant.setHorizontalAlignment(  JLabel.LEFT );
	 	labelGrant.setVerticalTextPosition ( JLabel.CENTER );
	 	labelGrant.setHorizontalTextPosition( JLabel.RIGHT );
		labelGrant.setFont(oFont);
	 	labelGrant.setBackground(SystemColor.control);
	 	labelGrant.setForeground(SystemColor.windowText);
	 	labelGrant.setEnabled(true);
	 	labelGrant.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	Font panel_oFont= oFont;
 	try{
		// The panel spans x 7 to 270 and y 20 to 139, ending 5 units above the label rows that
		// start at 144.
		DUPositionComponent( panel,7, 20, 263, 119, in);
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
 	// The scroll pane receives the same Font object through panel_oFont.
 	Font scr_pane_oFont= panel_oFont;
 	
 	Insets scr_pane_SubInsets= null;
 	// A switch on the constant 0 with only a default branch runs its body exactly once, like a
 	// plain block.
 	switch( 0 )
 	{
      default:
	  try{
		// Scroll bars appear only when the viewed content is larger than the pane. No view is set
		// here, so there is nothing to scroll yet.
		scr_pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		scr_pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		scr_pane.setFont(scr_pane_oFont);
	 	scr_pane.setBackground(SystemColor.window);
	 	scr_pane.setForeground(SystemColor.windowText);
	 	scr_pane.setEnabled(true);
	 	scr_pane.setVisible(true);
	 	scr_pane_SubInsets = scr_pane.getInsets();
	 	}
	 	catch( Exception e)
	 	{
	 		e.printStackTrace();
	 	}
 	}
 	try{
	 	// The caption's 8-unit row at y 6 lies inside choice1's 12-unit height, from 4 to 16, so
	 	// the two share the top line.
	 	DUPositionComponent( jlabel_1,9, 6, 87, 8, in);
	 	jlabel_1.setText( "View permissions on:" );
	 	jlabel_1.setVerticalAlignment( JLabel.CENTER );
	 	jlabel_1.setHorizontalAlignment(  JLabel.LEFT );
	 	jlabel_1.setVerticalTextPosition ( JLabel.CENTER );
	 	jlabel_1.setHorizontalTextPosition( JLabel.RIGHT );
		jlabel_1.setFont(oFont);
	 	jlabel_1.setBackground(SystemColor.control);
	 	jlabel_1.setForeground(SystemColor.windowText);
	 	jlabel_1.setEnabled(true);
	 	jlabel_1.setVisible(true);
 	}
 	catch( Exception e)
 	{
 		e.printStackTrace();
 	}
 	// success is never set false, so a normal return is always true. Failures inside the try
 	// blocks are only printed.
 	return success;
 }



 
 
}
