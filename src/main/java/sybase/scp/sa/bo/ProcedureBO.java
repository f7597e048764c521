package sybase.scp.sa.bo;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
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
import sybase.scp.sa.so.ProcedureVSO;

/**
 *  The business object implementation of a Sybase Central procedure page. This
 *  Business Object implements the Business Object side of the entire
 *  functionality of the Sybase Central procedure page, such as:
 * 
 *  -  displaying the procedure's source text in a text viewer<br>
 *  -  displaying the properties of a procedure
 * 
 */
public class ProcedureBO extends sctBaseItem
                         implements SOEventListener,
                                    EditorListener {
    /**
     * Large, small and selected icons share one image key per kind, so all three sizes resolve to
     * the same path.
     */
    private static String _imagePath = new String( MessageText.getString(
            "IMG_PATH"));
    private static String _largeIconProc = new String( _imagePath +
            MessageText.getString("IMG_PROC"));
    private static String _smallIconProc = new String( _imagePath +
            MessageText.getString("IMG_PROC"));
    private static String _selectedIconProc = new String( _imagePath + 
            MessageText.getString("IMG_PROC"));
    private static String _largeIconFunc = new String( _imagePath +
            MessageText.getString("IMG_FUNC"));
    private static String _smallIconFunc = new String( _imagePath +
            MessageText.getString("IMG_FUNC"));
    private static String _selectedIconFunc = new String( _imagePath + 
            MessageText.getString("IMG_FUNC"));
    private static String _remoteProc = new String( _imagePath + 
            MessageText.getString("IMG_REMOTE_PROC"));
    private EditorViewer        _editor;

    /**
     * Class ProcedureBO constructor
     *
     * @param provider ASAProvider
     * @param parent sctBaseContainer
     * @param vso VSOBase
     */
    public ProcedureBO(sctBaseProvider provider, 
                       sctBaseContainer parent,
                       VSOBase vso)
    {
        super(provider, parent, vso);
        // Registers this item for its own VSO's events, so renames and refreshes reach
        // onNotifySOEvent.
        _thisVSO.addSOEventListener(this);
        setContextMenuExtRegister(ExtensionInfo.ProcedureMR);
    }

    public String getName () {
        return _thisVSO.getName();
    }

    /**
     *  Get the user-visible display name of this item (procedure).
     *
     *  @return  the displayable Name of this item.
     */
    public String getDisplayName () {
        return _thisVSO.getDisplayName();
    }

    /**
     *  Get the name of the icon (or image) used to represent this procedure
     *  object within the Sybase Central framework.
     *
     *  @param[out]  largeIconName  the name of the large icon/image used for this
     *          PROC
     *  @param[out]  smallIconName  the name of a small icon/image used for this
     *          PROC
     *  @param[out]  selectedIconName  the name of the icon/image to be used when
     *          this PROC
     *               item is selected
     */
    public void GetImageName (String largeIconName [],
                              String smallIconName [],
                              String selectedIconName [])
    {
        try {
			// Remote is tested before function, so a remote object always gets the remote icon,
			// whatever isFunction says. The cast assumes the VSO is a ProcedureVSO.
			boolean isRemote = ((ProcedureVSO)_thisVSO).isRemote();
            if (isRemote)
			{
				largeIconName[0] = _remoteProc;
				smallIconName[0] = _remoteProc;
				selectedIconName[0] = _remoteProc;
			}
            else
			{
				boolean isFunction = ((ProcedureVSO)_thisVSO).isFunction();
				if (isFunction)
				{
					largeIconName[0] = _largeIconFunc;
					smallIconName[0] = _smallIconFunc;
					selectedIconName[0] = _selectedIconFunc;
				}
				else
				{
					largeIconName[0] = _largeIconProc;
					smallIconName[0] = _smallIconProc;
					selectedIconName[0] = _selectedIconProc;
				}
			}
		} catch (Exception e) {
            // On any failure the three output arrays keep what the caller put in them. The error
            // is logged, and a box is shown only when a viewer frame exists.
            Frame viewerFrame = getViewerFrame();
            String message = MessageText.toString( e);
            
            LogFile.println( message, 2);
    
            if( viewerFrame != null) {
                MessageBox.showError( viewerFrame, message);
            }
        }
    }

    /**
     *  Get the attributes which are initially associated with this item (procedure).
     *
     *  @param[out]  attrs  set of attributes associated with this item (procedure),
     *                      always 0 here.
     */
    public void GetAttributes (int attrs [])
    {
        // The caller must pass an array of at least one element.
        attrs [0] = 0;
    }

    /**
     *  Get the user-visible text associated with the specified index:
     *  0 is the name, 1 the owner, 2 the type, 3 the dialect and 4 the
     *  comment of the procedure.
     *
     *@param  filterID     the filter ID associated with the text to return.
     *@param  displayName  [out] text to use for the specified filter ID.
     *@param  filterParm   additional value for the filter ID.
     */
    public void GetDisplayName(int filterID, String[] displayName, int filterParm)
    {
        String result = null;
        try {
            // A filter ID outside 0 to 4 leaves displayName[0] unchanged and returns no error.
            switch (filterID) {
            case 0 :
                // A null display name makes new String throw, so the catch below reports it and
                // displayName[0] stays unset.
                result = new String(getDisplayName());
                displayName[0] = result;
                break;
            case 1 :
                result = ((ProcedureVSO) _thisVSO).getOwner();
                displayName[0] = result;
                break;
            case 2 :
                {
                    // Same precedence as GetImageName: remote wins over function or procedure.
                    boolean isRemote = ((ProcedureVSO)_thisVSO).isRemote();
                    if (isRemote)
                    {
                        result = MessageText.getString("MSG_REMOTE_PROC_TYPE");
                    }
                    else
                    {
                        boolean isFunction = ((ProcedureVSO)_thisVSO).isFunction();
                        if (isFunction)
                        {
                            result = MessageText.getString("MSG_FUNC_TYPE");
                        }
                        else
                        {
                            result = MessageText.getString("MSG_PROC_TYPE");
                        }
                    }
                    displayName[0] = result;
                    break;
                }
            case 3 :
                result = ((ProcedureVSO) _thisVSO).getDialectString();
                displayName[0] = result;
                break;
            case 4 :
                result = ((ProcedureVSO) _thisVSO).getComment();
                displayName[0] = result;
                break;
            }
        } catch (Exception e) {
            Frame viewerFrame = getViewerFrame();
            String message = MessageText.toString( e);
            
            LogFile.println( message, 2);
    
            if( viewerFrame != null) {
                MessageBox.showError( viewerFrame, message);
            }
        }
    }

    /**
     *  Get the desired placement of the predefined buttons for the viewer's toolbar which
     *  will use this item.
     *
     *  @return  the button layout flags.
     */
    public int getViewerToolBarButtonLayout () {
        return 69632;
    }

    /**
     *  Return indication as to whether this procedure object can be cut.
     *
     *  @return  true - if this procedure is permitted to be cut
     *               false - otherwise.
     */
    public boolean isOkToCut () {
        return false;
    }

    /**
     *  Return indication as to whether this procedure object can be copied.
     *
     *  @return  true - if this procedure is permitted to be copied
     *               false - otherwise.
     */
    public boolean isOkToCopy () {
        return false;
    }

    /**
     *  Return indication as to whether the command specified can be applied
     *  to a batch of items.
     *
     *  @param   command  the command to be applied to a batch of items.
     *
     *  @return  true - indicates the command indicated can be applied to a batch
     *                   of items (only delete).
     *           false - otherwise.
     */
    public boolean isOkToBatch (int command) {
        // 1102 is the delete menu id, so delete is the only batchable command.
        if (command == 1102) {
            return true;
        } else {
            return false;
        }
    }

    /**
     *  Get the context menu of this procedure.
     *
     *  @return  the menu representing the context items you want displayed for 
     *           this item.
     *
     *  @see  sctBaseMenu
     */
    public sctBaseMenu GetContextMenu () {
        // The menu is built once and cached, so later calls return the same instance with the
        // texts read on the first call.
        if (_contextMenu != null) {
            return _contextMenu;
        } else {
            // Each item id must match a case in OnCommand: 1100 open, 3001 and 3002 the two text
            // views, 1102 delete, 1101 properties.
            _contextMenu = new sctBaseMenu (3003);
            // context Menu Item
            int     id    = 1100;
            String  title = MessageText.getString( "CONTEXT_MENU_OPEN_TEXT");
            String  hint  = 
                    MessageText.getString( "CONTEXT_MENU_OPEN_TEXT");
            sctBaseMenuItem item =
                    new sctBaseMenuItem (id, hint, title);
            _contextMenu.addMenuItem (item);
            id    = 3001;
            title = MessageText.getString( "CONTEXT_MENU_WSQL_TEXT");
            hint  = MessageText.getString( "CONTEXT_MENU_WSQL_HINT");
            item  = new sctBaseMenuItem (id, hint, title);
            _contextMenu.addMenuItem (item);
            id    = 3002;
            title = MessageText.getString( "CONTEXT_MENU_TSQL_TEXT");
            hint  = MessageText.getString( "CONTEXT_MENU_TSQL_HINT");
            item  = new sctBaseMenuItem (id, hint, title);
            _contextMenu.addMenuItem (item);
            // add separator
            sctBaseMenuSeparator separator =
                    new sctBaseMenuSeparator();
            _contextMenu.addMenuItem (separator);
            id    = 1102;
            title = MessageText.getString( "CONTEXT_MENU_DELETE_TEXT");
            hint  = MessageText.getString( "CONTEXT_MENU_DELETE_HINT");
            item  = new sctBaseMenuItem (id, hint, title);
            _contextMenu.addMenuItem (item);
            // add separator
            separator = new sctBaseMenuSeparator();
            _contextMenu.addMenuItem (separator);
            
            id    = 1101;
            title = MessageText.getString( "CONTEXT_MENU_PROPERTIES_TEXT");
            hint  = MessageText.getString( "CONTEXT_MENU_PROPERTIES_HINT");
            item  = new sctBaseMenuItem (id, hint, title);
            _contextMenu.addMenuItem (item);
            return _contextMenu;
        }
    }

    /**
     *  When a certain action is performed in Sybase Central, call this method
     *  to perform some functionality you desire to be associated with that
     *  action.
     *
     *  @param  action     the action performed.
     *  @param  container  the sctBaseContainer instance of the context
     *                     pane within the viewer; on delete, all of its
     *                     items are removed.
     */
    public void OnCommand (int               action,
                           sctBaseContainer  container) {
        // Actions not listed here are ignored.
        switch (action) {
        case 1100:
            // The argument selects the text kind passed to ProcedureVSO.getText: 0 for open, 1 and
            // 2 for the other two views.
            displayProcText(0);
            break;
        case 3001:
            displayProcText(1);
            break;
        case 3002:
            displayProcText(2);
            break;
        case 1101:
            {
                ProcedureProperties prop = 
                        new ProcedureProperties(getViewerFrame(), false, this);
                String name = new String(getDisplayName().trim());
    
                try {
                    boolean isFunction = ((ProcedureVSO)_thisVSO).isFunction();
                    // Remote overrides the function or procedure type, matching the icon and list
                    // column.
                    String type = isFunction
                                  ? MessageText.getString("MSG_FUNC_TYPE")
                                  : MessageText.getString("MSG_PROC_TYPE");
                    boolean isRemote = ((ProcedureVSO)_thisVSO).isRemote();
                    if (isRemote)
					{
                        type = MessageText.getString("MSG_REMOTE_PROC_TYPE");
					}

                    // The dialog title is built from MSG_PROPERTIES_OF with the type and the
                    // trimmed name.
                    MessageText mt = new MessageText(
                            MessageText.getString("MSG_PROPERTIES_OF"), 
                            type, 
							name);
                    
					prop.init(mt.toString(), name, type);
                } catch (Exception e) {
                    Frame viewerFrame = getViewerFrame();
                    String message = 
                            MessageText.toString( e);
                    
                    LogFile.println( message, 2);
        
                    if( viewerFrame != null) {
                        MessageBox.showError( viewerFrame, message);
                    }
                }    
            }
            break;

        case 1102:
            // Any answer other than 2 cancels the delete before anything is removed.
            if (MessageBox.showQuestion(
                                    getViewerFrame(),
                                    MessageText.getString("MSG_DELETE_OBJECT_QUESTION")) 
                                            != 2) {
                break;
            }

            try {
                // Since action is 1102 here, isOkToBatch is true and the container path is taken.
                if (isOkToBatch(action)) {
                    // The count is read once before removal starts. Items are taken from the last
                    // index down to 0.
                    int numItems = container.getNumItems();
                    
                    while (numItems > 0) {
                        sctBaseItem[] item = new sctBaseItem[1];
                        int[] disp = new int[1];

                        container.GetItem(numItems - 1, item, disp);
                        // An exception stops the loop, so items at lower indices stay in place.
                        item[0].getVSO().remove();
                        --numItems;
                    }
                } else {
                    ((ProcedureVSO) _thisVSO).remove();
                }
            } catch (Exception e) {
                Frame viewerFrame = getViewerFrame();
                String message = 
                        MessageText.toString( e);
                
                LogFile.println( message, 2);
    
                if( viewerFrame != null) {
                    MessageBox.showError( viewerFrame, message);
                }
            }
        }
    }

    /**
     *  This method is called when a domain event occurs which may affect the
     *  user interface.
     *
     *  @param  evt  the event; ID 2 renames this item, ID 3 refreshes the parent.
     */
    public void onNotifySOEvent (SOEvent evt) {
        // Other event IDs are ignored.
        if( evt.getEventID() == 2)
        {
            try {
                OnNotify(2, this);
            }
            catch (Exception e) {
                Frame viewerFrame = getViewerFrame();
                String message = 
                        MessageText.toString( e);
                
                LogFile.println( message, 2);
    
                if( viewerFrame != null) {
                    MessageBox.showError( viewerFrame, message);
                }
            }
        }
        else
        if( evt.getEventID() == 3) 
        {
            try {
                ((sctBaseItem) getParentContainer()).OnNotify(0, this);
            } catch (Exception e) {
                Frame viewerFrame = getViewerFrame();
                String message = 
                        MessageText.toString( e);
                
                LogFile.println( message, 2);
    
                if( viewerFrame != null) {
                    MessageBox.showError( viewerFrame, message);
                }
            }
        }
    }

    /**
     * Called by the Viewer in response to a Run/Save command from the EditorViewer.
     * @param evt the evt can be corresponding to a "Run" or a "Save" command from
     *            the EditorViewer. Its source is the EditorViewer holding the
     *            script to execute.
     * @exception java.lang.Exception
     */
    public void executeScript(EventObject evt) throws Exception
    {
        // The event source must be the EditorViewer that holds the script.
        EditorViewer viewer = (EditorViewer) evt.getSource(); 

        // Get the text
        String s = viewer.getText();

        // Check the text. Have to deal only with create or alter.
        ProcedureVSO vso = (ProcedureVSO)getVSO();
        // The check uses only isFunction, so a remote object must use the procedure type word.
        String VSOtypeStr = 
                vso.isFunction() 
                    ? (MessageText.getString("MSG_FUNC_TYPE")).toUpperCase()
                    : (MessageText.getString("MSG_PROC_TYPE")).toUpperCase();
        String noBlankS = s.trim().toUpperCase();
        // substring(6) and substring(5) cannot fail, because startsWith has already guaranteed
        // that length. Example: if the type text is "PROCEDURE", "  create  procedure p()" becomes
        // "CREATE  PROCEDURE P()", and the rest after CREATE trims to "PROCEDURE P()", which
        // passes.
        boolean create = noBlankS.startsWith("CREATE")
        				 && (noBlankS.substring(6).trim()).startsWith(VSOtypeStr);
        boolean alter = noBlankS.startsWith("ALTER")
					    && (noBlankS.substring(5).trim()).startsWith(VSOtypeStr);

        // Rejected text throws before setText, so the VSO text is not changed.
        if (!create && !alter)
            throw new ASAException("ERR_BAD_CREATE_STATEMENT", VSOtypeStr);

        // Set the new text.
        vso.setText(s);

        // setText has already run, so if deploy or create throws, the VSO keeps the new text while
        // the editor keeps its own.
        if (alter)
            vso.deploy();
        else
            vso.create();

        // The editor is reloaded from the VSO so it shows the text the VSO now holds.
        viewer.setText(vso.getText());
    }

	/**
	 *  Display the source text values for the procedure.
	 *
	 *  @param textype      type of text to display.
	 */
	private void displayProcText(int textype)
	{
        try {
			String text = ((ProcedureVSO) _thisVSO).getText(textype);
			
			// At most one editor is kept per item. A visible one is reused and refocused. A closed
			// or hidden one is replaced by a new window. The cast assumes EditorViewer is a
			// Window.
			if( _editor != null && ((Window) _editor).isShowing()) {
			    //Then the editor needs to be told to set it's text
				_editor.setText(text);                     
				((Component) _editor).requestFocus();                    
			} else {
				String title;
				Image image;
				
				// The title reads as type, quoted name, then the Sybase Central title. Unlike the
				// tree icon, a remote object gets the function or procedure icon here.
				boolean isFunction = ((ProcedureVSO)_thisVSO).isFunction();
				if (isFunction) 
				{
					title = new StringBuffer( MessageText.getString("MSG_FUNC_TYPE"))
										.append(" '")
										.append(getDisplayName())
										.append( "' - ")
										.append( MessageText.getString("MSG_SYBASE_CENTRAL_TITLE"))
										.toString();
				
					image = ((ASAProvider) getProvider()).getProviderImageByName(_smallIconFunc);
				}
				else
				{
					title = new StringBuffer( MessageText.getString("MSG_PROC_TYPE"))
										.append(" '")
										.append(getDisplayName())
										.append( "' - ")
										.append( MessageText.getString("MSG_SYBASE_CENTRAL_TITLE"))
										.toString();
				
					image = ((ASAProvider) getProvider()).getProviderImageByName(_smallIconProc);	
				}

				_editor = new EditorViewer( 
								null,
								title,
								image,
								text,
								new EditorComponent( SQLLanguage.getName()),
								false);
						
				// Registering this item as listener routes the viewer's Run and Save to
				// executeScript.
				_editor.addEditorListener(this);                  
			} 
        } catch( Exception e) {
            Frame viewerFrame = getViewerFrame();
            String message = 
                    MessageText.toString( e);
            
            LogFile.println( message, 2);

            if( viewerFrame != null) {
                MessageBox.showError( viewerFrame, message);
            }
        }
    }
}
