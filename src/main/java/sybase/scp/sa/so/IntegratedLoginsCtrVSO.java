package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 *  VSOBaseContainer of IntegratedLogin Virtual Service Objects.
 */
public class IntegratedLoginsCtrVSO extends VSOBaseContainer
{

    //+=====================================================+
    //|            Class data                               |
    //+=====================================================+
    //
    static final String LOGIN_OPEN_QUERY =
        "SELECT " +
        "integrated_login_id, " +
        "user_name, " +
        "A.remarks, " +
        "A.login_uid " +
        "FROM SYS.SYSLOGIN A, " +
        "SYS.SYSUSERPERMS B " +
        "WHERE A.login_uid = B.user_id ";

    /**
     *  column indexes
     */

    public static final int COL_SYS_USER        = 0;
    public static final int COL_DB_USER         = 1;
    public static final int COL_COMMENT         = 2;
    public static final int COL_ID              = 3;

    //+=====================================================+
    //|               Public Methods                        |
    //+=====================================================+
    //

    /**
     *  IntegratedLoginsCtrVSO constructor.
     *
     *  @param name name of object
     *  @param parentRef reference to parent service object
     */
    public IntegratedLoginsCtrVSO(
        String  name,
        VSOBase parentRef)
    {
        super(name,parentRef);
    }

    /**
     *  IntegratedLoginsCtrVSO constructor.
     *
     *  @param name name of object
     *  @param parentRef reference to parent service object
     */
    public IntegratedLoginsCtrVSO(
        String      name,
        SORef       parentRef)
    {
        super(name,parentRef);
    }

    /**
     *  IntegratedLoginsCtrVSO constructor: standalone (top-level) VSO constructor.
     *
     *  @param name name of object
     */
    public IntegratedLoginsCtrVSO(
        String      name) throws Exception
    {
            super(name);
    }

    /**
     *  Create an instance of the RSO that the subclass handles.
     *
     *  @param objectRef ServiceObjectReference to parent
     */
    public RSOBase createInstance(SORef objectRef)
    {
        return new IntegratedLoginsCtrRSO(objectRef);
    }

    /**
     *  Property accesor
     *
     *  @return String Integrated login mode
     */
    public String getLoginMode()
        throws Exception
    {
        return ((IntegratedLoginsCtrRSO) thisRSO()).getLoginMode();
    }

    /**
     *  Property mutator
     *
     *  @param mode Integrated login mode
     */
    public void setLoginMode(String mode) throws Exception
    {
        ((IntegratedLoginsCtrRSO) thisRSO()).setLoginMode(mode);
    }
}
