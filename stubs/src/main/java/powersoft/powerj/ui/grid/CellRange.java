// Stand-in for the designer grid's cell range (powersoft.powerj.ui.grid.CellRange), which is not available.
// The plug-in creates one and reads start_row / end_row after Grid.getSelectedRange(0, range).
package powersoft.powerj.ui.grid;

/**
 * A block of rows filled in by Grid.getSelectedRange.
 */
public class CellRange
{
	public int start_row;
	public int end_row;
}
