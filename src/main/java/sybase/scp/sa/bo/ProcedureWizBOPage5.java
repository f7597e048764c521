/*
 * Captures the SQL statement for a procedure that returns a result set. The text area starts as
 * "SELECT", and the page takes part only when page 1 chose a procedure and page 3 chose a result
 * set with its Watcom SQL option. onWizardNext hands the text to the shared ProcedureVSO.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ProcedureVSO;

class ProcedureWizBOPage5 extends ASBOPageBase
{
    JTextArea _statement;

    public ProcedureWizBOPage5(BOTabDialogBase dlg, Image pageImage)
    throws Exception
    {
        super(dlg, "wiz.ProcedureWizGOPage5",pageImage,
              MessageText.getString("MSG_PROC_WIZ_PAGE5"));

	_statement = (JTextArea)getField(_jlayout, "statement");
	// The starting text is selected whenever the page is activated, so typing replaces it.
	_statement.setText("SELECT");
	JTextArea tarea = (JTextArea)getField(_jlayout, "multiLineLabel1");
	tarea.setDisabledTextColor(SystemColor.windowText);
    }

    public boolean onSetActive()
    {
	ProcedureWizBOPage1 bo1 = (ProcedureWizBOPage1)parentDialog.getPage(1);
	ProcedureWizBOPage3 bo3 = (ProcedureWizBOPage3)parentDialog.getPage(3);
	// Functions, non-Watcom SQL dialects and procedures without a result set all return false
	// here.
	if (bo1.isFunction()) {
	    return false;
	} else if (!bo3.isWatcomSQL() || !bo3.doResultSet()) {
	    return false;
	} else {
	    _statement.selectAll();
	    _statement.requestFocus();
	    return true;
	}
    }
    public boolean onWizardNext() {
	try {
	    String text = _statement.getText();
	    ProcedureVSO dvso = (ProcedureVSO)parentDialog.getVSO();

	    // An invalid statement is kept only if the user agrees to the question
	    boolean reject = false;
	    // setStatement returning false triggers the question; a reply code of 4 keeps the user on
	    // this page with the text selected, and any other reply lets the wizard move on.
	    if (!dvso.setStatement(text)) {
		reject = MessageBox.showQuestion(getFrame(),
				MessageText.getString("MSG_BAD_STMT_QUESTION")) == 4;
	    }
	    if (reject) {
		_statement.selectAll();
		_statement.requestFocus();
		return false;
	    } else {
		return true;
	    }
	}  catch (Exception ex) {
	    Frame  frame = getFrame();
	    String msg   = MessageText.toString(ex);
	    LogFile.println(msg, 2);
	    if (frame != null) MessageBox.showError(frame, msg);
	    return false;
	}
    }
}
