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
import sybase.scp.sa.so.UserDatatypesCtrVSO;

// It is a custom container and a UDT is the contained element

public class UserDatatypesCtrBO extends sctBaseContainer implements SOEventListener
{
   	// VARIABLES

    // Placeholders for the icon images
    private static String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));
	private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
	private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _selectedIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SELECTED"));
	
    
    // METHODS

	// Constructor:
	// provider, parent, vso
	public UserDatatypesCtrBO(sctBaseProvider provider, sctBaseContainer parentCtr, VSOBase vso)
	{
	    // Assumes vso is non-null, because _thisVSO is dereferenced right away for names and
	    // listener registration.
	    super(provider, parentCtr, vso);
	           	
		// Set the name and display name
		super.setName(super._thisVSO.getName());
		super.setDisplayName(super._thisVSO.getDisplayName());
		
		// Listen for changes to the container
		super._thisVSO.addSOEventListener(this);

		// Initialize the headings
		InitializeHeadingInfo();

		// Set menu actions for right-click
		super.setContextMenuExtRegister( ExtensionInfo.UDTsCtrMR );
		
		// The extension attribute is set for this container because it is sub-classed
		super.setContainerExtRegister( ExtensionInfo.UDTsCtrCR );
	    
	} // end of constructor
	
	
	///////////////////////////////////////////////////////////////////////////
	//	/////////////////////////////////////////////////////////////////////
	//		// ADAPTER METHODS

		// Get the image names for this item  (provider is the caller)
		public void GetImageName(String[] lImageName, String[] sImageName, String[] selImageName)
		{
			// Attach the image names to this BO "instance"
			lImageName[0] = _largeIcon;
			// Out-parameters: each array needs at least one element, and only index 0 is written.
			sImageName[0] = _smallIcon;
			selImageName[0] = _selectedIcon;
		}
		
		
		// Attributes
		public void GetAttributes(int[] attribute)
		{
			// No attribute flags are set for this container.
			attribute[0] = 0;
		}


		// Context Menu
		public sctBaseMenu GetContextMenu()
		{
			// If a valid menu already exists just pass it back
			if(super._contextMenu != null)
				return super._contextMenu;
			
			// Create a new one
			super._contextMenu = new sctBaseMenu(3003);
			
			// The menu is built on the first call and cached, so later calls return the same
			// instance.
			return super._contextMenu;			
		}


		// No commands are handled here
		public void OnCommand(int menuCmd, sctBaseContainer showInDlg)
		{
		} // end of OnCommand



	////////////////////////////////////////////////////////////////////
	  // Container related adapter methods

		// Initialize the headings
		public void InitializeHeadingInfo()
		{
	        // The UDTs do not have the 'object' icons/images, create only the first,second 
			// subitem for the folder's headings
			sctBaseDbxHeading dbxHeading = new sctBaseDbxHeading(0, 192, 0, MessageText.getString("DISP_NAME_TEXT"));
	        // Only two columns are defined, at indexes 0 (name) and 1 (base type).
	        sctBaseDbxHeading baseTypeHeading = new sctBaseDbxHeading(1, 128, 0, MessageText.getString("DISP_BASE_TYPE"));
	   		super.addHeading(dbxHeading);			
	   		super.addHeading(baseTypeHeading);			
		} // end of InitializeHeadingInfo
	
	
	    /**
	     * Populates only once. If any item exists, even just the template, the call returns
	     * without refreshing from the VSO.
	     */
	    public void Open(int openCloseFlag)
	    {
	        // If items already exist, don't re-populate the contents
	        if(super.getNumItems() > 0)
	            return;
	        // Close if need be
	        super.Close();

			// Add in the template entry, content is created on demand
			super.AddItem( new UserDatatypeTemplateBO(this.getProvider(), this) );
				
            // The template item is added first, so it is present even when the enumeration is null
            // or the load throws.
            try
            {
                if(super._thisVSO != null)
                {
                    // Try getting the enumeration for the contained (child) items
                    Enumeration enumeration = ((UserDatatypesCtrVSO) super._thisVSO).open(1);
                	// A null enumeration leaves the template as the only item.
                	if(enumeration == null)
                    {
						return;
                    }
    
                    // Enumerate the children and add each to the list
                    VSOBase vso = null;
                    // Every element must be a VSOBase. A ClassCastException or other failure stops
                    // the loop, and items added so far remain.
                    while (enumeration.hasMoreElements())
                    {
                        vso = (VSOBase) enumeration.nextElement();
                        // Add this item to the view (listbox) and the host container (this)
                        super.AddItem( new UserDatatypeBO(this.getProvider(), this, vso) );
                    }
                } // end if super._thisVSO != null
            }// end try
            catch(Exception ex)
            {
				// Errors go to the log, and to a dialog only if the viewer frame is non-null.
				Frame frame = super.getViewerFrame();
				String errMsg = MessageText.toString(ex);
				LogFile.println(errMsg, 2);
				if(frame != null)
				{
					MessageBox.showError(frame, errMsg);
				}
            }

	    } // end of Open


	///////////////////////////////////////////////////////////////////
	// SOEvent notifications

		public void onNotifySOEvent(SOEvent e)
		{
			// Change in a child item has occurred (add/remove/mod)
			// Get the callee - the VSO
			VSOBase vso = (VSOBase) ((SCEventObject) e).getSource();
			
			try
			{
				// Only event ID 1 is acted on, by adding a new item. Every other ID is ignored
				// here.
				if( e.getEventID() == 1 )
				{
					// Add the new item to the container
					UserDatatypeBO newObj = new UserDatatypeBO(this.getProvider(), this, vso);
					// The item is added before OnNotify so the viewer finds it already in the
					// container.
					super.AddItem(newObj);
					
					// Alert the viewer to update its display
					super.OnNotify(1, newObj);
				}
			}
			catch(Exception ex)
			{
				Frame frame = super.getViewerFrame();
				String errMsg = MessageText.toString(ex);
				LogFile.println(errMsg, 2);
				if(frame != null)
				{
					MessageBox.showError(frame, errMsg);
				}
			}
		} // end of onNotifySOEvent

	
}// UserDatatypesCtrBO
