/*
 * Collects the user ID and password for the upgrade, read later by UpgradeWizard.onWizardFinish
 * through getUserID and getPassword. The login-type radio buttons are hidden at init and standard
 * login is forced, so in practice the page always asks for both fields. Each radio-button change
 * or text edit recomputes _btnLayoutBitMask and passes it to the parent dialog. When a connection
 * is passed in, onSetActive returns false and the credentials are not used.
 */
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
import sybase.scp.sa.so.ASConnection;

/*package-protected*/ class UpgradeWizBOPage2 extends ASBOPageBase
											implements ItemListener,
													   DocumentListener
{
	private JRadioButton _useIntegrated;
	private JRadioButton _useStandard;
	private JTextField _userID;
	private JPasswordField _password;
	private JLabel _uidLabel;
	private JLabel _pwdLabel;
	/**
	 * Null means no connection is open; UpgradeWizard passes the same connection to pages 1, 2 and
	 * 4.
	 */
	private ASConnection _conn;
	
	public UpgradeWizBOPage2(BOTabDialogBase parentDialog, Image img, ASConnection conn) throws Exception
	{
		super(parentDialog, "wiz.UpgradeWizGOPage2", img, MessageText.getString("MSG_UPGRADE_WIZ_PAGE2"));
		_conn = conn;

		JTextArea txta;
		txta = (JTextArea)this.getField(_jlayout, "jtexta_1");
		txta.setDisabledTextColor(SystemColor.windowText);
		
		_useIntegrated = (JRadioButton)this.getField(_jlayout,"intLogBtn");
		_useStandard = (JRadioButton)this.getField(_jlayout,"uidpwdBtn");
		_userID = (JTextField)this.getField(_jlayout,"uidField");
		_password = (JPasswordField)this.getField(_jlayout,"pwdField");
		_uidLabel = (JLabel)this.getField(_jlayout,"uidLabel");
		_pwdLabel = (JLabel)this.getField(_jlayout,"pwdLabel");

		_useIntegrated.addItemListener(this);
		_useStandard.addItemListener(this);
		_userID.getDocument().addDocumentListener(this);
		_password.getDocument().addDocumentListener(this);

		// Bits 0x1000 and 0x100 are not set here; the listeners set them only once the credential
		// fields allow it.
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
	}

	public void onInitDialog()
	{
		// Hiding both buttons and selecting standard login fixes the mode. If setSelected changes
		// the selection, an ItemEvent runs itemStateChanged, which recomputes the mask with the
		// still-empty fields.
		_useIntegrated.setVisible(false);
		_useStandard.setVisible(false);

		_useStandard.setSelected(true);
		
		_userID.requestFocus();
	}

	public boolean onSetActive()
	{
		if (_conn != null)//skip this page when a connection is already open
			return false;
			
		return true;
	}
	
	public String getUserID()
	{
		return _userID.getText();
	}
	
	public String getPassword()
	{
		return _password.getText();
	}
	
	public void itemStateChanged(ItemEvent e)
	{
		// The two selection checks are independent, so each button's state is handled whether the
		// event came from a select or a deselect.
		if (_useIntegrated.isSelected())
		{
			enableControl(_userID, false);
			enableControl(_password, false);

			enableControl(_uidLabel, false);
			enableControl(_pwdLabel, false);
		}
		
		if (_useStandard.isSelected())
		{
			enableControl(_userID, true);
			enableControl(_password, true);

			enableControl(_uidLabel, true);
			enableControl(_pwdLabel, true);
		}
		
		// Integrated login always sets 0x1000 and 0x100. With standard login both bits need a
		// non-empty user ID and password: "dba" with an empty password clears both bits.
		if(_useIntegrated.isSelected())
		{
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}
		else
		{
			if (_userID.getText().length() == 0 || _password.getText().length() == 0)
			{
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else
			{
				_btnLayoutBitMask |=  0x1000;							
				_btnLayoutBitMask |=  0x100;							
			}
		}
		
		// The parent dialog receives the mask after every change, so it always sees the latest
		// field state.
		this.parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}
	
	/**
	 * The three document callbacks repeat the rule from itemStateChanged, so every kind of edit to
	 * either field, including each keystroke, keeps the mask in step.
	 */
	public void changedUpdate(DocumentEvent e)
	{
		if(_useIntegrated.isSelected())
		{
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}
		else
		{
			if (_userID.getText().length() == 0 || _password.getText().length() == 0)
			{
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else
			{
				_btnLayoutBitMask |=  0x1000;							
				_btnLayoutBitMask |=  0x100;							
			}
		}
		
		this.parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	public void insertUpdate(DocumentEvent e)
	{
		if(_useIntegrated.isSelected())
		{
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}
		else
		{
			if (_userID.getText().length() == 0 || _password.getText().length() == 0)
			{
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else
			{
				_btnLayoutBitMask |=  0x1000;							
				_btnLayoutBitMask |=  0x100;							
			}
		}
		
		this.parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);								
	}

	public void removeUpdate(DocumentEvent e)
	{
		if(_useIntegrated.isSelected())
		{
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}
		else
		{
			if (_userID.getText().length() == 0 || _password.getText().length() == 0)
			{
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
				}
			else
			{
				_btnLayoutBitMask |=  0x1000;							
				_btnLayoutBitMask |=  0x100;							
			}
		}
		
		this.parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);								
	}
}
