// Stand-in for the console host's interface of the viewer as a provider sees it.
package sybase.scf.bo;

import java.awt.Frame;
import java.awt.Image;
import java.util.Vector;

public interface sctIDBXViewerSupport
{
    // The viewer's window.
    public interface ViewerContext
    {
        public Frame getFrame();
    }

    // The viewer's clipboard of copied items.
    public interface Clipboard
    {
        public sctBaseContainer getClipboardBOItems();
    }

    public ViewerContext getViewerContext();

    public Clipboard getClipboard();

    public void registerImages(String providerName, String[] imageNames);

    public Image getRegisteredImage(String providerName, String imageName);

    public boolean registerTopLevelContainer(sctBaseContainer container);

    public void registerConnection(sctBaseConnProfile profile, String connectionName);

    // The viewer's own details panels (the item list) for a container's details view.
    public Vector getDetailsPanelsVector(int[] panelIds);

    // An item tells the viewer that something changed (sctBaseItem.OnNotify).
    public void itemNotify(sctBaseItem target, int code, sctBaseItem item);
}
