package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 *   RSO mapping class for SA 5.0 Implementation of the IntegratedLogin service
 */

class IntegratedLoginsCtrRSO extends RSOBaseContainer
{

    //+=====================================================+
    //|            Class data                               |
    //+=====================================================+
    //
    static final String LOGIN_GET_LOGIN_MODE =
        "SELECT setting FROM SYS.SYSOPTIONS WHERE \"option\" = 'Login_mode'";

    static final String LOGIN_SET_LOGIN_MODE =
        "SET OPTION Public.Login_mode = {0}";

    //+=====================================================+
    //|        Public Methods                               |
    //+=====================================================+
    //

    /**
     *  IntegratedLoginsCtrRSO constructor.
     *
     *  @param parentRef Reference to parent object
     */
    public IntegratedLoginsCtrRSO(
        SORef   parentRef)
    {
        super(parentRef);
    }

    /**
     *  Get new instance of IntegratedLoginsCtrVSO
     *
     *  @return new IntegratedLoginsCtrVSO
     */
    protected VSOBase getNewVSO()
    {
        return new IntegratedLoginsCtrVSO(
                         getName(), getParentRef());
    }

    /**
     *  Get container display name
     */
    protected String getDisplayName()
    {
        return MessageText.getString("DNAME_LOGINS");
    }

    //+=====================================================+
    //|    SOI Mapping routines                             |
    //+=====================================================+
    //
    /**
     *  Lists the integrated logins.
     *
     *  @param whereClause column number to order by, 0 for no ordering
     */
    public Enumeration open(int whereClause) throws Exception
    {
        IntegratedLoginVSO   IntegratedLoginObj;
        Stack               VSOStack;
        VSOStack            = new Stack();

        try
        {
            // Open up a result set with self query
            StringBuffer sql_buf = new StringBuffer(
                IntegratedLoginsCtrVSO.LOGIN_OPEN_QUERY
                                 );

            String swhereClause = new String("");

            if (whereClause != 0)
            {
                StringBuffer whereClause_buf =
                    new StringBuffer("ORDER BY ");
                whereClause_buf.append(whereClause);
                swhereClause = whereClause_buf.toString();
            }

            sql_buf.append(swhereClause);
            String sql = sql_buf.toString();
            ASResultSet rset = new ASResultSet((ASConnection)getConnection());
            rset.open(sql);
            try
            {
            while (rset.getNextRow())
            {
                // Push the row onto the stack
                String row[] = rset.getColumnsAsArray();
                IntegratedLoginObj = new IntegratedLoginVSO(
                        row[IntegratedLoginsCtrVSO.COL_SYS_USER],
                        getSORef());
                IntegratedLoginObj.load(row);
                VSOStack.push(IntegratedLoginObj);
            }
            }
            finally
            {
            // All rows read or an error occurred, close result set
            rset.close();
            }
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
        // return an enumerator for the stack on the heap
        return VSOStack.elements();
    }

    /**
     *  IntegratedLoginsCtrRSO doGetItem()
     *
     *  @return Object
     */
    public VSOBase doGetItem(String member)
        throws NoSuchObjectException
    {
        IntegratedLoginVSO   IntegratedLoginObj;

        IntegratedLoginObj = new IntegratedLoginVSO(
            member,
            getSORef());

        return IntegratedLoginObj;
    }

    /**
     *  IntegratedLoginsCtrRSO doLoad()
     *
     *  @return void
     */

    public void doLoad()
        throws NoSuchObjectException
    {
    }

    public void doLoad(Object res)
    {
    }

    public void doCreate()
    {
    }

    public void doDeploy()
    {
    }

    public void doRemove()
    {
    }

    //+=====================================================+
    //|       Method Accessors                              |
    //+=====================================================+
    //

    String getLoginMode()
        throws Exception
    {
        String mode = new String("");
        ASResultSet rset = new ASResultSet((ASConnection)getConnection());
            rset.open(LOGIN_GET_LOGIN_MODE);
            while (rset.getNextRow())
            {
                mode = rset.getColumnString(1);
            }

            // All rows read, close result set
            rset.close();

            return mode;
    }

    void setLoginMode(String mode)
        throws Exception
    {
        ASConnection conn = (ASConnection)getConnection();
        MessageText  msg  = new MessageText(
                                LOGIN_SET_LOGIN_MODE,
                                mode);

        conn.executeCommand(msg.toString());
    }


}
