package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DBUnloadExtractVSO;

/**
 * First extract page, for picking the remote user and the subscription start option. It is skipped
 * in wizard mode 0.
 */
class UnloadExtractWizExtractPage1 extends ASBOPageBase
{
	private JComboBox  _remoteUserList;
	private JCheckBox  _startSubAuto;

	/**
	 * The list is rebuilt on the first visit and after Back, but not when the user returns from a
	 * later page.
	 */
	private boolean _relistRemoteUsers;

	/**
	 * Set when the selected remote user failed the check on Next and the forward button was disabled.
	 */
	private boolean _userCheckFailed;

	//---------------------------------------------------------

	public UnloadExtractWizExtractPage1 (
		BOTabDialogBase parent,
		Image hintImage) throws Exception
	{
		// Initialize variables
		super(parent,
			  "wiz.UnloadExtractWizGOPageX1",
			  hintImage,
			  MessageText.getString ("MSG_UNL_EXT_WIZ_PAGEX1"));

		// Assign Data Members
		// Remote user list
        _remoteUserList = (JComboBox)getField (_jlayout, "remoteUserList");
        _remoteUserList.addActionListener (new ActionListener ()
        {
            public void actionPerformed (ActionEvent e)
            {
                enableForwardAfterUserCheck ();
            }
        });

		// Subscription start
        _startSubAuto = (JCheckBox)getField (_jlayout, "startSubAuto");

		// First time listing
		_relistRemoteUsers = true;
		// Automatically start subscription
		_startSubAuto.setSelected (true);

		// Selected pushbutton layout
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

        // Make disabled JTextAreas use the window text color
        JTextArea mlabel_1, mlabel_2;
        mlabel_1 = (JTextArea)getField (_jlayout,
                                                "mlabel_1");
        mlabel_1.setDisabledTextColor(SystemColor.windowText);
        mlabel_2 = (JTextArea)getField (_jlayout,
                                                "mlabel_2");
        mlabel_2.setDisabledTextColor(SystemColor.windowText);
    }

	//---------------------------------------------------------
	// BOPageBase implementation
	//---------------------------------------------------------

	public boolean onSetActive ()
	{
		// Page not shown in wizard mode 0
		if (((UnloadExtractDBWizard)parentDialog).getWizardMode () == 0)
			return (false);

		// Remove previous entries in combo box
		if (_relistRemoteUsers)
		{
			enableForwardAfterUserCheck ();
			// Test if has to empty the list
			if (_remoteUserList.getItemCount () > 0)
				_remoteUserList.removeAllItems ();
			// Errors inside this block are logged and shown, and they never stop activation.
			try
			{
				// First connection page and VSO
				ASConnection conn = ((WizConnBOPage)
					parentDialog.getPage (2)).getConnection ();
				// The VSO must get the connection before any of its publisher or user queries.
				DBUnloadExtractVSO vso = (DBUnloadExtractVSO)
					((UnloadExtractDBWizard)parentDialog).getVSO ();

				MessageText msg = null;
				int errorWritten = 0;

				// Set VSO's connection
				vso.setConnection (conn);

				// Verify that exists the defined publisher
				if (!vso.isPublisherDefined ())
				{
					// Show error
					msg = new MessageText (
						MessageText.getString ("ERR_PUBLISHER_NEEDED"),
						conn.getDatabaseName ());
					MessageBox.showError (getFrame (), msg.toString ());

					// Clearing bit 0x1000 and pushing the layout is the same step used on every
					// error path of this page.
					_btnLayoutBitMask &= ~0x1000;
					parentDialog.setWizardButtonLayout (this, _btnLayoutBitMask);
					// This flag stops a second error dialog about remote users when the publisher
					// is already missing.
					errorWritten = 1;
				}

				// Verify that exists at least one remoteuser
				Enumeration remUsers = vso.getRemoteUsers ();
				// The enumeration can be read only once, so emptiness is tested before the fill
				// loop consumes it.
				if (!remUsers.hasMoreElements () && errorWritten == 0)
				{
					// Show error
					msg = new MessageText (
						MessageText.getString ("ERR_REMOTE_USER_NEEDED"),
						conn.getDatabaseName ());
					MessageBox.showError (getFrame (), msg.toString ());

					// Disable widgets
					_btnLayoutBitMask &= ~0x1000;
					parentDialog.setWizardButtonLayout (this, _btnLayoutBitMask);
				}

				// Fill the combo box with all values...
				String currEntry = "";
				// The combo is filled even after an error, with whatever users were returned.
				while (remUsers.hasMoreElements ())
				{
					currEntry = (String)remUsers.nextElement();
					_remoteUserList.addItem (currEntry);
				}
			}
			catch (Exception exc)
			{
				// Get frame
				Frame frame = getFrame();
				// The exception is logged at level 2, and the dialog is skipped when there is no
				// frame.
				String msgStr = MessageText.toString (exc);

				// Write to log file
				LogFile.println (msgStr, 2);

				// Show message box
				if (frame != null)
					MessageBox.showError (frame, msgStr);
			}

			// Not longer refresh remote users
			_relistRemoteUsers = false;
		}

		// The relist flag is cleared even on failure, so a retry needs Back.
		return (true);
	}

	//---------------------------------------------------------

	public boolean onWizardBack ()
	{
		// This page has to be refreshed
		_relistRemoteUsers = true;

		return (true);
	}

	//---------------------------------------------------------

	public boolean onWizardNext ()
	{
		// Any failure while checking keeps the wizard on this page.
		try
		{
			// First connection page and VSO
			ASConnection conn = ((WizConnBOPage)
				parentDialog.getPage (2)).getConnection ();
			// The check below is based on the user currently selected in the combo.
			DBUnloadExtractVSO vso = (DBUnloadExtractVSO)
				((UnloadExtractDBWizard)parentDialog).getVSO ();

			// Verify that the currently selected user has a publisher defined
			if (! vso.isRemoteTypeDefined (getRemoteUser ()))
			{
				// Show error
				MessageText msg = new MessageText (
					MessageText.getString ("ERR_PUBLISHER_ADDRESS_NEEDED"),
					vso.getRemoteTypeForUser (getRemoteUser ()),
					getRemoteUser());
				MessageBox.showError (getFrame (), msg.toString ());

				// Disable widgets
				_btnLayoutBitMask &= ~0x1000;
				parentDialog.setWizardButtonLayout (this, _btnLayoutBitMask);
				_userCheckFailed = true;

				// Go on in the current page
				return (false);
			}
		}
		catch (Exception exc)
		{
			// Get frame
			Frame frame = getFrame ();
			String msg = MessageText.toString (exc);

			// Write to log file
			LogFile.println (msg, 2);

			// Show message box
			if (frame != null)
				MessageBox.showError (frame, msg);

			// Go on with the current page, the error should
			// be resolved
			return (false);
		}

		return (true);
	}

	//---------------------------------------------------------
	// Methods for obtaining data members

	public String getRemoteUser ()
	{
		// This returns null when the combo has no selected item, for example an empty list.
		return ((String)_remoteUserList.getSelectedItem ());
	}

	//---------------------------------------------------------

	public boolean isStartSubAuto ()
	{
		return (_startSubAuto.isSelected ());
	}

	//---------------------------------------------------------

	private void enableForwardAfterUserCheck ()
	{
		if (_userCheckFailed)
		{
			_userCheckFailed = false;
			_btnLayoutBitMask |= 0x1000;
			parentDialog.setWizardButtonLayout (this, _btnLayoutBitMask);
		}
	}
}
