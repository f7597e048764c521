package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.MessageTypesCtrVSO;
import sybase.scp.sa.so.UserVSO;

// Page for UserMakeRemoteDlg
class UserMakeRemoteDlgBOPage extends ASBOPageBase implements ActionListener, DocumentListener,
														 	  ItemListener
{
	private UserVSO _userVSO;

	// Dialog fields
	private JLabel _userNameLabelLbl;
	private JLabel _userNameLbl;
	private JComboBox _msgTypeChc;
	private JTextField _addressTxf;

	private JRadioButton _sendThenCloseChkBx;
	private JRadioButton _sendEveryChkBx;
	private JTextField _sendEveryTxf;
	private JRadioButton _sendDailyAtChkBx;
	private JTextField _sendDailyAtTxf;

	private JButton _okBtn;
	private JButton _cancelBtn;

	public UserMakeRemoteDlgBOPage(BOTabDialogBase parentDialog, UserVSO userVSO, String title)
		throws Exception
	{
		super(parentDialog, "dlg.UserMakeRemoteDlg", title);
		_userVSO = userVSO;
		initFields();
		// Must follow initFields. Selecting "send then close" in populateControls raises
		// itemStateChanged, which disables both time fields, and that needs the listeners already
		// attached.
		populateControls();

	}

	//
	// ActionListener interface implementation
	//
	public void actionPerformed(ActionEvent e)
	{
		Object o = e.getSource();

		// For ok, let the dialog process and close
		if (e.getSource() == _okBtn)
			parentDialog.onOk();

		// For cancel, close dialog
		else if (e.getSource() == _cancelBtn)
			parentDialog.onCancel();

	}
	//
	// DocumentListener interface implementation
	// Handles events when the address is changed
	//
	public void changedUpdate(DocumentEvent e)
	{
		Object obj = e.getDocument();
		// Only the address document drives OK. A whitespace-only address still enables OK,
		// although onOk trims it to empty.
		if (obj == _addressTxf.getDocument())
		{
			// if address is blank, disable OK button
			if (_addressTxf.getText().equals(""))
				_okBtn.setEnabled(false);
			else
				_okBtn.setEnabled(true);
		}
	}
	/**
	 * Insert and remove edits go through the same check, so typing and deleting both update the OK
	 * button.
	 */
	public void insertUpdate(DocumentEvent e)
	{
		changedUpdate(e);
	}

	public void removeUpdate(DocumentEvent e)
	{
		changedUpdate(e);
	}

	//
	// ItemListener interface implementation
	// Handles events when a checkbox item is selected/deselected
	//
	public void itemStateChanged(ItemEvent e)
	{
		// Deselect events are ignored. Each selection sets the enabled state of both time fields
		// itself, so the result does not depend on event order.
		Object src = e.getSource();
		int state = e.getStateChange();

		// If send then close, disable the other inputs
		if ((src == _sendThenCloseChkBx) &&
		     (state == ItemEvent.SELECTED))
		{
			_sendEveryTxf.setEnabled(false);
			_sendDailyAtTxf.setEnabled(false);
		}
		// If send every text input
		else if ((src == _sendEveryChkBx) &&
			     (state == ItemEvent.SELECTED))
		{
			_sendEveryTxf.setEnabled(true);
			_sendDailyAtTxf.setEnabled(false);
			_sendEveryTxf.requestFocus();
		}
		// If send daily at time text input
		else if ((src == _sendDailyAtChkBx) &&
		     (state == ItemEvent.SELECTED))
		{
			_sendEveryTxf.setEnabled(false);
			_sendDailyAtTxf.setEnabled(true);
			_sendDailyAtTxf.requestFocus();
		}
	}

	//
	// Process OK button
	// Store the remote settings in the user object and deploy it
	public boolean onOk()
	{
		// Returns false if no message types were loaded, because the combo then has no selected item.
		Object selectedType = _msgTypeChc.getSelectedItem();
		if (selectedType == null)
			return false;
		String msgType = ((String)selectedType).trim();
		String address = _addressTxf.getText().trim();
		// Codes: 1 is send then close, 2 is send every, 3 is daily at. It stays 0 if no option is
		// selected. The time is untrimmed text and stays empty for codes 0 and 1.
		int sendFreq = 0;
		String sendTime = new String("");
		if (_sendThenCloseChkBx.isSelected())
		{
			sendFreq = 1;
		}
		else if (_sendEveryChkBx.isSelected())
		{
			sendFreq = 2;
			sendTime = _sendEveryTxf.getText();
		}
		else if (_sendDailyAtChkBx.isSelected())
		{
			sendFreq = 3;
			sendTime = _sendDailyAtTxf.getText();
		}

		// The settings, including remote = true, are written before deploy. If deploy fails, the
		// object still holds them.
		_userVSO.setMessageType(msgType);
		_userVSO.setAddress(address);
		_userVSO.setSendFrequency(sendFreq);
		_userVSO.setSendTime(sendTime);
		_userVSO.setRemote(true);

		try
		{
			((VSOBase)_userVSO).deploy();
			return (true);
		}
		catch (Exception ex)
		{
			Frame f = getFrame();
			String msg = MessageText.toString(ex);

			LogFile.println(msg, 2);
			if (f != null)
				MessageBox.showError(f, msg);
			// Returns false only after the error has been logged and shown.
			return false;
		}
	}
	//
	// Private methods
	//

	//
	// Initialize field variables
	//
	private void initFields() throws Exception
	{
		_userNameLabelLbl = (JLabel)getField(_jlayout, "label_UserNameLabel");
		_userNameLbl = (JLabel)getField(_jlayout, "label_UserName");
		_msgTypeChc = (JComboBox)getField(_jlayout, "choice_MessageType");
		_addressTxf = (JTextField)getField(_jlayout, "textf_Address");
		// The listener is attached before populateControls clears the address, so clearing is seen
		// by changedUpdate.
		_addressTxf.getDocument().addDocumentListener(this);
		_sendThenCloseChkBx = (JRadioButton)getField(_jlayout, "checkbox_SendThenClose");
		_sendThenCloseChkBx.addItemListener(this);
		_sendEveryChkBx = (JRadioButton)getField(_jlayout, "checkbox_SendEvery");
		_sendEveryChkBx.addItemListener(this);
		_sendEveryTxf = (JTextField)getField(_jlayout, "textf_SendEvery");
		_sendDailyAtChkBx = (JRadioButton)getField(_jlayout, "checkbox_SendDailyAt");
		_sendDailyAtChkBx.addItemListener(this);
		_sendDailyAtTxf = (JTextField)getField(_jlayout, "textf_SendDailyAt");
		_okBtn = (JButton)getField(_jlayout, "cb_OK");
		_okBtn.addActionListener(this);
		_cancelBtn = (JButton)getField(_jlayout, "cb_Cancel");
		_cancelBtn.addActionListener(this);
	}

	//
	// Populate page controls with data
	//
	private void populateControls()
	{
		// Create MessageText object
		String userType = new String("");
		if( !(_userVSO.isGroup() ) )
		{
			userType = MessageText.getString("MSG_USER_TYPE");
		}
		else
		{
			userType = MessageText.getString("MSG_GROUP_TYPE");
		}
		MessageText mTxt = new MessageText(MessageText.getString("MSG_USER_NAME_LABEL"),
											userType);
		_userNameLabelLbl.setText(mTxt.toString());

		String name = ((VSOBase)_userVSO).getName();
		_userNameLbl.setText(name);

		// Populate list with valid entries
		try
		{
			MessageTypesCtrVSO mtVSOCtr = null;

			// get the database of the user
			DatabaseVSO db = (DatabaseVSO)((VSOBase)_userVSO).getVSOforParent().getVSOforParent();
			// parent object of the message types folder
			VSOBaseContainer sqlRemote = (VSOBaseContainer)db.getSQLRemote();
			// Looked up by this literal item name. A missing folder throws into the catch below,
			// leaving the combo empty.
			mtVSOCtr = (MessageTypesCtrVSO)sqlRemote.getItem("Message Types");
						
			Enumeration e = mtVSOCtr.open(1);
			if(e != null)
			{
				while (e.hasMoreElements())
				{
					VSOBase vso = (VSOBase)e.nextElement();
					_msgTypeChc.addItem(vso.getName());
				}
			}
		}
		catch (Exception e)
		{
			Frame f = getFrame();
			String msg = MessageText.toString(e);

			LogFile.println(msg, 2);
			if (f != null)
				MessageBox.showError(f, msg);
		}
		// Clear address and blank out fields
		_addressTxf.setText("");

		// Set default send frequency
		_sendThenCloseChkBx.setSelected(true);

		// Disable ok until address is filled
		_okBtn.setEnabled(false);
	}
}
