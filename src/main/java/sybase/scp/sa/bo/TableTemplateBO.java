package sybase.scp.sa.bo;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.TableVSO;

/**
 * The object represents the New Table item.
 *
 */
class TableTemplateBO extends BaseWizTemplateBO
{
	// counter used to generate unique names for new tables
	private static int _numTablesCreated = 0;

     /**
     * This method is used to construct a TableTemplateBO object.
     *
     * @param provider    The parent DBXProvider
     * @param parentContainer    The parent container
     */
    public TableTemplateBO(sctBaseProvider provider, sctBaseContainer parentContainer)
    {
        super(provider,
        	parentContainer,
            "MSG_ADD_TABLE",
            "IMG_ADD_TABLE",
            "IMG_ADD_TABLE");
    }

    public void OpenItem(sctBaseContainer sourceContainer )
    {

		// Set cursor to busy during initialization.
	   	SCSettings.setCursorBusy(true, getViewerFrame());


		// This is passed straight to TableEditor as its boolean argument.
		boolean b = false;
		ASConnection connection = (ASConnection)( ( (sctBaseItem)getParentContainer() ).getVSO() ).getConnection();
		String userName = connection.getCurrentUser();

		StringBuffer sbUnnamed = new StringBuffer(String.valueOf(MessageText.getString("ASA_UNNAMED")));
		sbUnnamed.append("_");
		// The counter is static, so it is shared by all instances and never reset. Post-increment
		// makes the first name end in "_0", then "_1".
		sbUnnamed.append(String.valueOf(_numTablesCreated++));
		String tableName =  sbUnnamed.toString();

		// This builds a quoted owner.table name. For example, user dba and table t_0 give
		// "dba"."t_0".
		StringBuffer sbTName = new StringBuffer();
		sbTName.append("\"");
		sbTName.append(userName.trim());
		sbTName.append("\".\"");
		sbTName.append(tableName.trim());
		sbTName.append("\"");

		String tableVSOName = sbTName.toString();

		TableVSO tableVSO = new TableVSO(tableVSOName, ( (sctBaseItem)getParentContainer() ).getVSO() );
		TableEditor dlg = new TableEditor( getViewerFrame() , b, getParentContainer(), tableVSO);

		String tblName = ((VSOBase)tableVSO).getName();
        // The search starts at index 2, past the owner's opening quote and at least one character.
        // A name without the quoted dot separator throws.
        int from = tblName.indexOf("\".\"", 2); // search past the opening quote of the owner name
        if(from < 0)
            throw new SCInternalException(); //unexpected name format

        from += 3; // 3 for length of "."."
        // With "dba"."t_0", the separator is found at 4, from becomes 7, and the closing quote is
        // at 10.
        int to = tblName.indexOf('\"', from+1);
        if(to < 0)
            throw new SCInternalException(); //unexpected name format

        tblName = tblName.substring(from, to);
		String TEXT_MSG_TABLE_COMMAND = new String(MessageText.getString("MSG_TABLE_TYPE"));

        String title = MessageText.getString("MSG_SYBASE_CENTRAL_TITLE");

        // The title uses the plain unnamed text, without the counter suffix.
        TEXT_MSG_TABLE_COMMAND = TEXT_MSG_TABLE_COMMAND + " " + MessageText.getString("ASA_UNNAMED") + " - " + title;
        String propDlgTitle = new String(TEXT_MSG_TABLE_COMMAND);

		dlg.init(propDlgTitle, 1);

		// Set cursor back to normal.
        SCSettings.setCursorBusy(false, getViewerFrame());
    }
}
