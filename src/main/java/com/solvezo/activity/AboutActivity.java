/*
 * Header-bar screen showing the about text, built in the initialize hook only when the base
 * initialization returns true.
 */
package com.solvezo.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.common.NetworkUtil;
import com.solvezo.ui.base.HeaderBarActivity;

public class AboutActivity extends HeaderBarActivity
{
	@Override
	protected final boolean initialize(Bundle savedInstanceState)
	{
		if (super.initialize(savedInstanceState) == false)
			return false;
		setContentView(R.layout.activity_info);

		initHeaderViews();
		setBackTextResId(R.string.about);

		TextView aboutView = (TextView) findViewById(R.id.aboutText);
		// The version name is appended to the text the layout already gives this view, so the
		// layout text works as a prefix.
		aboutView.setText( aboutView.getText() + NetworkUtil.getVersionName(this));

		return true;
	}
}
