package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

//===========================================

/** @memo Base class for wizards presented in the detail view
*/
//------------------------------------------------
public abstract class BaseWizTemplateBO extends sctBaseItem
{

    /**
     * Static, so the image path is looked up once for all instances.
     */
    private static String _imagePath = new String(MessageText.getString("IMG_PATH"));
    private String _icon;
    private String _iconLarge;

//----------------------------------------
/** @memo Constructor

    @param provider  The provider
    @param parent    The parent container
    @param displayNameKey    Resource key for display name
	@param iconKey    Resource key identifying a small icon to use
	@param	largeIconKey Resource key identifying a large icon to use
	*/
    public BaseWizTemplateBO(sctBaseProvider provider, sctBaseContainer parent, String displayNameKey, String iconKey, String largeIconKey)
    {
        super(provider, parent, null);
        String displayName = MessageText.getString(displayNameKey);
        // The same localized string serves as both the name and the display name.
        setName(displayName);
        setDisplayName(displayName);
        // The icon paths are the common image path joined with the file name from the resources.
        _icon =  new String(_imagePath + MessageText.getString(iconKey) );
        _iconLarge =  new String(_imagePath + MessageText.getString(largeIconKey) );
    }

//----------------------------------------
/** @memo Open the item

    @param pFrame  Container the item is opened from
	*/
    public abstract void OpenItem(sctBaseContainer pFrame);

//----------------------------------------
/** @memo Overridden to provide the icons for the WizTemplate
*/
    public void GetImageName(String[] largeIcon, String[] smallIcon,
                             String[] openIcon)
    {
        // The arrays are out-parameters and only their first element is written. The open icon
        // reuses the small icon.
        largeIcon[0] = _iconLarge;
        smallIcon[0] = _icon;
        openIcon[0] = _icon;
    }

//----------------------------------------
/** @memo Overridden
*/
    public void GetAttributes(int[] attribute)
    {
        // Always reports no attributes.
        attribute[0] = 0;
    }

//----------------------------------------
/** @memo Overridden
*/
    public void GetDisplayName(int column, String[] displayName, int mode)
    {
        switch(column)
        {
            // Only column 0 gets text. For other columns the caller's array is left unchanged.
            case 0 : displayName[0] = new String(getDisplayName()); break;
            default: break;
        }
    }


//----------------------------------------
/** @memo Overridden to provide context sensitive menu
*/
    public sctBaseMenu GetContextMenu()
    {
        // The menu is built on the first call and the same instance is returned afterwards.
        if(_contextMenu != null)
            return _contextMenu;

        // create the menu if it is not valid
        _contextMenu = new sctBaseMenu(3003);

        return _contextMenu;
    }


//----------------------------------------
/** @memo Overridden to provide open commands
*/
    public void OnCommand(int commandID, sctBaseContainer parent )
    {
        switch(commandID)
        {
            // Both command IDs open the item. Any other ID is ignored.
            case 1100 :
            case 1101 : OpenItem(parent); break;

            default: break;
        }
    }
}
