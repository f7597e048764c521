/*
 * A dialog page that lets the user choose whether the database has a consolidated database and, if
 * it does, pick a user, a message type, an address and a send schedule. The constructor binds the
 * widgets from the page layout and then fills the two combo boxes from the database's users and
 * its SQL Remote message types. It restores the on-screen state from a five-slot string array
 * supplied by the caller. Item and document events keep the dependent controls and the OK button
 * in step with the radio buttons and the address text. onOk writes the choices back into that same
 * array object, so the caller reads the results through its own reference.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.MessageTypeVSO;
import sybase.scp.sa.so.MessageTypesCtrVSO;
import sybase.scp.sa.so.UserVSO;

class DatabaseSetConsolidatedDlgBOPage
    extends ASBOPageBase
    implements ActionListener, ItemListener, DocumentListener
{
    /**
     * Source of the user names and message type names listed in the two combo boxes;
     * populateControls reads it.
     */
    private DatabaseVSO _dbVSO = null;

    private JRadioButton _noConsolidatedDBChkBx = null;
    private JRadioButton _consolidatedDBChkBx = null;

    private JLabel _userNameLabelLbl = null;
    private JComboBox _usersChc = null;

    private JLabel _messageTypeLabelLbl = null;
    private JComboBox _messageTypesChc = null;

    private JLabel _addressLabelLbl = null;
    private JTextField _addressTxf = null;

    private JRadioButton _sendThenCloseChkBx = null;

    private JRadioButton _sendEveryChkBx = null;
    private JTextField _sendEveryTxf = null;

    private JRadioButton _sendDailyAtChkBx = null;
    private JTextField _sendDailyAtTxf = null;

    private JButton _okBtn = null;
    private JButton _cancelBtn = null;

    //<userName> <msgType> <address> <userSelection> <setting>
    private String[] _consolidatedDBInfo = new String[5];

    /**
     * initFields must run before populateControls, because populating reads every widget field and
     * would fail on null references otherwise.
     */
    public DatabaseSetConsolidatedDlgBOPage(BOTabDialogBase parentDialog,String title, DatabaseVSO dbVSO, String[] consolidatedDBInfo) throws Exception
    {
        super(parentDialog, "dlg.DatabaseSetConsolidatedDialogGOPage", title);
        _dbVSO = dbVSO;
        // Replaces the default array with the caller's, so onOk writes straight into it. When slot
        // 0 holds a user name, slots 0 to 4 are read, so the array needs at least five elements
        // with slot 3 numeric.
        _consolidatedDBInfo = consolidatedDBInfo;
        initFields();
        populateControls();
    }

    // ActionListener

    public void  actionPerformed(ActionEvent e)
    {
        // OK and Cancel are handed to the parent dialog rather than handled here.
        Object source = e.getSource();
        if(source == _okBtn)
            parentDialog.onOk();
        else if(source == _cancelBtn)
            parentDialog.onCancel();
    }

    // ItemListener

    public void  itemStateChanged(ItemEvent e)
    {
        Object  source = e.getSource();
        // Every branch below reacts only to SELECTED events, so the DESELECTED event of the radio
        // button losing selection falls through all branches and changes nothing.
        int selectState = e.getStateChange();
        
        // 2-way linking

        if(source == _noConsolidatedDBChkBx && selectState == ItemEvent.SELECTED)
        {
            // With no consolidated database, every dependent control is greyed out, including both
            // schedule text fields.
            _userNameLabelLbl.setEnabled(false);
            _usersChc.setEnabled(false);
            _messageTypeLabelLbl.setEnabled(false);
            _messageTypesChc.setEnabled(false);
            _addressLabelLbl.setEnabled(false);
            _addressTxf.setEnabled(false);
            _sendThenCloseChkBx.setEnabled(false);
            _sendEveryChkBx.setEnabled(false);
            _sendEveryTxf.setEnabled(false);
            _sendDailyAtChkBx.setEnabled(false);
            _sendDailyAtTxf.setEnabled(false);

            //Ok button can be enabled when this radio is selected.
            _okBtn.setEnabled(true);

        }
        else if(source == _consolidatedDBChkBx && selectState == ItemEvent.SELECTED)
        {
            _userNameLabelLbl.setEnabled(true);
            _usersChc.setEnabled(true);
            _messageTypeLabelLbl.setEnabled(true);
            _messageTypesChc.setEnabled(true);
            _addressLabelLbl.setEnabled(true);
            _addressTxf.setEnabled(true);
            _sendThenCloseChkBx.setEnabled(true);
            _sendEveryChkBx.setEnabled(true);
            // Each schedule text field is re-enabled only if its own radio button is selected, so
            // switching back restores the previous schedule state instead of enabling both fields.
            _sendEveryTxf.setEnabled(_sendEveryChkBx.isSelected());
            _sendDailyAtChkBx.setEnabled(true);
            _sendDailyAtTxf.setEnabled(_sendDailyAtChkBx.isSelected());

            // An empty address disables OK; a non-empty address leaves OK as it is, and
            // insertUpdate then handles later edits.
            if(_addressTxf.getText().equals(""))
                _okBtn.setEnabled(false);

        }
        else if(source == _sendThenCloseChkBx && selectState == ItemEvent.SELECTED)
        {
            // Send-then-close takes no value, so both schedule text fields are disabled.
            _sendEveryTxf.setEnabled(false);
            _sendDailyAtTxf.setEnabled(false);
        }
        else if(source == _sendEveryChkBx && selectState == ItemEvent.SELECTED)
        {
            _sendEveryTxf.setEnabled(true);
            // Focus moves to the interval field so the user can type the value at once.
            _sendEveryTxf.requestFocus();
            _sendDailyAtTxf.setEnabled(false);
        }
        else if(source == _sendDailyAtChkBx && selectState == ItemEvent.SELECTED)
        {
            _sendEveryTxf.setEnabled(false);
            _sendDailyAtTxf.setEnabled(true);
            _sendDailyAtTxf.requestFocus();
        }

    }


    //DocumentListener
    //for enabling & disabling OK button as content in the address field is deleted.
    public void insertUpdate(DocumentEvent e)
    {
        // Acts only for the address field's document. For example, deleting the last character
        // leaves "" and disables OK, while typing one character enables it again.
        if((e.getDocument() == _addressTxf.getDocument()) && (_addressTxf.getText().equals(""))){
            _okBtn.setEnabled(false);
        }

        else if((e.getDocument() == _addressTxf.getDocument()) && (!_addressTxf.getText().equals(""))){
            _okBtn.setEnabled(true);
        }

    }

    public void removeUpdate(DocumentEvent e) {
        // Removals follow the same empty-or-not rule as insertions.
        insertUpdate(e);
    }

    /**
     * Attribute changes do not alter the address text, so there is nothing to update here.
     */
    public void changedUpdate(DocumentEvent e) { }


    // BOPage handlers

    public boolean  onOk()
    {
        // Slot 0 set to "" marks "no consolidated database"; slots 1 to 4 keep whatever they held
        // before. For example, choosing Send every with "30" stores "2" in slot 3 and "30" in slot
        // 4.
        if(_noConsolidatedDBChkBx.isSelected())
        {
            _consolidatedDBInfo[0] = "";
        }
        else if(_consolidatedDBChkBx.isSelected())
        {
            _consolidatedDBInfo[0] = (String) _usersChc.getSelectedItem();
            _consolidatedDBInfo[1] = (String) _messageTypesChc.getSelectedItem();
            _consolidatedDBInfo[2] = _addressTxf.getText();

            if(_sendThenCloseChkBx.isSelected())
            {
                //userSelection = 1
                _consolidatedDBInfo[3] = String.valueOf(1);
                _consolidatedDBInfo[4] = "";
            }
            else if(_sendEveryChkBx.isSelected())
            {
                //userSelection = 2
                _consolidatedDBInfo[3] = String.valueOf(2);
                _consolidatedDBInfo[4] = _sendEveryTxf.getText();
            }
            else if(_sendDailyAtChkBx.isSelected())
            {
                //userSelection = 3
                _consolidatedDBInfo[3] = String.valueOf(3);
                _consolidatedDBInfo[4] = _sendDailyAtTxf.getText();
            }
        }
        // Always accepts; the schedule values are stored as typed, without any checking here.
        return true;
    }

    // internals

    private void initFields() throws Exception
    {
        // Each widget is fetched by its layout name, and the cast must match the widget's real
        // type. Item listeners go on the radio buttons, a document listener on the address field
        // and action listeners on OK and Cancel. The two schedule text fields get no listener.
        _noConsolidatedDBChkBx = (JRadioButton) getField(_jlayout, "checkbox_NoConsolidated");
        _noConsolidatedDBChkBx.addItemListener(this);
        _consolidatedDBChkBx = (JRadioButton) getField(_jlayout, "checkbox_Consolidated");
        _consolidatedDBChkBx.addItemListener(this);
        _userNameLabelLbl = (JLabel) getField(_jlayout, "label_UserNameLabel");
        _usersChc = (JComboBox) getField(_jlayout, "choice_Users");

        _messageTypeLabelLbl = (JLabel) getField(_jlayout, "label_MessageTypeLabel");
        _messageTypesChc = (JComboBox) getField(_jlayout, "choice_MessageTypes");

        _addressLabelLbl = (JLabel) getField(_jlayout, "label_AddressLabel");
        _addressTxf = (JTextField) getField(_jlayout, "textf_Address");
        _addressTxf.getDocument().addDocumentListener(this);

        _sendThenCloseChkBx = (JRadioButton) getField(_jlayout, "checkbox_SendThenClose");
        _sendThenCloseChkBx.addItemListener(this);

        _sendEveryChkBx = (JRadioButton) getField(_jlayout, "checkbox_SendEvery");
        _sendEveryChkBx.addItemListener(this);
        _sendEveryTxf = (JTextField) getField(_jlayout, "textf_SendEvery");

        _sendDailyAtChkBx = (JRadioButton) getField(_jlayout, "checkbox_SendDailyAt");
        _sendDailyAtChkBx.addItemListener(this);
        _sendDailyAtTxf = (JTextField) getField(_jlayout, "textf_SendDailyAt");

        _okBtn = (JButton) getField(_jlayout, "cb_OK");
        _okBtn.addActionListener(this);

        _cancelBtn = (JButton) getField(_jlayout, "cb_Cancel");
        _cancelBtn.addActionListener(this);
    }


 // Populate each comboBox with the given type of value i.e. userNames, msgTypes etc.
    private void  populateControls(){
        // Any exception in the steps below stops the rest of the setup, which is then logged and
        // reported.
        UserVSO userVSO = null;

        try {
            //enumerate on users
            Enumeration usersEnum = null;
            // The same open flag value is passed to both containers below.
            int attribs = 1;
            // User names are added in the order the container enumerates them.
            usersEnum = ((VSOBaseContainer) _dbVSO.getUsers()).open(attribs);
            if(usersEnum != null)
            {
                VSOBase vso = null;
                while(usersEnum.hasMoreElements())
                {
                    vso = (VSOBase) usersEnum.nextElement();
                    userVSO = (UserVSO)vso;
                    _usersChc.addItem(userVSO.getName());
                }
            }

            //enumerate on message types
            Enumeration msgTypesEnum = null;
            MessageTypesCtrVSO msgTypesCtrVSO = null;
            MessageTypeVSO msgTypeVSO = null;
            
            // The message types container is looked up by item name under the SQL Remote
            // container; if the lookup yields null, the open call throws and the handler below
            // catches it.
            msgTypesCtrVSO = (MessageTypesCtrVSO) ((VSOBaseContainer)_dbVSO.getSQLRemote()).getItem("Message Types");
            msgTypesEnum = msgTypesCtrVSO.open(attribs);
            if(msgTypesEnum != null)
            {
                VSOBase vso = null;
                while(msgTypesEnum.hasMoreElements())
                {
                    vso = (VSOBase) msgTypesEnum.nextElement();
                    msgTypeVSO = (MessageTypeVSO)vso;
                    _messageTypesChc.addItem(msgTypeVSO.getName());
                }
            }

            //set the default choice button
            _sendThenCloseChkBx.setSelected(true);

             // get consolidated DB info
            String userName = _consolidatedDBInfo[0];
            
            // A null or empty user name in slot 0 means there is no consolidated database, which
            // matches the "" that onOk stores.
            if(userName == null || userName.equals(""))
            {
                // Because item listeners are already registered, this selection also fires
                // itemStateChanged, which disables the same controls.
                _noConsolidatedDBChkBx.setSelected(true); //this condition radio button
                _userNameLabelLbl.setEnabled(false);
                _usersChc.setEnabled(false);
                _messageTypeLabelLbl.setEnabled(false);
                _messageTypesChc.setEnabled(false);
                _addressLabelLbl.setEnabled(false);
                _addressTxf.setEnabled(false);
                _sendThenCloseChkBx.setEnabled(false);
                _sendEveryChkBx.setEnabled(false);
                _sendEveryTxf.setEnabled(false);
                _sendDailyAtChkBx.setEnabled(false);
                _sendDailyAtTxf.setEnabled(false);
            }
            else
            {
                // Set the correct selection for each choice button.
                _consolidatedDBChkBx.setSelected(true); //this condition radio button
                // The selection above already fired itemStateChanged while the address was still
                // empty, which disabled OK; the address setText below fires insertUpdate, which
                // enables OK again when the stored address is non-empty.
                _userNameLabelLbl.setEnabled(true);
                _usersChc.setEnabled(true);
                _messageTypeLabelLbl.setEnabled(true);
                _messageTypesChc.setEnabled(true);
                _addressLabelLbl.setEnabled(true);
                _addressTxf.setEnabled(true);
                _sendThenCloseChkBx.setEnabled(true);
                _sendEveryChkBx.setEnabled(true);
                _sendDailyAtChkBx.setEnabled(true);

                String msgType = _consolidatedDBInfo[1];
                String address = _consolidatedDBInfo[2];
                // A null or non-numeric slot 3 throws NumberFormatException here, so the combo
                // selections, address and schedule are not restored. Values other than 1, 2 or 3
                // keep the default send-then-close selection.
                int settingType = Integer.valueOf(_consolidatedDBInfo[3]);
                String setting = _consolidatedDBInfo[4];

                // On a non-editable combo box, a name that is not in the list leaves the current
                // selection unchanged.
                _usersChc.setSelectedItem(userName);
                _messageTypesChc.setSelectedItem(msgType);
                _addressTxf.setText(address);

                if(settingType == 1)
                {
                    _sendThenCloseChkBx.setSelected(true);
                    _sendEveryTxf.setEnabled(false);
                    _sendDailyAtTxf.setEnabled(false);
                } else if(settingType == 2)
                {
                    _sendEveryChkBx.setSelected(true);
                    _sendEveryTxf.setEnabled(true);
                    _sendEveryTxf.setText(setting);
                    _sendDailyAtTxf.setEnabled(false);
                }
                else if(settingType == 3)
                {
                    _sendEveryTxf.setEnabled(false);
                    _sendDailyAtChkBx.setSelected(true);
                    _sendDailyAtTxf.setEnabled(true);
                    _sendDailyAtTxf.setText(setting);
                }
            }
                
        } catch (Exception e) {
            // Errors are logged at level 2, and the message box appears only when a frame is
            // available.
            Frame frame = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if(frame != null)
                MessageBox.showError(frame, msg);
        }
    }

}
