package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.PackagesCtrVSO;

/**
 * Implementation of Packages SCT supported by SA extension.
 */

public class PackagesCtrBO extends sctBaseContainer
{
    
    /**
     * The folder icons come from the shared toolkit image path, unlike PackageBO, which uses the
     * package image path.
     */
    static private String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));

    /**
     * Large and small icons use the same image, and only the selected state shows a different
     * image.
     */
    static private String _largeIcon = new String(_imagePath + 
            MessageText.getString("IMG_FOLDER_SMALL")); 
    static private String _smallIcon = new String(_imagePath + 
            MessageText.getString("IMG_FOLDER_SMALL"));
    static private String _selectedIcon = new String(_imagePath +
            MessageText.getString("IMG_FOLDER_SELECTED"));
    /**
     * PackagesCtrBO constructor.
     * @param provider             Reference to the Model object.
     * @param parentSCT            Parent container.
     * @param thisVSO              VSO associated with this Helm SCT.
     */
    public PackagesCtrBO(sctBaseProvider provider, sctBaseContainer parentSCT, VSOBase thisVSO)
    {
        // This container does not register for VSO events, so renames or deletions are not tracked
        // here.
        super(provider, parentSCT, thisVSO);
        InitializeHeadingInfo();

        setContextMenuExtRegister(ExtensionInfo.PackagesCtrMR);        
        setContainerExtRegister(ExtensionInfo.PackagesCtrCR);
    }

    /**
     * Returns the name of this Helm SCT.
     * @return String containing the name of this Helm SCT.
     */
    public String getName()
    {
        return(_thisVSO.getName());
    }

    /**
     * Returns the display name of this Helm SCT.
     * @return String containing the display name of this Helm SCT.
     */
    public String getDisplayName()
    {
        return(_thisVSO.getDisplayName());
    }

    /**
     * Returns the name of a Windows Explorer large icon displayed to the left
     * of the Helm SCT name (within the tree view).
     * @param   largeIconName       Large icon name (returned).
     * @param   smallIconName       Small icon name (returned).
     * @param   selectedIconName    Small icon name displayed when node is selected (returned).
     */
    public void GetImageName(String[] largeIconName, String[] smallIconName, String[] selectedIconName)
    {
        largeIconName[0] = _largeIcon;
        smallIconName[0] = _smallIcon;
        selectedIconName[0] = _selectedIcon;
    }

    /**
     * Provides the attribute flags of this SCT.
     * @param   attrib              Attribute flags (returned).
     */
    public void GetAttributes(int[] attrib)
    {
        attrib[0] = 2;
    }

    /**
     * Returns the name that will be displayed by TreeView and ListView controls.
     * @param   column              Column being queried.
     * @param   displayName         Column name (returned).
     */
    public void GetDisplayName(int column, String[] displayName, int size_hint)
    {
        // Only column 0 is filled, with no error handling, and other columns leave displayName[0]
        // unchanged.
        switch (column) {
            case 0: // Name
                displayName[0] = new String(getDisplayName());
                break;
        }
    }

    /**
     * Returns the context menu for this container.
     */
    public sctBaseMenu GetContextMenu()
    {
        // The menu is created once and cached for later calls.
        if (_contextMenu != null)
            return(_contextMenu);

        _contextMenu = new sctBaseMenu(3003);
        return(_contextMenu);
    }

    /**
     * Called by the container when the item is selected from the context menu.
     */
    public void OnCommand(int cmdId, sctBaseContainer contextContainer)
    {
    }

    public void InitializeHeadingInfo()
    {
        // These headings match PackageBO's, so both views show the same columns.
        addHeading(new sctBaseDbxHeading(0, 180, 0, MessageText.getString("DISP_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(1, 80, 0, MessageText.getString("DISP_CREATOR_TEXT")));
        addHeading(new sctBaseDbxHeading(2, 80, 0, MessageText.getString("DISP_JAR_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(3, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
    }

    /**
     * Fills this container with the packages and classes found in the collection.
     */
	public void Open(int openFlags)
	{

        Enumeration odata;

        // A second Open does nothing once items exist, which prevents duplicate children. An empty
        // result leaves the next Open free to query again.
        if (getNumItems() > 0)  // If items exist and we're called again, do nothing
            return;

        try {
            // Close runs only after this call succeeds, so a failed open does not remove what is
            // displayed.
            odata = ((PackagesCtrVSO)_thisVSO).open(2);

            //close the SCT, then add the items that the Open call found
            Close();
            while (odata.hasMoreElements()) {
                VSOBase objView = (VSOBase)odata.nextElement();

                // An unknown element type ends the loop with an internal error. Items added before
                // it remain.
                if (objView.getType().equals("sybase.scp.sa.so.PackageVSO")) {
                    AddItem( new PackageBO(getProvider(), this, objView));
                } else if (objView.getType().equals("sybase.scp.sa.so.JavaClassVSO")) {
                    AddItem( new JavaClassBO(getProvider(), this, objView));
		        }
                else
                    throw new SCInternalException();
            }
		} catch(Exception e) {
			Frame viewer = getViewerFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if ( viewer != null) {
				MessageBox.showError(viewer, msg);
			}
		}
        // The node is marked opened even when filling failed partway.
        setOpened(true);
	}
}
