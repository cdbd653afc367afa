/*
 * Click handler that hides a SharePanel's whole root view when that view is tapped.
 */
package com.solvezo.ui.module;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener {
	final SharePanel panel;
	HidePanelClickListener(SharePanel panel) {
		this.panel = panel;
	}
	@Override
	public final void onClick(View view) {
		panel.setVisibility(View.GONE);
	}
}
