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
import sybase.scp.sa.so.TriggerVSO;

/**
 *  This class is the BO for Trigger under a Table.
 */
public class TriggerBO extends sctBaseItem implements SOEventListener, EditorListener {

    // property variables
    private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
    /**
     * All three icon paths are built from the same image key, so the large, small and selected
     * icons are one image.
     */
    private static String _largeIcon = new String(_imagePath + 
	MessageText.getString("IMG_TRIGGER"));
    private static String _smallIcon = new String(_imagePath + 
	MessageText.getString("IMG_TRIGGER"));
    private static String _selectedIcon = new String(_imagePath + 
	MessageText.getString("IMG_TRIGGER"));
    // use this editor for alter text
    private EditorViewer _editor;


    // STATIC

    public static String triggerTypeToString(int type) {
	// Bits 1, 2 and 4 add delete, insert and update, joined by ", "; bit 8 replaces the whole
	// text. For example, 6 gives the insert and update texts, 9 gives only the update-column text,
	// and 0 gives "".
	String tmp = "";
	if((type & TriggerVSO.DELETE) != 0)
	    tmp = MessageText.getString("MSG_TRIG_DELETE");
	if((type & TriggerVSO.INSERT) != 0) {
	    if(tmp.length() != 0)
		tmp += ", ";
	    tmp += MessageText.getString("MSG_TRIG_INSERT");
	}
	if((type & TriggerVSO.UPDATE) != 0) {
	    if(tmp.length() != 0)
		tmp += ", ";
	    tmp += MessageText.getString("MSG_TRIG_UPDATE");
	}
	if((type & TriggerVSO.UPDATE_OF) != 0)
	    tmp = MessageText.getString("MSG_TRIG_UPDATE_COL");
	return tmp;
    }

    /**
     * 1 is before, 2 is after and 3 is resolve; any other value gives "".
     */
    public static String timingToString(int timing) {
	if(timing == TriggerVSO.BEFORE)
	    return MessageText.getString("MSG_TRIG_BEFORE");
	else if(timing == TriggerVSO.AFTER)
	    return MessageText.getString("MSG_TRIG_AFTER");
	else if(timing == TriggerVSO.RESOLVE)
	    return MessageText.getString("MSG_TRIG_RESOLVE");
	return "";
    }


    // CONSTRUCTOR

    /**
     *  Constructor.
     */
    public TriggerBO(sctBaseProvider provider, sctBaseContainer parentContainer, VSOBase baseVSO) {
	super(provider, parentContainer, baseVSO);
	setContextMenuExtRegister(ExtensionInfo.TriggerMR);
	// Registers for events on this trigger's VSO, so that onNotifySOEvent gets its change
	// notifications.
	_thisVSO.addSOEventListener(this);
    }


    // PUBLIC

    /**
     *  Return name.
     *
     *  @return item name.
     */
    public String getName() {
	return _thisVSO.getName();
    }

    /**
     *  Return name.
     *
     *  @return item display name.
     */
    public String getDisplayName() {
	return _thisVSO.getDisplayName();
    }


    /**
     *  Returns the image name to be used for the icon.
     *
     *  @param largeIcon full pathname to the large icon.
     *
     *  @param smallIcon full pathname to the small icon.
     *
     *  @param selectedIcon full pathname to the selected icon.
     */
    public void GetImageName(String[] largeIcon, String[] smallIcon, String[] selectedIcon) {
        // Each caller array must have at least one slot; only index 0 is written.
        largeIcon[0] = _largeIcon;
        smallIcon[0] = _smallIcon;
        selectedIcon[0] = _selectedIcon;
    }

    /**
     *  Returns the attributes of this @ref Item.
     *
     *  @param attributes the current attribute(s) of this @ref Item. See sctBaseProvider Item Attributes.
     */
    public void GetAttributes(int[] attributes) {
        // 0 means no item attributes are set.
        attributes[0] = 0;
    }

    /**
     * Returns the @ref Item display name for a column. This method is called for all the
     * columns of the @ref Item.
     *
     * @param columnIndex the column index of the @ref Item that is requested.
     * @param columnString the String value of the column of the @ref Item.
     * @param viewIndex the @ref Item display order with respect with the data being requested
     * (NOT relevant for this @ref Item).
     */
    public void GetDisplayName(int columnIndex, String[] columnString, int viewIndex) {
	try {

	    // If the index is unknown or a lookup throws, columnString[0] stays as the caller left it.
	    switch(columnIndex) {
	    case 0: // Name
		columnString[0] = new String(getDisplayName());
		break;
	    case 1: // Owner
		columnString[0] = ((TriggerVSO)_thisVSO).getOwner();
		break;
	    case 2: // Type
		// Uses the same bit rules as triggerTypeToString: bit 8 overrides the others, so the two
		// must change together.
		var type = ((TriggerVSO)_thisVSO).getTriggerType();
		var theDisplayStr = "";
		if((type & TriggerVSO.DELETE) != 0)
		    theDisplayStr = MessageText.getString("MSG_TRIG_DELETE");
		if((type & TriggerVSO.INSERT) != 0) {
		    if(theDisplayStr.length() != 0)
			theDisplayStr += ", ";
		    theDisplayStr += MessageText.getString("MSG_TRIG_INSERT");
		}
		if((type & TriggerVSO.UPDATE) != 0) {
		    if(theDisplayStr.length() != 0)
			theDisplayStr += ", ";
		    theDisplayStr += MessageText.getString("MSG_TRIG_UPDATE");
		}
		if((type & TriggerVSO.UPDATE_OF) != 0)
		    theDisplayStr = MessageText.getString("MSG_TRIG_UPDATE_COL");
		columnString[0] = theDisplayStr;
		break;
	    case 3: // Timing
		var timing = ((TriggerVSO)_thisVSO).getTiming();
		columnString[0] = ((timing == TriggerVSO.BEFORE) ? MessageText.getString("MSG_TRIG_BEFORE"): ((timing == TriggerVSO.AFTER)? MessageText.getString("MSG_TRIG_AFTER"): ((timing == TriggerVSO.RESOLVE)? MessageText.getString("MSG_TRIG_RESOLVE"): "")));
		break;
	    case 4: // Level
		if(((TriggerVSO)_thisVSO).isStatementLevel())
		    columnString[0] = MessageText.getString("MSG_TRIG_STMT_LEVEL");
		else
		    columnString[0] = MessageText.getString("MSG_TRIG_ROW_LEVEL");
		break;
	    case 5: // Comment
		columnString[0] = ((TriggerVSO)_thisVSO).getComment();
		break;
	    default:
		break;
	    }

	} catch(Exception e) {
	    // The error is always logged at level 2; a dialog is shown only when a viewer frame
	    // exists.
	    Frame frame = getViewerFrame();
	    String errMsg = MessageText.toString(e);
	    LogFile.println(errMsg, 2);
	    if(frame != null)
		MessageBox.showError(frame, errMsg);
	}
    }

    /**
     *  Returns the @ref Toolbar button layout for a viewer.
     */
    public int getViewerToolBarButtonLayout() {
        return 69632;
    }


    // METHODS to override sctBaseItem

    public boolean isOkToCut() {
        // Triggers cannot be cut or copied; they can only be opened, deleted or viewed.
        return false;
    }

    public boolean isOkToCopy() {
        return false;
    }

    /**
     *  Returns true if the for the command the @ref Item supports batch processing.
     */
    public boolean isOkToBatch(int command) {
        // Only Delete runs over the whole selection; OnCommand's Delete branch relies on this to
        // remove every selected item.
        if (command == 1102)
            return true;
        return false;
    }

    /**
     *  Return the context menu.
     *
     *  @return sctBaseMenu
     */
    public sctBaseMenu GetContextMenu() {
        // The menu is built once and cached, so later text changes need a new item.
        if (_contextMenu != null) {
            return _contextMenu;
        }
        // The command IDs added below must match the cases in OnCommand.
        _contextMenu = new sctBaseMenu(3003);
        // Open
        int cmd = 1100;
        String text = MessageText.getString("CONTEXT_MENU_OPEN_TEXT");
        String tip = MessageText.getString("CONTEXT_MENU_OPEN_TEXT");
        sctBaseMenuItem item = new sctBaseMenuItem(cmd, tip, text);
        _contextMenu.addMenuItem(item);
	// WatcomSQL
	cmd = 3001;
	text = MessageText.getString("CONTEXT_MENU_WSQL_TEXT");
	tip = MessageText.getString("CONTEXT_MENU_WSQL_HINT");
	item = new sctBaseMenuItem(cmd, tip, text);
	_contextMenu.addMenuItem(item);
	// TransactSQL
	cmd = 3002;
	text = MessageText.getString("CONTEXT_MENU_TSQL_TEXT");
	tip = MessageText.getString("CONTEXT_MENU_TSQL_HINT");
	item = new sctBaseMenuItem(cmd, tip, text);
	_contextMenu.addMenuItem(item);
        // separator
        _contextMenu.addMenuItem(new sctBaseMenuSeparator());
        // Delete
        cmd = 1102;
        text = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
        tip = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
        item = new sctBaseMenuItem(cmd, tip, text);
        _contextMenu.addMenuItem(item);
        // separator
        _contextMenu.addMenuItem(new sctBaseMenuSeparator());
        // Property
        cmd = 1101;
        text = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        tip = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
        item = new sctBaseMenuItem(cmd, tip, text);
        _contextMenu.addMenuItem(item);
        return _contextMenu;
    }

    /**
     *  Called to perform a task when a specific command is sent to the BO.
     *
     *  @param cmd command ID
     *
     *  @param items the selected items.
     */
    public void OnCommand(int cmd, sctBaseContainer items) {
        // Open, WatcomSQL and TransactSQL differ only in the argument passed to getText (0, 1 or
        // 2). All three share the one _editor window.
        switch (cmd) {
        case 1100: // Open
	    try {
		String theScript = ((TriggerVSO)_thisVSO).getText(0);
		// An editor that is still showing is reused: its text is replaced and it gets focus,
		// rather than a second window opening.
		if(_editor == null || !_editor.isShowing()) {
		    String title = MessageText.getString("MSG_TRIGGER_TYPE") + " '" +
			getDisplayName() + "' - " +
			MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");
		    Image winIcon = ((ASAProvider)getProvider()).getProviderImageByName(_smallIcon);
		    // The editor has no parent frame, and it reports back through executeScript because
		    // this item is its listener.
		    _editor = new EditorViewer(null, title, winIcon, theScript, new EditorComponent(SQLLanguage.getName()), false);
		    _editor.addEditorListener(this);
		} else {
		    _editor.setText(theScript);
		    _editor.requestFocus();
		}
	    } catch(Exception e) {
		Frame frame = getViewerFrame();
		String errMsg = MessageText.toString(e);
		LogFile.println(errMsg, 2);
		if(frame != null)
		    MessageBox.showError(frame, errMsg);
	    }
	    break;
	case 3001: // WatcomSQL
	    try {
		String theScript = ((TriggerVSO)_thisVSO).getText(1);
		if(_editor == null || !_editor.isShowing()) {
		    String title = MessageText.getString("MSG_TRIGGER_TYPE") + " '" +
			getDisplayName() + "' - " +
			MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");
		    Image winIcon = ((ASAProvider)getProvider()).getProviderImageByName(_smallIcon);
		    _editor = new EditorViewer(null, title, winIcon, theScript, new EditorComponent(SQLLanguage.getName()), false);
		    _editor.addEditorListener(this);
		} else {
		    _editor.setText(theScript);
		    _editor.requestFocus();
		}
	    } catch(Exception e) {
		Frame frame = getViewerFrame();
		String errMsg = MessageText.toString(e);
		LogFile.println(errMsg, 2);
		if(frame != null)
		    MessageBox.showError(frame, errMsg);
	    }
	    break;
	case 3002: // TransactSQL
	    try {
		String theScript = ((TriggerVSO)_thisVSO).getText(2);
		if(_editor == null || !_editor.isShowing()) {
		    String title = MessageText.getString("MSG_TRIGGER_TYPE") + " '" +
			getDisplayName() + "' - " +
			MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");
		    Image winIcon = ((ASAProvider)getProvider()).getProviderImageByName(_smallIcon);
		    _editor = new EditorViewer(null, title, winIcon, theScript, new EditorComponent(SQLLanguage.getName()), false);
		    _editor.addEditorListener(this);
		} else {
		    _editor.setText(theScript);
		    _editor.requestFocus();
		}
	    } catch(Exception e) {
		Frame frame = getViewerFrame();
		String errMsg = MessageText.toString(e);
		LogFile.println(errMsg, 2);
		if(frame != null)
		    MessageBox.showError(frame, errMsg);
	    }
	    break;
        case 1102: // Delete
	    // Only an answer of 2 goes on to delete; any other answer returns without touching the
	    // selection.
	    if(MessageBox.showQuestion(getViewerFrame(), MessageText.getString("MSG_DELETE_OBJECT_QUESTION")) != 2)
		return;
	    try {
		if (isOkToBatch(cmd)) {
		    // Walks from the last index to the first, so the indices still to visit stay valid if
		    // a removal shrinks the container.
		    for (int i = items.getNumItems(); i > 0; i--) {
			sctBaseItem[] item = new sctBaseItem[1];
			int[] dispIndx = new int[1];
			items.GetItem(i - 1, item, dispIndx);
			VSOBase idao = item[0].getVSO();
			idao.remove();
		    }
		    return;
		}
		((TriggerVSO)_thisVSO).remove();
	    } catch(Exception e) {
		Frame frame = getViewerFrame();
		String errMsg = MessageText.toString(e);
		LogFile.println(errMsg, 2);
		if(frame != null)
		    MessageBox.showError(frame, errMsg);
	    }
	    break;
        case 1101: // Properties
	    try {
		// Create the Properties Dialog
		TriggerProperties pdlg = new TriggerProperties(getViewerFrame(), false, this);
		pdlg.init(new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), MessageText.getString("MSG_TRIGGER_TYPE"), getDisplayName()).toString());
	    } catch(Exception e) {
		Frame frame = getViewerFrame();
		String errMsg = MessageText.toString(e);
		LogFile.println(errMsg, 2);
		if(frame != null)
		    MessageBox.showError(frame, errMsg);
	    }
	    break;
        default:
            break;
        }
    }

    /**
     *  Execute the alter script from the editor.
     */
    public void executeScript(EventObject e) throws Exception {
	EditorViewer editor = (EditorViewer)e.getSource();
	String theScript = editor.getText();
	String trimmed = theScript.trim();
	// The script must begin with ALTER, in any case, after leading whitespace is trimmed. The
	// length check stops substring from throwing on text shorter than 5 characters.
	if(trimmed.length() >= 5 && trimmed.substring(0, 5).equalsIgnoreCase("ALTER")) {
	    TriggerVSO mole = (TriggerVSO)_thisVSO;
	    // The untrimmed text is stored. After deploy, the editor shows the text read back from the
	    // VSO.
	    mole.setText(theScript);
	    mole.deploy();
	    editor.setText(mole.getText());
	} else {
	    // The trigger type name is upper-cased for the error message.
	    throw new ASAException("ERR_BAD_CREATE_STATEMENT", 
		MessageText.getString("MSG_TRIGGER_TYPE").toUpperCase());
	}
    }

    /**
     *  Function invoked by the @ref Server to notify the @ref Item that an event has happened.
     *
     *  @param event the event that has happened. See sybase.scf.so.SOEventListener.
     */
    public void onNotifySOEvent(SOEvent event) {
        // Event 2 refreshes this item itself. Event 3 is passed to the parent container as
        // notification 0. Other event IDs are ignored.
        if (event.getEventID() == 2) {
            try {
                OnNotify(2, this);
            } catch(Exception e) {
		Frame frame = getViewerFrame();
		String errMsg = MessageText.toString(e);
		LogFile.println(errMsg, 2);
		if(frame != null)
		    MessageBox.showError(frame, errMsg);
	    }
        } else if (event.getEventID() == 3) {
            try {
		// This assumes the parent container is an sctBaseItem; a failed cast is caught and
		// reported like any other error.
		sctBaseItem pitem = (sctBaseItem)getParentContainer();
		pitem.OnNotify(0, this);
	    } catch(Exception e) {
		Frame frame = getViewerFrame();
		String errMsg = MessageText.toString(e);
		LogFile.println(errMsg, 2);
		if(frame != null)
		    MessageBox.showError(frame, errMsg);
	    }
        }
    }

}
