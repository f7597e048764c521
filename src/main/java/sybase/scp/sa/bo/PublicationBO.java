/*
 * PublicationBO presents a PublicationVSO as a container node in the viewer. It reads its name,
 * creator and comment from that VSO on demand and supplies icons, column headings and per-field
 * text. It also builds a context menu with subscribe, delete and properties commands, which
 * OnCommand then carries out. Open fills the node with an ArticleTemplateBO followed by one
 * ArticleBO per child the VSO returns. Because the constructor registers the node as a listener on
 * its VSO, onNotifySOEvent keeps the node in step with later changes. Failures are logged at level
 * 2 and shown in an error box only when a viewer frame exists.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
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
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ArticleVSO;
import sybase.scp.sa.so.PublicationVSO;

public class PublicationBO
	extends sctBaseContainer
	implements SOEventListener {

	// VSO
	private PublicationVSO _publicationVSO;

	// strings
	private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
	/**
	 * All three icon paths are built once when the class loads by prefixing IMG_PATH; the large
	 * and small icons share the IMG_PUBLICATION key, and only the selected icon uses
	 * IMG_PUBLICATION_OPEN.
	 */
	private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_PUBLICATION"));
	private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_PUBLICATION"));
	private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_PUBLICATION_OPEN"));
	
	// commands
	private final int CMD_SUBSCRIBE_FOR = 1120;

	public PublicationBO( sctBaseProvider scfProvider, sctBaseContainer scfParent, VSOBase vso ) {
		super( scfProvider, scfParent, vso );
		// _thisVSO must hold a PublicationVSO at this point, or the cast throws ClassCastException
		// and construction fails.
		_publicationVSO = (PublicationVSO)_thisVSO;
		setName( _publicationVSO.getName() );
		setDisplayName( _publicationVSO.getDisplayName() );
		// Registering here routes the VSO's later change events into onNotifySOEvent.
		_thisVSO.addSOEventListener( this );

		// get lists of fields of interest for this object
		InitializeHeadingInfo();

		// register context menu and container extensions
		setContextMenuExtRegister( ExtensionInfo.PublicationMR );
		setContainerExtRegister( ExtensionInfo.PublicationCR );
	}

	/**
	 * Both getters read the VSO on each call, so a rename made through the VSO shows up without
	 * calling setName again.
	 */
	public String getName() {
		return( _publicationVSO.getName() );
	}
	public String getDisplayName() {
		return( _publicationVSO.getDisplayName() );
	}
	
	/**
	 * Results come back through single-element arrays, so the caller must pass arrays of length at
	 * least one.
	 */
	public void GetImageName( String[] sLargeImage, String[] sSmallImage, String[] sSelectedImage ) {
		sLargeImage[0]=_largeIcon;
		sSmallImage[0]=_smallIcon;
		sSelectedImage[0]=_selectedIcon;
	}

	public void GetAttributes( int[] iAttributes ) {
		// simply set to 0 unless you need to specify some type of attribute
		iAttributes[0]=0;
	}

	/**
	 * Field 0 yields the display name, 1 the creator and 2 the comment, while any other number
	 * leaves sName[0] as it was. A null value from the VSO makes new String throw
	 * NullPointerException, which the catch below logs and reports.
	 */
	public void GetDisplayName( int iFieldNo, String [] sName, int iState ) {
		try {
			switch( iFieldNo ) {
				case 0 :
					sName[0] = new String( _publicationVSO.getDisplayName() );
					break;
				case 1 :
					sName[0] = new String( _publicationVSO.getCreator() );
					break;
				case 2 :
					sName[0] = new String( _publicationVSO.getComment() );
					break;
				default :
					break;
			}
		} catch (Exception exc) {
			Frame f = getViewerFrame();
			String exceptionTxt = MessageText.toString(exc);
			LogFile.println( exceptionTxt, 2 );
			if (f != null) MessageBox.showError(f, exceptionTxt );
		}
	}

	public int getViewerToolBarButtonLayout() {
		return( 69632 );
	}

	public boolean isOkToCut() {
		// publications cannot be cut
		return( false );
	}
	public boolean isOkToCopy() {
		// publications cannot be copied
		return( false );
	}
	/**
	 * Only command 1102, the delete entry of the menu, applies to the whole group;
	 * isOkToBatch(1101), for example, returns false.
	 */
	public boolean isOkToBatch( int cmd ) {
		// only delete is applied to the whole group
		if( cmd == 1102 ) return( true );
		return( false );
	}
	
	// return this contexts menu of commands
	public sctBaseMenu GetContextMenu() {
		// The menu is built on the first call and cached in _contextMenu, so later calls return
		// that same instance.
		if (_contextMenu == null) {
			_contextMenu = new sctBaseMenu( 3003 );
			int id;
			String s;
			String sh;
			sctBaseMenuItem mnuItem;
// subscribe entry
			id = this.CMD_SUBSCRIBE_FOR;
			s = MessageText.getString("CONTEXT_MENU_SUBSCRIBEFOR_TEXT");
			sh = MessageText.getString("CONTEXT_MENU_SUBSCRIBEFOR_HINT");
			// The item constructor takes the id, then the hint, then the text.
			mnuItem = new sctBaseMenuItem( id, sh, s );
			_contextMenu.addMenuItem(mnuItem);
			// Separators follow the subscribe and delete entries, giving the order subscribe,
			// separator, delete, separator, properties.
			_contextMenu.addMenuItem(new sctBaseMenuSeparator());
// delete entry
			id = 1102;
			s = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
			sh = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
			mnuItem = new sctBaseMenuItem( id, sh, s );
			_contextMenu.addMenuItem(mnuItem);
			_contextMenu.addMenuItem(new sctBaseMenuSeparator());
// properties entry
			id = 1101;
			s = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
			sh = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
			mnuItem = new sctBaseMenuItem( id, sh, s );
			_contextMenu.addMenuItem(mnuItem);
		}
		return( _contextMenu );
	}

	// when a command is directed to this object
	public void OnCommand( int cmd, sctBaseContainer container ) {
		switch( cmd ) {
			case 1101:
				PublicationProperties ppdlg = new PublicationProperties( getViewerFrame(), true, this );
				String publicationName = new String( getDisplayName() );
				String publication = new String( MessageText.getString("MSG_PUBLICATION_TYPE") );
				// The title fills the MSG_PROPERTIES_OF template with the localized publication
				// type word and this publication's display name.
				String title = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"),publication,publicationName).toString();
				ppdlg.init(title, false);
				break;
			case 1102:
			{
				// Deletion goes ahead only when the question box returns 2; any other answer
				// leaves everything untouched.
				if (MessageBox.showQuestion(getViewerFrame(),MessageText.getString("MSG_DELETE_OBJECT_QUESTION"))
						!= 2) return;
					try {
						// Because isOkToBatch returns true for 1102, deletion removes the VSO of
						// every item in the passed container, which therefore must not be null.
						if (this.isOkToBatch( cmd )) {
							// iterate through container items and delete the physical object
							for( int i = container.getNumItems(); i >0; ) {
								sctBaseItem[] sho = new sctBaseItem[1];
								int[] it = new int[1];
								container.GetItem(--i, sho, it);
								// An exception at any item ends the loop, and the removals already
								// done stay done.
								sho[0].getVSO().remove();
							}
						}
						else {
							// delete self
							((PublicationVSO)_thisVSO).remove();
						}
					} catch ( Exception exc ) {
						Frame f = getViewerFrame();
						String exceptionTxt = MessageText.toString(exc);
						LogFile.println( exceptionTxt, 2 );
						if (f != null) MessageBox.showError(f, exceptionTxt );
					}
				break;
			}
			case CMD_SUBSCRIBE_FOR:
				try {
					SubscribeDlg subdlg = new SubscribeDlg( getViewerFrame() );
					// Once init returns, the dialog's window is disposed, which requires getGO to
					// return a Window.
					subdlg.init( _thisVSO, this, false );
					((Window)subdlg.getGO()).dispose();
				} catch ( Exception exc ) {
					Frame f = getViewerFrame();
					String exceptionTxt = MessageText.toString(exc);
					LogFile.println( exceptionTxt, 2 );
					if (f != null) MessageBox.showError(f, exceptionTxt );
				}
				break;
			default :
				break;
		}

	}

	
	//----------------------------------------------------------------------
	//	Container Operations
	//----------------------------------------------------------------------

	public void InitializeHeadingInfo() {
		// create a list of headings that are are appropriate for this SO
		addHeading( new sctBaseDbxHeading( 0, 128, 0, MessageText.getString("DISP_NAME_TEXT") ) );
		addHeading( new sctBaseDbxHeading( 1, 90, 0, MessageText.getString("DISP_TYPE_TEXT") ) );
		addHeading( new sctBaseDbxHeading( 2, 128, 0, MessageText.getString("DISP_CONFLICT_TRIGGERS_TEXT") ) );
		addHeading( new sctBaseDbxHeading( 3, 180, 0, MessageText.getString("DISP_COMMENT_TEXT") ) );
	}
	
	//
	//	Container Operations
	//
	public void Open(int container_flags) {

		// Open does nothing while items are present, so opening twice does not duplicate children.
		if (getNumItems() > 0 ) return;

		Close();
		// add the Article Template to the list of children
		AddItem( new ArticleTemplateBO( getProvider(), this ) );
		try {
			Enumeration iter = _publicationVSO.open(1);
			// A null enumeration returns before setOpened(true), whereas an exception falls
			// through to the catch and the node is still marked opened.
			if (iter == null) return;
			while (iter.hasMoreElements()) {
				VSOBase chso = (VSOBase)iter.nextElement();
				AddItem( new ArticleBO( getProvider(), this, chso ) );
			}
		} catch (Exception exc) {
			Frame f = this.getViewerFrame();
			String exceptionTxt = MessageText.toString(exc);
			LogFile.println( exceptionTxt, 2 );
			if (f != null) MessageBox.showError(f, exceptionTxt );
		}
		setOpened( true );
	}
	

    public void onNotifySOEvent(SOEvent event) {

		Object source = event.getSource();
		int i = event.getEventID();
		
		try {
			// Event 2 from the publication refreshes this node, event 3 sends OnNotify 0 with this
			// node to the parent, and event 1 from an ArticleVSO adds a child; every other source
			// and id is ignored.
			if ( (source instanceof PublicationVSO) && (i == 2) ) {
			// raise OnNotify event to modify the display
				OnNotify( 2, this );
			}
			else if ( (source instanceof PublicationVSO) && (i == 3) ) {
			// raise OnNotify event to the object's container to remove self from the object store container
				((sctBaseItem)getParentContainer()).OnNotify( 0, this );
			}
			// else if (child, event add) then raise OnNotify event for this container to add the child
			else if ( (source instanceof ArticleVSO) && (i == 1) ) {
				ArticleBO artBO = new ArticleBO( getProvider(), this, (VSOBase)source );
				this.AddItem( artBO );
				// The new ArticleBO is added to this container first and only then announced with
				// OnNotify 1.
				this.OnNotify( 1, artBO );
			}		
		} catch (Exception exc) {
			Frame f = getViewerFrame();
			String exceptionTxt = MessageText.toString(exc);
			LogFile.println( exceptionTxt, 2 );
			if (f != null) MessageBox.showError(f, exceptionTxt );
		}
	}

}
