/*
 * Shows one column's properties on a dialog page, filling fields from the parent dialog's column
 * object once, in the constructor. The constructor checks that the parent's object is a ColumnVSO,
 * looks up each widget by its layout name, and writes text or message strings into them; nothing
 * updates them afterward. The only event handled is the OK button, which hands control to the
 * parent dialog's onOk.
 */
package sybase.scp.sa.bo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;

/**
 *	Column Details dialog.  Displays salient details about a column.
 */
class ColDetailsBOPage extends  ASBOPageBase implements ActionListener {   
	 
	//components of dialog
	private JButton _cb_ok;
	private JTextField _textf_columnName;
	private JTextField _textf_type;
	private JTextField _textf_default;
	private JTextArea _texta_comment;
    private JLabel _label_unique;
    private JLabel _label_allowNulls;
    private JLabel _label_primaryKey;

	/**<pre>
	 *	Create Column Details page
	 * 	@param parentDialogBase tabdialog that contains this page
	 *@throws <code>Exception</code>
	 */	
	public ColDetailsBOPage(BOTabDialogBase parentDialogBase) throws Exception {
		super(parentDialogBase, "dlg.ColDetailsDialog", null);
		
		VSOBase theVSO = parentDialog.getVSO();
		// Any other kind of object stops construction with SCInternalException, so the casts below
		// can rely on ColumnVSO.
		if (!(theVSO instanceof ColumnVSO)) {
			throw new SCInternalException();
		}
		
		ColumnVSO co = (ColumnVSO) theVSO;
		
		// Each name passed to getField must match a component in the layout loaded by the
		// superclass constructor.
		_cb_ok = (JButton) getField(_jlayout, "cb_ok");
		_cb_ok.addActionListener(this);

		_textf_columnName = (JTextField) getField(_jlayout, "textf_columnName");
		_textf_type = (JTextField) getField(_jlayout, "textf_type");
		_textf_default = (JTextField) getField(_jlayout, "textf_default");
		_texta_comment = (JTextArea) getField(_jlayout, "texta_comment");
		_label_unique = (JLabel) getField(_jlayout, "label_unique");
		_label_allowNulls = (JLabel) getField(_jlayout, "label_allowNulls");
		_label_primaryKey = (JLabel) getField(_jlayout, "label_primaryKey");
		_textf_columnName.setText(((VSOBase) co).getName());
		_textf_type.setText(co.getDatatypeWithSize());

		//if the default contains a form using single-quotes, "'somestring'",
		//remove them for display
		String def = co.getDefault();
		// An empty default shows a localized placeholder rather than a blank field.
		if (!def.equals("")) {
			// A default starting with a single quote loses its first and last characters, so 'abc'
			// is shown as abc; any other default is shown as stored.
			if (def.substring(0, 1).equals("'") && def.length() > 0) {
				String text = def.substring(1, def.length() - 1);
				_textf_default.setText(text);
			} else {
				_textf_default.setText(def);
			}
		} else {
			_textf_default.setText(MessageText.getString("MSG_NONE_PARENTHESIS"));
		}
		
		_texta_comment.setText(co.getComment());

		if (co.isUnique()) {
			_label_unique.setText(MessageText.getString("MSG_COL_DTL_UNIQUE"));
		} else {
			_label_unique.setText(MessageText.getString("MSG_COL_DTL_NOT_UNIQUE"));
		}

		if (co.isAllowNulls()) {
			_label_allowNulls.setText(
				MessageText.getString("MSG_COL_DTL_NULL"));
		} else {
			_label_allowNulls.setText(
				MessageText.getString("MSG_COL_DTL_NOT_NULL"));
		}
		
		if (co.isInPrimaryKey()) {
			_label_primaryKey.setText(MessageText.getString("MSG_COL_DTL_PKEY"));
		} else {
			// Columns outside the primary key get an empty label rather than a negative message,
			// unlike the unique and null labels.
			_label_primaryKey.setText("");
		}
	}

	/**<pre>
	 *	Handle ActionEvents.<br>
	 *	@param ae ActionEvent
	 */
	public void actionPerformed(ActionEvent ae) {

		// Only the OK button is handled; events from any other source fall through with no effect.
		if (ae.getSource().equals(_cb_ok)) {
			parentDialog.onOk();
			return;
		}
	}

}	// ColDetailsBOPage.java
