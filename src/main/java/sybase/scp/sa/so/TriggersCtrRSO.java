package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scp.sa.MessageText;

/**
 * Container of the triggers on one table. All children are built and loaded inside open, so the
 * doLoad methods do nothing.
 */
class TriggersCtrRSO extends RSOBaseContainer
{
    /**
     * Before-triggers and resolve-triggers ('B' and 'R') share one ordering sequence.
     * After-triggers ('A') are counted separately below. SQL max over no rows yields NULL.
     */
    static final String TRIGGER_MAX_BEFORE =
    	"SELECT max(trigger_order) FROM SYS.SYSTRIGGER WHERE trigger_time IN ('B', 'R') AND table_id = (SELECT table_id FROM SYS.SYSTABLE WHERE table_name = ? AND creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?))";
    static final String TRIGGER_MAX_AFTER =
    	"SELECT max(trigger_order) FROM SYS.SYSTRIGGER WHERE trigger_time = 'A' AND table_id = (SELECT table_id FROM SYS.SYSTABLE WHERE table_name = ? AND creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?))";

    public TriggersCtrRSO(SORef ref) {
		super(ref);
	}
	
	protected VSOBase getNewVSO() {
		return new TriggersCtrVSO(this.getName(), this.getParentRef());
    }
    
	protected String getDisplayName() {
		return MessageText.getString("DNAME_TRIGGERS");
	}
	/** 
     * retrieves all trigger accessible from the table
     * creates a TriggerVSO instance for each, and loads it
     *
     * @see TriggerVSO
     */
    public Enumeration open(int orderBy) throws Exception {
        Stack result = new Stack();	// of objects
      
        TableVSO parentVSO = (TableVSO)this.getVSOforParent();
        String parent  = parentVSO.getDisplayName();
        String parentowner = parentVSO.getOwner();
      
        StringBuffer asaqlTmpTriggList = new StringBuffer("SELECT trigger_name, trigger_id, event, trigger_time, trigger_order, a.remarks, SqlDialect(trigger_defn) FROM SYS.SYSTRIGGER a JOIN SYS.SYSTABLE b WHERE foreign_table_id is NULL AND a.table_id = b.table_id AND b.table_name = ? AND b.creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?)");
        String order = new String("");
        // orderBy is a 1-based position in the select list, and 0 means unsorted. For example, 1
        // sorts by trigger_name. The base query ends in ')', so no space is needed before ORDER
        // BY.
        if( orderBy != 0)
        	order = new StringBuffer("ORDER BY ").append(orderBy).toString();
        String triggListQuery = asaqlTmpTriggList.append(order).toString();
        // The parameters must follow placeholder order: table name first, then owner name.
        String[] triggQueryValues = { parent, parentowner };
        try
        {
			ASResultSet aresult = new ASResultSet((ASConnection)this.getConnection());
			aresult.open(triggListQuery, triggQueryValues);
			try
			{
			while( aresult.getNextRow())
			{
				String[] trigger = aresult.getColumnsAsArray();
				// The row's columns follow the TriggersCtrVSO.COL_* layout, and the whole row is
				// handed to load.
				TriggerVSO tso = new TriggerVSO(trigger[0].trim(), this.getSORef());
				tso.load(trigger);
				result.push(tso);
			}
			}
			finally
			{
				aresult.close();
			}
        } 
        catch( Exception e)
        {
			// Any failure, including one thrown while loading a child, is reported as
			// MSG_OPEN_ERROR with this container's name.
			SOException soe = new SOException("MSG_OPEN_ERROR");
			soe.setArguments(this.getName());
			soe.chainException(e);
			throw soe; 
        }
        // Stack.elements enumerates in push order, which is the query's row order.
        return result.elements();
   }
    
	/**
	 * Implementation of the abstract method from RSOBase
	 * 
	 * @return VSOBase, made with this name and parent ref
	 */
	public VSOBase doGetItem(String name)
		throws NoSuchObjectException
	{
		return new TriggerVSO(name, this.getSORef());
	}
	
    /** load method redefined; does nothing, the elements are loaded in open
    */
    public void doLoad()		throws NoSuchObjectException 	{	}

    /** load method redefined; does nothing, the elements are loaded in open
    */
    public void doLoad(Object info)		{	}

    /** create method redefined
     *  On the RSO, nothing to do, therefore do-nothing-method.
     */
    public void doCreate()	{	}
     
    /** remove method redefined
     *  On the RSO, nothing to do, therefore do-nothing-method.
     */
    public void doRemove()	{	}

    /** deploy method redefined
     *  does nothing
    */
    public void doDeploy()		{	}
    
    
	int getMaxBeforeOrder() throws Exception {
		String query = TRIGGER_MAX_BEFORE;
		TableVSO parent = (TableVSO)this.getVSOforParent();
		String[] params = { parent.getDisplayName(), parent.getOwner() };
		ASResultSet res = new ASResultSet((ASConnection)this.getConnection());
		res.open(query, params);
		// An aggregate without GROUP BY always returns exactly one row, so a single getNextRow is
		// enough.
		int maxOrder;
		try {
			res.getNextRow();
			maxOrder = res.getColumnInt(1);
		} finally {
			res.close();
		}
		return maxOrder;
	}
	
	int getMaxAfterOrder()	 throws Exception {
		String query = TRIGGER_MAX_AFTER;
		TableVSO parent = (TableVSO)this.getVSOforParent();
		String[] params = { parent.getDisplayName(), parent.getOwner() };
		ASResultSet res = new ASResultSet((ASConnection)this.getConnection());
		res.open(query, params);
		int maxOrder;
		try {
			res.getNextRow();
			maxOrder = res.getColumnInt(1);
		} finally {
			res.close();
		}
		return maxOrder;
	}	
	
}
