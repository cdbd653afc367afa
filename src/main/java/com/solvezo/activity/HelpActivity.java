/*
 * Header-bar screen showing the help layout, set up in the initialize hook only after the base
 * initialization succeeds.
 */
package com.solvezo.activity;

import android.os.Bundle;

import com.solvezo.R;
import com.solvezo.ui.base.HeaderBarActivity;

public class HelpActivity extends HeaderBarActivity
{
	@Override
	protected final boolean initialize(Bundle savedInstanceState)
	{
		if (super.initialize(savedInstanceState) == false)
			return false;
		setContentView(R.layout.activity_help);

		initHeaderViews();
		setBackTextResId(R.string.info_description);

		return true;
	}
}
