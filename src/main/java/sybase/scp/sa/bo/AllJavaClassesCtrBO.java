/*
 * Tree container that lists Java classes. Open asks the AllJavaClassesCtrVSO for its children once
 * and wraps each one in a JavaClassBO. The constructor subscribes to the same VSO, so later events
 * with ID 1 append further JavaClassBO items. Column headings are set up at construction, and
 * context-menu and container extensions are registered from ExtensionInfo. Errors in loading or
 * event handling are logged at level 2 and, when a viewer frame exists, shown in an error box.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.AllJavaClassesCtrVSO;

public class AllJavaClassesCtrBO extends sctBaseContainer implements SOEventListener {

    /**
     * Icon paths are built once per class from message-text keys; the large and small icons come
     * from the same folder key.
     */
    private static String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));
    private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));


    public AllJavaClassesCtrBO(sctBaseProvider prov, sctBaseContainer parentContainer, VSOBase parentVSO) {

        super(prov, parentContainer, parentVSO);
        // Registering here lets onNotifySOEvent receive additions made after the list was opened.
        _thisVSO.addSOEventListener(this);
        InitializeHeadingInfo();
        // set extension to context menu
        setContextMenuExtRegister(ExtensionInfo.AllJavaClassesCtrMR);
        // set extension to other Container
        setContainerExtRegister(ExtensionInfo.AllJavaClassesCtrCR);
    }

    public String getName() {
        return _thisVSO.getName();
    }

    public String getDisplayName() {
        return _thisVSO.getDisplayName();
    }

    public void GetImageName(String[] largeIcon, String[] smallIcon, String[] selectedIcon) {
        largeIcon[0] = _largeIcon;
        smallIcon[0] = _smallIcon;
        selectedIcon[0] = _selectedIcon;
    }

    public void GetAttributes(int[] attrs) {
        attrs[0] = 0;
    }

    /**
     * Only sub-item 0 is filled; for any other column outBuff is left untouched.
     */
    public void GetDisplayName(int nSubItem, String[] outBuff, int outBuffLen) {
        switch (nSubItem) {
            case 0:
                outBuff[0] = new String(getDisplayName());
                break;

            default:
                break;
        }
    }

    public sctBaseMenu GetContextMenu() {
        if (_contextMenu != null)
            return _contextMenu;
        // The menu is built lazily once and then reused; it carries no items of its own here.
        _contextMenu = new sctBaseMenu(3003);
        return _contextMenu;
    }

    public void OnCommand(int cmd, sctBaseContainer itemContainer) {
    }

    /**
     * Four columns, indexed 0 to 3, with widths 180, 80, 80 and 180 in that order.
     */
    public void InitializeHeadingInfo() {
        // Create Headings
        addHeading(new sctBaseDbxHeading(0, 180, 0, MessageText.getString("DISP_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(1, 80, 0, MessageText.getString("DISP_CREATOR_TEXT")));
        addHeading(new sctBaseDbxHeading(2, 80, 0, MessageText.getString("DISP_JAR_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(3, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
    }

    public void Open(int mode) {
        // An already populated list is kept as is, so repeated opens do not duplicate items; an
        // empty one is passed through Close before loading.
        if (getNumItems() > 0) {
            return;
        } else {
            Close();
        }

        try {
            if (_thisVSO == null) {
                return;
            }

            // Get the Java class children and populate the item hierarchy.
            Enumeration e = ((AllJavaClassesCtrVSO) _thisVSO).open(2);
            // A null enumeration, like a null _thisVSO above, returns before setOpened is reached.
            if (e == null)
                return;
            while (e.hasMoreElements()) {
                VSOBase childVSO = (VSOBase) e.nextElement();
                JavaClassBO jcDesc = new JavaClassBO(getProvider(), this, childVSO);
                this.AddItem(jcDesc);
            }
        } catch (Exception ex) {
            Frame frame = getViewerFrame();
            String text = MessageText.toString(ex);
            LogFile.println(text, 2);

            if (frame != null) {
                MessageBox.showError(frame, text);
            }
        }
        // Reached after a successful load or after a caught exception, so a failed load still
        // marks the container opened.
        setOpened(true);
    }


    public void onNotifySOEvent(SOEvent event) {
        VSOBase so = (VSOBase) ((SCEventObject) event).getSource();
        try {
            // Only event ID 1 adds an item; other IDs are ignored.
            if (event.getEventID() == 1) {
                JavaClassBO bo = new JavaClassBO(getProvider(), this, so);
                this.AddItem(bo);
                return;
            }
        } catch (Exception ex) {
            Frame frame = getViewerFrame();
            String text = MessageText.toString(ex);
            LogFile.println(text, 2);

            if (frame != null) {
                MessageBox.showError(frame, text);
            }
        }
    }
}
