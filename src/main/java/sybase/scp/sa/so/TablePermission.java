package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scp.sa.MessageText;

/*************************************************************************
 * TablePermission
 *      The TablePermission class handles column level privileges.
 *      A column level privilege is a permission with a list of columns
 *      assigned to it. The constructor takes in an additional privilege flags
 *      parameter which defines the column level privileges.
 *
 *************************************************************************/
public class TablePermission extends Permission {

    /**
     * Bit set of privileges that have column-level grants. getColumnPermissionList tests one
     * privilege bit against it with a bitwise AND.
     */
    private int         _columnFlags;
    /**
     * Lists every column of the table with both flags 'N'. It has the same three-column shape and
     * name order as ASASQL_ColumnPrivileges, so one reading loop handles either query. {0} is the
     * table name and {1} the creator's user name.
     */
    private static String ASASQL_AllColumnNames =
                                    "SELECT column_name, ''N'', ''N'' " +
                                    "FROM SYS.SYSCOLUMN JOIN SYS.SYSTABLE JOIN SYS.SYSUSERPERMS " +
                                    "WHERE table_name = ''{0}'' AND user_name = ''{1}'' " +
                                    "ORDER BY 1";

    /**
     * {0} is the numeric privilege type and is used twice; {1} is the grantee, {2} the table and
     * {3} the creator. Column 2 is 'Y' when a grant of that type to the grantee covers the column.
     * Column 3 is 'Y' only when that grant is also grantable.
     */
    private static String ASASQL_ColumnPrivileges =
                        "select column_name, (if column_id in( " +
                        "select column_id from SYS.SYSCOLPERM " +
                        "where SYS.SYSCOLPERM.table_id = SYS.SYSTABLE.table_id " +
                        "and privilege_type = {0} " +
                        "and grantee = (select user_id from SYS.SYSUSERPERMS " +
                        "where user_name = ''{1}'') " +
                        ") then ''Y'' else ''N'' endif ), (if column_id in( " +
                        "select column_id from SYS.SYSCOLPERM " +
                        "where SYS.SYSCOLPERM.table_id = SYS.SYSTABLE.table_id " +
                        "and privilege_type = {0} " +
                        "and grantee = (select user_id from SYS.SYSUSERPERMS " +
                        "where user_name = ''{1}'' " +
                        ") and is_grantable = ''Y'' " +
                        ") then ''Y'' else ''N'' endif ) " +
                        "from SYS.SYSCOLUMN join SYS.SYSTABLE join SYS.SYSUSERPERMS " +
                        "where table_name = ''{2}'' and user_name = ''{3}'' " +
                        "order by SYS.SYSCOLUMN.column_name";


    /********************************************************************
     * TablePermission creator
     ********************************************************************/
    public TablePermission(String objectName, String grantee, String objectCreator,
                         int privilegeType, int privilegeKind,
                         int columnFlags, int grantor) {
        super(objectName, grantee, objectCreator, privilegeType, privilegeKind, grantor);

        _columnFlags = columnFlags;

    }


    /********************************************************************
     * getColumnPermissionList
     *      This method returns a list of columns selected by a user for
     *      this column level privilege. The privilege flag is used
     *      to determine whether this column level privilege is set.
     ********************************************************************/
    public Enumeration getColumnPermissionList(ASConnection connection, int privilege)
                                   throws Exception {
        ASResultSet     resultSet;
        Stack           permList = new Stack();
        MessageText     fullQuery;
        MessageText     allColumnNames;

        //--------------------------------------------------------------------------
        // Create a result set on this connection.
        //--------------------------------------------------------------------------
        resultSet = new ASResultSet(connection);

        // Create the clause describing these columns as having
        // the privilege as selected in the permission list.
        fullQuery = new MessageText(ASASQL_ColumnPrivileges,
                      Integer.toString(privilege),
                      quoteLiteral(_grantee), quoteLiteral(this.getObjectName()),
                      quoteLiteral(this.getObjectCreator())
                      );

        // Both query texts are built here, but only one of them is opened below.
        allColumnNames = new MessageText( ASASQL_AllColumnNames,
                          quoteLiteral(this.getObjectName()),
                          quoteLiteral(this.getObjectCreator())
                        );

        // A clear bit means this privilege has no column grant. The catalog lookup is then skipped
        // and every column comes back with both flags false.
        if( (_columnFlags & privilege) == 0){
            // This column level privilege has not been set.
            // so return a list of all columns with both the grantable
            // and privilege falgs set to N.
            resultSet.open(allColumnNames.toString());
        } else {
            // We need to return the list of columns marked with the
            // privilege.
            resultSet.open(fullQuery.toString());
        }

        try {
        // Rows are pushed in query order, and a Stack enumerates from the bottom, so the result
        // stays sorted by column name. A table with no rows gives an empty enumeration.
        while(resultSet.getNextRow()){
            // 1) Column Name
            // 2) Privilege granted ?
            // 3) Is Grantable ?
            String columnName = resultSet.getColumnString(1);
            boolean priv      = resultSet.isColumnYes(2);
            boolean isGrant   = resultSet.isColumnYes(3);

            ColumnPermission colPerm = new ColumnPermission(columnName, priv, isGrant);
            permList.push(colPerm);
        }

        } finally {
            resultSet.close();
        }

        return permList.elements();
    } // getColumnPermissionList

    /*********************************************************************
     * quoteLiteral
     *   Doubles single quotes so the value can be placed inside a
     *   quoted SQL string literal.
     *********************************************************************/
    private static String quoteLiteral(String value) {
        // Null is returned as null rather than as an empty literal.
        if (value == null) {
            return null;
        }
        // Each quote is doubled, e.g. a'b becomes a''b, so the value cannot end the surrounding
        // literal early.
        StringBuffer sb = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\'') {
                sb.append('\'');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /*********************************************************************
     * getColumnFlags
     *   Returns a set of bit flags representing the privileges assigned
     *   to all columns of the table.
     *********************************************************************/
    public int getColumnFlags(){
        return _columnFlags;
    }
}
