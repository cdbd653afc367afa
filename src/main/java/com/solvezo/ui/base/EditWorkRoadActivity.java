/*
 * submitListener sends the report only while canSubmit is true, and taskListener calls resetForm,
 * empty here, after a successful submit before going back.
 */
package com.solvezo.ui.base;

import android.os.Bundle;
import android.view.View;

import com.solvezo.task.TaskListener;

/**
 * 我要上报
 */

public class EditWorkRoadActivity extends HeaderBarActivity {
    public boolean canSubmit = false;

    protected View.OnClickListener submitListener = new SubmitClickListener(this);
    public TaskListener taskListener = new SubmitTaskListener(this);

    protected void resetForm() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
