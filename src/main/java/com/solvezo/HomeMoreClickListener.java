/*
 * Opens MoreActivity from the home screen on click. overridePendingTransition is called right
 * after startActivity so that the slide animations apply to this launch.
 */
package com.solvezo;

import android.content.Intent;
import android.view.View;

import com.solvezo.activity.MoreActivity;

final class HomeMoreClickListener implements View.OnClickListener {
	final HomeActivity homeActivity;

    HomeMoreClickListener(HomeActivity home){
    	this.homeActivity = home;
	}
	public final void onClick(View v) {
		homeActivity.startActivity(new Intent(homeActivity, MoreActivity.class));
		homeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
