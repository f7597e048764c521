package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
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

/**
 * SQL Anywhere User Remote User wizard page 2 object.
 */
@SuppressWarnings("serial")
class RemoteUserWizBOPage2 extends ASBOPageBase implements ItemListener,
		DocumentListener {

	private UserVSO _userVSO;

	private JComboBox _msgTypeChc;

	private JTextField _addressTxf;

	/**
	 * Constructor.
	 * 
	 */
	public RemoteUserWizBOPage2(BOTabDialogBase parentDialog, Image icon)
			throws Exception {
		super(parentDialog, "wiz.RemoteUserWizGOPage2",
				icon, MessageText.getString("MSG_REMOTE_USER_WIZ_PAGE2"));

		// cast the VSO to correct class
		_userVSO = (UserVSO) this.parentDialog.getVSO();

		_msgTypeChc = (JComboBox) getField(_jlayout, "choice_MessageType");

		_addressTxf = (JTextField) getField(_jlayout, "textf_Address");
		_addressTxf.getDocument().addDocumentListener(this);

		// A failure here is reported but not rethrown. The page is still built, with an empty or
		// partial message type list.
		try {
			// Get the database object
			DatabaseVSO database = (DatabaseVSO) _userVSO.getVSOforParent()
					.getVSOforParent();

			// Get the messsage types list from the data base
			final String MESSAGE_TYPE_CONTROLLER_STR = "Message Types";
			// The database is taken as the grandparent of the user VSO. The container is looked up
			// by this exact name.
			VSOBaseContainer remcon = (VSOBaseContainer) database.getSQLRemote();
			MessageTypesCtrVSO messagetypecontainer = (MessageTypesCtrVSO) remcon
					.getItem(MESSAGE_TYPE_CONTROLLER_STR);

			Enumeration enumtypes = messagetypecontainer
					.open(1);

			// A null enumeration leaves the list empty. Every later check then fails, so 0x1000
			// and 0x100 are cleared on each update.
			if (enumtypes != null) {
				while (enumtypes.hasMoreElements()) {
					VSOBase vso = (VSOBase) enumtypes.nextElement();
					// Add the message types to the choice box
					_msgTypeChc.addItem(vso.getName());
				}
			}

			// Error has occurred
		} catch (Exception e) {
			Frame parent = getFrame();
			String errmsg = MessageText.toString(e);
			LogFile.println(errmsg, 2);
			if (parent != null)
				MessageBox.showError(parent, errmsg);
		}

		// This listener is registered only after the list is filled, so selecting the first added
		// item does not run itemStateChanged during construction.
		_msgTypeChc.addItemListener(this);

		// Set the default wizard button layout.
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x10;
		// 0x1000 and 0x100 are not set here. Only the listeners below set them, and always both
		// together.
		_btnLayoutBitMask |= 1;

		// to disable a read-only JTextArea
		JTextArea tRO = (JTextArea) getField(_jlayout, "mlabel_1");
		tRO.setDisabledTextColor(SystemColor.windowText);
	}

	/**
	 * Item state has changed.
	 * 
	 * @param e
	 *            ItemEvent
	 */
	public void itemStateChanged(ItemEvent e) {
		// Get the field values
		String messagetype = (String) _msgTypeChc.getSelectedItem();
		String address = _addressTxf.getText();

		// No message type selected counts as empty
		if (messagetype == null)
			messagetype = "";

		// Both a message type and an address are required, and whitespace counts as filled. Keep
		// this in step with changedUpdate.
		if (!messagetype.equals("") && !address.equals("")) {
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		} else if (messagetype.equals("") || address.equals("")) {
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		}

        // Set the selective enable/disable state of the buttons
        parentDialog.setWizardButtonLayout( this, _btnLayoutBitMask );		
	}

	/**
	 * Document changed update.
	 * 
	 * @param e
	 *            documentEvent
	 */
	public void changedUpdate(DocumentEvent e) {
		// Get the field values
		String messagetype = (String) _msgTypeChc.getSelectedItem();
		String address = _addressTxf.getText();

		// No message type selected counts as empty
		if (messagetype == null)
			messagetype = "";

		if (!messagetype.equals("") && !address.equals("")) {
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		} else if (messagetype.equals("") || address.equals("")) {
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		}

        // Set the selective enable/disable state of the buttons
        parentDialog.setWizardButtonLayout( this, _btnLayoutBitMask );		
	}

	/**
	 * Document inserted update.
	 * 
	 * @param e
	 *            DocumentEvent
	 */
	public void insertUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	/**
	 * Document removed update.
	 * 
	 * @param e
	 *            DocumentEvent
	 */
	public void removeUpdate(DocumentEvent e) {
		changedUpdate(e);
	}

	/**
	 * verify for validity before going to the next page.
	 * 
	 * @return boolean
	 */
	public boolean onWizardNext() {
		// The selected item is null when no message types were loaded. It is passed on as is.
		String messagetype = (String) _msgTypeChc.getSelectedItem();
		String address = _addressTxf.getText();

		_userVSO.setMessageType(messagetype);
		_userVSO.setAddress(address);

		return true;
	}

	/**
	 * verify for validity before finishing.
	 * 
	 * @return boolean
	 */
	public boolean onWizardFinish() {
		// Finish stores the same values as Next, so leaving through either button writes them.
		String messagetype = (String) _msgTypeChc.getSelectedItem();
		String address = _addressTxf.getText();

		_userVSO.setMessageType(messagetype);
		_userVSO.setAddress(address);

		return true;

	}
}
