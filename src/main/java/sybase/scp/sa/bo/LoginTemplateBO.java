/*
 * A template item that, when opened, starts the add-login wizard under its title, attaching it to
 * this item's parent container rather than to the container passed to OpenItem.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

class LoginTemplateBO extends BaseWizTemplateBO {
    public LoginTemplateBO(sctBaseProvider provider, sctBaseContainer parentContainer) {
        super(provider, parentContainer,"MSG_ADD_LOGIN", "IMG_ADD_LOGIN", "IMG_ADD_LOGIN");
    }
    public void OpenItem(sctBaseContainer parentContainer) {
        IntLoginWizard dlg = new IntLoginWizard(getViewerFrame(), false, getParentContainer());
        String dlgTitle = MessageText.getString("MSG_ADD_LOGIN_WIZ_TITLE");

        // create and show the wizard
        dlg.init(dlgTitle);
    }
}
