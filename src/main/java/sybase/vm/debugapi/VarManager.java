/*
 * Builds a flat, depth-annotated list of variable tree nodes for a debugger view, filling it from
 * evaluated expressions, JNI handles, or the current frame's locals. Each Update method brackets
 * its work with StartUpdate and EndUpdate and reports the index it is working on to the list.
 * Every node goes through addNode, which appends it both to the shared list and to the node
 * vector. AddField picks a node's state from whether its full name is in the expansions map, and
 * expanded nodes recurse through AddExpansion and AddArray, so children follow their parent in
 * order with depth one greater.
 */
package sybase.vm.debugapi;

import java.util.Vector;

import sybase.asa.procdebug.DebugError;
import sybase.asa.procdebug.DebugExpression;
import sybase.asa.procdebug.DebugValue;
import sybase.asa.procdebug.IVarList;
import sybase.asa.procdebug.IVarManager;
import sybase.asa.procdebug.IVarTreeNode;
import sybase.asa.procdebug.Util;
import sybase.asa.procdebug.VarManagerBase;

public class VarManager extends VarManagerBase implements IVarManager {
	Debugger _debugger;
	public VarManager(Debugger d, IVarList list){
		super(list);
		_debugger = d;
	}
	/**
	 * Adds children at depth+1 for an expanded array or class instance: arrays go to AddArray over
	 * indices 0 to size-1, and class instances get an "extends <super>" pseudo-field at the same
	 * address followed by each non-static field. Other classifications add nothing.
	 */
	public void AddExpansion(int depth, String shortName, String fullName, DebugClass cls, DebugAddress addr){
		depth++;
		switch(cls.Classify()){
		case IDebugConstants.TC_ARRAY: // array
			AddArray( depth, fullName, addr, 0, addr.GetArraySize()-1);
			break;
		case IDebugConstants.TC_CLASS: // class instance
			DebugClass t = cls.GetSuper();
			if(t!=null){
				// The superclass appears as its own child node so its inherited fields can be
				// expanded under the same address.
				String tmpName = "extends "+t.GetName();
				AddField(depth,tmpName,fullName+"."+tmpName,t, addr);
			}
			DebugField [] fields = cls.GetFields();
			for(int i=0;i<fields.length;++i){
				DebugField field = fields[i];
				if(! field.GetIsStatic()){//display only non-static fields
					DebugAddress tmpAddr = field.GetAddress(addr);
					AddField(depth,field.GetName(),fullName+"."+field.GetName(),field.GetClass(tmpAddr), tmpAddr);
				}
			}
		}
	}
	private void addNode(IVarTreeNode node){
		_list.Add(node);
		_nodes.addElement(node);
	}
	public void AddField(int depth, String shortName, String fullName, 
		DebugClass cls, DebugAddress addr){
		// The expansions map is keyed by full name, so a node that was expanded before a refresh
		// is rebuilt expanded and its children are re-added.
		VarTreeNode node = new VarTreeNode(depth, _expansions.containsKey(fullName), shortName, fullName, cls, addr);
		addNode(node);
		if(node.GetState() == IVarTreeNode.Expanded){ // expanded
			AddExpansion( depth, shortName, fullName, cls, addr);
		}
	}
	/**
	 * Address results become expandable depth-0 fields; other values and evaluation errors become
	 * plain text rows, so every expression yields exactly one top-level row.
	 */
	public void UpdateUsingList(Vector exprList)  {
		StartUpdate(); 
		for(int index=0; index < exprList.size();++index){
			_list.CurrentlyUpdating(index);
			String name = (String) exprList.elementAt(index);
			DebugExpression x = new DebugExpression(_debugger,name);
			try {
				Util.debugln("Eval:"+name);
				DebugValue v= x.Eval();
				if(v.IsAddress()){
					Util.debugln("IsAddress");
					AddField(name, (DebugClass)v.GetClass(), (DebugAddress)v.GetAddr());
				}else{
					Util.debugln("NotAddress");
					AddField(name, v.toString());
				}
			} catch(DebugError e){
				AddField( name, e.toString());
			}
		}
		EndUpdate();
	}

	/**
	 * names and jniList are read by the same index, so names needs at least as many entries as
	 * jniList; a handle whose lookup throws is skipped and adds no row.
	 */
	public void UpdateUsingJNIHandles(Vector names, Vector jniList){
		StartUpdate();
		for(int index=0; index < jniList.size();++index){
			_list.CurrentlyUpdating(index);
			int h = ((Integer) jniList.elementAt(index)).intValue();
			try {
				DebugValue v= _debugger.ValueFromJNIHandle(h);
				if(v.IsAddress()){
					AddField(names.elementAt(index).toString(), (DebugClass)v.GetClass(), (DebugAddress)v.GetAddr());
				}else{
					AddField(names.elementAt(index).toString(), v.toString());
				}
			} catch(DebugError e){
			}
		}
		EndUpdate();
	}

	/**
	 * Both checks throw before StartUpdate, so the list is left as it was when there is no frame
	 * or no local info.
	 */
	public void UpdateUsingLocals() throws DebugError {
		if(_debugger.GetCurrFrame()==null){
			throw new DebugError(Util.rs("ErrorProgramTerminated"));
		}
		DebugLocal[] localArray = _debugger.GetCurrMethod().GetLocals();
		if(localArray==null || localArray.length==0)
			throw new DebugError(Util.rs("ErrorNoLocalInfo"));
		StartUpdate();
		for(int i = 0; i < localArray.length; ++i){
			_list.CurrentlyUpdating(i);
			DebugLocal local = localArray[i];
			// Out-of-scope locals still get a row, holding a message instead of a value, so row
			// positions keep matching the local array.
			if(!_debugger.InScope(local)){
				AddField(local.GetName(), Util.rs("ErrorItemNotInScope"));
			}
			else{
				AddField(local.GetName(), local.GetClass(_debugger.GetCurrFrame()), local.GetAddress(_debugger.GetCurrFrame()));
			}
		}
		EndUpdate();
	}

	/**
	 * start and end are inclusive indices; end below start adds nothing.
	 */
	public void AddArray(int depth, String fullName, DebugAddress addr, int start, int end){
		int elements = end - start + 1;
		DebugClass cls = addr.GetElementClass();
		// Up to 20 elements are listed one by one with short names such as "[3]" appended to the
		// array's full name.
		if(elements <= 20){
			for(; start<=end; ++start){
                String shortName = "["+start+"]";
				AddField(depth, shortName, fullName + shortName, cls, addr.GetArrayElement(start));
			}
		} else {
			// group large arrays into ranges of no more than 20 nodes
			int jump = 10;
			// Example: 250 elements gives 250/10=25>20, so jump becomes 100; 250/100=2 stops the
			// loop, giving ranges [0 : 99], [100 : 199] and [200 : 249].
			while( (elements / jump) > 20){
				jump *= 10;
			}
			for(int i=start;i<=end;i+=jump){
				int last = i+jump-1;
				// The last range is clipped to end, as in [200 : 249] above.
				if(last > end) last = end;
				String shortName = "["+i+" : "+last+"]";
				if(_expansions.containsKey(fullName+shortName)){
					// A range node has no class or address; its elements come from recursing on
					// the subrange one level deeper, which splits again if it still holds more
					// than 20.
					VarTreeNode node = new VarTreeNode(depth, IVarTreeNode.Expanded, shortName, fullName + shortName);
					addNode(node);
                    AddArray(depth+1, fullName, addr, i, last);
				}else{
					VarTreeNode node = new VarTreeNode(depth, IVarTreeNode.Collapsed, shortName, fullName + shortName);
					addNode(node);
				}
			}
		}
	}

	/**
	 * Top-level form: depth 0, with the short name equal to the full name.
	 */
	public void AddField(String name, DebugClass cls, DebugAddress addr){
		AddField(0,name,name,cls,addr);
	}

	public void AddField(String name, String value){
		addNode(new VarTreeNode(0,name,value));
	}
}
