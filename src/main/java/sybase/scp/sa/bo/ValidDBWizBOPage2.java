package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * wizard page for entering the login information
 *
 */
class ValidDBWizBOPage2 extends ASBOPageBase
	implements ItemListener, DocumentListener
{
	/**
	 * onInitDialog hides both radio buttons and selects _useStandard, so this page asks for a user
	 * ID and password unless _useIntegrated gets selected elsewhere.
	 */
	private JRadioButton _useIntegrated;
	private JRadioButton _useStandard;
	private JTextField _userID;
	private JPasswordField _password;
	private JLabel _uidLabel;
	private JLabel _pwdLabel;

	/**
	 * specific constructor
	 *
	 * @param parent the parent window
	 */
	public ValidDBWizBOPage2(BOTabDialogBase parent, Image sideBanner) throws Exception
	{
		super(parent, "wiz.ValidDBWizGOPage2", sideBanner,
			MessageText.getString("MSG_VALID_WIZ_PAGE2"));

		JTextArea msg = (JTextArea) getField(_jlayout, "jtexta_1");
		msg.setDisabledTextColor(SystemColor.windowText);

		_useIntegrated = (JRadioButton) getField(_jlayout, "intLogBtn");
		_useStandard = (JRadioButton) getField(_jlayout, "uidpwdBtn");
		_userID = (JTextField) getField(_jlayout, "uidField");
		_password = (JPasswordField) getField(_jlayout, "pwdField");
		_uidLabel = (JLabel) getField(_jlayout, "uidLabel");
		_pwdLabel = (JLabel) getField(_jlayout, "pwdLabel");

		_useIntegrated.addItemListener(this);
		_useStandard.addItemListener(this);
		_userID.getDocument().addDocumentListener(this);
		_password.getDocument().addDocumentListener(this);

		// set the wizard button layout bits
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
	}

	/**
	 * initialize the dialog
	 *
	 */
	public void onInitDialog()
	{
		_useIntegrated.setVisible(false);
		_useStandard.setVisible(false);
		// Selecting a button that was not selected fires itemStateChanged, which enables the
		// fields and recomputes the button bits.
		_useStandard.setSelected(true);
 		_userID.requestFocus();
	}

	/**
	 * getter for user ID
	 *
	 * @return user ID string
	 */
	public String getUserID()
	{
		return(_userID.getText());
	}

	/**
	 * getter for password
	 *
	 * @return password string
	 */
	public String getPassword()
	{
		return(_password.getText());
	}

	/**
	 * process item events
	 *
	 * @param e the item event to handle
	 */
	public void itemStateChanged(ItemEvent e)
	{
		// The two checks are separate; if neither button is selected, the controls keep their
		// current enabled state.
		if(_useIntegrated.isSelected())
		{
			enableControl(_userID, false);
			enableControl(_password, false);
			enableControl(_uidLabel, false);
			enableControl(_pwdLabel, false);
		}
		if(_useStandard.isSelected())
		{
			enableControl(_userID, true);
			enableControl(_password, true);
			enableControl(_uidLabel, true);
			enableControl(_pwdLabel, true);
		}

		// if integrated login was selected
		if(_useIntegrated.isSelected())
		{
			// enable the buttons
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		// else if both the UID and PWD fields are non-empty
		else if(_userID.getText().length() != 0 &&
			_password.getText().length() != 0)
		{
			// enable the buttons
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}
		else
		{
			// else disable the buttons
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		}
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	/**
	 * handle document changed events
	 *
	 * @param e event to handle
	 */
	public void changedUpdate(DocumentEvent e)
	{
		// if integrated login was selected
		if(_useIntegrated.isSelected())
		{
			// enable the buttons
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		// else if both the UID and PWD fields are non-empty
		else if(_userID.getText().length() != 0 &&
			_password.getText().length() != 0)
		{
			// enable the buttons
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}
		else
		{
			// else disable the buttons
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		}
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	/**
	 * handle document text change events
	 *
	 * @param e event to handle
	 */
	public void insertUpdate(DocumentEvent e)
	{
		// if integrated login was selected
		if(_useIntegrated.isSelected())
		{
			// enable the buttons
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		// else if both the UID and PWD fields are non-empty
		else if(_userID.getText().length() != 0 &&
			_password.getText().length() != 0)
		{
			// enable the buttons
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}
		else
		{
			// else disable the buttons
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		}
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	/**
	 * handle document text change events
	 *
	 * @param e event to handle
	 */
	public void removeUpdate(DocumentEvent e)
	{
		// if integrated login was selected
		if(_useIntegrated.isSelected())
		{
			// enable the buttons
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		// else if both the UID and PWD fields are non-empty
		else if(_userID.getText().length() != 0 &&
			_password.getText().length() != 0)
		{
			// enable the buttons
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}
		else
		{
			// else disable the buttons
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		}
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}
}
