// Stand-in for the form designer's heap-sortable vector (powersoft.powerj.util.HeapSortableVector), which
// is not available. Written from its callers (bo/ColumnPropBOPage2, bo/JoinedTableEditBOPage,
// table/JTableEditor): Vector methods, getCount() and heapsort(CompareRoutine, 0, null).
package powersoft.powerj.util;

import java.util.List;

/**
 * A sortable vector with an in-place heap sort.
 */
public class HeapSortableVector extends SortableVector
{
	/**
	 * Sorts the elements in place with the routine; order 0 is ascending, any other value
	 * descending. data is handed to every comparison.
	 */
	public void heapsort(CompareRoutine routine, int order, Object data)
	{
		heapsort(this, order == 0 ? routine : reversed(routine), data);
	}

	private static CompareRoutine reversed(final CompareRoutine routine)
	{
		return new CompareRoutine() {
			public int compare(Object a, Object b, Object data)
			{
				return routine.compare(b, a, data);
			}
		};
	}

	static void heapsort(List v, CompareRoutine cr, Object data)
	{
		int n = v.size();
		for (int i = n / 2 - 1; i >= 0; i--)
			siftDown(v, cr, data, i, n);
		for (int end = n - 1; end > 0; end--)
		{
			Object t = v.get(0);
			v.set(0, v.get(end));
			v.set(end, t);
			siftDown(v, cr, data, 0, end);
		}
	}

	private static void siftDown(List v, CompareRoutine cr, Object data, int i, int n)
	{
		while (true)
		{
			int child = 2 * i + 1;
			if (child >= n)
				return;
			if (child + 1 < n && cr.compare(v.get(child + 1), v.get(child), data) > 0)
				child++;
			if (cr.compare(v.get(child), v.get(i), data) <= 0)
				return;
			Object t = v.get(i);
			v.set(i, v.get(child));
			v.set(child, t);
			i = child;
		}
	}
}
