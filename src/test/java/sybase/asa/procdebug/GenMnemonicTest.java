/*
 * Runs GenMnemonic.main for "en" with standard output captured, then reads what it printed as
 * properties. It checks that each menu named in MenuBar, and each item listed under that menu, has
 * a printed Mnemonic value equal to the bundle's own, with "-" separators skipped. The total count
 * of "Mnemonic=" in the output must equal the number of entries checked, so no extra lines are
 * printed.
 */
package sybase.asa.procdebug;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class GenMnemonicTest {

	/**
	 * Every menu and item of the bundle's menu tree gets a line, and the bundle holds the lines
	 * GenMnemonic prints now.
	 */
	@Test
	void printsAMnemonicLineForEveryMenuAndItem() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			GenMnemonic.main(new String[] { "en" });
		} finally {
			// Restored in finally so that a failing main does not leave later output captured.
			System.setOut(old);
		}
		Properties printed = new Properties();
		printed.load(new java.io.StringReader(out.toString("UTF-8")));

		int lines = 0;
		for (String menu : Util.Tokenize(Util.rs("MenuBar"))) {
			if (menu.equals("-"))
				continue;
			assertEquals(Util.rs(menu + "Mnemonic"), printed.getProperty(menu + "Mnemonic"), menu);
			lines++;
			for (String item : Util.Tokenize(Util.rs(menu))) {
				if (item.equals("-"))
					continue;
				assertEquals(Util.rs(item + "Mnemonic"), printed.getProperty(item + "Mnemonic"), item);
				lines++;
			}
		}
		// The limit -1 keeps trailing empty pieces, so occurrences are pieces minus one:
		// "aMnemonic=x\nbMnemonic=y" splits into 3 pieces, giving 2.
		assertEquals(lines, out.toString("UTF-8").split("Mnemonic=", -1).length - 1);
	}
}
