package mysql;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * MysqlHandler class.
 */
@BA.Author("Alex Sample")
@BA.Version(1.02f)
@BA.ShortName("MysqlHandler")
public class mysqlhandler {

	private Connection db = null;
	public boolean isConnected = false;
	public String uri = null;
	public String SQLError = null;

	/**
	 * Inizializza il database
	 * @param Host indirizzo IP o DNS dell'host [porta]
	 * @param DatabaseName nome del database a cui accedere
	 * @param Username nome utente
	 * @param Password password dell'utente "Username"
	 * @return non ritorna nulla ma possibili errori possono essere letti nella variabile SQLError
	 */
	public void Initialize(String Host, String DatabaseName, String Username, String Password){
		// Host may include a port, as in host:port, per the Javadoc.
		String url = "jdbc:mysql://" + Host + "/" + DatabaseName;
		uri = url + ",user=" + Username + ",pass=" + Password;
		try {
			// Loads the MySQL driver class so DriverManager can find it for the jdbc:mysql URL.
			Class.forName("com.mysql.jdbc.Driver").newInstance();
			db = DriverManager.getConnection(url, Username, Password);
			// Set only after getConnection succeeds. On any failure it stays false and SQLError
			// holds the message.
			isConnected = true;
		} catch (Exception e) {
			SQLError = e.toString();
		}
	}
	
	/**
	 * Chiude la connessione con il database
	 * @return non ritorna nulla ma possibili errori possono essere letti nella variabile SQLError
	 */
	public void Close() {
		if (isConnected) {
			try {
				db.close();
				// Cleared only when close succeeds, so a failed close leaves the handler marked
				// connected.
				isConnected = false;
			} catch (Exception e) {
				SQLError = e.toString();
			}
		} else {
			// Calling Close a second time records an error instead of throwing.
			SQLError = "The connection is already closed";
		}
	}
	
	/**
	 * Esegue la query sul database
	 * @param sql stringa della query SQL da eseguire
	 * @return il ResultSet della query, oppure null in caso di errore (vedi SQLError)
	 */
	public ResultSet Query(String sql) throws SQLException {
		if (isConnected) {
			Statement statement = null;
			try {
				statement = db.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
				// Closing the returned ResultSet closes its statement too.
				statement.closeOnCompletion();
				return statement.executeQuery(sql);
			} catch (Exception e) {
				SQLError = e.toString();
				if (statement != null)
					statement.close();
				// Errors are not rethrown. A null result together with SQLError is the failure
				// signal.
				return null;
			}
		} else {
			SQLError = "The connection is closed";
			return null;
		}
	}
	
	/**
	 * Esegue l'istruzione sul database (INSERT, UPDATE, DELETE...)
	 * @param sql stringa dell'istruzione SQL da eseguire
	 * @return ritorna true se l'istruzione SQL non fosse un'interrogazione (SELECT) e la funzione termina senza errori
	 */
	public boolean Exec(String sql) throws SQLException {
		boolean producedResultSet = false;
		if (isConnected) {
			try (Statement statement = db.createStatement()) {
				producedResultSet = statement.execute(sql);
				// execute returns true when the statement produced a ResultSet, so a SELECT yields
				// false here even when it succeeds.
				return !producedResultSet;
			} catch (Exception e) {
				SQLError = e.toString();
				return false;
			}
		} else {
			SQLError = "The connection is closed";
			return false;
		}
	}
	
	public static void main(String args[]) {
		mysqlhandler wrapper = new mysqlhandler();
		try {
			wrapper.Initialize(setting("mysql.host", "MYSQL_HOST", "192.168.61.13"), "dsgest", setting("mysql.user", "MYSQL_USER", "<USERNAME>"), setting("mysql.password", "MYSQL_PASSWORD", "<PASSWORD>") );
			
			if(wrapper.SQLError != null) {
				System.out.println(wrapper.SQLError + "\r\n");
			}
			
			if(wrapper.isConnected) {
				System.out.println("Connessione al database aperta\r\n");
				ResultSet rs = wrapper.Query("SELECT * FROM iso_codici_nazionali LIMIT 5");
				String row = "";
				while(rs.next()) {
					for(int i = 1; i <= rs.getMetaData().getColumnCount(); i+=1) { 
						row +=  " | " + rs.getString(i);
					}
					row += "|\r\n";
				}
				rs.close();
				System.out.println(row);
				wrapper.Close();
				if(!wrapper.isConnected) {
					System.out.println("Connessione al database chiusa");
				} else {
					System.out.println("La connessione al database non \u00e8 stata terminata");
				}
			} else {
				System.out.println("Connessione al database non riuscita");
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	// System property, else environment variable, else the given default.
	private static String setting(String property, String env, String def) {
		String v = System.getProperty(property, System.getenv(env));
		return v != null ? v : def;
	}
	
	/**
	 * Positions and column indexes here are zero-based. Each call adds 1 for JDBC's one-based
	 * numbering, so GetInt(0) reads column 1 and setPosition(0) goes to the first row.
	 */
	@BA.ShortName("ResultSet")
	public static class ResultSetWrapper extends AbsObjectWrapper<ResultSet> {

		public void Close() throws SQLException {
			getObject().close();
		}
		
		public void Next() throws SQLException {
			// On the last row the cursor stays where it is.
			if(!getObject().isLast()) {
				int r = getObject().getRow();
				getObject().absolute(r + 1);
			}
		}

		public void Prev() throws SQLException {
			// Before the first row there is no row to go back to.
			if(!getObject().isFirst() && !getObject().isBeforeFirst()) {
				int r = getObject().getRow();
				getObject().absolute(r - 1);
			}
		}
		
		public int getPosition() throws SQLException {
			// getRow is 0 when there is no current row, so this returns -1 before the first row.
			return getObject().getRow() - 1;
		}
		
		public void setPosition(int pos) throws SQLException {
			getObject().absolute(pos + 1);
		}

		public int RowCount() throws SQLException {
			// Remembers the current row so the jump to the last row can be undone. A cursor before
			// the first row goes back there.
			int r = getObject().getRow();
			boolean before = getObject().isBeforeFirst();
			getObject().last();
			int dim = getObject().getRow();
			if(r > 0) {
				getObject().absolute(r);
			} else if(before) {
				getObject().beforeFirst();
			}
			return dim;
		}

		public int ColumnCount() throws SQLException {
			return getObject().getMetaData().getColumnCount();
		}

		public int GetInt(int index) throws SQLException {
			return getObject().getInt(index + 1);
		}

		public int GetInt2(String column) throws SQLException {
			return getObject().getInt(column);
		}

		public String GetString(int index) throws SQLException {
			return this.getObject().getString(index + 1);
		}

		public String GetString2(String column) throws SQLException {
			return this.getObject().getString(column);
		}
		
	}
}
