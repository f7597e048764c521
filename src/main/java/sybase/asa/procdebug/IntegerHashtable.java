/*
 * Hashtable with int keys, boxed to Integer on every put, get and remove, so equal ints match.
 */
package sybase.asa.procdebug;

import java.util.Hashtable;

class IntegerHashtable extends Hashtable {
    Object put(int key, Object value) {
        return super.put(new Integer(key), value);
    }

    Object get(int key) {
        return super.get(new Integer(key));
    }

    Object remove(int key) {
        return super.remove(new Integer(key));
    }
}
