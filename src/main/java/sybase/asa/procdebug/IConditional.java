/*
 * Accessors for an item with an enabled flag, condition text, count, name and owning API.
 */
package sybase.asa.procdebug;

interface IConditional {
	void SetEnabled(boolean enabled);
	boolean GetEnabled();
	void SetCondition(String condition);
	String GetCondition();
	void SetCount(int count);
	int GetCount();
	String GetName();
	IDebugBasicAPI GetAPI();
}
