/*
 * Adds a template item whose opening starts the user/group creation wizard. The constructor passes
 * the message key and image keys to the base class, and OpenItem builds a UserGroupWizard over the
 * viewer frame and the parent container, then calls init.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;

//==================================================================
//         sybase.scp.sa.bo.UserTemplateBO
//==================================================================
class UserTemplateBO extends BaseWizTemplateBO
{
  //--------------------
  //	Constructor
  //--------------------
	public UserTemplateBO(sctBaseProvider provider, sctBaseContainer container)
	{
		super(provider, container, "MSG_ADD_USER", "IMG_USER_TMPL", "IMG_USER_TMPL");
	}

  //--------------------------------------------
  //	OpenItem
  //--------------------------------------------
	public void OpenItem(sctBaseContainer parent)
	{
		// The parent argument is not used; the wizard is attached to this item's own parent
		// container.
		UserGroupWizard userWizDlg = null;

		userWizDlg = new UserGroupWizard(getViewerFrame(), false, getParentContainer());
		userWizDlg.init();
	}
}
