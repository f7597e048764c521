/*
 * Runs one wizard page that collects login details and opens an ASConnection, either over JDBC
 * (server, host, port, database) or over ODBC (data source). The constructor reads the layout
 * components, fills and sorts the server combo from the interfaces driver, registers the page as
 * document and item listener, and may fetch an existing connection up front. Every edit and every
 * radio or combo change reruns the same check, which sets or clears bit 0x1000 (and 0x100 when
 * _enableFinish) in _btnLayoutBitMask and passes the mask to the parent dialog. Next and Finish
 * both call isConnectionOK, which reuses _conn or builds a new one; getConnection then hands it
 * out.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SyInterfacesEntry;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.TopVSO;

/**
 * The page is its own listener for the text documents, the radio buttons and the combo, so one
 * instance handles all of its events.
 */
public class WizConnBOPage extends ASBOPageBase implements DocumentListener, ItemListener {
// FIELDS
private JTextField _uidField;
private JPasswordField _pwdField;
private JTextField _hostField,_portField,_dbNameField,
    _dataSourceField;
private JLabel _serverLabel,_hostLabel,_portLabel,_dbNameLabel,_dataSourceLabel;
private JRadioButton _checkboxJDBC,_checkboxODBC;
private JComboBox _serverNameChoice;
/**
 * _hasChoices decides whether the server combo is enabled; _updatingFields is true only while host
 * and port are filled from an interfaces entry, so insertUpdate ignores those edits.
 */
private boolean _hasChoices=true,_updatingFields;

/**
 * _alwaysDisplay makes onSetActive rebuild the page every time; _enableFinish lets bit 0x100
 * follow the same check as 0x1000; _useUtilDB locks the page to the utility_db database.
 */
private boolean _enableFinish,
    _alwaysDisplay,
    _useUtilDB;

/**
 * Null until a connection is obtained; isConnectionOK returns at once while it is set, and
 * onSetActive clears it to force a new login.
 */
private ASConnection _conn=null;
static final int INDEX=0;

// CONSTRUCTOR
public WizConnBOPage(BOTabDialogBase parentDialog,Image image) throws Exception {
    super(parentDialog,"wiz.WizConnGOPage",image,MessageText.getString("MSG_WIZ_CONN_PAGE"));

    // This form never always-displays and never drives bit 0x100, so a connection fetched in
    // assignFields makes onSetActive return false.
    _alwaysDisplay=false;
    _enableFinish=false;
    _useUtilDB=false;

    _btnLayoutBitMask|= 0x10000;
    _btnLayoutBitMask|= 0x10;
    _btnLayoutBitMask|= 1;

    assignFields();
    }
public WizConnBOPage(BOTabDialogBase parentDialog,Image image,boolean enableFinishBtn) throws Exception {
    super(parentDialog,"wiz.WizConnGOPage",image,MessageText.getString("MSG_WIZ_CONN_PAGE"));

    _alwaysDisplay=true;
    _enableFinish=enableFinishBtn;
    _useUtilDB=false;

    _btnLayoutBitMask|= 0x10000;
    _btnLayoutBitMask|= 0x10;
    _btnLayoutBitMask|= 1;

    assignFields();
    }
public WizConnBOPage(
    BOTabDialogBase parentDialog,
    Image image,
    boolean displayAlways,
    boolean enableFinishBtn,
    boolean useUtilityDB) throws Exception
    {
    super(parentDialog,"wiz.WizConnGOPage",image,MessageText.getString("MSG_WIZ_CONN_PAGE"));

    // These flags must be set before assignFields, which reads _useUtilDB and _alwaysDisplay to
    // lock fields and to decide whether to fetch a connection.
    _alwaysDisplay=displayAlways;
    _enableFinish=enableFinishBtn;
    _useUtilDB=useUtilityDB;

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Set Default Wizard Button Bitmask >>>>>>>>>>>>>>>>>>>>>>>>>>>
    _btnLayoutBitMask|=           0x10000;
    _btnLayoutBitMask|=             0x10;
    _btnLayoutBitMask|=             1;
    
    assignFields();
    }
// MAIN EVENT HANDLERS
public void onInitDialog() {
    // The JDBC radio button is initially selected
    _checkboxJDBC.setSelected(true);
    // Only the data-source controls are disabled here; the JDBC controls keep the state
    // assignFields gave them.
    enableControl(_dataSourceLabel,false);
    enableControl(_dataSourceField,false);
    }
/**
** This function gets invoked whenever the User has left the Previous Wizard Page
*/
public boolean onSetActive() {
    // When a connection already exists and _alwaysDisplay is false, the method returns false and
    // leaves _conn untouched.
    if(_conn==null || _alwaysDisplay==true )
        {
        // Dropping the connection makes the next isConnectionOK open a fresh one from the field
        // values.
        _conn=null;

        //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Configure the Wizard Button Layout >>>>>>>>>>>>>>>>>>>>>
        boolean x_isODBCbtnChecked=_checkboxODBC.isSelected();
        boolean x_isUserPwdBlank=_uidField.getText().length()==0||_pwdField.getText().length()==0;

        boolean x_isRestBlank;
        if(x_isODBCbtnChecked)
            {   // ODBC wizard selected
            x_isRestBlank=!(_dataSourceField.getText().length()>0);
            }
            else
            {   // JDBC wizard selected
            x_isRestBlank=!(_hostField.getText().length()>0&&_portField.getText().length()>0);
            }

        // user and password are only required for JDBC
        if( (!x_isODBCbtnChecked && x_isUserPwdBlank) || x_isRestBlank )
            {
            _btnLayoutBitMask&=           ~0x1000;
            if(_enableFinish)
                // user wants to enable as well the Finish button
                _btnLayoutBitMask&=           ~0x100;
            }
            else
            {
            _btnLayoutBitMask|=            0x1000;
            if(_enableFinish)
                _btnLayoutBitMask|=            0x100;
            }

        parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);

        // In utility mode the user field is disabled and keeps its text, so only the password
        // needs typing; otherwise the user is cleared each time the page shows.
        if(_useUtilDB==true)
            {
            _pwdField.requestFocus();
            }
            else
            {
            _uidField.setText("");
            _uidField.requestFocus();
            }
        return true;
        }
        else
        return false;
    }
// OPTIONAL EVENT HANDLERS TO INVOKE
public boolean onWizardNext() {
    // Next and Finish succeed only when a connection already exists or can be opened from the
    // current fields.
    return isConnectionOK();
    }
public boolean onWizardFinish() {
    return isConnectionOK();
    }
// OTHER MEMBER FUNCTIONS
public boolean isODBCConnection() {
    return _checkboxODBC.isSelected();
    }
public String getUsername() {
    return _uidField.getText();
    }
public String getPassword() {
    return _pwdField.getText();
    }
// DOCUMENT LISTENERS FUNCTIONS
public void insertUpdate( DocumentEvent e ) {
    // Skips edits made by itemStateChanged or assignFields when they copy host and port from an
    // interfaces entry.
    if(_updatingFields==true)
        return;

    // Typing a host or port by hand moves the combo back to its first entry, the ASA_OTHER item.
    if(e.getDocument()==_hostField.getDocument()||e.getDocument()==_portField.getDocument())
        {
        if(_serverNameChoice.getSelectedIndex()!=0)
            _serverNameChoice.setSelectedIndex(0);
        }

    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Configure the Wizard Button Layout >>>>>>>>>>>>>>>>>>>>>
    boolean x_isODBCbtnChecked=_checkboxODBC.isSelected();
    boolean x_isUserPwdBlank=_uidField.getText().length()==0||_pwdField.getText().length()==0;

    boolean x_isRestBlank;
    if(x_isODBCbtnChecked)
        {   // ODBC wizard selected
        x_isRestBlank=!(_dataSourceField.getText().length()>0);
        }
        else
        {   // JDBC wizard selected
        x_isRestBlank=!(_hostField.getText().length()>0&&_portField.getText().length()>0);
        }

    // user and password are only required for JDBC
    if( (!x_isODBCbtnChecked && x_isUserPwdBlank) || x_isRestBlank )
        {
        _btnLayoutBitMask&=           ~0x1000;
        if(_enableFinish)
            // user wants to enable as well the Finish button
            _btnLayoutBitMask&=           ~0x100;
        }
        else
        {
        _btnLayoutBitMask|=            0x1000;
        if(_enableFinish)
            _btnLayoutBitMask|=            0x100;
        }

    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
    }
public void removeUpdate( DocumentEvent e ) {
    // Deletions run the same check, so clearing a field clears the bits again; setText on a field
    // fires both a removal and an insertion.
    insertUpdate(e);
    }
/**
 * Attribute changes leave the text as it is, so no check is needed.
 */
public void changedUpdate( DocumentEvent e ) {
    }
// ITEM LISTENERS FUNCTIONS
public void itemStateChanged(ItemEvent e) {
    // Only SELECTED events switch controls; the deselection event of the other radio button skips
    // the branches but still reaches the button check below.
    if(e.getSource()==_checkboxJDBC&&e.getStateChange()==ItemEvent.SELECTED)
        {
        // In utility mode the JDBC controls stay as assignFields left them, and the method returns
        // before the button check.
        if(_useUtilDB==true)
            return;

        // The server combo is enabled again only when the server list loaded.
        enableControl(_serverNameChoice,_hasChoices);
        _serverLabel.setEnabled(true);
        _hostLabel.setEnabled(true);
        _hostField.setEnabled(true);
        _portLabel.setEnabled(true);
        _portField.setEnabled(true);
        _dbNameLabel.setEnabled(true);
        _dbNameField.setEnabled(true);
        _dataSourceLabel.setEnabled(false);
        _dataSourceField.setEnabled(false);
        if(_hasChoices==false)
            _hostField.requestFocus();
            else
            _serverNameChoice.requestFocus();
        }
    else if(e.getSource()==_checkboxODBC&&e.getStateChange()==ItemEvent.SELECTED)
        {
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
    else if(e.getSource()==_serverNameChoice)
        {
        String host=null,port=null;

        try
            {
            // Any lookup failure leaves host and port null, so the fields keep their current text.
            SyInterfacesEntry ent=ASConnection.getInterfacesDriver().
                getEntry((String)_serverNameChoice.getSelectedItem());
            if(ent!=null)
                {
                host=ent.getHost();
                port=ent.getPort();
                }
            }
            catch(Exception iexc) {}

        // The flag stops insertUpdate from resetting the combo to its first entry while these
        // fields are filled.
        _updatingFields=true;
        if(host!=null)
            _hostField.setText(host);
        if(port!=null)
            _portField.setText(port);
        _updatingFields=false;
        }
    
    //>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Configure the Wizard Button Layout >>>>>>>>>>>>>>>>>>>>>
    boolean x_isODBCbtnChecked=_checkboxODBC.isSelected();
    boolean x_isUserPwdBlank=_uidField.getText().length()==0||_pwdField.getText().length()==0;

    boolean x_isRestBlank;
    if(x_isODBCbtnChecked==true)
        {   // ODBC wizard selected
        x_isRestBlank=!(_dataSourceField.getText().length()>0);
        }
        else
        {   // JDBC wizard selected
        x_isRestBlank=!(_hostField.getText().length()>0&&_portField.getText().length()>0);
        }

    // user and password are only required for JDBC
    if( (!x_isODBCbtnChecked && x_isUserPwdBlank) || x_isRestBlank )
        {
        _btnLayoutBitMask&=           ~0x1000;
        if(_enableFinish)
            // user wants to enable as well the Finish button
            _btnLayoutBitMask&=           ~0x100;
        }
        else
        {
        _btnLayoutBitMask|=           0x1000;
        if(_enableFinish)
            _btnLayoutBitMask|=           0x100;
        }

    parentDialog.setWizardButtonLayout(this,_btnLayoutBitMask);
    }
// OTHER
public ASConnection getConnection() {
    return _conn;
    }
// HELPER FUNCTIONS
private void assignFields() throws Exception {
    _uidField=(JTextField)getField(_jlayout,"uidField");
    _pwdField=(JPasswordField)getField(_jlayout,"pwdField");
    _hostField=(JTextField)getField(_jlayout,"hostField");
    _portField=(JTextField)getField(_jlayout,"portField");
    _dbNameField=(JTextField)getField(_jlayout,"dbNameField");
    _serverLabel=(JLabel)getField(_jlayout,"serverLabel");
    _hostLabel=(JLabel)getField(_jlayout,"hostLabel");
    _portLabel=(JLabel)getField(_jlayout,"portLabel");
    _dbNameLabel=(JLabel)getField(_jlayout,"dbNameLabel");
    _dataSourceLabel=(JLabel)getField(_jlayout,"dataSourceLabel");
    _checkboxJDBC=(JRadioButton)getField(_jlayout,"checkboxJDBC");
    _checkboxODBC=(JRadioButton)getField(_jlayout,"checkboxODBC");
    _dataSourceField=(JTextField)getField(_jlayout,"dataSourceField");
    _serverNameChoice=(JComboBox)getField(_jlayout,"serverNameChoice");

    // Add some choices to the serverNameChoice
    String[] serverNames;
    int i,j;
    String swap;
    _serverNameChoice.addItem(MessageText.getString("ASA_OTHER"));
    try
        {
        serverNames=ASConnection.getInterfacesDriver().getServers();
        if(serverNames.length!=0)
            {
            // sort the server names in ALPHABETICAL order
            for(i=0;i<serverNames.length;i++)
                {
                // Each inner pass moves the smallest remaining name down to index i, so
                // serverNames[i] is final before it is added; e.g. c,a,b becomes a,c,b and adds a,
                // then a,b,c and adds b, then adds c.
                for(j=serverNames.length-1;j>i;j--)
                    if(serverNames[j].compareTo(serverNames[j-1])<0)
                        {
                        swap=serverNames[j-1];
                        serverNames[j-1]=serverNames[j];
                        serverNames[j]=swap;
                        }

                // adding the servers in _serverNameChoice
                _serverNameChoice.addItem(serverNames[i]);
                }

            // An empty server list skips this but leaves _hasChoices at its initial true.
            _hasChoices=true;
            }
        }
        catch(Exception iexc)
        {
        // If the driver fails, the combo keeps only the ASA_OTHER entry and is disabled below.
        _hasChoices=false;
        }

    // assign values for the Host and Port fields
    String host=null,port=null;
    try
        {
        // The selected item here is the first one added to the combo, the ASA_OTHER text.
        SyInterfacesEntry ent=ASConnection.getInterfacesDriver().
            getEntry((String)_serverNameChoice.getSelectedItem());
        if(ent!=null)
            {
            host=ent.getHost();
            port=ent.getPort();
            }
        }
        catch(Exception iexc) {}

    _updatingFields=true;
    if(host!=null)
        _hostField.setText(host);
    if(port!=null)
        _portField.setText(port);
    _updatingFields=false;

    enableControl(_serverNameChoice,_hasChoices);

    // addding listeners
    _hostField.getDocument().addDocumentListener(this);
    _portField.getDocument().addDocumentListener(this);
    _dataSourceField.getDocument().addDocumentListener(this);
    _uidField.getDocument().addDocumentListener(this);
    _pwdField.getDocument().addDocumentListener(this);
    _checkboxJDBC.addItemListener(this);
    _checkboxODBC.addItemListener(this);
    _serverNameChoice.addItemListener(this);
    
    if(_useUtilDB==true)
        {
        // Utility mode fixes the database name and disables both it and the user field, which
        // isConnectionOK still reads.
        _dbNameField.setText("utility_db");
        enableControl(_dbNameField,false);
        enableControl(_uidField,false);
        }
    
    // ODBC is unavailable when Utils.MSVM is set or in utility mode, which leaves JDBC as the only
    // path.
    if(Utils.MSVM==true || _useUtilDB==true)
        {
        // disable the ODBC choice
        enableControl(_checkboxODBC,false);
        }
    
    // Only when the page is not always displayed and not in utility mode is an existing connection
    // fetched; a non-null result makes onSetActive return false.
    if(_alwaysDisplay==false && _useUtilDB==false)
        {
        TopVSO topVSO=new TopVSO("Adaptive Server Anywhere");
        _conn=topVSO.getASConnection(
            2,
            true);
        }
        else
        _conn=null;
    }
// HELPER FUNCTIONS
private boolean isConnectionOK() {
    // A connection kept from assignFields or from an earlier call is reused without reconnecting.
    if(_conn!=null)
        return true;

    String user=_uidField.getText(),
        pwd=_pwdField.getText(),
        serverName=(String)_serverNameChoice.getSelectedItem(),
        host=_hostField.getText(),
        port=_portField.getText(),
        dbName=_dbNameField.getText(),
        dataSource=_dataSourceField.getText();

    boolean isODBC;

    // The fields of the unused mode are blanked, so ASConnection receives only one set of target
    // values.
    if(_checkboxODBC.isSelected())
        {
        isODBC=true;
        serverName="";
        host="";
        port="";
        dbName="";
        }
        else
        {
        isODBC=false;
        dataSource="";
        }

    boolean isOk=false;

    // The busy cursor is reset after the try block, both on success and after a caught failure.
    SCSettings.setCursorBusy(true,parentDialog.getGO());

    // create a new connection
    try
        {
        // In ODBC mode dbName is blank, so only _useUtilDB leads here then; otherwise typing
        // utility_db in any letter case also picks this path.
        if(_useUtilDB==true || dbName.equalsIgnoreCase("utility_db"))
            {
            // get a connection to the utility database
            TopVSO topVSO=new TopVSO("Adaptive Server Anywhere");
            _conn=topVSO.getUtilDBConnection(user,pwd,serverName,host,port);
            }
        else
            {
            _conn=new ASConnection(
                user,
                pwd,
                isODBC? 1 : 0,
                serverName,
                host,
                port,
                dbName,
                dataSource
                );
    
            // A login without DBA rights is reported with the current user name, then closed, so
            // isOk ends false.
            if(_conn.isConnectionDBA()==false)
                {
                MessageText txt=new MessageText(
                    MessageText.getString("ERR_DBA_USER_NEEDED"),
                    _conn.getCurrentUser()
                    );
                MessageBox.showError(getFrame(),txt.toString());
                _conn.close();
                _conn=null;
                }
            }

        // A null connection from the utility path also yields false, with no message shown.
        isOk=_conn!=null;
        }
        catch(Exception exc)
        {
        // Without a data source the message names the JDBC target, e.g. server "srv", host "h" and
        // port "2638" give "srv(h:2638)".
        if(dataSource.equals(""))
            dataSource=serverName+"("+host+":"+port+")";

        SCException za=new ASAException("ERR_CONNECT_GENERIC",dataSource);
        za.chainException(exc);

        // display the message
        Frame frame=getFrame();
        String tmp=MessageText.toString(za);
        // The text is logged even when no frame exists to show it.
        LogFile.println(tmp,2);
        if(frame!=null)
            MessageBox.showError(frame,tmp);
        }

    SCSettings.setCursorBusy(false,parentDialog.getGO());

    return isOk;
    }
// END OF CLASS
}
