/*
 * Template item for adding a remote server. The base class gets the add-server message and image
 * keys, and opening the item runs a modal RemoteServerWizard for this item's parent container.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;

class RemoteServerTemplateBO extends BaseWizTemplateBO
{
	// ---------------------------------------------------------------------------
	public RemoteServerTemplateBO(sctBaseProvider prov, sctBaseContainer parent)
	{
		super(prov, parent, 
			"MSG_ADD_REMOTE_SERVER",
			"IMG_ADD_REMOTE_SERVER",
			"IMG_ADD_REMOTE_SERVER");
	}

	public void OpenItem(sctBaseContainer baseCntrl)
	{
		Frame viewerFrame = getViewerFrame();

		// open Wizard
		RemoteServerWizard rswiz = new RemoteServerWizard(viewerFrame, true, getParentContainer());
		// The wizard is created fresh on every open.
		rswiz.init();
	}// end openItem
}
