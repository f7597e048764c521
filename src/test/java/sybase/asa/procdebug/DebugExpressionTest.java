/*
 * Evaluates debugger expressions against a scripted stopped frame built from dynamic proxies,
 * checking Java precedence and promotion, field, array and static access, and the error text that
 * each bad expression gives.
 */
package sybase.asa.procdebug;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static sybase.vm.debugapi.IDebugConstants.TC_ARRAY;
import static sybase.vm.debugapi.IDebugConstants.TC_CLASS;
import static sybase.vm.debugapi.IDebugConstants.TC_INT;
import static sybase.vm.debugapi.IDebugConstants.TC_STRING;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DebugExpressionTest {

	/** A variable in the stopped frame: its class kind (as Classify gives it) and its value. */
	static DebugValue Var(int kind, Object value) throws DebugError {
		// The class answers with the given kind, and the proxy address returns value for every
		// method called on it.
		IDebugClass cls = () -> kind;
		IDebugAddress addr = (IDebugAddress) Proxy.newProxyInstance(IDebugAddress.class.getClassLoader(),
				new Class[] { IDebugAddress.class }, (p, m, a) -> value);
		return new DebugValue(cls, addr);
	}

	/**
	 * One shared instance, so DotValue can tell by identity when a value is viewed as Integer.
	 */
	static final IDebugClass INTEGER = () -> TC_CLASS;

	/**
	 * Test helper: a stopped Java frame with locals i=7, s="ab", arr={0,10,20,30}, "this" with a
	 * field count=5 (6 when seen as its superclass Integer), and the class java.lang.Integer with
	 * MAX_VALUE.
	 */
	static final IJavaDebugger FRAME = (IJavaDebugger) Proxy.newProxyInstance(IJavaDebugger.class.getClassLoader(),
			new Class[] { IJavaDebugger.class }, (p, m, a) -> {
				// Dispatches on the method name; any method not listed throws, so a test fails if
				// evaluation needs something the frame does not model.
				switch (m.getName()) {
				case "LocalValue":
					switch ((String) a[0]) {
					case "i": return Var(TC_INT, 7);
					case "s": return Var(TC_STRING, "ab");
					case "arr": return Var(TC_ARRAY, null);
					case "this": return Var(TC_CLASS, null);
					// Unknown names give null, and the errors test expects nosuch to be reported
					// as a class that was not found.
					default: return null;
					}
				case "DotValue":
					// seen as the superclass (here Integer), the object shows another count
					if (a[1].equals("count"))
						return Var(TC_INT, ((DebugValue) a[0]).GetClass() == INTEGER ? 6 : 5);
					throw new DebugError("no field " + a[1]);
				case "FindIClass":
					return a[0].equals("java.lang.Integer") ? INTEGER : null;
				case "StaticField":
					return Var(TC_INT, Integer.MAX_VALUE);
				case "ArrayIndex":
					// Element k has the value 10 * k, so arr[2] + arr[i - 6] is 20 + 10 = 30.
					return Var(TC_INT, 10 * (Integer) a[1]);
				case "DoCall":
					throw new DebugError(Util.rs("ErrorCallNotSupported"));
				}
				throw new UnsupportedOperationException(m.getName());
			});

	@BeforeAll
	static void Bundle() {
		// English resources are loaded once, so the Util.rs messages that the errors test expects
		// match the evaluator's messages.
		Util.InitResources("en");
	}

	static String Eval(String text) throws DebugError {
		return new DebugExpression(FRAME, text).Eval().toString();
	}

	@Test
	void operatorsFollowJavaPrecedenceOverFrameValues() throws DebugError {
		assertEquals("7", Eval("1 + 2 * 3"));
		assertEquals("9", Eval("(1 + 2) * 3"));
		assertEquals("3", Eval("10 - 4 - 3"));
		assertEquals("-6", Eval("-i + 1"));
		// The + binds tighter than <<, so this is 1 << 3 = 8.
		assertEquals("8", Eval("1 << 2 + 1"));
		assertEquals("-4", Eval("-16 >> 2"));
		// As a 32-bit int, -16 is 0xFFFFFFF0; an unsigned shift right by 28 leaves 0xF = 15.
		assertEquals("15", Eval("-16 >>> 28"));
		assertEquals("11", Eval("6 & 3 | 8 ^ 1"));
		assertEquals("-1", Eval("~0"));
		assertEquals("true", Eval("i > 5 && i <= 7 || i == 0"));
		assertEquals("true", Eval("!(i < 5) & s != \"x\""));
		assertEquals("\"ab7\"", Eval("s + i"));
		assertEquals("3", Eval("i / 2"));
		assertEquals("3.5", Eval("i / 2.0"));
		assertEquals("1", Eval("i % 3"));
		assertEquals("17", Eval("0x10 + 1L"));
		assertEquals("98", Eval("'a' + 1"));
		// No local is named count and only DotValue yields 5, so bare count is read as a field of
		// this.
		assertEquals("10", Eval("count * 2"));
		assertEquals("6", Eval("this.extends java.lang.Integer.count"));
		assertEquals("30", Eval("arr[2] + arr[i - 6]"));
		assertEquals("2147483647", Eval("java.lang.Integer.MAX_VALUE"));

		DebugValue range = new DebugExpression(FRAME, "arr[1:3]").Eval();
		assertTrue(range.IsArrayRange());
		assertEquals(1, range.GetStartIndex());
		assertEquals(3, range.GetEndIndex());
	}

	@Test
	void comparesIntsFarApart() throws DebugError {
		// The gap between the operands, 2147483654, lies outside the int range.
		assertEquals("true", Eval("java.lang.Integer.MAX_VALUE > -i"));
	}

	@Test
	void errorsAreThrownAndToldByToString() {
		String bad = Util.rs("ErrorBadExpr");
		String[][] cases = {
			{ "1 +", bad },
			{ "(1", bad },
			{ "1 2", bad + ": 2" },
			{ "i = 2", bad + ": = 2" },
			{ "nosuch + 1", Util.Subst1(Util.rs("ErrorClassNotFound"), "nosuch") },
			{ "java.lang.Integer", Util.rs("ErrorExprHasNoValue") },
			{ "true < false", Util.Subst1(Util.rs("ErrorInvalidOperand"), Util.rs("ErrorRelationalOperator")) },
			{ "s - 1", Util.Subst1(Util.rs("ErrorInvalidOperand"), "-") },
			{ "-s", Util.Subst1(Util.rs("ErrorInvalidOperand"), "-") },
			{ "i / 0", "/ by zero" },
			{ "s.length(1, i)", Util.rs("ErrorCallNotSupported") },
		};
		for (String[] c : cases) {
			DebugExpression x = new DebugExpression(FRAME, c[0]);
			DebugError e = assertThrows(DebugError.class, x::Eval, c[0]);
			// Each message is checked twice: once from the thrown error and once from the
			// expression's own toString after the failure.
			assertEquals(c[1], e.toString(), c[0]);
			assertEquals(c[1], x.toString(), c[0]);
		}
	}
}
