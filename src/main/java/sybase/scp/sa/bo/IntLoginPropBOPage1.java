package sybase.scp.sa.bo;

import java.awt.Frame;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.IntegratedLoginVSO;

////////////////////////////////////////////////////////////////////

class IntLoginPropBOPage1 extends ASBOPageBase implements DocumentListener 
{
    private JTextArea _comment = new JTextArea();
	private JScrollPane _scroll_pane; 
	
	/** Constructor for IntLoginPropBOPage1 */
	
	public IntLoginPropBOPage1(BOTabDialogBase container) throws Exception {
		super(container, "prop.IntLoginPropGOPage1", "IMG_LOGIN_LARGE", MessageText.getString("MSG_GENERAL"));	 		
		VSOBase vso = parentDialog.getVSO();
		  		
		// Only integrated login VSOs are accepted. Anything else aborts construction, and the
		// dialog's init reports the error.
		if (!(vso instanceof IntegratedLoginVSO))
			throw new SCInternalException();
			
		JLabel temp = (JLabel)getField(_jlayout, "nameLabel");
		temp.setText(((IntegratedLoginVSO)vso).getDisplayName());
 
		temp = (JLabel)getField(_jlayout, "dbUserLabel");
		temp.setText(((IntegratedLoginVSO)vso).getDatabaseUser());
			
		// Add text area to scroll pane 
		_scroll_pane = (JScrollPane)getField(_jlayout, "scr_pane");
		// The comment area is created here rather than taken from the layout, and is placed in the
		// scroll pane's viewport.
		_scroll_pane.getViewport().setView(_comment);

		_comment.setBackground(_scroll_pane.getBackground());
		_comment.setForeground(_scroll_pane.getForeground());
		_comment.setFont(_scroll_pane.getFont()); 
        // The text is loaded before the listener is attached, so the initial load does not mark
        // the page modified.
        _comment.setText(((IntegratedLoginVSO)vso).getComment());
		_comment.getDocument().addDocumentListener(this);
	} 
		
	/** The comment area has been changed 
	 * @param	ev		data event that did this call back
	*/
	public void insertUpdate(DocumentEvent ev) 
	{
		IntegratedLoginVSO vso = (IntegratedLoginVSO)parentDialog.getVSO();	
		String origText = vso.getComment();
		String newText  = _comment.getText();
        
		// Editing back to the stored comment clears the modified state. If the stored comment is
		// null, any text counts as modified.
		if (newText.equals(origText)) { 
			setModified(false);
			enableApplyButton(false);
		} else { 
			setModified(true); 
			enableApplyButton(true);
		}
	}
     
	 
	/** The comment area has been changed 
	 * @param	ev		data event that did this call back
	*/ 
	public void removeUpdate(DocumentEvent ev) {
		insertUpdate(ev);	     
	}
       
	/**
	 * Attribute-only changes do not affect the comment text.
	 */
	public void changedUpdate(DocumentEvent ev) {} 

	/**
     * Saves data to the UI object information to appropriate keys in the
     * attribute object. This function should be invoked to propagate 
     * information back to VSO objects.
     */
 
	public boolean onOk() 
	{
		// The VSO is written only when the text differs from the stored comment. A failure returns
		// false.
		if (isModified()) 
		{
			IntegratedLoginVSO vso = (IntegratedLoginVSO)parentDialog.getVSO();		
			try {
				String comment = _comment.getText();
				vso.setComment(comment);
			} catch (Exception ex) {
				Frame parent = getFrame();
				String msg = MessageText.toString(ex);
				LogFile.println(msg, 2);
				if (parent != null)
				MessageBox.showError(parent, msg);
				return false;
			}
		}
		return true;
	}

} // end of class

//////////////////////////////////////////////////////////////////////////////
