/*
 * Builds the top node of a container tree and fills it with children when it is opened. The
 * constructor copies its names from the inherited _thisVSO, adds one heading and registers its
 * context-menu and container extensions. Open adds children only while the node is empty. On
 * Windows NT it loads a native library and adds a services container, then adds a utilities
 * container and one ServerBO per child listed by the TopVSO. GetContextMenu offers one properties
 * item with command id 1101, which OnCommand answers by opening a ProviderProperties dialog.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.BODirectory;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServicesCtrVSO;
import sybase.scp.sa.so.TopVSO;

public class TopBO extends sctBaseContainer
{
    /**
     * Each of the three icon paths below appends the same image key to this prefix, so the large,
     * small and selected icons are one file.
     */
    private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
    private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_ADAPTIVE_PROVIDER"));
    private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_ADAPTIVE_PROVIDER"));
    private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_ADAPTIVE_PROVIDER"));
    /**
     * Stays true until the first Open reaches its end, so native-library load errors raise a
     * message box only once and are silent on later retries.
     */
    private boolean _isFirstTime = true;

    public TopBO(sctBaseProvider provider, sctBaseContainer parent, VSOBase container)
    {
        super(provider, parent, container);
        // The superclass constructor has to run first because these values are read from the
        // inherited _thisVSO field.
        setName(_thisVSO.getName());
        setDisplayName(_thisVSO.getDisplayName());
        InitializeHeadingInfo();

        setContextMenuExtRegister(ExtensionInfo.TopMR);

        setContainerExtRegister(ExtensionInfo.TopCR);
    }

    /**
     * Results go out through element 0 of each caller-supplied array, so every array needs at
     * least one slot.
     */
    public void GetImageName(String[] largeImageName, String[] smallImageName,
			     String[] selectedImageName)
    {
        largeImageName[0] = _largeIcon;
        smallImageName[0] = _smallIcon;
        selectedImageName[0] = _selectedIcon;
    }

    public void GetAttributes(int[] attrBitMask)
    {
        attrBitMask[0] = 2;
    }

    public int getViewerToolBarButtonLayout()
    {
        int buttonLayoutBitMask = 0;

	buttonLayoutBitMask |= 0x10000;
        return buttonLayoutBitMask;
    }

    public sctBaseMenu GetContextMenu()
    {
        // Built on first use and cached in the inherited _contextMenu field, so later calls return
        // the same menu instance.
        if (_contextMenu != null)
            return _contextMenu;

        _contextMenu = new sctBaseMenu();
	
	String menuHint, menuStr;
        sctBaseMenuItem propertyItem;

	menuStr = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
	menuHint = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");
	// 1101 is the properties command handled in OnCommand
	propertyItem =
            new sctBaseMenuItem(1101, menuHint, menuStr);
	_contextMenu.addMenuItem(propertyItem);

	return _contextMenu;
    }

    public void InitializeHeadingInfo()
    {
	sctBaseDbxHeading h;
        h = new sctBaseDbxHeading(0, 180, 0,
                MessageText.getString("DISP_FOLDERS_TEXT"));
	addHeading(h);
    }
    
    public void OnCommand(int id, sctBaseContainer curr)
    {
	BODirectory provider;
	MessageText propTitle;

	switch (id) {
	case 1101:
	  {
	    provider = (BODirectory)getProvider();
	    propTitle = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), 
					provider.getName(), new String());
	    Frame propFrame = getViewerFrame();
	    ProviderProperties p = new ProviderProperties(propFrame, false, 
						       this);
	    p.init(propTitle.toString());
	  }
	}
    }

    /**
     * Synchronized so that two concurrent calls can't both pass the empty check and add duplicate
     * children.
     */
    public synchronized void Open(int flags)
    {
        // Nothing to do if the children are already loaded.
        if (getNumItems() > 0)
            return;

        Close();

        try {
            try {
	        String libName = null;
                if (Utils.OS_WINDOWSNT) {
		    /* This retrieves the root location to load the dlls from */
                    String temp = getProvider().getProfile().readString(ProviderProperties.LocationLabel);
		
		    // Example: a stored location of C:\sa gives the file C:\sa\win32\scjserv.dll. A missing
		    // or empty location falls back to scjserv.
		    if (temp != null)
		        if (!temp.equals(""))
			    libName = new String(temp + "\\win32\\" + System.mapLibraryName("scjserv"));
		        else
			    libName = new String("scjserv");
		    else
		        libName = new String("scjserv");

                    // A location-based name is a full path and needs System.load. The bare
                    // fallback name goes to System.loadLibrary, which maps it to the platform file
                    // name and searches the library path.
                    if (libName.indexOf('\\') >= 0)
                        System.load(libName);
                    else
                        System.loadLibrary(libName);

            	    // Added only after the library has loaded. Any of the three errors caught
            	    // below skips it, but Open still goes on to add the utilities and server
            	    // nodes.
            	    ServicesCtrVSO vService = new ServicesCtrVSO(MessageText.getString("DNAME_SERVICES"), _thisVSO);
            	    AddItem(new ServicesCtrBO(getProvider(), this, vService));
                }
            } catch (SecurityException se) {
	        if (_isFirstTime)
		    MessageBox.showError(getViewerFrame(), MessageText.getString("ERR_NO_SCJSERV"));
            } catch (UnsatisfiedLinkError ue) {
	        if (_isFirstTime)
		    MessageBox.showError(getViewerFrame(), MessageText.getString("ERR_NO_SCJSERV"));
            } catch (NoClassDefFoundError nde) {
	        if (_isFirstTime)
		    MessageBox.showError(getViewerFrame(), MessageText.getString("ERR_NO_SCJSERV"));
            }

            // Add Configured Utilities container
            sctBaseItem baseItem = new UtilitiesCtrBO(MessageText.getString("DNAME_UTILITIES"));

            // The utilities container is built from a display name only, so its provider and
            // parent are set by hand before it is added.
            baseItem.setProvider(getProvider());
            baseItem.setParentContainer(this);
            AddItem(baseItem);

            // Any child that is not a ServerVSO raises SCInternalException. The catch below then
            // logs and shows it, and the loop stops, while children added before it stay in place.
            Enumeration vsoList = ((TopVSO)_thisVSO).open(0);
	    
            while(vsoList.hasMoreElements()) {
                VSOBase nextBase = (VSOBase)vsoList.nextElement();

                if (nextBase.getType().equals("sybase.scp.sa.so.ServerVSO"))
                    AddItem(new ServerBO(getProvider(), this, nextBase));
                else
                    throw new SCInternalException(this);
            }

        } catch (Exception ex) {
            Frame parentFrame = getViewerFrame();
	    String errMsg = MessageText.toString(ex);

	    LogFile.println(errMsg, 2);
    	    if (parentFrame != null)
                MessageBox.showError(parentFrame, errMsg);
        }

	// Cleared whether Open succeeded or failed. The early return for an already-loaded node leaves
	// it unchanged.
	_isFirstTime = false;
    }
    
}
