/*
 * Builds a resizable AWT panel with a Name text field, an Owner choice, a seven-column editable
 * grid and a toolbar at the top right. The constructor calls create, which runs createTheForm.
 * That method opens PreJoinEditGOPage.ser beside this class, adds the plain components, reads the
 * toolbar from that stream, closes the stream, and falls back to a fresh bean when reading gives
 * null. It then places each component in dialog units via DUPositionComponent and gives each a
 * resize rectangle on the ResizePercentLayout.
 */
package sybase.scp.sa.lang.en.edit;

import java.awt.AWTEvent;
import java.awt.Choice;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.TextField;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import powersoft.powerj.ui.ResizePercentLayout;
import powersoft.powerj.ui.grid.Grid;

import sybase.scf.jviewer.SCToolbarComponent;

public class PreJoinEditGOPage extends sybase.scf.go.GOPage
{
	/**
	 * When true, destroy exits the JVM after releasing the panel.
	 */
	protected boolean __mainForm;
	public Label label_1 = new Label();
	public TextField textf_tableName = new TextField();
	public Label label_2 = new Label();
	public Choice choice_tableCreator = new Choice();
	public Grid grid_ColumnData = new Grid();
	/**
	 * Filled in createTheForm, from the serialized resource when that read succeeds, otherwise by
	 * instantiateBean.
	 */
	public SCToolbarComponent SCToolbarComponent_toolbar = null;

	// Converts dialog units to pixels, based on the average character size of the current font.
	public java.awt.Rectangle DURectangle( int x, int y, int width, int height )
	{
	    String sample = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
	    java.awt.FontMetrics fontMetrics = getFontMetrics( getFont() );

	    // Width is the 52-letter sample width divided by 52 in integer division, and height is
	    // half the line height. With 8 and 8, a width of 120 units becomes 8*120/4 = 240 pixels.
	    double characterWidth = fontMetrics != null ? fontMetrics.stringWidth(sample) / sample.length() : 0;
	    double characterHeight = fontMetrics != null ? fontMetrics.getHeight() / 2.0 : 0;

	    return new java.awt.Rectangle( (int)Math.round( characterWidth * x / 4 ),
                               (int)Math.round( characterHeight * y / 4 ),
                               (int)Math.round( characterWidth * width / 4 ),
                               (int)Math.round( characterHeight * height / 4 ) );
	}

	public void DUPositionComponent( java.awt.Component b, int x, int y, int width, int height, Insets ins )
	{
	    java.awt.Rectangle r = DURectangle( x, y, width, height );

	    // The panel itself only takes the size; children are shifted by the left and top insets.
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
	 * Returns the next object from objIn, or null after printing which field failed on any
	 * exception. A null objIn also lands in the general catch and gives null, which is what
	 * triggers the caller's fallback.
	 */
	protected Object readSerializedObject( ObjectInputStream objIn, String classID )
	{
		Object o = null;

		try
		{
			o = objIn.readObject();
		}
		catch( IOException e )
		{
  			System.err.println( "I/O exception while serializing " + classID );
			e.printStackTrace();
		}
		catch( Exception e )
		{
  			System.err.println( "Exception while serializing " + classID );
			e.printStackTrace();
		}

  		return o;
	}

	/**
	 * Creates the bean with this class's loader. Any failure gives null, silently for security
	 * errors and other Throwables.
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

	public boolean create() throws Exception
	{
		boolean ok = true;
	   ok = ok && createTheForm();


	   return ok;
	}

	/**
	 * A main form also forces garbage collection and finalization, then exits with status 0.
	 */
	public synchronized boolean destroy()
	{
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
	 * Exceptions from create are only printed, so the page can end up partly built.
	 */
	public PreJoinEditGOPage()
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

	    ObjectInputStream objIn = null;
		try
		{
			// The resource is resolved relative to this class's package. A missing file only logs
			// a message and leaves objIn null, which later sends the toolbar through
			// instantiateBean.
			InputStream in = getClass().getResourceAsStream( "PreJoinEditGOPage.ser" );
			if( in == null )
			{
  				System.err.println( "Unable to find PreJoinEditGOPage.ser" );
			}
			else
			{
				try
				{
					objIn = new ObjectInputStream(in);
				}
				catch( IOException e )
				{
					// If the stream header cannot be read, the raw stream is closed here before
					// the outer catch logs the I/O failure.
					in.close();
					throw e;
				}

  				if( objIn == null )
	  			{
    					System.err.println( "Unable to find PreJoinEditGOPage.ser" );
		  		}
			}
		}
    		catch( IOException e )
  		{
    		System.err.println( "I/O exception while loading PreJoinEditGOPage.ser" );
  		}
  		catch( Exception e )
  		{
    		System.err.println( "Exception while loading PreJoinEditGOPage.ser" );
  		}

 		Insets ins = getInsets();
	    ins = (Insets)ins.clone();

        setBackground(SystemColor.control);
        setForeground(SystemColor.controlText);

    	// The layout object is kept in rpl because the resize rectangles are registered on it
    	// after every component is placed.
    	ResizePercentLayout rpl = new ResizePercentLayout();
	    setLayout( rpl );

		add( label_1 );
		add( textf_tableName );
		add( label_2 );
		add( choice_tableCreator );
		add( grid_ColumnData );

		// The toolbar is read after the other five components are added, so it is added last. The
		// stream is closed right after this single read.
		SCToolbarComponent_toolbar = (SCToolbarComponent)readSerializedObject( objIn, "SCToolbarComponent_toolbar" );
		if( objIn != null )
		{
			try
			{
				objIn.close();
			}
			catch( IOException e )
			{
			}
		}
		// Fallback when the resource was absent, could not be opened as an object stream, or its
		// first object could not be read.
		if( SCToolbarComponent_toolbar == null)
			SCToolbarComponent_toolbar = (SCToolbarComponent)instantiateBean("sybase.scf.jviewer.SCToolbarComponent");
		add( SCToolbarComponent_toolbar );


	    this.DUPositionComponent( this, 0, 0, 519, 163, ins );

		try
	    {
  			DUPositionComponent( label_1, 0, 5, 30, 10, ins );
        	label_1.setText( "Name:" );
        	label_1.setAlignment(Label.RIGHT);
	    	label_1.setFont( font );
    		label_1.setBackground(SystemColor.control);
    		label_1.setForeground(SystemColor.controlText);
	    	label_1.setEnabled( true );
    		label_1.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( textf_tableName, 35, 5, 120, 12, ins );
	    	textf_tableName.setFont( font );
    		textf_tableName.setBackground(SystemColor.control);
    		textf_tableName.setForeground(SystemColor.controlText);
	    	textf_tableName.setEnabled( true );
	    	textf_tableName.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( label_2, 165, 5, 30, 10, ins );
        	label_2.setText( "Owner:" );
        	label_2.setAlignment(Label.RIGHT);
	    	label_2.setFont( font );
    		label_2.setBackground(SystemColor.control);
    		label_2.setForeground(SystemColor.controlText);
	    	label_2.setEnabled( true );
    		label_2.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( choice_tableCreator, 205, 5, 95, 12, ins );
	    	choice_tableCreator.setFont( font );
    		choice_tableCreator.setBackground(SystemColor.control);
    		choice_tableCreator.setForeground(SystemColor.controlText);
	    	choice_tableCreator.setEnabled( true );
    		choice_tableCreator.setVisible( true );
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

  		try
	    {
  			DUPositionComponent( grid_ColumnData, 5, 25, 505, 130, ins );
    		// Starts with seven columns and no rows. It is editable in place, shows a column
    		// header but no row header, allows single selection and has resizable columns.
    		grid_ColumnData.setNumColumns(7);
    		grid_ColumnData.setNumRows(0);
    		grid_ColumnData.setShowHorizontalHeader(true);
    		grid_ColumnData.setShowVerticalHeader(false);
    		grid_ColumnData.setShowColumnLines(true);
    		grid_ColumnData.setShowRowLines(true);
    		grid_ColumnData.setFullRowSelection(false);
    		grid_ColumnData.setLiveEditMode(true);
    		grid_ColumnData.setMultipleSelection(false);
    		grid_ColumnData.setResizableColumns(true);
    		grid_ColumnData.setResizableRows(false);
    		grid_ColumnData.setReadOnly(false);
	    	grid_ColumnData.setFont( font );
    		grid_ColumnData.setBackground(-997, -997, SystemColor.control);
    		grid_ColumnData.setForeground(-997, -997, SystemColor.controlText);
	    	grid_ColumnData.setEnabled( true );
    		grid_ColumnData.setVisible( true );
    		grid_ColumnData.setHorizSBDisplay(0);
    		grid_ColumnData.setVertSBDisplay(0);
  		}
  		catch( Exception e )
  		{
    		e.printStackTrace();
  		}

		// Unlike the other children, the toolbar is placed outside a try block, so an exception
		// here propagates out of createTheForm.
		DUPositionComponent( SCToolbarComponent_toolbar, 310, 5, 200, 20, ins );

    	rpl.setResizePercent( label_1, new Rectangle(0, 0, 0, 0) );
    	rpl.setResizePercent( textf_tableName, new Rectangle(0, 0, 0, 0) );
    	rpl.setResizePercent( label_2, new Rectangle(0, 0, 0, 0) );
    	rpl.setResizePercent( choice_tableCreator, new Rectangle(0, 0, 0, 0) );
    	// Only the grid gets nonzero values, 100 in the width and height fields; every other
    	// component gets an all-zero rectangle.
    	rpl.setResizePercent( grid_ColumnData, new Rectangle(0, 0, 100, 100) );
    	rpl.setResizePercent( SCToolbarComponent_toolbar, new Rectangle(0, 0, 0, 0) );
		return ok;
	}
}
