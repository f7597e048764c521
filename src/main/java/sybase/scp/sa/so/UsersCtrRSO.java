package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 * This class represents the resource model (RSO) of the VSO class
 * <CODE>UsersCtrVSO</CODE>. It manages the list of database users
 * as an RSOBaseContainer.
 *  
 */
class UsersCtrRSO extends RSOBaseContainer {

    // A table of the children that indicates whether the child
    // is a user or group.  Filled in open() and addItem().
    private Hashtable _children = new Hashtable();
    /**
     * Set once open() has read the list; doGetItem checks it so that it does not reread the list
     * for every lookup.
     */
    private boolean _isOpen;

    // if false, the SYS user is left out of the user set.
    private boolean _allUsers;

    /**
     *
     * Create a new instance of the <CODE>RSOBase</CODE>.
     *
     * @param  ref the SO reference from the RSOContainer
     */
    public UsersCtrRSO(SORef ref) {

        super(ref);
    }

    /**
     * Create and return the proxy (most specific virtual servant)
     * associated with this RSO.
     *
     * @return the newly-created VSO
     */
    protected VSOBase getNewVSO() {

        return new UsersCtrVSO(getName(), getParentRef());
    }

    /**
     * Return the display name of this container
     *
     * @return the display name of the VSO
     */
    protected String getDisplayName() {

        return MessageText.getString("DNAME_USERS");
    }

    /**
     * Database Users container has unique requirements for how to 
     * get its list of children.
     * If all users are requested, the whole user list is read;
     * otherwise the SYS user is left out.
     */
    public Enumeration open(int sortColumn) throws SOException {

        // Children are pushed onto a Stack and returned through elements(), which enumerates in
        // push order, so the query's row order is kept.
        Stack v = new Stack();
        String qry = new String("");
        ASResultSet rs = null;

        try {

            ASConnection conn =
                ((ASConnection) getConnection());

            rs = new ASResultSet(conn);
            // Cleared before querying so that names which are gone from the database, or from the
            // selection after setAllUsers, do not linger.
            _children.clear();

            // Both query strings end in a space, so the ORDER BY clause can be appended directly.
            // sortColumn is a 1-based position in the select list, and 0 leaves the order to the
            // database. For example, sortColumn 2 appends "ORDER BY 2" and sorts by remarks.
            if (_allUsers) {

                StringBuffer queryBuff =
                    new StringBuffer(
                        UsersCtrVSO.ASASQL_AllUsersSet);
                qry = new String("");
                if (sortColumn != 0)
                    qry = new StringBuffer("ORDER BY ").append(
                                           sortColumn).toString();

                qry = queryBuff.append(qry).toString();
            }
            else {
                StringBuffer queryBuff =
                    new StringBuffer(UsersCtrVSO.ASASQL_UserSet);
                qry = new String("");
                if (sortColumn != 0)
                    qry = new StringBuffer("ORDER BY ").append(
                                           sortColumn).toString();

                qry = queryBuff.append(qry).toString();
            }

            rs.open(qry);

            while (rs.getNextRow()) {

                String[] x = rs.getColumnsAsArray();
                VSOBase newRSO;
                // A user_group value of "y", "yes" or "1", in any case, makes the row a group;
                // every other value makes it a user.
                String isGroup = x[UsersCtrVSO.COL_GROUP_AUTH];

                // this switch statement determines whether the object 
                // associated with the user_name is a User or a Group.
                switch (isGroup.equalsIgnoreCase("y")
                            ? 1
                            : (isGroup.equalsIgnoreCase("yes")
                               ? 2
                               : (isGroup.equalsIgnoreCase("1")
                                  ? 3
                                  : 4))) {

                    case 1:
                    case 2:
                    case 3:
                        newRSO =
                            new GroupVSO(x[UsersCtrVSO.COL_NAME],
                                         getSORef());

                        // Records the kind for each name so that doGetItem can build the matching
                        // proxy without another query. A repeated name keeps the kind from the
                        // last row.
                        _children.put(x[UsersCtrVSO
                                            .COL_NAME],
                                      new Boolean(true));
                        break;

                    default:
                        newRSO =
                            new UserVSO(x[UsersCtrVSO.COL_NAME],
                                        getSORef());

                        _children.put(x[UsersCtrVSO
                                            .COL_NAME],
                                      new Boolean(false));
                }

                // The whole row array goes to load(), indexed by the COL_ constants.
                newRSO.load(x);
                v.push(newRSO);
            }

            rs.close();
            _isOpen = true;
        }
        catch (Exception exc) {
            if (rs != null) {
                try {
                    rs.close();
                }
                catch (Exception closeExc) {
                }
            }
            // Any failure, including one while reading rows, is reported as MSG_OPEN_ERROR naming
            // this container, with the cause chained.
            SCException applExc =
                new SOException("MSG_OPEN_ERROR");

            applExc.setArguments(getName());
            applExc.chainException(exc);
            throw applExc;
        }

        return v.elements();
    }

    // Returns a proxy for the named child user or group.
    public VSOBase doGetItem(String path) throws NoSuchObjectException {

        // make sure we have an updated list of our children.
        if (!_isOpen) {
            try {
                // Opens with sortColumn 1, ordering by user_name; the order does not affect the
                // lookup itself.
                open(1);
            }
            catch (Exception e) {
                throw (new NoSuchObjectException(path));
            }
        }

        // The path must match a key exactly as the database returned it; an unknown name raises
        // NoSuchObjectException.
        Boolean isGroup = (Boolean) _children.get(path);
        if (isGroup != null) {
            // Each lookup returns a new proxy rather than one of the objects built in open().
            if (isGroup.booleanValue())
                return new GroupVSO(path, getSORef());
            else
                return new UserVSO(path, getSORef());
        }
        else {
            throw new NoSuchObjectException(path);
        }
    }

    /**
     * Loads the user properties
     * Since the user is basically linked to an entry from a DBList
     * or Enumeration, it doesn't do anything
     */
    public void doLoad() throws NoSuchObjectException {
    }

    /**
     * Loads the user's properties
     * Since the user entry is basically a part of a DBList or
     * Enumeration, it doesn't do anything
     */
    public void doLoad(Object context) {
    }

    /**
     * Creates the specialized RSO.
     * (Don't do anything here)
     */
    public void doCreate() {
    }

    /**
     * Remove the specialized RSO.
     * (Don't do anything here)
     */
    public void doRemove() {
    }

    /**
     * A specialized method for a deployment to create the
     * actual database object. Does nothing in this case.
     */
    public void doDeploy() {
    }

    /**
     * This only changes which query the next open() uses; the current child list stays as it is
     * until then.
     */
    public void setAllUsers(boolean isAll) {

        _allUsers = isAll;

    }

    // We need to override this here to make sure we are maintaining
    // a collection of group names so that we can differentiate between
    // users and groups.
    protected void addItem(VSOBase child) throws Exception {

        // shouldn't happen, but just in case, check for this
        if (!(child instanceof UserVSO))
            return;

        // Keeps _children in step with the base container, so doGetItem also finds items added
        // after open().
        if (((UserVSO) child).isGroup())
            _children.put(child.getName(), new Boolean(true));
        else
            _children.put(child.getName(), new Boolean(false));

        super.addItem(child);
    }

}
