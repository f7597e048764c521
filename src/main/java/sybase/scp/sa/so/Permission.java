/*
 * Represents one permission record (a grantee, an object name and its creator, a word of privilege
 * bits, a word of grantable bits and a mask) plus static helpers that turn privilege bits into SQL
 * privilege phrases. The helpers walk the parallel _perms and _permStr arrays and can attach a
 * quoted column list to a phrase. isGranted and isWithGrant count a privilege only where it is set
 * in both the relevant flag word and _mask. isGranteeGroup and isFunction read marker bits kept in
 * the same _permFlags word.
 */
package sybase.scp.sa.so;

import sybase.scp.sa.MessageText;

//------------------------------------------------------------------------
// Class Permission
//------------------------------------------------------------------------
public class Permission 
{
    //--------------------
    // Constants
    //--------------------

    // Permission types
    public static final int PRIV_UNKNOWN          = 0X0000;
    /**
     * Single-bit values ORed together in _permFlags and _grantableFlags; PRIV_IS_GROUP and
     * PRIV_IS_FUNC share that word and are stripped by getPermPrivileges.
     */
    public static final int PRIV_SELECT           = 0X0001;
    public static final int PRIV_INSERT           = 0X0002;
    public static final int PRIV_DELETE           = 0X0004;
    public static final int PRIV_UPDATE           = 0X0008;
    public static final int PRIV_REFERENCES       = 0X0010;
    public static final int PRIV_ALTER            = 0X0020;
    public static final int PRIV_REFERENCES_COLUMNS = 0X0100;
    public static final int PRIV_SELECT_COLUMNS   = 0X0200;
    public static final int PRIV_UPDATE_COLUMNS   = 0X0400;
    public static final int PRIV_EXECUTE          = 0x2000;
    public static final int PRIV_IS_GROUP         = 0x1000;
    public static final int PRIV_IS_FUNC          = 0x4000;

    // When getting PRIV_ALL
    public static final int PRIV_ALL_TABLE_MASK     = 0X003F;
    /**
     * Each mask is an OR of the bits above: the table mask 0x003F is
     * SELECT|INSERT|DELETE|UPDATE|REFERENCES|ALTER (1+2+4+8+0x10+0x20), the view mask keeps the
     * first four, the procedure mask is EXECUTE alone, and 0x203F is the table mask plus EXECUTE.
     */
    public static final int PRIV_ALL_VIEW_MASK      = 0X000F;
    public static final int PRIV_ALL_PROCEDURE_MASK = 0X2000;
    public static final int PRIV_ALL_OBJECTS_MASK   = 0X203F;

    // Query columns
    static final int COL_GRANTEE           = 0;
    /**
     * Zero-based positions of fields in a permission query row; LAST_COL is one past the last,
     * which makes it the column count of 6.
     */
    static final int COL_OBJ_NAME          = 1;
    static final int COL_OBJ_CREATOR       = 2;
    static final int COL_PRIV              = 3;
    static final int COL_GRANTABLE         = 4;
    static final int COL_MASK              = 5;
    static final int LAST_COL              = 6;

    // Permission types and names
    protected static int    _perms[]     = { PRIV_SELECT, PRIV_INSERT, PRIV_DELETE,
                                             PRIV_UPDATE, PRIV_REFERENCES, PRIV_ALTER,
                                             PRIV_EXECUTE }; 
    /**
     * _permStr[i] names the bit _perms[i], so both arrays must keep the same length and order;
     * that order is also the order of the phrases in makePermissionString's output.
     */
    protected static String _permStr[] = { "SELECT", "INSERT", "DELETE", "UPDATE", 
                                            "REFERENCES", "ALTER", "EXECUTE" };

    protected String _grantee          = new String();
    protected String _objectName       = new String();
    protected String _objectCreator    = new String();
    protected int    _permFlags;
    protected int    _grantableFlags;
    protected int    _mask;

    //------------------------------------------------------------------------
    // Method:  makePermissionString
    //------------------------------------------------------------------------ 
    public static String
    makePermissionString(int privileges) {
        // With no column lists every phrase is a bare keyword: 0x0009 (SELECT|UPDATE) gives
        // "SELECT, UPDATE".
        return makePermissionString(privileges, (String[]) null, (String[]) null, (String[]) null);
    }
    
    public static String
    makePermissionString(int privileges, String[] refColumns, String[] selColumns, String[] updColumns) {
        String perm = new String();

        perm = "";
        
        // Concatenate item phrases, separated by ", ", for each set bit in the privileges parm
        for (int i = 0; i < _permStr.length; i++) {
            String p = _permStr[i];
            int c = _perms[i];

            // For SELECT, UPDATE and REFERENCES, a non-empty column array makes MessageText fill
            // the template "{0}( {1} )" with the keyword and the quoted names. This phrase is
            // built before the bit test below, so it is dropped when that privilege is not
            // requested.
            if ( c == PRIV_UPDATE) {
                String x = new String("");

                if ( updColumns != null && updColumns.length != 0 ) {
                    String quote = "\"";
                    
                    String colList = new String("");
                    // The MessageText delimited-list flag is set to false before each list and to
                    // true once a second name is added, so the last call made is false for one
                    // column and true for two or more.
                    MessageText.setIsDelimitedList(false);
                    if ( updColumns != null ) {
                        for (int j = 0; j < updColumns.length; j++) {
                            if ( j != 0 ) {
                                colList = colList + ", ";
                                MessageText.setIsDelimitedList(true);
                            }
                            // Each name is wrapped in double quotes: {"a","b"} becomes the list
                            // "a", "b".
                            colList = colList + quote + updColumns[j] + quote;
                        }
                    }

                    p = new MessageText("{0}( {1} )", p, colList).toString();
                }
            } else if ( c == PRIV_SELECT ) {
                String x = new String("");

                if ( selColumns != null && selColumns.length != 0 ) {
                    String quote = "\"";
                    
                    String colList = new String("");
                    MessageText.setIsDelimitedList(false);
                    if ( selColumns != null ) {
                        for (int j = 0; j < selColumns.length; j++) {
                            if ( j != 0 ) {
                                colList = colList + ", ";
                                MessageText.setIsDelimitedList(true);
                            }
                            colList = colList + quote + selColumns[j] + quote;
                        }
                    }

                    p = new MessageText("{0}( {1} )", p, colList).toString();
                }
            } else if ( c == PRIV_REFERENCES) {

                if ( refColumns != null && refColumns.length != 0 ) {
                    String quote = "\"";
                    
                    String colList = new String("");
                    MessageText.setIsDelimitedList(false);
                    if ( refColumns != null ) {
                        for (int j = 0; j < refColumns.length; j++) {
                            if ( j != 0 ) {
                                colList = colList + ", ";
                                MessageText.setIsDelimitedList(true);
                            }
                            colList = colList + quote + refColumns[j] + quote;
                        }
                    }

                    p = new MessageText("{0}( {1} )", p, colList).toString();
                }
            }
            // Only privileges whose bit is set are appended, with ", " between phrases. Bits that
            // are not in _perms, such as the column-level and marker bits, add nothing, and a
            // privileges value of 0 returns an empty string.
            if ( (c & privileges) != 0 ) {
                if ( perm.length() > 0 ) {
                    perm = perm.concat(", ");
                }
                perm = perm.concat(p);
            }
        }
        return perm;
    }
    
    /**
     * Builds one phrase the same way the loop above does: ("UPDATE", {"c1"}) formats "{0}( {1} )"
     * with UPDATE and "c1" in quotes, while a null or empty column array returns baseName
     * unchanged.
     */
    public static String
    makeColumnPermClause(String baseName, String[] columns) {
        String col;

        col = new String("");
        if ( columns != null && columns.length != 0 ) {
            String quote = "\"";
            
            String colList = new String("");
            MessageText.setIsDelimitedList(false);
            if ( columns != null ) {
                for (int j = 0; j < columns.length; j++) {
                    if ( j != 0 ) {
                        colList = colList + ", ";
                        MessageText.setIsDelimitedList(true);
                    }
                    colList = colList + quote + columns[j] + quote;
                }
            }

            col = new MessageText("{0}( {1} )", baseName, colList).toString();
        } else {
            col = baseName;
        }
        return( col );
    }
    
    //------------------------------------------------------------------------
    // Method  :  Permission
    //------------------------------------------------------------------------
    public
    Permission(String objName, String objCpt, String grantee, int permFlags,
               int grantableFlags, int mask)
    {
        _objectName    = objName;
        _objectCreator = objCpt;
        _grantee       = grantee;
        _permFlags     = permFlags;
        _grantableFlags = grantableFlags;
        _mask          = mask;
    }

    //------------------------------------------------------------------------
    // Accessors
    //------------------------------------------------------------------------
    public String
    getGrantee() { return _grantee; }
    
    /**
     * The group and function markers live in _permFlags, so setPrivileges overwrites them along
     * with the privileges.
     */
    public boolean
    isGranteeGroup() { 
        if ( (_permFlags & PRIV_IS_GROUP) == 0)
            return false;
        else
            return true;
    }
    
    public boolean
    isFunction() { 
        if ( (_permFlags & PRIV_IS_FUNC) == 0)
            return false;
        else
            return true;
    }

    public String
    getObjectCreator() { return _objectCreator; }
    
    public String
    getObjectName() { return _objectName; }

    public int
    getPrivileges() { return _permFlags; }
    
    public void
    setPrivileges(int privileges) { _permFlags = privileges; }    

    /**
     * Clears the two marker bits: 0x1009 (a group grantee holding SELECT|UPDATE) becomes 0x0009.
     */
    public int
    getPermPrivileges() { return _permFlags & ~(PRIV_IS_GROUP | PRIV_IS_FUNC) ; }

    public int
    getGrantable() { return _grantableFlags; }
    
    public void
    setGrantable(int grantable) { _grantableFlags = grantable; }
    
    public boolean
    isGranted(int privilege) { 
        // A privilege counts only if it is in both _permFlags and _mask. With flags 0x0023 and
        // mask 0x000F, PRIV_INSERT gives 0x2 and true, while PRIV_ALTER gives 0x20 & 0x0F = 0 and
        // false. If several bits are passed, the result is true when any one of them passes.
        if ( ( (privilege & _permFlags) & _mask) == 0 )
            return false;
        else
            return true;
    }
    
    public boolean
    isWithGrant(int privilege) { 
        // Applies the same rule to _grantableFlags, so a privilege outside _mask is never reported
        // as grantable.
        if ( ( (_grantableFlags & privilege) & _mask) != 0 )
            return true;
        else
            return false;
    }
}
