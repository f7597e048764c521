/*
 * Holds the metadata of one result set column; descriptors are chained through _next, and code in
 * the package reads the fields directly.
 */
package sybase.sql.ASA;

/*
** The description of one result set column, linked into SAResultSetMetaData's list
*/
class SAColumnDescriptor
{
	/**
	 * The next column's descriptor, or null at the end of the chain.
	 */
	SAColumnDescriptor	_next = null;

	/**
	 * Position of the column in the result set, as passed by the creator.
	 */
	int			_columnIndex;
	String		_catalogName;
	String		_schemaName;
	String		_tableName;
	String		_columnName;
	String		_columnLabel;
	String		_columnTypeName;
	int			_columnType;
	int			_columnDisplaySize;
	int			_precision;
	int			_scale;
	int			_isNullable;
	boolean		_isAutoIncrement;
	boolean		_isCaseSensitive;
	boolean		_isSearchable;
	boolean		_isCurrency;
	boolean		_isSigned;
	boolean		_isUpdatable;

	SAColumnDescriptor(
		int				columnIndex,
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
		int				isNullable,
		boolean			isAutoIncrement,
		boolean			isCaseSensitive,
		boolean			isSearchable,
		boolean			isCurrency,
		boolean			isSigned,
		boolean			isUpdatable)
	{
		// Arguments are stored as given, with no checks; displaySize goes into _columnDisplaySize,
		// and _next stays null until the caller links this descriptor.
		_columnIndex = columnIndex;
		_catalogName = catalogName;
		_schemaName = schemaName;
		_tableName = tableName;
		_columnName = columnName;
		_columnLabel = columnLabel;
		_columnTypeName = columnTypeName;
		_columnType = columnType;
		_columnDisplaySize = displaySize;
		_precision = precision;
		_scale = scale;
		_isNullable = isNullable;
		_isAutoIncrement = isAutoIncrement;
		_isCaseSensitive = isCaseSensitive;
		_isSearchable = isSearchable;
		_isCurrency = isCurrency;
		_isSigned = isSigned;
		_isUpdatable = isUpdatable;
	}
}
