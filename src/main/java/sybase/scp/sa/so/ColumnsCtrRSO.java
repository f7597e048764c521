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
 * <code>ColumnsCtrRSO</code> controls the collection of columns owned by
 * its parent table
 */
class ColumnsCtrRSO extends RSOBaseContainer {

	public ColumnsCtrRSO(SORef parentReference) {
		super(parentReference);
	}
	
	protected VSOBase getNewVSO() {
		return new ColumnsCtrVSO(getName(), getParentRef());
	}

	protected String getDisplayName() {
		return MessageText.getString("DNAME_COLUMNS");
	}

	/**
	 * This is the table columns open method, we open and store
	 * the general properties in the children
	 */
	public Enumeration open(int sortBy) throws Exception {
		// A Stack is used as a plain list. elements() enumerates from the first push, so columns
		// come back in the order the query returned them.
		Stack columns = new Stack();

		// The parent table supplies the name and owner for the query
		TableVSO table = (TableVSO) getVSOforParent();
        String tableName = table.getDisplayName();
        String owner = table.getOwner();  
        String moreSelectExpr="";
       
		ASConnection conn = (ASConnection) getConnection();

		// Below version 5 two NULLs replace column_type and the remote flag. Every row still has
		// 14 columns, so the COL_ indexes stay valid.
		if (conn.getDatabaseVersion() < 5) {
			moreSelectExpr = ColumnsCtrVSO.COLUMNSCTR_OPEN_QUERY_MORE_SEL_50;
		}
		else {
			moreSelectExpr = ColumnsCtrVSO.COLUMNSCTR_OPEN_QUERY_MORE_SEL_60;
		}
		
        String openQry = ColumnsCtrVSO.COLUMNSCTR_OPEN_QUERY_SELECT + moreSelectExpr + ColumnsCtrVSO.COLUMNSCTR_OPEN_QUERY_FROM;
        // Any other sortBy value adds no ORDER BY, and row order is left to the server.
        if (sortBy == ColumnsCtrVSO.SORT_BY_COLUMN_ID) {
            openQry += " ORDER BY column_id ASC";
        }
		// Order must match the two ? markers: table name first, then owner.
		String[] parms = { tableName, owner }; 
		try {
			ASResultSet rs = new ASResultSet(conn);
			rs.open(openQry, parms);
			try {
            while (rs.getNextRow()) {
            	String[] columnRow = rs.getColumnsAsArray();
            	// trim the blank padding of the column name
                VSOBase cvso = new ColumnVSO(columnRow[ColumnsCtrVSO.COL_COLUMN_NAME].trim(), getSORef());
                cvso.load(columnRow);
    			columns.push(cvso);
            }
			} finally {
            rs.close();
			}
		} catch (Exception e) {
			// Any failure, from SQL or from loading a row, surfaces as MSG_OPEN_ERROR naming this
			// container, with the cause chained.
			SCException se = new SOException("MSG_OPEN_ERROR");
			se.setArguments(this.getName());
			se.chainException(e);
			throw se;
		}
		return columns.elements();
	}



	public VSOBase doGetItem(String childName) throws NoSuchObjectException {
		// Builds the child by name without querying, so an unknown name is not detected here.
		return new ColumnVSO(childName, this.getSORef());
	}

	// Stub Methods for Incomplete Collection
	public void doLoad() throws NoSuchObjectException { }
	public void doLoad(Object obj) { }
	
	// Stub methods for Open Method
	public void doCreate() { }
	public void doRemove() { }
	public void doDeploy() { }
}
