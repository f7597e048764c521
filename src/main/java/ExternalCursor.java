/*
 * Runs a console menu that drives one CursorExample. main builds the connection URL from an
 * optional host argument, connects, shows the menu and hands control to processCmd. processCmd
 * reads single-character commands from standard input and calls the matching CursorExample method.
 * For the insert command, getInsertArgs collects one customer's fields line by line and passes
 * them to insertRow. All input goes through the one shared stdin reader.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;

class ExternalCursor {
	private static CursorExample cur;
	private static BufferedReader stdin = new BufferedReader(
		new InputStreamReader(System.in)
	);
	public static void main(String args[]) {
		String machineName;
		// Any argument count other than exactly one, including none, falls back to localhost.
		if (args.length != 1) {
			machineName = "localhost";
		} else {
			machineName = new String(args[0]);
		}
		try {
      String url = new String();
			url += "jdbc:sybase:Tds:"+machineName;
			url += ":2638";
			cur = new CursorExample(url,"dba","sql");
			System.out.println("Connected to Database.");
			helpScreen();
			processCmd();
		} catch (Exception e) {
			System.out.println("Error: " + e.getMessage());
			e.printStackTrace();
		}
	}
	private static void helpScreen() {
		System.out.println("External JDBC Example Program Menu");
		System.out.println("t - move to top of page and print");
		System.out.println("n - print next page");
		System.out.println("i - insert a row");
		System.out.println("c - commit changes");
		System.out.println("q - quit");
		System.out.println("h - help (this screen)");
	}
	private static void processCmd() {
		char c;
		try 
		{
			do  {
				// Reads one character at a time, so typing n and then Enter yields 'n' followed by
				// a newline.
				int ch = stdin.read();
				// Stop at end of input
				if (ch < 0) {
					break;
				}
				c = (char)ch;
				// Spaces, newlines and other control characters are skipped without a message, so
				// only visible characters count as commands.
				if (c > ' ') {
					switch (c) {
						case 't':
							cur.topOfPage();
							break;
						case 'n':
							cur.printNextPage();
							break;
						case 'i':
							getInsertArgs();
							break;
						case 'c':
							cur.commitChanges();
							break;
						// Nothing is done here; the loop condition ends the loop on 'q'.
						case 'q':
							break;
						case 'h':
							helpScreen();
							break;
						default:
							System.out.println("Invalid command. Press h for help");
					}
				}
			} while (c != 'q');
		} catch(Exception e) {
			System.out.println("Error: " + e.getMessage());
			e.printStackTrace();
		}
	}
	private static void getInsertArgs() {
		try {
			String fname, lname, address, city, state, zip, phone, company;
			// Throws away the rest of the command line, such as the newline after 'i', so the
			// first prompt reads a fresh line.
			stdin.readLine();	// clear buffer
			System.out.println("Enter the first name:");
			fname = stdin.readLine();
			System.out.println("Enter the last name:");
			lname = stdin.readLine();
			System.out.println("Enter the street address:");
			address = stdin.readLine();
			System.out.println("Enter the city:");
			city = stdin.readLine();
			System.out.println("Enter the state abbreviation");
			state = stdin.readLine();
			System.out.println("Enter the zip code:");
			zip = stdin.readLine();
			System.out.println("Enter the phone number without separators:");
			phone = stdin.readLine();
			System.out.println("Enter the company name:");
			company = stdin.readLine();
			cur.insertRow(
				fname, lname, address, city, state, zip, phone, company
			);
		} catch (Exception e) {
			System.out.println("Error: " + e.getMessage());
			e.printStackTrace();
		}
	}
}
