// Stand-in for the form designer's sortable vector (powersoft.powerj.util.SortableVector), which is not
// available. Written from bo/ProcedureWizBOPage4: append, setCompareRoutine, sort(), getCount,
// getElement.
package powersoft.powerj.util;

import java.util.Vector;

/**
 * A Vector that sorts itself with the compare routine it was given.
 */
public class SortableVector extends Vector
{
	private CompareRoutine _compareRoutine = StringUtility.getCompareRoutine(true);

	public void append(Object element)
	{
		addElement(element);
	}

	public int getCount()
	{
		return size();
	}

	public Object getElement(int index)
	{
		return elementAt(index);
	}

	public void setCompareRoutine(CompareRoutine routine)
	{
		_compareRoutine = routine;
	}

	/**
	 * Sorts all elements in ascending order of the compare routine. (Declared here so that a
	 * call without arguments does not fall to Vector.sort(Comparator).)
	 */
	public void sort()
	{
		HeapSortableVector.heapsort(this, _compareRoutine, null);
	}
}
