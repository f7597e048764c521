package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

/**
 * BO Page class for the IQ size settings page of the database creation wizard
 */
class DatabaseWizBOPage3 extends ASBOPageBase 
{
	private JTextField _iqSizeField;
	private JComboBox _iqBlockSizeChoice;
	private JComboBox _iqPageSizeChoice;
	/**
	 * The getters parse these with Long.valueOf, so every entry must be a plain decimal number.
	 */
	private String [] iqBlockSizeList = { 
		"512", 
		"1024",
		"2048",
		"4096",
		"8192",
		"16384",
		"32768"
	};
	private String [] iqPageSizeList = { 
		"1024", 
		"2048",
		"4096",
		"8192",
		"16384",
		"32768",
		"65536",
		"131072",
		"262144",
		"524288"
	};

	public DatabaseWizBOPage3(BOTabDialogBase dialog, Image image) 
		throws Exception
	{
		super(dialog, "wiz.DatabaseWizGOPage3", image,
			MessageText.getString("MSG_DB_WIZ_PAGE3"));
		
		_iqSizeField = (JTextField)getField(_jlayout, "iqSize");
		_iqBlockSizeChoice = (JComboBox)getField(_jlayout, "iqBlockSize");
		_iqPageSizeChoice = (JComboBox)getField(_jlayout, "iqPageSize");

		for (int i = 0; i < iqBlockSizeList.length; i++)
			_iqBlockSizeChoice.addItem(iqBlockSizeList[i]);
		// Index 0 preselects 512 for the block size and 1024 for the page size.
		_iqBlockSizeChoice.setSelectedIndex(0);

		for (int i = 0; i < iqPageSizeList.length; i++)
			_iqPageSizeChoice.addItem(iqPageSizeList[i]);
		_iqPageSizeChoice.setSelectedIndex(0);

		_iqSizeField.setText("1000");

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
		// disable the size field if user wants IQ on raw device
		boolean wantRawDevice = ((DatabaseWizBOPage2)parentDialog.
			getPage(2)).wantRawDevice();
		
		// Page 2 must be a DatabaseWizBOPage2; another page type there throws ClassCastException.
		if (wantRawDevice)
		{
			// An empty field makes getIQSize() return 0.
			_iqSizeField.setText("");
			enableControl(_iqSizeField, false);
		}
		else
		{
			// Each activation resets the size to 1000, discarding any value typed before.
			_iqSizeField.setText("1000");
			enableControl(_iqSizeField, true);
		}

		// disable this page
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

			// A NumberFormatException from a getter skips the remaining setters and is reported by
			// the catch below.
			vso.setIQSize(getIQSize());
			vso.setIQBlockSize(getIQBlockSize());
			vso.setIQPageSize(getIQPageSize());
		}
		catch (Exception ex)
		{
			Frame frame = getFrame();
			String errStr = MessageText.toString(ex);

			LogFile.println(errStr, 2);
			if (frame != null)
				MessageBox.showError(frame, errStr);
			
			return false;
		}

		return true;
	}

	public long getIQSize()
	{
		String sizeStr = _iqSizeField.getText();
		
		// Only an exactly empty field maps to 0; spaces or other non-digits throw
		// NumberFormatException, and a leading minus sign parses as a negative size.
		if (sizeStr.equals("")) return 0;
		else return Long.valueOf(sizeStr).longValue();
	}
	
	public long getIQBlockSize()
	{
		String blockSizeStr = (String)_iqBlockSizeChoice.getSelectedItem();
		
		if (blockSizeStr.equals("")) return 0;
		else return Long.valueOf(blockSizeStr).longValue();
	}
	
	public long getIQPageSize()
	{
		String pageSizeStr = (String)_iqPageSizeChoice.getSelectedItem();
		
		if (pageSizeStr.equals("")) return 0;
		else return Long.valueOf(pageSizeStr).longValue();
	}
}
