/*
 * A template item that, when opened, shows a modal properties dialog for adding a new message type
 * to the container that holds this item.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scp.sa.MessageText;

/**
* The Add Message Type item.
*/
class MessageTypeTemplateBO extends BaseWizTemplateBO
{
    public MessageTypeTemplateBO(sctBaseProvider pProvider, sctBaseContainer pParent)
    {
        super(pProvider, pParent, "MSG_ADD_MESSAGE_TYPE", "IMG_ADD_MESSAGE_TYPE", "IMG_ADD_MESSAGE_TYPE");
    }

    /******************************************************************/
    /* OpenItem() creates the properties dialog for a new Message     */
    /* Type in the parent container.                                  */
    /******************************************************************/
    public void OpenItem(sctBaseContainer pDispItem)
    {
        // The last argument true puts the dialog in create mode, so init builds a new message type
        // VSO under this item's parent container.
        MessageTypeProperties newTypeDlg = new MessageTypeProperties(getViewerFrame(), true, getParentContainer(), true);

        String msg = new String(MessageText.getString("MSG_NEW_MESSAGE_TYPE"));
        newTypeDlg.init(msg.toString());
    }
}
