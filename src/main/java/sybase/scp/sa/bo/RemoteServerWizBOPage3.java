package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.RemoteServerVSO;

/**
 * Collects the connectivity type and the connect-to text. It listens to the text field so the
 * wizard buttons follow whether the field is empty.
 */
class RemoteServerWizBOPage3 extends ASBOPageBase implements DocumentListener 
{
	private RemoteServerVSO	_remoteServerVSO;
	// UI fields
	private JRadioButton	_jdbcChkBx;
	private JRadioButton	_odbcChkBx;
	private JLabel			_parametersLabelLbl;
	private JTextField		_parametersTxf;


	public RemoteServerWizBOPage3(BOTabDialogBase dialog,Image iconImage) throws Exception
	{
		super(dialog,
				"wiz.RemoteServerWizGOPage3",
				iconImage,
				MessageText.getString("MSG_REMOTE_SERVER_PAGE2"));

		_remoteServerVSO	= (RemoteServerVSO)parentDialog.getVSO();

		// cached for later use
		_jdbcChkBx			= (JRadioButton)getField(_jlayout, "checkbox_JDBC");
		_odbcChkBx			= (JRadioButton)getField(_jlayout, "checkbox_ODBC");
		_parametersLabelLbl	= (JLabel)getField(_jlayout, "label_ParametersLabel");
		_parametersTxf		= (JTextField)getField(_jlayout, "textf_Parameters");
		
		// Registered once here. Every edit in the field re-runs changedUpdate, which updates the
		// button layout.
		_parametersTxf.getDocument().addDocumentListener(this);

		// 0x1000 and 0x100 are not set here; changedUpdate sets or clears them from the text
		// field's content.
		_btnLayoutBitMask |= 0x10000;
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
			// if ASE or ASA class is chosen, enable the JDBC option and select it
			if (_remoteServerVSO.getServerClassName(true).equals(MessageText.getString("MSG_SYBASE_ASA")) ||
					_remoteServerVSO.getServerClassName(true).equals(MessageText.getString("MSG_SYBASE_ASE")))
			{
				_jdbcChkBx.setSelected(true);
				_jdbcChkBx.setEnabled(true);
			}
			else // an other class is chosen, disable JDBC selection and select ODBC selection
			{
				// Any class other than the two Sybase ones lands here, including a name that
				// matches neither string, and forces ODBC.
				_jdbcChkBx.setEnabled(false);
				_odbcChkBx.setSelected(true);
			}
			_parametersLabelLbl.setEnabled(true);
			_parametersTxf.setEnabled(true);
		}
		catch (Exception e)
		{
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

		try
		{
			// get the info from the UI to the datastructure
			String	connectivitySelected	= new String("");
			String	connectToString = new String("");

			// If neither button is selected, connectivity is stored as an empty string.
			if (_jdbcChkBx.isSelected())
			{
				connectivitySelected	= MessageText.getString("MSG_JDBC");
			}
			else if (_odbcChkBx.isSelected())
			{
				connectivitySelected	= MessageText.getString("MSG_ODBC");
			}

			connectToString = _parametersTxf.getText();

			// transfer the info from UI to datastructure
			_remoteServerVSO.setConnectivity(connectivitySelected);
			_remoteServerVSO.setServerInfo(connectToString);
		}
		catch (Exception e)
		{
			result = false;
			Frame 	frame = getFrame();
			String	errMsg	= MessageText.toString(e);

			LogFile.println(errMsg, 2);

			if (frame != null)
				MessageBox.showError(frame, errMsg);
		}

		return result;
	}

	/**
	 * Same transfer as onWizardNext, so the values are saved whether the user finishes from this
	 * page or moves on.
	 */
	public boolean onWizardFinish()
	{
		boolean	result = true;

		try
		{
			// get the info from the UI to the datastructure
			String	connectivitySelected = new String("");
			String	connectToString		 = new String("");

			if (_jdbcChkBx.isSelected())
			{
				connectivitySelected = MessageText.getString("MSG_JDBC");
			}
			else if (_odbcChkBx.isSelected())
			{
				connectivitySelected = MessageText.getString("MSG_ODBC");
			}

			connectToString = _parametersTxf.getText();

			// transfer the info from UI to datastructure
			_remoteServerVSO.setConnectivity(connectivitySelected);
			_remoteServerVSO.setServerInfo(connectToString);
		}
		catch (Exception e)
		{
			result = false;
			Frame 	frame	= getFrame();
			String	errMsg	= MessageText.toString(e);

			LogFile.println(errMsg, 2);

			if (frame != null)
				MessageBox.showError(frame, errMsg);
		}

		return result;
	}

	public void changedUpdate(DocumentEvent e)
	{
		// This function allows the user to go to the next panel only if text has been entered
		// in the Connect To text area.

		// if Connect To text area is blank, don't allow proceeding to next panel
		if (_parametersTxf.getText().equals(""))
		{
			// Only an exactly empty field reaches this branch; a field holding only spaces counts
			// as entered text.
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		}
		else
		{
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		// set the buttons layout
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	/**
	 * Insert and remove events run the same check, so both typing and deleting refresh the
	 * buttons.
	 */
	public void insertUpdate(DocumentEvent e)
	{
		changedUpdate(e);
	}

	public void removeUpdate(DocumentEvent e)
	{
		changedUpdate(e);
	}
}
