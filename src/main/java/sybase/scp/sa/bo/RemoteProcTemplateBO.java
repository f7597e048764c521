/*
 * Template item whose opening launches a RemoteProcedureWizard under this item's parent container,
 * with null as the fourth constructor argument and null passed to init.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

class RemoteProcTemplateBO extends BaseWizTemplateBO
{
    public RemoteProcTemplateBO(sctBaseProvider provider, sctBaseContainer parentCtr)
	{
        super(provider, parentCtr, 
			"MSG_ADD_REMOTE_PROC_TEMP",
			"IMG_REMOTE_PROC_TEMP",
			"IMG_REMOTE_PROC_TEMP");
    }
    public void OpenItem(sctBaseContainer parentCtr)
    {
		RemoteProcedureWizard wizard = new RemoteProcedureWizard(
			getViewerFrame(), 
			false,
			getParentContainer(), 
            null);
    	MessageText.getString("MSG_ADD_REMOTE_PROC");
	    wizard.init(null);
    }
}
