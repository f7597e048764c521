// Stand-in for the console host's provider base class: what a plug-in is to the viewer. The viewer
// creates the provider and calls Initialize, addExtensionRegisters and Startup, then Connect,
// Disconnect and Shutdown as the user asks.
package sybase.scf.bo;

import java.awt.Image;
import java.util.Hashtable;
import java.util.Vector;

import sybase.scf.so.VSOBase;

public class sctBaseProvider implements BODirectory
{
    // Registers of every provider, by key ("<Kind>/ContextMenu" and so on).
    private static Hashtable _extensionRegisters = new Hashtable();

    protected VSOBase _thisVSO;
    protected IScjProfile _providerProfile;

    private String _name;
    private String _displayName;
    private sctIDBXViewerSupport _viewer;
    private Vector _topLevel = new Vector();

    public sctBaseProvider(String name)
    {
        _name = name;
        _displayName = name;
        _providerProfile = new sctBaseConnProfile("providers", getClass().getName());
    }

    public String getName()
    {
        return _name;
    }

    public String getDisplayName()
    {
        return _displayName;
    }

    public void setDisplayName(String name)
    {
        _displayName = name;
    }

    public IScjProfile getProfile()
    {
        return _providerProfile;
    }

    public sctIDBXViewerSupport getViewerSupport()
    {
        return _viewer;
    }

    public Vector getTopLevelContainerList()
    {
        return _topLevel;
    }

    public Image getProviderImageByName(String name)
    {
        return _viewer == null ? null : _viewer.getRegisteredImage(getDisplayName(), name);
    }

    public void addExtensionRegisters(BOXMapRegister[] registers)
    {
        for (int i = 0; i < registers.length; i++)
            _extensionRegisters.put(registers[i].getKey(), registers[i].getRegister());
    }

    // Life cycle; the plug-in overrides these.

    public void Initialize(sctIDBXViewerSupport viewer)
    {
        _viewer = viewer;
    }

    public void addExtensionRegisters()
    {
    }

    public void Startup()
    {
    }

    public void Connect(String[] providerNames, sctBaseConnProfile[] profiles)
    {
    }

    public boolean EditConnection(IScjProfile profile)
    {
        return false;
    }

    public boolean RestoreConnection(IScjProfile profile)
    {
        return false;
    }

    public void Disconnect(sctBaseConnProfile profile, int mode)
    {
    }

    public boolean supportsConnProfiles()
    {
        return false;
    }

    public String getProviderVersion()
    {
        return "";
    }

    public void GetProviderGUID(int[] guid)
    {
    }

    public sctBaseMenu GetHelpMenu()
    {
        return null;
    }

    public void OnHelpCommand(int id, int flags)
    {
    }

    public void HelpShortcut(int id)
    {
    }

    public void Configure()
    {
    }

    public void Shutdown()
    {
    }

    public void Exit()
    {
    }
}
