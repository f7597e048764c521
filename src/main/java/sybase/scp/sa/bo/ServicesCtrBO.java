package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.Timer;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServicesCtrVSO;

/**
 * Container for services. It owns the poll timer whose ticks call OnNotify(0, this), and it adds a
 * ServiceBO when its VSO reports a new item.
 */
public class ServicesCtrBO extends sctBaseContainer implements  SOEventListener, ActionListener
{
	/**
	 * Profile key for the poll delay, stored in milliseconds. An empty or absent value means
	 * polling off.
	 */
	public static String	TIMER_LABEL = new String( "PollTimer" );


	// static labels for icon images.
	private static String _imagePath = new String( MessageText.getString("TOOLKIT_IMG_PATH") );
	/**
	 * The large and small icons use the same image key.
	 */
	private static String _largeIcon  = new String( _imagePath + MessageText.getString("IMG_SERVICE_FLD") );
	private static String _smallIcon  = new String( _imagePath + MessageText.getString("IMG_SERVICE_FLD") );
	private static String _selectedIcon = new String( _imagePath + MessageText.getString("IMG_SERVICE_FLD_SELECTED") );

	
	private Timer		_pollTimer;
	private boolean		_isPolling;
	private int			_timerDelay;			// in milliseconds.


	/**************************************************************************
	* class Constructor: To be called an pre-existing object.
	**************************************************************************/
	public ServicesCtrBO( sctBaseProvider  Provider,
	                        sctBaseContainer Parent,
	                        VSOBase  ThisVSO )
	{
		super( Provider, Parent, ThisVSO );

		setName( _thisVSO.getName() );
		setDisplayName( _thisVSO.getDisplayName() );

		// Register as a EventListener. 
		_thisVSO.addSOEventListener( this );	

		InitializeHeadingInfo();					// column headings
		InitializeTimer();

	}

	/*****************************************************************************
	* class Constructor: To be called in case of a Wizard template
	*****************************************************************************/
	public ServicesCtrBO( String theName )
	{
		// Wizard-template form with no VSO, so Open adds only the template item.
		_thisVSO = null;
		setName( theName );
		setDisplayName( theName );

		InitializeHeadingInfo();					// column headings
		InitializeTimer();

	}

	/**
	 * Defaults to 3000 ms with polling off. A saved value turns polling on with that delay. A
	 * non-numeric saved value throws NumberFormatException out of this method and out of the
	 * constructor that calls it.
	 */
	public void InitializeTimer()
	{
		String		savedDelayStr = new String();
		int			savedDelay = 3000;

		// create an initial timer with an initial setting of 3 seconds.
		_timerDelay = 3000;
		_isPolling = false;

		// fetch any saved setting from the profile and start polling if found.
		savedDelayStr = getProvider().getProfile().readString( TIMER_LABEL );
		if ( !((savedDelayStr == null ) || savedDelayStr.equals( "" )) )
		{
			savedDelay = new Integer( savedDelayStr ).intValue();
			_timerDelay = savedDelay;
			_isPolling = true;
		}

		// set up the timer.
		_pollTimer = new Timer( _timerDelay, this );
		if ( _isPolling )
			_pollTimer.start();
	}

	
	/**
	 * Changes only the delay between ticks. javax.swing.Timer keeps the initial delay it was built
	 * with, so after a restart the first tick still waits that long.
	 */
	public void setTimer( int timerDelay )
	{
		// set the timer delay and preserve the setting on which this is based.
		_pollTimer.setDelay( timerDelay );
		_timerDelay = timerDelay;
	}

	public void startTimer()
	{
		_pollTimer.start();
		_isPolling = true;
	}

	public void stopTimer()
	{
		_pollTimer.stop();
		_isPolling = false;
	}
	
	public boolean isPolling()
	{
		return _isPolling;
	}

	public int getTimerDelay()
	{
		return _timerDelay;
	}

	/**************************************************************************
	* Provide the Image Name of the Icons
	**************************************************************************/
	public void GetImageName( String[] LargeIconName,
	                          String[] SmallIconName,
	                          String[] SelectedIconName
	                        )
	{
		LargeIconName[ 0 ] = _largeIcon;
		SmallIconName[ 0 ] = _smallIcon;
		SelectedIconName[ 0 ] = _selectedIcon;

	}

	/**************************************************************************
	* Attributes of this BO item are returned.
	**************************************************************************/
	public void GetAttributes( int[] Attributes )
	{
		Attributes[ 0 ] = 0;
	}


	/*****************************************************************************
	* Context menu of this item
	*****************************************************************************/
	public sctBaseMenu GetContextMenu()
	{
		// Built once and reused on later calls.
		if( _contextMenu != null )
			return _contextMenu;

		_contextMenu = new sctBaseMenu( 3003 );

		return _contextMenu;
	}


	/*****************************************************************************
	* provide the content of the Toobar
	*****************************************************************************/
	public int getViewerToolBarButtonLayout()
	{
		int layout = 0;

		// This flag is set only when the clipboard holds at least one ServiceBO.
		if( isOkToPaste() )
			layout = layout | 0x100;

		return layout;
	}

	/*****************************************************************************
	* The Container supports copy or not.
	*****************************************************************************/
	public boolean isOkToCopy()
	{
		return false; 
	}

	/*****************************************************************************
	* Paste of objects now possible?
	*****************************************************************************/
	public boolean isOkToPaste()
	{
		boolean result = false;
		sctBaseContainer  clip = getProvider().getViewerSupport().getClipboard().getClipboardBOItems();

		if ( clip != null )
		{
			// Paste ok, if the clipboard holds an acceptable object.
			if ( hasAcceptableObj( clip ) )
				result = true;
		}

		return result;
	}

	/*****************************************************************************
	* Is there an acceptable object in the container?
	*****************************************************************************/
	protected boolean hasAcceptableObj( sctBaseContainer toParse )
	{
		sctBaseItem[]             ItemList = new sctBaseItem[1];
		int[]                     ItemFlag = new int[1];
		int                       I;

		boolean result = false;

		// A null container yields false, and a single ServiceBO anywhere in it is enough for true.
		for( I = 0; (toParse != null) && ( I < toParse.getNumItems()); I++ )
		{
			toParse.GetItem( I, ItemList, ItemFlag );

			// accept only ServiceBO things
			if( ItemList[0] instanceof ServiceBO )
				result = true;
		}

		return result;
	}


	/*****************************************************************************
	* We will do necessary Stuff when a Command is triggered by the user
	*****************************************************************************/
	public void OnCommand( int CommandID, sctBaseContainer FromWinBoard )
	{
		switch( CommandID )
		{
			case 1105:				// refresh
				return;

			default:
				return;
		}
	}

	/**************************************************************************
	* Setup headings 
	**************************************************************************/
	public void InitializeHeadingInfo()
	{
		// Name column.
		addHeading( new sctBaseDbxHeading( 0, 180,  0, MessageText.getString( "DISP_NAME_TEXT" ) ) );

		// Service Type column.
		addHeading( new sctBaseDbxHeading( 1,  180,  0, MessageText.getString( "DISP_SERVICE_TYPE_TEXT" ) ) );

		// Status column.
		addHeading( new sctBaseDbxHeading( 2, 80,  0, MessageText.getString( "DISP_STATUS_TEXT" ) ) );

		// Startup type column.
		addHeading( new sctBaseDbxHeading( 3, 80,  0, MessageText.getString( "DISP_STARTUP_TEXT" ) ) );
	}


	/**************************************************************************
	* This method is invoked in case if an item "selected" or "expand" in the 
	* Console Tree. Items can be added or removed also.
	**************************************************************************/
	public void Open( int Displaymode )
	{
		// Returns at once when items already exist, so reopening never duplicates them. The wizard
		// template is always item 0, even when there is no VSO.
		int I;

		// check if already opened.
		if ( getNumItems() > 0 )
			return;

		// close it for safety.
		Close();

		try
		{
			// now add on a wizard item as Item 0.
			super.AddItem( new ServicesWizTemplateBO( this.getProvider(), this ) );

			// These early returns skip setOpened, whereas an exception caught below still reaches
			// it.
			if( _thisVSO == null )
				return; // Nothing to do anymore

			// Now get all accessible items out of the Container
			Enumeration ItemEnum = ( (ServicesCtrVSO) _thisVSO).open( 1 );

			if( ItemEnum == null )
				return; // Nothing to do anymore

			// Goes through all accessible items and adds a BO for each
			for ( I = 0; ItemEnum.hasMoreElements() ; I++ )
				super.AddItem( new ServiceBO( this.getProvider(), this, (VSOBase) ItemEnum.nextElement() ) );

		}	// End try

		catch ( Exception ex )
		{
			Frame frame = getViewerFrame();
			String err = MessageText.toString(ex);
			LogFile.println(err, 2);
			if ( frame != null )
				MessageBox.showError(frame, err);
		}

		// Mark the container as opened.
		setOpened( true );

	}

	/**
	 * Each tick refreshes the children through OnNotify. A failure shows a message box on that
	 * tick, and the timer keeps running.
	 */
	public void actionPerformed( ActionEvent e )
	{
		// The timer has fired.
		if ( e.getSource() == _pollTimer )
		{
			// force update to all services.
			try
			{
				OnNotify( 0, this );
			}
			catch ( Exception ex )
			{
				// Display error message
				Frame frame = getViewerFrame();
				String err = MessageText.toString(ex);
				LogFile.println(err, 2);
				if ( frame != null )
					MessageBox.showError(frame, err);
			}
		}
	}

	//**************************************************************************
	// Event callback
	//**************************************************************************
	public void onNotifySOEvent( SOEvent event )
	{
		// Only event ID 1 is acted on and is treated as a newly created service; other IDs are
		// ignored. The event source must be a VSOBase.
		VSOBase      vso = (VSOBase) ((SCEventObject)event).getSource();
		
		try
		{
			// an item was added.
			if( event.getEventID() == 1 )
			{
				// We assume that this event means that a service was created.
				// We add it and do not care about the ID.
				ServiceBO  bo = new ServiceBO( this.getProvider(), this, vso );
				super.AddItem( bo );

				// Notify about the new item
				this.OnNotify( 1, bo );
			}

		}	// End try

		catch( Exception ex )
		{
			// Display error message
			Frame frame = this.getViewerFrame();
			String  err = MessageText.toString( ex );
			LogFile.println( err, 2 );

			if( frame != null )
				MessageBox.showError( frame, err );
		}


	}

}
