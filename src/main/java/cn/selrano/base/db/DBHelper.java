/*
 * Wraps one SQLiteDatabase opened from a file under DB_PATH, a folder on external storage named
 * after PACKAGE_NAME. open must succeed before query, insert, update, delete, execSQL and rawQuery
 * do anything. Until then each returns null, -1 or nothing, so callers must check those values.
 * Exceptions thrown by the database calls pass straight to the caller, and the delete helpers work
 * on the files directly.
 */
package cn.selrano.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import cn.selrano.base.Utils.Log;

import java.io.File;

public class DBHelper {
    public static String PACKAGE_NAME = "cn.selrano.gdsinpad";
    /**
     * Evaluated once when the class loads, so changing PACKAGE_NAME later does not move it.
     */
    public static String DB_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;

	protected SQLiteDatabase sqLiteDatabase = null;

    /**
     * Result codes of open: the file is missing, opening threw an exception, or the database is
     * open.
     */
    public static final int DB_NOTEXIST = -1;
    public static final int DB_OPEN_FAIL = 0;
    public static final int DB_OPEN_SUCESS = 1;

	public DBHelper(Context context) {
    }

    /**
     * 打开已存在的数据库文件
     * @param dbName
     * @return
     */
    public int open(String dbName) {
        // The existence check comes first so openOrCreateDatabase never creates a new empty file.
        // A missing name returns DB_NOTEXIST even if another database is already open.
        if (!isDatabaseExits(dbName))
            return DB_NOTEXIST;

        // An already open database is kept and reported as success, even if it was opened with a
        // different dbName.
        if (isOpen())
            return DB_OPEN_SUCESS;
        try {
            sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(DB_PATH + "/" +dbName, null);
        } catch (Exception e) {
            // Any exception while opening becomes DB_OPEN_FAIL, and sqLiteDatabase keeps its
            // previous value.
            return DB_OPEN_FAIL;
        }
        Log.d(Log.TAG, "open or creare database:" + DB_PATH + "/" + dbName);
        return DB_OPEN_SUCESS;
    }

    public boolean isDatabaseExits(String dbName) {
        File file = new File(DB_PATH + "/" + dbName);
        boolean isExist = file.exists();
        Log.i(Log.TAG, file.getAbsolutePath() + "  " + isExist);
        return isExist;
    }

    /**
     * 是否已经打开数据库
     * @return
     */
    public boolean isOpen() {
        // A null field means open has not yet succeeded; an instance closed by close() also counts
        // as not open.
        if (sqLiteDatabase != null)
            return sqLiteDatabase.isOpen();
        return false;
    }

	/**
	 * 关闭数据库
	 */
	public void close() {
        if (isOpen())
            sqLiteDatabase.close();
	}

	/**
	 * 查询
	 *
	 * @param table
	 *            表名
	 * @param columns
	 *            字段名
	 * @param selection
	 *            选择语句
	 * @param selectionArgs
	 *            选择语句参数
	 * @return
	 */
	public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy) throws Exception {
        if (!isOpen())
            return null;
        return sqLiteDatabase.query(table, columns, selection, selectionArgs,
                groupBy, having, orderBy);
	}

    /**
     * Same as the query above but with a limit clause, for example "10", or "20,10" to skip 20
     * rows and return 10.
     */
    public Cursor query(String table, String[] columns, String selection,
                        String[] selectionArgs, String groupBy, String having,
                        String orderBy, String limit) throws Exception{
        if (!isOpen())
            return null;
        return sqLiteDatabase.query(table, columns, selection, selectionArgs,
                groupBy, having, orderBy, limit);
    }

	/**
	 * 更新
	 *
	 * @param table
	 *            表名
	 * @param values
	 *            ContentValues实例
	 * @param whereClause
	 *            whereClause 更新条件语句
	 * @param whereArgs
	 *            条件语句参数
	 * @return
	 */
	public int update(String table, ContentValues values, String whereClause,
                      String[] whereArgs) throws Exception {
        // -1 can never be a real row count, so it signals that no database was open.
        if (!isOpen())
            return -1;
        return sqLiteDatabase.update(table, values, whereClause, whereArgs);
	}

	/**
	 * 删除数据
	 *
	 * @param table
	 *            表名
	 * @param whereClause
	 *            删除条件语句
	 * @return
	 */
	public int delete(String table, String whereClause, String[] whereArgs) throws Exception {
        if (!isOpen())
            return -1;
        return sqLiteDatabase.delete(table, whereClause, whereArgs);
	}

	/**
	 * @param table
	 *            表名
	 * @param nullColumnHack 插入空行时可置为null的列名
	 * @param values
	 *            行的值Contentvalues自身
	 */
	public long insert(String table, String nullColumnHack, ContentValues values) throws Exception{
        // -1 is also SQLiteDatabase.insert's own error result, so callers cannot tell a closed
        // database from a failed insert.
        if (!isOpen())
            return -1;
        return sqLiteDatabase.insert(table, nullColumnHack, values);
	}

	/**
	 * 执行SQL脚本
	 *
	 * @param sql
	 * @throws Exception
	 */
	public void execSQL(String sql) throws Exception {
        if (!isOpen())
            return;
        sqLiteDatabase.execSQL(sql);
	}

	/**
	 * select语句使用
	 *
	 * @param sql
	 * @param selectionArgs
	 * @return
	 * @throws Exception
	 */
	public Cursor rawQuery(String sql, String[] selectionArgs) throws Exception {
        if (!isOpen())
            return null;
        return sqLiteDatabase.rawQuery(sql, selectionArgs);
	}

	/**
	 * 删除单个数据库
	 *
	 * @return 是否成功
	 */
	public boolean deleteSingleDatabase(String dbName) {
		boolean isSuccess = true;

		try {
			// Builds the same path that open uses, DB_PATH plus dbName, so it targets the file
			// open would read.
			File file = new File(DB_PATH, dbName);
			if (file.exists())
				file.delete();
		} catch (Exception e) {
			isSuccess = false;
		}

		return isSuccess;
	}

    /**
     * 删除所有数据库
     * @return
     */
    private boolean deleteAllDB() {
        boolean isSuccess = true;
        try {
            // Points at the whole DB_PATH folder rather than at a single database file.
            File file = new File(DB_PATH);
            if (file.exists())
                file.delete();
        } catch (Exception e) {
            isSuccess = false;
        }

        return isSuccess;
    }
}
