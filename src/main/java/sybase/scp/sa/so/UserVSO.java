package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 * This class represents the proxy of the RSO class UserRSO. 
 *
 */
public class UserVSO extends VSOBaseContainer {

    /**
     * Event code for revoking publisher authority
     */
    public static final int USER_REVOKE_PUBLISHER_EVENT = 7;

    /**
     * Event code for revoking remote authority
     */
    public static final int USER_REVOKE_REMOTE_EVENT = 8;

    /**
     * Send frequency: nothing selected
     */
    public static final int SEND_UNKNOWN = 0;
    /**
     * Send frequency: send always
     */
    public static final int SEND_ALWAYS = 1;
    /**
     * Send frequency: send every given interval
     */
    public static final int SEND_EVERY = 2;
    /**
     * Send frequency: send daily
     */
    public static final int SEND_DAILY = 3;

    /**
     * Column positions in each row of the user list query. They match the COL_ values in
     * UsersCtrVSO, and the rows passed to load() arrive in this order, so any change to the select
     * list must be made in both classes.
     */
    static final int COL_NAME = 0;
    static final int COL_COMMENT = 1;
    static final int COL_GROUP_AUTH = 2;
    static final int COL_CONSOLIDATED = 3;
    static final int COL_REMOTE_AUTH = 4;
    static final int COL_PUBLISH_AUTH = 5;
    static final int COL_REMOTEDBA_AUTH = 6;

    /**
     *
     * Creates a new instance of the <CODE>UserVSO</CODE> class of the
     * given name as child of the given <CODE>VSOBase</CODE> parent.
     *
     * @param name the name of the new <CODE>UserVSO</CODE>
     * @param parent the parent of the <CODE>UserVSO</CODE>
     */
    public UserVSO(String name, VSOBase parent) {

        super(name, parent);
    }

    /**
     *
     * Creates a new instance of the <CODE>UserVSO</CODE> class of the
     * given name from the given SORef.
     *
     * @param name the name of the new <CODE>UserVSO</CODE>
     * @param ref the given <CODE>SORef</CODE>
     */
    public UserVSO(String name, SORef ref) {

        super(name, ref);
    }

    /**
     *
     * Creates a new instance of the <CODE>UserVSO</CODE> class of the
     * given name.
     *
     * @param name the name of the new <CODE>UserVSO</CODE>
     */
    public UserVSO(String name) throws Exception {
        super(name);
    }

    /**
     * Creates an instance of the specialized RSO class managed
     * by this VSO class
     */
    public RSOBase createInstance(SORef ref) {

        // The RSO built here is a UserRSO, which is what makes the cast to UserRSO in every
        // accessor below hold.
        return new UserRSO(ref);
    }

    /**
     * Tells whether the Remote User is for consolidated replication.
     */
    public boolean isConsolidated() {
        // Like every accessor in this class, this only forwards to the UserRSO; the proxy keeps no
        // fields of its own, so all state lives in the RSO.
        return ((UserRSO) thisRSO()).isConsolidated();
    }

    /**
     * Sets whether or not the Remote User is consolidated
     */
    public void setConsolidated(boolean b) {
        ((UserRSO) thisRSO()).setConsolidated(b);
    }

    /**
     * Returns whether this is a Remote User
     */
    public boolean isRemote() {
        return ((UserRSO) thisRSO()).isRemote();
    }

    /**
     * Sets whether this is a Remote User
     */
    public void setRemote(boolean b) {
        ((UserRSO) thisRSO()).setRemote(b);
    }

    /**
     * Returns whether this is a User or Group
     */
    public boolean isGroup() {
        return ((UserRSO) thisRSO()).isGroup();
    }

    /**
     * Sets This User name to be a Group or not
     */
    public void setGroup(boolean b) {
        ((UserRSO) thisRSO()).setGroup(b);
    }

    /**
     * Tells whether this User is a Publisher
     */
    public boolean isPublisher() {
        return ((UserRSO) thisRSO()).isPublisher();
    }

    /**
     * Sets whether this User can be a publisher or not
     */
    public void setPublisher(boolean b) {
        ((UserRSO) thisRSO()).setPublisher(b);
    }

    /**
     * Gets the comment associated with this user
     */
    public String getComment() {
        return ((UserRSO) thisRSO()).getComment();
    }

    /**
     * Sets the comment associated with this user
     */
    public void setComment(String comment) {
        ((UserRSO) thisRSO()).setComment(comment);
    }

    /**
     * Returns the user's password
     */
    public String getPassword() throws Exception {
        // The password comes straight from the RSO, and any failure there reaches the caller as a
        // checked Exception.
        return ((UserRSO) thisRSO()).getPassword();
    }

    /**
     * Changes or sets the user's password.
     */
    public void setPassword(String password) {
        ((UserRSO) thisRSO()).setPassword(password);
    }

    /**
     * Tells whether this user can connect
     */
    public boolean canConnect() {
        // Connect permission has only a one-way setter here, setCantConnect; no method in this
        // class grants it back.
        return ((UserRSO) thisRSO()).canConnect();
    }

    /**
     * Causes the user to lose their right to connect
     */
    public void setCantConnect() {
        ((UserRSO) thisRSO()).setCantConnect();
    }

    /**
     * Tells whether the user has DBA authority
     */
    public boolean hasDBAAuthority() throws Exception {
        // The DBA and Resource authority getters declare Exception, while hasRemoteDBAAuthority
        // and all the authority setters declare no checked exception.
        return ((UserRSO) thisRSO()).hasDBAAuthority();
    }

    /**
     * Sets DBA authority
     */
    public void setDBAAuthority(boolean b) {
        ((UserRSO) thisRSO()).setDBAAuthority(b);
    }

    /**
     * Tells whether the user has Resource authority
     */
    public boolean hasResourceAuthority() throws Exception {
        return ((UserRSO) thisRSO()).hasResourceAuthority();
    }

    /**
     * Sets Resource authority
     */
    public void setResourceAuthority(boolean b) {
        ((UserRSO) thisRSO()).setResourceAuthority(b);
    }

    /**
     * Tells whether the user has Remote DBA authority
     */
    public boolean hasRemoteDBAAuthority() {
        return ((UserRSO) thisRSO()).hasRemoteDBAAuthority();
    }

    /**
     * Sets Remote DBA authority
     */
    public void setRemoteDBAAuthority(boolean b) {
        ((UserRSO) thisRSO()).setRemoteDBAAuthority(b);
    }

    /**
     * Returns an enumeration of the groups the user is a member of
     */
    public Enumeration getMembershipList() throws Exception {
        // The enumeration comes straight from the RSO; joinGroup and leaveGroup take a group name
        // as a string rather than a proxy.
        return ((UserRSO) thisRSO()).getMembershipList();
    }

    /**
     * join this user to a group
     */
    public void joinGroup(String groupName) {
        ((UserRSO) thisRSO()).joinGroup(groupName);
    }

    /**
     * remove this user from a group
     */
    public void leaveGroup(String groupName) {
        ((UserRSO) thisRSO()).leaveGroup(groupName);
    }

    /**
     * returns an enumeration containing information about the
     * table permissions granted to this user
     */
    public Enumeration getTablePermissionList() throws Exception {
        return ((UserRSO) thisRSO()).getTablePermissionList();
    }

    /**
     * returns an enumeration containing information about the
     * view permissions granted to this user
     */
    public Enumeration getViewPermissionList() throws Exception {
        return ((UserRSO) thisRSO()).getViewPermissionList();
    }

    /**
     * returns an enumeration containing information about the
     * procedure permissions granted to this user
     */
    public Enumeration getProcedurePermissionList() throws Exception {
        return ((UserRSO) thisRSO()).getProcedurePermissionList();
    }
    /**
     * Return a Dictionary of options and their values for
     * this user.
     */
    public Hashtable getOptionList() throws Exception {
        // The option table is returned by the RSO as is; setPermanentOption and setTemporaryOption
        // take both the option and its value as strings.
        return ((UserRSO) thisRSO()).getOptionList();
    }
    /**
     * permanently change the option for this user
     */
    public void setPermanentOption(String option, String value) throws Exception {
        ((UserRSO) thisRSO()).setPermanentOption(option, value);
    }
    /**
     * temporarily change the option for this user
     */
    public void setTemporaryOption(String option, String value) throws Exception {
        ((UserRSO) thisRSO()).setTemporaryOption(option, value);
    }
    /**
     * Returns the message Address for this user
     */
    public String getAddress() throws Exception {
        return ((UserRSO) thisRSO()).getAddress();
    }

    /**
     * Sets the message Address for this user
     */
    public void setAddress(String address) {
        ((UserRSO) thisRSO()).setAddress(address);
    }

    /**
     * Returns the message type for this remote user
     */
    public String getMessageType() throws Exception {
        return ((UserRSO) thisRSO()).getMessageType();
    }

    /**
     * Sets the message type for this user.
     */
    public void setMessageType(String msgType) {
        ((UserRSO) thisRSO()).setMessageType(msgType);
    }

    /**
     * Returns the frequency at which the message are to be sent
     */
    public int getSendFrequency() throws Exception {
        // Expected to be one of SEND_UNKNOWN (0) through SEND_DAILY (3); setSendFrequency forwards
        // its key without checking that range.
        return ((UserRSO) thisRSO()).getSendFrequency();
    }

    /**
     * Sets the frequency at which messages are to be sent
     */
    public void setSendFrequency(int key) {
        ((UserRSO) thisRSO()).setSendFrequency(key);
    }

    /**
     * Returns the time at which message are to be sent
     */
    public String getSendTime() throws Exception {
        // The send time is a plain string, and setSendTime forwards it without parsing.
        return ((UserRSO) thisRSO()).getSendTime();
    }

    /**
     * Sets the time of day the message is to be sent
     */
    public void setSendTime(String time) {
        ((UserRSO) thisRSO()).setSendTime(time);
    }

    /**
     * obtain list of all subscriptions this user has
     */
    public Vector getSubscriptions(boolean showStatusCol) throws Exception {
        // showStatusCol is passed to the RSO unchanged; getExternalLogins takes the same flag.
        return ((UserRSO) thisRSO()).getSubscriptions(showStatusCol);
    }

    /**
     * Tells whether this user is subscribed to this publication
     */
    public boolean isSubscribedTo(String names[]) throws Exception {
        // A subscription is identified by a names array rather than a single string. Subscribe,
        // remove, start, synchronize and stop all take the same array form.
        return ((UserRSO) thisRSO()).isSubscribedTo(names);
    }

    /**
     * Calling this method will undo any changes you have made in subscriptions.
     */
    public void revertSubChanges() {
        ((UserRSO) thisRSO()).revertSubChanges();
    }

    /**
     * Subscribes this user to the given publication
     */
    public void subscribeToPublication(String names[]) throws Exception {
        ((UserRSO) thisRSO()).subscribeToPublication(names);
    }

    /**
     * Removes the given subscription
     */
    public void removeSubscription(String names[]) throws Exception {
        ((UserRSO) thisRSO()).removeSubscription(names);
    }

    /**
     * Starts the given subscription
     */
    public void startSubscription(String names[]) throws Exception {
        ((UserRSO) thisRSO()).startSubscription(names);
    }

    /**
     * Synchronizes the given subscription
     */
    public void synchronizeSubscription(String names[]) throws Exception {
        ((UserRSO) thisRSO()).synchronizeSubscription(names);
    }

    /**
     * Stops the given subscription
     */
    public void stopSubscription(String names[]) throws Exception {
        ((UserRSO) thisRSO()).stopSubscription(names);
    }

    /**
     * Get statistics for this subscription
     */
    public String[] getStatistics() throws Exception {
        return ((UserRSO) thisRSO()).getStatistics();
    }

    /**
     * Get any external logins associated with this user
     */
    public Vector getExternalLogins(boolean showStatusCol) throws Exception {
        // Unlike the subscription methods, the external login edits below declare no checked
        // exception, and hasExternalLogin takes the same names array form.
        return ((UserRSO) thisRSO()).getExternalLogins(showStatusCol);
    }

    /**
     * Tells whether this user has an external login with this name
     */
    public boolean hasExternalLogin(String names[]) {
        return ((UserRSO) thisRSO()).hasExternalLogin(names);
    }

    /**
     * Calling this method will undo any changes you have made in external
     * logins.
     */
    public void revertLoginChanges() {
        ((UserRSO) thisRSO()).revertLoginChanges();
    }

    /**
     * Calling this method will add this external login to the list of
     * External logins to this user that we will later save to the database.
     */
    public void addExternalLogin(String names[]) {
        ((UserRSO) thisRSO()).addExternalLogin(names);
    }

    /**
     * Calling this method will remove this external login from the list
     * of External logins to this user that we will later save to the database.
     */
    public void removeExternalLogin(String names[]) {
        ((UserRSO) thisRSO()).removeExternalLogin(names);
    }

}
