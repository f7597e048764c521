package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

/**
 * SQL Anywhere User Remote User wizard page 3 object.
 */
@SuppressWarnings("serial")
class RemoteUserWizBOPage3 extends ASBOPageBase implements ItemListener,
		DocumentListener {

	private UserVSO _userVSO;

	private JRadioButton _sendThenCloseChkBx;

	private JRadioButton _sendEveryChkBx;

	private JTextField _sendEveryTxf;

	private JRadioButton _sendDailyAtChkBx;

	private JTextField _sendDailyAtTxf;

	/**
	 * Constructor.
	 * 
	 */
	public RemoteUserWizBOPage3(BOTabDialogBase parentDialog, Image icon)
			throws Exception {
		super(parentDialog, "wiz.RemoteUserWizGOPage3",
				icon, MessageText.getString("MSG_REMOTE_USER_WIZ_PAGE3"));

		// cast the VSO to correct class
		_userVSO = (UserVSO) this.parentDialog.getVSO();

		_sendThenCloseChkBx = (JRadioButton) getField(_jlayout,
				"checkbox_SendThenClose");
		_sendThenCloseChkBx.addItemListener(this);

		_sendEveryChkBx = (JRadioButton) getField(_jlayout, "checkbox_SendEvery");
		_sendEveryChkBx.addItemListener(this);

		_sendEveryTxf = (JTextField) getField(_jlayout, "textf_SendEvery");
		_sendEveryTxf.getDocument().addDocumentListener(this);

		_sendDailyAtChkBx = (JRadioButton) getField(_jlayout,
				"checkbox_SendDailyAt");
		_sendDailyAtChkBx.addItemListener(this);

		_sendDailyAtTxf = (JTextField) getField(_jlayout, "textf_SendDailyAt");
		_sendDailyAtTxf.getDocument().addDocumentListener(this);

		// Set the default wizard button layout.
		_btnLayoutBitMask |= 0x10000;
		// 0x1000 starts set on this page. The listeners clear it only while the chosen option's
		// text field is empty.
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		// to disable a read-only JTextArea
		JTextArea tRO = (JTextArea) getField(_jlayout, "mlabel_1");
		tRO.setDisabledTextColor(SystemColor.windowText);
	}

	/**
	 * verify for validity before going to the next page.
	 * 
	 * @return boolean
	 */
	public boolean onWizardNext() {
		// Send then close is selected
		if (_sendThenCloseChkBx.isSelected())
			_userVSO.setSendFrequency(UserVSO.SEND_ALWAYS);

		// Send every is selected
		else if (_sendEveryChkBx.isSelected()) {
			// Each option writes its own frequency value and takes its send time only from its own
			// field. Send then close writes no send time, so any earlier value on the VSO stays.
			_userVSO.setSendFrequency(UserVSO.SEND_EVERY);
			_userVSO.setSendTime(_sendEveryTxf.getText());

			// Send daily at is selected
		} else if (_sendDailyAtChkBx.isSelected()) {
			_userVSO.setSendFrequency(UserVSO.SEND_DAILY);
			_userVSO.setSendTime(_sendDailyAtTxf.getText());
		}

		// If no button is selected, nothing is written and the page still advances. The time text
		// is not checked for format here.
		return true;

	}

	/**
	 * verify for validity before finishing.
	 * 
	 * @return boolean
	 */
	public boolean onWizardFinish() {
		// Send then close is selected
		if (_sendThenCloseChkBx.isSelected())
			_userVSO.setSendFrequency(UserVSO.SEND_ALWAYS);

		// Send every is selected
		else if (_sendEveryChkBx.isSelected()) {
			// These are the same writes as in onWizardNext, so Finish from this page still stores
			// the schedule.
			_userVSO.setSendFrequency(UserVSO.SEND_EVERY);
			_userVSO.setSendTime(_sendEveryTxf.getText());

			// Send daily at is selected
		} else if (_sendDailyAtChkBx.isSelected()) {
			_userVSO.setSendFrequency(UserVSO.SEND_DAILY);
			_userVSO.setSendTime(_sendDailyAtTxf.getText());
		}

		return true;
	}

	/**
	 * Item state has changed.
	 * 
	 * @param e
	 *            ItemEvent
	 */
	public void itemStateChanged(ItemEvent e) {
		// Get the source and state change values
		Object sourceObject = e.getSource();
		// Only SELECTED events change which fields are enabled. The DESELECTED event of the
		// previous button is ignored, since each branch sets both fields.
		int stateChange = e.getStateChange();

		// Send then close is selected
		if (sourceObject == _sendThenCloseChkBx
				&& stateChange == ItemEvent.SELECTED) {

			_sendEveryTxf.setEnabled(false);
			_sendDailyAtTxf.setEnabled(false);

			// Send every is selected
		} else if (sourceObject == _sendEveryChkBx
				&& stateChange == ItemEvent.SELECTED) {

			_sendEveryTxf.setEnabled(true);
			_sendDailyAtTxf.setEnabled(false);
			// Focus moves to the field that was just enabled, so a value can be typed at once.
			_sendEveryTxf.requestFocus();

			// Send daily at is selected
		} else if (sourceObject == _sendDailyAtChkBx
				&& stateChange == ItemEvent.SELECTED) {

			_sendEveryTxf.setEnabled(false);
			_sendDailyAtTxf.setEnabled(true);
			_sendDailyAtTxf.requestFocus();
		}

		// Get the field values
		String sendevery = _sendEveryTxf.getText();
		// Text in the field of an unselected option is ignored. Send then close never clears
		// 0x1000.
		String senddaily = _sendDailyAtTxf.getText();

		// Send every is selected
		if (_sendEveryChkBx.isSelected() && sendevery.equals("")) {
			_btnLayoutBitMask &= ~0x1000;

			// Send daily at is selected
		} else if (_sendDailyAtChkBx.isSelected() && senddaily.equals("")) {
			_btnLayoutBitMask &= ~0x1000;

		} else
			_btnLayoutBitMask |= 0x1000;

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
		String sendevery = _sendEveryTxf.getText();
		// This is the same rule as in itemStateChanged, so keep the two in step.
		String senddaily = _sendDailyAtTxf.getText();

		// Send every is selected
		if (_sendEveryChkBx.isSelected() && sendevery.equals("")) {
			_btnLayoutBitMask &= ~0x1000;

		// Send daily at is selected
		} else if (_sendDailyAtChkBx.isSelected() && senddaily.equals("")) {
			_btnLayoutBitMask &= ~0x1000;
		} else
			_btnLayoutBitMask |= 0x1000;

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
}
