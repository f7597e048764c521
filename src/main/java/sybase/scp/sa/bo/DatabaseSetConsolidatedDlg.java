/*
 * Dialog holding a single page for choosing the consolidated user and its message settings, plus a
 * flag recording whether the user confirmed. init builds the page around the caller's array and
 * must run before okClicked means anything. onOk and onCancel close the dialog only when the base
 * method accepts; onOk sets the flag and onCancel clears it.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

/**
 * Dialog for choosing the consolidated database user and its settings.
 */
public class DatabaseSetConsolidatedDlg extends ASBOTabDialogBase
 {

	/**
	 * The COL_ constants index the five-slot info array that callers pass to init, and
	 * INFO_ARRAY_SIZE is that array's length.
	 */
	public static final int INFO_ARRAY_SIZE = 5;
	public static final int COL_CON = 0;
	public static final int COL_MSG = 1;
	public static final int COL_ADD = 2;
	public static final int COL_FRE = 3;
	public static final int COL_TM = 4;

	private DatabaseSetConsolidatedDlgBOPage _dlgPage;
	private boolean _okClicked;

	/** 
	 * Constructor.  
	 */
	public DatabaseSetConsolidatedDlg(Frame frame)
	{
		super(frame, true, 2);
	}

	public void init(DatabaseVSO databaseVSO, String[] conDBInfo)
	{
		try 
		{
			setActionButtons(false);

			String title = MessageText.getString("MSG_SET_CONSOLIDATED_TITLE");
			// The page is created before initialize and added after it, and it is handed the
			// caller's array itself rather than a new one.
			_dlgPage = new DatabaseSetConsolidatedDlgBOPage(this, title, databaseVSO, conDBInfo);
			initialize(title);
			addBOPage(_dlgPage);
			render();	
		}
		catch (Exception e)
		{
			Frame frame = getFrame();
			String messageString = MessageText.toString(e);
			LogFile.println(messageString, 2);
			if (frame != null)
				MessageBox.showError(frame, messageString);
		}
	}
	
	public boolean onOk()
	{
		boolean result = super.onOk();
		if (result)
		{
			_okClicked = true;
			super.closeDialog();
		}	
		return result;
	}

	public boolean onCancel()
	{
		boolean result = super.onCancel();
		if (result)
		{
			_okClicked = false;
			super.closeDialog();
		}
		return result;
	}
	
	/**
	 * This stays false until onOk succeeds, and a successful cancel sets it back to false.
	 */
	public boolean okClicked()
	{
		return _okClicked;
	} 
}
