package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;

/**
 * Business object for the User Datatype Template object
 */

class UserDatatypeTemplateBO
	extends BaseWizTemplateBO
{
//Constructor
public UserDatatypeTemplateBO(sctBaseProvider parentProvider,
	sctBaseContainer parentContainer)
{
	super(parentProvider, parentContainer, "MSG_ADD_UDT", "IMG_UDT_TMPL", "IMG_UDT_TMPL");
}

/**
 * Open action, called when template is double-clicked in viewer,
 * used to start the user datatype wizard
 */
public void OpenItem(sctBaseContainer dropContainer)
{
	// The drop container is ignored; the wizard always uses this template's parent container.
	Frame topWindow = getViewerFrame();

	UserDatatypeWizard wizard =
		new UserDatatypeWizard(topWindow, false, getParentContainer());
	// Starts the wizard with an empty URL.
	wizard.init("");
}

}

/* end of UserDatatypeTemplateBO.java */
