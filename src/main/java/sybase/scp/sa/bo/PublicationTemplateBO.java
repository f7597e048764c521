/*
 * Template item for adding a publication that opens the publication wizard when the item is
 * opened.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;

class PublicationTemplateBO extends BaseWizTemplateBO {

    public PublicationTemplateBO(sctBaseProvider provider,
                                 sctBaseContainer container)
    {
        super(provider, container, "MSG_ADD_PUBLICATION",
              "IMG_ADD_PUBLICATION", "IMG_ADD_PUBLICATION");
    }

    /**
     * Opens the wizard on the viewer frame under the parent container. The cont argument is not
     * used.
     */
    public void OpenItem(sctBaseContainer cont) {
        new PublicationWizard(getViewerFrame(), false,
                              getParentContainer()).init();
    }
}
