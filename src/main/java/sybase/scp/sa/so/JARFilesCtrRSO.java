/*
 * Lists every JAR in the SYS.SYSJAR catalog as a JARFileVSO child, named "creator"."jar" and
 * primed with its fetched row. The container keeps no data of its own: its load, create, remove
 * and deploy hooks do nothing, and items are looked up by name without touching the database.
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

class JARFilesCtrRSO extends RSOBaseContainer {
	public JARFilesCtrRSO(SORef ref) {
		super(ref);
	}

	protected VSOBase getNewVSO() {
		return new JARFilesCtrVSO(getName(),getParentRef());
	}

	protected String getDisplayName() {
		// The display name comes from the message resource DNAME_JAR_FILES, not from the object's
		// own name.
		return MessageText.getString("DNAME_JAR_FILES");
	}

	//--------------------------------------------------------
	//	Open a container
	//
	public Enumeration open(int OrderByColumn) throws SOException {
		Stack data = new Stack();
		// The shared query from JARFilesCtrVSO has no WHERE clause, so every JAR is returned.
		StringBuffer sb = new StringBuffer(JARFilesCtrVSO.JARFILESCTR_OPEN_QUERY);

		//build the query
		//
		String OrderByClause = new String("");
		if(OrderByColumn != 0)
			OrderByClause = new StringBuffer("ORDER BY ")
					.append(OrderByColumn)
					.toString();
			
		String SQLQuery = sb.append(OrderByClause).toString();
	
		ASResultSet rs = null;
		try {
			rs = new ASResultSet((ASConnection)this.getConnection());
			rs.open(SQLQuery);

			while (rs.getNextRow()) {
				String[] rowData = rs.getColumnsAsArray();
				// Creator and name are trimmed before quoting, so a creator "DBA " and a JAR
				// "myjar" give "DBA"."myjar".
				String creator   = rowData[JARFilesCtrVSO.JARFILE_CREATOR];// JARFILE_CREATOR's offset
				String jarName   = rowData[JARFilesCtrVSO.JARFILE_NAME];// JARFILE_NAME's offset
				
				String longName = new StringBuffer("\"")					
						.append(creator.trim())
						.append("\".\"")
						.append(jarName.trim())
						.append("\"")
						.toString();

				VSOBase anItem = new JARFileVSO(longName,this.getSORef());
				// Passing the row here lets each item carry its id, comment and times without a
				// separate query per JAR.
				anItem.load(rowData);
				data.push(anItem);
			}
			rs.close();
		}
		catch (Exception e) {
			if (rs != null) {
				try {
					rs.close();
				}
				catch (Exception closeEx) {
				}
			}
			SOException soEx = new SOException("MSG_OPEN_ERROR");
			soEx.setArguments(this.getName());
			soEx.chainException(e);
			throw soEx;
		}
		return(data.elements());
	}
	//--------------------------------------------------------
	//	Get an item from the container.
	//
	public VSOBase doGetItem(String longName) throws NoSuchObjectException, Exception {
		// No query is made here; a name with no matching JAR only raises NoSuchObjectException
		// when JARFileRSO.doLoad runs for it.
		return new JARFileVSO(longName,this.getSORef());
	}

	/**
	 * The container has no properties of its own, so these hooks do nothing.
	 */
	public void doLoad()  throws NoSuchObjectException {}

	public void doLoad(Object argument) {}

	public void doCreate() {}
		
	public void doRemove() {}
	
	public void doDeploy() {}
	
}
