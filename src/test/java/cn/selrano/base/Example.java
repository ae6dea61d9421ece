/*
 * Runs the library's main features once, in order, under Robolectric, and prints each result to
 * the console. It starts a BaseActivity, shows and dismisses a progress dialog, and saves a login
 * and a preference. It then creates, fills and reads a SQLite table through DBHelper, and ends by
 * broadcasting ACTION_CLOSE so the screen finishes. Several steps depend on order: the login is
 * written before the per-user preferences, and the database file exists before it is opened.
 */
package cn.selrano.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import cn.selrano.base.Utils.Log;
import cn.selrano.base.activity.BaseActivity;
import cn.selrano.base.db.DBHelper;
import cn.selrano.base.sharefile.PreferenceDao;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** What an app does with the library, step by step: run with mvn -B -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        // Sending ShadowLog output to System.out makes the library's Log calls show up in the
        // console between the println lines.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, and the close broadcast at
        // the end only finishes resumed screens.
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        System.out.println("screen started, orientation " + screen.getRequestedOrientation());

        TextView loading = new TextView(screen);
        loading.setText("loading...");
        screen.showProgressDialog(loading, "Please wait", "loading");
        System.out.println("progress dialog showing: " + loading.isShown());
        screen.dismissDialog();
        System.out.println("progress dialog showing after dismiss: " + loading.isShown());

        PreferenceDao login = new PreferenceDao();
        login.writeLoginNameAndPassword(screen, "zhang", "123456", true);
        System.out.println("saved login: " + login.readLoginNameAndPassword(screen));
        // The login is written first because a context-built PreferenceDao stores values for
        // whichever login name is current when it is constructed.
        PreferenceDao prefs = new PreferenceDao(screen);
        prefs.writeString("lastStation", "No. 3");
        System.out.println("zhang's lastStation: " + prefs.readString("lastStation", ""));

        // open returns DB_NOTEXIST for a missing file, so the directory and an empty app.db are
        // created first.
        new File(DBHelper.DB_PATH).mkdirs();
        new File(DBHelper.DB_PATH, "app.db").createNewFile();
        DBHelper db = new DBHelper(screen);
        System.out.println("open app.db: " + db.open("app.db"));
        db.execSQL("CREATE TABLE meter (id INTEGER PRIMARY KEY, reading REAL)");
        for (double reading : new double[]{12.5, 13.75}) {
            ContentValues row = new ContentValues();
            row.put("reading", reading);
            // On a fresh table with an INTEGER PRIMARY KEY, the returned row ids are 1 and then 2.
            System.out.println("inserted row " + db.insert("meter", null, row));
        }
        Cursor rows = db.rawQuery("SELECT id, reading FROM meter", null);
        while (rows.moveToNext())
            System.out.println("row " + rows.getInt(0) + ": " + rows.getDouble(1));
        rows.close();
        db.close();

        Log.i(Log.TAG, "all steps done, closing");
        screen.sendBroadcast(new Intent(BaseActivity.ACTION_CLOSE));
        // The broadcast waits in the main looper's queue, and idle() delivers it so that
        // isFinishing reflects the receiver.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen finishing: " + screen.isFinishing());
    }
}
