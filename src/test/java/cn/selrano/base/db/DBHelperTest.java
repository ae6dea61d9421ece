/*
 * Tests DBHelper against real files under DB_PATH. It covers the three result codes of open, close
 * and isOpen, deleting a database file, and the query and update wrappers on an open database. It
 * also checks the -1 or null each wrapper returns when no database is open. Before each test an
 * empty test.db is placed, so opening it succeeds.
 */
package cn.selrano.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts with a closed
     * helper.
     */
    private final DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
    private final File file = new File(DBHelper.DB_PATH, "test.db");

    @Before
    public void placeDatabaseFile() throws Exception {
        // mkdirs creates DB_PATH if needed, and createNewFile leaves an existing test.db as it is.
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    @Test
    public void openCloseAndDelete() {
        // A missing file gives DB_NOTEXIST; a directory named like a database exists but cannot be
        // opened, giving DB_OPEN_FAIL and leaving the helper closed.
        assertEquals(DBHelper.DB_NOTEXIST, helper.open("missing.db"));
        new File(DBHelper.DB_PATH, "folder.db").mkdir();
        assertEquals(DBHelper.DB_OPEN_FAIL, helper.open("folder.db"));
        assertFalse(helper.isOpen());

        assertEquals(DBHelper.DB_OPEN_SUCESS, helper.open("test.db"));
        assertTrue(helper.isOpen());
        // Opening again while already open still reports success.
        assertEquals(DBHelper.DB_OPEN_SUCESS, helper.open("test.db"));
        helper.close();
        assertFalse(helper.isOpen());

        // After the file is deleted, open falls back to DB_NOTEXIST.
        assertTrue(helper.deleteSingleDatabase("test.db"));
        assertFalse(file.exists());
        assertEquals(DBHelper.DB_NOTEXIST, helper.open("test.db"));
    }

    @Test
    public void statementsOnOpenedDatabase() throws Exception {
        helper.open("test.db");
        helper.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, name TEXT)");
        // With INTEGER PRIMARY KEY, insert returns the new row ids 1 and 2.
        assertEquals(1, helper.insert("user", null, row("ann")));
        assertEquals(2, helper.insert("user", null, row("bob")));

        // A null column list returns every column in table order, and "id DESC" puts bob (id 2)
        // first, with name at column 1.
        Cursor all = helper.query("user", null, null, null, null, null, "id DESC");
        assertEquals(2, all.getCount());
        all.moveToFirst();
        assertEquals("bob", all.getString(1));
        // Ordering by id with limit "1" keeps only ann (id 1); the single projected column is at
        // index 0.
        Cursor limited = helper.query("user", new String[]{"name"}, "id > ?", new String[]{"0"}, null, null, "id", "1");
        limited.moveToFirst();
        assertEquals(1, limited.getCount());
        assertEquals("ann", limited.getString(0));

        // update and delete return the number of affected rows, so after renaming ann to cat and
        // deleting bob only cat remains.
        assertEquals(1, helper.update("user", row("cat"), "name = ?", new String[]{"ann"}));
        assertEquals(1, helper.delete("user", "name = ?", new String[]{"bob"}));
        Cursor left = helper.rawQuery("SELECT name FROM user", null);
        left.moveToFirst();
        assertEquals(1, left.getCount());
        assertEquals("cat", left.getString(0));
        helper.close();
    }

    @Test
    public void statementsWithoutOpenDatabase() throws Exception {
        // With nothing opened, execSQL must not throw. The zero file length checked at the end
        // shows that nothing reached test.db.
        helper.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY, name TEXT)");
        // Methods returning a count give -1, and methods returning a Cursor give null.
        assertEquals(-1, helper.insert("user", null, row("ann")));
        assertNull(helper.query("user", null, null, null, null, null, null));
        assertNull(helper.query("user", null, null, null, null, null, null, "1"));
        assertEquals(-1, helper.update("user", row("cat"), null, null));
        assertEquals(-1, helper.delete("user", null, null));
        assertNull(helper.rawQuery("SELECT 1", null));
        assertEquals(0, file.length());
    }

    private static ContentValues row(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return values;
    }
}
