package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
 *  VSOBase for IntegratedLogin type.
 */
public class IntegratedLoginVSO extends VSOBase
{
    //+=====================================================+
    //|               Public Methods                        |
    //+=====================================================+
    //

    /**
     *  IntegratedLoginVSO constructor.
     *
     *  @param name name of object
     *  @param parentObj parent object
     */
    public IntegratedLoginVSO(String name, VSOBase parentObj)
    {
        super(name, parentObj);
    }

    /**
     *  IntegratedLoginVSO constructor.
     *
     *  @param name name of object
     *  @param parentRef reference to parent container
     */
    public IntegratedLoginVSO(String name, SORef parentRef)
    {
        super(name, parentRef);
    }

    /**
     *  IntegratedLoginVSO constructor.
     *
     *  @param name name of object
     */
    public IntegratedLoginVSO(String name) throws Exception
    {
        super(name);
    }

    /**
     *  Create an instance
     */
    public RSOBase createInstance(SORef parentRef)
    {
        return new IntegratedLoginRSO(parentRef);
    }

    /**
     *  Property accessor - get integrated login's database user.
     *  login is of string data type.
     *
     *  @return String database user
     */
    public String getDatabaseUser()
    {
        return ((IntegratedLoginRSO) thisRSO()).getDatabaseUser();
    }

    /**
     *  Property accessor - set integrated login's database user.
     *  login is of string data type.
     *
     *  @param dbUser database user
     */
    public void setDatabaseUser(String dbUser) throws Exception
    {
        ((IntegratedLoginRSO) thisRSO()).setDatabaseUser(dbUser);
    }

    /**
     *  Property accessor - get integrated login's comment
     *
     *  @return comment as String
     */
    public  String      getComment()
    {
        return ((IntegratedLoginRSO) thisRSO()).getComment();
    }

    /**
     *  Property accessor - set integrated login's comment
     *
     *  @param comment as String
     */
    public void         setComment(String comment) throws Exception
    {
        ((IntegratedLoginRSO) thisRSO()).setComment(comment);
    }

    /**
     * getID().
     *
     * @return id.
     */
    public long getID()
    {
        return ((IntegratedLoginRSO) thisRSO()).getID();
    }
}
