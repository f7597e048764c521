/*
 * Holds the pieces of the column-list query and the result-row indexes that ColumnsCtrRSO uses.
 * The resource joins COLUMNSCTR_OPEN_QUERY_SELECT, one of the two version-specific extra
 * expressions and COLUMNSCTR_OPEN_QUERY_FROM, then binds the table name and owner as the
 * parameters. createInstance pairs this container with a ColumnsCtrRSO.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

/**
 * This represents all the columns of a single table. It is the child of
 * a TableVSO.
 *
 */

public class ColumnsCtrVSO extends VSOBaseContainer {
    /* Constant representing the order returned of columns sorted by column_id */
    public final static int SORT_BY_COLUMN_ID = 2;

	/**
	 * Positions in each row returned by the open query, in select-list order: the first twelve
	 * come from COLUMNSCTR_OPEN_QUERY_SELECT and COL_COLTYPE 12 and COL_REMOTE_COL 13 come from
	 * the version-specific extra expressions.
	 */
	static final int COL_COLUMN_NAME=0;
	static final int COL_DOMAIN_NAME=1;
	static final int COL_REMARKS=2;
	static final int COL_WIDTH=3;
	static final int COL_SCALE=4;
	static final int COL_PKEY=5;
	static final int COL_COLUMN_ID=6;
	static final int COL_NULLS=7;
	static final int COL_DEFAULT=8;
	static final int COL_CHECK=9;
	static final int COL_USERTYPE=10;
	static final int COL_UNIQUE=11;
	static final int COL_COLTYPE=12;
	static final int COL_REMOTE_COL=13;

    /**
     * The last expression counts the table's unique indexes that contain this column and no other
     * column, so a nonzero value at COL_UNIQUE means the column alone carries a unique index; the
     * trailing comma needs one of the extra expressions after it.
     */
    public final static String COLUMNSCTR_OPEN_QUERY_SELECT = new String(
	"SELECT column_name, " + 
	" (SELECT domain_name FROM SYS.SYSDOMAIN X " + 
	"WHERE X.domain_id = SC.domain_id), remarks, width, " +
	"scale, pkey, column_id, nulls, \"default\", \"check\", " +
	"(SELECT type_name FROM SYS.SYSUSERTYPE WHERE type_id = SC.user_type), " +
	"(SELECT count(*) FROM SYS.SYSINDEX SI WHERE table_id = SC.table_id " +
	"and \"unique\" = 'U' AND 1 = (SELECT count(*) FROM SYS.SYSIXCOL SIXA " +
	"JOIN SYS.SYSCOLUMN SCA WHERE SIXA.table_id = SI.table_id AND " +
	"index_id = SI.index_id AND SCA.column_name = column_name " +
	"AND SIXA.column_id = SC.column_id) AND 0 = (SELECT count(*) " +
	"FROM SYS.SYSIXCOL SIXB JOIN SYS.SYSCOLUMN SCB WHERE " +
	"SIXB.table_id = SI.table_id AND index_id = SI.index_id " +
	"AND SCB.column_name = column_name AND SIXB.column_id <> SC.column_id)), ");

    /**
     * Chosen when the database version is below 5; the two NULLs keep indexes 12 and 13 present so
     * every row has the same width.
     */
    public final static String COLUMNSCTR_OPEN_QUERY_MORE_SEL_50 = new String(
	"NULL, NULL ");

    /**
     * Chosen for version 5 and above; the remote flag is 'Y' when remote_name is set and 'N'
     * otherwise.
     */
    public final static String COLUMNSCTR_OPEN_QUERY_MORE_SEL_60 = new String(
	"column_type, (IF remote_name IS NULL THEN 'N' ELSE 'Y' ENDIF) ");

	/**
     * Query to get information about columns
     */
    public final static String COLUMNSCTR_OPEN_QUERY_FROM = new String(
	"FROM SYS.SYSCOLUMN SC " +
	"WHERE SC.table_id = " +
    "(SELECT table_id FROM SYS.SYSTABLE WHERE table_name = ? " +
	"AND creator = (SELECT user_id FROM SYS.SYSUSERPERMS WHERE user_name = ?) )");

    /**
     * The three constructors pass straight to VSOBaseContainer: with a parent VSO, a parent
     * reference, or as a root.
     */
    public ColumnsCtrVSO(String name,VSOBase parent) {
		super(name,parent);
    }

    public ColumnsCtrVSO(String name,SORef sr) {
		super(name,sr);
    }

    public ColumnsCtrVSO(String name) throws Exception {
		super(name);
    }

	/**
	 * Each container VSO gets its own ColumnsCtrRSO, which runs the query when opened.
	 */
	public RSOBase createInstance(SORef parentReference) {
		return new ColumnsCtrRSO(parentReference);
	}

}
