/*
 * Starts the creation of a new join index from a template item. OpenItem builds a default
 * owner-qualified name from the connection's current user and a counter, and creates a
 * JoinedTableVSO for it under the parent container's VSO. It then opens a non-modal
 * JoinedTableEditor in the new-join-index state. The counter is static, so default names keep
 * increasing across all instances.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.util.SCInternalException;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.JoinedTableVSO;

class JoinedTableTemplateBO extends BaseWizTemplateBO {
    //--------------------------------------------------------------
    // DATA MEMBERS
    //--------------------------------------------------------------

    private static int _numTablesCreated = 0;
    //--------------------------------------------------------------
    // CTOR
    //--------------------------------------------------------------

    public JoinedTableTemplateBO(sctBaseProvider provider,
                                 sctBaseContainer parentCtr) {
        super(provider, parentCtr,
                "MSG_ADD_PREJOIN",
                "IMG_ADD_INDEX",
                "IMG_ADD_INDEX");
    }


    //--------------------------------------------------------------
    // OPENITEM
    //--------------------------------------------------------------

    public void OpenItem(sctBaseContainer parent) {

        // SET MOUSE CURSOR TO IN-WAIT CURSOR
        SCSettings.setCursorBusy(true, getViewerFrame());

        // DETERMINE IF THIS DIALOG IS MODAL
        boolean isModal = false;

        // DETERMINE THE OWNER NAME FROM THE PARENT CONTAINER
        ASConnection conn = (ASConnection)
                ((sctBaseItem) getParentContainer()).getVSO().getConnection();
        // The owner comes from the parent container's connection, so the parent must be an item
        // whose VSO holds an ASConnection.
        String ownerName = conn.getCurrentUser();


        // ASSIGN A DEFAULT TABLE NAME
        String defJoinIndexName = MessageText.getString("ASA_UNNAMED") +
                "_" + String.valueOf(_numTablesCreated++);

        // For example, owner "DBA", unnamed text U and counter 0 give "DBA"."U_0". Both parts are
        // quoted and trimmed of surrounding spaces.
        String qualifiedName = "\"" + ownerName.trim() + "\"." +
                "\"" + defJoinIndexName.trim() + "\"";

        JoinedTableVSO jtableVSO = new JoinedTableVSO(qualifiedName,
                ((sctBaseItem) getParentContainer()).getVSO());

        // The editor is built here but shown only when init runs below.
        JoinedTableEditor editor = new JoinedTableEditor(this.getViewerFrame(),
                isModal,
                this.getParentContainer(), jtableVSO);

        // EXTRACT THE TABLE NAME FROM THE QUALIFIED NAME
        String fullName = jtableVSO.getName();
        // The parse needs getName to return the quoted form. For "DBA"."U_0", the search from
        // index 2 finds the separator at 4, so the name starts at 7. The closing quote is found at
        // 10, and the result is U_0.
        int ownerEnd = fullName.indexOf("\".\"", 2);
        if (ownerEnd < 0)
            throw new SCInternalException();   // INTERNAL ERROR
        int tnameStart = ownerEnd + 3;
        int tnameEnd = fullName.indexOf('\"', tnameStart + 1);
        if (tnameEnd < 0)
            throw new SCInternalException(); // INTERNAL ERROR
        String tableName = fullName.substring(tnameStart, tnameEnd);

        // CREATE PREJOIN DIALOG HERE

        String jointableType = new String(MessageText.getString("MSG_PREJOIN_TYPE"));
        String tmp1 = MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");

        // The title uses the unnamed text without the counter suffix.
        editor.init(new String(jointableType + " " +
                        MessageText.getString("ASA_UNNAMED") +
                        " - " + tmp1),
                JoinedTableEditor.NEW_JOININDEX);

        // SET MOUSE CURSOR TO NORMAL
        SCSettings.setCursorBusy(false, getViewerFrame());
    }
}
