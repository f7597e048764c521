// Stand-in for the designer grid's traverse-cell event (powersoft.powerj.ui.grid.TraverseCellEvent),
// which is not available. Callers read getRow/getColumn (the cell being left) and
// getNextRow/getNextColumn (the cell being entered).
package powersoft.powerj.ui.grid;

import java.util.EventObject;

/**
 * The current cell is about to move from (row, column) to (nextRow, nextColumn).
 */
public class TraverseCellEvent extends EventObject
{
	private final int _row, _column, _nextRow, _nextColumn;

	public TraverseCellEvent(Object source, int row, int column, int nextRow, int nextColumn)
	{
		super(source);
		_row = row;
		_column = column;
		_nextRow = nextRow;
		_nextColumn = nextColumn;
	}

	public int getRow() { return _row; }
	public int getColumn() { return _column; }
	public int getNextRow() { return _nextRow; }
	public int getNextColumn() { return _nextColumn; }
}
