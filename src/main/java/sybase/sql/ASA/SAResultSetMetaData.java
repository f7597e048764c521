package sybase.sql.ASA;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

/*
** Implementation of java.sql.ResultSetMetaData
*/
public final class SAResultSetMetaData
	implements ResultSetMetaData	
{
	/**
	 * The constructor is private, so no other Java class can create an instance.
	 */
	private SAResultSetMetaData() throws SQLException
	{
	}

	private int _columnCount = 0;

	private SAColumnDescriptor	_colDescList = null;
	private SAColumnDescriptor	_lastColDesc = null;

	/**
	 * Positions are zero-based and stored one-based to match JDBC column numbers, so position 0
	 * becomes column 1.
	 */
	private void setColumnDesc(
		int				position,
		String			catalogName,
		String			schemaName,
		String			tableName,
		String			columnName,
		String			columnLabel, 
		String			columnTypeName,
		int				columnType,
		int				displaySize,
		int				precision,
		int				scale,
		boolean			isNullable,
		boolean			isAutoIncrement,
		boolean			isCaseSensitive,
		boolean			isSearchable,
		boolean			isCurrency,
		boolean			isSigned,
		boolean			isUpdatable)
	{
		SAColumnDescriptor colDesc = new SAColumnDescriptor(
											position + 1, 
											catalogName, 
											schemaName, 
											tableName, 
											columnName, 
											columnLabel, 
											columnTypeName,
											columnType,
											displaySize,
											precision,
											scale,
											isNullable ? columnNullable : columnNoNulls, 
											isAutoIncrement,
											isCaseSensitive,
											isSearchable,
											isCurrency,
											isSigned,
											isUpdatable);

		if (colDesc != null)
		{
			// Descriptors are appended at the tail, which keeps the list in insertion order.
			// _lastColDesc is the tail, so each append needs no walk.
			if (_colDescList == null)
			{
				_lastColDesc = colDesc;
				_colDescList = colDesc;
			}
			else
			{
				_lastColDesc._next = colDesc;
				_lastColDesc = colDesc;
			}
			// Counts only the descriptors appended to the list, so the count equals the number of
			// calls that added a column.
			_columnCount++;
		}
	}

	/**
	 * Looks up the column by its stored one-based index with a linear scan. An index that matches
	 * no descriptor, including 0 or one past the count, throws SQLState 07009.
	 */
	private SAColumnDescriptor getColumnDesc(int columnIndex) throws SQLException
	{
		for (SAColumnDescriptor colDesc = _colDescList; colDesc != null; colDesc = colDesc._next)
		{
			if (colDesc._columnIndex == columnIndex)
			{
				return colDesc;
			}
		}

    	throw new SQLException("Invalid descriptor index", "07009", -640);
	}

	/*
	** Return the number of columns in this resultset
	*/
	public int getColumnCount() throws SQLException
	{
		return _columnCount;
	}

	/*
	** Is the column automatically numbered (read-only)
	*/
	public boolean isAutoIncrement(int column) throws SQLException
	{
		return getColumnDesc(column)._isAutoIncrement;
	}

	/*
	** Does the column's case matter?
	*/
	public boolean isCaseSensitive(int column) throws SQLException
	{
		return getColumnDesc(column)._isCaseSensitive;
	}

	/*
	** Can the column be used in a where clause?
	*/
	public boolean isSearchable(int column) throws SQLException
	{
		return getColumnDesc(column)._isSearchable;
	}

	/*
	** Is the column a cash-value?
	*/
	public boolean isCurrency(int column) throws SQLException
	{
		return getColumnDesc(column)._isCurrency;
	}

	/*
	** Can the column contain NULL (columnNullable or columnNoNulls)?
	*/
	public int isNullable(int column) throws SQLException
	{
		return getColumnDesc(column)._isNullable;
	}

	/*
	** Is the column a signed value?
	*/
	public boolean isSigned(int column) throws SQLException
	{
		return getColumnDesc(column)._isSigned;
	}

	/*
	** What is the column's maximum display width in chars 
	*/
	public int getColumnDisplaySize(int column) throws SQLException
	{
		return getColumnDesc(column)._columnDisplaySize;
	}

	/*
	** What's a suggested column title
	*/
	public String getColumnLabel(int column) throws SQLException
	{
		return getColumnDesc(column)._columnLabel;
	}

	/*
	** What's a column's actual name?
	*/
	public String getColumnName(int column) throws SQLException
	{
		return getColumnDesc(column)._columnName;
	}

	public String getSchemaName(int column) throws SQLException
	{
		return getColumnDesc(column)._schemaName;
	}

	public int getPrecision(int column) throws SQLException
	{
		return getColumnDesc(column)._precision;
	}

	public int getScale(int column) throws SQLException
	{
		return getColumnDesc(column)._scale;
	}

	public String getTableName(int column) throws SQLException
	{
		return getColumnDesc(column)._tableName;
	}

	public String getCatalogName(int column) throws SQLException
	{
		return getColumnDesc(column)._catalogName;
	}

	/*
	** What's a column's type (use datatypes in java.sql.Types)
	*/
	public int getColumnType(int column) throws SQLException
	{
		return getColumnDesc(column)._columnType;
	}

	/*
	** What's a column's data source specific type name
	*/
	public String getColumnTypeName(int column) throws SQLException
	{
		return getColumnDesc(column)._columnTypeName;
	}

	/*
	** Is a column definitly not writable?
	*/
	public boolean isReadOnly(int column) throws SQLException
	{
		// Always the negation of the updatable flag.
		boolean isReadOnly = true;
		if(getColumnDesc(column)._isUpdatable == true)
		{
			isReadOnly = false;
		}
		return isReadOnly;
	}

	/*
	** Is it possible for a write of this column to succeed?
	*/
	public boolean isWritable(int column) throws SQLException
	{
		// This flag also answers isDefinitelyWritable, so the two methods always agree.
		return getColumnDesc(column)._isUpdatable;
	}

	/*
	** Will a write of this column definitly succeed?
	*/
	public boolean isDefinitelyWritable(int column) throws SQLException
	{
		return getColumnDesc(column)._isUpdatable;
	}

	/*
	** Internal functions
	*/

	// Lookup the column number based on the name
	protected int getColumnIndex(String inTableName, String inColumnName, String tableName, String columnName) throws SQLException
	{
		// Returns -1 when nothing matches and also when two or more columns match. Both the column
		// name and the table name may match either of the two candidates given. Columns are read
		// as 1 through _columnCount, so positions must have been added as 0 through count-1. A
		// null column or table name in a descriptor throws here.
		int colIndex = -1;
		for (int col = 1; col <= _columnCount; col++)
		{
			String name = getColumnName(col);
			String tName = getTableName(col);

			if ((name.equals(inColumnName) || name.equals(columnName))
				&& (tName.equals(inTableName) || tName.equals(tableName)))
			{
				// more than one matching column means the name is ambiguous

				if (colIndex > 0)
				{
					return -1;
				}
				else
				{
					colIndex = col;
				}
			}
		}
		
		return colIndex;
	}

	/*
	** Get the Java class name for a column
	*/
	public String getColumnClassName(int column) throws SQLException
	{
		String name = null;
		
		SAColumnDescriptor desc = getColumnDesc(column);
		
		switch(desc._columnType)
		{
			case Types.BIT:
				name = "java.lang.Boolean";
				break;
			// TINYINT and SMALLINT widen to Integer rather than Byte or Short.
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.INTEGER:
				name = "java.lang.Integer";
				break;
			case Types.BIGINT:
				name = "java.lang.Long";
				break;
			case Types.FLOAT: 
			case Types.REAL:
			case Types.DOUBLE:
				name = "java.lang.Double";
				break;
			case Types.NUMERIC: 
			case Types.DECIMAL: 
				name = "java.math.BigDecimal";
				break;
			case Types.CHAR: 
			case Types.VARCHAR: 
			case Types.LONGVARCHAR:
				name = "java.lang.String";
				break;
			case Types.DATE:
				name = "java.sql.Date";
				break;
			case Types.TIME:
				name = "java.sql.Time";
				break;
			case Types.TIMESTAMP: 
				name = "java.sql.Timestamp";
				break;
			case Types.OTHER:
				// For OTHER, the class name is the source-specific type name as stored.
				name = desc._columnTypeName;
				break;
			case Types.NULL:
				// A NULL-typed column has no class name, so this returns null.
				name = null;
				break;
			case Types.BINARY: 
			case Types.VARBINARY:
			case Types.LONGVARBINARY:
				name = "byte[]";
				break;
			default:
				// Any type not listed here, such as BLOB or CLOB, throws instead of returning a
				// name.
				throw new SQLException("Invalid SQL Type " + desc._columnType);
		}

		return name;
	}

	// JDBC 2.0 to 4.1 methods, which the server also implements natively
	public native <T> T unwrap(Class<T> iface) throws SQLException;
	public native boolean isWrapperFor(Class<?> iface) throws SQLException;
}
