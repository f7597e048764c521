/*
 * First wizard page: it collects a name and a choice between user and group, then writes both into
 * the dialog's UserVSO when the wizard moves on or finishes. The controls are looked up and wired
 * on the first activation only. After that, the name document and the two radio buttons each
 * recompute the wizard button flags from two facts: whether the name is empty, and which button is
 * selected. onWizardNext and onWizardFinish do the same work, and they return false on an error so
 * the wizard stays on this page.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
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
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

//==================================================================
//         sybase.scp.sa.bo.UserWizBOPage1
//==================================================================
class UserWizBOPage1 extends ASBOPageBase implements DocumentListener, ItemListener
{
	/**
	 * Looked up on first activation; whether its text is empty drives the button flags.
	 */
	private JTextField _nameField;
	private JRadioButton _userButton;
	private JRadioButton _groupButton;
	/**
	 * Cleared after the first activation so the lookup and listener wiring happen once, and later
	 * visits keep whatever the user entered.
	 */
	private boolean _firstTime = true;

  //--------------------
  //	Constructor
  //--------------------
	public UserWizBOPage1(BOTabDialogBase parent, Image image)	throws Exception
	{
		super(parent, "wiz.UserWizGOPage1", image, MessageText.getString("MSG_USER_WIZ_PG1"));
	}

  //--------------------------------------------
  //	onSetActive
  //--------------------------------------------
	public boolean onSetActive()
	{
		if (_firstTime)
		{
			// initial wizard button layout flags
			_btnLayoutBitMask |= 0x10; 
			_btnLayoutBitMask |= 1; 
			try 
			{
				_nameField = (JTextField)getField(_jlayout, "textName");
				_nameField.getDocument().addDocumentListener(this);

				_userButton = (JRadioButton)getField(_jlayout, "btnUser");
				_userButton.addItemListener(this);
				_groupButton = (JRadioButton)getField(_jlayout, "btnGroup");
				_groupButton.addItemListener(this);
				// The item listeners are registered before these calls, so any state change here
				// runs itemStateChanged and sets the starting flags for an empty name.
				_groupButton.setSelected(false);
				_userButton.setSelected(true);

				// This label's colour is optional, so any failure here is swallowed to let the
				// rest of the setup continue.
				try {((JTextArea)getField(_jlayout, "multiLineLabel1")).setDisabledTextColor(SystemColor.windowText);} catch (Exception e) {}

				_nameField.requestFocus();
			} 
			catch (Exception e) 
			{
			}
			// Set even when the lookup threw, so the wiring is never retried.
			_firstTime = false;
		}
		return true;
	}

  //--------------------------------------------
  //	insertUpdate
  //--------------------------------------------
	public void insertUpdate(DocumentEvent event)
	{
		// Only edits to the name field affect the flags.
		if (event.getDocument() == _nameField.getDocument())
		{
			boolean isName = _nameField.getText().length() > 0;
			// For a user only 0x1000 follows the name, and 0x100 is always cleared; for a group
			// both follow it. For example, user with "bob" gives 0x1000 set and 0x100 clear, while
			// group with an empty name clears both.
			if (_userButton.isSelected())
			{
				if (isName)
					_btnLayoutBitMask |= 0x1000;
				else
					_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else
			{
				if (isName)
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
			// Pushes this page's updated mask to the parent dialog.
			parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
		}
	}

  //--------------------------------------------
  //	removeUpdate
  //--------------------------------------------
	public void removeUpdate(DocumentEvent event)
	{
		// Deletions apply the same rule, so clearing the name clears the flags again.
		insertUpdate(event);
	}

  //--------------------------------------------
  //	changedUpdate
  //--------------------------------------------
	public void changedUpdate(DocumentEvent event)
	{
	}

  //--------------------------------------------
  //	itemStateChanged
  //--------------------------------------------
	public void itemStateChanged(ItemEvent event)
	{
		// Uses the same rule as insertUpdate, rerun on a radio toggle so the flags follow the new
		// choice without any typing. The result depends only on the current state, so repeated
		// events for one toggle give the same mask.
		boolean isName = _nameField.getText().length() > 0;

		if (_userButton.isSelected())
		{
			if (isName)
				_btnLayoutBitMask |= 0x1000;
			else
				_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		}
		else
		{
			if (isName)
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
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

  //--------------------------------------------
  //	onWizardNext
  //--------------------------------------------
	public boolean onWizardNext() 
	{
		String userName = _nameField.getText();

		try
		{
			UserVSO tmpl = (UserVSO)parentDialog.getVSO();
			// setName may throw. An exception whose message is "MSG_NAME_IN_USE" is reported as a
			// duplicate name below.
			tmpl.setName(userName);
			// Group is chosen exactly when the user button is not selected.
			boolean isGroup = ! _userButton.isSelected();
			tmpl.setGroup(isGroup);
		}
		catch(Exception e)
		{
			// A duplicate name is reported with ERR_CREATE_DUPLICATE, filled with the user type
			// label and the typed name. Any other exception is shown through MessageText.toString.
			if ("MSG_NAME_IN_USE".equals(e.getMessage()))
			{
				String typeMsg = MessageText.getString("MSG_USER_TYPE");
				String msg = new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"), typeMsg, userName).toString();
				Frame f = getFrame();
        LogFile.println(msg, 2);
				if (f != null)
				{
					MessageBox.showError(f, msg);
				}
			}
			else
			{
				Frame f = getFrame();
				String msg = MessageText.toString(e);
        LogFile.println(msg, 2);
				if (f != null)
				{
					MessageBox.showError(f, msg);
				}
			}
			// Returning false keeps the wizard on this page so the name can be corrected.
			return false;
		}
		return true;
	}

  //--------------------------------------------
  //	onWizardFinish
  //--------------------------------------------
	public boolean onWizardFinish()
	{
		// Mirrors onWizardNext, so finishing from this page stores the same name and group flag.
		String userName = _nameField.getText();

		try
		{
			UserVSO tmpl = (UserVSO)parentDialog.getVSO();
			tmpl.setName(userName);
			boolean isGroup = ! _userButton.isSelected();
			tmpl.setGroup(isGroup);
		}
		catch(Exception e)
		{
			if ("MSG_NAME_IN_USE".equals(e.getMessage()))
			{
				String typeMsg = MessageText.getString("MSG_USER_TYPE");
				String msg = new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"), typeMsg, userName).toString();
				Frame f = getFrame();
        LogFile.println(msg, 2);
				if (f != null)
				{
					MessageBox.showError(f, msg);
				}
			}
			else
			{
				Frame f = getFrame();
				String msg = MessageText.toString(e);
        LogFile.println(msg, 2);
				if (f != null)
				{
					MessageBox.showError(f, msg);
				}
			}
			return false;
		}
		return true;
	}
}
