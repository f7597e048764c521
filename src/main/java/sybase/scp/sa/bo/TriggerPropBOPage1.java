/*
 * Builds the first page of the trigger properties dialog, which shows the trigger's name, its
 * table with the table's owner, and its SQL dialect as labels, and lets the user edit the
 * trigger's comment. The constructor takes the trigger from the parent dialog's VSO, fills the
 * fields through refresh, and only then attaches itself as the comment's document listener. After
 * that, any edit of the comment marks the page modified and enables Apply, and onOk writes the
 * comment back to the trigger only when the page is modified.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.TableVSO;
import sybase.scp.sa.so.TriggerVSO;

/**
 *  This class is the top level trigger object that 
 *  is shown in Trigger Properties Dialog.
 */
class TriggerPropBOPage1 extends ASBOPageBase implements DocumentListener {

    private JTextArea _comment;
    private TriggerVSO _trigger;


    // CONSTRUCTOR

    public TriggerPropBOPage1(BOTabDialogBase parentDialog) throws Exception {
	super(parentDialog, "prop.TriggerPropGOPage1", "IMG_TRIGGER_LARGE", null);

	// Rejects any VSO that is not a trigger, since every later read casts to TriggerVSO.
	if(!(parentDialog.getVSO() instanceof TriggerVSO))
	    throw new SCInternalException();
	_trigger = (TriggerVSO)(parentDialog.getVSO());

	_comment = (JTextArea)getField(_jlayout, "commentText");

	refresh();

	// Added after refresh so that the setText call in refresh does not mark the page modified.
	_comment.getDocument().addDocumentListener(this);
    }


    // PUBLIC

    /**
     *  Load the properties from the VSO into the page.
     */
    public void refresh() throws Exception {
	((JLabel)getField(_jlayout, "nameLabel")).setText(_trigger.getDisplayName());

	// Table it belongs to
	TableVSO theParent = _trigger.getParent();
	((JLabel)getField(_jlayout, "tableNameLabel")).setText(theParent.getDisplayName() + " (" + theParent.getOwner() + ")");
	// Dialect
	JLabel theDialectLabel = (JLabel)getField(_jlayout, "dialectLabel");
	// Any dialect other than Transact-SQL is shown as Watcom SQL.
	if(_trigger.getDialect() == TriggerVSO.TRANSACT_SQL)
	    theDialectLabel.setText(MessageText.getString("MSG_TRANSACT_SQL"));
	else
	    theDialectLabel.setText(MessageText.getString("MSG_WATCOM_SQL"));
	// Comment
	_comment.setText(_trigger.getComment());
    }

    /**
     *  DocumentListener method
     */
    public void changedUpdate(DocumentEvent ev) {
	setModified(true);
	enableApplyButton(true);
    }

    /**
     *  DocumentListener method
     */
    public void insertUpdate(DocumentEvent ev) {
	// Insertions and removals share changedUpdate's handling.
	changedUpdate(ev);
    }

    /**
     *  DocumentListener method
     */
    public void removeUpdate(DocumentEvent ev) {
	changedUpdate(ev);
    }

    /**
     *  Store the properties to the VSO
     */
    public boolean onOk() {
	if(isModified()) {
	    try {
		String theCommentStr = _comment.getText();
		_trigger.setComment(theCommentStr);
	    } catch(Exception e) {
		Frame frame = getFrame();
		String errMsg = MessageText.toString(e);
		LogFile.println(errMsg, 2);
		if(frame != null)
		    MessageBox.showError(frame, errMsg);
		// Returning false reports the failure, while an unmodified page returns true without
		// touching the trigger.
		return false;
	    }
	}
	return true;
    }

}
