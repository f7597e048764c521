package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 * This class represents the proxy of the RSO class UsersCtrRSO. 
 * 
 */
public class UsersCtrVSO extends VSOBaseContainer {

    /**
     * All three queries share one select list whose column order is fixed by the COL_ constants.
     * The trailing space lets open() append an ORDER BY clause directly.
     */
    static final String ASASQL_AllUsersSet =
        "select user_name, remarks, user_group, (SELECT consolidate FROM SYS.SYSREMOTEUSER B WHERE B.user_id = A.user_id), (IF EXISTS(SELECT address FROM SYS.SYSREMOTEUSER B WHERE A.user_id = B.user_id AND publishauth = 'N') THEN 'Y' ELSE 'N' ENDIF),publishauth, remotedbaauth from SYS.SYSUSERPERMS A ";

    /**
     * Same as ASASQL_AllUsersSet, but leaves out the SYS user.
     */
    static final String ASASQL_UserSet =
        "select user_name, remarks, user_group, (SELECT consolidate FROM SYS.SYSREMOTEUSER B WHERE B.user_id = A.user_id), (IF EXISTS(SELECT address FROM SYS.SYSREMOTEUSER B WHERE A.user_id = B.user_id AND publishauth = 'N') THEN 'Y' ELSE 'N' ENDIF),publishauth, remotedbaauth from SYS.SYSUSERPERMS A where user_name <> 'SYS' ";

    /**
     * Also leaves out SYS, and keeps only the groups that the user named by the single ? parameter
     * belongs to.
     */
    static final String ASASQL_MembershipSet =
        "select user_name, remarks, user_group, (SELECT consolidate FROM SYS.SYSREMOTEUSER B WHERE B.user_id = A.user_id), (IF EXISTS(SELECT address FROM SYS.SYSREMOTEUSER B WHERE A.user_id = B.user_id AND publishauth = 'N') THEN 'Y' ELSE 'N' ENDIF),publishauth, remotedbaauth from SYS.SYSUSERPERMS A where user_name <> 'SYS' AND A.user_id in (SELECT group_id FROM SYS.SYSGROUP WHERE group_member = (SELECT user_id FROM SYS.SYSUSERPERMS u WHERE u.user_name = ?)) ";

    static final int COL_NAME = 0;
    static final int COL_COMMENT = 1;
    static final int COL_GROUP_AUTH = 2;
    static final int COL_CONSOLIDATED = 3;
    /**
     * Column 4 is computed as 'Y' or 'N' by the IF EXISTS test in the queries rather than read
     * from a table column.
     */
    static final int COL_REMOTE_AUTH = 4;
    static final int COL_PUBLISH_AUTH = 5;
    static final int COL_REMOTEDBA_AUTH = 6;

    /**
     *
     * Creates a new instance of the <CODE>UsersCtrVSO</CODE> class of the
     * given name as child of the given <CODE>VSOBase</CODE> parent.
     *
     * @param name the name of the new <CODE>UsersCtrVSO</CODE>
     * @param parent the parent of the <CODE>UsersCtrVSO</CODE>
     */
    public UsersCtrVSO(String name, VSOBase parent) {

        super(name, parent);
    }

    /**
     *
     * Creates a new instance of the <CODE>UsersCtrVSO</CODE> class of the
     * given name from the given SORef.
     *
     * @param name the name of the new <CODE>UsersCtrVSO</CODE>
     * @param ref the given <CODE>SORef</CODE>
     */
    public UsersCtrVSO(String name, SORef ref) {

        super(name, ref);
    }

    /**
     *
     * Creates a new instance of the <CODE>UsersCtrVSO</CODE> class of the
     * given name.
     *
     * @param name the name of the new <CODE>UsersCtrVSO</CODE>
     */
    public UsersCtrVSO(String name) throws Exception {
        super(name);
    }
    
    /**
     * Creates an instance of the specialized RSO class managed
     * by this VSO class
     */
    public RSOBase createInstance(SORef ref) {
		// The RSO built here is a UsersCtrRSO, which is what makes the cast in setAllUsers hold.
		return new UsersCtrRSO(ref);	
    }
    
    public void setAllUsers(boolean allUsers) {                
        ((UsersCtrRSO)thisRSO()).setAllUsers(allUsers);
    }    
}
