/*
 * Wizard page that lets the user pick a remote server class from a combo box and stores that
 * choice in the RemoteServerVSO shared by the wizard's pages. Each activation rebuilds the list of
 * six localized class names. On Next, the selected display text is written to the VSO. The
 * connectivity page then compares it against the ASA and ASE strings, and the summary page shows
 * it.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JComboBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.RemoteServerVSO;

class RemoteServerWizBOPage2 extends ASBOPageBase 
{
	private RemoteServerVSO	_remoteServerVSO;
	private JComboBox		_serverClassesChc;
	private String			_connectivity	= new String("");

	public RemoteServerWizBOPage2(BOTabDialogBase dialog, Image iconImage) throws Exception
	{
		super(dialog,
				"wiz.RemoteServerWizGOPage2",
				iconImage,
				MessageText.getString("MSG_REMOTE_SERVER_PAGE3"));

		// Pages read and write the parent dialog's VSO, so the class name set here is what later
		// pages read back through getServerClassName.
		_remoteServerVSO	= (RemoteServerVSO)parentDialog.getVSO();

		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		((JTextArea)getField(_jlayout, "mlabel_1")).setDisabledTextColor(SystemColor.windowText);
		((JTextArea)getField(_jlayout, "mlabel_2")).setDisabledTextColor(SystemColor.windowText);
	}

	public boolean onSetActive()
	{
		boolean result = true;

		try
		{
			// get the controls
			_serverClassesChc = (JComboBox)getField(_jlayout, "choice_ServerClasses");

			// remove the items, if any, left from an earlier activation of this page
			if (_serverClassesChc.getItemCount() > 0)
			{
				_serverClassesChc.removeAllItems();
			}

			// The VSO receives the localized text of these entries, and the connectivity page
			// enables JDBC only for the first two, so any change to their keys or wording must be
			// mirrored there.
			_serverClassesChc.addItem(MessageText.getString("MSG_SYBASE_ASA"));
			_serverClassesChc.addItem(MessageText.getString("MSG_SYBASE_ASE"));
			_serverClassesChc.addItem(MessageText.getString("MSG_IBM_DB2"));
			_serverClassesChc.addItem(MessageText.getString("MSG_ORACLE_DB"));
			_serverClassesChc.addItem(MessageText.getString("MSG_MS_SQL_SERVER"));
			_serverClassesChc.addItem(MessageText.getString("MSG_GENERIC_SERVER"));
		}
		catch (Exception e)
		{
			// A failure makes the page report false, and the error is logged at level 2 and shown
			// in a message box only when a frame exists.
			result = false;
			Frame frame = getFrame();
			String	errMsg	= MessageText.toString(e);
			LogFile.println(errMsg, 2);

			if (frame != null)
				MessageBox.showError(frame, errMsg);
		}

		return result;
	}


	public boolean onWizardNext()
	{
		boolean	result = true;

		// _serverClassesChc is assigned only in onSetActive, so this relies on the page having
		// been activated before Next is pressed.
		String	serverClassName			= (String)_serverClassesChc.getSelectedItem();

		// transfer the info from UI to datastructure
		_remoteServerVSO.setServerClassName(serverClassName);

		return result;
	}

}
