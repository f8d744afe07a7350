/*
 * Tests mysqlhandler against a running MariaDB dsgest schema. It covers connecting, Exec for
 * statements, Query with a ResultSetWrapper cursor, and the error texts left in SQLError. The last
 * test runs main with settings given as system properties and checks what it prints for a good and
 * a failing connection.
 */
package mysql;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** Against MariaDB loaded with db/dsgest.sql; -Dmysql.host/user/password override the schema's user. */
public class MysqlhandlerTest {
	/**
	 * Each setting uses its default unless the matching system property is set.
	 */
	static final String HOST = System.getProperty("mysql.host", "127.0.0.1"), USER = System.getProperty("mysql.user", "tabuada"),
			PASS = System.getProperty("mysql.password", "tabuada");
	private final mysqlhandler h = new mysqlhandler();

	@Test
	public void connectQueryExecClose() throws Exception {
		h.Initialize(HOST, "dsgest", USER, PASS);
		assertNull(h.SQLError);
		assertTrue(h.isConnected);
		assertEquals("jdbc:mysql://" + HOST + "/dsgest,user=" + USER + ",pass=" + PASS, h.uri);
		assertTrue(h.Exec("CREATE TEMPORARY TABLE t (id INT PRIMARY KEY, name VARCHAR(9))"));
		assertTrue(h.Exec("INSERT INTO t VALUES (1, 'uno'), (2, 'due'), (3, 'tre')"));
		// Exec returns false for a statement that yields rows, as SELECT 1 does, and true for the
		// CREATE and INSERT above.
		assertFalse(h.Exec("SELECT 1"));
		mysqlhandler.ResultSetWrapper rs = new mysqlhandler.ResultSetWrapper();
		rs.setObject(h.Query("SELECT id, name FROM t ORDER BY id"));
		// The cursor starts at -1, before the first row. RowCount does not move it, as the check
		// after Next shows.
		assertEquals(-1, rs.getPosition());
		assertEquals(3, rs.RowCount());
		assertEquals(2, rs.ColumnCount());
		rs.setPosition(0);
		// Column indexes start at 0, so column 0 is id. The 2 variants of the getters take the
		// column label instead.
		assertEquals(1, rs.GetInt(0));
		rs.Next();
		assertEquals("due", rs.GetString2("name"));
		assertEquals(3, rs.RowCount());
		assertEquals(1, rs.getPosition());
		rs.Next();
		rs.Next();
		assertEquals(3, rs.GetInt2("id"));
		rs.Prev();
		assertEquals("due", rs.GetString(1));
		rs.setPosition(0);
		// Prev on the first row leaves the position at 0.
		rs.Prev();
		assertEquals(0, rs.getPosition());
		rs.Close();
		h.Close();
		assertFalse(h.isConnected);
		assertNull(h.SQLError);
	}

	@Test
	public void errorStrings() throws Exception {
		// With a wrong password, Initialize does not throw. It leaves isConnected false and puts
		// the exception text in SQLError.
		h.Initialize(HOST, "dsgest", USER, PASS + "x");
		assertFalse(h.isConnected);
		assertTrue(h.SQLError, h.SQLError.startsWith("java.sql.SQLException: Access denied"));
		assertNull(h.Query("SELECT 1"));
		assertEquals("The connection is closed", h.SQLError);
		// SQLError is cleared so the next check proves that Exec set it again.
		h.SQLError = null;
		assertFalse(h.Exec("DELETE FROM t"));
		assertEquals("The connection is closed", h.SQLError);
		h.Close();
		assertEquals("The connection is already closed", h.SQLError);
		h.Initialize(HOST, "dsgest", USER, PASS);
		assertNull(h.Query("SELECT * FROM nosuch"));
		// On a live connection, SQLError holds the exception class name followed by its message.
		assertEquals("java.sql.SQLSyntaxErrorException: Table 'dsgest.nosuch' doesn't exist", h.SQLError);
		assertFalse(h.Exec("bogus"));
		assertTrue(h.SQLError, h.SQLError.startsWith("java.sql.SQLSyntaxErrorException: You have an error in your SQL syntax"));
		h.Close();
		assertFalse(h.isConnected);
	}

	@Test
	public void mainReadsTheSetting() {
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setProperty("mysql.host", HOST);
		System.setProperty("mysql.user", USER);
		System.setProperty("mysql.password", PASS);
		// main reads the host, user and password from these properties. Its output is captured
		// through a replaced System.out.
		System.setOut(new PrintStream(b, true));
		try {
			mysqlhandler.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String s = b.toString();
		assertTrue(s, s.startsWith("Connessione al database aperta\r\n"));
		// main separates its rows with "\r\n", while the last line ends with the platform line
		// separator.
		assertTrue(s, s.contains(" | AT | AUT | 040 | Austria|\r\n | BR | BRA | 076 | Brasile|\r\n"));
		assertTrue(s, s.endsWith("Connessione al database chiusa" + System.lineSeparator()));
		// Port 1 forces a failed connection. The finally block restores the host for the other
		// tests.
		System.setProperty("mysql.host", "127.0.0.1:1");
		System.setOut(new PrintStream(b = new ByteArrayOutputStream(), true));
		try {
			mysqlhandler.main(new String[0]);
		} finally {
			System.setOut(out);
			System.setProperty("mysql.host", HOST);
		}
		assertTrue(b.toString(), b.toString().startsWith("com.mysql.cj.jdbc.exceptions.CommunicationsException: Communications link failure"));
		assertTrue(b.toString().contains("Connessione al database non riuscita"));
	}
}
