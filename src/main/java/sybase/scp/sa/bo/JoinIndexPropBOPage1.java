/*
 * Builds the General property page for a join index and keeps its comment edits in step with the
 * dialog's modified state. The constructor needs the dialog's VSO to be a JoinedTableVSO, looks up
 * the layout fields by name and fills them from that VSO, with the name made read-only.
 * textValueChanged watches only the comment and compares it with the VSO's stored comment. onOk
 * works out the modified flag again from both name and comment, and if it is set, writes them back
 * to the VSO. Errors are logged at level 2 and shown in a message box when a frame exists.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.JoinedTableVSO;

class JoinIndexPropBOPage1 extends ASBOPageBase implements TextListener {
    //--------------------------------------------------------------
    // Data Members
    //--------------------------------------------------------------

    private JoinedTableVSO _jindexVSO;
    private TextField _tf_joinIndexName;
    private Label _lbl_joinIndexType;
    private Label _lbl_owner;
    private Label _lbl_dbSpace;
    private Label _lbl_status;
    private Label _lbl_server;
    private TextArea _ta_comment;

    public JoinIndexPropBOPage1(BOTabDialogBase parentDialog) throws Exception {
        // LAYOUT, IMAGE NAME, DISPLAY NAME
        super(parentDialog,
                "prop.JoinIndexPropGOPage1",
                "IMG_INDEX_LARGE",
                MessageText.getString("MSG_GENERAL"));

        // GET VSO
        VSOBase vso = this.parentDialog.getVSO();
        // The page works only against a join-index VSO, so any other VSO type stops construction
        // with an internal exception.
        if (!(vso instanceof JoinedTableVSO))
            // THIS SHOULD NOT HAPPEN
            throw new SCInternalException();
        _jindexVSO = (JoinedTableVSO) vso;

        // GET THE FIELD VARIABLES
        _tf_joinIndexName = (TextField) this.getField(_layout, "textf_joinIndexName");
        // Each key must name a component in the layout, and the cast fails if the layout supplies
        // a different component type.
        _lbl_joinIndexType = (Label) this.getField(_layout, "label_joinIndexType");
        _lbl_owner = (Label) this.getField(_layout, "label_owner");
        _lbl_dbSpace = (Label) this.getField(_layout, "label_dbSpace");
        _lbl_status = (Label) this.getField(_layout, "label_status");
        _lbl_server = (Label) this.getField(_layout, "label_serverType");
        _ta_comment = (TextArea) this.getField(_layout, "texta_comment");

        // INITIALIZE THE FIELD VARIABLES
        try {
            _tf_joinIndexName.setText(_jindexVSO.getDisplayName());
            // The user cannot edit the name, so in onOk the name check compares against the text
            // set here, and edits come only through the comment.
            _tf_joinIndexName.setEditable(false);
            _lbl_owner.setText(_jindexVSO.getOwner());
            _lbl_dbSpace.setText(_jindexVSO.getDBSpace());
            _lbl_status.setText(_jindexVSO.getStatus());
            _lbl_server.setText(_jindexVSO.getStoreType());
            _ta_comment.setText(_jindexVSO.getComment());
            // Only the comment area is watched, because every other field is a label or read-only.
            _ta_comment.addTextListener(this);

            // The type label is a fixed message and is not read from the VSO.
            _lbl_joinIndexType.setText(MessageText.getString("MSG_PREJOIN_TYPE"));
        } catch (Exception e) {
            // If reading any VSO property fails, the fields after it stay unset; the error is
            // logged and shown, but the page is still constructed.
            Frame frame = this.parentDialog.getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (frame != null)
                MessageBox.showError(frame, msg);
        }
    }

    //--------------------------------------------------------------
    // Implementation of TextListener members
    //--------------------------------------------------------------

    public void textValueChanged(TextEvent te) {

        // CHECK IF THE APPLY BUTTON HAS TO BE ENABLED

        JoinedTableVSO jindexVSO = (JoinedTableVSO) parentDialog.getVSO();

        try {
            // For example, with stored comment "sales", typing "sales2" marks the page modified
            // and enables Apply. Deleting back to "sales" clears the flag but leaves Apply as it
            // was.
            if (_ta_comment.getText().equals(jindexVSO.getComment())) {
                setModified(false);
            } else {
                setModified(true);
                enableApplyButton(true);
            }
        } catch (Exception e) {
            Frame frame = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (frame != null)
                MessageBox.showError(frame, msg);
        }
    }

    //--------------------------------------------------------------
    // Event Handling Methods
    //--------------------------------------------------------------

    public boolean onOk() {
        // SET MODIFIED DEPENDING ON IF NAME OR COMMENT HAS CHANGED

        try {
            // The page counts as unchanged only when both the name and the comment equal the VSO's
            // values.
            if (_jindexVSO.getDisplayName().equals(_tf_joinIndexName.getText()) &&
                    _jindexVSO.getComment().equals(_ta_comment.getText())) {
                this.setModified(false);
            } else {
                this.setModified(true);
            }
        } catch (Exception e) {
            // If the comparison throws, the modified flag keeps the value last set by
            // textValueChanged, and onOk carries on.
            Frame frame = parentDialog.getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (frame != null)
                MessageBox.showError(frame, msg);
        }

        if (isModified()) {
            // UPDATE THE VALUES
            try {
                _jindexVSO.setName(_tf_joinIndexName.getText());
                _jindexVSO.setComment(_ta_comment.getText());
            } catch (Exception e) {
                Frame frame = getFrame();
                String msg = MessageText.toString(e);
                LogFile.println(msg, 2);
                if (frame != null)
                    MessageBox.showError(frame, msg);
                // Only a failed write-back makes onOk return false; a failed comparison above
                // still returns true.
                return false;
            }
        }
        return true;
    }
}
