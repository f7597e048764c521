/*
 * Supplies the add-article entry of a container; opening it builds an article dialog in template
 * mode.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

/**
 * Template item that opens the new article dialog
 */
class ArticleTemplateBO extends BaseWizTemplateBO
{
	//-------------------------------------------------------------------------
	//	Constructor
	//-------------------------------------------------------------------------
    public ArticleTemplateBO ( sctBaseProvider provider, sctBaseContainer parent )
    {
		super( provider, parent, "MSG_ADD_ARTICLE", "IMG_ADD_ARTICLE", "IMG_ADD_ARTICLE" );	
    }


	public void OpenItem( sctBaseContainer paramSelection )
	{
		// The parent container is passed as boItem, whose VSO the template-mode placeholder
		// ArticleVSO is built with; the table VSO passed is null.
		new ArticleProperties( ((sctBaseItem) this).getViewerFrame(), true, ((sctBaseItem) this).getParentContainer() ).init( MessageText.getString( "MSG_NEW_ARTICLE" ), null, ArticleProperties.TEMPLATE );
    }
}
