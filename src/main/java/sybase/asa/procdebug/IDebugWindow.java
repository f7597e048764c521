/*
 * Handle to a debugger window: item selection, item text, screen bounds and closing.
 */
package sybase.asa.procdebug;

import java.awt.Rectangle;

public interface IDebugWindow {
	int GetSelected();
	boolean SetSelected(int n);
	String StringAt(int n);
	Rectangle GetPosition();
	void SetPosition(Rectangle position);
	void Close();	
}
