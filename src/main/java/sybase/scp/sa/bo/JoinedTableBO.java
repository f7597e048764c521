package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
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
import sybase.scp.sa.so.JoinedTableVSO;

/**
 * Viewer item for one join index. It listens to its own VSO so the viewer can be refreshed when
 * the VSO changes.
 */
public class JoinedTableBO extends sctBaseItem implements
        SOEventListener {
    //--------------------------------------------------------------
    // Data Members
    //--------------------------------------------------------------

    private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
    /**
     * The icon paths are built once, when the class loads. The small icon and the selected icon
     * use the same image.
     */
    private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_INDEX_LARGE"));
    private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_INDEX"));
    private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_INDEX"));

    //--------------------------------------------------------------
    // Constructors
    //--------------------------------------------------------------

    public JoinedTableBO(sctBaseProvider provider,
                         sctBaseContainer parentCtr, VSOBase vso) {
        super(provider, parentCtr, vso);

        // REGISTER TO RECEIVE NOTIFICATIONS FROM VSO
        _thisVSO.addSOEventListener(this);
    }

    //--------------------------------------------------------------
    // SOBase Members
    //--------------------------------------------------------------

    /**
     * Returns the Name of the BO item.
     */
    public String getName() {
        return _thisVSO.getName();
    }


    /**
     * Returns the DisplaName of the BO item.
     */
    public String getDisplayName() {
        return _thisVSO.getDisplayName();
    }

    //--------------------------------------------------------------
    // Content Panel Methods
    //--------------------------------------------------------------

    /**
     * Returns the images which will be shown in the visual container.
     */
    public void GetImageName(String largeImageName[], String smallImageName[],
                             String selectedImageName[]) {
        // Each array must have at least one element; only element 0 is written.
        largeImageName[0] = _largeIcon;
        smallImageName[0] = _smallIcon;
        selectedImageName[0] = _selectedIcon;
    }


    /**
     * Returns the attributes for BO container items.
     * In this case the attributes will indicate if the
     * BO container items have to be rendered expendable
     * or not (SCT_SOATTR_CHILDREN).
     */
    public void GetAttributes(int attributes[]) {
        // No attribute bits are set for this item.
        attributes[0] = 0;
    }


    /**
     * Returns strings which will be shown as details in the
     * visual container.
     */
    public void GetDisplayName(int colID, String str[], int flag) {
        try {

            // Column 0 holds the display name, 1 the owner and 2 the comment. Any other column id
            // leaves str[0] unchanged.
            switch (colID) {

                case 0:
                    str[0] = new String(getDisplayName());
                    break;

                case 1:
                    str[0] = ((JoinedTableVSO) _thisVSO).getOwner();
                    break;

                case 2:
                    str[0] = ((JoinedTableVSO) _thisVSO).getComment();
                    break;
            }
        } catch (Exception e) {
            Frame frame = getViewerFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (frame != null)
                MessageBox.showError(frame, msg);
        }
    }


    //--------------------------------------------------------------
    // sctBaseItem Methods (Item Control)
    //--------------------------------------------------------------

    /**
     * Returns the toolbar button layout of the viewer.
     */
    public int getViewerToolBarButtonLayout() {
        return 69632;
    }


    /**
     * Returns if the item(s) can be cut.
     */
    public boolean isOkToCut() {
        return false;
    }


    /**
     * Returns if the item(s) can be copied.
     */
    public boolean isOkToCopy() {
        return false;
    }


    /**
     * Returns if the given command can be performed on multiple items.
     */
    public boolean isOkToBatch(int id) {
        switch (id) {
            // Only 1102, the delete item of the context menu, is allowed on a multiple selection.
            case 1102:
                return true;
            default:
                return false;
        }
    }


    /**
     * Returns the context menu of the BO item.
     */
    public sctBaseMenu GetContextMenu() {

        // The menu is built once and cached. Every later call returns the same instance.
        if (_contextMenu != null) return _contextMenu;

        _contextMenu = new sctBaseMenu(3003);

        int id;
        String title;
        String statusText;
        sctBaseMenuItem menuItem;

        // ADD EDIT MENU ITEM.
        id = 3001;
        // Item 3001 is handled in OnCommand, where it opens a JoinedTableEditor on this join
        // index.
        title = MessageText.getString("CONTEXT_MENU_VIEW_JOINCOLS_TEXT");
        statusText = MessageText.getString("CONTEXT_MENU_VIEW_JOINCOLS_HINT");
        menuItem = new sctBaseMenuItem(id, statusText, title);
        _contextMenu.addMenuItem(menuItem);
        _contextMenu.addMenuItem(new sctBaseMenuSeparator());


        // ADD DELETE MENU ITEM
        id = 1102;
        title = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
        statusText = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
        menuItem = new sctBaseMenuItem(id, statusText, title);
        _contextMenu.addMenuItem(menuItem);

        // ADD SEPARATOR TO SEPERATE MENU ITEMS
        _contextMenu.addMenuItem(new sctBaseMenuSeparator());

        // ADD PROPERTIES MENU ITEM
        id = 1101;
        title = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        statusText = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
        menuItem = new sctBaseMenuItem(id, statusText, title);
        _contextMenu.addMenuItem(menuItem);

        // RETURN THE MENU
        return _contextMenu;
    }

    /**
     * Is called when the user selects a menu command.
     */
    public void OnCommand(int command, sctBaseContainer selection) {
        switch (command) {

            // Both 1101, the properties menu item, and 1100 open the same non-modal properties
            // dialog.
            case 1101:
            case 1100: {

                JoinIndexProperties jindexPropDialog =
                        new JoinIndexProperties(getViewerFrame(),
                                false, this);

                MessageText mtext = new MessageText(
                        MessageText.getString("MSG_PROPERTIES_OF"),
                        MessageText.getString("MSG_PREJOIN_TYPE"),
                        getDisplayName());
                jindexPropDialog.init(mtext.toString());
            }
            break;

            case 1102:
                int msgBoxRet = MessageBox.showQuestion(getViewerFrame(),
                        MessageText.getString("MSG_DELETE_OBJECT_QUESTION"));
                // Any answer other than 2 cancels the command without deleting anything.
                if (msgBoxRet != 2) return;
                try {
                    // IF NOT DOING A BATCH DELETE,
                    // CALL SO DELETE ROUTINE
                    if (!isOkToBatch(command)) {
                        ((JoinedTableVSO) _thisVSO).remove();
                    } else {
                        // THIS IS A BATCH DELETE, SO CALL SO
                        // DELETE ROUTINE FOR EACH SELECTED ITEM

                        int numItems = selection.getNumItems();

                        // The selection is walked from the last item to the first. The first
                        // failure stops the rest, and removals already done are not undone.
                        while (numItems > 0) {
                            sctBaseItem selItem[] = new sctBaseItem[1];
                            int index[] = new int[1];
                            selection.GetItem(numItems - 1, selItem, index);
                            VSOBase VSO = selItem[0].getVSO();       //sctBaseItem Method
                            VSO.remove();
                            numItems--;
                        }
                    }
                } catch (Exception e) {
                    Frame frame = this.getViewerFrame();
                    String msg = MessageText.toString(e);
                    LogFile.println(msg, 2);
                    if (frame != null)
                        MessageBox.showError(frame, msg);
                }
                break;

            case 3001: {
                // Opens the editor on this existing join index. Its title has the form "<type>
                // <name> - <application title>".
                JoinedTableEditor editor =
                        new JoinedTableEditor(this.getViewerFrame(),
                                false,
                                this.getParentContainer(),
                                (JoinedTableVSO) _thisVSO);

                // The name is trimmed only for use in the title.
                String jointableName = new String(getDisplayName().trim());
                String jointableTypeName = new String(MessageText.getString("MSG_PREJOIN_TYPE"));
                String tmp1 = MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");
                editor.init(new String(jointableTypeName + " " + jointableName + " - " + tmp1),
                        JoinedTableEditor.EXISTING_JOININDEX);
            }
            break;

            default:
                break;
        }
    }

    //--------------------------------------------------------------
    // Implementation Of SOEventListener Members
    //--------------------------------------------------------------

    public void onNotifySOEvent(SOEvent e) {

        // Event 2 refreshes this item itself. Event 3 notifies the parent container with code 0.
        // Any other event id is ignored.
        if (e.getEventID() == 2) {
            // Notify this item itself.
            try {
                OnNotify(2, this);
            } catch (Exception ex) {
                Frame frame = getViewerFrame();
                String msg = MessageText.toString(ex);
                LogFile.println(msg, 2);
                if (frame != null)
                    MessageBox.showError(frame, msg);
            }
        } else if (e.getEventID() == 3) {
            // Notify the parent container.
            try {
                ((sctBaseItem) getParentContainer()).OnNotify
                        (0, this);
            } catch (Exception ex) {
                Frame frame = getViewerFrame();
                String msg = MessageText.toString(ex);
                LogFile.println(msg, 2);
                if (frame != null)
                    MessageBox.showError(frame, msg);
            }
        }
    } // END onNotifySoEvent
} // END class JoinedTableBO
