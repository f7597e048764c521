/*
 * Last page of the proxy-table wizard: it holds a free-text comment and, when the wizard finishes,
 * writes that comment to the shared TableVSO.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TableVSO;

class ProxyTableWizBOPage4 extends ASBOPageBase {


    private JTextArea _comment;
    private TableVSO _tableVSO;

    /**
     * Creates a new ProxyTableWizBOPage4 and initializes its elements.
     */
    public ProxyTableWizBOPage4(BOTabDialogBase parentDialog, Image tabIcon) throws Exception {
        super(parentDialog,"wiz.ProxyTableWizGOPage4",tabIcon,MessageText.getString("MSG_PROXY_TABLE_WIZ_PAGE4"));

        _tableVSO = (TableVSO)parentDialog.getVSO();
        // The text is read only in onWizardFinish, so every edit made up to that point is kept.
        _comment = (JTextArea)getField(_jlayout, "comment");

        // buttons that are always included
        _btnLayoutBitMask |= 0x10000;
        // This page sets the 0x100 bit in its constructor, and no code here clears it.
        _btnLayoutBitMask |= 0x100;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;


    }

    public boolean onWizardFinish() {
        try {
            // If the setter fails, the error is logged, shown when a frame exists, and returned as
            // false.
            _tableVSO.setComment(_comment.getText());
        } catch (Exception e) {
            Frame frame = getFrame();
            String msg = MessageText.toString(e);
            LogFile.println(msg, 2);
            if (frame != null)
                MessageBox.showError(frame, msg);
            return false;
        }
        return true;
    }



}
