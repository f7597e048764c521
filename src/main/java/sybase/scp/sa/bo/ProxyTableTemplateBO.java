package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;

/**
 * Class to create the proxy table template. This template is used to launch the create proxy
 * table wizard.
 */
class ProxyTableTemplateBO extends BaseWizTemplateBO {

    /**
     * Constructor
     * @param provider The sctBaseProvider
     * @param parent Parent container
     */
    public ProxyTableTemplateBO(sctBaseProvider provider, 
                                sctBaseContainer parent) {
        // The same image key is used for both icons. OpenItem opens the wizard modally on
        // getParentContainer() rather than its parent argument, and passes null as the last
        // argument.
        super(provider, parent, "MSG_ADD_PROXY_TABLE", "IMG_ADD_TABLE", 
                                                        "IMG_ADD_TABLE");
    }

    /**
     * Method invoked by the Toolkit 
     * @param parent The parent container 
     */
    public void OpenItem(sctBaseContainer parent) {
        // Create the Wizard Dialog 
        ProxyTableWizard proxyTableWiz = new ProxyTableWizard(getViewerFrame(), true, getParentContainer(), null);
        // Initialize and invoke the Dialog
        proxyTableWiz.init(); 
    }
};
