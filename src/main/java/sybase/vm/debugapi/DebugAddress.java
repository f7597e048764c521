/*
 * Holds one VM address id and forwards every read, write and write-breakpoint call to DebugAPI
 * with that id. MakeGlobal swaps the id for one from AddrNewGlobal, and finalize queues that id
 * for freeing through AddrFreeGlobal. An id of 0 is the nil address.
 */
package sybase.vm.debugapi;

import sybase.asa.procdebug.IDebugAddress;

public class DebugAddress implements IDebugAddress {
	private DebugAPI _debugger;
	private long _id;
	private boolean _isGlobal;

	public boolean equals(Object other) {
		// Only the ids are compared, not which DebugAPI they belong to.
		return other instanceof DebugAddress && _id == ((DebugAddress) other)._id;
	}

	public DebugAddress(DebugAPI debugger, long id) {
		_debugger = debugger;
		_id = id;
	}

	public boolean MakeGlobal() {
		if (_isGlobal)
			return true;
		// The nil address is marked global without a round trip, so finalize later queues a free
		// for id 0.
		if (_id == 0) {
			_isGlobal = true;
			return true;
		}
		// The old id is overwritten. On a 0 reply the object becomes nil and stays non-global, so
		// nothing is queued at finalize.
		_id = _debugger.AddrNewGlobal(_id);
		if (_id == 0)
			return false;
		_isGlobal = true;
		return true;
	}

	public static DebugAddress Nil(DebugAPI debugger) {
		return new DebugAddress(debugger, 0);
	}

	public void finalize() {
		// Runs on the finalizer thread and only queues the free, which DebugAPI sends before its
		// next new-global request.
		if (_isGlobal)
			_debugger.AddrFreeGlobal(_id);
	}

	public long GetID() {
		return _id;
	}

	public boolean IsNil() {
		return _id == 0;
	}

	public boolean GetBoolean() {
		return _debugger.AddressGetBoolean(_id);
	}

	public byte GetByte() {
		return _debugger.AddressGetByte(_id);
	}

	public char GetChar() {
		return _debugger.AddressGetChar(_id);
	}

	public double GetDouble() {
		return _debugger.AddressGetDouble(_id);
	}

	public float GetFloat() {
		return _debugger.AddressGetFloat(_id);
	}

	public int GetInt() {
		return _debugger.AddressGetInt(_id);
	}

	public long GetLong() {
		return _debugger.AddressGetLong(_id);
	}

	public short GetShort() {
		return _debugger.AddressGetShort(_id);
	}

	public int GetIdentityHashCode() {
		return _debugger.AddressGetIdentityHashCode(_id);
	}

	public String GetString() {
		return _debugger.AddressGetString(_id);
	}

	public int GetArraySize() {
		return _debugger.AddressGetArraySize(_id);
	}

	public DebugAddress GetArrayElement(int i) {
		return _debugger.AddressGetArrayElement(_id, i);
	}

	public DebugClass GetElementClass() {
		return _debugger.AddressGetElementClass(_id);
	}

	public void SetBoolean(boolean value) {
		_debugger.AddressSetBoolean(_id, value);
	}

	public void SetByte(byte value) {
		_debugger.AddressSetByte(_id, value);
	}

	public void SetChar(char value) {
		_debugger.AddressSetChar(_id, value);
	}

	public void SetDouble(double value) {
		_debugger.AddressSetDouble(_id, value);
	}

	public void SetFloat(float value) {
		_debugger.AddressSetFloat(_id, value);
	}

	public void SetInt(int value) {
		_debugger.AddressSetInt(_id, value);
	}

	public void SetLong(long value) {
		_debugger.AddressSetLong(_id, value);
	}

	public void SetShort(short value) {
		_debugger.AddressSetShort(_id, value);
	}

	public void SetString(String value) {
		_debugger.AddressSetString(_id, value);
	}

	/**
	 * Request a breakpoint when a value of the given size in bytes is
	 * written at this address.
	 */
	public void BreakWrite(int size) {
		_debugger.AddressBreakSet(_id, size);
	}

	public void BreakClear() {
		_debugger.AddressBreakClear(_id);
	}
}
