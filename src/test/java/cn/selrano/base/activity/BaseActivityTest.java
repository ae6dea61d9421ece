/*
 * Tests BaseActivity's window setup from onCreate, its reaction to the ACTION_CLOSE broadcast, and
 * how its progressDialog field holds one shown dialog at a time. The dialog test depends on call
 * order: show, show again, then dismiss.
 */
package cn.selrano.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void onCreateSetsUpLandscapeScreenWithoutTitle() {
        // create() alone is enough for onCreate to set the orientation, the no-title feature and
        // the soft input state.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).create().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // softInputMode packs state and adjust bits together, and masking with
        // SOFT_INPUT_MASK_STATE compares only the state part.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        assertSame(activity, activity.context);
    }

    @Test
    public void closeBroadcastFinishesResumedScreensOnly() {
        BaseActivity first = Robolectric.buildActivity(BaseActivity.class).setup().get();
        BaseActivity second = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // This instance is paused after setup, and the test expects it to ignore the broadcast.
        BaseActivity paused = Robolectric.buildActivity(BaseActivity.class).setup().pause().get();

        // One broadcast sent from the first screen is expected to finish every resumed screen,
        // including the second.
        first.sendBroadcast(new Intent(BaseActivity.ACTION_CLOSE));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(paused.isFinishing());
    }

    @Test
    public void progressDialogShowsViewAndIsDismissed() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Calling dismissDialog before any dialog exists must not throw.
        activity.dismissDialog();

        View view = new TextView(activity);
        activity.showProgressDialog(view, "title", "text");
        ProgressDialog first = activity.progressDialog;
        assertTrue(first.isShowing());
        // The given view becomes the dialog's content, so its root view is the dialog window's
        // decor view.
        assertSame(first.getWindow().getDecorView(), view.getRootView());

        // Showing a second dialog dismisses the first and replaces the field.
        activity.showProgressDialog(new TextView(activity), "title", "text");
        assertFalse(first.isShowing());
        ProgressDialog second = activity.progressDialog;
        assertTrue(second.isShowing());

        activity.dismissDialog();
        assertFalse(second.isShowing());
        // Dismissing also clears the field, so a later dismissDialog has nothing to close.
        assertNull(activity.progressDialog);
    }
}
