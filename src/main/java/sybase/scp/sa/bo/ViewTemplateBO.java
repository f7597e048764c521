/*
 * Entry for adding a view: opening it starts a ViewWizard on this item's parent container,
 * ignoring the psbc passed to OpenItem.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;

class ViewTemplateBO extends BaseWizTemplateBO
{
	// ctor
	public ViewTemplateBO( sctBaseProvider theProvider, sctBaseContainer container )
	{
		super( theProvider, container, "MSG_ADD_VIEW_TEMP", "IMG_ADD_VIEW", "IMG_ADD_VIEW" );
	}

	public void OpenItem( sctBaseContainer psbc )
	{
		ViewWizard wiz = new ViewWizard( getViewerFrame(), false, getParentContainer() );
		wiz.init( null );
	}
}
