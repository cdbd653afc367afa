/*
 * Opens WorkActivity from the home screen on click. overridePendingTransition is called right
 * after startActivity so that the slide animations apply to this launch.
 */
package com.solvezo;

import android.content.Intent;
import android.view.View;

import com.solvezo.activity.WorkActivity;

final class HomeWorkClickListener implements View.OnClickListener {
	final HomeActivity homeActivity;

    HomeWorkClickListener(HomeActivity home){	
		homeActivity = home;
	}
	public final void onClick(View v) {
		homeActivity.startActivity(new Intent(homeActivity, WorkActivity.class));
        homeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
