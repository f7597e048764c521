// Stand-in for the designer grid's traverse-cell listener (powersoft.powerj.ui.grid.TraverseCellListener),
// which is not available; bo/JoinedTableEditBOPage implements it.
package powersoft.powerj.ui.grid;

import java.util.EventListener;

public interface TraverseCellListener extends EventListener
{
	void traverseCell(TraverseCellEvent evt);
}
