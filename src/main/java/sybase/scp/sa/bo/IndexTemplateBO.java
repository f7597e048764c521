/*
 * Template item that starts index creation. Opening it launches a non-modal IndexWizard on the
 * parent container, titled from MSG_ADD_INDEX_WIZ_TITLE.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

/**
 * IndexTemplateBO displays icon used to create new indices 
 * from wizard.
 */
class IndexTemplateBO extends BaseWizTemplateBO {

  /*
   * Constructor
   */
  public IndexTemplateBO(sctBaseProvider provider,
                         sctBaseContainer container) {
    
    // The same IMG_ADD_INDEX key is passed for both images.
    super( provider, container, 
      "MSG_ADD_INDEX",
      "IMG_ADD_INDEX",
      "IMG_ADD_INDEX" );

  }

  public void OpenItem(sctBaseContainer sctcontainer) {
    IndexWizard indexWiz = new IndexWizard(
      getViewerFrame(), 
      false,
      getParentContainer() );
    indexWiz.init( MessageText.getString("MSG_ADD_INDEX_WIZ_TITLE") );
  }

}
