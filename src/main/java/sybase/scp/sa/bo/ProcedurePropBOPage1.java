package sybase.scp.sa.bo;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ProcedureVSO;

/**
 * This class implements a BO page for the properties page. This page 
 * shows the name, the type, the owner, the dialect and the comment of a procedure
 * @see             ProcedurePropBOPage2
 */
class ProcedurePropBOPage1 extends ASBOPageBase implements DocumentListener {

    private JTextArea _comment;

    public ProcedurePropBOPage1(BOTabDialogBase parent, 
			 String name, String type,
			 String title) throws Exception {
	// The layout is looked up by the name "prop.ProcedurePropGOPage1". The field names used below
	// must exist in it.
	super(parent, "prop.ProcedurePropGOPage1", title, 
			   MessageText.getString("MSG_GENERAL"));

	VSOBase vso = parentDialog.getVSO();
	// The page works only for a ProcedureVSO; any other VSO fails construction.
	if (!(vso instanceof ProcedureVSO))
	    throw new SCInternalException();

	JLabel l;

	l = (JLabel)getField(_jlayout, "nameLabel");
	l.setText(name);

	l = (JLabel)getField(_jlayout, "typeLabel");
	l.setText(type);

	l = (JLabel)getField(_jlayout, "ownerLabel");
	l.setText(((ProcedureVSO) vso).getOwner());

	l = (JLabel)getField(_jlayout, "dialectLabel");
	l.setText(((ProcedureVSO) vso).getDialectString());

	_comment = (JTextArea)getField(_jlayout, "textArea1");
	_comment.setText(((ProcedureVSO) vso).getComment());
	// The listener is added after the initial setText, so filling the field does not enable Apply.
	_comment.getDocument().addDocumentListener(this);
    }

    public void changedUpdate(DocumentEvent e) {
	// Only edits to the comment document enable Apply.
	if (e.getDocument() == _comment.getDocument()) {
	    enableApplyButton(true);
	}
    } 
    public void insertUpdate(DocumentEvent e) {
	changedUpdate(e);
    } 
    public void removeUpdate(DocumentEvent e) {
	changedUpdate(e);
    }

    /**
     * Check the settings and process the values if any changes have been made.
     * Returns TRUE if the property page can be dismissed, FALSE otherwise 
     */
    public boolean onOk() {
     	try {
	    ProcedureVSO vso = (ProcedureVSO) parentDialog.getVSO();
	    String text = vso.getComment();
	    String s = _comment.getText();
	    // The VSO is written and the page marked modified only when the text differs from the
	    // stored comment.
	    if (!s.equals(text)) {
		vso.setComment(s);
		setModified(true);
	    }
	    return true;
	} catch (Exception e) {
	    Frame viewerFrame = getFrame();
	    String message = 
	    		MessageText.toString( e);

	    LogFile.println( message, 2);

	    if( viewerFrame != null) {
	        MessageBox.showError( viewerFrame, message);
	    }
        } 
        // Returning false after an error keeps the dialog open.
        return false;
    }

} // class ProcedurePropBOPage1
