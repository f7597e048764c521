/*
 * First wizard page for a new publication, collecting its name and creator and writing them to the
 * dialog's PublicationVSO on Next. The creator defaults to the connection's current user and can
 * be replaced through a single-select user list. Each edit to the name field recomputes the wizard
 * button mask, so Next is available only while a name is entered.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Window;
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
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.PublicationVSO;

class PublicationWizBOPage1 extends ASBOPageBase
                            implements ActionListener, DocumentListener
{
    private PublicationVSO _pubVSO;
    private JTextField     _pubNameTxf, _pubCreatorTxf;
    private JButton        _changeBtn;

    public PublicationWizBOPage1(BOTabDialogBase container, Image image)
        throws Exception
    {
        super(container, "wiz.PublicationWizGOPage1", image,
                    MessageText.getString("MSG_PUBLICATION_WIZ_PAGE1"));

        // Cast without a type check, so this page assumes the wizard's VSO is a publication.
        _pubVSO = (PublicationVSO)parentDialog.getVSO();

        _pubNameTxf = (JTextField)getField(_jlayout, "textf_PublicationName");
        _pubNameTxf.getDocument().addDocumentListener(this);
        _pubCreatorTxf = (JTextField)getField(_jlayout, "textf_PublicationCreator");
        _changeBtn = (JButton)getField(_jlayout, "cb_Change");
        _changeBtn.addActionListener(this);

        // The owner of the publication is the current user by default.
        String user =
            ((ASConnection)((VSOBase)_pubVSO).getConnection()).getCurrentUser();
        _pubCreatorTxf.setText(user);

        // Initialize the button bit masks.
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;

        // Make the multi line label not disabled (its normal color).
        JTextArea mlLabel = (JTextArea)getField(_jlayout, "multiLineLabel1");
        mlLabel.setDisabledTextColor(SystemColor.windowText);
    }

    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == _changeBtn) {
            // We will display a modal Dialog box to change the publication
            // owner.
            DatabaseVSO dbVSO = (DatabaseVSO)((VSOBase)_pubVSO).getVSOforParent()
                                    .getVSOforParent().getVSOforParent();
            String title = MessageText.getString("MSG_CHOOSE_OWNER_TITLE");
            boolean allow_multiselect = false;
            int no_fill_option = 0;
            UserListDialog dlg = new UserListDialog(getFrame());
            dlg.init(title, allow_multiselect, no_fill_option, dbVSO);
            ((Window)dlg.getGO()).dispose();
            // The creator field changes only when the dialog was confirmed. Cancelling keeps the
            // previous owner.
            if(dlg.clickedOK()) {
                String user = dlg.getSelectedUser();
                _pubCreatorTxf.setText(user);
            }
        }
    }

    public void changedUpdate(DocumentEvent e) {
        // An empty name clears the bit, and any non-empty text sets it, including whitespace only.
        if(!_pubNameTxf.getText().equals("")) // Name exists - enable the Next btn
            _btnLayoutBitMask |= 0x1000;
        else // Disable the Next button
            _btnLayoutBitMask &= ~0x1000;

        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }

    public void insertUpdate(DocumentEvent e) {
        // Insertions and removals both run the same check, so every keystroke re-evaluates the
        // button mask.
        changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e) {
        changedUpdate(e);
    }

    public boolean onWizardNext() {
        String pubName    = _pubNameTxf.getText();
        String pubCreator = _pubCreatorTxf.getText();
        boolean rc = true;

        try {
            // The creator is set before the name, so a failing name still leaves the new creator
            // set on the VSO.
            _pubVSO.setCreator(pubCreator);
            ((VSOBase)_pubVSO).setName(pubName);
        }
        catch (Exception e) {
            // A duplicate name is recognised only by this exact exception message. It gets a
            // specific error and focus goes back to the name field, while any other failure shows
            // the generic text.
            if ("MSG_NAME_IN_USE".equals(e.getMessage())) {
                String error = new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"),
                                               MessageText.getString("MSG_PUBLICATION_TYPE"),
                                               pubName).toString();
                Frame  frame = getFrame();
                LogFile.println(error, 2);
                if (frame != null) MessageBox.showError(frame, error);

                _pubNameTxf.requestFocus();
            }
            else {
                Frame frame = getFrame();
                String msg = MessageText.toString(e);
                LogFile.println(msg, 2);
                if (frame != null) MessageBox.showError(frame, msg);
            }
            // Either kind of failure makes onWizardNext return false.
            rc = false;
        }
        return rc;
    }
}
