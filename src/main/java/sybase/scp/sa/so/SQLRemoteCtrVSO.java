package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 *  Represents a client side wrapper for the SQL Remote Objects container
 * smart object.
 *
 **/

public class SQLRemoteCtrVSO extends VSOBaseContainer
{
    /**
     * Constructor.
     *
     * @param name
     * @param parent
     */
    public SQLRemoteCtrVSO(String name, VSOBase parent)
    {
        super(name, parent);
    }

    /**
     * Constructor.
     *
     * @param name
     * @param parentRef
     */
    public SQLRemoteCtrVSO(String name, SORef parentRef)
    {
        super(name, parentRef);
    }

    /**
     * Constructor.
     *
     * @param name
     * @throws java.lang.Exception
     */
    public SQLRemoteCtrVSO(String name) throws Exception
    {
       super(name);
    }

    /**
     * Returns a new SQL Remote container smart object.
     *
     * @see SQLRemoteCtrRSO
     * @param ref
     * @return a new SQL Remote container smart object.
     */
    public RSOBase createInstance( SORef ref)
    {
        // Called by the framework. The folder and publisher entries under this node come from the
        // object created here.
        return( new SQLRemoteCtrRSO ( ref ) );
    }
}
