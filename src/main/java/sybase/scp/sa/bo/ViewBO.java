/*
 * Represents one database view as an item in its parent container, wrapping the ViewVSO held in
 * the inherited _thisVSO and listening to that VSO's events. The viewer asks it for icons,
 * per-column text and a context menu whose command IDs OnCommand handles. Open shows the view's
 * SQL in an EditorViewer, delete removes objects after confirmation, and properties opens a
 * ViewProperties dialog. Edited SQL returns through executeScript, which accepts only CREATE VIEW
 * or ALTER VIEW text before creating or deploying the view. VSO update and delete events are
 * forwarded through OnNotify.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.util.EventObject;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseMenuSeparator;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.editor.EditorComponent;
import sybase.scf.editor.EditorListener;
import sybase.scf.editor.EditorViewer;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.SQLLanguage;
import sybase.scp.sa.so.ViewVSO;

public class ViewBO extends sctBaseItem implements SOEventListener, EditorListener
{
	private static String _imagePath = new String( MessageText.getString( "IMG_PATH" ) );

	/**
	 * All three icon paths are built once per class and resolve to the same IMG_VIEW image under
	 * IMG_PATH.
	 */
	private static String _largeIcon    = new String( _imagePath + MessageText.getString( "IMG_VIEW" ) );
	private static String _smallIcon    = new String( _imagePath + MessageText.getString( "IMG_VIEW" ) );
	private static String _selectedIcon = new String( _imagePath + MessageText.getString( "IMG_VIEW" ) );

	private EditorViewer _editor;

	// ctor
	public ViewBO( sctBaseProvider hes, sctBaseContainer parentContainer, VSOBase vso )
	{
		super( hes, parentContainer, vso );
		// Registering here is what routes the VSO's update and delete events to onNotifySOEvent.
		_thisVSO.addSOEventListener( this );

		setContextMenuExtRegister( ExtensionInfo.ViewMR );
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
	 * Results go back through the first slot of each caller-supplied array, so every array needs
	 * at least one element.
	 */
	public void GetImageName( String[] largeIcon, String[] smallIcon, String[] openIcon )
	{     
		largeIcon[0] = _largeIcon;
		smallIcon[0] = _smallIcon;
		openIcon[0] = _selectedIcon;
	}
	
	public void GetAttributes( int[] pulAttr )
	{
		pulAttr[0]  = 0;
	}

	/**
	 * Column 0 gives the display name, 1 the owner and 2 the comment. Any other column leaves
	 * pstrDisplayName[0] untouched, as does an exception from the owner or comment lookup.
	 * cchMaxLen is not read.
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
					pstrDisplayName[0] = ((ViewVSO)_thisVSO).getOwner();
				}
				catch ( Exception ex )
				{
					
				}
				break;

			case 2:
				try
				{
					pstrDisplayName[0] = ((ViewVSO)_thisVSO).getComment();
				}
				catch ( Exception ex )
				{
					
				}
				break;

			default :
				break;
		}
	}

	public int getViewerToolBarButtonLayout()
	{
		return 69632;
	}

	public boolean isOkToCut()
	{
		return false;
	}
	public boolean isOkToCopy()
	{
		return false;
	}
	/**
	 * Only delete (1102) may apply to several items at once; OnCommand checks this to pick its
	 * multi-item path.
	 */
	public boolean isOkToBatch( int cmdId )
	{
		switch ( cmdId )
		{
			// delete
			case 1102: return true;

			default							  :
			{
				return false;
			}
		}
	}

	public sctBaseMenu GetContextMenu()
	{
		//  don't recreate each time
		if ( _contextMenu != null )
			return _contextMenu;

		// Menu order is open (1100), separator, delete (1102), separator, properties (1101),
		// matching the IDs OnCommand switches on.
		_contextMenu = new sctBaseMenu( 3003 );
		
		String str;
		
		{
			str  = MessageText.getString( "CONTEXT_MENU_OPEN_TEXT" );
			_contextMenu.addMenuItem( new sctBaseMenuItem( 1100, MessageText.getString( "CONTEXT_MENU_OPEN_TEXT" ), str ) );
		}

		_contextMenu.addMenuItem( new sctBaseMenuSeparator() );
		
		{
			str  = MessageText.getString( "CONTEXT_MENU_DELETE_TEXT" );
			_contextMenu.addMenuItem( new sctBaseMenuItem( 1102, MessageText.getString( "CONTEXT_MENU_DELETE_HINT" ), str ) );
			
			_contextMenu.addMenuItem( new sctBaseMenuSeparator() );
		}
		
		{
			str  = MessageText.getString( "CONTEXT_MENU_PROPERTIES_TEXT" );
			_contextMenu.addMenuItem( new sctBaseMenuItem( 1101, MessageText.getString( "CONTEXT_MENU_PROPERTIES_HINT" ), str ) );
		}
	
		return _contextMenu;
	}

	public void OnCommand( int cmdId, sctBaseContainer psbc )
	{
		switch ( cmdId )
		{
			// properties
			case 1101:
				{
					ViewProperties dlg = new ViewProperties( getViewerFrame(), false, this );
					String name = new String( getDisplayName().trim() );
					String type = new String( MessageText.getString( "MSG_VIEW_TYPE" ) );
					String title = new MessageText( MessageText.getString( "MSG_PROPERTIES_OF" ), type, name ).toString();
					dlg.init( title, name, type );
				}
				break;

			// delete
			case 1102:

				// Deletion goes ahead only when the dialog's answer equals 2.
				if ( MessageBox.showQuestion( getViewerFrame(), MessageText.getString( "MSG_DELETE_OBJECT_QUESTION" ) ) != 2 )
					break;

				try
				{
					if ( isOkToBatch( cmdId ) == true )
					{
						// Removes the VSO of every item psbc holds, counting down from the last
						// index so that a removal dropping its item from psbc doesn't shift
						// indices still to visit. With 3 items it fetches indices 2, 1, then 0.
						for ( int i = psbc.getNumItems(); i > 0; i-- )
						{
							sctBaseItem[] item = new sctBaseItem[1];
							int[] dummy = new int[1];
							psbc.GetItem( i-1, item, dummy );
							item[0].getVSO().remove();
						}
					}
					else
					{
						((ViewVSO)_thisVSO).remove();
					}
				}
				catch ( Exception ex )
				{
					Frame f = getViewerFrame();
					String msg = MessageText.toString( ex );
					LogFile.println( msg, 2 );
					if ( f != null )
					{
						MessageBox.showError( f, msg );
					}
				}
				break;

			// open
			case 1100:
					try
					{
						// The stored text is read first, so both paths show the current
						// definition; a visible editor is refreshed and focused instead of opening
						// a second window.
						String text = ((ViewVSO)_thisVSO).getText();

						if ( _editor != null && _editor.isShowing() )
						{
							_editor.setText( text );
							_editor.requestFocus();
						}
						else
						{
							String title = new StringBuffer().append( MessageText.getString( "MSG_VIEW_TYPE" ) ).append( " '" ).append( getDisplayName() ).append( "' - " ).append( MessageText.getString( "MSG_SYBASE_CENTRAL_TITLE" ) ).toString();
							Image smallIcon = ((ASAProvider)getProvider()).getProviderImageByName( _smallIcon );
							_editor = new EditorViewer( null, title, smallIcon, text, new EditorComponent( SQLLanguage.getName() ), false );
							_editor.addEditorListener( this );
						}
					}
					catch ( Exception ex )
					{
						Frame f = getViewerFrame();
						String msg = MessageText.toString( ex );
						LogFile.println( msg, 2 );
						if ( f != null )
						{
							MessageBox.showError( f, msg );
						}
					}
				break;
		}
	}
	
	/**
	 * Event 2 makes this item refresh itself with OnNotify(2, this); event 3 tells the parent
	 * container, with OnNotify(0, this), that this item is gone. Other IDs are ignored.
	 */
	public void onNotifySOEvent( SOEvent soevt )
	{
		// item updated
		if ( soevt.getEventID() == 2 )
		{
			try
			{
				OnNotify( 2, (sctBaseItem)this );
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
		// item deleted
		else if ( soevt.getEventID() == 3 )
		{
			try
			{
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

	public void executeScript( EventObject eo )
		throws Exception
	{
		EditorViewer ev = (EditorViewer)eo.getSource();
		String text = ev.getText();

		// The check runs on a trimmed, upper-cased copy while the unaltered text is stored.
		// Example: "  create  view v as select 1" becomes "CREATE  VIEW V AS SELECT 1"; after its
		// first six characters the remainder trims to "VIEW V...", so bCreate is true. "CREATE
		// TABLE t" passes neither test and throws ASAException.
		String trim = text.trim().toUpperCase();
		boolean bCreate = trim.startsWith( "CREATE" ) && trim.substring( 6 ).trim().startsWith( "VIEW" );
		boolean bAlter = trim.startsWith( "ALTER" ) && trim.substring( 5 ).trim().startsWith( "VIEW" );

		if ( bCreate == false && bAlter == false )
			throw new ASAException( "ERR_BAD_CREATE_STATEMENT", MessageText.getString( "MSG_VIEW_TYPE" ).toUpperCase() );

		// set the new text
		ViewVSO vso = (ViewVSO)_thisVSO;
		// ALTER text then goes to deploy and CREATE text to create; afterwards the editor is
		// reloaded from the VSO's getText rather than keeping what was typed.
		vso.setText( text );
		
		// create or alter the view
		if ( bAlter == true )
			vso.deploy();
		else
			vso.create();
		
		// reset ev to refresh it
		ev.setText( vso.getText() );
	}
}
