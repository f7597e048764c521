/*
 * Shows and edits the comment of the JoinedTableVSO held by the parent dialog, on a page built
 * from the AWT layout "dlg.AdvJoinIndexPropDialog". The constructor checks the VSO type, binds the
 * labels, buttons and text area, and loads the stored comment. Pressing OK compares the text area
 * with the stored comment to set the modified flag, then calls the parent dialog's onOk. The
 * page's own onOk writes the comment back only when that flag is set. Cancel goes straight to the
 * parent's onCancel.
 */
package sybase.scp.sa.bo;

import java.awt.Button;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.JoinedTableVSO;

class AdvJoinIndexPropBOPage extends ASBOPageBase implements 
                                                        ItemListener,
                                                        ActionListener
{

    private int _tableEditType;
    private Label _typeLabel;
    private Label _statusLabel;
    private TextArea _commentTextA;
    private Button _okBtn;
    private Button _cancelBtn;

    public AdvJoinIndexPropBOPage(BOTabDialogBase parentDialog, int tableEditType) throws Exception {
        super(parentDialog, "dlg.AdvJoinIndexPropDialog", null);

        _tableEditType = tableEditType;
        
        VSOBase vso = parentDialog.getVSO();
        // The casts in actionPerformed and onOk rely on this check, which throws
        // SCInternalException when the parent dialog's VSO is not a JoinedTableVSO.
        if (!( vso instanceof JoinedTableVSO ))
            throw new SCInternalException();

        JoinedTableVSO joinVSO = (JoinedTableVSO)vso;

        // Controls are looked up by name in the AWT layout _layout, so each cast must match the
        // control type that the layout defines under that name.
        _typeLabel = (Label)getField(_layout, "label_type");
        _statusLabel = (Label)getField(_layout, "label_status");

        _okBtn = (Button)getField(_layout, "cb_OK");
        _okBtn.addActionListener(this);

        _cancelBtn = (Button)getField(_layout, "cb_Cancel");
        _cancelBtn.addActionListener(this);

        _commentTextA = (TextArea)getField(_layout, "texta_comment");
        _commentTextA.setText(((JoinedTableVSO)vso).getComment());

    }

    // ItemListener interface implementation

    public void itemStateChanged(java.awt.event.ItemEvent e) {
       
    }

    // ActionListener interface implementation

    public void actionPerformed(java.awt.event.ActionEvent e) {

        Object o = e.getSource();

        if (o.equals(_okBtn)) {

            // check if property sheet is modified and set local flag

            AdvJoinIndexPropBOPage pg = this;
            JoinedTableVSO vso = (JoinedTableVSO)pg.parentDialog.getVSO();

            // The flag is cleared before the comparison so that it reflects only this press of OK.
            // An unchanged comment leaves it false, and onOk then writes nothing.
            pg.setModified(false);

            try{

                // The comparison is exact, so a stored "orders" and a typed "orders " with a
                // trailing space count as a change.
                if (!pg._commentTextA.getText().equals(vso.getComment()))
                    pg.setModified(true);

            }catch(Exception ex) {
                // If reading either comment throws, the flag stays false. The message is logged at
                // level 2 and shown only when the page has a frame.
                java.awt.Frame frame = pg.getFrame();
                String message = MessageText.toString(ex);
                LogFile.println(message, 2);
                if(frame != null)
                    MessageBox.showError(frame, message);
            }

            // This runs even after an exception. It is the path by which the dialog's own onOk,
            // and through it closeDialog, is reached.
            this.parentDialog.onOk();

        } else if (o.equals(_cancelBtn)) {
            this.parentDialog.onCancel();
        }
    }

    /**
      * Check if property sheet is modified and set the values of 
      * Table VSO
      *
      * @return true if no expcetion
      * @return false if exceptions are thrown
      *
      */

    public boolean onOk() {

        // Nothing is written unless actionPerformed set the flag. The method returns false only
        // when setComment throws.
        if (this.isModified()) {
            JoinedTableVSO vso = (JoinedTableVSO)this.parentDialog.getVSO();
            try{
                vso.setComment(_commentTextA.getText());
            }catch(Exception e) {
                java.awt.Frame frame = this.getFrame();
                String message = MessageText.toString(e);
                LogFile.println(message, 2);
                if(frame != null)
                    MessageBox.showError(frame, message);
                return false;
            }
        }
        return true;
    }
}
