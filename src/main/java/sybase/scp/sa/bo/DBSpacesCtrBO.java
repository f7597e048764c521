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
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DBSpacesCtrVSO;

/**
 * This class is the container of the DBSpace objects of a database.
 */
public class DBSpacesCtrBO extends sctBaseContainer
							 implements SOEventListener {

    /**
     * These paths are built once, when the class loads, from message keys, and every instance
     * shares them.
     */
    private static String _imagePath = new String(MessageText.getString ("TOOLKIT_IMG_PATH"));
    private static String _largeIcon    = new String(_imagePath + MessageText.getString ("IMG_FOLDER_SMALL"));
    private static String _smallIcon    = new String(_imagePath + MessageText.getString ("IMG_FOLDER_SMALL"));
    private static String _selectedIcon = new String(_imagePath + MessageText.getString ("IMG_FOLDER_SELECTED"));

    /**
    * Constructor
    */
    public DBSpacesCtrBO(sctBaseProvider provider,
                                  sctBaseContainer parent,
                                  VSOBase vso) {

        super(provider, parent, vso);

        this.setName(_thisVSO.getName());
        this.setDisplayName(_thisVSO.getDisplayName());

		// Registering here is what lets onNotifySOEvent receive events from this container's VSO.
		_thisVSO.addSOEventListener(this);

        InitializeHeadingInfo();

        this.setContainerExtRegister(ExtensionInfo.DBSpacesCtrCR);
        this.setContextMenuExtRegister(ExtensionInfo.DBSpacesCtrMR);
    }

    /**
     * Returns the image names that should be used for this item:
     * the large, the small and the selected icon.
     */
    public void GetImageName(String[] largeImage,
                     String[] smallImage,
                     String[] selectedImage) {
       // Each array is an out parameter and must hold at least one element. Only index 0 is
       // written.
       largeImage[0] = _largeIcon;
       smallImage[0] = _smallIcon;
       selectedImage[0] = _selectedIcon;
    }

    /**
     * Returns the attributes of the folder; this folder has none.
     */
    public void GetAttributes (int[] attributes) {
        // The same out-parameter rule applies: only index 0 is written, and it is set to zero.
        attributes[0] = 0;
    }
    
    /**
     * Returns the contextual menu for an item in the UI when the user right-clicks
     * on the item.
     */
    public sctBaseMenu GetContextMenu() {

       // Check to see if we have an context menu
        if (_contextMenu != null)
            return _contextMenu;

       // Otherwise, we create a new one
        _contextMenu = new sctBaseMenu (3003);

        // The menu is built once with id 3003 and the same object is returned on later calls.
        return _contextMenu;
    }

    /**
     * Called when a command occurs on the object from an entrypoint.
     */
    public void OnCommand(int ID,
                  sctBaseContainer ParentCtr) {

        // Nothing yet is called
     }

    public void InitializeHeadingInfo() {

        // Two headings are added, at indexes 0 and 1, for the name and the file name columns.
        this.addHeading(new sctBaseDbxHeading(0,
                             128,
                             0,
                             MessageText.getString ("DISP_NAME_TEXT")));
        this.addHeading(new sctBaseDbxHeading(1,
                             128,
                             0,
                             MessageText.getString ("DISP_FILENAME_TEXT")));
    }

    /**
     * Called to open the object and insert the wrapper ui objects that interact
     * with it into the UI hierarchy.
     */
    public void Open (int OPEN_MODE) {
       // Check to see if we've already been opened.
        if (getNumItems() > 0)
            return;

        // Make sure that we've been closed
         this.Close();

	    // Add a template item here
		DBSpaceTemplateBO dbspacePrc = new DBSpaceTemplateBO(this.getProvider(), this);
		// The template item is added first, so it comes before the DBSpace items. It stays even
		// when the VSO is null or open returns null. Because it counts as an item, any later Open
		// returns at the first check.
		AddItem(dbspacePrc);
			 
        try {
            if (_thisVSO != null) {
                Enumeration dbspaces;
				dbspaces = ((DBSpacesCtrVSO)_thisVSO).open(1);
				
                if (dbspaces == null)
                    return;

                // We have to enumerate over the set of objects to be added
                for (;dbspaces.hasMoreElements();) {
                    VSOBase vso = (VSOBase) (dbspaces.nextElement());
                    DBSpaceBO dbspaceBO = new DBSpaceBO(this.getProvider(), this, vso);
                    this.AddItem(dbspaceBO);
                }  //Initialization
            }  //Database is connected.
       } catch (Exception e) {
         // A failure stops the enumeration, but items already added stay in the folder.
         Frame parentFrame = getViewerFrame();
         String message = MessageText.toString(e);
         LogFile.println (message, 2);
         if (parentFrame != null)
             MessageBox.showError(parentFrame, message);
       }
    }
    
    public void onNotifySOEvent(SOEvent soe) {
    	
    	// The event source must be a VSOBase. Only event id 1 is handled: a DBSpaceBO is added for
    	// the source and OnNotify is sent with the same id. Other ids are ignored.
    	VSOBase vso = (VSOBase) ((SCEventObject) soe).getSource();
        try {
			if (soe.getEventID() == 1 ) {
				DBSpaceBO dbspaceBO = new DBSpaceBO(this.getProvider(), this, vso);
	            AddItem (dbspaceBO);
			 	OnNotify(1, dbspaceBO);
			}
		} catch (Exception e) {
				Frame parent_frame = getViewerFrame();
   				String message = MessageText.toString(e);
   				LogFile.println (message, 2);
   				if (parent_frame != null) {
     				MessageBox.showError(parent_frame, message);
   				}
			}
	}

}
