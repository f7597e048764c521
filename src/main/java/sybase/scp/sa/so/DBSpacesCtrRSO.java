/*
 * Presents a database's dbspaces as a container of child proxy objects. open picks one of two
 * catalog queries held in DBSpacesCtrVSO, depending on whether the connection is IQ. It builds and
 * loads a DBSpaceVSO from each result row, drops two IQ system dbspaces, and returns the rest as
 * an Enumeration. Any failure is rethrown as an SOException naming this container. The load,
 * create, remove and deploy hooks do nothing.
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

class DBSpacesCtrRSO extends RSOBaseContainer {

    public DBSpacesCtrRSO(SORef parentRef) {
		super(parentRef);
    }

 	/**
 	 * The local proxy takes this object's name and the same parent reference.
 	 */
 	protected VSOBase getNewVSO() {
		return new DBSpacesCtrVSO(getName(),getParentRef());
	}

    protected String getDisplayName() {
        return MessageText.getString("DNAME_DBSPACES");
    }
    
	public Enumeration open(int pageSize) throws SOException {
		ASResultSet		rs				= null;
		Stack 			vsoStack		= new Stack();
		DBSpaceVSO		dbSpaceVSO;
		String 			labelName;
		String	 		query 			= new String("");
		String[] 		columnValues;
		String 			defaultValue 	= new String("");
		
		
		try {

			StringBuffer    iqCondition     = new StringBuffer();
			ASConnection 	conn 			= (ASConnection)getConnection();
		
			rs = new ASResultSet(conn);
			
			// The IQ query also returns segment type and block count, so rows from it carry five
			// columns instead of three; the column indices in DBSpacesCtrVSO cover both layouts.
			if (!conn.isConnectionIQ()) {
				query  =	new StringBuffer(DBSpacesCtrVSO.ASASQL_QUERY).append(
							(pageSize != 0) ? (iqCondition.append("ORDER BY ")
							.append(pageSize)).toString() : defaultValue)
							.toString();
			} else {
				query  =	new StringBuffer(DBSpacesCtrVSO.ASIQSQL_QUERY).append(
							(pageSize != 0) ? (iqCondition.append("ORDER BY ")
							.append(pageSize)).toString() : defaultValue )
							.toString();
			}
			rs.open(query);

			// Every row is loaded into a DBSpaceVSO before the name filter runs, so excluded rows
			// are built and then discarded.
			while(rs.getNextRow()) {
				columnValues = rs.getColumnsAsArray();
				dbSpaceVSO = new DBSpaceVSO(columnValues[DBSpacesCtrVSO.COL_NAME],getSORef());
				labelName = columnValues[DBSpacesCtrVSO.COL_NAME];
				dbSpaceVSO.load( columnValues );
				// The comparison is exact and case-sensitive, so only dbspaces named precisely
				// IQ_SYSTEM_TEMP or IQ_SYSTEM_MSG are left out.
				if (!labelName.equals("IQ_SYSTEM_TEMP") && !labelName.equals("IQ_SYSTEM_MSG")) {
					vsoStack.push(dbSpaceVSO);
				}
			}
			rs.close();
		} catch (Exception e) {
            SCException exp = new SOException("MSG_OPEN_ERROR");
            exp.setArguments(getName());
            exp.chainException(e);
            throw exp;
		}

		// A Stack's enumeration runs from the bottom, so the dbspaces come out in the order the
		// query returned them.
		return (vsoStack.elements());

	}

	/**
	 * The proxy is built from the name alone, with no catalog lookup, so this never throws
	 * NoSuchObjectException itself.
	 */
	protected VSOBase doGetItem(String name) throws NoSuchObjectException {
		return new DBSpaceVSO(name, getSORef());
	}

	protected void doLoad() throws NoSuchObjectException {
	}

	protected void doLoad(Object loadData) {
	}

	protected void doCreate() {
	}

	protected void doRemove() {
	}

	protected void doDeploy() {
	}        
}
