/*
 * Checks that each Log wrapper method reaches android.util.Log with the matching priority and an
 * unchanged message, reading the entries back from ShadowLog.
 */
package cn.selrano.base.Utils;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Test
    public void eachLevelReachesAndroidLog() {
        // Clearing first keeps entries left by other tests under tag "T" out of the expected count
        // of five.
        ShadowLog.clear();
        Log.d("T", "d");
        Log.i("T", "i");
        Log.e("T", "e");
        Log.w("T", "w");
        Log.v("T", "v");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("T");
        int[] levels = {android.util.Log.DEBUG, android.util.Log.INFO, android.util.Log.ERROR,
                android.util.Log.WARN, android.util.Log.VERBOSE};
        String[] messages = {"d", "i", "e", "w", "v"};
        assertEquals(5, logs.size());
        // Captured entries come back in call order, so index n pairs the n-th call with its
        // expected level and message.
        for (int n = 0; n < 5; n++) {
            assertEquals(levels[n], logs.get(n).type);
            assertEquals(messages[n], logs.get(n).msg);
        }
    }
}
