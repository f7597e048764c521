// Stand-in for the designer grid's validate-cell event (powersoft.powerj.ui.grid.ValidateCellEvent),
// which is not available. Callers read getRow() and getColumn().
package powersoft.powerj.ui.grid;

import java.util.EventObject;

/**
 * An edited cell's value is about to be (validateCellBegin) or has been (validateCellEnd) stored.
 */
public class ValidateCellEvent extends EventObject
{
	private final int _row, _column;

	public ValidateCellEvent(Object source, int row, int column)
	{
		super(source);
		_row = row;
		_column = column;
	}

	public int getRow() { return _row; }
	public int getColumn() { return _column; }
}
