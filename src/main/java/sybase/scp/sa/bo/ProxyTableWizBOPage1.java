package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.util.Enumeration;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.RemoteServerVSO;
import sybase.scp.sa.so.TableVSO;

/**
 * Class to handle control actions for Page 1 of the Proxy Table Wizard
 */

class ProxyTableWizBOPage1 extends ASBOPageBase {

    private JComboBox _remoteServerList;
    private JTextField _remoteDatabase;
    private TableVSO _tableVSO;
    private DatabaseVSO _dbVSO;
    private String _defaultServer;
    /**
     * This flag keeps onSetActive from filling the server list again, so returning to this page
     * does not add duplicate names.
     */
    private boolean _firstTime = true;

    public ProxyTableWizBOPage1(BOTabDialogBase parent, Image image,
                                DatabaseVSO dbVSO, String defaultServer) 
                                                throws Exception {
        // The parent dialog's VSO must be a TableVSO, because the cast below throws otherwise. The
        // button mask turns on Next (0x1000), Finish (0x10) and Cancel (1).
        super(parent, "wiz.ProxyTableWizGOPage1", image,
              MessageText.getString("MSG_PROXY_TABLE_WIZ_PAGE1"));

        // Retrieve the fields from the JLayout
        _remoteServerList  = (JComboBox)getField(_jlayout, "choice_remoteServerList");
        _remoteDatabase = (JTextField)getField(_jlayout, "textf_RemoteDB");

        // Retrieve the table VSO from the parent Dialog
        _tableVSO = (TableVSO)parentDialog.getVSO();
        // The remote servers listed on this page come from this database VSO.
        _dbVSO    = dbVSO;
        _defaultServer = defaultServer;

        // Show the Next button
        _btnLayoutBitMask |= 0x1000;

        // Show the Finish button also on the first page of the wizard
        _btnLayoutBitMask |= 0x10;

        // Show the Cancel button
        _btnLayoutBitMask |= 1;

        // Set the disabled text color for the fields
        ((JTextArea)getField(_jlayout, "mlabel_1")).setDisabledTextColor(SystemColor.windowText);        
        ((JTextArea)getField(_jlayout, "mlabel_3")).setDisabledTextColor(SystemColor.windowText);        
        ((JTextArea)getField(_jlayout, "mlabel_4")).setDisabledTextColor(SystemColor.windowText);        
    }

    /**
     * Method to handle the set active event
     * @return boolean  Returns if the event was successfully handled
     */
    public boolean onSetActive() {

        // Do this only the first time
        if ( _firstTime == true ) {
            // Retrieve the Remote Servers
            try {
                RemoteServerVSO remoteServerVSO = null;
                // The flag stays true unless the enumeration yields an element. A null enumeration
                // and an empty one lead to the same error, and only the Next bit is cleared, so
                // Finish and Cancel stay.
                boolean emptyServerList = true;
                // Retrieve all the remote servers for this database
                Enumeration remoteServers = ((VSOBaseContainer)_dbVSO.getRemoteServers()).open(1);
                // Retrieve the remote server VSOs and add the names to _remoteServerList 
                if ( remoteServers != null ) {
                    while (remoteServers.hasMoreElements() ) {
                        emptyServerList = false;
                        remoteServerVSO = (RemoteServerVSO)remoteServers.nextElement();
                        _remoteServerList.addItem(remoteServerVSO.getName());
                    }

                    // Check if the server list is empty
                    if (emptyServerList == true) {
                        // Display message indicating that the server list is empty
                        String msg = MessageText.getString("ERR_NO_REMOTE_SERVERS");
                        MessageBox.showError(getFrame(), msg);
                        // Disable the Next Button
                        _btnLayoutBitMask &= ~0x1000;
                        // Set the button layout
                        parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
                    }
                    // If default server is not blank set this to be the default
                    else {
                        // The default server is selected only when it is a non-empty name.
                        if (_defaultServer != null && !_defaultServer.equals("")) {
                            // select the default server 
                            _remoteServerList.setSelectedItem(_defaultServer);
                        }

                    }


                } 
                else {
                    // Display message indicating that the server list is empty
                    String msg = MessageText.getString("ERR_NO_REMOTE_SERVERS");
                    MessageBox.showError(getFrame(), msg);
                    // Disable the Next Button
                    _btnLayoutBitMask &= ~0x1000;
                    // Set the button layout
                    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
                }
            }
            catch (Exception e) {
                Frame parentFrame = getFrame();
                String message = MessageText.toString(e);
                LogFile.println(message, 2);
                if (parentFrame != null)
                    MessageBox.showError(parentFrame,message);
            }

            // The flag is cleared even after an exception, so a failed load is not retried when
            // the page becomes active again.
            _firstTime = false; 
        }

        return true;
    }
    
    /**
     * Method to handle the OnWizardNext event.
     * @return boolean  Returns if the event was successfully handled
     */
    public boolean onWizardNext() {
        // set the wait cursor to true
        ((ProxyTableWizard)parentDialog).setWaitCursor(true);
        // The wait cursor is switched on here and is not reset by this page.
        return true;
    }
    /**
     * Method to handle the OnWizardFinish event.
     * @return boolean  Returns if the event was successfully handled
     */
    public boolean onWizardFinish() {
        // The selected server can be null when the list is empty, and that null is passed to the
        // table VSO as it is.
        try {
            // Set the remote server name
            String remoteServerName = (String)_remoteServerList.getSelectedItem();
            // Use an empty database name instead of null
            String remoteDBName = _remoteDatabase.getText(); 
            // The table VSO always receives a non-null database name.
            if ( remoteDBName == null)
                remoteDBName = "";
            _tableVSO.setRemoteServerName(remoteServerName);
            _tableVSO.setRemoteDatabaseName(remoteDBName);
        }
        catch (Exception e) {
            Frame parentFrame = getFrame();
            String message = MessageText.toString(e);
            LogFile.println(message, 2);
            if (parentFrame != null)
                MessageBox.showError(parentFrame,message);
            // Returning false reports that the finish step failed after the error has been shown.
            return false;
        }

        return true;
    }


    public String getRemoteServer() {
        // This returns null when nothing is selected.
        return (String)_remoteServerList.getSelectedItem();
    }

    public String getRemoteDatabase() {
        String rdb = _remoteDatabase.getText();
        // Null becomes an empty string, so this method never returns null.
        if ( rdb == null || rdb.equals("") ) {
            rdb = "";
        }
        return rdb;
    }

}
