/*
 * Opens QueryActivity from the home screen on click. overridePendingTransition is called right
 * after startActivity so that the slide animations apply to this launch.
 */
package com.solvezo;

import android.content.Intent;
import android.view.View;

import com.solvezo.activity.QueryActivity;

final class HomeQueryClickListener implements View.OnClickListener {
	final HomeActivity homeActivity;
	
	HomeQueryClickListener(HomeActivity home){
		this.homeActivity = home;
	}
	public final void onClick(View v) {
		homeActivity.startActivity(new Intent(homeActivity, QueryActivity.class));
        homeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);	
	}
}
