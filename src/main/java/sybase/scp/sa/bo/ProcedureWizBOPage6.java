/*
 * Builds the wizard's summary page and stores the user's comment on finish. onSetActive reads the
 * choices held by pages 1 through 4 and by the shared ProcedureVSO, and it fills the labels with
 * wording for either a function or a procedure. onWizardFinish copies the comment text into the
 * VSO.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ProcedureVSO;

class ProcedureWizBOPage6 extends ASBOPageBase
{
    public ProcedureWizBOPage6(BOTabDialogBase dlg, Image pageImage)
    throws Exception
    {
        super(dlg, "wiz.ProcedureWizGOPage6",pageImage,
              MessageText.getString("MSG_PROC_WIZ_PAGE6"));
    }

    public boolean onSetActive()
    {
	try {

	    MessageText label1 = null;
	    MessageText label2 = null;
	    MessageText label3 = null;
	    MessageText label4 = null;
	    String rset        = null;
	    MessageText label6 = null;

	    ProcedureWizBOPage1 bo1 = (ProcedureWizBOPage1)parentDialog.getPage(1);
	    ProcedureWizBOPage2 bo2 = (ProcedureWizBOPage2)parentDialog.getPage(2);
	    ProcedureWizBOPage3 bo3 = (ProcedureWizBOPage3)parentDialog.getPage(3);
	    ProcedureWizBOPage4 bo4 = (ProcedureWizBOPage4)parentDialog.getPage(4);
	    ProcedureVSO dvso = (ProcedureVSO)parentDialog.getVSO();

	    // The function branch shows a return heading with page 4's built return type. The
	    // procedure branch shows a result-set heading with a yes or no value taken from page 3.
	    if (bo1.isFunction()) {
		label1      = new MessageText(MessageText.getString("MSG_PROC_WIZ_PAGE6_LABEL1"),
					      MessageText.getString("MSG_FUNC_TYPE"));
		label2      = new MessageText(MessageText.getString("MSG_PROC_WIZ_PAGE6_LABEL2"),
					      MessageText.getString("MSG_FUNC_TYPE"));
		label3      = new MessageText(MessageText.getString("MSG_PROC_WIZ_PAGE6_LABEL3"),
					      MessageText.getString("MSG_FUNC_TYPE"));
		label4      = new MessageText(MessageText.getString("MSG_PROC_WIZ_PAGE6_RETURN"));
		// This is empty if page 4's Next step never succeeded, since the return type starts as an
		// empty string.
		rset        =  bo4.getReturnType();
		label6      = new MessageText(MessageText.getString("MSG_PROC_WIZ_PAGE6"),
					      MessageText.getString("MSG_FUNC_TYPE"));
	    } else {
		label1      = new MessageText(MessageText.getString("MSG_PROC_WIZ_PAGE6_LABEL1"),
					      MessageText.getString("MSG_PROC_TYPE"));
		label2      = new MessageText(MessageText.getString("MSG_PROC_WIZ_PAGE6_LABEL2"),
					      MessageText.getString("MSG_PROC_TYPE"));
		label3      = new MessageText(MessageText.getString("MSG_PROC_WIZ_PAGE6_LABEL3"),
					      MessageText.getString("MSG_PROC_TYPE"));
		label4      = new MessageText(MessageText.getString("MSG_PROC_WIZ_PAGE6_RSET"));
		if (bo3.doResultSet()) {
		    rset        = MessageText.getString("MSG_YES");
		} else {
		    rset        = MessageText.getString("MSG_NO");
		}
		label6      = new MessageText(MessageText.getString("MSG_PROC_WIZ_PAGE6"),
					      MessageText.getString("MSG_PROC_TYPE"));
	    }

	    ((JLabel)getField(_jlayout, "label1")).setText(label1.toString());
	    ((JLabel)getField(_jlayout, "label2")).setText(label2.toString());
	    ((JLabel)getField(_jlayout, "label3")).setText(label3.toString());
	    ((JLabel)getField(_jlayout, "label7")).setText(label4.toString());

	    ((JLabel)getField(_jlayout, "nameLabel")).setText(bo2.getProcName());
	    ((JLabel)getField(_jlayout, "ownerLabel")).setText(bo2.getProcOwner());
	    ((JLabel)getField(_jlayout, "dialectLabel")).setText(dvso.getDialectString());
	    ((JLabel)getField(_jlayout, "rtnlabel")).setText(rset);

	} catch (Exception ex) {
	    // A failure while filling the labels is logged and shown, but the page still reports
	    // itself active, so the summary can appear partly filled.
	    Frame  frame = getFrame();
	    String msg   = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (frame != null) MessageBox.showError(frame, msg);
	}
	return true;
    }

    public boolean onWizardFinish() {
	try {
	    JTextArea   carea   = (JTextArea)getField(_jlayout, "comment");
	    String      comment = carea.getText();
	    ProcedureVSO dvso = (ProcedureVSO)parentDialog.getVSO();
	    // The comment is stored even when empty; a failure here returns false, so the finish does
	    // not proceed.
	    dvso.setComment(comment);
	    
	    return true;

	} catch (Exception ex) {
	    Frame  frame = getFrame();
	    String msg   = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (frame != null) MessageBox.showError(frame, msg);
	    return false;
	}
    }
}
