package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

/**
 * Public facade for one trigger. Every accessor casts thisRSO() to TriggerRSO, so createInstance
 * must keep returning a TriggerRSO or each call fails with a ClassCastException.
 */
public class TriggerVSO extends sybase.scf.so.VSOBase {

	public static final int DEFAULT_DIALECT = 0;
	public static final int WATCOM_SQL = 1;
	public static final int TRANSACT_SQL = 2;
	
	/**
	 * The event codes are distinct powers of two, so a combination such as DELETE | UPDATE = 5
	 * still shows which bits are set.
	 */
	public static final int DELETE = 1;
	public static final int INSERT = 2;
	public static final int UPDATE = 4;
	public static final int UPDATE_OF = 8;
	/**
	 * The timing codes are sequential values, not flags. RESOLVE = 3 equals BEFORE | AFTER, so
	 * compare timings with == rather than a bit mask.
	 */
	public static final int BEFORE = 1;
	public static final int AFTER = 2;
	public static final int RESOLVE = 3;
	
	//Conflict resolution templates
	public static final int USER_DEF = 0;	//user defined
	/**
	 * Conflict resolution codes for setConflictTemplate. USER_DEF is 0 and the rest run from 1 to
	 * 8.
	 */
	public static final int MIN_VALUE = 1;	//minimum value
	public static final int MAX_VALUE =2;	//maximum value
	public static final int AVG_VALUE =3;	//average value
	public static final int ADDITIVE = 4;	//additive
	public static final int OVERWRITE = 5;	//overwrite
	public static final int DISCARD = 6;	//discard
	public static final int LATEST = 7;		//latest
	public static final int EARLIEST = 8;	//earliest

	/**
	 * @param sName String
	 * @param so SOBase  
	 */
	public TriggerVSO(String sName, VSOBase so)
	{
		super(sName, so);
	}
	
	/**
	 *
	 * @param name String, name of object to be contained in the container SO
	 * @param ref SORef
	 */
	public TriggerVSO(String name, SORef ref) {
		super(name, ref);
	}
	
	/**
	 *
	 * @param name String, name of object to be contained in the container SO
	 */
	public TriggerVSO(String name) throws Exception {
		super(name);
	}

	/**
	 * @NOTE: This is an SCF internal routine, should not be called from user code
	 */
	public RSOBase createInstance(SORef ref) {
		// This must stay a TriggerRSO because every accessor below casts to that type.
		return new TriggerRSO(ref);
	}

	/* -----------  proprietary methods ----------- */
	//the owner of table on which the trigger is defined.
	public String getOwner()
		throws Exception
	{
		return ((TriggerRSO) this.thisRSO()).getOwner();		
	}

	/**
	* get the comment (if present)
	*
	* @return String
	*/
	public String getComment()
		throws Exception
	{
		return ((TriggerRSO) this.thisRSO()).getComment();
	}

	/**
	 * set the comment in this trigger object
	 * 
	 * @param comment String, the trigger's comment
	 */
	public void setComment( String comment)
		throws Exception
	{
		((TriggerRSO) this.thisRSO()).setComment(comment);
	}
	
	/**
	* get the internal ID of this object
	* 
	* @return the object ID
	*/
	public long getID()
		throws Exception
	{
		return ((TriggerRSO) this.thisRSO()).getID();
	}
	
	/**
	* get the SQL text of the trigger definition.
	*
	* @return String the SQL command that defines this trigger 
	*/
	public String getText()
		throws Exception
	{
		return ((TriggerRSO) this.thisRSO()).getText();
	}

	/**
	* get the SQL text of the trigger definition, in the dialect specified
	*
	* @param dialect constant, TRANSACT_SQL or DEFAULT_DIALECT 
	*
	* @return String the SQL command that defines this trigger
	*/
	public String getText( int dialect)
		throws Exception
	{
		// dialect is one of DEFAULT_DIALECT, WATCOM_SQL or TRANSACT_SQL.
		return ((TriggerRSO) this.thisRSO()).getText(dialect);
	}

	/**
	* set the SQL text of the trigger definition
	* 
	* @param text the statement
	*/
	public void setText(String text)
		throws Exception
	{
		((TriggerRSO) this.thisRSO()).setText( text );
	}
	
	/**
	 * get the trigger definition's dialect setting
	 *
	 * @return int 
	 */
	public int getDialect()
		throws Exception
	{
		return ((TriggerRSO) this.thisRSO()).getDialect();
	}

	/**
	 * get the table that this trigger is defined for
	 */
	public TableVSO getParent()
	{
		// Unlike the other accessors, this one declares no checked exception.
		return ((TriggerRSO) this.thisRSO()).getParent();
	}
	
	public int getTriggerType()
		throws Exception
	{
		return ((TriggerRSO) this.thisRSO()).getTriggerType();
	}
	
	public void setTriggerType(int type) throws Exception {
		((TriggerRSO) this.thisRSO()).setTriggerType(type);
	}
	
	public int getTiming() throws Exception {
		return ((TriggerRSO) this.thisRSO()).getTiming();
	}

	public void setTiming(int timing) throws Exception {
		((TriggerRSO) this.thisRSO()).setTiming(timing);
	}
	
	public int getOrder() throws Exception {
		return ((TriggerRSO) this.thisRSO()).getOrder();
	}
	
	public void setOrder(int order) throws Exception {
		((TriggerRSO) this.thisRSO()).setOrder(order);
	}
	
	public boolean isStatementLevel() throws Exception {
		return ((TriggerRSO) this.thisRSO()).isStatementLevel();
	}
	
	public void setStatementLevel(boolean flg) throws Exception {
		((TriggerRSO) this.thisRSO()).setStatementLevel(flg);
	}
	
	public void setConflictTemplate(int type) throws Exception {
		((TriggerRSO) this.thisRSO()).setConflictTemplate(type);
	}

	public void setColumns(String columns[]) throws Exception {
		((TriggerRSO) this.thisRSO()).setColumns(columns);
	}
}
