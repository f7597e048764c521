/*
 * Lists database Java classes by reading SYS.SYSJAVACLASS through ASResultSet and returns them as
 * enumerations over a Stack. getAllJavaClassNames yields trimmed class names, while open builds
 * and loads one JavaClassVSO per class row that has not been replaced. doGetItem wraps a given
 * name without querying, and the load, create, remove and deploy hooks do nothing.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Stack;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBase;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/**
 *	INTERNAL USE ONLY.  USERS MUST REFER TO AllJavaClassesCtrVSO.
 */
class AllJavaClassesCtrRSO extends RSOBaseContainer
{
	public AllJavaClassesCtrRSO(SORef objref)
	{
		super(objref);
	}

	protected VSOBase getNewVSO()
	{
		return new AllJavaClassesCtrVSO (getName(), getParentRef());
	}

	public void doLoad() throws NoSuchObjectException
	{
	}

	public void doLoad (Object parentContext)
	{
	}
	
	protected String getDisplayName()
	{
		return MessageText.getString("DNAME_ALL_JAVA_CLASSES");
	}

	public void doCreate()
	{
	}

	public void doRemove()
	{
	}

	public void doDeploy()
	{
	}
	
	public Enumeration getAllJavaClassNames() throws Exception
	{
		Stack jclasses = new Stack();
		ASResultSet rs = null;

		String orderBy = new String ("");
		// Since position is fixed at 1, the query always ends in "ORDER BY 1", which sorts by
		// class_name.
		int position = 1;
		
		StringBuffer QUERY = new StringBuffer ("SELECT J.class_name FROM SYS.SYSJAVACLASS J ");
		if (position != 0)
			orderBy = new StringBuffer ("ORDER BY ").append(position).toString();
		String query = QUERY.append(orderBy).toString();
		
		rs = new ASResultSet ((ASConnection) getConnection());
		rs.open (query);
		try
		{
			String [] row = null;
			while (rs.getNextRow())
			{			
				row = rs.getColumnsAsArray();
				// Stack.elements enumerates in push order, so the names keep the query's order.
				jclasses.push(row[0].trim());
			}
		}
		finally
		{
			rs.close();
		}
		return jclasses.elements();
	}

	public Enumeration open (int position) throws SOException
	{
		Stack jclasses = new Stack();
		ASResultSet rs = null;
		VSOBase	jclass = null;

		String orderBy = new String ("");
		
		StringBuffer QUERY = new StringBuffer (AllJavaClassesCtrVSO.ALLJAVACLASSESCTR_OPEN_QUERY);
		// A position of 0 leaves the rows unordered. Any other value becomes a column number; for
		// example, 2 sorts by class_name.
		if (position != 0)
			orderBy = new StringBuffer ("ORDER BY ").append(position).toString();
		String query = QUERY.append(orderBy).toString();
		
		try
		{
			rs = new ASResultSet ((ASConnection) getConnection());
			rs.open (query);
			String[] row = null;
			String ELLIPSIS = new String("\"");
			while (rs.getNextRow())
			{
				row					= rs.getColumnsAsArray();
				String creator		= row[AllJavaClassesCtrVSO.JCLASS_CREATOR];
				String name			= row[AllJavaClassesCtrVSO.JCLASS_NAME];
				StringBuffer BUF			= new StringBuffer();
				// Each part is trimmed and quoted, so creator u and class C give the name "u"."C".
				String objname =	BUF.append(ELLIPSIS)
						.append(creator.trim())
						.append(ELLIPSIS).append(".")
						.append(ELLIPSIS)
						.append(name.trim())
						.append(ELLIPSIS)
						.toString();

				jclass = new JavaClassVSO (objname, getSORef());
				jclass.load (row);
				jclasses.push(jclass);
			}
			rs.close();
		}
		catch (Exception e)
		{
			// Any failure, including one from a row's load, closes the result set quietly and is
			// rethrown as an SOException that carries the container name and the cause.
			if (rs != null)
			{
				try { rs.close(); } catch (Exception ce) { }
			}
			SCException ex = new SOException ("MSG_OPEN_ERROR");
			ex.setArguments (getName());
			ex.chainException (e);
			throw ex;
		}
		return jclasses.elements();
	}

	public VSOBase doGetItem (String name) throws NoSuchObjectException, Exception
	{
		VSOBase AsEnum = null;
		// The item is not looked up here; the new object only wraps the given name.
		AsEnum = new JavaClassVSO (name, getSORef());
		return AsEnum;	
	}
}
