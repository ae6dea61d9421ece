/*
 * Base activity that removes the title bar and forces landscape in onCreate. While it is resumed,
 * it listens for the ACTION_CLOSE broadcast, so one broadcast finishes every resumed subclass
 * instance. It also keeps at most one ProgressDialog, dismissing the previous one before showing a
 * new one.
 */
package cn.selrano.base.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseActivity extends Activity{
    public static String ACTION_CLOSE = "cn.selrano.base.close";
    public Context context;
    protected ProgressDialog progressDialog = null;

    /**
     * Window features must be requested before content is set, which is why these calls come
     * before super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 取消标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置屏方向为横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        context = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void onResume() {
        super.onResume();
        // 收到关闭广播时结束当前界面
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_CLOSE);
        registerReceiver(broadcastReceiver, filter);
    }

    /**
     * This pairs with the registration in onResume, so the receiver is never registered twice and
     * a paused activity ignores the close broadcast.
     */
    protected void onPause() {
        unregisterReceiver(broadcastReceiver);
        super.onPause();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            BaseActivity.this.finish();
        }
    };

    /**
     * Any earlier dialog is dismissed first, so the field never loses track of a visible dialog.
     * The indeterminate dialog's view is then replaced with ContentView.
     */
    public void showProgressDialog(View ContentView, String title, String text) {
        dismissDialog();
        progressDialog = ProgressDialog.show(BaseActivity.this, title, text, true);
        progressDialog.setContentView(ContentView);
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
