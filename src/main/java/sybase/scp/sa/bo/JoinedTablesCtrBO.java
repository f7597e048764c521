/*
 * Presents the joined-tables category as a browser container whose children are one template item
 * followed by a JoinedTableBO wrapper for each joined-table object its VSO yields. The constructor
 * copies the VSO's name and display name, sets three column headings and subscribes to the VSO's
 * events. New joined tables then arrive through onNotifySOEvent and are wrapped and added the same
 * way Open adds them. Open fills the children only once, and icons, attributes and a cached
 * context menu are handed to the framework on request.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Date;
import java.util.Enumeration;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.jviewer.ScjViewerManager;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.JoinedTablesCtrVSO;

/**
 * container object representing the joined tables category
 *
 */
public class JoinedTablesCtrBO  extends sctBaseContainer implements SOEventListener
{
    /**
     * Icon paths are built once when the class loads, by prefixing the toolkit image path to each
     * image key.
     */
    private static String _imagePath =  new String(MessageText.getString("TOOLKIT_IMG_PATH"));
    private static String _largeIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _smallIcon = new String(_imagePath + MessageText.getString("IMG_FOLDER_SMALL"));
    private static String _selectedIcon= new String(_imagePath+ MessageText.getString("IMG_FOLDER_SELECTED"));

    /** constructor */
    public JoinedTablesCtrBO( sctBaseProvider provider, sctBaseContainer parentContainer, VSOBase thisVso)
    {
          super(provider, parentContainer, thisVso);

          // Name and display name mirror the wrapped VSO's.
          setName(_thisVSO.getName());
          setDisplayName(_thisVSO.getDisplayName());

          InitializeHeadingInfo();

          // Registration comes last, so events for new joined tables reach onNotifySOEvent only
          // once the headings are in place.
          _thisVSO.addSOEventListener(this);
    }

    /** retrieve the images to be used for container icon */
    public void GetImageName(String[] largeIcon, String[] smallIcon, String[] stateIcon)
    {
        // Results go out through one-element arrays: the caller supplies each array and reads
        // index 0.
        largeIcon[0] = _largeIcon;
        smallIcon[0] = _smallIcon;
        stateIcon[0] = _selectedIcon;
    }

    /** retrieve the attributes for this container */
    public void GetAttributes(int[] attributes)
    {
        attributes[0] = 2;
    }

    /** retrieve the context menu for this container */
    public sctBaseMenu GetContextMenu()
    {
           // The menu is built on the first request, and the same instance is returned on every
           // later call.
           if(_contextMenu != null)
               return _contextMenu;

           _contextMenu =  new sctBaseMenu(3003);
           return _contextMenu;
    }

    /** on execution of menu command (not in use)*/
    public void OnCommand(int itemId, sctBaseContainer parentContainer)
    {

    }

    /** initialize base class with heading information */
    public void InitializeHeadingInfo()
    {
          // Headings are added in index order 0, 1 and 2, for the name, creator and comment
          // columns.
          addHeading(new sctBaseDbxHeading(0,128, 0, MessageText.getString("DISP_NAME_TEXT")));
          addHeading(new sctBaseDbxHeading(1,90,  0, MessageText.getString("DISP_CREATOR_TEXT")));
          addHeading(new sctBaseDbxHeading(2,180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
    }

    /** open the container to expose finite state objects*/
    public void Open(int mode)
    {
        // When timing is enabled, each stage prints the milliseconds elapsed since the viewer
        // manager's start time, tagged *1*, *4* and *5*.
        if(ScjViewerManager._measureOpenTime)
        {
            long endTime = new Date().getTime(), elapsedTime = endTime - ScjViewerManager._startTime;
            System.out.println ("*1* " + elapsedTime + " Opening JoinedTablesCtrBO");
        }

        // The template item is added on every pass, so a container opened once is never empty and
        // later calls return here without reloading.
        if(getNumItems() > 0)
            return;

        Close();

        //add template bo
        JoinedTableTemplateBO templateBO = new JoinedTableTemplateBO(getProvider(), this);
        // The template item goes in before the VSO check, so it is present even when there is no
        // VSO or no children; those two early returns also skip setOpened(true).
        AddItem(templateBO);

        try
        {
            if(_thisVSO == null)
              return;

            // The cast assumes the VSO is a JoinedTablesCtrVSO; open(1) yields the child objects
            // to wrap.
            Enumeration children = ((JoinedTablesCtrVSO)_thisVSO).open(1);

            if(ScjViewerManager._measureOpenTime)
            {
                long endTime = new Date().getTime(), elapsedTime = endTime - ScjViewerManager._startTime;
                System.out.println ("*4* " + elapsedTime + " Done building SO's");
            }

            if(children == null)
                return;

            VSOBase child;

            //wrap each joined table SO in a joined table BO
            while (children.hasMoreElements())
            {
                  // Children are added in enumeration order, after the template item.
                  child = (VSOBase) children.nextElement();
                  JoinedTableBO container = new JoinedTableBO(getProvider(), this, child);
                  AddItem(container);
            }
        }
        catch(Exception e)
        {
            // A failure while fetching or wrapping children is logged at level 2 and shown in an
            // error box when a viewer frame exists. Items added before the failure stay, and the
            // container is still marked opened.
            Frame frm = getViewerFrame();
            String msg = MessageText.toString(e);

            LogFile.println(msg, 2);
            if(frm != null)
                MessageBox.showError(frm, msg);
        }

        setOpened(true);

        if(ScjViewerManager._measureOpenTime)
        {
            long endTime = new Date().getTime(), elapsedTime =endTime - ScjViewerManager._startTime;
            System.out.println ("*5* " + elapsedTime + " Done building BO's");
        }
    }

    public void onNotifySOEvent(SOEvent event)
    {
        sybase.scf.bo.sctBaseItem container=null;
        // The event is assumed to be an SCEventObject whose source is the VSO that raised it.
        VSOBase vsoSrc = (VSOBase)((SCEventObject)event).getSource();

        try
        {
            int eventId = event.getEventID();

            switch(eventId)
            {
                // Event id 1 wraps the source VSO in a new JoinedTableBO, adds it and passes id 1
                // on through OnNotify; every other id is ignored.
                case 1:
                    container = new JoinedTableBO(getProvider(), this, vsoSrc );
                    AddItem(container);
                    OnNotify(1, container);
                    break;
            }
        }
        catch(Exception e)
        {
            // Errors are handled as in Open: logged at level 2 and shown only when a viewer frame
            // exists.
            Frame frm = getViewerFrame();
            String msg = MessageText.toString(e);

            LogFile.println(msg, 2);
            if(frm != null)
                MessageBox.showError(frm, msg);
        }
    }
}
