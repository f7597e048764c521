/*
 * Second wizard page: it collects whether the new account may connect, a password with its
 * confirmation, and the DBA, resource and remote authorities, then writes them into the dialog's
 * UserVSO. On the first activation the controls are looked up and the connect box is preset from
 * the group flag chosen on the previous page. The connect checkbox and both password documents
 * share one flag rule: unchecked sets 0x1000 and 0x100 and disables the password fields, and
 * checked sets them only when both fields are non-empty. setProperties, shared by Next and Finish,
 * applies the values, or applies defaults when this page was never shown.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

//==================================================================
//         sybase.scp.sa.bo.UserWizBOPage2
//==================================================================
class UserWizBOPage2 extends ASBOPageBase implements ItemListener, DocumentListener
{
	/**
	 * When unchecked, the password fields are disabled and setProperties marks the account as
	 * unable to connect.
	 */
	private JCheckBox _connectButton;
	private JTextField _passwordField;
	private JTextField _confirmField;

	/**
	 * Tells setProperties whether the controls were ever looked up, since they are only fetched on
	 * the first activation.
	 */
	private boolean _firstTime = true;

  //--------------------
  //	Constructor
  //--------------------
	public UserWizBOPage2(BOTabDialogBase parent, Image image) throws Exception
	{
		super(parent, "wiz.UserWizGOPage2", image, MessageText.getString("MSG_USER_WIZ_PG2"));
	}


	//--------------------------------------------
  //	itemStateChanged
  //--------------------------------------------
	public void itemStateChanged(ItemEvent event)
	{
		// Only the connect checkbox changes the flags here.
		if (event.getSource() == _connectButton)
		{
			if (_connectButton.isSelected())
			{
				_passwordField.setEnabled(true);
				_confirmField.setEnabled(true);
				// Both fields must be non-empty; whether they match is checked only in
				// setProperties. For example, "abc" with an empty confirmation clears both bits.
				if (_passwordField.getText().length() > 0 &&
					  _confirmField.getText().length() > 0)
				{
					_btnLayoutBitMask |= 0x1000;
					_btnLayoutBitMask |= 0x100;
				}
				else
				{
					_btnLayoutBitMask &= ~0x1000;
					_btnLayoutBitMask &= ~0x100;
				}
			}
			else
			{
				// No password is needed without connecting, so both bits are set.
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
				_passwordField.setEnabled(false);
				_confirmField.setEnabled(false);
			}
			parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
		}
	}

  //--------------------------------------------
  //	insertUpdate
  //--------------------------------------------
	public void insertUpdate(DocumentEvent event)
	{
		// Uses the same rule as itemStateChanged. It has no source check because both password
		// documents share this listener.
		if (_connectButton.isSelected())
		{
			_passwordField.setEnabled(true);
			_confirmField.setEnabled(true);
			if (_passwordField.getText().length() > 0 &&
				  _confirmField.getText().length() > 0)
			{
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
			}
			else
			{
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
		}
		else
		{
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
			_passwordField.setEnabled(false);
			_confirmField.setEnabled(false);
		}
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

  //--------------------------------------------
  //	removeUpdate
  //--------------------------------------------
	public void removeUpdate(DocumentEvent event)
	{
		insertUpdate(event);
	}

  //--------------------------------------------
  //	changedUpdate
  //--------------------------------------------
	public void changedUpdate(DocumentEvent event)
	{
	}

  //--------------------------------------------
  //	onSetActive
  //--------------------------------------------
	public boolean onSetActive()
	{
		if (_firstTime)
		{
			// Its group flag was set by the first page and picks the connect default below.
			UserVSO tmpl = (UserVSO)getParentDialog().getVSO();
			// initial wizard button layout flags
			_btnLayoutBitMask |= 0x10000; 
			_btnLayoutBitMask |= 0x10; 
			_btnLayoutBitMask |= 1; 
			try
			{
				_passwordField = (JTextField)getField(_jlayout, "textPassword");
				_passwordField.getDocument().addDocumentListener(this);

				_confirmField = (JTextField)getField(_jlayout, "textConfirm");
				_confirmField.getDocument().addDocumentListener(this);

				_connectButton = (JCheckBox)getField(_jlayout, "btnConnect");
				_connectButton.addItemListener(this);

				JCheckBox remoteButton;
				remoteButton = (JCheckBox) getField(_jlayout, "btnRemote");
				// For an IQ connection the remote checkbox is hidden, otherwise it starts
				// selected. setProperties still reads its state either way.
				if (((UserGroupWizard)parentDialog).isConnectionIQ())
				{
					remoteButton.setVisible(false);
				}
				else
				{
					remoteButton.setSelected(true);
				}
			} 
			catch (Exception e) 
			{
			}
			// A group defaults to no connection. A user defaults to connecting, with focus on the
			// password field.
			if (tmpl.isGroup())
			{
				_connectButton.setSelected(false);
			}
			else
			{
				_connectButton.setSelected(true);
				_passwordField.requestFocus();
			}
			_firstTime=false;
		}

		// Recomputed on every activation, so coming back via Back restores flags that match the
		// current fields.
		if (_connectButton.isSelected())
		{
			_passwordField.setEnabled(true);
			_confirmField.setEnabled(true);
			if (_passwordField.getText().length() > 0 &&
				  _confirmField.getText().length() > 0)
			{
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
			}
			else
			{
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
		}
		else
		{
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
			_passwordField.setEnabled(false);
			_confirmField.setEnabled(false);
		}
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
		return true;
	}

  //--------------------------------------------
  //	onWizardNext
  //--------------------------------------------
	public boolean onWizardNext() 
	{
		// Next and Finish both store values through setProperties, so either path applies the same
		// checks.
		return setProperties();
	}

  //--------------------------------------------
  //	onWizardFinish
  //--------------------------------------------
	public boolean onWizardFinish()
	{
		return setProperties();
	}

  //--------------------------------------------
  //	setProperties
  //--------------------------------------------
	private boolean setProperties()
	{
		UserVSO tmpl = (UserVSO)parentDialog.getVSO();

		try
		{
			JCheckBox button;
			if (_firstTime)
			{
				// this page was never shown: a group can't connect, remote DBA is on by default
				if (tmpl.isGroup())
					tmpl.setCantConnect();
				tmpl.setRemoteDBAAuthority(true);
				// Returns before the password and checkbox authorities, which were never shown.
				return true;
			}

			// Not connecting marks the account as unable to connect, then still falls through to
			// the authority settings below.
			if (! _connectButton.isSelected())
			{
				tmpl.setCantConnect();
			}
			else if (! _passwordField.getText().equals(_confirmField.getText()))
			{
				// On a mismatch such as "abc" against "abd", the error is shown and both fields
				// are cleared. Clearing fires removeUpdate, which clears the flags, and false
				// keeps the wizard on this page.
				String msg = MessageText.getString("ERR_PWD_CONFIRM");
				Frame f = getFrame();
        LogFile.println(msg, 2);
				if (f != null)
				{
					MessageBox.showError(f, msg);
				}
				_passwordField.setText("");
				_confirmField.setText("");
				_passwordField.requestFocus();
				return false;
			}

			// The authority checkboxes are looked up by layout name on each call rather than kept
			// in fields.
			button = (JCheckBox) getField(_jlayout, "btnDBA");
			JCheckBox rButton = (JCheckBox) getField(_jlayout, "btnRemote");
			JCheckBox resButton = (JCheckBox) getField(_jlayout, "btnResource");
			tmpl.setPassword(_passwordField.getText());
			tmpl.setDBAAuthority(button.isSelected());
			tmpl.setResourceAuthority(resButton.isSelected());
			tmpl.setRemoteDBAAuthority(rButton.isSelected());
		}
		catch(Exception e)
		{
			// Any exception from the lookups or the VSO setters is logged and shown, and false
			// keeps the page open.
			Frame f = getFrame();
			String msg = MessageText.toString(e);
      LogFile.println(msg, 2);
			if (f != null)
			{
				MessageBox.showError(f, msg);
			}
			return false;
		}
		return true;
	}
}
