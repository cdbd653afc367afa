/*
 * Base activity for the app's screens. onCreate calls the overridable initialize hook, which
 * applies the portrait-lock preference, loads default preference values and keeps the app-wide
 * preferences. It supplies a waiting dialog under id 0 that the user can cancel, and one under id
 * 1 that the user cannot. It also cancels currentTask on destroy, passes a logout result up the
 * activity stack, and reports resume and pause to MobclickAgent. The TaskListener callbacks are
 * empty here, for subclasses to override.
 */
package com.solvezo.activity;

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

public class BaseActivity extends Activity
    implements TaskListener
{
    protected SharedPreferences preferences;    
    /**
     * The HTTP task a screen holds at a time; subclasses assign it, and onDestroy cancels it.
     */
    protected HttpRequestTask currentTask;

    protected void initViews(){}    
    
    @Override
    public void onTaskStart(Task task)
    {
    }

    @Override
    public void onTaskFinished(Task task, TaskResult result, HttpResponse response)
    {
        
    }

    /**
     * Subclasses stop their own setup when this returns false, but this base version always
     * returns true.
     */
    protected boolean initialize(Bundle savedInstanceState)
    {
        if (LKApplication.preferences.getBoolean("force_screen_orientation_portrait", false) )
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    
        
        
        // With readAgain false, the defaults from general_preferences are applied only once, so
        // they don't overwrite values the user has changed.
        PreferenceManager.setDefaultValues(this, R.xml.general_preferences, false);
        preferences = LKApplication.preferences;
        
        return true;
    }

    @Override
    public String getTag()
    {
        return null;
    }

    public final void dismissProgress()
    {
        try
        {
            // dismissDialog throws if dialog 0 was never shown, so that case is caught and printed
            // instead of crashing.
            dismissDialog(0);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Result 2 from a child started with request code 0 means logout. Each non-root screen
        // passes 2 back to its own caller and finishes, so the stack unwinds down to the root,
        // which just finishes.
        if (requestCode == 0 && resultCode == 2 )
        {
            Log.d("BaseActivity", "Result logout.");
            if ( !isTaskRoot())
                setResult(2);
            finish();
        }
    }
    
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initialize runs after super.onCreate, since subclasses set their content views inside
        // it. Its return value is ignored here.
        initialize(savedInstanceState)            ;
    }

    protected Dialog onCreateDialog(int id)
    {
        ProgressDialog dialog = null;
        switch (id)
        {
        // Id 0 is the cancelable wait dialog; cancelling it runs BaseCancelListener.
        case 0:
            dialog = new ProgressDialog(this);
            dialog.setMessage(this.getString(R.string.hint_waiting));
            dialog.setIndeterminate(true);
            dialog.setCancelable(true);
            dialog.setOnCancelListener( new BaseCancelListener(this));
            break;
        // Id 1 is the same wait dialog, but the user cannot cancel it.
        case 1:
            dialog = new ProgressDialog(this);
            dialog.setMessage(this.getString(R.string.hint_waiting));
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            break;
        }
        
        // Any other id returns null.
        return dialog;
    }

    protected void onDestroy()
    {
        super.onDestroy();
        // cancel(true) may interrupt the running request, and a cancelled AsyncTask does not
        // deliver onPostExecute to this destroyed screen.
        if (currentTask != null)
            currentTask.cancel(true);       
    }

    public void onLowMemory()
    {
        super.onLowMemory();
    }

    public boolean onMenuItemSelected(int featureId, MenuItem item)
    {
        return super.onMenuItemSelected(featureId, item);
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    public void onOptionsMenuClosed(Menu menu)
    {
        super.onOptionsMenuClosed(menu);
    }

    protected void onPause()
    {
        super.onPause();
       MobclickAgent.onPause(this);
    }

    protected void onResume()
    {
        super.onResume();
       MobclickAgent.onResume(this);
    }
}
