/*
 * Dialog button handler that closes the home screen by finishing HomeActivity, whichever button
 * was pressed.
 */
package com.solvezo;

import android.content.DialogInterface;

final class HomeExitListener implements DialogInterface.OnClickListener {
	final HomeActivity homeActivity;
	HomeExitListener(HomeActivity home){
		this.homeActivity = home;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		homeActivity.finish();
	}
}
