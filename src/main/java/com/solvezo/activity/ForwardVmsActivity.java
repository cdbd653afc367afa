/*
 * Header-bar screen holding a VmsSurfaceView. A receiver for the VmsDrawer refresh broadcast is
 * registered in onResume and unregistered in onPause, so it listens only while the screen is in
 * the foreground.
 */
package com.solvezo.activity;

import android.content.IntentFilter;
import android.os.Bundle;

import com.solvezo.R;
import com.solvezo.VmsDrawer;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.ui.module.VmsSurfaceView;

public class ForwardVmsActivity extends HeaderBarActivity  {
	
	VmsSurfaceView vmsView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forward_vms);

		initHeaderViews();
		setBackText("交通提示屏") ;
		
		vmsView = (VmsSurfaceView) findViewById(R.id.vms);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (receiver != null)
		{
			unregisterReceiver(receiver);
			receiver = null;
		}
	}
		
		
	@Override
	protected void onResume()
	{
		super.onResume();
		if (receiver == null)
			receiver = new ForwardVmsReceiver(this, (byte) 0);
		IntentFilter filter = new IntentFilter(VmsDrawer.refreshAction);
		registerReceiver(receiver, filter);
	}
	
	private ForwardVmsReceiver receiver = null;
}
