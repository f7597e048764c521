/*
 * Binds the logon page's widgets from the "dlg.LogOnDialogLayout" layout and switches between two
 * connection modes: jConnect (server, host, port, database) and ODBC (data source). The server
 * list is filled from the interfaces driver. Choosing a server fills host and port from its entry,
 * and typing in host or port resets the choice to the first, "Other", entry. initializeControls
 * loads the passed ASConnectionInfo after all listeners are attached, so its selections fire the
 * same handlers the user would. onOk copies the fields back into that object, and Enter and the
 * buttons route to the parent dialog's onOk and onCancel.
 */
package sybase.scp.sa.bo;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SyInterfacesEntry;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ASConnectionInfo;

class LogOnDialogBOPage extends ASBOPageBase implements ActionListener, ItemListener, KeyListener, DocumentListener {

    private ButtonGroup _buttonGrp;
    private JButton _okBtn;
    private JButton _cancelBtn;

    private JRadioButton _checkboxODBC;
    private JRadioButton _checkboxJDBC;

    private JTextField _uidField;
    private JPasswordField _pwdField;
    private JTextField _hostField;
    private JTextField _portField;
    private JTextField _dbNameField;
    private JTextField _dataSourceField;

    private JLabel _serverLabel;
    private JLabel _hostLabel;
    private JLabel _portLabel;
    private JLabel _dbNameLabel;
    private JLabel _dataSourceLabel;

    private JComboBox _serverNameChoice;
    /**
     * True when the server list could be read; when jConnect is selected, the server list can be
     * enabled only if this is true.
     */
    private boolean _hasChoices=true;
    private String _odbcDataSource;
    private ASConnectionInfo _connInfo;
    /**
     * Set while code fills host and port, so insertUpdate does not treat the change as a user edit
     * and reset the server choice.
     */
    private boolean _updatingFields;

    public LogOnDialogBOPage(BOTabDialogBase parentDlg, String title, ASConnectionInfo connInfo) throws Exception {
        super(parentDlg, "dlg.LogOnDialogLayout", title);
        _connInfo = connInfo;

        // Each widget is looked up by its component name in the loaded layout, so these names and
        // types must match the layout.
        _okBtn = (JButton) getField(_jlayout, "okBtn");
        _cancelBtn = (JButton) getField(_jlayout, "cancelBtn");
        _uidField = (JTextField) getField(_jlayout, "uidField");
        _pwdField = (JPasswordField) getField(_jlayout, "pwdField");
        _hostField = (JTextField) getField(_jlayout, "hostField");
        _portField = (JTextField) getField(_jlayout, "portField");
        _dbNameField = (JTextField) getField(_jlayout, "dbNameField");
        _checkboxJDBC = (JRadioButton) getField(_jlayout, "checkboxJDBC");
        _checkboxODBC = (JRadioButton) getField(_jlayout, "checkboxODBC");
        _dataSourceField = (JTextField) getField(_jlayout, "dataSourceField");
        _serverNameChoice = (JComboBox) getField(_jlayout, "serverNameChoice");
        _serverLabel = (JLabel) getField(_jlayout, "serverLabel");
        _hostLabel = (JLabel) getField(_jlayout, "hostLabel");
        _portLabel = (JLabel) getField(_jlayout, "portLabel");
        _dbNameLabel = (JLabel) getField(_jlayout, "dbNameLabel");
        _dataSourceLabel = (JLabel) getField(_jlayout, "dataSourceLabel");

        // Focus order is patched so Tab goes from the jConnect radio into the server list, and
        // from the database field to the ODBC radio.
        _checkboxJDBC.setNextFocusableComponent(_serverNameChoice);
        _dbNameField.setNextFocusableComponent(_checkboxODBC);

        // "Other" is always item 0; insertUpdate and initializeControls rely on index 0 meaning no
        // named server.
        _serverNameChoice.addItem(MessageText.getString("ASA_OTHER"));
        try {
            String[] servers = ASConnection.getInterfacesDriver().getServers();
            if (servers.length != 0) {
                for (int i=0; i<servers.length; i++) {
                    // Each outer pass bubbles the smallest remaining name down to index i before
                    // it is added, so the list comes out sorted. Example: for {"b","c","a"}, pass
                    // 0 swaps to {"b","a","c"} and then {"a","b","c"} and adds "a"; passes 1 and 2
                    // add "b" and "c".
                    for (int j=servers.length-1; j>i; j--) {
                        if (servers[j].compareTo(servers[j-1]) < 0) {
                            String swap = servers[j-1];
                            servers[j-1] = servers[j];
                            servers[j] = swap;
                        }
                    }
                    _serverNameChoice.addItem(servers[i]);
                }
                _hasChoices = true;
            }
        } catch (Exception e) {
            // servers not found - just load Other option
            _hasChoices = false;
        }
        // When the server list cannot be read, only "Other" remains and the list is disabled.
        enableControl(_serverNameChoice, _hasChoices);

        _okBtn.addActionListener(this);
        _cancelBtn.addActionListener(this);
        _checkboxJDBC.addItemListener(this);
        _checkboxODBC.addItemListener(this);
        _serverNameChoice.addItemListener(this);

        // Grouping the radios makes selecting one deselect the other, which raises the events
        // handled in itemStateChanged.
        _buttonGrp = new ButtonGroup();
        _buttonGrp.add(_checkboxODBC);
        _buttonGrp.add(_checkboxJDBC);

        _okBtn.addKeyListener(this);
        _cancelBtn.addKeyListener(this);
        _serverNameChoice.addKeyListener(this);
        _uidField.addKeyListener(this);
        _pwdField.addKeyListener(this);
        _hostField.addKeyListener(this);
        // Only host and port are watched for text changes, since only they can disagree with a
        // selected server.
        _hostField.getDocument().addDocumentListener(this);
        _portField.addKeyListener(this);
        _portField.getDocument().addDocumentListener(this);
        _dbNameField.addKeyListener(this);
        _dataSourceField.addKeyListener(this);

        // When Utils.MSVM is set, the ODBC radio and data-source field are disabled, leaving
        // jConnect as the only mode the user can pick.
        if (Utils.MSVM) {
            enableControl(_checkboxODBC, false);
            enableControl(_dataSourceField, false);
        }

        // Runs last, so the listeners and the button group are in place when it selects a mode and
        // a server.
        initializeControls();
    }

    public void onInitDialog() {
        _uidField.requestFocus();
    }

    public void actionPerformed(ActionEvent evt)
    {
       Object obj = evt.getSource();

       // Button clicks go to the owning dialog, which decides whether to accept and close.
       if(obj.equals(_okBtn))
           parentDialog.onOk();
       else if(obj.equals(_cancelBtn))
           parentDialog.onCancel();
    }

    public void keyPressed(KeyEvent evt)
    {
        int keyCode = evt.getKeyCode();
        // Enter shows a busy cursor on the source component. OK and Cancel then act directly,
        // while any input field or the server list submits only when the OK button is enabled.
        if(keyCode == KeyEvent.VK_ENTER){
            Object obj = evt.getSource();

            if (obj instanceof Component)
                SCSettings.setCursorBusy(true, (Component)obj);

            if(obj.equals(_okBtn))
               parentDialog.onOk();
           else if(obj.equals(_cancelBtn))
               parentDialog.onCancel();
           else if(obj.equals(_serverNameChoice) && _okBtn.isEnabled())
               parentDialog.onOk();
           else if(obj.equals(_uidField) && _okBtn.isEnabled())
               parentDialog.onOk();
           else if(obj.equals(_pwdField) && _okBtn.isEnabled())
               parentDialog.onOk();
           else if(obj.equals(_hostField) && _okBtn.isEnabled())
               parentDialog.onOk();
           else if(obj.equals(_portField) && _okBtn.isEnabled())
               parentDialog.onOk();
           else if(obj.equals(_dbNameField) && _okBtn.isEnabled())
               parentDialog.onOk();
           else if(obj.equals(_dataSourceField) && _okBtn.isEnabled())
               parentDialog.onOk();
        }
    }

    public void keyReleased(KeyEvent evt){
    }

    public void keyTyped(KeyEvent evt){
    }

    public void itemStateChanged(ItemEvent evt)
    {
       if(evt.getSource() == _checkboxJDBC && evt.getStateChange() == ItemEvent.SELECTED)
       {
            // Selecting jConnect enables the network fields and disables the data source. The
            // server list is enabled only if it was loaded, and focus goes to it, or to the host
            // field when it was not.
            _serverLabel.setEnabled(true);
            _serverNameChoice.setEnabled(_hasChoices);
            _hostLabel.setEnabled(true);
            _hostField.setEnabled(true);
            _portLabel.setEnabled(true);
            _portField.setEnabled(true);
            _dbNameLabel.setEnabled(true);
            _dbNameField.setEnabled(true);
            _dataSourceLabel.setEnabled(false);
            _dataSourceField.setEnabled(false);
            if(!_hasChoices)
                _hostField.requestFocus();
            else
                _serverNameChoice.requestFocus();
       }
       else if(evt.getSource() == _checkboxODBC && evt.getStateChange() == ItemEvent.SELECTED)
       {
            // Selecting ODBC disables every network field and moves focus to the data source.
            _serverLabel.setEnabled(false);
            _serverNameChoice.setEnabled(false);
            _hostLabel.setEnabled(false);
            _hostField.setEnabled(false);
            _portLabel.setEnabled(false);
            _portField.setEnabled(false);
            _dbNameLabel.setEnabled(false);
            _dbNameField.setEnabled(false);
            _dataSourceLabel.setEnabled(true);
            _dataSourceField.setEnabled(true);
            _dataSourceField.requestFocus();
       }
       else if(evt.getSource() == _serverNameChoice)
       {
            // The server list reports both a deselect and a select on each change, and this branch
            // does not check which, so the lookup can run twice with the current selection.
            String host = null;
            String port = null;

            try {
                // If the name has no interfaces entry or the lookup throws, host and port keep
                // their current text.
                SyInterfacesEntry entry = ASConnection.getInterfacesDriver().getEntry((String)_serverNameChoice.getSelectedItem());
                if (entry != null) {
                    host = entry.getHost();
                    port = entry.getPort();
                }
            } catch (Exception e) {
                // interfaces file not found
            }

            // The guard stops the resulting document events from switching the server choice back
            // to "Other".
            _updatingFields = true;
            if (host != null)
                _hostField.setText(host);
            if (port != null)
                _portField.setText(port);
            _updatingFields = false;
            // Focus moves to the host field when it is still empty after the lookup, for example
            // when no entry supplied a host.
            if (_hostField.getText().equals(""))
                _hostField.requestFocus();
       }
    }

    /**
     * Copies the form into the shared ASConnectionInfo and always returns true. User id, password
     * and database name are copied in either mode.
     */
    public boolean onOk()
    {
        // copy the data to server object
        _connInfo.userId = _uidField.getText();
        _connInfo.password = _pwdField.getText();
        _connInfo.databaseName = _dbNameField.getText();

        if (_checkboxODBC.isSelected()) {
            // copy from dataSource
            _connInfo.usejConnect = false;
            // ODBC mode blanks server, machine and port, so only the data source names the target.
            _connInfo.serverName = "";
            _connInfo.machine = "";
            _connInfo.portNumber = "";
            _connInfo.dataSource = _dataSourceField.getText();
        }
        else {
            // copy from JDBC fields
            _connInfo.usejConnect = true;
            _connInfo.machine = _hostField.getText();
            _connInfo.portNumber = _portField.getText();
            _connInfo.serverName = (String) _serverNameChoice.getSelectedItem();
            // Choosing "Other" stores an empty server name rather than the label text.
            if (_connInfo.serverName.equals(MessageText.getString("ASA_OTHER")))
                _connInfo.serverName = "";
            _odbcDataSource = "";
        }

        return true;
    }

    public void insertUpdate(DocumentEvent e) {
        // Code-driven fills set _updatingFields, so only user edits get past here.
        if (_updatingFields)
            return;
        Document doc = e.getDocument();
        // A user edit in host or port switches the server list to "Other", since the typed values
        // may no longer match the named server's entry.
        if (doc == _hostField.getDocument() || doc == _portField.getDocument()) {
            if (_serverNameChoice.getSelectedIndex() != 0)
                _serverNameChoice.setSelectedIndex(0);
        }
    }

    public void removeUpdate(DocumentEvent e) {
        // Deletions are handled like insertions.
        insertUpdate(e);
    }

    /**
     * Attribute changes do not alter the host or port text, so they are ignored.
     */
    public void changedUpdate(DocumentEvent e) {
    }

    /**
     * Loads _connInfo into the controls. When usejConnect is true, serverName, machine and
     * portNumber must be non-null, because their lengths are read.
     */
    private void initializeControls() {
        _uidField.requestFocus();
        _uidField.setText(_connInfo.userId);
        _pwdField.setText(_connInfo.password);
        if(_connInfo.usejConnect) {
            // Selecting the radio fires itemStateChanged, which sets the mode's enable states and
            // focus.
            _checkboxJDBC.setSelected(true);
            if (_connInfo.serverName.length() > 0) {
                // This selection also fires the server list's branch of itemStateChanged, which
                // does its own lookup; the lookup below repeats it for the selected name.
                _serverNameChoice.setSelectedItem(_connInfo.serverName);
                String host = null;
                String port = null;

                try {
                    SyInterfacesEntry entry = ASConnection.getInterfacesDriver().getEntry((String)_serverNameChoice.getSelectedItem());
                    if (entry != null) {
                        host = entry.getHost();
                        port = entry.getPort();
                    }
                } catch (Exception e) {
                    // interfaces file not found
                }

                _updatingFields = true;
                if (host != null)
                    _hostField.setText(host);
                if (port != null)
                    _portField.setText(port);
                _updatingFields = false;
            }
            else if (_connInfo.machine.length() > 0 || _connInfo.portNumber.length() > 0) {
                // With no server name but a stored machine or port, those values are shown as
                // stored. These fills run without the guard, so insertUpdate moves the list to
                // index 0 if it is not already there.
                _hostField.setText(_connInfo.machine);
                _portField.setText(_connInfo.portNumber);
            }
            else {
                // With nothing stored, "Other" is selected, and its interfaces entry, if any,
                // fills host and port.
                _serverNameChoice.setSelectedIndex(0);
                String host = null;
                String port = null;

                try {
                    SyInterfacesEntry entry = ASConnection.getInterfacesDriver().getEntry((String)_serverNameChoice.getSelectedItem());
                    if (entry != null) {
                        host = entry.getHost();
                        port = entry.getPort();
                    }
                } catch (Exception e) {
                    // interfaces file not found
                }

                _updatingFields = true;
                if (host != null)
                    _hostField.setText(host);
                if (port != null)
                    _portField.setText(port);
                _updatingFields = false;
            }
            // The database name is loaded only in jConnect mode, though onOk copies it back in
            // both modes.
            _dbNameField.setText(_connInfo.databaseName);
        }
        else {
          // ODBC mode loads only the data source; selecting the radio disables the network fields
          // through itemStateChanged.
          _checkboxODBC.setSelected(true);
          _dataSourceField.setText(_connInfo.dataSource);
        }
    }
}
