/*
 * Shows JDBC access to Java objects stored in table columns, along with plain inserts, a delete
 * and a query. main opens the shared static connection through ASAConnect, then runs
 * getObjectColumn, getObjectColumnCastClass and insertObject in that order. getObjectColumn and
 * getObjectColumnCastClass do nothing when the connection is null. The public static methods
 * further down each open the default connection URL themselves and store it in the same field,
 * replacing whatever it held.
 */
import asademo.ContactInfo;
import asademo.Hat;
import asademo.Product;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class JDBCExamples {
	private static Connection conn;
	public static void main( String args[] ) {
		conn = null;
    String machineName;
    // Only exactly one argument is taken as the host; otherwise localhost is used.
    machineName = args.length == 1 ? args[0] : "localhost";
    ASAConnect("dba", "sql", machineName);
		if (conn != null) {
			System.out.println("Connection successful");
		} else {
			System.out.println("Connection failed");
		}
		try {
        getObjectColumn();
        getObjectColumnCastClass();
        insertObject();
		} catch (Exception e) {
			System.out.println("Error: " + e.getMessage());
			e.printStackTrace();
		}
	}
	private static void getObjectColumn() throws Exception {
		if (conn != null) {
			ResultSet rs;
			ContactInfo ci;
			Statement stmt = conn.createStatement();
			rs = stmt.executeQuery("SELECT JContactInfo FROM jdba.contact");
			while(rs.next()) {
				// The column holds ContactInfo objects, so getObject returns one that can be cast
				// directly and its public fields printed.
				ci = (ContactInfo)rs.getObject(1);
				System.out.println(
					"\n\tStreet: "+ci.street+
					"City: "+ci.city+
					"\n\tState: "+ci.state+
					"Phone: "+ci.phone+
					"\n"
				);
			}
			stmt.close();
		}
	}
	private static void getObjectColumnCastClass() throws Exception {
		if (conn != null) {
			String strClassname;
			ResultSet rs;
			Product prod;
			Hat hat;
			Statement stmt = conn.createStatement();
			rs = stmt.executeQuery("SELECT JProd FROM jdba.Product");
			while(rs.next()) {
				// The runtime class name decides which cast is made: Product rows print their
				// name, Hat rows their size, and rows of any other class are skipped.
				strClassname = rs.getObject(1).getClass().getName();
				if (strClassname.equals("asademo.Product")) {
					prod = (Product)rs.getObject(1);
					System.out.println(
						"This is a generic product: "+prod.name
					);
				} else if(strClassname.equals("asademo.Hat")) {
					hat = (Hat)rs.getObject(1);
					System.out.println(
						"The size of this hat is: "+hat.size
					);
				}
			}
			stmt.close();
		}
	}
	private static void insertObject() throws Exception {
		// The object is built from fixed values and stored whole in the JProd column through
		// setObject, under an id fixed at 800.
		Product newProduct = new Product(
			"Dark blue", "Cotton Cap", "Cricket Cap", 50, "Large", new BigDecimal(10.00)
		);
		PreparedStatement pstmt = 
			conn.prepareStatement("INSERT INTO jdba.Product ( id, JProd ) VALUES ( 800, ? )");
		pstmt.setObject(1,newProduct);
		pstmt.executeUpdate();
		conn.commit();
		pstmt.close();
	}

	private static void ASAConnect(
			String userID, String password, String machineName
	) {
   String dbURL;
		// The user, password and a driver option go in a Properties object rather than in the URL.
		Properties props = new Properties();
		props.put("user", userID);
		props.put("password", password);
		props.put("DYNAMIC_PREPARE", "true");

		try {
      Class.forName("com.sybase.jdbc.SybDriver").newInstance();
			dbURL = new String();
      dbURL += "jdbc:sybase:Tds:"+machineName;
      dbURL += ":2638/?JCONNECT_VERSION=4";
			System.out.println(dbURL);
			// If this fails, the error is printed and conn stays null, and main then reports the
			// connection as failed.
			conn = DriverManager.getConnection(dbURL,props);
		} catch (Exception e) {
			System.out.println("Error: " + e.getMessage());
			e.printStackTrace();
		}
	}
	
	public static void InternalConnect() {
		try {
			conn = DriverManager.getConnection( "jdbc:default:connection" );
			System.out.println("Hello World");
		} catch( Exception e ) {
			System.out.println( "Error: "+e.getMessage() );
			e.printStackTrace();
		}
	}
	
	public static void InsertFixed() throws SQLException {
		conn = DriverManager.getConnection( "jdbc:default:connection" );
		conn.setAutoCommit( false );
		Statement stmt = conn.createStatement();
		Integer IRows = new Integer(
			stmt.executeUpdate(
				"INSERT INTO Department (dept_id, dept_name )" +
				"VALUES (201, 'Eastern Sales')"
			)
		);
		System.out.println(IRows.toString() + " row inserted");
	}	
	
	public static void DeleteFixed() {
		try {
			conn = DriverManager.getConnection( "jdbc:default:connection" );
			conn.setAutoCommit( false );
			Statement stmt = conn.createStatement();
				String sqlStr = "DELETE FROM Department"+
				" WHERE dept_id BETWEEN 201 and 299" ;
			// BETWEEN includes both ends, so ids 201 through 299 are removed, including the 201
			// row that InsertFixed adds.
			Integer IRows = new Integer( stmt.executeUpdate( sqlStr ) );
			System.out.println(IRows.toString() + " row deleted");
		} catch( Exception e ) {
			System.out.println( "Error: "+e.getMessage() );
			e.printStackTrace();
		}
	}
	
	/**
	 * Takes the id as a String and binds it with setString, while InsertPrepared binds an int with
	 * setInt.
	 */
	public static void InsertArguments( String id, String name) {
		try {
			conn = DriverManager.getConnection( "jdbc:default:connection" );
			conn.setAutoCommit( false );
			String sqlStr =
				"INSERT INTO Department  ( dept_id, dept_name ) " +
				"VALUES ( ? , ? )";
			PreparedStatement stmt = conn.prepareStatement( sqlStr );
			stmt.setString( 1, id );
			stmt.setString( 2, name );
			Integer IRows = new Integer( stmt.executeUpdate() );
			System.out.println(IRows.toString() + " row inserted");
		} catch( Exception e ) {
			System.out.println( "Error: "+e.getMessage() );
			e.printStackTrace();
		}
	}
	
	public static void InsertPrepared(int id, String name) {
		try {
			conn = DriverManager.getConnection( "jdbc:default:connection" );
			conn.setAutoCommit( false );
			String sqlStr =
				"INSERT INTO Department " +
				"( dept_id, dept_name ) " +
				"VALUES ( ? , ? )";
			PreparedStatement stmt = conn.prepareStatement( sqlStr );
	
			stmt.setInt( 1, id );
			stmt.setString( 2, name );
			Integer IRows = new Integer(stmt.executeUpdate());
			System.out.println( IRows.toString() + " row inserted" );
		} catch( Exception e ) {
			System.out.println( "Error: "+e.getMessage() );
			e.printStackTrace();
		}
	}
	
	public static int Query() {
		// Starts at 0, so with no rows or only negative prices the result is 0.
		int max_price = 0;	
		try {
			conn = DriverManager.getConnection("jdbc:default:connection");
			String sqlStr = "SELECT id, unit_price FROM product";
			Statement stmt = conn.createStatement();
			ResultSet result = stmt.executeQuery( sqlStr );
			// Keeps the largest price seen, so prices 5, 12 and 9 give 12.
			while ( result.next() ) {
				int price = result.getInt( 2 );
				System.out.println( "Price is " + price);
				if (price > max_price) {
					max_price = price;
				}
			}
			stmt.close();
			return max_price;
		} catch( Exception e ) {
			System.out.println( "Error: "+e.getMessage() );
			e.printStackTrace();
			// On an error, the largest price read before the failure is returned.
			return max_price;
		}
	}
}
