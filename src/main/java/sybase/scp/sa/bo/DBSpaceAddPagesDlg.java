package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DBSpaceVSO;

/**
 * AddPagesDlg class
 * This is a dialog used to add pages to a dbspace
 */
public class DBSpaceAddPagesDlg extends ASBOTabDialogBase
{	
	/** cancel */
	public static final int DLG_CANCEL = 0;
	/** Ok */
	public static final int DLG_OK     = 1;
	/** closeState */
	private int	_closeState;
	/** dlgPage */
	private AddPagesPanel _dlgPage;

	/**
	 *<br><br>
	 * Constructor
	 *<br>
	 * @param	parent		The parent Frame for this dialog.
	 */
	public DBSpaceAddPagesDlg(Frame parent)
	{
		// This dialog is always modal.
		super(parent, true, 2);
	}

	/**
	 * Failures are only logged and shown; the caller gets no result back.
	 */
	public void init(DBSpaceVSO dbspaceVSO)
	{
		try {
			setActionButtons(false);

			_dlgPage = new AddPagesPanel(this, dbspaceVSO);

			// The page is built first because the dialog title is taken from its name field.
			initialize(_dlgPage.name);
			addBOPage(_dlgPage);
			render();
			
			// dispose of this dialog because we do not want to return
			// until the dialog has been closed
			((Window)getGO()).dispose();
		}
		catch(Exception e)
		{
			Frame frame = getFrame();
			String text = MessageText.toString(e);
			LogFile.println(text, 2);
			if (frame != null) 
				MessageBox.showError(frame, text);
		}
	}

	/**
	 * sets the close state of the dialog
	 * @return result
	 */
	public boolean onOk() {
		// If the base class rejects OK, the state is not changed, the dialog stays open and false
		// is returned.
		if (super.onOk()) {
			_closeState = DLG_OK;
			super.closeDialog();
			return true;
		}
		else
			return false;
	}

	/**
	 * sets the close state of the dialog
	 * @return result
	 */
	public boolean onCancel() {
		// Likewise, a rejected cancel leaves the dialog open.
		if (super.onCancel()) {
			_closeState = DLG_CANCEL;
			super.closeDialog();
			return true;
		}
		else
			return false;
	}
}
