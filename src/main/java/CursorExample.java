/*
 * Pages through a customer query on one shared connection and inserts customer rows into it. The
 * connection, the open result set and the end-of-table flag are static, so every instance shares
 * them. topOfPage runs the query and prints the first page, and each later printNextPage call
 * continues from where the cursor stopped. Auto-commit is turned off, so inserts stay pending
 * until commitChanges runs.
 */
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class CursorExample {
	private static final int PAGE_SIZE = 15;
	private static Connection conn;
	private static ResultSet rst = null;
	/**
	 * Set once next() reports no more rows, so later calls print the end message without moving
	 * the cursor again; topOfPage clears it for a fresh query.
	 */
	private static boolean tableEnd;
	CursorExample() {
		try {
			conn = 
        DriverManager.getConnection("");
			conn.setAutoCommit(false);
		} catch (Exception e) {
			printException(e);
		}
	}
	CursorExample(String url, String user, String password) throws Exception {
		try {
			Class.forName("com.sybase.jdbc.SybDriver");
			conn = DriverManager.getConnection(url, user, password);
			conn.setAutoCommit(false);
		} catch(Exception e) {
				System.out.println("Connection error: "+url);
				// Pass the connection error back to the caller
				throw(e);
		}
	}
	public void topOfPage() {
		try {
			if (rst != null) {
				// Closing the statement behind the old result set also closes that cursor before a
				// new query replaces it.
				rst.getStatement().close();
			}
			Statement stmt = conn.createStatement();
			// Column 5 is the phone number formatted in SQL, so 5195551234 comes back as (519)
			// 555-1234.
			rst = stmt.executeQuery(
          "SELECT company_name, state, fname, lname, " +
          "'(' || left( phone, 3 ) || ') ' || " +
          "substr( phone, 4, 3 ) || '-' || " +
          "right( phone, 4 ) " +
          "FROM customer"
        );
			tableEnd = false;
			printNextPage();
		}
		catch (Exception e) {
			printException(e);
		}
	}
	public void printNextPage() {
		try {
			String strOut;
			// With no query run yet, topOfPage runs it and calls back here once, so the first call
			// still prints the first page.
			if (rst == null) {
				topOfPage();
			} else {
				System.out.println("");
				// Prints at most PAGE_SIZE rows, 15, per call, and stops early at the end of the
				// table.
				for(int nCounter = 1; nCounter <= PAGE_SIZE; nCounter++) {
					// tableEnd is checked first, so next() is not called again once the rows have
					// run out.
					if (tableEnd || !rst.next()) {
						System.out.println("End of Table, no more to print");
						tableEnd = true;
						break;
					} else {
						strOut = rst.getString("company_name").trim() +
							" in " + rst.getString("state").trim() +
							" CONTACT: " + rst.getString("fname").trim() +
							" " + rst.getString("lname").trim() + " " +
							rst.getString(5);
						System.out.println(strOut);
					}
				}
			}
		} 
		catch (Exception e) {
			printException(e);	
		}
	}
	public void insertRow(
		String fname,
		String lname,
		String address, 
		String city,
		String state,
		String zip,
		String phone,
		String company
	) {
		Integer countOfRows;
		try {
			String strInsert =
				"INSERT INTO Customer ( " + 
					"fname, lname, address, city, state, zip, " +
					"phone, company_name " +
				") " +
				"VALUES (" +
					" ?, ?, ?, ?, ?, ?, ?, ?" +
				" )";
			PreparedStatement pstmtInsert = conn.prepareStatement(strInsert);
			try {
			pstmtInsert.setString(1, fname);
			pstmtInsert.setString(2, lname);
			pstmtInsert.setString(3, address);
			pstmtInsert.setString(4, city);
			pstmtInsert.setString(5, state);
			pstmtInsert.setString(6, zip);
			pstmtInsert.setString(7, phone);
			pstmtInsert.setString(8, company);
			// The finally block closes the statement even when executeUpdate throws, and the count
			// is printed only after a successful insert.
			countOfRows = new Integer(pstmtInsert.executeUpdate());
			} finally {
				pstmtInsert.close();
			}
			System.out.println(countOfRows.toString() + " row(s) inserted ");
		}
		catch (Exception e) {
			printException(e);	
		}
	}
	public void commitChanges() {
		try {
			conn.commit();
		} catch (Exception e) {
			printException(e);
		}
	}
	private void printException(Exception e) {
		System.out.println("Error: " + e.getMessage());
		e.printStackTrace();
	}
}
