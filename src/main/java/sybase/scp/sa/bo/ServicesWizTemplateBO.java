package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

/**
 * The business object for the services wizard template.<p>
 * Sets the item name (MSG_NT_SVC_REGISTRATION) and the icon (IMG_SERVICE_TEMPLATE)
 * when it calls the BaseWizTemplateBO constructor.
 */
class ServicesWizTemplateBO extends BaseWizTemplateBO
{
/**
 * ServicesWizTemplateBO constructor.
 * @param provider sybase.scf.bo.sctBaseProvider
 * @param container sybase.scf.bo.sctBaseContainer
 */
public ServicesWizTemplateBO (sctBaseProvider provider, sctBaseContainer container)
{
	// Both image arguments use the same service template icon key.
	super(provider, container, "MSG_NT_SVC_REGISTRATION", "IMG_SERVICE_TEMPLATE", "IMG_SERVICE_TEMPLATE"); 
}

/**
 * Opens the dialog to start the wizard to add a new ASA service
 * @param parent sctBaseContainer
 */
public void OpenItem(sctBaseContainer parent) 
{
	// open services wizard and pass in the viewer frame and the parent container
	ServicesWizard wizard = new ServicesWizard(getViewerFrame(), false, getParentContainer());
	// init builds the VSO and pages and shows the wizard; it logs and displays its own errors, so
	// nothing is thrown back to this caller.
	wizard.init(MessageText.getString("MSG_ADD_SERVICE_WIZ_TITLE"));
}

}
