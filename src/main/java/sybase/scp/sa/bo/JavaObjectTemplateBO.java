/*
 * Template item built from the MSG_ADD_JAVA text and IMG_ADD_JAVA images. Opening it starts a Java
 * object wizard on the container that holds this template, ignoring the container argument passed
 * to OpenItem.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

class JavaObjectTemplateBO
	extends BaseWizTemplateBO
{
	public JavaObjectTemplateBO(sctBaseProvider aProvider, sctBaseContainer aParentContainer)
	{
		super(aProvider, aParentContainer, "MSG_ADD_JAVA", "IMG_ADD_JAVA", "IMG_ADD_JAVA");
	}

	public void OpenItem(sctBaseContainer container)
	{
		Frame frame = getViewerFrame();
		JavaObjectWizard wizard = new JavaObjectWizard(frame, false, getParentContainer());
		wizard.init(MessageText.getString("MSG_ADD_JAVA_OBJ_WIZ_TITLE"));
	}
}
