/*
 * Vector that stores ints as Integer objects; getInt casts and unboxes one back.
 */
package sybase.asa.procdebug;

import java.util.Vector;

class IntegerVector extends Vector {
    void add(int i) {
	addElement(new Integer(i));
    }
    int getInt(int index) {
	return ((Integer) elementAt(index)).intValue();
    }
}
