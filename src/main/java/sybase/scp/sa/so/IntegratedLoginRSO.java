/*
 * Maps one integrated login to SQL against the catalog and to GRANT, REVOKE and COMMENT
 * statements. doLoad() looks the login up by its object name and hands the matching row to the
 * inherited load, while doLoad(Object) copies that row into the fields. doCreate() grants the
 * login to the stored database user, doRemove() revokes it, and doDeploy() only writes the
 * comment. The _commentModified flag is shared state: setComment() raises it, doSetComment()
 * writes SQL only while it is set, and a load, deploy or create clears it. Every name or comment
 * placed inside "..." goes through doubleQuotes first.
 */
package sybase.scp.sa.so;

import java.sql.SQLException;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 *   RSO mapping class for SA 5.0 Implementation of the Integrated User service
 */

class IntegratedLoginRSO extends RSOBase
{

    //+=====================================================+
    //|            Class data                               |
    //+=====================================================+
    //

    static final String LOGIN_GET_ITEM =
        "AND (integrated_login_id = ?)";

    /**
     * {0} is the login name and {1} the database user; doCreate() passes both through
     * doubleQuotes, so a name such as a"b is sent as "a""b".
     */
    static final String LOGIN_CREATE_LOGIN =
        "GRANT INTEGRATED LOGIN TO \"{0}\" AS USER \"{1}\"";

    static final String LOGIN_DROP_LOGIN =
        "REVOKE INTEGRATED LOGIN FROM \"{0}\"";

    static final String LOGIN_CHANGE_COMMENT =
        "COMMENT ON LOGIN \"{0}\" IS \"{1}\"";

    /**
     * Used instead of LOGIN_CHANGE_COMMENT when the comment is empty, so that clearing the comment
     * stores NULL rather than an empty string.
     */
    static final String LOGIN_NULL_COMMENT =
        "COMMENT ON LOGIN \"{0}\" IS NULL";

    //+=====================================================+
    //|            Instance data                             |
    //+=====================================================+
    //

    private String          _comment            = "";
    /**
     * Filled from row[1] by doLoad(Object) or set through setDatabaseUser; doCreate() grants the
     * login to this user.
     */
    private String          _dbUser             = "";
    private long            _id;

    /**
     *  Internal use only flag
     */
    private boolean         _commentModified;

    //+=====================================================+
    //|        Public Methods                               |
    //+=====================================================+
    //
    /**
     *  Constructor.
     *
     *  @param parentRef Service Object reference to parent container
     */
    IntegratedLoginRSO(SORef parentRef)
    {
        super(parentRef);
    }

    /**
     *  Get new instance of IntegratedLoginVSO.
     *
     *  @return new IntegratedLoginVSO
     */
    protected VSOBase getNewVSO()
    {
        return new IntegratedLoginVSO(getName(), getParentRef());
    }

    //+=====================================================+
    //|    SOI Mapping routines                             |
    //+=====================================================+
    //
    public void doLoad()
        throws NoSuchObjectException, Exception
    {
        try
        {
            // Open up a result set with self query
            String [] param = {
                getName()
                };
            // The columns come out in the order doLoad(Object) reads them: index 1 user name, 2
            // remarks, 3 login_uid. LOGIN_GET_ITEM appends the only placeholder, which is bound to
            // getName().
            String query =
                "SELECT " +
                "integrated_login_id, " +
                "user_name, " +
                "A.remarks, " +
                "A.login_uid " +
                "FROM SYS.SYSLOGIN A, " +
                "SYS.SYSUSERPERMS B " +
                "WHERE A.login_uid = B.user_id " +
                LOGIN_GET_ITEM;

            ASResultSet rset = new ASResultSet((ASConnection)getConnection());
            rset.open(query, param);
            // Only the first matching row is loaded; an empty result is reported as
            // NoSuchObjectException.
            if (rset.getNextRow())
            {
                //load values
                load(rset.getColumnsAsArray());
                rset.close();
            }
            else
            {
                // Throw appropriate Exception (found no objects)
                rset.close();
                throw
                    new NoSuchObjectException(getName());
            }
        }
        catch (NoSuchObjectException e)
        {
            // Rethrown as is so that the general catch below does not wrap a not-found result into
            // MSG_OPEN_ERROR.
            throw e;
        }
        // If any errors, could not find the scope
        // NOTE: e gets chained to SOException
        catch (Exception e)
        {
            SOException ex = new SOException("MSG_OPEN_ERROR");

            ex.setArguments(getName());
            ex.chainException(e);
            throw ex;
        }
    }

    public void doLoad(Object res)
        throws Exception
    {
        // row[0], the integrated login id, is not read here because the object already carries its
        // name.
        String      row[] = (String [] )res;

        //Strings used
        _dbUser = row[1];
        // row[3] must parse as a long, otherwise Long.valueOf throws a NumberFormatException out
        // of this method.
        _comment = row[2];

        // id
        _id = Long.valueOf(row[3]).longValue();

        // Cleared so that values just loaded are not treated as a pending comment change.
        _commentModified = false;
    }

    public void doDeploy() throws Exception
    {
        try
        {
            // The flag is cleared only after doSetComment() succeeds, so a failed deploy leaves
            // the comment pending for the next attempt.
            doSetComment();
            _commentModified = false;
        }
        catch(Exception e)
        {
            SOException ex = new SOException("MSG_DEPLOY_ERROR");

            ex.setArguments(getName());
            ex.chainException(e);
            throw ex;
        }
    }

    public void doCreate() throws Exception
    {
        ASConnection conn = (ASConnection)getConnection();
        MessageText msg = new MessageText(
                LOGIN_CREATE_LOGIN,
                                    doubleQuotes(getName()),     /* login name */
                                    doubleQuotes(_dbUser)          /* user name */
                                        );
        // Only SQLException is wrapped as MSG_CREATE_ERROR; any other exception leaves this method
        // unwrapped.
        try {
            conn.executeCommand(msg.toString());

            // Next set comment
            doSetComment();
            _commentModified = false;
        }
        catch(SQLException e)
        {
            SOException ex = new SOException("MSG_CREATE_ERROR");
            ex.setArguments(getName());
            ex.chainException(e);
            throw ex;
        }
    }

    protected void doRemove() throws Exception
    {
        ASConnection conn = (ASConnection)getConnection();

        MessageText msg = new MessageText(
                LOGIN_DROP_LOGIN,
                                    doubleQuotes(getName())   /* login name*/
                                        );
        try {
            conn.executeCommand(msg.toString());
        } catch(SQLException e) {
            SOException ex = new SOException("MSG_DELETE_ERROR");

            ex.setArguments(getName());
            ex.chainException(e);
            throw ex;
        }
    }

    void doSetComment() throws Exception
    {
        // No statement is sent unless setComment() was called after the last load, deploy or
        // create.
        if (_commentModified)
        {
            // Change comment; an empty comment is set to NULL
            ASConnection conn = (ASConnection)getConnection();
            MessageText msg;
            if(_comment.length()==0) {
                msg = new MessageText(
                        LOGIN_NULL_COMMENT,
                                                    doubleQuotes(getName ()) /* login name*/
                                        );
            } else {
                msg = new MessageText(
                            LOGIN_CHANGE_COMMENT,
                                        doubleQuotes(getName()),        /* login name*/
                                        doubleQuotes(_comment)     /* new comment */
                                        );
            }
           conn.executeCommand(msg.toString());
        }
    }

    // Double any embedded double quote so the value stays inside its "..." delimiters
    private static String doubleQuotes(String value)
    {
        if (value == null)
        {
            return value;
        }
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            // Each quote is written twice, so the value say "hi" becomes say ""hi"" and stays
            // inside its delimiters.
            if (c == '"')
            {
                buf.append('"');
            }
            buf.append(c);
        }
        return buf.toString();
    }

    //+=====================================================+
    //|       Property Accessors - Primary key values       |
    //+=====================================================+
    //


    // Get the comment
    String getComment()
    {
        return _comment;
    }

    // Set the comment
    void setComment(String comment)
    {
        _comment     = comment;
        // Raising the flag is what makes the next doDeploy() or doCreate() send a COMMENT
        // statement.
        _commentModified = true;
    }

    // Get the dbUser
    String getDatabaseUser()
    {
        return _dbUser;
    }

    // Set the dbUser
    void setDatabaseUser(String dbUser)
    {
        // Unlike setComment(), this sets no flag; the value is only used when doCreate() builds
        // the GRANT.
        _dbUser = dbUser;
    }

    // get id
    long getID()
    {
        return _id;
    }
}
