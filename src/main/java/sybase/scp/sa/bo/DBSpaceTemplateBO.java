package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

/**
 * This class guides the client through the process of creating a DBSpace
 * via a wizard panel.
 */
class DBSpaceTemplateBO extends BaseWizTemplateBO
{
	/**
     * Constructor
     * @param	provider	reference to provider
     * @param	parent		reference to parent
     */
	public DBSpaceTemplateBO(sctBaseProvider provider, sctBaseContainer parent) {
		// The same image key is used for both icons.
		super(provider, parent, "MSG_ADD_DBSPACE", "IMG_DBSPACE_TMPL", "IMG_DBSPACE_TMPL");
	}

	/**
	 * when the template node is double-clicked, open the dbspace wizard
	 * @param	parentCont		reference to parent container
	 */
	public void OpenItem(sctBaseContainer parentCont)
	{
		Frame frame = getViewerFrame();
		// The wizard is modeless and receives this template's parent container, not the parentCont
		// argument.
		DBSpaceWizard dlg = new DBSpaceWizard(frame, false, getParentContainer());
		dlg.init(MessageText.getString("MSG_ADD_DBSPACE_WIZ_TITLE"));
	}
}
