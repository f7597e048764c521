package sybase.scp.sa.util;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;

/**
 * The table a JMultiList shows in its scroll pane. Listeners added with
 * addCellEditorListener hear when editing of any cell stops or is cancelled.
 */
public class GOJTable extends JTable
{
	private EventListenerList _editorListeners = new EventListenerList();

	public GOJTable(JMultiList owner)
	{
		super();
	}

	public void addCellEditorListener(CellEditorListener listener)
	{
		_editorListeners.add(CellEditorListener.class, listener);
	}

	public void removeCellEditorListener(CellEditorListener listener)
	{
		_editorListeners.remove(CellEditorListener.class, listener);
	}

	/**
	 * The edited value is stored first, then the listeners are told.
	 */
	public void editingStopped(ChangeEvent e)
	{
		super.editingStopped(e);
		CellEditorListener[] listeners = _editorListeners.getListeners(CellEditorListener.class);
		for (int i = 0; i < listeners.length; i++)
			listeners[i].editingStopped(e);
	}

	public void editingCanceled(ChangeEvent e)
	{
		super.editingCanceled(e);
		CellEditorListener[] listeners = _editorListeners.getListeners(CellEditorListener.class);
		for (int i = 0; i < listeners.length; i++)
			listeners[i].editingCanceled(e);
	}
}
