/*
 * Builds a fixed-layout AWT panel for pairing columns from two tables. It holds two table choosers
 * above two column lists, an "=" label between them, Add and Remove buttons, a one-column
 * GOMultiList headed "Joined Columns", OK and Cancel buttons, and two Details buttons. The
 * constructor calls create, which runs createTheForm. That method adds each component, then sizes
 * the panel and each child through DUPositionComponent, which turns dialog-unit coordinates into
 * pixels via DURectangle using the font set at the start. No listeners are attached here; other
 * code reaches the controls through the public component fields.
 */
package sybase.scp.sa.lang.en.edit;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.SystemColor;
import java.io.IOException;

import powersoft.powerj.event.EventData;

import sybase.scf.go.GOMultiList;

public class JoinIndexColGOPage extends sybase.scf.go.GOPage
{
	/**
	 * Set through setMainForm; when true, destroy ends the whole JVM instead of only releasing
	 * this panel.
	 */
	protected boolean __mainForm;
	public List leftTableColList = new List();
	public List rightTableColList = new List();
	public Button addBtn = new Button();
	public Button removeBtn = new Button();
	/**
	 * Stays null until createTheForm fills it through instantiateBean, unlike the other component
	 * fields, which are built by their initializers.
	 */
	public GOMultiList joinedIndexColumnList = null;
	public Choice leftTableChoice = new Choice();
	public Choice rightTableChoice = new Choice();
	public Label joinPlus = new Label();
	public Label label1 = new Label();
	public Label label2 = new Label();
	public Button cb_OK = new Button();
	public Button cb_Cancel = new Button();
	public Button leftDetailsBtn = new Button();
	public Button rightDetailsBtn = new Button();

	// Converts dialog units to pixels, based on the average character size of the current font.
	public java.awt.Rectangle DURectangle( int x, int y, int width, int height )
	{
	    String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	    java.awt.FontMetrics fontMetrics = getFontMetrics( getFont() );

	    // Average width is the pixel width of the 52 letters divided by 52 using integer division,
	    // so a 364-pixel sample gives 7. Height is half the font's line height, so 15 gives 7.5.
	    // Without FontMetrics both are 0 and every rectangle collapses to zero size.
	    double characterWidth = fontMetrics != null ? fontMetrics.stringWidth(sample) / sample.length() : 0;
	    double characterHeight = fontMetrics != null ? fontMetrics.getHeight() / 2.0 : 0;

	    // One dialog unit is a quarter of those sizes: with width 7 and height 7.5, x=9 becomes
	    // round(15.75)=16 and y=41 becomes round(76.875)=77.
	    return new java.awt.Rectangle( (int)Math.round( characterWidth * x / 4 ),
                               (int)Math.round( characterHeight * y / 4 ),
                               (int)Math.round( characterWidth * width / 4 ),
                               (int)Math.round( characterHeight * height / 4 ) );
	}

	/**
	 * For any component other than the panel itself, the saved insets shift the converted
	 * rectangle right and down so it clears the panel's border. The panel keeps origin 0,0 and
	 * only takes the computed size.
	 */
	public void DUPositionComponent( java.awt.Component b, int x, int y, int width, int height, Insets ins )
	{
	    java.awt.Rectangle r = DURectangle( x, y, width, height );

	    if ( b != this && ins != null )
    	{
	        r.x += ins.left;
    	    r.y += ins.top;
	    }
    	b.setBounds( r );
	}

	public void setMainForm( boolean b)
	{
		__mainForm = b;
	}

	public boolean isMainForm()
	{
		return __mainForm;
	}

	/**
	 * Builds the named class through java.beans.Beans with this class's loader. Every failure
	 * returns null; a message is printed only for a missing class or an I/O error, while security
	 * errors and any other Throwable are swallowed without output.
	 */
	protected Object instantiateBean( String bean )
	{
		Object o = null;

		try
		{
			o = java.beans.Beans.instantiate(this.getClass().getClassLoader(), bean);
		}
		catch( ClassNotFoundException e )
		{
			System.err.println( "Unable to find class " + bean );
		}
		catch( IOException e )
		{
			System.err.println( "I/O exception while instantiating class " + bean );
		}
		catch( SecurityException e )
		{
		}
		catch( Throwable t )
		{
		}

  		return o;
	}

	/**
	 * Returns false only if createTheForm does; an exception from it passes straight to the
	 * caller.
	 */
	public boolean create() throws Exception
	{
		boolean ok = true;
	   ok = ok && createTheForm();

		EventData data = new EventData(this);

	   return ok;
	}

	/**
	 * A Window is disposed, and any other component gets removeNotify. A main form then runs
	 * garbage collection and finalization and calls System.exit(0), so the caller never sees the
	 * return value in that case.
	 */
	public synchronized boolean destroy()
	{
		// The cast to Object keeps the Window test and cast legal at compile time regardless of
		// the panel's own class.
		if ((Object)this instanceof java.awt.Window)
			((java.awt.Window)(Object)this).dispose();
		else
			this.removeNotify();

		if( isMainForm() )
		{
			System.gc();
			System.runFinalization();
			System.exit( 0 );
		}

		return true;
	}

	/**
	 * Any exception from building the form is printed and swallowed, so construction completes
	 * even if some components were never added or placed.
	 */
	public JoinIndexColGOPage()
	{
		try
		{
			create();
		}
		catch( Exception e )
		{
    		System.err.println( e.toString() + " " + e.getMessage() );
		}
	}


	public void processEvent( AWTEvent event )
	{
		super.processEvent(event);
	}

	private boolean createTheForm() throws Exception
	{
	    boolean ok = true;

    	Font font = new Font( "Dialog", Font.PLAIN, 12 );
	    setFont( font );

 		// The insets are read once and copied, so every child offset below uses the same border
 		// values.
 		Insets ins = getInsets();
	    ins = (Insets)ins.clone();

        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);

        // With no layout manager, the panel keeps the absolute bounds that DUPositionComponent
        // sets and nothing repositions them on resize.
        setLayout( null );

		add( leftTableColList );
		add( rightTableColList );
		add( addBtn );
		add( removeBtn );

		// The cast needs instantiateBean to return a GOMultiList. A null makes setLayout throw
		// outside any try block, which ends createTheForm before the remaining components are
		// added.
		joinedIndexColumnList = (GOMultiList)instantiateBean("sybase.scf.go.GOMultiList");
        // Alignment and gaps are changed on the layout object after setLayout; the list holds this
        // same instance, so the settings still take effect.
        FlowLayout fl = new FlowLayout();
        joinedIndexColumnList.setLayout(fl);
        fl.setAlignment(FlowLayout.CENTER);
        fl.setHgap(5);
        fl.setVgap(5);
        add( joinedIndexColumnList );

		add( leftTableChoice );
		add( rightTableChoice );
		add( joinPlus );
		add( label1 );
		add( label2 );
		add( cb_OK );
		add( cb_Cancel );
		add( leftDetailsBtn );
		add( rightDetailsBtn );

	    // The panel's own size comes first, 368 by 161 dialog units, with insets ignored. All
	    // child positions below use the same font metrics, so they scale together with it.
	    this.DUPositionComponent( this, 0, 0, 368, 161, ins );
	    try
    	{
	  		// Each child is configured in its own try block, so a failure positioning or styling
	  		// one only prints its stack trace and the rest are still placed.
	  		DUPositionComponent( leftTableColList, 9, 41, 85, 90, ins );
	    	leftTableColList.setFont( font );
	    	leftTableColList.setBackground(SystemColor.control);
    		leftTableColList.setForeground(SystemColor.controlText);
	    	leftTableColList.setEnabled( true );
    		leftTableColList.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

		try
	    {
  			DUPositionComponent( rightTableColList, 113, 43, 85, 90, ins );
	    	rightTableColList.setFont( font );
    		rightTableColList.setBackground(SystemColor.control);
    		rightTableColList.setForeground(SystemColor.controlText);
	    	rightTableColList.setEnabled( true );
    		rightTableColList.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

		try
	    {
  			DUPositionComponent( addBtn, 205, 60, 38, 15, ins );
        	addBtn.setLabel( "Add" );
	    	addBtn.setFont( font );
    		addBtn.setBackground(SystemColor.control);
    		addBtn.setForeground(SystemColor.controlText);
	    	addBtn.setEnabled( true );
    		addBtn.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
		{
  			DUPositionComponent( removeBtn, 205, 85, 38, 15, ins );
        	removeBtn.setLabel( "Remove" );
    		removeBtn.setFont( font );
    		removeBtn.setBackground(SystemColor.control);
    		removeBtn.setForeground(SystemColor.controlText);
	    	removeBtn.setEnabled( true );
    		removeBtn.setVisible( true );
		}
  		catch( Exception e )
        {
    		e.printStackTrace();
  		}

    	Font _font = font;

  		try
	    {
  			DUPositionComponent( joinedIndexColumnList, 251, 22, 110, 115, ins );
            // Headings and cells get their own 12-point Helvetica fonts and fixed colours,
            // separate from the Dialog font applied with setFont further down.
            joinedIndexColumnList.setHeadingFont(new Font("Helvetica", Font.PLAIN, 12));
            joinedIndexColumnList.setMultipleMode(false);
            joinedIndexColumnList.setHeadingBg(Color.lightGray);
            joinedIndexColumnList.setCellFg(Color.black);
            joinedIndexColumnList.setAllowSorting(true);
            joinedIndexColumnList.setHeadingFg(Color.black);
            joinedIndexColumnList.setCellFont(new Font("Helvetica", Font.PLAIN, 12));
            joinedIndexColumnList.setCellBg(Color.white);
            joinedIndexColumnList.setColumnHeadings("Joined Columns");
            joinedIndexColumnList.setColCharSizes("");
	    	joinedIndexColumnList.setFont( _font );
    		joinedIndexColumnList.setBackground(SystemColor.control);
    		joinedIndexColumnList.setForeground(SystemColor.controlText);
	    	joinedIndexColumnList.setEnabled( true );
    		joinedIndexColumnList.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( leftTableChoice, 9, 22, 87, 15, ins );
	    	leftTableChoice.setFont( font );
    		leftTableChoice.setBackground(SystemColor.control);
    		leftTableChoice.setForeground(SystemColor.controlText);
	    	leftTableChoice.setEnabled( true );
    		leftTableChoice.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( rightTableChoice, 114, 23, 85, 15, ins );
	    	rightTableChoice.setFont( font );
    		rightTableChoice.setBackground(SystemColor.control);
	    	rightTableChoice.setForeground(SystemColor.controlText);
	    	rightTableChoice.setEnabled( true );
    		rightTableChoice.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( joinPlus, 101, 77, 9, 15, ins );
        	joinPlus.setText( "=" );
        	joinPlus.setAlignment(Label.LEFT);
	    	joinPlus.setFont( font );
    		joinPlus.setBackground(SystemColor.control);
    		joinPlus.setForeground(SystemColor.controlText);
	    	joinPlus.setEnabled( true );
    		joinPlus.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( label1, 10, 8, 84, 12, ins );
        	label1.setText( "Left table:" );
        	label1.setAlignment(Label.LEFT);
	    	label1.setFont( font );
    		label1.setBackground(SystemColor.control);
    		label1.setForeground(SystemColor.controlText);
	    	label1.setEnabled( true );
    		label1.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( label2, 115, 10, 84, 12, ins );
        	label2.setText( "Right table:" );
        	label2.setAlignment(Label.LEFT);
	    	label2.setFont( font );
    		label2.setBackground(SystemColor.control);
    		label2.setForeground(SystemColor.controlText);
	    	label2.setEnabled( true );
    		label2.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( cb_OK, 252, 142, 51, 14, ins );
        	cb_OK.setLabel( "OK" );
	    	cb_OK.setFont( font );
    		cb_OK.setBackground(SystemColor.control);
    		cb_OK.setForeground(SystemColor.controlText);
	    	cb_OK.setEnabled( true );
    		cb_OK.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( cb_Cancel, 308, 142, 51, 14, ins );
        	cb_Cancel.setLabel( "Cancel" );
	    	cb_Cancel.setFont( font );
    		cb_Cancel.setBackground(SystemColor.control);
    		cb_Cancel.setForeground(SystemColor.controlText);
	    	cb_Cancel.setEnabled( true );
    		cb_Cancel.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( leftDetailsBtn, 10, 135, 45, 12, ins );
        	leftDetailsBtn.setLabel( "Details..." );
	    	leftDetailsBtn.setFont( font );
    		leftDetailsBtn.setBackground(SystemColor.control);
    		leftDetailsBtn.setForeground(SystemColor.controlText);
	    	// Both Details buttons start disabled but visible; nothing in this class enables them.
	    	leftDetailsBtn.setEnabled( false );
    		leftDetailsBtn.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( rightDetailsBtn, 115, 137, 45, 12, ins );
        	rightDetailsBtn.setLabel( "Details..." );
	    	rightDetailsBtn.setFont( font );
    		rightDetailsBtn.setBackground(SystemColor.control);
    		rightDetailsBtn.setForeground(SystemColor.controlText);
	    	rightDetailsBtn.setEnabled( false );
    		rightDetailsBtn.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}


		// ok is never changed in this method, so it returns true whenever no exception escapes.
		return ok;
	}
}
