package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.ColumnsCtrVSO;

/**
 * This class provides a BOTabDialog used to input a new name for the copied column
 */
public class CopyColumnDefinition extends ASBOTabDialogBase
{
    /** used to saved the status of the dialog: canceled */
    public static final int DLG_CANCEL = 0;

    /** used to saved the status of the dialog: ok */
    public static final int DLG_OK     = 1;

	/* the current state of the dialog (see values above) */
	private int	_closeState;

	/**
     * Constructor
	 * @param	parent		The parent Frame for this dialog.	
	 * @param	modal		if true, this dialog will be modal.  If false, then this
	 *				dialog is a modeless dialog, and users may select between it
	 *				and other open viewer objects.
	 */	
	public CopyColumnDefinition( Frame parent, boolean modal )
    {
		super(parent, modal, 2);
	}

	/**
     * initialize dialog method
     */
	public boolean init( ColumnVSO column, ColumnsCtrVSO columnCtr )
    {
		try
        {
            // Rely on the CopyColDefBOPage for the dialog's Ok
            // and Cancel buttons
			setActionButtons(false);

            // create the page (get value)
            CopyColDefBOPage page = new CopyColDefBOPage(this, column, columnCtr);

            // add this page to the PropBOpage and initialize (create and show page; populate values; etc)
            initialize(MessageText.getString("MSG_CPY_COL_DEF_TITLE"));
            addBOPage(page);
            // Render shows the dialog; disposing afterwards releases its window once it has
            // closed.
            render();

			// dispose of this dialog because we do not want to return
			// until the dialog has been closed and the name has been retrieved
			((Window) getGO()).dispose();
		}
        catch (Exception e)
        {
			// On failure the close state keeps its initial value, DLG_CANCEL, so init returns
			// false.
			Frame frame = getFrame();
			String text = MessageText.toString(e);
			LogFile.println(text, 2);
			if (frame != null)
            {
                MessageBox.showError(frame, text);
			}
		}

		// True only when the dialog was closed through onOk.
		if (_closeState != DLG_OK) 
        {
			return false;
		}

		return true;
	}

	/**
     * invoked when the OK button is pressed
     */
	public boolean onOk()
    {
		// The state is set before the dialog closes, so init reads DLG_OK afterwards.
		_closeState = DLG_OK;
		closeDialog();
		return true;
	}

	/**
     * called when the Cancel button is pressed
     * if the return value is true, then the dialog is closed
     */
	public boolean onCancel()
    {
		_closeState = DLG_CANCEL;
		closeDialog();
		return true;
	}

    /**
     * get the new column name
     * @return the new column's name
     */
    public String getDstColName() {
        // Page 1 must be the CopyColDefBOPage added by init, or this cast throws.
        return ((CopyColDefBOPage)getPage(1)).getDstColName();
    }
}
