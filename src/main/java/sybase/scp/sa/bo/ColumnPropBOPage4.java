/*
 * Shows a column's constraint settings on one tab of a properties dialog: a unique box, an
 * allows-null box and a free-text check constraint, all loaded from the dialog's ColumnVSO. The
 * constructor fills the controls from the VSO and only then registers the page as item and
 * document listener, so later edits enable the Apply button. itemStateChanged keeps the two boxes
 * mutually exclusive. onOk first decides whether anything differs from the VSO, then validates the
 * check text through DomainDatatypes and writes the three values back.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.DomainDatatypes;

class ColumnPropBOPage4 extends ASBOPageBase implements ItemListener, DocumentListener
{

	///////////////////////////////////////////////////////////////////////////
	//
	// public methods
	//
	///////////////////////////////////////////////////////////////////////////

	public ColumnPropBOPage4(BOTabDialogBase  parentDialog) throws Exception
	{
		super(parentDialog, "prop.ColumnPropGOPage4", 
			  MessageText.getString("MSG_CONSTRAINTS"));

		// The dialog must already hold a ColumnVSO when the page is built; the cast fails for any
		// other VSO type.
		_columnVSO = (ColumnVSO)parentDialog.getVSO();

		// location of the fields of the dialog

		_checkbox_unique           = (JCheckBox)getField(_jlayout,  "checkbox_unique");
		_checkbox_allowsNull = (JCheckBox)getField(_jlayout,  "checkbox_allowsNull");
		_editor_checkConstraint    = (JTextArea)getField(_jlayout,  "editor_checkConstraint");


		// set values of fields
	
		_checkbox_unique.setSelected(_columnVSO.isUnique());
		// Each box starts disabled while the other is set in the VSO, the same exclusion
		// itemStateChanged keeps later; with unique set, allows-null starts greyed out.
		_checkbox_allowsNull.setEnabled(!_columnVSO.isUnique()); 
		_checkbox_allowsNull.setSelected(_columnVSO.isAllowNulls());
		_checkbox_unique.setEnabled(!_columnVSO.isAllowNulls());
		
		// An empty stored check shows a CHECK template to fill in; onOk passes whatever text is in
		// the editor to the validator, template included.
		if (_columnVSO.getCheck().equals("")) {
			_editor_checkConstraint.setText("CHECK (   )");
		}else{
			_editor_checkConstraint.setText(_columnVSO.getCheck());
		}
		/* give the scroll pane a lowered bevel border */
		JScrollPane jsp;
		jsp = (JScrollPane)getField(_jlayout,  "jscrollp_1");
		jsp.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,
													  SystemColor.controlLtHighlight,
													  SystemColor.controlHighlight,
													  SystemColor.controlDkShadow,
													  SystemColor.controlShadow));

		/* keep the label text readable when disabled */
		JTextArea jta;
		jta = (JTextArea)getField(_jlayout,  "mlabel_1");
		jta.setDisabledTextColor(SystemColor.windowText);

		// remote columns cannot be edited
		if (_columnVSO.isRemoteColumn()) {
			// This runs after the exclusion setup above and overrides it, leaving every control
			// disabled.
			_checkbox_unique.setEnabled(false);
			_checkbox_allowsNull.setEnabled(false);
			_editor_checkConstraint.setEnabled(false);
		}

		// register event handler

		_checkbox_unique.addItemListener(this);
		// Listeners are added only after all setSelected and setText calls, so filling the
		// controls fires no events that would enable Apply.
		_checkbox_allowsNull.addItemListener(this);
		_editor_checkConstraint.getDocument().addDocumentListener(this);

	}


	/**
	 * Any change to the editor's document, whether an insert, a removal or an attribute change,
	 * enables Apply; none of these handlers inspects the text.
	 */
	public void changedUpdate(DocumentEvent e){
		enableApplyButton(true);
	}
	public void insertUpdate(DocumentEvent e){
		enableApplyButton(true);
	}
	public void removeUpdate(DocumentEvent e){
		enableApplyButton(true);
	}

	/**
	 * Runs in two passes: the first clears the modified flag when all three controls match the
	 * VSO, and the second runs only if the flag is still set and writes back. Returns false when
	 * the validator reports 3 or the write-back throws.
	 */
	public boolean	onOk()
	{
		try{
			setModified(true);
			String checkConstraint = _editor_checkConstraint.getText();
			int result = DomainDatatypes.isConstraintValid(checkConstraint);
			// Code 2 is compared as an empty check, so text yielding 2 matches a column with no
			// stored check and does not by itself count as a change.
			if (result == 2){
				checkConstraint = "";
			}
			if ((_checkbox_allowsNull.isSelected() == _columnVSO.isAllowNulls()) && 
				(_checkbox_unique.isSelected() == _columnVSO.isUnique()) && 
				(checkConstraint.equals(_columnVSO.getCheck()))) {
				setModified(false);
			}
		}catch(Exception ae)
		{
			// A failure in this comparison is reported but leaves the flag true, so the write-back
			// pass still runs.
			Frame f = getFrame();
			String err_msg = MessageText.toString(ae);
			LogFile.println(err_msg, 2);
			if (f != null)
			   MessageBox.showError(f, err_msg);
		}
		if (isModified())
		{
			try{
				String check = _editor_checkConstraint.getText();
				int result = DomainDatatypes.isConstraintValid(check);
				// Only code 1 stores the editor text; code 3 reports the bad check and returns
				// before any field is written; every other code stores an empty check.
				if (result == 1){
					_columnVSO.setCheck(check);
				}else if (result == 3){
					MessageText ml = new MessageText(MessageText.getString("ERR_BAD_CHECK"));
					Frame a_frame = getFrame();
					String error = ml.toString();
					LogFile.println(error, 2);
					if (a_frame != null)
						MessageBox.showError(a_frame, error);
					return false;
				}else{
					_columnVSO.setCheck("");
				}
				// The boxes are written only after the check passed, so a rejected check leaves
				// the VSO unchanged.
				_columnVSO.setAllowNulls(_checkbox_allowsNull.isSelected());
				_columnVSO.setUnique(_checkbox_unique.isSelected());
			}catch(Exception ae)
			{
				Frame a_frame = getFrame();
				String error = MessageText.toString(ae);
				LogFile.println(error, 2);
				if (a_frame != null)
						MessageBox.showError(a_frame, error);
				return false;
			}
		}
		return true;
	}

	/**
	 * Ticking one box clears and disables the other, and unticking it re-enables the other; e.g.
	 * ticking unique clears allows-null and greys it out, and unticking unique makes allows-null
	 * usable again but still clear.
	 */
	public void    itemStateChanged(ItemEvent e)
	{   
        if (e.getSource() == _checkbox_unique)
        {
			// The listener is detached around the programmatic setSelected so the other box's
			// change does not re-enter this method and undo the user's choice.
			_checkbox_allowsNull.removeItemListener(this);
			_checkbox_allowsNull.setSelected(false);
			_checkbox_allowsNull.setEnabled(!_checkbox_unique.isSelected());
			_checkbox_allowsNull.addItemListener(this);
        }
		else if (e.getSource() == _checkbox_allowsNull)
		{
			_checkbox_unique.removeItemListener(this);
			_checkbox_unique.setSelected(false);
			_checkbox_unique.setEnabled(!_checkbox_allowsNull.isSelected());
			_checkbox_unique.addItemListener(this);
		}
        enableApplyButton(true); 
	}


	///////////////////////////////////////////////////////////////////////////
	//
	// member data
	//
	///////////////////////////////////////////////////////////////////////////

	private ColumnVSO _columnVSO;  

	private JCheckBox _checkbox_allowsNull;
	private JCheckBox _checkbox_unique;
	private JTextArea _editor_checkConstraint;

}
