/*
 * General tab of the server properties dialog: it reads the dialog's VSO and copies its display
 * name, product, server type, version, platform and link type into named labels of the page
 * layout.
 */
package sybase.scp.sa.bo;

import javax.swing.JLabel;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServerVSO;

class ServerPropBOPage1 extends ASBOPageBase
{
	public ServerPropBOPage1(BOTabDialogBase _parent) throws Exception
	{
        super(_parent, "prop.ServerPropGOPage1", "IMG_SERVER_LARGE", MessageText.getString("MSG_GENERAL"));
    
        VSOBase vso = this.parentDialog.getVSO();
        // Any VSO that is not a ServerVSO aborts the page with SCInternalException;
        // ServerProperties.init catches and reports it.
        if (!(vso instanceof ServerVSO))
        {
            throw new SCInternalException();
        }
        
        ServerVSO serVSO = (ServerVSO)vso;
        
        ((JLabel)getField(_jlayout, "nameLabel")).setText(serVSO.getDisplayName());
        ((JLabel)getField(_jlayout, "typeLabel")).setText(serVSO.getProductName());
        ((JLabel)getField(_jlayout, "srvTypeLabel")).setText(serVSO.getServerType());
        ((JLabel)getField(_jlayout, "versionLabel")).setText(serVSO.getProductVersion());
        ((JLabel)getField(_jlayout, "osLabel")).setText(serVSO.getServerPlatform());
        ((JLabel)getField(_jlayout, "connLabel")).setText(serVSO.getServerLinkType());
    }
}
