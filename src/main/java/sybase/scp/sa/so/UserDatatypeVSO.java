package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
 * Client-side locator for one user datatype. Every accessor casts thisRSO() to UserDatatypeRSO, so
 * it depends on createInstance building that class.
 */
public class UserDatatypeVSO extends VSOBase
{
/**
 * Constructor of a new object locator (a virtual instance of a managed object)
 * under the given parent.
 */
    public UserDatatypeVSO(String name, VSOBase parent)
    {
	super(name, parent);
    }


/**
 * Constructor of a new object locator.
 *
 * @param name identifying the managed external object represented by this object to locate
 * @param parentRef reference to the parent object of the object to locate
 */
    public UserDatatypeVSO(String name, SORef parentRef)
    {
	super(name, parentRef);
    }

/**
 * Constructor for a stand alone (independent from a parent) virtual object
 *
 * @param name identifying the managed external object represented by this object to locate
 */

    public UserDatatypeVSO(String name) throws Exception
    {
	super(name);
    }

/*
 * Creates and returns a new instance of the managed object
 * It is expected the object returned inherits from RSOBase
 * Called by getRSO() in the object's virtual stub
 */
    public RSOBase createInstance(SORef sorf)
    {
	// Must stay UserDatatypeRSO, or every cast in the accessors below fails.
	return new UserDatatypeRSO(sorf);
    }

    public long getTypeID() {
	return ((UserDatatypeRSO)thisRSO()).getTypeID();
    }

    public String getOwner() {
	return ((UserDatatypeRSO)thisRSO()).getOwner();
    }

    public long getDomainID() {
	return ((UserDatatypeRSO)thisRSO()).getDomainID();
    }

    public boolean isAllowNulls() {
	return ((UserDatatypeRSO)thisRSO()).isAllowNulls();
    }

    /**
     * The setters change the values that doCreate reads to build the CREATE DOMAIN statement.
     */
    public void  setAllowNulls(boolean value) {
	((UserDatatypeRSO)thisRSO()).setAllowNulls(value);
    }

    public boolean isAllowNullsDatabaseDefault() {
	return ((UserDatatypeRSO)thisRSO()).isAllowNullsDatabaseDefault();
    }

    /**
     * Only the database-default flag is set. The allow-nulls value is kept.
     */
    public void setAllowNullsDatabaseDefault() {
	((UserDatatypeRSO)thisRSO()).setAllowNullsDatabaseDefault();
    }

    public long getWidth() {
	return ((UserDatatypeRSO)thisRSO()).getWidth();
    }

    public void setWidth(long value) {
	((UserDatatypeRSO)thisRSO()).setWidth(value);
    }

    public long getScale() {
	return ((UserDatatypeRSO)thisRSO()).getScale();
    }

    public void setScale(long value) {
	((UserDatatypeRSO)thisRSO()).setScale(value);
    }

    public String getDefault() {
	return ((UserDatatypeRSO)thisRSO()).getDefault();
    }

    public void setDefault(String value) {
	((UserDatatypeRSO)thisRSO()).setDefault(value);
    }

    public String getCheck() {
	return ((UserDatatypeRSO)thisRSO()).getCheck();
    }

    public void setCheck(String value) {
	((UserDatatypeRSO)thisRSO()).setCheck(value);
    }

    public String getBaseType() {
	return ((UserDatatypeRSO)thisRSO()).getBaseType();
    }

    public void setBaseType(String value) {
	((UserDatatypeRSO)thisRSO()).setBaseType(value);
    }

}
