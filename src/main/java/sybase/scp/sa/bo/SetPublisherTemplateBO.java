/*
 * Action template that lets the user pick one user of a database and makes that user its
 * publisher. OpenItem goes from the container given to the constructor, through its VSO, up to the
 * parent DatabaseVSO. It shows a UserListDialog for that database and, on OK, marks the chosen
 * user as publisher and records the name on the database. Any exception along the way is logged
 * and, when a viewer frame exists, reported in an error box.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserVSO;

class SetPublisherTemplateBO extends BaseWizTemplateBO
{
	private sctBaseContainer	_parentCtr;

	public SetPublisherTemplateBO(sctBaseProvider prov, sctBaseContainer parentCtr)
	{
		super(prov,
			  parentCtr,
			  "MSG_SET_PUBLISHER",
			  "IMG_SET_PUBLISHER",
			  "IMG_SET_PUBLISHER");
		// OpenItem works from this stored container, not from the container passed to it.
		_parentCtr = parentCtr;
	}

	//////////////////////////////////////////////////////////////////////////////
	//	Public interface
	//////////////////////////////////////////////////////////////////////////////

	public void OpenItem(sctBaseContainer parentCtr)
	{
		try
		{
			// The container must be an sctBaseItem whose VSO's parent is a DatabaseVSO; otherwise
			// the cast throws and the catch block below reports the error.
			DatabaseVSO		db = (DatabaseVSO) ((sctBaseItem)_parentCtr).getVSO().getVSOforParent();
			VSOBaseContainer users = db.getUsers();

			//////////////////////////////////////////////////////////////////
			//
			//	Configure the dialog
			//
			//////////////////////////////////////////////////////////////////

			String title = MessageText.getString("MSG_CHOOSE_PUBLISHER_TITLE");
			boolean hasNoUserOption = false;
			int dialogType = 2;

			// The dialog is parented to the viewer frame.
			UserListDialog dlg = new UserListDialog((Frame)getViewerFrame());
			dlg.init(title, hasNoUserOption, dialogType, db);
			((Window)((BOTabDialogBase)dlg).getGO()).dispose();

			//////////////////////////////////////////////////////////////////
			//
			//	Set the publisher
			//
			//////////////////////////////////////////////////////////////////

			if (dlg.clickedOK())
			{
				// The same selected name updates both the user object and the database.
				String name = dlg.getSelectedUser();
				((UserVSO)users.getItem(name)).setPublisher(true);
				db.setPublisher(name);
			}
		}
		catch (Exception e)
		{
			// Errors are logged at level 2 and shown to the user only when a viewer frame is
			// available.
			Frame frame = (Frame)getViewerFrame();
			String errorMsg = MessageText.toString(e);
			LogFile.println(errorMsg, 2);
			if (frame != null)
				MessageBox.showError(frame, errorMsg);
		} 
	}
}
