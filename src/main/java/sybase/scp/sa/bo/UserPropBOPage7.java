package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.GroupVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.util.JMultiList;

//   UserPropBOPage7 class
//------------------------------
class UserPropBOPage7 extends ASBOPageBase
implements ActionListener, ListSelectionListener
{
	/**
	 * Property VSO shared with AddExternalLoginDlg. Add and remove change it directly, so onCancel
	 * must revert it.
	 */
	private UserVSO					_userVSO;
	private JLabel					_loginsLabelLbl;
	private JPanel					_panel;
	private JMultiList				_loginList;
	private JButton					_addBtn;
	private JButton					_removeBtn;
	/**
	 * Makes onSetActive fill the list on the first activation only. Later refreshes go through
	 * fillExternalLoginsList.
	 */
	private boolean					_firstTime = true;
	/**
	 * Set by any add or remove. onOk passes it to setModified, and onCancel reverts only when it
	 * is set.
	 */
	private boolean					_isModified;
	// Columns to store the data in the list.
	final static int COL_LOGIN = 0;
	final static int COL_NAME = 1;
	// the external logins currently displayed, in list order, so a selected row can be removed.
	// Each entry is a String[]: index 0 is the external login name, index 2 the server class
	// and index 3 the pending action (if any).
	private Vector _displayedLogins = new Vector();

  //-----------------
	//   Constructor
  //-----------------
	public UserPropBOPage7(BOTabDialogBase parent) throws Exception
	{
		super(parent, "prop.UserPropGOPage7", MessageText.getString("MSG_EXTERNAL_LOGINS"));
		// local copy of property VSO (added to by AddExternalLoginDlg)
		VSOBase vso = parentDialog.getVSO();
		// A GroupVSO is also accepted here. Any other VSO type is an internal error.
		if (vso instanceof UserVSO || vso instanceof GroupVSO)
		{
			_userVSO = (UserVSO)vso;
		}
		else
		{
			// we should never get here, logic error
			throw new SCInternalException();
		}
		_loginsLabelLbl = (JLabel)getField(_jlayout, "label_LoginsLabel");
		// the label is just a template, the user or group type is substituted in
		String loginText = new MessageText(MessageText.getString("MSG_EXTERNAL_LOGINS_LABEL"),((UserGroupProperties) parentDialog).getUserOrGroupType()).toString();
		_loginsLabelLbl.setText(loginText);
		_panel = (JPanel)getField(_jlayout, "panel");
		_addBtn = (JButton)getField(_jlayout, "cb_Add");
		_removeBtn = (JButton)getField(_jlayout, "cb_Remove");
		_addBtn.addActionListener(this);
		_removeBtn.addActionListener(this);
		_removeBtn.setEnabled(false);
		// now add the list for display
		_loginList = new JMultiList();
		_panel.add(_loginList);
		// set the column headings for the list
		String listColumns = MessageText.getString("MSG_EXTERNAL_LOGIN") + "," +
				MessageText.getString("MSG_REMOTE_SERVER_TYPE");
		_loginList.setColumnHeadings(listColumns);
		_loginList.setFirstColumnHasImage();
		// Only a DBA connection may add or remove mappings. For others both buttons stay disabled.
		if (! ((UserGroupProperties)parentDialog).isConnectionDBA())
		{
			enableControl(_addBtn, false);
			enableControl(_removeBtn, false);
		}
		// monitor selection events in the table
		_loginList.addListSelectionListener(this);
	}

  //--------------------------------------------------
	//   actionPerformed - handle Add/Remove selections
  //--------------------------------------------------
	public void actionPerformed(ActionEvent e)
	{
		Object whichObj = e.getSource();

		if (whichObj == _addBtn)
		{
			AddExternalLoginDlg dlg;
			dlg = new AddExternalLoginDlg(getFrame());
			// supply the current (local) User VSO to the dialog
			dlg.init(_userVSO);
			// did the user OK the dialog?
			if (dlg.okClicked())
			{
				// Yes, refresh list of mappings
				fillExternalLoginsList();
				enableApplyButton(true);
				_isModified = true;
			}
			// get the underlying window and dispose it
			((Window)dlg.getGO()).dispose();
		}
		else if (whichObj == _removeBtn)
		{
			// Remove is enabled only by a selection event and disabled after every action. The row
			// index matches _displayedLogins because both are filled in the same loop.
			int selectedLogin = _loginList.getSelectedRow();
			if (selectedLogin >= 0)
			{
				// get the selected entry from the list of external logins on the dialog
				String[] displayedExternalLogin = (String[])_displayedLogins.elementAt(selectedLogin);
				// The login is removed from the VSO, then the list is rebuilt so the change shows and
				// both row orders stay aligned.
				_userVSO.removeExternalLogin(displayedExternalLogin);
				fillExternalLoginsList();
				enableApplyButton(true);
				_isModified = true;
			}
		}
		// disable this button, each time an action is taken
		_removeBtn.setEnabled(false);
	}

  //---------------------------------------------------------
  //  valueChanged, is required to implement the listener API
  //---------------------------------------------------------
	public void valueChanged(ListSelectionEvent e)
	{
		// Only events from this list's selection model enable Remove.
		if (e.getSource() == _loginList.getSelectionModel()
				&& ((UserGroupProperties)parentDialog).isConnectionDBA())
		{
			_removeBtn.setEnabled(true);
		}
	}

  //--------------------------------------------------
	//   onOk - Save changes to ExternalLogin properties
  //--------------------------------------------------
	public boolean onOk()
	{
		// User wants to save any changes, set Modified so the server can be updated
		setModified(_isModified);
		return true;
	}

  //----------------------------------------------
	//   onCancel - Discard changes to external logins
  //----------------------------------------------
	public boolean onCancel()
	{
		String messageStr;

		try
		{
			// Any changes? Then revert them
			if (_isModified)
			{
				// Revert runs only if something changed. A failure is logged and shown, and false
				// is returned.
				_userVSO.revertLoginChanges();
			}
		}
		catch (Exception ex)
		{
			Frame f = getFrame();
			messageStr = MessageText.toString(ex);
      LogFile.println(messageStr, 2);
			if (f != null)
			{
				MessageBox.showError(f, messageStr);
			}
			return false;
		}
		return true;
}

  //-----------------------------------------------------
	//  onSetActive - This gets called each time the tab is
  //                brought up; the list is only filled
  //                the first time through.
  //-----------------------------------------------------
	public boolean onSetActive()
	{
		System.gc();
		if (_firstTime)
		{
			int size, k, displayedRow = 0;
			String[] externalLogin;
			Vector externalLogins = new Vector();
			// One icon is shared by every row of the list.
			ImageIcon extLoginIcon = new ImageIcon(((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage("IMG_EXTERNAL_LOGIN"));

			// The list and _displayedLogins are cleared together so row k always maps to element
			// k.
			_loginList.clear();
			_displayedLogins.removeAllElements();
			try
			{
				if (_firstTime)
				{
					externalLogins = _userVSO.getExternalLogins(true);
				}
				else
				{
					externalLogins = _userVSO.getExternalLogins(false);
				}
				size = externalLogins.size();
				if (size != 0)
				{
					for (k = 0; k < size; k++)
					{
						externalLogin = (String[])externalLogins.elementAt(k);
						// if an external login was marked for removal, don't add it to the displayed list
						if (externalLogin[3].equals("remove"))
						{
							continue;
						}
						else
						{
							JLabel extLogin = new JLabel();
							String culsaString = externalLogin[0];
							String serverClassString = externalLogin[2];
							extLogin.setText(culsaString);
							extLogin.setIcon(extLoginIcon);
							_loginList.addRow(new Object[] {extLogin, serverClassString});
							_displayedLogins.addElement(externalLogin);
							displayedRow++;
						}
					}
				}
			}
			catch (Exception ex)
			{
				Frame f = getFrame();
				String messageStr = MessageText.toString(ex);
        LogFile.println(messageStr, 2);
				if (f != null)
				{
					MessageBox.showError(f, messageStr);
				}
			}
			// Cleared even when loading failed, so a failed load is not retried on the next
			// activation.
			_firstTime = false;
		}
		return true;
	}

  //--------------------------------
	//   fillExternalLoginsList
  //--------------------------------
	private void fillExternalLoginsList()
	{
		int size, k, displayedRow = 0;
		String[] externalLogin;
		Vector externalLogins = new Vector();
		ImageIcon extLoginIcon = new ImageIcon(((ASAProvider)parentDialog.getBOItem().getProvider()).getRegisteredImage("IMG_EXTERNAL_LOGIN"));

		_loginList.clear();
		_displayedLogins.removeAllElements();
		try
		{
			// Once the tab has been shown, _firstTime is false and the VSO is read with false.
			if (_firstTime)
			{
				externalLogins = _userVSO.getExternalLogins(true);
			}
			else
			{
				externalLogins = _userVSO.getExternalLogins(false);
			}
			size = externalLogins.size();
			// With no logins the list stays empty after the clear above.
			if (size == 0)
			{
				return;
			}
			for (k = 0; k < size; k++)
			{
				externalLogin = (String[])externalLogins.elementAt(k);
				// if an external login was marked for removal, don't add it to the displayed list
				if (externalLogin[3].equals("remove"))
				{
					continue;
				}
				else
				{
					JLabel extLogin = new JLabel();
					String culsaString = externalLogin[0];
					String serverClassString = externalLogin[2];
					extLogin.setText(culsaString);
					extLogin.setIcon(extLoginIcon);
					_loginList.addRow(new Object[] {extLogin, serverClassString});
					_displayedLogins.addElement(externalLogin);
					displayedRow++;
				}
			}
		}
		catch (Exception ex)
		{
			Frame f = getFrame();
			String messageStr = MessageText.toString(ex);
      LogFile.println(messageStr, 2);
			if (f != null)
			{
				MessageBox.showError(f, messageStr);
			}
			// On failure the rows added so far remain, still matched one to one with
			// _displayedLogins.
			return;
		}
	}
}
