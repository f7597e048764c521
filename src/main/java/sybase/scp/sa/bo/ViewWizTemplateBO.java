/*
 * Offers the Add View wizard as a template item: its constructor passes the fixed message key and
 * image keys to the base template, and OpenItem builds a ViewWizard on the viewer frame and parent
 * container, then starts it with a localized title.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

class ViewWizTemplateBO extends BaseWizTemplateBO
{
	//--------------------------------------------------------------------------------
	public ViewWizTemplateBO(sctBaseProvider prvForItem,
            sctBaseContainer parent)
    {                     
		super(prvForItem, parent,
            "MSG_ADD_VIEW_WIZ",
            "IMG_ADD_VIEW",
            "IMG_ADD_VIEW" );
    }

	//--------------------------------------------------------------------------------
    public void OpenItem(sctBaseContainer selectedObjects)
    {
		ViewWizard vw = new ViewWizard(getViewerFrame(), false,
			getParentContainer());
		vw.init(MessageText.getString("MSG_ADD_VIEW_WIZ_TITLE"));
    }
}
