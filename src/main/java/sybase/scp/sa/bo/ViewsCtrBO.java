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
import sybase.scp.sa.so.ViewsCtrVSO;

/**
 * Container node for views. It lists two template entries followed by one ViewBO per existing
 * view, and adds a ViewBO when its VSO reports a new view.
 */
public class ViewsCtrBO extends sctBaseContainer implements SOEventListener
  {
    /**
     * Built once when the class loads, from message-text keys.
     */
    private static String _imagePath = new String(MessageText.getString("TOOLKIT_IMG_PATH"));
    private static String _largeIcon = new String(new StringBuffer(_imagePath).append(MessageText.getString("IMG_FOLDER_SMALL")).toString());
    private static String _smallIcon = new String(new StringBuffer(_imagePath).append(MessageText.getString("IMG_FOLDER_SMALL")).toString());
    private static String _selectedIcon = new String(new StringBuffer(_imagePath).append(MessageText.getString("IMG_FOLDER_SELECTED")).toString());


    // Constructor
    public ViewsCtrBO(sctBaseProvider p_provider, sctBaseContainer p_parent, VSOBase p_vso)
      {
        // Call super class
        super(p_provider, p_parent, p_vso);

        // _thisVSO is set by the super constructor, so these calls must come after it.
        setName(_thisVSO.getName());
        setDisplayName(_thisVSO.getDisplayName());

        // Add the business object itself as a SO
        // event listener for the corresponding VSO
        _thisVSO.addSOEventListener(this);

        // Call the method which will create the column
        // headings and assign them to the BO
        InitializeHeadingInfo();

        // Attach the ViewsCtrBO to the menu extension register for
        // ViewsCtrBO
        setContextMenuExtRegister(ExtensionInfo.ViewsCtrMR);
        // Attach the ViewsCtrBO to the container extension register for
        // ViewsCtrBO
        setContainerExtRegister(ExtensionInfo.ViewsCtrCR);
      }

    /**
     *  Method to set image names into the object
     *
     * @param p_largeIcon String[] This array is to be set to the path of
     *                 the 'large' icon to be associated with this
     *                 bo
     * @param p_smallIcon String[] This array is to be set to the path of
     *                 the 'small' icon to be associated with this
     *                 bo
     * @param p_selectedImage String[] This array is to be set to the path
     *                 of the icon to be used when the object is
     *                 selected
     */
    public void GetImageName(String[] p_largeIcon, String[] p_smallIcon, String[] p_selectedImage)
      {
        // Out-parameters: each caller must pass arrays with at least one element.
        p_largeIcon[0] = _largeIcon;
        p_smallIcon[0] = _smallIcon;
        p_selectedImage[0] = _selectedIcon;
      }

    /**
     *  Retrieves the attribute flags for the container.
     *
     * @param p_flags int[] : set to 0 (no special attributes).
     * Passed by reference
     */
    public void GetAttributes(int[] p_flags)
      {
        // 0 means no special attributes.
        p_flags[0] = 0;
      }

    /**
     *  Method to extract the context menu for this bo
     *
     * @return sctBaseMenu This BO's context menu
     */
    public sctBaseMenu GetContextMenu()
      {
        // If Menu was already created just return it
        if (_contextMenu != null)
            return _contextMenu;

        // Create Context Menu object associated with this BO
        _contextMenu = new sctBaseMenu(3003);

        // Created on the first call and cached, so later calls return the same menu.
        return _contextMenu;
      }

    /**
     *  Method to handle any commands recieved by the BO
     *
     * @param p_commandID int : The command that was invoked
     * @param parent sctBaseContainer : The container
     * the command may be acting upon
     */
    public void OnCommand(int p_commandID, sctBaseContainer parent)
      {
      }

    /**
     *  Method that creates type specific column headings for the BO
     */
    public void InitializeHeadingInfo()
      {
        // Column ids 0 to 2 with widths 128, 90 and 180.
        addHeading(new sctBaseDbxHeading(0, 128, 0, MessageText.getString("DISP_NAME_TEXT")));
        addHeading(new sctBaseDbxHeading(1, 90, 0, MessageText.getString("DISP_CREATOR_TEXT")));
        addHeading(new sctBaseDbxHeading(2, 180, 0, MessageText.getString("DISP_COMMENT_TEXT")));
      }

    /**
     *  Method which loads the children for this BO
     *
     * @param flags value reserved, currently unused
     */
    public void Open(int flags)
      {
        // If there are already children, don't reload
        if (getNumItems() > 0)
            return;

        // Trash all of the existing elements
        Close();

        // Add the templates to the Views object
        AddItem(new ViewWizTemplateBO(getProvider(), this));
        // The templates always come first and count toward getNumItems. After any Open, even one
        // whose view listing failed or found none, later Opens return early and never reload.
        AddItem(new ViewTemplateBO(getProvider(), this));

        // All views under this node...
        try
          {
            // With no VSO, only the two templates are listed.
            if (_thisVSO != null)
              {
                Enumeration enumeration = ((ViewsCtrVSO) _thisVSO).open(1);

                // A null enumeration leaves just the templates.
                if (enumeration == null)
                    return;

                // Add the rest of the views to the Views object
                while (enumeration.hasMoreElements())
                  {
                    // Get the next view
                    VSOBase vso = (VSOBase) enumeration.nextElement();

                    // add to the ViewsCtr BO
                    AddItem(new ViewBO(getProvider(), this, vso));
                  }
              }
          }
        catch (Exception e)
          {
            // Get the parent frame
            Frame f = getViewerFrame();

            // Get the error message & display it in
            // an error message box if there is a frame.
            String sError = MessageText.toString(e);
            // Views added before the failure stay in the list.
            LogFile.println(sError, 2);

            if (f != null)
                MessageBox.showError(f, sError);
          }
      }

    /**
     *  Adds a view BO for the source VSO when a new view
     *  has been added.
     *
     * @param p_event SOEvent An object describing the event that
     *                    has occurred
     */
    public void onNotifySOEvent(SOEvent p_event)
      {
        // The cast is outside the try, so a source that is not a VSOBase throws to the caller
        // instead of reaching the error box.
        VSOBase hostVSO = (VSOBase) ((SCEventObject) p_event).getSource();

        try
          {
            // Only event id 1 is handled; every other id is ignored.
            int evtType = p_event.getEventID();

            // If New View was added...
            if (evtType == 1)
              {
                ViewBO vwBO = new ViewBO(getProvider(), this, hostVSO);
                AddItem(vwBO);
                // The notification is sent after the item is already in the container.
                OnNotify(1, vwBO);
              }
          }
        catch (Exception e)
          {
            Frame f = getViewerFrame();

            // Get the error message & display it in
            // an error message box.
            String sError = MessageText.toString(e);
            LogFile.println(sError, 2);
            if (f != null)
                MessageBox.showError(f, sError);
          }
      }
  }
