package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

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
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.PackageVSO;

/**
 * Implementation of Package SCT supported by SA extension.
 */

public class PackageBO extends sctBaseContainer implements SOEventListener
{
    
    /**
     * All three icon paths are built once, when the class loads, so changing the message text
     * later does not affect nodes already shown.
     */
    static private String _imagePath = new String(MessageText.getString("IMG_PATH"));

    /**
     * Large, small and selected icons all use the same package image, so a package looks the same
     * whether or not it is selected.
     */
    static private String _largeIcon = new String(_imagePath + 
            MessageText.getString("IMG_PACKAGE")); 
    static private String _smallIcon = new String(_imagePath + 
            MessageText.getString("IMG_PACKAGE"));
    static private String _selectedIcon = new String(_imagePath +
            MessageText.getString("IMG_PACKAGE"));
    /**
     * PackageBO constructor.
     * @param provider             Reference to the Model object.
     * @param parentSCT            Parent container.
     * @param thisVSO              VSO associated with this Helm SCT.
     */
    public PackageBO(sctBaseProvider provider, sctBaseContainer parentSCT, VSOBase thisVSO)
    {
        // The headings are added only after the base constructor runs, so the base class must not
        // need them during its own setup.
        super(provider, parentSCT, thisVSO);
        InitializeHeadingInfo();

        setContextMenuExtRegister(ExtensionInfo.PackageMR);
        setContainerExtRegister(ExtensionInfo.PackageCR);
        // Registering here means every event from the VSO reaches onNotifySOEvent for as long as
        // this item exists.
        _thisVSO.addSOEventListener(this);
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
        // Callers pass arrays of at least one element, and the result goes in slot 0.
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
		// Only columns 0 and 1 are filled, and other columns leave displayName[0] as the caller
		// set it. A failure here is logged and shown, never thrown.
		try {
        switch (column) {
            case 0: // Name
                displayName[0] = new String(getDisplayName());
                break;
            case 1: // Creator Name
                displayName[0] = ((PackageVSO)_thisVSO).getCreator();
                break;
            }
		} catch(Exception e) {
			Frame viewer = getViewerFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			// With no viewer frame, the error goes to the log only.
			if ( viewer != null) {
				MessageBox.showError(viewer, msg);
			}
		}
		
    }

    /**
    * Returns the context menu for this container.
    */
    public sctBaseMenu GetContextMenu()
    {
        // The menu is built on first request and then reused.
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
        // Four headings are registered, but GetDisplayName fills only the first two.
        addHeading(new sctBaseDbxHeading(0, 180, 0, MessageText.getString("DISP_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(1, 80, 0, MessageText.getString("DISP_CREATOR_TEXT")));
        addHeading(new sctBaseDbxHeading(2, 80, 0, MessageText.getString("DISP_JAR_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(3, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
    }

    /**
     * Fills this container with the packages and classes found in the package.
     */
	public void Open(int openFlags)
	{

        Enumeration odata;

        // This guard keeps a repeated Open from adding the children twice. An empty result leaves
        // no items, so the next Open queries again.
        if (getNumItems() > 0)  // If items exist and we're called again, do nothing
            return;

        try {
            //open the package
            odata = ((PackageVSO)_thisVSO).open(2);

            //remove all the displayed items, then add the real ones
            Close();

            // Each nested package gets its own PackageBO, so the tree grows one level for each
            // Open.
            while (odata.hasMoreElements()) {
                VSOBase objView = (VSOBase)odata.nextElement();

                // Any type other than a package or a class stops the loop. Items already added
                // stay, and the rest are skipped.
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
        // This runs even after a failed open, so the node counts as opened with whatever items
        // were added.
        setOpened(true);
	}

    /**
     * Called on an event, such as an object being renamed, so that the container can react.
     * Then, do the appropriate thing, and call OnNotify() on the parent sctBase if it needs to do something
     * as well. It's up to the parent sctBase to decide if its parent also needs to know about it.
     * @param event         The event raised by the VSO.
     */
    public void onNotifySOEvent(SOEvent event)
    {
        VSOBase source = (VSOBase)event.getSource();
     
        // Event IDs other than 2 and 3 are ignored.
        if (event.getEventID() == 2)
		{
			try {
				//let the tree view know that we've been updated
				OnNotify(2, this);
			} catch(Exception e) {
				Frame viewer = getViewerFrame();
				String msg = MessageText.toString(e);
				LogFile.println(msg, 2);
				if ( viewer != null) {
					MessageBox.showError(viewer, msg);
				}
			}
		}
        else if (event.getEventID() == 3) 
        {
			try {
				//have the container delete the item.
				((sctBaseItem)getParentContainer()).OnNotify(0, this);
			} catch(Exception e) {
				Frame viewer = getViewerFrame();
				String msg = MessageText.toString(e);
				LogFile.println(msg, 2);
				if ( viewer != null) {
					MessageBox.showError(viewer, msg);
				}
			}
		}
    }
}
