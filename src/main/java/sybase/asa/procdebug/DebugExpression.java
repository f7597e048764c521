package sybase.asa.procdebug;

import java.util.Vector;

/**
 * Evaluates a Java expression in the stopped Java frame. Names are read through the debugger:
 * a local first, then a field of "this", then a class (its package may be written in front)
 * followed by one of its static fields. After a value may come ".field", "[index]",
 * "[start:end]" (an array range), a call "(args)" or ".extends pkg.Class", which views the
 * object as that superclass (the variable trees name inherited fields so).
 * Operators, from the tightest: unary - ! ~, then * / %, + -, << >> >>>, < > <= >=, == !=, &,
 * ^, |, &&, ||. They are DebugValue's, so && and || evaluate both sides, and a string on either
 * side of + joins the two.
 * Literals: true, false, int and long numbers (0x for hex, L for long), float and double numbers
 * (with a fraction, an exponent or an f or d suffix), "strings" and 'c' characters (as int).
 */
public class DebugExpression {

	public DebugExpression(IJavaDebugger debugger, String text) {
		_debugger = debugger;
		_text = text;
	}

	/**
	 * Parses and evaluates the text. On an error, toString tells what went wrong.
	 */
	public DebugValue Eval() throws DebugError {
		_pos = 0;
		_error = null;
		try {
			DebugValue v = OrOr();
			SkipBlanks();
			if (_pos < _text.length())
				throw BadExpr();
			return v;
		} catch (DebugError e) {
			_error = e.toString();
			throw e;
		} catch (ArithmeticException e) {
			// integer division by zero
			_error = e.getMessage();
			throw new DebugError(e);
		} catch (NumberFormatException e) {
			// a string that does not read as the other operand's number type
			_error = e.getMessage();
			throw new DebugError(e);
		}
	}

	/**
	 * The error of the last Eval, or the expression's text when there was none.
	 */
	public String toString() {
		if (_error != null)
			return _error;
		return _text;
	}

	/*************************************************
	 * Binary operators, loosest first
	 *************************************************/

	private DebugValue OrOr() throws DebugError {
		DebugValue v = AndAnd();
		while (Take("||")) {
			v.Or(AndAnd());
		}
		return v;
	}

	private DebugValue AndAnd() throws DebugError {
		DebugValue v = BitOr();
		while (Take("&&")) {
			v.And(BitOr());
		}
		return v;
	}

	private DebugValue BitOr() throws DebugError {
		DebugValue v = BitXor();
		while (TakeOnly("|", "|")) {
			v.Or(BitXor());
		}
		return v;
	}

	private DebugValue BitXor() throws DebugError {
		DebugValue v = BitAnd();
		while (Take("^")) {
			v.EOr(BitAnd());
		}
		return v;
	}

	private DebugValue BitAnd() throws DebugError {
		DebugValue v = Equality();
		while (TakeOnly("&", "&")) {
			v.And(Equality());
		}
		return v;
	}

	private DebugValue Equality() throws DebugError {
		DebugValue v = Relational();
		for (;;) {
			if (Take("==")) {
				v = new DebugValue(v.Compare(Relational()) == 0);
			} else if (Take("!=")) {
				v = new DebugValue(v.Compare(Relational()) != 0);
			} else {
				return v;
			}
		}
	}

	private DebugValue Relational() throws DebugError {
		DebugValue v = Shift();
		for (;;) {
			if (Take("<=")) {
				v = new DebugValue(v.Compare(Shift()) <= 0);
			} else if (Take(">=")) {
				v = new DebugValue(v.Compare(Shift()) >= 0);
			} else if (TakeOnly("<", "<")) {
				v = new DebugValue(v.Compare(Shift()) < 0);
			} else if (TakeOnly(">", ">")) {
				v = new DebugValue(v.Compare(Shift()) > 0);
			} else {
				return v;
			}
		}
	}

	private DebugValue Shift() throws DebugError {
		DebugValue v = Additive();
		for (;;) {
			if (Take(">>>")) {
				v.URsh(Additive());
			} else if (Take(">>")) {
				v.Rsh(Additive());
			} else if (Take("<<")) {
				v.Lsh(Additive());
			} else {
				return v;
			}
		}
	}

	private DebugValue Additive() throws DebugError {
		DebugValue v = Multiplicative();
		for (;;) {
			if (Take("+")) {
				v.Add(Multiplicative());
			} else if (Take("-")) {
				v.Sub(Multiplicative());
			} else {
				return v;
			}
		}
	}

	private DebugValue Multiplicative() throws DebugError {
		DebugValue v = Unary();
		for (;;) {
			if (Take("*")) {
				v.Mul(Unary());
			} else if (Take("/")) {
				v.Div(Unary());
			} else if (Take("%")) {
				v.Mod(Unary());
			} else {
				return v;
			}
		}
	}

	/**
	 * Neg and Not work on the value itself, so an address is read first.
	 */
	private DebugValue Unary() throws DebugError {
		if (Take("-")) {
			DebugValue v = Unary();
			v.ToValue();
			v.Neg();
			return v;
		}
		if (Take("+")) {
			DebugValue v = Unary();
			v.ToValue();
			return v;
		}
		if (Take("!") || Take("~")) {
			DebugValue v = Unary();
			v.ToValue();
			v.Not();
			return v;
		}
		SkipBlanks();
		int start = _pos;
		return Postfix(Primary(), start);
	}

	/*************************************************
	 * Values
	 *************************************************/

	/**
	 * Fields, array elements, array ranges and calls after a value; start is where the value's
	 * text began.
	 */
	private DebugValue Postfix(DebugValue v, int start) throws DebugError {
		for (;;) {
			if (Take(".")) {
				String name = Name();
				if (name == null)
					throw BadExpr();
				if (name.equals("extends"))
					v = new DebugValue(ClassName(Name()), v.GetAddr());
				else if (Peek("("))
					v = Call(_text.substring(start, _pos));
				else
					v = _debugger.DotValue(v, name);
			} else if (Take("[")) {
				int index = OrOr().GetInt();
				if (Take(":")) {
					int end = OrOr().GetInt();
					Expect("]");
					v = v.Dup();
					v.SetArrayRange(index, end);
				} else {
					Expect("]");
					v = _debugger.ArrayIndex(v, index);
				}
			} else {
				return v;
			}
		}
	}

	private DebugValue Primary() throws DebugError {
		SkipBlanks();
		int start = _pos;
		if (Take("(")) {
			DebugValue v = OrOr();
			Expect(")");
			return v;
		}
		if (_pos >= _text.length())
			throw BadExpr();
		char c = _text.charAt(_pos);
		if (c == '"')
			return new DebugValue(Quoted('"'));
		if (c == '\'') {
			String s = Quoted('\'');
			if (s.length() != 1)
				throw BadExpr();
			return new DebugValue((int) s.charAt(0));
		}
		if (Character.isDigit(c) || c == '.' && _pos + 1 < _text.length() && Character.isDigit(_text.charAt(_pos + 1)))
			return Number();

		String name = Name();
		if (name == null)
			throw BadExpr();
		if (name.equals("true"))
			return new DebugValue(true);
		if (name.equals("false"))
			return new DebugValue(false);
		if (Peek("("))
			return Call(name);

		DebugValue v = _debugger.LocalValue(name);
		if (v != null)
			return v;

		// A field of the object the method runs on.
		try {
			DebugValue self = _debugger.LocalValue("this");
			if (self != null)
				return _debugger.DotValue(self, name);
		} catch (DebugError e) {
		}

		// A class, then a static field: java.lang.Integer.MAX_VALUE
		IDebugClass cls = ClassName(name);
		// A class alone is no value.
		if (!Take("."))
			throw new DebugError(Util.rs("ErrorExprHasNoValue"));
		String field = Name();
		if (field == null)
			throw BadExpr();
		if (Peek("("))
			return Call(_text.substring(start, _pos));
		return _debugger.StaticField(cls, field);
	}

	/**
	 * The shortest dotted name, from first on, that the debugger knows as a class.
	 */
	private IDebugClass ClassName(String first) throws DebugError {
		if (first == null)
			throw BadExpr();
		String className = first;
		for (;;) {
			IDebugClass cls = _debugger.FindIClass(className);
			if (cls != null)
				return cls;
			if (!Take("."))
				throw new DebugError(Util.Subst1(Util.rs("ErrorClassNotFound"), className));
			String next = Name();
			if (next == null)
				throw BadExpr();
			className = className + "." + next;
		}
	}

	/**
	 * The arguments are evaluated here; the method goes to the debugger as its text, as written.
	 */
	private DebugValue Call(String method) throws DebugError {
		Expect("(");
		Vector args = new Vector();
		if (!Take(")")) {
			do {
				args.addElement(OrOr());
			} while (Take(","));
			Expect(")");
		}
		return _debugger.DoCall(new DebugValue(method), args);
	}

	private DebugValue Number() throws DebugError {
		int start = _pos;
		if (_text.startsWith("0x", _pos) || _text.startsWith("0X", _pos)) {
			_pos += 2;
			while (_pos < _text.length() && Character.digit(_text.charAt(_pos), 16) >= 0)
				_pos++;
			if (_pos == start + 2)
				throw BadExpr();
			long l = Long.parseUnsignedLong(_text.substring(start + 2, _pos), 16);
			if (TakeChar("lL"))
				return new DebugValue(l);
			return new DebugValue((int) l);
		}
		boolean real = false;
		while (_pos < _text.length() && Character.isDigit(_text.charAt(_pos)))
			_pos++;
		if (_pos < _text.length() && _text.charAt(_pos) == '.') {
			real = true;
			_pos++;
			while (_pos < _text.length() && Character.isDigit(_text.charAt(_pos)))
				_pos++;
		}
		if (_pos < _text.length() && (_text.charAt(_pos) == 'e' || _text.charAt(_pos) == 'E')) {
			real = true;
			_pos++;
			TakeChar("+-");
			while (_pos < _text.length() && Character.isDigit(_text.charAt(_pos)))
				_pos++;
		}
		String digits = _text.substring(start, _pos);
		if (TakeChar("fF"))
			return new DebugValue(Float.parseFloat(digits));
		if (TakeChar("dD") || real)
			return new DebugValue(Double.parseDouble(digits));
		long l = Long.parseLong(digits);
		if (TakeChar("lL") || l > Integer.MAX_VALUE)
			return new DebugValue(l);
		return new DebugValue((int) l);
	}

	private String Quoted(char quote) throws DebugError {
		StringBuffer s = new StringBuffer();
		_pos++;
		for (;;) {
			if (_pos >= _text.length())
				throw BadExpr();
			char c = _text.charAt(_pos++);
			if (c == quote)
				return s.toString();
			if (c == '\\') {
				if (_pos >= _text.length())
					throw BadExpr();
				c = _text.charAt(_pos++);
				switch (c) {
				case 'n':
					c = '\n';
					break;
				case 't':
					c = '\t';
					break;
				case 'r':
					c = '\r';
					break;
				case 'b':
					c = '\b';
					break;
				case 'f':
					c = '\f';
					break;
				}
			}
			s.append(c);
		}
	}

	/*************************************************
	 * Scanning
	 *************************************************/

	private String Name() {
		SkipBlanks();
		int start = _pos;
		if (_pos >= _text.length() || !Character.isJavaIdentifierStart(_text.charAt(_pos)))
			return null;
		while (_pos < _text.length() && Character.isJavaIdentifierPart(_text.charAt(_pos)))
			_pos++;
		return _text.substring(start, _pos);
	}

	private void SkipBlanks() {
		while (_pos < _text.length() && Character.isWhitespace(_text.charAt(_pos)))
			_pos++;
	}

	private boolean Peek(String op) {
		SkipBlanks();
		return _text.startsWith(op, _pos);
	}

	private boolean Take(String op) {
		if (!Peek(op))
			return false;
		_pos += op.length();
		return true;
	}

	/**
	 * Takes op unless the next character continues a longer operator: "&" but not "&&", "<" but
	 * not "<<".
	 */
	private boolean TakeOnly(String op, String notFollowedBy) {
		if (!Peek(op))
			return false;
		int next = _pos + op.length();
		if (next < _text.length() && (notFollowedBy.indexOf(_text.charAt(next)) >= 0 || _text.charAt(next) == '='))
			return false;
		_pos = next;
		return true;
	}

	private boolean TakeChar(String chars) {
		if (_pos < _text.length() && chars.indexOf(_text.charAt(_pos)) >= 0) {
			_pos++;
			return true;
		}
		return false;
	}

	private void Expect(String op) throws DebugError {
		if (!Take(op))
			throw BadExpr();
	}

	private DebugError BadExpr() {
		if (_pos >= _text.length())
			return new DebugError(Util.rs("ErrorBadExpr"));
		return new DebugError(Util.rs("ErrorBadExpr") + ": " + _text.substring(_pos));
	}

	private IJavaDebugger _debugger;
	private String _text;
	private int _pos;
	private String _error;
}
