/*
 * Collects the pathnames of the IQ message and temporary files and the temporary size, and copies
 * them into the dialog's DatabaseVSO when the wizard finishes. Two browse buttons fill the path
 * fields from a file chooser. While the raw-device checkbox is ticked, the size field is emptied
 * and disabled. onSetActive refuses activation every time, and onWizardFinish reads the fields
 * through the three getters.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

/**
 * BO Page class for the IQ message and temporary file page of the
 * database creation wizard
 */
class DatabaseWizBOPage4 extends ASBOPageBase implements ActionListener, ItemListener
{
	private JTextField _iqMsgsPathField;
	private JTextField _iqTempPathField;
	/**
	 * Holds a decimal size; getIQTempSize treats an empty field as 0, and ticking the raw-device
	 * checkbox clears it.
	 */
	private JTextField _iqTempSizeField;
	private JButton	   _browseBtn1;
	private JButton	   _browseBtn2;
	private JCheckBox  _rawTempDeviceCheckbox;

	public DatabaseWizBOPage4(BOTabDialogBase dialog, Image image) 
		throws Exception
	{
		super(dialog, "wiz.DatabaseWizGOPage4", image,
			MessageText.getString("MSG_DB_WIZ_PAGE4"));
		
		_iqMsgsPathField = (JTextField)getField(_jlayout, "iqMsgsPath");
		_iqTempPathField = (JTextField)getField(_jlayout, "iqTempPath");
		_iqTempSizeField = (JTextField)getField(_jlayout, "iqTempSize");

		_browseBtn1 = (JButton)getField(_jlayout, "buttonBrowse1");
		_browseBtn1.addActionListener(this);
		
		_browseBtn2 = (JButton)getField(_jlayout, "buttonBrowse2");
		_browseBtn2.addActionListener(this);

		_rawTempDeviceCheckbox = (JCheckBox)getField(_jlayout, "rawdeviceCheckbox");
		_rawTempDeviceCheckbox.addItemListener(this);

		// Sets the same five bits of the inherited button-layout mask as the IQ size page does;
		// this class never clears them.
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
	}
	
	/**
	 * Called when wizard page is activated 
	 * 
	 * @return true, if activation is allowed; false, if activation is not allowed
	 */
	public boolean onSetActive()
	{
		// Always refuses activation, as the IQ size page also does.
		return false;
	}

	/**
	 * Called when wizard Finish button is pressed
	 * 
	 * @return true, if finish is allowed; false, otherwise
	 */
	public boolean onWizardFinish()
	{
		try
		{
			DatabaseVSO vso = (DatabaseVSO)(parentDialog.getVSO());
			
			vso.setIQMessagePathName(getIQMsgsPathName());
			vso.setIQTemporaryPathName(getIQTempPathName());
			// A non-numeric size makes Long.valueOf throw NumberFormatException inside
			// getIQTempSize, and the catch below logs and reports it and refuses Finish; by then
			// the two path setters above have already run.
			vso.setIQTemporarySize(getIQTempSize());
		}
		catch (Exception ex)
		{
			Frame frame = getFrame();
			String errStr = MessageText.toString(ex);

			LogFile.println(errStr, 2);
			// With no owning frame the error is only logged.
			if (frame != null)
				MessageBox.showError(frame, errStr);
			
			return false;
		}

		return true;
	}

	/* ActionListener implementation follows */
	/**
	 * Button action event dispatcher
	 * 
	 * @param evt ActionEvent for event source object
	 */
	public void actionPerformed(ActionEvent evt)
	{
		// Stays empty when the chooser is cancelled, so the length check below leaves the target
		// field untouched.
		String Pathname = new String("");
		
	    if (evt.getSource() == _browseBtn1)
		{
			Frame owner = getFrame();
			String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			JFileChooser chooser = new JFileChooser();

			chooser.setDialogTitle(title);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION)
				Pathname = chooser.getSelectedFile().getAbsolutePath();

			if (Pathname.length() > 0)
			{
				_iqMsgsPathField.setText(Pathname);
				// Placing the caret and then selecting all leaves the whole new path highlighted,
				// so typing replaces it.
				_iqMsgsPathField.setCaretPosition(Pathname.length());
				_iqMsgsPathField.selectAll();
				_iqMsgsPathField.requestFocus();
			}
	    }
	    else if (evt.getSource() == _browseBtn2)
		{
			Frame owner = getFrame();
			String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			JFileChooser chooser = new JFileChooser();

			chooser.setDialogTitle(title);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION)
				Pathname = chooser.getSelectedFile().getAbsolutePath();

			if (Pathname.length() > 0)
			{
				_iqTempPathField.setText(Pathname);
				_iqTempPathField.setCaretPosition(Pathname.length());
				_iqTempPathField.selectAll();
				_iqTempPathField.requestFocus();
			}
	    }
	}

	/* ItemListener implementation follows */
	/**
	 * Fired when state for checkbox/radiobutton/list is changed.
	 * 
	 * @param evt ItemEvent for event source object
	 */
	public void itemStateChanged(ItemEvent evt)
	{
	    if (evt.getSource() == _rawTempDeviceCheckbox)
		{
			if (evt.getStateChange() == ItemEvent.SELECTED)
			{
				// Clearing the text makes getIQTempSize return 0 while a raw device is chosen;
				// unticking re-enables the field but does not restore a value.
				_iqTempSizeField.setText("");
				enableControl(_iqTempSizeField, false);
			}
			else
				enableControl(_iqTempSizeField, true);
		}
	}
	
	public long getIQTempSize()
	{
		String tmpSizeStr = _iqTempSizeField.getText();
		
		// Only an exactly empty string maps to 0; for example "500" yields 500, while spaces or
		// other text go to Long.valueOf, which throws on them.
		if (tmpSizeStr.equals("")) return 0;
		else return Long.valueOf(tmpSizeStr).longValue();
	}
	
	public String getIQMsgsPathName()
	{
		return _iqMsgsPathField.getText();
	}
	
	public String getIQTempPathName()
	{
		return _iqTempPathField.getText();
	}
}
