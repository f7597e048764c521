/*
 * Template item that opens a foreign key wizard titled from the message text. Each OpenItem call
 * builds a new wizard on the viewer frame and parent container and calls init. The two-argument
 * form also passes the given item to the wizard.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

class FKeyTemplateBO
extends BaseWizTemplateBO
{

    public FKeyTemplateBO( sctBaseProvider parent, sctBaseContainer parentCtr )
    {
        // Message and image keys passed to the base template.
        super( parent, parentCtr, "MSG_ADD_FKEY", "IMG_ADD_FKEY", "IMG_ADD_FKEY" );

    }

    public void OpenItem( sctBaseContainer ctr )
    {
        String dlgTitle = MessageText.getString("MSG_ADD_FKEY_WIZ_TITLE");

        ForeignKeyWizard wizard = new ForeignKeyWizard( getViewerFrame(), false, getParentContainer());
        wizard.init(dlgTitle);
    }

    public void OpenItem( sctBaseContainer ctr, sctBaseItem item )
    {

        String dlgTitle = MessageText.getString("MSG_ADD_FKEY_WIZ_TITLE");

        ForeignKeyWizard wizard = new ForeignKeyWizard( getViewerFrame(), false, getParentContainer(), item );
        wizard.init(dlgTitle);
    }

}
