package com.solvezo;

import android.content.DialogInterface;

final class HomeExitListener implements DialogInterface.OnClickListener {
	final HomeActivity homeActivity;
	HomeExitListener(HomeActivity a){
		this.homeActivity = a;
	}
	
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// Whichever button of the dialog is pressed, the home screen is finished.
		homeActivity.finish();
	}
}
