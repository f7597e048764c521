/*
 * Holds one row of the variable view: names, depth, expansion state, and either a fixed text value
 * or a class and address from which type and value are fetched through the Debugger on each
 * request. The three constructors match the three kinds of row VarManager creates: evaluated text,
 * an array index range, and an addressed field whose state follows its classification.
 */
package sybase.vm.debugapi;

import sybase.asa.procdebug.DebugError;
import sybase.asa.procdebug.DebugExpression;
import sybase.asa.procdebug.DebugValue;
import sybase.asa.procdebug.IDebugAddress;
import sybase.asa.procdebug.IJavaDebugger;
import sybase.asa.procdebug.IVarTreeNode;
import sybase.asa.procdebug.Util;

public class VarTreeNode implements IVarTreeNode {
    private String _fullName;
    private String _shortName;
    private int _state;
	private DebugClass _cls;
	private DebugAddress _addr;
    private String _value;
    private String _type;
    private int _depth;

    public IDebugAddress GetAddress(){ return _addr; }
    public String GetFullName(){ return _fullName;}
    public boolean Expandable(){
        // 1 = expanded, 2 = collapsed
        return _state == Expanded || _state == Collapsed;
    }

    /**
     * Works by re-evaluating the full name as an expression. Expandable or unnamed nodes return
     * false, a left side that is not an address throws, and otherwise the new text is evaluated as
     * an expression and assigned.
     */
    public boolean Modify(IJavaDebugger d, String value) throws DebugError {
		Debugger debugger = (Debugger) d;
		if(Expandable()) return false;
		if(_fullName == null) return false;
		DebugExpression x = new DebugExpression(debugger, _fullName);
		DebugValue lhs = x.Eval();
		
		if(!lhs.IsAddress()){
			throw new DebugError(Util.rs("ErrorNotAssignable"));
		}

		x = new DebugExpression(debugger, value);
		DebugValue rhs = x.Eval();
		lhs.Assign(rhs);
		
		return true;
    }
    public String GetType(IJavaDebugger d){
		Debugger debugger = (Debugger) d;
        // Addressed nodes ask the debugger each time, so the type reflects current memory; text
        // and range rows return the stored string.
        if(_state != Evaluated && _cls != null){
            return debugger.FieldType(_cls, _addr);
        }
        return _type;
    }
    public String GetValue(IJavaDebugger d){
		Debugger debugger = (Debugger) d;
        // Same rule as GetType: addressed nodes read their value live from the debugger.
        if(_state != Evaluated && _cls != null){
            return debugger.FieldValue(_cls, _addr);
        }
        return _value;
    }

    public int GetState(){
        return _state;
    }

    /**
     * Text row with no class, so the getters return the stored value and an empty type.
     */
    public VarTreeNode(int depth, String name, String value){
        _depth = depth;
        _state = Evaluated;
        _shortName = name;
        _fullName = name;
        _value = value;
        _type = "";
    }
    /**
     * Range row for a grouped array; with no class set, GetType and GetValue return empty strings.
     */
    public VarTreeNode(int depth, int state, String shortName, String fullName){
        _depth = depth;
        _state = state;
        _fullName = fullName;
        _shortName = shortName;
        _value = "";
        _type = "";
    }

    /**
     * Starts as Simple; only arrays and class instances become Expanded or Collapsed, chosen by
     * the flag.
     */
    public VarTreeNode(int depth, boolean expanded, String shortName, String fullName, DebugClass cls, DebugAddress addr){
        _depth = depth;
        _state = Simple;
        switch(cls.Classify()){
            case IDebugConstants.TC_ARRAY: // array
            case IDebugConstants.TC_CLASS: // class instance
                if(expanded){
                    _state = Expanded;
                }else{
                    _state = Collapsed;
                }
        }
		_fullName = fullName;
		_shortName = shortName;
		_cls = cls;
		_addr = addr;
        _value = "";
        _type = "";
	}
	public String GetShortName() { return _shortName; }
    public int GetDepth() { return _depth; }
}
