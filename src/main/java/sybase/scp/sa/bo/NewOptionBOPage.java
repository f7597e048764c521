package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

/** Page 1 of the New Option GO.
* This page collects the name and value for a new option.
*/
class NewOptionBOPage extends ASBOPageBase implements ActionListener, DocumentListener
{
    private JButton _okBtn;
    private JButton _cancelBtn;
    private JTextField _nameField;
    private JTextField _valueField;
    private UserVSO _userVSO;
    /**
     * These fields are read by NewOptionDialog.onOk. They stay empty strings until OK is pressed.
     */
    public String _opName = new String();
    public String _opValue = new String();

    public NewOptionBOPage(BOTabDialogBase pDialog, UserVSO user) throws Exception
    {
        super(pDialog, "dlg.NewOptionGODlg", MessageText.getString("MSG_NEW_OPTION"));
        _userVSO = user;

        // The Permanent button is this page's OK button.
        _okBtn = (JButton)getField(super._jlayout, "btnPermanent");
        _okBtn.addActionListener(this);

        _cancelBtn = (JButton)getField(super._jlayout, "btnCancel");
        _cancelBtn.addActionListener(this);

        _valueField = (JTextField)getField(super._jlayout, "textValue");
        _valueField.getDocument().addDocumentListener(this);

        _nameField = (JTextField)getField(super._jlayout, "textName");
        _nameField.getDocument().addDocumentListener(this);

        // Disabled until both the name and the value have text.
        _okBtn.setEnabled(false);
        
        // Show the text of the text area in the normal color even when disabled.
        JTextArea label = (JTextArea)getField(super._jlayout, "jtexta_1");
        label.setDisabledTextColor(SystemColor.windowText);
    }

    // The name and value fields both have to be entered before OK is enabled.
    // These are the methods from the DocumentListener interface.
    public void insertUpdate(DocumentEvent e)
    {
        // Both fields share this check, so editing either one re-evaluates OK.
        if ((e.getDocument() == _nameField.getDocument()) || (e.getDocument() == _valueField.getDocument()))
        {
            // Only the length is tested, so a name or value of spaces alone enables OK.
            if (_nameField.getText().length() == 0 || _valueField.getText().length() == 0)
                _okBtn.setEnabled(false);
            else
                _okBtn.setEnabled(true);
        }
    }

    public void removeUpdate(DocumentEvent e)
    {
        // Deleting text can empty a field, so it needs the same check as inserting.
        insertUpdate(e);
    }

    /**
     * Attribute changes do not change the text, so the OK state is left alone.
     */
    public void changedUpdate(DocumentEvent e)
    {
    }

    /**
    * This method is from the "ActionListener" interface.
    * It is called when the user selects either the 'Permanent' button
    * to set a new option or the 'Cancel' button.
    */
    public void actionPerformed(ActionEvent e)
    {
        Object ob = e.getSource();

        try
        {
            if (ob == _okBtn)
            {
                // The values are stored before the option is set, so the dialog can read them in
                // its onOk.
                _opName = _nameField.getText();
                _opValue = _valueField.getText();

                /* Set the option on the user. */
                _userVSO.setPermanentOption(_opName, _opValue);

                // Reached only if setPermanentOption did not throw. On an exception the error is
                // shown and the dialog is not closed.
                parentDialog.onOk();
            }
            else if (ob == _cancelBtn)
            {
				((ASBOTabDialogBase) parentDialog).closeDialog();
            }
        }
        catch (Exception excep)
        {
            Frame parent = getFrame();
            String msg = MessageText.toString(excep);
            LogFile.println(msg, 2);
            if (parent != null)
                MessageBox.showError(parent, msg);
        }
    }
}
