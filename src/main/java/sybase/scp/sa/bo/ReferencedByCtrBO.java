/*
 * Acts as a folder that lists, as ReferencingTableBO children, the objects enumerated by a
 * ReferencedByCtrVSO. It takes its name and display name from that VSO and defines three list
 * columns. It fills itself lazily in Open; its context menu stays empty and OnCommand ignores
 * every command.
 */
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
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ReferencedByCtrVSO;

public class ReferencedByCtrBO	extends	sctBaseContainer
{
	private static String	_imagePath = new String (
		MessageText.getString("TOOLKIT_IMG_PATH")
	);
    private static String	_largeIcon = new String ( 
		_imagePath + MessageText.getString("IMG_FOLDER_SMALL")
	);
    private static String	_smallIcon = new String (
		_imagePath + MessageText.getString("IMG_FOLDER_SMALL")
	);
    private static String	_selectedIcon = new String (
		_imagePath + MessageText.getString("IMG_FOLDER_SELECTED")
	);
	
	public ReferencedByCtrBO(sctBaseProvider provider, sctBaseContainer parentCtr, VSOBase vso)
	{                                     
		super(provider, parentCtr, vso);
		((sctBaseItem)this).setName(_thisVSO.getName());
		((sctBaseItem)this).setDisplayName(_thisVSO.getDisplayName());
		// Column IDs 0, 1 and 2 line up with the colIndex cases ReferencingTableBO.GetDisplayName
		// fills: display name, owner and comment.
		InitializeHeadingInfo();
		setContextMenuExtRegister(ExtensionInfo.ReferencedByCtrMR);
		setContainerExtRegister(ExtensionInfo.ReferencedByCtrCR);
	}
    public void GetImageName(String[] imageHandle, String[] imageHandleSmall, String[] imageHandleSelected)
    {
	    imageHandle [0] = _largeIcon;
	    imageHandleSmall [0] = _smallIcon;
	    imageHandleSelected [0] = _selectedIcon;
    }
    public void GetAttributes(int[] attributes)
	{
		attributes[0] = 0;
	}
	public sctBaseMenu GetContextMenu ()
	{                                         
        // Cached and never given items, so this folder offers no context commands.
        if (_contextMenu != null) return _contextMenu;

        _contextMenu = new sctBaseMenu (3003);                              
        return _contextMenu;
    }                   
	public void OnCommand (int commandID, sctBaseContainer parentCtr)
	{
	}
	public void InitializeHeadingInfo()
	{
			   // headingID, width, compareID,  headingText
		addHeading(new sctBaseDbxHeading (0, 128, 0, MessageText.getString("DISP_NAME_TEXT")));
		addHeading(new sctBaseDbxHeading (1, 90, 0, MessageText.getString("DISP_CREATOR_TEXT")));
		addHeading(new sctBaseDbxHeading (2, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
	}
	public void Open(int depth)
	{       
		// A folder that already has children is not read again, so Open does not refresh, and
		// Close only runs when the folder is empty.
		if (getNumItems() > 0) return;

		Close(); 
		try
		{              
			// Returning here or on a null enumeration skips setOpened, so the folder is not marked
			// opened.
			if (_thisVSO == null)
				return;
			Enumeration		children = ((ReferencedByCtrVSO)_thisVSO).open (1);
			if (children == null) {
				return;
			}
			while (children.hasMoreElements())
			{
				VSOBase	vso = (VSOBase)children.nextElement();			
				AddItem(new ReferencingTableBO(getProvider(), this, vso));
			}
		}
		catch (Exception ex)        
		{
			Frame frame = getViewerFrame(); 
			String errorMsg = MessageText.toString(ex);
			LogFile.println(errorMsg, 2);
			if (frame != null)
				MessageBox.showError(frame, errorMsg);
		}
		// Also reached after a caught error, so a failed read still marks the folder opened,
		// keeping any children added before the exception.
		setOpened (true);
	}
}
