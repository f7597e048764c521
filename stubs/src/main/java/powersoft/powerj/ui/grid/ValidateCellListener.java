// Stand-in for the designer grid's validate-cell listener (powersoft.powerj.ui.grid.ValidateCellListener),
// which is not available; bo/JoinedTableEditBOPage implements it.
package powersoft.powerj.ui.grid;

import java.util.EventListener;

public interface ValidateCellListener extends EventListener
{
	void validateCellBegin(ValidateCellEvent evt);
	void validateCellEnd(ValidateCellEvent evt);
}
