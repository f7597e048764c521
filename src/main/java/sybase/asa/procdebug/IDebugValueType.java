/*
 * Int codes for the kinds of debugged value, numbered 0 to 7, with VT_Unresolved last.
 */
package sybase.asa.procdebug;

public interface IDebugValueType{

	static final int VT_Boolean=0;
	static final int VT_Int=1;
	static final int VT_Long=2;
	static final int VT_Float=3;
	static final int VT_Double=4;
	static final int VT_String=5;
	static final int VT_Object=6;
	static final int VT_Unresolved=7;

}
