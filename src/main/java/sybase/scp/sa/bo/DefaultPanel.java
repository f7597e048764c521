/*
 * Edits a column default as either user-typed text or a system default picked from a combo box;
 * the combo's choices come from DomainDatatypes for the given datatype. The constructor chooses
 * the mode from the incoming default and strips quotes from a quoted literal for editing. The
 * radio buttons switch which input is enabled. onOk checks and formats the user text according to
 * the datatype and stores the result, which getFormattedDefault then returns. The OK and Cancel
 * buttons hand off to the parent dialog.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DomainDatatypes;

class DefaultPanel extends ASBOPageBase implements ActionListener, ItemListener
{
	private JButton             _okBtn;
	private JButton             _cancelBtn;
	private JRadioButton        _userCheck;
	private JRadioButton		_systemCheck;
	private JTextField			_defaultText;
    private JComboBox           _defaultChoice;

	private String				_datatype;
	/**
	 * Holds an empty string until onOk succeeds, so getFormattedDefault returns "" before then.
	 */
	private String				_formatted = new String();
    
	public DefaultPanel(BOTabDialogBase parentDialog, String aDatatype, String aDefault) throws Exception
	{
		super(parentDialog, "dlg.DatatypeDefaultGODlg", MessageText.getString("MSG_COL_DEFAULT"));

		_datatype					= aDatatype;

		_okBtn                      = (JButton) getField (_jlayout, "btnOK");
		_okBtn.					    addActionListener(this);
		_cancelBtn                  = (JButton) getField (_jlayout, "btnCancel");
		_cancelBtn.				    addActionListener(this);

		_userCheck					= (JRadioButton) getField (_jlayout, "btnUser");
		_userCheck.				    addItemListener(this);
		_systemCheck				= (JRadioButton) getField (_jlayout, "btnSystem");
		_systemCheck.				addItemListener(this);
		_defaultText				= (JTextField)   getField (_jlayout, "textUserdefined");
		_defaultChoice 				= (JComboBox) 	 getField (_jlayout, "choiceSystem");

		//fill the combobox with the default values
		Vector v = DomainDatatypes.fillDefaultsList(_datatype);
		// Choices are added in the order given by the Vector; index 0 is then selected as the
		// starting choice.
		for (int i=0; i < v.size(); ++i)
			_defaultChoice.addItem((String)v.elementAt(i));

		//select the first item
		_defaultChoice.setSelectedIndex(0);

		//enable/disable the gui elements corresponding to the value sent to us
		if (DomainDatatypes.isDefaultUserDefined(aDatatype, aDefault)) 
		{
			//fix the default to be unformatted
			String s = new String();
			// Unquoting rules: an empty default stays empty; a value wrapped in quotes loses them
			// and has doubled quotes reduced; a value with only a leading quote loses that quote;
			// anything else is kept as is.
			if (aDefault.length()==0) {
			}
			else if (aDefault.charAt(0) == '\'') {
				if (aDefault.charAt(aDefault.length()-1) == '\'') {
					// For example, 'O''Brien' becomes O'Brien.
					s = aDefault.substring(1,aDefault.length()-1).replaceAll("''", "'");
				}
				else {
					s = aDefault.substring(1);
				}
			}
			else {
				s = aDefault;
			}

			_userCheck.setSelected(true);
			_defaultText.setText(s);
			_defaultText.requestFocus();
		}
		else {
			//this must be a system default
			_systemCheck.setSelected(true);
			//select the current default
			_defaultChoice.setSelectedItem(aDefault);
		}
		// The enabled states are set after the radio selection so that only the input for the
		// chosen mode can be edited.
		_defaultChoice.setEnabled(!_userCheck.isSelected());
		_defaultText.setEnabled(_userCheck.isSelected());
	}

	/**
	 * Both buttons only call the parent dialog's onOk or onCancel; this page does nothing further
	 * itself.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object        src   = e.getSource ();

       	if (e.getSource() == _okBtn) {
       		parentDialog.onOk();
       	}
       	else if (e.getSource() == _cancelBtn) {
       		parentDialog.onCancel();
       	}
	}

	/**
	 * Any item event recomputes both enabled states, which covers selecting and deselecting either
	 * radio button. Focus moves to the text field only when the user radio becomes selected.
	 */
	public void itemStateChanged(ItemEvent e) {
		_defaultChoice.setEnabled(!_userCheck.isSelected());
		_defaultText.setEnabled(_userCheck.isSelected());

		if (e.getSource() == _userCheck
			&& e.getStateChange () == ItemEvent.SELECTED) {
			_defaultText.requestFocus ();	
		}
	}

	//validates the entered default and stores it in its formatted form
	public boolean onOk() 
	{
		// The text is read before the try so the error message can quote the rejected input.
		String s = _defaultText.getText();
		try {
			if (_userCheck.isSelected()) {
				String d = _datatype;
				// An empty user entry is stored as an empty string, whatever the datatype.
				if (s.length() == 0) {
					s = new String();
				}
				else {
					// These types are stored exactly as typed, with no check.
					if (d.compareTo("numeric")==0 ||
						d.compareTo("decimal")==0 ||
						d.compareTo("float")==0   ||
						d.compareTo("double")==0) 
					{
						//approximate numbers are taken as entered
					}
					else  
					if (d.compareTo("smallint")==0 ||
						d.compareTo("integer")==0  ||
						d.compareTo("tinyint")==0  ||
						d.compareTo("bigint")==0  ||
						d.compareTo("unsigned int")==0  ||
						d.compareTo("unsigned smallint")==0  ||
						d.compareTo("unsigned bigint")==0  ||
						d.compareTo("bit")==0)
					{
						// Integer types are parsed as a Long and written back, so "007" is stored
						// as "7" and "abc" throws the NumberFormatException handled below.
						Long l = new Long(s);
						s = l.toString ();
					}
					else {
						//add quotes
						MessageText mts = new MessageText("''{0}''", s.replaceAll("'", "''"));
						s = mts.toString ();
					}
				}
				_formatted = s;
			}
			else {
				// In system mode the combo's current selection is stored unchanged.
				_formatted = (String) _defaultChoice.getSelectedItem();
			}

            return true;
		}
		catch (java.lang.NumberFormatException ex) 
		{
			// On bad input the message is logged and, if a frame exists, shown. Returning false
			// leaves _formatted as it was.
			String msg = new MessageText(MessageText.getString("ERR_BAD_NUMBER"),
												 s).toString();
			Frame f = getFrame ();

			LogFile.println (msg, 2);

			if (f != null) {
				MessageBox.showError (f, msg);
			}

			return false;
		}
	}
	
	public String getFormattedDefault() 
	{
		return _formatted;
	}
}
