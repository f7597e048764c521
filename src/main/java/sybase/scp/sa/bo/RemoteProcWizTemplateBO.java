/*
 * Template item that, when opened, starts a RemoteProcedureWizard for this item's parent container
 * and passes the MSG_ADD_REMOTE_PROC text to its init.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

class RemoteProcWizTemplateBO extends BaseWizTemplateBO
{
    public RemoteProcWizTemplateBO(sctBaseProvider provider, sctBaseContainer parentCtr)
	{
        super(provider, parentCtr, 
			"MSG_ADD_REMOTE_PROC_WIZ",
			"IMG_REMOTE_PROC_TEMP",
			"IMG_REMOTE_PROC_TEMP");
    }
    public void OpenItem(sctBaseContainer parentCtr)
    {
		RemoteProcedureWizard wiz = new RemoteProcedureWizard(getViewerFrame(), false, getParentContainer(), null);
		wiz.init(MessageText.getString("MSG_ADD_REMOTE_PROC"));
    }
}
