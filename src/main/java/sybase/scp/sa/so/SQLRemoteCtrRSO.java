package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scp.sa.MessageText;

/**
 * Represents a SQL Remote container.
 *
 **/

class SQLRemoteCtrRSO extends RSOBaseContainer
{
    /**
     * Constructor used by the framework.
     *
     * @param ref reference to this smart object
     */
    public SQLRemoteCtrRSO(SORef ref)
    {
        super(ref);
    }

    /**
     * Creates a new VSO wrapping this smart object
     *
     * @return a new VSO wrapping this smart object
     */
    protected VSOBase getNewVSO()
    {
        return( new SQLRemoteCtrVSO(this.getName(), this.getParentRef()) );
    }

    /**
     * Returns the UI label for this container.
     *
     * @return the UI label for this container.
     */
    protected String getDisplayName()
    {
		return MessageText.getString("DNAME_SQL_REMOTE");
    }

    /**
     * Returns an enumeration of the SQL Remote folders in this container,
     * followed by the publisher user if one is set.
     *
     * @param orderby unused
     * @return an enumeration of the SQL Remote objects in this container.
     * @throws sybase.scf.so.SOException
     */
    public Enumeration open(int orderby) throws SOException, Exception
    {
    	// The folders are always listed first and in this fixed order. Their names must match the
    	// ones doGetItem accepts, or a listed folder cannot be fetched again by name.
    	Vector vector = new Vector();

		VSOBase folder = new	PublicationsCtrVSO("Publications", this.getSORef());
   		vector.addElement(folder);

		folder = new  RemoteUsersCtrVSO("Remote Users",this.getSORef());
    	vector.addElement(folder);

        folder = new MessageTypesCtrVSO("Message Types",this.getSORef());
		vector.addElement(folder);

		// This container's parent must be a DatabaseVSO; RemoteUsersCtrRSO relies on the same
		// chain.
		DatabaseVSO parentDatabase = (DatabaseVSO)getVSOforParent();
		String publisher = parentDatabase.getPublisher();
		// A null or empty publisher adds no entry. Otherwise the publisher is fetched by name from
		// the database's users container and appended after the three folders.
		if ((publisher != null) && (!publisher.equals(""))){
			VSOBaseContainer allUsers = (VSOBaseContainer)parentDatabase.getUsers();
			UserVSO user = (UserVSO)allUsers.getItem(publisher);
			vector.addElement(user);
		}

		return vector.elements();
    }

    /**
     * Returns the specified publications, remote users or message types folder.
     *
     * @param name name of the folder
     * @return the folder with the given name
     * @throws NoSuchObjectException
     * @throws Exception
     */
    public VSOBase doGetItem(String name) throws NoSuchObjectException, Exception
    {
    	VSOBase item = null;
		// Names are matched exactly and case-sensitively, and a new folder object is built on
		// every call. Any other name throws NoSuchObjectException.
		if (name.equals("Publications") ){
			item = new PublicationsCtrVSO ("Publications", this.getSORef());
  		}
 		else if (name.equals("Remote Users") ){
			item = new RemoteUsersCtrVSO("Remote Users", this.getSORef());
 		}
 		else if ( name.equals( "Message Types" ) ) {
			item = new MessageTypesCtrVSO( "Message Types", this.getSORef() );
		}
	    else{
		 	throw new NoSuchObjectException (name);
	    }
	    return item;
    }

    /**
     * This call does nothing.
     *
     * @throws sybase.scf.so.NoSuchObjectException
     */
    public void doLoad() throws NoSuchObjectException
    {
    }

    /**
     * This call does nothing.
     *
     * @param holder unused
     */
    public void doLoad(Object holder)
    {
    }

    /**
     * This call does nothing.
     */
    public void doCreate()
    {
    }

    /**
     * This call does nothing.
     */
    public void doRemove()
    {
    }

    /**
     * This call does nothing.
     */
    public void doDeploy()
    {
    }
}
