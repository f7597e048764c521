package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Vector;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;

public class JoinGroupDlg extends ASBOTabDialogBase
{
	public static final int DLG_CANCEL = 0;
	public static final int DLG_OK     = 1;

	private int                 _closeState;
	private JoinGroupPanel     _dlgPage;

	private String[]                _selectedGroups    = null;


	public JoinGroupDlg(Frame parent)
	{
		super(parent, true, 2);
	}


	public void init(UserVSO parentVSO, ASAProvider provider, Vector listObjects)
	{
		try
		{
			// Hide the standard buttons on the dialog.
			setActionButtons(false);

			// Determine which of the List Objects are groups and collect
			// these into a separate list.
			Vector vGroups = new Vector();
			// Only list objects with flags 3 or 4 become groups; every element must be a
			// VSOListObject, or the cast fails into the catch.
			for (int i = 0; i < listObjects.size(); ++i)
			{
				VSOListObject listObject = (VSOListObject)listObjects.elementAt(i);
				if ((listObject.getFlags() == 3) ||
					(listObject.getFlags() == 4))
					vGroups.addElement(listObject.getListObject());
			}

			// Create and initialize the only page that is ever used
			// by this dialog.
			_dlgPage = new JoinGroupPanel(this, parentVSO, provider, vGroups);

			// The page name doubles as the help file name.
			initialize(_dlgPage.name);
			addBOPage (_dlgPage);
			render();
		}
		catch (Exception exc)
		{
			Frame frame  = getFrame();
			String text = MessageText.toString(exc);
			LogFile.println(text, 2);
			if (frame != null)
				MessageBox.showError(frame, text);
			return;
		}

		return;
	}


	public boolean onOk()
	{
		// Get user set values from page
		if (super.onOk() == false)
			return false;

		// _closeState starts at 0, which is DLG_CANCEL, so it reads as OK only after a successful
		// onOk.
		_closeState = DLG_OK;

		_selectedGroups = _dlgPage.getSelectedGroups();

		super.closeDialog();

		return true;
	}


	/**
	 * True only once OK has succeeded; closing any other way counts as not joining.
	 */
	public boolean clickedJoin()
	{
		if (_closeState != DLG_OK)
			return false;

		return true;
	}


	// The user pushed the Cancel button on the dialog.
	public boolean onCancel()
	{
		if (super.onCancel() == false)
			return false;

		_closeState = DLG_CANCEL;

		// Typically opened as a modal dialog. MUST call closeDialog()
		// in order to return control back to the originating calling function.
		super.closeDialog();

		return true;
	}


	public String[] getSelectedGroups()
	{
		// null unless OK succeeded.
		return _selectedGroups;
	}

}
