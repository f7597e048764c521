/*
 * First wizard page for a remote procedure, offering the servers listed in SYS.SYSSERVERS, a
 * database name and an owner that starts as DBA and can be changed through a user list dialog.
 * onInitDialog loads the server names and fills the combo. onSetActive records the server chosen
 * on the last pass, and onWizardNext snapshots the choices and sets needsRefresh when the server
 * differs from that record.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ASResultSet;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.ProcedureVSO;

class RemoteProcWizardBOPage1 extends ASBOPageBase
implements ActionListener
{
	private	JComboBox	_remoteServers = null;
    private JTextField  _databaseName = null;
    private JTextField  _ownerName = null;
    private JButton     _changeButton = null;
    private Vector		_serverList = new Vector();

    private ProcedureVSO    _vso = null;
    private String      _dbName = null;
    /**
     * These start as empty strings, so the first equals call in onWizardNext has a non-null
     * receiver.
     */
    private String    _remServer = new String();
    private String  _oldServer = new String();
    private boolean _needsRefresh = false;
    private String _defaultServer = null;
    private String      _allServers = new String("SELECT srvname from SYS.SYSSERVERS");

    public RemoteProcWizardBOPage1(BOTabDialogBase parentDialog,
	    Image imageHandle,
        String defaultServer) throws Exception
    {
	    super(parentDialog, "wiz.RemoteProcWizPage1", imageHandle, MessageText.getString("MSG_REMOTE_PROC_WIZ_PAGE1"));

        //To stop text areas from appearing disabled
        JTextArea textArea1 = (JTextArea)getField(_jlayout, "jtexta_1");
        textArea1.setDisabledTextColor (SystemColor.windowText);
        textArea1 = (JTextArea)getField(_jlayout, "jtexta_2");
        textArea1.setDisabledTextColor (SystemColor.windowText);
        textArea1 = (JTextArea)getField(_jlayout, "jtexta_3");
        textArea1.setDisabledTextColor (SystemColor.windowText);
        textArea1 = (JTextArea)getField(_jlayout, "jtexta_4");
        textArea1.setDisabledTextColor (SystemColor.windowText);

        _remoteServers = (JComboBox)getField (_jlayout, "jcombo_1");
        _databaseName = (JTextField)getField (_jlayout, "jtextf_1");
        _ownerName = (JTextField)getField (_jlayout, "jtextf_2");
        _changeButton = (JButton)getField (_jlayout, "jcb_1");
        _changeButton.addActionListener(this);

        _vso = (ProcedureVSO)this.parentDialog.getVSO();
        _defaultServer = defaultServer;
    }

    public void getRemoteServers() throws Exception
    {
        ASResultSet result = new ASResultSet((ASConnection)((VSOBase)_vso).getConnection());

        // Clearing first keeps a repeated call from duplicating names in _serverList; only column
        // 0, srvname, of each row is kept.
        _serverList.removeAllElements();
        result.open(_allServers);
        try {
            while (result.getNextRow())
            {
                String[] colArr = result.getColumnsAsArray();
                _serverList.addElement(colArr[0]);
            }
        }
        finally
        {
            // Closes the result set even when reading rows fails; the exception still reaches
            // onInitDialog.
            result.close();
        }
    }

    public void onInitDialog()
    {
        _ownerName.setText (new String("DBA"));
        try {
		    getRemoteServers();
        }
        catch (Exception ex)
        {
            Frame frame = getFrame();
            String errorMsg = MessageText.toString(ex);
            LogFile.println(errorMsg, 2);
            if (frame != null)
                MessageBox.showError (frame, errorMsg);
        }
        
        // Runs even after a load error, so the combo gets whatever names were read before the
        // failure, possibly none.
        for (int i=0; i<_serverList.size(); i++)
            _remoteServers.addItem(_serverList.elementAt(i));

        if( _defaultServer != null )
        {
            _remoteServers.setSelectedItem(_defaultServer);
        }
        // Starting as true makes the first pass count as a change before onWizardNext has compared
        // anything.
        _needsRefresh = true;
    }
    public boolean	onSetActive()
	{
        // With nothing selected, the first server is chosen if any exist and _oldServer is left
        // alone; otherwise the server from the last Next becomes the baseline that onWizardNext
        // compares against.
        if (_remoteServers.getSelectedIndex() == -1)
        {
            // nothing to select when no remote servers are defined
            if (_remoteServers.getItemCount() > 0)
                _remoteServers.setSelectedIndex(0);
        }
        else
            _oldServer = _remServer;
		_databaseName.requestFocus ();
		return true;
	}
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == _changeButton)
        {
		    // Casts assume the dialog is a RemoteProcedureWizard whose parent container is a
		    // ProceduresCtrBO inside a database item; any other arrangement throws
		    // ClassCastException.
		    DatabaseVSO dbVSO = (DatabaseVSO)((sctBaseItem)((ProceduresCtrBO)((RemoteProcedureWizard)parentDialog).getParentCtr()).getParentContainer()).getVSO();
		    String title = MessageText.getString("MSG_CHOOSE_OWNER_TITLE");

		    boolean	 showWGCorDBa = false;
	        // 1 for dialogs
            int dialogviewer = 1;
		    UserListDialog usersDialog = new UserListDialog((Frame)getFrame());
	        usersDialog.init(title, showWGCorDBa, dialogviewer, dbVSO);
	        ((Window)usersDialog.getGO()).dispose();
            // The result is read after the window is disposed, and the owner field changes only
            // when OK was clicked.
            if (usersDialog.clickedOK())
            {
	            String strSelectedUser = usersDialog.getSelectedUser();
                _ownerName.setText(strSelectedUser);
            }
        }
    }
    public boolean	onWizardNext()
	{
        _remServer = (String) _remoteServers.getSelectedItem();
        _dbName = _databaseName.getText();

        // Example: on the first Next with server A, _oldServer is still empty, so needsRefresh
        // becomes true; after going back, onSetActive sets _oldServer to A, so Next with A clears
        // the flag and switching to B sets it again.
        if (_oldServer.equals(_remServer))
            _needsRefresh = false;
        else
            _needsRefresh = true;

		return true;
	}

    /**
     * _dbName stays null and _remServer empty until the first onWizardNext, while getOwner reads
     * the text field live.
     */
    public String getDBName()
    {
        return _dbName;
    }
    public String getRemoteServer()
    {
        return _remServer;
    }
    public String getOwner()
    {
        return _ownerName.getText();
    }
    public boolean getNeedsRefresh()
    {
        return _needsRefresh;
    }
    public void setNeedsRefresh(boolean refresh)
    {
        _needsRefresh = refresh;
    }
}
