package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.UserVSO;

/**
 * Property sheet for a user, group, publisher or remote user. The type and connection flags are
 * read once in the constructor and never updated.
 */
public class UserGroupProperties extends ASPropertiesBase
{
 	// Static data
 	static final int IN_GROUP = 1;
 	static final int ADDED = 2;
 	static final int REMOVED = 3;
 	static final int NOT_IN_GROUP = 4;

	// Holds the icon for the user type
	private String _icon = new String("");

	// Holds the user or group or publisher of the current row
	private String _userOrGroup = new String("");

	// Holds the user/publisher/group type text
	private String _userOrGroupType = new String("");

    // Holds whether 60 or higher
    private boolean _db60Plus = true;

    // Holds whether IQ
    private boolean _connIQ;

	// Holds whether DBA 
    private boolean _connDBA = true;

	// Holds whether remote, publisher or group
   private boolean _isRemote;
   /**
    * Set from the VSO in the constructor only.
    */
   private boolean _isPublisher;
   private boolean _isGroup;


	// Constructor:  pass the BO
	public	UserGroupProperties(Frame frame, boolean modal, sctBaseItem baseObj)
	{
		super(frame, modal, baseObj);

		// Get to know the type of object and the name and so forth
		UserVSO usrVSO = (UserVSO) ((BOTabDialogBase) this).getVSO();
		_isRemote = usrVSO.isRemote();
		_isGroup = usrVSO.isGroup();
		_isPublisher = usrVSO.isPublisher();

		// The chain covers all eight flag combinations, so the icon and text never stay empty.
		// Publisher branches come before remote ones. A remote publisher (not a group) therefore
		// shows as a publisher, and a remote publishing group shows as a publishing group.
		if( !_isGroup && !_isRemote && !_isPublisher ) {
			// a plain user
			_icon = "IMG_USER_LARGE";
			_userOrGroupType = MessageText.getString("MSG_USER_TYPE");
			_userOrGroup = MessageText.getString("MSG_USER");
		} else if( _isGroup && !_isRemote && !_isPublisher ) {
			// a plain group 
			_icon = "IMG_GROUP_LARGE";
			_userOrGroupType = MessageText.getString("MSG_GROUP_TYPE");
			_userOrGroup = MessageText.getString("MSG_GROUP");
		} else if( !_isGroup && _isPublisher ) {
			// just a publisher
			_icon = "IMG_PUBLISHER_LARGE";
			_userOrGroupType = MessageText.getString("MSG_PUBLISHER_TYPE");
			_userOrGroup = MessageText.getString("MSG_PUBLISHER");
		} else if( _isGroup && _isPublisher  ) {
			// a publishing group
			_icon = "IMG_GROUP_LARGE";
			_userOrGroupType = MessageText.getString("MSG_PUBLISHER_TYPE");
			_userOrGroup = MessageText.getString("MSG_PUBLISHER");
		} else if( _isGroup && _isRemote && !_isPublisher  ) {
			// a remote group 
			_icon = "IMG_GROUP_LARGE";
			_userOrGroupType = MessageText.getString("MSG_REMOTE_GROUP_TYPE");
			_userOrGroup = MessageText.getString("MSG_REMOTE_GROUP");
		} else if( !_isGroup && _isRemote && !_isPublisher  )  {
			// a remote user 
			_icon = "IMG_REMOTE_USER_LARGE";
			_userOrGroupType = MessageText.getString("MSG_REMOTE_USER_TYPE");
			_userOrGroup = MessageText.getString("MSG_REMOTE_USER");
		} 

		// Get the connection, determine the version and the isDBA state
		ASConnection asConn = (ASConnection) (((VSOBase)usrVSO).getConnection());
        // Cached at construction, so the accessors below do not re-query the connection.
        _connIQ = asConn.isConnectionIQ();
			  _connDBA = asConn.isConnectionDBA();
        // True when getDatabaseVersion() returns 5 or more. For example, 5 gives true and 4 gives
        // false.
        _db60Plus = asConn.getDatabaseVersion() >= 5;

		// Set the extension register that the base can use 
		((BOTabDialogBase) this).setExtensionRegister( ExtensionInfo.UserPR );
	}


    ///////////////////////////////////////////////////////////////////////////////////
    // Tab Dialog Methods

	public void init(String title, String databaseName, String userName, boolean shared)
	{
		try
		{
			// Free memory before building the pages
			System.gc();
		
			// Initialize the dialog with properties title
			super.initialize(title);
		
			// Add each sheet/page
			((BOTabDialogBase) this).addBOPage(new UserPropBOPage1(this, _icon));
			((BOTabDialogBase) this).addBOPage(new UserPropBOPage2(this));
			((BOTabDialogBase) this).addBOPage(new UserPropBOPage3(this));
			((BOTabDialogBase) this).addBOPage(new UserPropBOPage4(this));
            // The page count depends on the flags. A non-remote user with version 4 gets pages 1
            // to 4. A remote user with version 5 or more gets all seven.
            if( _isRemote )
            {
				((BOTabDialogBase) this).addBOPage(new UserPropBOPage5(this, shared));
				((BOTabDialogBase) this).addBOPage(new UserPropBOPage6(this));
            }
			if( _db60Plus )
				((BOTabDialogBase) this).addBOPage(new UserPropBOPage7(this));
		
			// Create the tab dialog
			((BOTabDialogBase) this).render();
		}
		catch(Exception e)
		{
			Frame frame = ((BOTabDialogBase) this).getFrame();
			String errMsg = MessageText.toString(e);
			LogFile.println(errMsg, 2);
			if(frame != null)
			{
				MessageBox.showError(frame, errMsg);
			}
		}
	} // end of init


	///////////////////////////////////////////////////////////////////////////////////
	//
	public void	onHelp()
	{
		super.onHelp();

	} // end of onHelp

	// Override of parent
	public boolean onOk()
	{
		// If the user is not a DBA then the property sheet is read-only
		// so allow a 'pass through'
		if( !this.isConnectionDBA() )
		{
			// Remove self as listener
			super.releaseSOEventHook(true);

			// Non-DBA path: no validation and no deploy. The listener is released with true and
			// the dialog may close.
			return true;
		}

		// Change cursor: wait
		SCSettings.setCursorBusy(true, this.getGO() );

		// Validate and set the VSO
		boolean proceed = super.onOk();

		// Commit the user/group further changes
        if(proceed && super.isModified() )
        {
			// deploy() runs only when validation passed and something changed, so an unmodified OK
			// makes no server call.
			try
			{
				super.getVSO().deploy();
			}
			catch(Exception e)
			{
				Frame frame = super.getFrame();
				String errMsg = MessageText.toString(e);
				LogFile.println(errMsg, 2);
				if(frame != null)
				{
					MessageBox.showError(frame, errMsg);
				}
				// A failed deploy is caught, so the busy cursor below is still turned off before
				// false is returned.
				proceed = false;
			}
		}

		// Change cursor: busy off
		SCSettings.setCursorBusy(false, this.getGO() );

		// Remove self as listener
		super.releaseSOEventHook(proceed);

		return proceed;
	} // end of onOk



	
	///////////////////////////////////////////////////////////////////////////////
	////////  Accessors


 	// Holds the user or group type text
	public String getUserOrGroupType()
	{
		return _userOrGroupType;
	}

	// Holds the user or group type
	public String getUserOrGroup()
	{
		return _userOrGroup;
	}

	// Determine if IQ
	public boolean	isConnectionIQ()
	{
	    return _connIQ;
	}

	// Determine if DBA
	public boolean	isConnectionDBA()
	{
	    return _connDBA;
	}

	// Determine if 60 or higher
	public boolean	isDB60Plus()
	{
	    return _db60Plus;
	}

} // UserGroupProperties
