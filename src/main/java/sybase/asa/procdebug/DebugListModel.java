/*
 * Base class for the debugger's Swing list models; subclasses supply the size and the elements,
 * and ListChanged tells every registered list listener to redraw all of its rows.
 */
package sybase.asa.procdebug;

import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

abstract class DebugListModel extends AbstractListModel {

	void ListChanged(JList list) {
		// The event type 0 is ListDataEvent.CONTENTS_CHANGED, and the range 0 to Integer.MAX_VALUE
		// marks every row as changed, whatever the current size.
		ListDataEvent event = new ListDataEvent(list, 0, 0, 0x7fffffff);
		Object listeners[] = listenerList.getListenerList();
		// The listener list stores pairs of class then listener, so the loop steps back two at a
		// time and only notifies the ListDataListener entries.
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (listeners[i] == ListDataListener.class)
				((ListDataListener) listeners[i + 1]).contentsChanged(event);

	}

	public abstract Object getElementAt(int index);

	public abstract int getSize();

}
