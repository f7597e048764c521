package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.MessageTypeVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.UsersCtrVSO;
import sybase.scp.sa.util.JMultiList;

/** Page 2 of the Message Type Properties GO.
* This page lists the remote users and groups of this
* message type.
*/
class MessageTypePropBOPage2 extends ASBOPageBase implements ActionListener, ListSelectionListener
{
    private UsersCtrVSO _usersCtrVSO;
    private Vector _remoteUsers = new Vector();
    private MessageTypeVSO _thisTypeVSO = null;
    private JPanel _panel;
    private JButton _propertiesBtn;
    private boolean _firstTime = true;
    private JMultiList _remoteUsersList;
    private int _selectedRow = -1, COL_ADDRESS = 1, COL_COMMENT = 2;

    /**
     * Fails with SCInternalException unless the dialog's VSO is a MessageTypeVSO.
     */
    public MessageTypePropBOPage2(BOTabDialogBase pDialog) throws Exception
    {
        super(pDialog, "prop.MessageTypePropGOPage2", MessageText.getString("MSG_REMOTE_USERS"));

        /******************************************/
        /* Get the VSO for this message type.     */
        /******************************************/
        VSOBase vso = parentDialog.getVSO();
        if (!(vso instanceof MessageTypeVSO))
            throw new SCInternalException();

        _thisTypeVSO = (MessageTypeVSO)vso;

        /***********************************************/
        /* Find the users container from the database. */
        /***********************************************/
        vso = parentDialog.getVSO().getVSOforParent().getVSOforParent().getVSOforParent();
        // The VSO three parents above the message type must be a DatabaseVSO, or this cast throws
        // and the page is not built.
        _usersCtrVSO = ((DatabaseVSO)vso).getUsers();

        /* Get a reference to the panel. */
        _panel = (JPanel)getField(_jlayout, "panel");

        _remoteUsersList = new JMultiList();
        // The listener is registered before any rows exist, so every later selection change
        // reaches valueChanged.
        _remoteUsersList.addListSelectionListener(this);

        /* Get a reference to the propertiesBtn. */
        _propertiesBtn = (JButton)getField(_jlayout, "cb_Properties");
        _propertiesBtn.addActionListener(this);
        // Stays disabled until valueChanged sees a selected row, so actionPerformed never runs
        // with _selectedRow at -1.
        _propertiesBtn.setEnabled(false);

        /* Add the multi-list box to the panel. */
        _panel.add(_remoteUsersList);
        /*************************************************/
        /* Set the names of the multi column list box.   */
        /*************************************************/
        String chead1 = MessageText.getString("DISP_NAME_TEXT");
        String chead2 = MessageText.getString("DISP_ADDRESS_TEXT");
        String chead3 = MessageText.getString("DISP_COMMENT_TEXT");
        // The heading order must match the cell order given to addRow: name, address, comment.
        String chead = new String(chead1 + "," + chead2 + "," + chead3);
        _remoteUsersList.setColumnHeadings(chead);

        // The first cell of each row is a JLabel that carries both the name and the icon.
        _remoteUsersList.setFirstColumnHasImage();
    }

    public boolean onSetActive()
    {
        // The list is loaded only on the first activation. Later activations show the same rows,
        // even if the remote users have changed since.
        if (_firstTime)
        {
            try
            {
                /***********************************************/
                /* Get the current list of remote users/groups */
                /* of this message type.                       */
                /***********************************************/
                Enumeration e = _thisTypeVSO.getRemoteUsers(1);
                while (e.hasMoreElements())
                {
                    String userName = (String)e.nextElement();
                    UserVSO uservso = (UserVSO)_usersCtrVSO.getItem(userName);
                    _remoteUsers.addElement(uservso);
                }

                /******************************************************/
                /* Add the items to the multiColumn list box.         */
                /* First, create the images to use with the list box. */
                /* A user or group is the first item in each row.     */
                /******************************************************/
                try
                {
                    ImageIcon user = new ImageIcon(((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage("IMG_REMOTE_USER"));
                    ImageIcon group = new ImageIcon(((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage("IMG_GROUP"));
                    ImageIcon icon;
                    // Clearing first keeps the rows aligned with _remoteUsers from index 0.
                    _remoteUsersList.clear();
                    int i = 0;
                    for (i = 0; i < _remoteUsers.size(); i++)
                    {
                        JLabel remoteUserName = new JLabel();
                        UserVSO remoteUser = (UserVSO)_remoteUsers.elementAt(i);

                        /*******************************************/
                        /* The first column is the user/group name */
                        /* and has the user/group icon.            */
                        /*******************************************/
                        remoteUserName.setText(remoteUser.getDisplayName());
                        // Groups get the group icon and all other entries get the remote user
                        // icon.
                        icon = (remoteUser.isGroup() ? group : user);
                        remoteUserName.setIcon(icon);

                        /**********************************************/
                        /* Add the remote user/group name to the list */
                        /**********************************************/
                        _remoteUsersList.addRow(new Object[] { remoteUserName, remoteUser.getAddress(), remoteUser.getComment() });
                    }
                }
                catch (Exception ex)
                {
                    Frame parent = getFrame();
                    String msg = MessageText.toString(ex);
                    LogFile.println(msg, 2);
                    if (parent != null)
                        MessageBox.showError(parent, msg);
                }
                // An image or list failure is caught above, so the page still counts as loaded. If
                // the enumeration fails, this line is skipped and the load runs again on the next
                // activation.
                _firstTime = false;
                return true;
            }
            catch (Exception e)
            {
                Frame parent = getFrame();
                String msg = MessageText.toString(e);
                LogFile.println(msg, 2);
                if (parent != null)
                    MessageBox.showError(parent, msg);
            }
        }
        // The page always agrees to become active, even after an error was shown.
        return true;
    }

    /*********************************************************/
    /* Opens the properties dialog of the selected remote    */
    /* user or group when the Properties button is pressed.  */
    /*********************************************************/
    public void actionPerformed(ActionEvent e)
    {
        Object ob = e.getSource();

        // _selectedRow can be used as an index into _remoteUsers because the button is enabled
        // only when _selectedRow is at least 0.
        if (ob == _propertiesBtn)
        {
            /*****************************************/
            /* Get the user.                         */
            /* First, get the VSO and create the BO. */
            /*****************************************/
            UserVSO remoteUserVSO = (UserVSO)_remoteUsers.elementAt(_selectedRow);

            /****************************************************/
            /* Create the provider and the container to use when*/
            /* creating the BO.                                 */
            /****************************************************/
            sctBaseProvider prov = parentDialog.getBOItem().getProvider();
            // A new, empty container is the parent of the BO built only for this dialog.
            sctBaseContainer parentCtr = new sctBaseContainer();
            RemoteUserBO remoteUserBO = new RemoteUserBO(prov, parentCtr, remoteUserVSO);
            // The true argument makes the properties dialog modal.
            UserGroupProperties usrProp = new UserGroupProperties(getFrame(), true, remoteUserBO);

            /**************************/
            /* Create the Properties. */
            /**************************/
            String userName = remoteUserVSO.getDisplayName();
            String msgType = new String();
            if (remoteUserVSO.isGroup())
                msgType = MessageText.getString("MSG_REMOTE_GROUP_TYPE");
            else
                msgType = MessageText.getString("MSG_REMOTE_USER_TYPE");

            // The title is filled from the MSG_PROPERTIES_OF template, using the type text and
            // then the user name.
            MessageText msgTitle = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), new String(msgType), new String(userName));
            String propTitle = msgTitle.toString();
            usrProp.init(propTitle, userName, msgType, true);
        }
    }

    /**
    * This method is from the "ListSelectionListener" interface.
    * It is called when the selection is changed for the remote
    * users multi-column list box.
    * The remote users's properties button is enabled only if a
    * remote user is selected in the list box.
    *@param e - the ListSelectionEvent, which is received from
    * from the multiList's selection model.
    */
    public void valueChanged(ListSelectionEvent e)
    {
        // Only events from the list's own selection model change the row and the button state.
        if (e.getSource() == _remoteUsersList.getSelectionModel())
        {
            _selectedRow = _remoteUsersList.getSelectedRow();

            if (_selectedRow >= 0)
                _propertiesBtn.setEnabled(true);
            else
                _propertiesBtn.setEnabled(false);
        }
    }
}
