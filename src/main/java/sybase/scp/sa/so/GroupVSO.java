/*
 * View object for a group that inherits user behaviour from UserVSO and forwards membership
 * changes to its remote object, which must be a UserRSO or the casts fail.
 */
package sybase.scp.sa.so;

import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class GroupVSO extends UserVSO
{

    /**
     * The {0} placeholder takes the group's user name, and each row describes one member: its
     * name, remarks, group flag, consolidate value, a Y/N result derived from SYS.SYSREMOTEUSER,
     * and its publish and remote DBA authorities.
     */
    static final String ASASQL_GroupMembers =
       "SELECT (SELECT user_name FROM SYS.SYSUSERPERMS WHERE user_id = group_member), a.remarks, "
      + "(SELECT user_group FROM SYS.SYSUSERPERMS WHERE user_id = group_member), (SELECT consolidate FROM SYS.SYSREMOTEUSER b WHERE b.user_id = a.user_id), "
      + "(IF EXISTS(SELECT address FROM SYS.SYSREMOTEUSER b WHERE a.user_id = b.user_id AND publishauth = ''N'') THEN ''Y'' ELSE ''N'' ENDIF), a.publishauth, a.remotedbaauth FROM "
      + "SYS.SYSGROUP JOIN SYS.SYSUSERPERMS a ON group_member = a.user_id WHERE group_id = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ''{0}'') ";

    public GroupVSO( String name, VSOBase parent )
    {
        super( name, parent );
    }

    public GroupVSO( String name, SORef parentRef )
    {
        super( name, parentRef );
    }

    public void addUsers( String users[] )
    {
        ((UserRSO) thisRSO()).addUsers( users );
    }

    public void removeUsers( String users[] )
    {
        ((UserRSO) thisRSO()).removeUsers( users );
    }

}
