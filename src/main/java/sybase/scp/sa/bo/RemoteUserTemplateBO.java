package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;

/**
 * RemoteUserTemplateBO
 *
 * This file implements a template item which opens
 * the wizard to add a remote user.
 *
 */
class RemoteUserTemplateBO extends BaseWizTemplateBO
{
    /**
     * One image key serves both the large and small template images.
     */
    public RemoteUserTemplateBO(sctBaseProvider provider, sctBaseContainer parentContainer)
    {
		// Call the base class constructor
		super(provider, parentContainer, 	"MSG_ADD_REMOTE_USER",	// text
														"IMG_ADD_REMOTE_USER",	// images_large_template
														"IMG_ADD_REMOTE_USER"	// images_small_template
														);
    }

  	/**
    * Handles opening of the wizard
    *
   	*/
    public void OpenItem(sctBaseContainer pMainFrm)
    {
    	// bring up wizard to add the user
		RemoteUserWizard wizard = new RemoteUserWizard(getViewerFrame(),false,getParentContainer());
		// A new wizard is created on each open, with the parent container as its container; init()
		// builds and shows it.
		wizard.init();
    }
}
