// Stand-in for the console host's browser object (BO): one item the viewer shows. The plug-in
// overrides the callbacks (images, columns, context menu, commands); the viewer calls them.
package sybase.scf.bo;

import java.awt.Frame;

import sybase.scf.so.VSOBase;

public class sctBaseItem
{
    protected VSOBase _thisVSO;
    protected sctBaseMenu _contextMenu;

    private sctBaseProvider _provider;
    private sctBaseContainer _parent;
    private String _name = "";
    private String _displayName = "";
    private BOXMenuRegister _menuRegister;

    public sctBaseItem()
    {
    }

    public sctBaseItem(sctBaseProvider provider, sctBaseContainer parent, VSOBase vso)
    {
        _provider = provider;
        _parent = parent;
        _thisVSO = vso;
    }

    public VSOBase getVSO()
    {
        return _thisVSO;
    }

    public void setVSO(VSOBase vso)
    {
        _thisVSO = vso;
    }

    public sctBaseProvider getProvider()
    {
        return _provider;
    }

    public void setProvider(sctBaseProvider provider)
    {
        _provider = provider;
    }

    public sctBaseContainer getParentContainer()
    {
        return _parent;
    }

    public void setParentContainer(sctBaseContainer parent)
    {
        _parent = parent;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getDisplayName()
    {
        return _displayName;
    }

    public void setDisplayName(String name)
    {
        _displayName = name;
    }

    public Frame getViewerFrame()
    {
        if (_provider == null || _provider.getViewerSupport() == null)
            return null;
        return _provider.getViewerSupport().getViewerContext().getFrame();
    }

    public void setContextMenuExtRegister(BOXMenuRegister register)
    {
        _menuRegister = register;
    }

    // Callbacks the viewer makes; the plug-in overrides them.

    public void GetImageName(String[] largeImage, String[] smallImage, String[] selectedImage)
    {
    }

    public void GetAttributes(int[] attributes)
    {
        attributes[0] = 0;
    }

    public void GetDisplayName(int column, String[] text, int maxLength)
    {
        text[0] = column == 0 ? getDisplayName() : "";
    }

    public int getViewerToolBarButtonLayout()
    {
        return 0;
    }

    public sctBaseMenu GetContextMenu()
    {
        return _contextMenu;
    }

    public void OnCommand(int commandId, sctBaseContainer selection)
    {
    }

    // Double-click: an item is opened with the default command.
    public void OpenItem(sctBaseContainer selection)
    {
        OnCommand(1100, selection);
    }

    public boolean isOkToCut()
    {
        return false;
    }

    public boolean isOkToCopy()
    {
        return false;
    }

    public boolean isOkToPaste()
    {
        return false;
    }

    public boolean isOkToBatch(int commandId)
    {
        return false;
    }

    public void QueryDropItems(int command, int[] effect, sctBaseContainer items)
    {
    }

    // The item tells the viewer: 0 refresh, 1 item added, 2 item removed, 6 rebuild and expand its node.
    public void OnNotify(int code, sctBaseItem item)
    {
        if (_provider != null && _provider.getViewerSupport() != null)
            _provider.getViewerSupport().itemNotify(this, code, item);
    }

    public String toString()
    {
        return getDisplayName();
    }
}
