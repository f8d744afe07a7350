// Stand-in for the B4A runtime's SQL library (over android.database.sqlite.SQLiteDatabase).
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	public void Initialize(String dir, String fileName, boolean createIfNecessary) {
		db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0));
	}

	public boolean IsInitialized() { return db != null && db.isOpen(); }

	public void ExecNonQuery(String sql) { db.execSQL(sql); }

	public void ExecNonQuery2(String sql, List args) { db.execSQL(sql, args.getObject().toArray()); }

	public Cursor ExecQuery(String sql) { return db.rawQuery(sql, null); }

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() { return getObject().getCount(); }
		public void setPosition(int position) { getObject().moveToPosition(position); }
		public int getColumnCount() { return getObject().getColumnCount(); }
		public String GetColumnName(int index) { return getObject().getColumnName(index); }
		public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }
		public String GetString2(int index) { return getObject().getString(index); }
		public int GetInt(String column) { return getObject().getInt(getObject().getColumnIndexOrThrow(column)); }
		public int GetInt2(int index) { return getObject().getInt(index); }
		public void Close() { getObject().close(); }
	}

	/**
	 * Adds nothing to the cursor here, unlike the B4A SQL library's ResultSet, which also offers
	 * NextRow.
	 */
	public static class ResultSetWrapper extends CursorWrapper {
	}
}
