// Stand-in for the designer grid's select event (powersoft.powerj.ui.grid.SelectEvent), which is not
// available. Callers read getRow() and getStateChange() (1 = selected) and may call setColumn(33000)
// in selectBegin to have the whole row selected.
package powersoft.powerj.ui.grid;

import java.util.EventObject;

/**
 * A cell is about to be (selectBegin) or has been (selectEnd) selected. A listener may change
 * the column in selectBegin; a column of Grid.ALL_COLUMNS or above selects the whole row.
 */
public class SelectEvent extends EventObject
{
	private final int _row;
	private int _column;
	private final int _stateChange;

	public SelectEvent(Object source, int row, int column, int stateChange)
	{
		super(source);
		_row = row;
		_column = column;
		_stateChange = stateChange;
	}

	public int getRow() { return _row; }
	int getColumn() { return _column; }
	public void setColumn(int column) { _column = column; }
	public int getStateChange() { return _stateChange; }
}
