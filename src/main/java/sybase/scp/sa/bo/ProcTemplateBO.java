package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;

/**
	Business object for adding a new stored procedure.
	*/

class ProcTemplateBO extends BaseWizTemplateBO {

	/**
	 * Menu entry for adding a procedure; its label and images are given as message and image keys.
	 */
	public ProcTemplateBO(sctBaseProvider provider, sctBaseContainer parentFolder) {
		super(provider, parentFolder, "MSG_ADD_PROC_TEMP", "IMG_ADD_PROC", "IMG_ADD_PROC");
	}

	/**
		Called when an instance of this item is opened; starts the
		procedure wizard.
		<P>
		
		@param parentFolder The folder containing this item.
		*/

	public void OpenItem(sctBaseContainer parentFolder) {
		// Starts the procedure wizard with a null title, unlike the wizard entries that pass a
		// title text.
		ProcedureWizard dlg = new ProcedureWizard(getViewerFrame(),
													 false,
													 getParentContainer());
		dlg.init("MSG_PROC_TYPE", null);
	}
}
