// Stand-in for the designer grid's select listener (powersoft.powerj.ui.grid.SelectListener), which is
// not available; bo/JoinedTableEditBOPage implements it.
package powersoft.powerj.ui.grid;

import java.util.EventListener;

public interface SelectListener extends EventListener
{
	void selectBegin(SelectEvent evt);
	void selectEnd(SelectEvent evt);
}
