package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseMenuSeparator;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TableVSO;

/**
 * Tree node for one table. Its folders are the table's columns, foreign keys, referencing tables,
 * indexes and triggers; it listens to its VSO for update and delete events.
 */
public class TableBO extends sctBaseContainer implements SOEventListener
{
	/**
	 * Icons by table type, resolved once per class load.
	 */
	private static String _imagePath = new String( MessageText.getString( "IMG_PATH" ) );

	private static String _smallIcon       = new String( _imagePath + MessageText.getString( "IMG_TABLE" ) );
	private static String _globalIcon      = new String( _imagePath + MessageText.getString( "IMG_GLOBAL_TEMP_TABLE" ) );
	private static String _proxyIcon       = new String( _imagePath + MessageText.getString( "IMG_PROXY_TABLE" ) );

	// ctor
	public TableBO( sctBaseProvider provider, sctBaseContainer parentContainer, VSOBase vso )
	{
		super( provider, parentContainer, vso );
		setName( _thisVSO.getName() );
		setDisplayName( _thisVSO.getDisplayName() );
		// Registering here lets onNotifySOEvent refresh or drop this item when the table changes or
		// is removed.
		_thisVSO.addSOEventListener( this );

		InitializeHeadingInfo();
		setContextMenuExtRegister( ExtensionInfo.TableMR );
		setContainerExtRegister( ExtensionInfo.TableCR );
	}

	//  Simple getter to return the item's Name
	public String getName()
	{
		return _thisVSO.getName();
	}
	//  Simple getter to return the item's Display Name
	public String getDisplayName()
	{
		return _thisVSO.getDisplayName();
	}

	/**
	 * True when both tables are reached through the same database connection.
	 */
	public boolean isFromSameDatabase( TableBO table )
	{
		return _thisVSO.getConnection() == table.getVSO().getConnection();
	}

	/**
	 * Out-parameters are one-element arrays; only slot 0 is written. Global temporary and proxy
	 * tables get their own icon, every other table the table icon; all three sizes use it.
	 */
	public void GetImageName( String[] largeIcon, String[] smallIcon, String[] openIcon )
	{
		String icon = _smallIcon;
		try
		{
			int type = ((TableVSO)_thisVSO).getTableType();
			if ( type == TableVSO.ASA_GLOBAL_TABLE )
				icon = _globalIcon;
			else if ( type == TableVSO.ASA_PROXY_EXISTING_TABLE || type == TableVSO.ASA_PROXY_NEW_TABLE )
				icon = _proxyIcon;
		}
		catch ( Exception ex )
		{
			LogFile.println( MessageText.toString( ex ), 2 );
		}
		largeIcon[0] = icon;
		smallIcon[0] = icon;
		openIcon[0] = icon;
	}

	public void GetAttributes( int[] pulAttr )
	{
		pulAttr[0]  = 2;
	}

	/**
	 * Column 0 is the display name, 1 the owner, 2 the comment, as in the tables folder. If the
	 * owner or comment lookup throws, the slot keeps whatever it held.
	 */
	public void GetDisplayName( int ulCol, String[] pstrDisplayName, int cchMaxLen )
	{
		switch( ulCol )
		{
			case 0:
				pstrDisplayName[0] = new String( getDisplayName() );
				break;

			case 1:
				try
				{
					pstrDisplayName[0] = ((TableVSO)_thisVSO).getOwner();
				}
				catch ( Exception ex )
				{
					
				}
				break;

			case 2:
				try
				{
					pstrDisplayName[0] = ((TableVSO)_thisVSO).getComment();
				}
				catch ( Exception ex )
				{
					
				}
				break;

			default :
				break;
		}
	}

	public void InitializeHeadingInfo()
	{
		addHeading( new sctBaseDbxHeading( 0, 180, 0, MessageText.getString( "DISP_FOLDERS_TEXT" ) ) );
	}

	public int getViewerToolBarButtonLayout()
	{
		return 69632;
	}

	public boolean isOkToCut()
	{
		return false;
	}
	/**
	 * A copied table can be pasted into a foreign keys folder of the same database.
	 */
	public boolean isOkToCopy()
	{
		return true;
	}
	/**
	 * Validate (3002) and delete (1102) may act on a multi-item selection.
	 */
	public boolean isOkToBatch( int cmdId )
	{
		switch ( cmdId )
		{
			case 1102:
			case 3002:
				return true;

			default:
				return false;
		}
	}

	/**
	 * The menu is built once and cached in _contextMenu; later calls return the same object.
	 */
	public sctBaseMenu GetContextMenu()
	{
		//  don't recreate each time
		if ( _contextMenu != null )
			return _contextMenu;

		_contextMenu = new sctBaseMenu( 3003 );

		// Command ids 3001 (edit columns), 3002 (validate), 1102 (delete) and 1101 (properties)
		// must match the cases in OnCommand.
		_contextMenu.addMenuItem( new sctBaseMenuItem( 3001, MessageText.getString( "CONTEXT_MENU_EDIT_COLS_HINT" ), MessageText.getString( "CONTEXT_MENU_EDIT_COLS_TEXT" ) ) );
		_contextMenu.addMenuItem( new sctBaseMenuItem( 3002, MessageText.getString( "CONTEXT_MENU_VALIDATE_HINT" ), MessageText.getString( "CONTEXT_MENU_VALIDATE_TEXT" ) ) );

		_contextMenu.addMenuItem( new sctBaseMenuSeparator() );

		_contextMenu.addMenuItem( new sctBaseMenuItem( 1102, MessageText.getString( "CONTEXT_MENU_DELETE_HINT" ), MessageText.getString( "CONTEXT_MENU_DELETE_TEXT" ) ) );

		_contextMenu.addMenuItem( new sctBaseMenuSeparator() );

		_contextMenu.addMenuItem( new sctBaseMenuItem( 1101, MessageText.getString( "CONTEXT_MENU_PROPERTIES_HINT" ), MessageText.getString( "CONTEXT_MENU_PROPERTIES_TEXT" ) ) );

		return _contextMenu;
	}

	public void OnCommand( int cmdId, sctBaseContainer psbc )
	{
		try
		{
			switch ( cmdId )
			{
				// properties
				case 1101:
				{
					TableProperties dlg = new TableProperties( getViewerFrame(), false, this );
					MessageText prompt = new MessageText(
						MessageText.getString( "MSG_PROPERTIES_OF" ),
						MessageText.getString( "MSG_TABLE_TYPE" ),
						getDisplayName() );
					dlg.init( prompt.toString() );
				}
				break;

				// edit columns
				case 3001:
				{
					TableEditor editor = new TableEditor( getViewerFrame(), false, getParentContainer(), (TableVSO)_thisVSO );
					String title = new StringBuffer().append( MessageText.getString( "MSG_TABLE_TYPE" ) ).append( " " ).append( getDisplayName().trim() ).append( " - " ).append( MessageText.getString( "MSG_SYBASE_CENTRAL_TITLE" ) ).toString();
					editor.init( title, TableEditor.EXISTING_TABLE );
				}
				break;

				// validate
				case 3002:
				{
					sctBaseItem[] tables = getSelection( cmdId, psbc );
					for ( int i = 0; i < tables.length; i++ )
					{
						((TableVSO)tables[i].getVSO()).validate();
						MessageBox.showInfo( getViewerFrame(), new MessageText( MessageText.getString( "MSG_VALIDATE_TABLE_COMPLETE" ), tables[i].getVSO().getDisplayName() ).toString() );
					}
				}
				break;

				// delete
				case 1102:
				{
					// Any answer other than 2 from showQuestion cancels the delete.
					if ( MessageBox.showQuestion( getViewerFrame(), MessageText.getString( "MSG_DELETE_OBJECT_QUESTION" ) ) != 2 )
						break;

					sctBaseItem[] tables = getSelection( cmdId, psbc );
					for ( int i = tables.length; i > 0; i-- )
						tables[i-1].getVSO().remove();
				}
				break;
			}
		}
		catch ( Exception ex )
		{
			// The error is always logged; a dialog is shown only when a viewer frame exists.
			Frame f = getViewerFrame();
			String msg = MessageText.toString( ex );
			LogFile.println( msg, 2 );
			if ( f != null )
			{
				MessageBox.showError( f, msg );
			}
		}
	}

	/**
	 * The items a batch command acts on: every item in psbc, or this table alone.
	 */
	private sctBaseItem[] getSelection( int cmdId, sctBaseContainer psbc )
	{
		if ( !isOkToBatch( cmdId ) || psbc == null || psbc.getNumItems() == 0 )
			return new sctBaseItem[] { this };

		sctBaseItem[] items = new sctBaseItem[ psbc.getNumItems() ];
		for ( int i = 0; i < items.length; i++ )
		{
			sctBaseItem[] item = new sctBaseItem[1];
			psbc.GetItem( i, item, new int[1] );
			items[i] = item[0];
		}
		return items;
	}

	/**
	 * Lists the table's folders, matched on their VSO class names.
	 */
	public void Open( int nMode )
	{
		// A container that already has items is not reloaded.
		if ( getNumItems() > 0 )
			return;
		Close();

		try
		{
			Enumeration folders = ((TableVSO)_thisVSO).open( 0 );
			while ( folders.hasMoreElements() )
			{
				VSOBase folder = (VSOBase)folders.nextElement();
				String type = folder.getType();
				if ( type.equals( "sybase.scp.sa.so.ColumnsCtrVSO" ) )
					AddItem( new ColumnsCtrBO( getProvider(), this, folder ) );
				else if ( type.equals( "sybase.scp.sa.so.ForeignKeysCtrVSO" ) )
					AddItem( new ForeignKeysCtrBO( getProvider(), this, folder ) );
				else if ( type.equals( "sybase.scp.sa.so.ReferencedByCtrVSO" ) )
					AddItem( new ReferencedByCtrBO( getProvider(), this, folder ) );
				else if ( type.equals( "sybase.scp.sa.so.IndexesCtrVSO" ) )
					AddItem( new IndexesCtrBO( getProvider(), this, folder ) );
				else if ( type.equals( "sybase.scp.sa.so.TriggersCtrVSO" ) )
					AddItem( new TriggersCtrBO( getProvider(), this, folder ) );
				else
					//we have not handled this VSO
					throw new SCInternalException();
			}
		}
		catch ( Exception ex )
		{
			Frame f = getViewerFrame();
			String msg = MessageText.toString( ex );
			LogFile.println( msg, 2 );
			if ( f != null )
				MessageBox.showError( f, msg );
		}
	}

	/**
	 * Event 2 re-notifies this item itself. Event 3 notifies the parent container with code 0.
	 */
	public void onNotifySOEvent( SOEvent soevt )
	{
		try
		{
			// item removed: the viewer drops it
			if ( soevt.getEventID() == 2 )
				OnNotify( 2, (sctBaseItem)this );
			// item changed: the parent lists it afresh
			else if ( soevt.getEventID() == 3 )
				((sctBaseItem)(getParentContainer())).OnNotify( 0, (sctBaseItem)this );
		}
		catch ( Exception ex )
		{
			Frame f = getViewerFrame();
			String msg = MessageText.toString( ex );
			LogFile.println( msg, 2 );
			if ( f != null )
				MessageBox.showError( f, msg );
		}
	}
}
