/*
 * Edits a column's default value, which is either a literal typed into a text field (optionally
 * built with DatatypeDefaultDlg) or a computed-value expression shown read-only. Field
 * initializers bind the controls from the layout. The constructor loads the current default into
 * the control that matches getDefaultIsComputedValue, and the listeners enable Apply on edits.
 * onOk compares the chosen mode and text with the column and writes both back only when they
 * differ.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;

class ColumnPropBOPage3 extends ASBOPageBase implements ActionListener, ItemListener, DocumentListener {
	// object being managed
	private ColumnVSO _columnVSO = (ColumnVSO)this.parentDialog.getVSO();
	// column default controls
	private JRadioButton _checkbox_default = (JRadioButton)getField (_jlayout, "checkbox_default");
	private JTextField _textf_default = (JTextField)getField (_jlayout, "textf_default");
	private JButton _cb_select = (JButton)getField (_jlayout, "cb_select");
	private JRadioButton _checkbox_computedValue = (JRadioButton)getField (_jlayout, "checkbox_computedValue");
	// WARNING--if you change this control from a JTextArea it must implement
	// a public void setText(java.lang.String) method
	private JTextArea _editor_computedValue = (JTextArea)getField (_jlayout, "editor_computedValue");
	/**
	* ColumnPropBOPage3 constructor method.
	*/
	public ColumnPropBOPage3( BOTabDialogBase parent ) throws Exception {
		super( parent, "prop.ColumnPropGOPage3", MessageText.getString("MSG_DEFAULT"));
		// disable computed value field
		_checkbox_computedValue.setEnabled(false);
		_editor_computedValue.setEditable(false);
		String def = _columnVSO.getDefault();
		// A non-computed default goes into the text field with the select button enabled. A
		// computed one goes into the read-only editor, with the text field disabled.
		if ( !_columnVSO.getDefaultIsComputedValue()) {
			_checkbox_default.setSelected(true);
			_textf_default.setText(def);
			_textf_default.setEnabled(true);
			_cb_select.setEnabled(true);
		} else {
			_checkbox_computedValue.setSelected(true);
			_editor_computedValue.setText(def);
			_textf_default.setEnabled(false);
			_cb_select.setEnabled(false);
		}
		// set box border to lowered type
		((JScrollPane)getField (_jlayout, "jscrollp_1")).setBorder(BorderFactory.createBevelBorder(1,
			SystemColor.controlLtHighlight, SystemColor.controlHighlight,
			SystemColor.controlDkShadow, SystemColor.controlShadow));

		// Document listeners are added after the initial setText calls, so loading the current
		// default does not enable Apply.
		_textf_default.getDocument().addDocumentListener(this);
		_editor_computedValue.getDocument().addDocumentListener(this);
		if (_columnVSO.isRemoteColumn()) {
			_checkbox_default.setEnabled(false);
			_textf_default.setEnabled(false);
			_cb_select.setEnabled(false);
			_checkbox_computedValue.setEnabled(false);
			_editor_computedValue.setEnabled(false);
		}

		// Item listeners are registered last so the setSelected calls above do not trigger
		// itemStateChanged.
		_checkbox_default.addItemListener(this);
		_cb_select.addActionListener(this);
		_checkbox_computedValue.addItemListener(this);
	}
	public void insertUpdate(DocumentEvent e) {
		// something was modified
		this.enableApplyButton(true);
	}
	public void removeUpdate(DocumentEvent e) {
		// something was modified
		this.enableApplyButton(true);
	}
	/**
	 * Attribute-only document changes are not treated as edits.
	 */
	public void changedUpdate(DocumentEvent e) {
	}
	/**
	* Called by the system when the user clicks the OK button.
	*/
	public boolean onOk() {
		// check for modifications
		try {
			// The page is assumed modified, and the flag is cleared only when both the mode and
			// the text match the column. For example, keeping the same mode but editing the text
			// leaves it modified.
			this.setModified(true);
			if (_checkbox_computedValue.isSelected() == _columnVSO.getDefaultIsComputedValue()) {
				// The text is taken from whichever control belongs to the selected mode.
				String def = _checkbox_default.isSelected() ? _textf_default.getText() : _editor_computedValue.getText();
				if ( def.equals( _columnVSO.getDefault() ))
					this.setModified(false);
			}
		} catch (Exception e) {
			// couldn't check for modifications
			Frame f = this.getFrame();
			String s = MessageText.toString(e);
			LogFile.println(s, 2);
			if (f != null) {
				MessageBox.showError(f, s);
			}
		}
		if (isModified()) {
			try {
				// The default text and the computed flag are written together, so they stay
				// consistent.
				_columnVSO.setDefault( _checkbox_default.isSelected() ? _textf_default.getText() : _editor_computedValue.getText() );
				_columnVSO.setDefaultIsComputedValue(_checkbox_computedValue.isSelected());
			} catch (Exception e) {
				// couldn't set attributes
				Frame f = this.getFrame();
				String s = MessageText.toString(e);
				LogFile.println(s, 2);
				if (f != null) {
					MessageBox.showError(f, s);
				}
				return false;
			}
		}
		return true;
	}
	/**
	* support source objects: _checkbox_default, _checkbox_computedValue
	*/
	public void itemStateChanged(ItemEvent e) {
		// see if checkboxes were selected
		if (e.getSource() == _checkbox_default) {
			// Selecting default enables the text field and select button; selecting computed
			// disables them. The editor stays read-only either way.
			if (_checkbox_default.isSelected()) {
				_textf_default.setEnabled(true);
				_cb_select.setEnabled(true);
			}
		}

		if (e.getSource() == _checkbox_computedValue) {
			if (_checkbox_computedValue.isSelected()) {
				_textf_default.setEnabled(false);
				_cb_select.setEnabled(false);
			}
		}
		// something was modified
		this.enableApplyButton(true);
	}
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == _cb_select) {
			// The dialog is initialised with the column's base type and the current text. Its
			// window is disposed after init, and its formatted result is copied back only if OK
			// was clicked.
			DatatypeDefaultDlg datatypeDump = new DatatypeDefaultDlg( this.getFrame() );
			String currDefault = _textf_default.getText();
			try {
				datatypeDump.init( _columnVSO.getBaseType(), currDefault );
				((Window)datatypeDump.getGO()).dispose();
				if ( datatypeDump.clickedOK()) {
					_textf_default.setText( datatypeDump.getFormattedDefault() );
					_textf_default.requestFocus();
					this.enableApplyButton(true);
				}
			} catch (Exception exc) {
				// couldn't initialize dialog
				Frame f = this.getFrame();
				String s = MessageText.toString(exc);
				LogFile.println(s, 2);
				if (f != null) {
					MessageBox.showError(f, s);
				}
			}
		}
	}
}
