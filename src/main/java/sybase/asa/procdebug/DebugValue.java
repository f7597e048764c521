/*
 * Holds a value that the debugger's expression evaluator works on. A value is either a plain
 * literal (boolean, int, long, float, double or String) or an address in the debugged program plus
 * its class. Address values keep a type tag set from the class but read no memory until ToValue or
 * a conversion needs it. The arithmetic, bitwise and comparison methods bring both operands to one
 * common type with BinConvert and then change this object in place. Conversions also happen in
 * place, so reading a value as another type changes the object's stored type.
 */
package sybase.asa.procdebug;

import sybase.vm.debugapi.IDebugConstants;

public class DebugValue implements Cloneable, IDebugValueType, IDebugConstants {
	
	/**
	 * Makes a shallow copy with Object.clone, so the copy shares the same class and address
	 * objects; it returns null if cloning fails.
	 */
	public DebugValue Dup() {
		try {
			return (DebugValue) super.clone();
		} catch (Exception exception) {
			return null;
		}
	}

	public boolean IsAddress() {
		return _isAddr;
	}

	public boolean IsArrayRange() {
		return _isArrayRange;
	}

	public IDebugClass GetClass() throws DebugError {
		if (!_isAddr)
			throw new DebugError(Util.rs("ErrorNotAddress"));
		else
			return _cls;
	}

	public IDebugAddress GetAddr() throws DebugError {
		if (!_isAddr)
			throw new DebugError(Util.rs("ErrorNotAddress"));
		else
			return _addr;
	}

	/**
	 * Reads the value first if it is still an address. Strings are shown wrapped in double quotes;
	 * any other type is converted to a string in place. Any exception is returned as its own text
	 * instead of being thrown.
	 */
	public String toString() {
		try {
			ToValue();
			if (_type == VT_String)
				_s = (new StringBuffer("\"")).append(_s).append("\"").toString();
			else
				ConvertTo(VT_String);
			return _s;
		} catch (Exception exception) {
			return exception.toString();
		}
	}

	/**
	 * Sets only the type tag from the class kind; target memory is read later by ToValue. A null
	 * class gives VT_Unresolved, and byte, char, short and int all map to VT_Int.
	 */
	public DebugValue(IDebugClass cls, IDebugAddress addr) throws DebugError {
		_cls = cls;
		_addr = addr;
		_isAddr = true;
		if (_cls == null) {
			_type = VT_Unresolved;
			return;
		}
		switch (_cls.Classify()) {
		case TC_BOOLEAN:
			_type = VT_Boolean;
			break;
		case TC_BYTE:
		case TC_CHAR:
		case TC_SHORT:
		case TC_INT:
			_type = VT_Int;
			break;
		case TC_LONG:
			_type = VT_Long;
			break;
		case TC_FLOAT:
			_type = VT_Float;
			break;
		case TC_DOUBLE:
			_type = VT_Double;
			break;
		case TC_STRING:
			_type = VT_String;
			break;
		default:
			_type = VT_Object;
			break;
		}
	}

	public DebugValue(boolean value) {
		_b = value;
		_type = VT_Boolean;
	}

	public DebugValue(int value) {
		_i = value;
		_type = VT_Int;
	}

	public DebugValue(long value) {
		_l = value;
		_type = VT_Long;
	}

	public DebugValue(float value) {
		_f = value;
		_type = VT_Float;
	}

	public DebugValue(double value) {
		_d = value;
		_type = VT_Double;
	}

	public DebugValue(String value) {
		_s = value;
		_type = VT_String;
	}

	/**
	 * Reads target memory once, then treats the object as a literal. The address flag is cleared
	 * before the read, so even when this throws the object is no longer treated as an address.
	 * Narrow kinds are widened to int; arrays and other objects cannot be read as values.
	 */
	public void ToValue() throws DebugError {
		if (!_isAddr)
			return;
		_isAddr = false;
		if (_cls == null)
			throw new DebugError(Util.rs("ErrorExprHasNoValue"));
		switch (_cls.Classify()) {
		case TC_BOOLEAN:
			_b = _addr.GetBoolean();
			_type = VT_Boolean;
			break;
		case TC_BYTE:
			_i = (int) _addr.GetByte();
			_type = VT_Int;
			break;
		case TC_CHAR:
			_i = (int) _addr.GetChar();
			_type = VT_Int;
			break;
		case TC_SHORT:
			_i = (int) _addr.GetShort();
			_type = VT_Int;
			break;
		case TC_INT:
			_i = _addr.GetInt();
			_type = VT_Int;
			break;
		case TC_LONG:
			_l = _addr.GetLong();
			_type = VT_Long;
			break;
		case TC_FLOAT:
			_f = _addr.GetFloat();
			_type = VT_Float;
			break;
		case TC_DOUBLE:
			_d = _addr.GetDouble();
			_type = VT_Double;
			break;
		case TC_STRING:
			_s = _addr.GetString();
			_type = VT_String;
			break;
		case TC_ARRAY:
			throw new DebugError(Util.rs("ErrorArrayNotValue"));
		default:
			throw new DebugError(Util.rs("ErrorObjectNotValue"));
		}
	}

	/**
	 * Writes a value back to target memory and needs an address with a known class. The other
	 * operand is converted in place to this type and then narrowed to the target's kind; for
	 * example, an int 300 stored into a byte becomes (byte)300 = 44.
	 */
	public void Assign(DebugValue other) throws DebugError {
		if (!_isAddr)
			throw new DebugError(Util.rs("ErrorNotAssignable"));
		if (_cls == null)
			throw new DebugError(Util.rs("ErrorExprHasNoValue"));
		other.ConvertTo(_type);
		switch (_cls.Classify()) {
		case TC_BOOLEAN:
			_addr.SetBoolean(other._b);
			break;
		case TC_BYTE:
			_addr.SetByte((byte) other._i);
			break;
		case TC_CHAR:
			_addr.SetChar((char) other._i);
			break;
		case TC_SHORT:
			_addr.SetShort((short) other._i);
			break;
		case TC_INT:
			_addr.SetInt(other._i);
			break;
		case TC_LONG:
			_addr.SetLong(other._l);
			break;
		case TC_FLOAT:
			_addr.SetFloat(other._f);
			break;
		case TC_DOUBLE:
			_addr.SetDouble(other._d);
			break;
		case TC_STRING:
			_addr.SetString(other._s);
			break;
		case TC_ARRAY:
			throw new DebugError(Util.rs("ErrorCannotAssignToArray"));
		default:
			throw new DebugError(Util.rs("ErrorCannotAssignToObject"));
		}
	}

	/**
	 * Reads the value first, then fills the field for the target type from the current one and
	 * sets the type tag to the target. Narrowing casts truncate, so double 3.9 to int gives 3. A
	 * String becomes boolean only when it is exactly "true". Number parsing errors come out as the
	 * unchecked NumberFormatException, not as DebugError.
	 */
	public void ConvertTo(int to) throws DebugError {
		ToValue();
		switch (_type) {
		case VT_Boolean:
			switch (to) {
			case VT_Int:
				_i = _b ? 1 : 0;
				break;
			case VT_Long:
				_l = _b ? 1 : 0;
				break;
			case VT_Float:
				_f = _b ? 1 : 0;
				break;
			case VT_Double:
				_d = _b ? 1 : 0;
				break;
			case VT_String:
				_s = _b ? "true" : "false";
				break;
			}
			break;
		case VT_Int:
			switch (to) {
			case VT_Boolean:
				_b = _i != 0;
				break;
			case VT_Long:
				_l = _i;
				break;
			case VT_Float:
				_f = _i;
				break;
			case VT_Double:
				_d = _i;
				break;
			case VT_String:
				_s = Util.ToString(_i);
				break;
			}
			break;
		case VT_Long:
			switch (to) {
			case VT_Boolean:
				_b = _l != 0L;
				break;
			case VT_Int:
				_i = (int) _l;
				break;
			case VT_Float:
				_f = (float) _l;
				break;
			case VT_Double:
				_d = _l;
				break;
			case VT_String:
				_s = Util.ToString(_l);
				break;
			}
			break;
		case VT_Float:
			switch (to) {
			case VT_Boolean:
				_b = _f != 0.0F;
				break;
			case VT_Int:
				_i = (int) _f;
				break;
			case VT_Long:
				_l = (long) _f;
				break;
			case VT_Double:
				_d = _f;
				break;
			case VT_String:
				_s = Float.toString(_f);
				break;
			}
			break;
		case VT_Double:
			switch (to) {
			case VT_Boolean:
				_b = _d != 0.0D;
				break;
			case VT_Int:
				_i = (int) _d;
				break;
			case VT_Long:
				_l = (long) _d;
				break;
			case VT_Float:
				_f = (float) _d;
				break;
			case VT_String:
				_s = Double.toString(_d);
				break;
			}
			break;
		case VT_String:
			switch (to) {
			case VT_Boolean:
				_b = _s.equals("true");
				break;
			case VT_Int:
				_i = Integer.parseInt(_s);
				break;
			case VT_Long:
				_l = Long.parseLong(_s);
				break;
			case VT_Float:
				_f = Float.valueOf(_s).floatValue();
				break;
			case VT_Double:
				_d = Double.valueOf(_s).doubleValue();
				break;
			}
			break;
		}
		_type = to;
	}

	/**
	 * Converts both operands in place to whichever type constant is numerically larger. The
	 * operations that follow therefore always work on two values of the same type.
	 */
	public static void BinConvert(DebugValue a, DebugValue b) throws DebugError {
		int to = a._type;
		if (b._type > to)
			to = b._type;
		a.ConvertTo(to);
		b.ConvertTo(to);
	}

	/**
	 * Returns 1, -1 or 0 for numeric types, and String.compareTo's result for strings. A boolean
	 * common type reaches the error at the end.
	 */
	public int Compare(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Int:
			return _i > other._i ? 1 : _i < other._i ? -1 : 0;
		case VT_Long:
			return _l > other._l ? 1 : _l < other._l ? -1 : 0;
		case VT_Float:
			return _f > other._f ? 1 : _f < other._f ? -1 : 0;
		case VT_Double:
			return _d > other._d ? 1 : _d < other._d ? -1 : 0;
		case VT_String:
			return _s.compareTo(other._s);
		}
		throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), Util.rs("ErrorRelationalOperator")));
	}

	/**
	 * For strings, the right operand is appended to the left.
	 */
	public void Add(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Int:
			_i += other._i;
			break;
		case VT_Long:
			_l += other._l;
			break;
		case VT_Float:
			_f += other._f;
			break;
		case VT_Double:
			_d += other._d;
			break;
		case VT_String:
			_s = (new StringBuffer()).append(_s).append(other._s).toString();
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "+"));
		}
	}

	public void Sub(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Int:
			_i -= other._i;
			break;
		case VT_Long:
			_l -= other._l;
			break;
		case VT_Float:
			_f -= other._f;
			break;
		case VT_Double:
			_d -= other._d;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "-"));
		}
	}

	/**
	 * Integer or long remainder by zero throws ArithmeticException; float and double remainder by
	 * zero gives NaN.
	 */
	public void Mod(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Int:
			_i %= other._i;
			break;
		case VT_Long:
			_l %= other._l;
			break;
		case VT_Float:
			_f %= other._f;
			break;
		case VT_Double:
			_d %= other._d;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "%"));
		}
	}

	/**
	 * Integer or long division by zero throws ArithmeticException, while float and double give
	 * infinity or NaN.
	 */
	public void Div(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Int:
			_i /= other._i;
			break;
		case VT_Long:
			_l /= other._l;
			break;
		case VT_Float:
			_f /= other._f;
			break;
		case VT_Double:
			_d /= other._d;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "/"));
		}
	}

	public void Mul(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Int:
			_i *= other._i;
			break;
		case VT_Long:
			_l *= other._l;
			break;
		case VT_Float:
			_f *= other._f;
			break;
		case VT_Double:
			_d *= other._d;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "*"));
		}
	}

	/**
	 * Unlike the binary operators, no conversion runs first; the current type tag decides which
	 * field is negated.
	 */
	public void Neg() throws DebugError {
		switch (_type) {
		case VT_Int:
			_i = -_i;
			break;
		case VT_Long:
			_l = -_l;
			break;
		case VT_Float:
			_f = -_f;
			break;
		case VT_Double:
			_d = -_d;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "-"));
		}
	}

	/**
	 * On integers this is bitwise complement, for example ~5 = -6; on booleans it is logical
	 * negation.
	 */
	public void Not() throws DebugError {
		switch (_type) {
		case VT_Boolean:
			_b = !_b;
			break;
		case VT_Int:
			_i = ~_i;
			break;
		case VT_Long:
			_l = ~_l;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "!"));
		}
	}

	public void And(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Boolean:
			_b = _b && other._b;
			break;
		case VT_Int:
			_i &= other._i;
			break;
		case VT_Long:
			_l &= other._l;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "&"));
		}
	}

	public void Or(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Boolean:
			_b = _b || other._b;
			break;
		case VT_Int:
			_i |= other._i;
			break;
		case VT_Long:
			_l |= other._l;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "|"));
		}
	}

	/**
	 * For booleans, the result is true when exactly one of the two operands is true.
	 */
	public void EOr(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Boolean:
			_b = _b && !other._b || !_b && other._b;
			break;
		case VT_Int:
			_i ^= other._i;
			break;
		case VT_Long:
			_l ^= other._l;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "^"));
		}
	}

	/**
	 * The shift count is converted to the common type too. Java uses only the low 5 bits of an int
	 * count and the low 6 bits of a long count, so int 1 << 33 gives 2.
	 */
	public void Lsh(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Int:
			_i <<= other._i;
			break;
		case VT_Long:
			_l <<= (int) other._l;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), "<<"));
		}
	}

	public void Rsh(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Int:
			_i >>= other._i;
			break;
		case VT_Long:
			_l >>= (int) other._l;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), ">>"));
		}
	}

	public void URsh(DebugValue other) throws DebugError {
		BinConvert(this, other);
		switch (_type) {
		case VT_Int:
			_i >>>= other._i;
			break;
		case VT_Long:
			_l >>>= (int) other._l;
			break;
		default:
			throw new DebugError(Util.Subst1(Util.rs("ErrorInvalidOperand"), ">>>"));
		}
	}

	/**
	 * Each getter converts the object in place, so after GetString the stored type is VT_String.
	 */
	public String GetString() throws DebugError {
		ConvertTo(VT_String);
		return _s;
	}

	public float GetFloat() throws DebugError {
		ConvertTo(VT_Float);
		return _f;
	}

	public double GetDouble() throws DebugError {
		ConvertTo(VT_Double);
		return _d;
	}

	public long GetLong() throws DebugError {
		ConvertTo(VT_Long);
		return _l;
	}

	public int GetInt() throws DebugError {
		ConvertTo(VT_Int);
		return _i;
	}

	public boolean GetBoolean() throws DebugError {
		ConvertTo(VT_Boolean);
		return _b;
	}

	/**
	 * Only records the range and sets the flag; this class reads the indices back only through the
	 * two getters.
	 */
	public void SetArrayRange(int start, int end) {
		_isArrayRange = true;
		_startIndex = start;
		_endIndex = end;
	}

	public int GetStartIndex() {
		return _startIndex;
	}

	public int GetEndIndex() {
		return _endIndex;
	}

	public int GetType() {
		return _type;
	}

	/**
	 * Address, class and type tag; only the value field that matches _type holds the current
	 * value.
	 */
	private IDebugClass _cls;
	private IDebugAddress _addr;
	private int _type;
	/**
	 * True while the value still refers to target memory rather than holding a literal.
	 */
	private boolean _isAddr;
	private boolean _b;
	private int _i;
	private long _l;
	private float _f;
	private double _d;
	private String _s;
	private boolean _isArrayRange;
	private int _startIndex;
	private int _endIndex;
}
