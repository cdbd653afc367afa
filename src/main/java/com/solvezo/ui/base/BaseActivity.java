/*
 * Base screen that finishes at once when the radio API reports no login, applies the portrait-lock
 * preference, and reports pause and resume to MobclickAgent. It holds the current HTTP task so
 * that the cancelable wait dialog (id 0) or destroying the screen can cancel it; the user cannot
 * cancel dialog id 1. A finish with result 2 travels back through screens started with request
 * code 0, and each of them finishes in turn.
 */
package com.solvezo.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.http.HttpResponse;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListener;
import com.solvezo.task.TaskResult;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity implements TaskListener {
    protected SharedPreferences preferences;
    protected HttpRequestTask currentTask;

    /**
     * finish() always runs; only a non-root screen sets result 2, so its caller, if it used
     * request code 0, finishes too.
     */
    private void finishIfNotTaskRoot() {
        if (!isTaskRoot()) {
            setResult(2);
        }
        finish();
    }

    @Override
    public final void onTaskStart(Task task) {
    }

    @Override
    public final void onTaskFinished(Task task, TaskResult taskResult, HttpResponse httpResponse) {

    }

    @Override
    public final String getTag() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // E.g. A starts B with code 0 and B finishes with result 2: A gets (0, 2), finishes, and
        // passes 2 on to its own caller unless A is the task root.
        if (requestCode == 1
                && resultCode == Activity.RESULT_OK) {
            // nothing to do
        } else if (requestCode == 0
                && resultCode == 2) {
            Log.d("BaseActivity", "Result logout.");
            finishIfNotTaskRoot();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置竖屏
        if (LKApplication.preferences.getBoolean("force_screen_orientation_portrait", false)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Stays true only when logged in; a logged-out screen skips the preference setup and
        // leaves preferences null.
        boolean isOk = true;

        // 首先判断是否可用(已经登录)，确定preferences是否已经设置好

        if (!LKApplication.radioApi.isLoggedIn()) {
            Log.d("BaseActivity", "Not logged in.");
            isOk = false;

            // finish() does not end onCreate, which is why the flag is needed.
            finishIfNotTaskRoot();
        }

        // 设置preference
        if (isOk) {
            // With readAgain false, the XML defaults are applied only if they have never been
            // applied before.
            PreferenceManager.setDefaultValues(this, R.xml.general_preferences, false);
            preferences = LKApplication.preferences;
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        ProgressDialog dialog = null;
        switch (id) {
            // Cancelling this dialog cancels currentTask through ProgressCancelListener, so a task
            // must be set before the dialog is shown.
            case 0:

                dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.lang_please_wait));
                dialog.setIndeterminate(true);
                dialog.setCancelable(true);
                dialog.setOnCancelListener(
                        new ProgressCancelListener(this));
                break;
            case 1:

                dialog = new ProgressDialog(this);
                dialog.setMessage(getString(R.string.lang_please_wait));
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                break;
            default:
                break;
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a request still held when the screen is destroyed.
        if (currentTask != null) {
            currentTask.cancel(true);
        }
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Subclasses that override onPause or onResume must call super to keep these analytics
        // calls paired.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
