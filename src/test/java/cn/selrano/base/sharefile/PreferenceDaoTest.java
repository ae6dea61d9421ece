/*
 * Tests PreferenceDao in its two roles. An instance built without arguments stores the saved
 * login, while an instance built from a context stores typed values for the login name current
 * when it is constructed. Switching the login between constructions therefore gives each user a
 * separate set of values.
 */
package cn.selrano.base.sharefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceDao login = new PreferenceDao();

    @Test
    public void savedLogin() {
        // Before any login is written, the map holds built-in defaults for all three keys.
        Map<String, Object> defaults = login.readLoginNameAndPassword(context);
        assertEquals("admin", defaults.get("loginName"));
        assertEquals("111111", defaults.get("password"));
        assertEquals(false, defaults.get("isSavePassword"));
        // getLoginName has its own empty default, which differs from the map's default name.
        assertEquals("", login.getLoginName(context));

        login.writeLoginNameAndPassword(context, "zhang", "secret", true);
        Map<String, Object> saved = login.readLoginNameAndPassword(context);
        assertEquals("zhang", saved.get("loginName"));
        assertEquals("secret", saved.get("password"));
        assertEquals(true, saved.get("isSavePassword"));
        assertEquals("zhang", login.getLoginName(context));
    }

    @Test
    public void eachUserHasOwnPreferences() {
        // The login saved here decides which user's store the next new PreferenceDao(context)
        // reads and writes.
        login.writeLoginNameAndPassword(context, "zhang", "1", false);
        PreferenceDao zhang = new PreferenceDao(context);
        zhang.writeString("s", "text");
        zhang.writeBoolean("b", true);
        // 1L << 40 is beyond the int range, so reading it back shows longs are kept without
        // truncation.
        zhang.writeLong("l", 1L << 40);
        zhang.writeInt("i", 7);
        zhang.writeFloat("f", 1.5f);
        zhang.writeString("gone", "x");
        // After remove, a read falls back to the default passed in.
        zhang.remove("gone");
        assertEquals("text", zhang.readString("s", null));
        assertTrue(zhang.readBoolean("b", false));
        assertEquals(1L << 40, zhang.readLong("l", 0));
        assertEquals(7, zhang.readInt("i", 0));
        assertEquals(1.5f, zhang.readFloat("f", 0), 0);
        assertEquals("none", zhang.readString("gone", "none"));

        login.writeLoginNameAndPassword(context, "li", "2", false);
        // Built after the second login, this instance sees none of the first user's values.
        PreferenceDao li = new PreferenceDao(context);
        assertEquals("none", li.readString("s", "none"));
        li.writeString("s", "li's");

        login.writeLoginNameAndPassword(context, "zhang", "1", false);
        // After switching back, a fresh instance still sees the first user's value, untouched by
        // the other user's write under the same key.
        assertEquals("text", new PreferenceDao(context).readString("s", null));
    }
}
