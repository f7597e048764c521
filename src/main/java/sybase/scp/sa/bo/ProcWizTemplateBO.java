package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

/**
	Business object for adding a new stored procedure.
	*/

class ProcWizTemplateBO extends BaseWizTemplateBO {

	/**
	 * Adds a procedure through the same wizard; only the label key and the title text differ.
	 */
	public ProcWizTemplateBO(sctBaseProvider provider, sctBaseContainer parentFolder) {
		super(provider, parentFolder, "MSG_ADD_PROC_WIZ", "IMG_ADD_PROC", "IMG_ADD_PROC");
	}

	/**
		Called when an instance of this item is opened; starts the
		procedure wizard.
		<P>
		
		@param parentFolder The folder containing this item.
		*/

	public void OpenItem(sctBaseContainer parentFolder) {
		ProcedureWizard dlg = new ProcedureWizard(getViewerFrame(),
													 false,
													 getParentContainer());
		// The title is looked up from the message texts and passed to the wizard.
		String s = MessageText.getString("MSG_ADD_PROC_WIZ_TITLE");
		dlg.init("MSG_PROC_TYPE", s);
	}

}
