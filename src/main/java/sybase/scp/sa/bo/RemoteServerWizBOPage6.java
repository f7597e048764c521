/*
 * Summary page that, on each activation, shows the server name, connectivity, connection
 * parameters and server class held in the wizard's shared RemoteServerVSO. The earlier pages write
 * those values on Next. Filling the labels in onSetActive rather than in the constructor means the
 * summary reflects the latest choices when the user goes back and returns. It writes nothing to
 * the VSO and defines no Next or Finish handler.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.RemoteServerVSO;

class RemoteServerWizBOPage6 extends ASBOPageBase 
{
	private RemoteServerVSO	_remoteServerVSO;
	// UI fields
	private JLabel			_serverNameLbl;
	private JLabel			_connectivityLbl;
	private JLabel			_connectToLbl;
	private JLabel			_serverClassLbl;

	public RemoteServerWizBOPage6(BOTabDialogBase dialog, Image iconImage) throws Exception
	{
		super(dialog,
				"wiz.RemoteServerWizGOPage6",
				iconImage,
				MessageText.getString("MSG_REMOTE_SERVER_PAGE6"));

		_remoteServerVSO	= (RemoteServerVSO)parentDialog.getVSO();

		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		((JTextArea)getField(_jlayout, "mlabel_1")).setDisabledTextColor(SystemColor.windowText);
	}

	public boolean onSetActive()
	{
		boolean result = true;

		try
		{
			// get the UI controls from the screen
			_serverNameLbl	= (JLabel)getField(_jlayout, "label_ServerName");
			_connectivityLbl = (JLabel)getField(_jlayout, "label_Connectivity");
			_connectToLbl	= (JLabel)getField(_jlayout, "label_ConnectTo");
			_serverClassLbl	 = (JLabel)getField(_jlayout, "label_ServerClass");

			// get the values from the data structure
			String serverNameEntered		= ((VSOBase)_remoteServerVSO).getName();
			// Holds the localized JDBC or ODBC text set by the connectivity page, or an empty
			// string if neither button was selected there.
			String connectivityEntered		= _remoteServerVSO.getConnectivity(true);
			// The Connect To text copied verbatim from that page's parameters field.
			String connectToEntered 		= _remoteServerVSO.getServerInfo(true);
			String serverClassNameEntered	= _remoteServerVSO.getServerClassName(true);

			// populate the UI controls with the values from the data structure
			_serverNameLbl.setText(serverNameEntered);
			_connectivityLbl.setText(connectivityEntered);
			_connectToLbl.setText(connectToEntered);
			_serverClassLbl.setText(serverClassNameEntered);
		}
		catch (Exception e)
		{
			// Any lookup or cast failure returns false after the error is logged and, when a frame
			// exists, shown to the user.
			result = false;
			Frame frame = getFrame();
			String	errMsg	= MessageText.toString(e);
			LogFile.println(errMsg, 2);

			if (frame != null)
				MessageBox.showError(frame, errMsg);
		}

		return result;
	}
}
