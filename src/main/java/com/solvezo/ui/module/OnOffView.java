/*
 * Image switch that flips its on/off picture on each ACTION_DOWN and reports the state to a
 * ToggleListener. setOn is the single path for this: it stores the state, swaps the drawable and
 * calls the listener if one is set.
 */
package com.solvezo.ui.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.solvezo.R;
import com.solvezo.util.LogUtil;

/**
 * 打开、关闭切换条
 *
 */
public class OnOffView extends ImageView {
	
	boolean on = false;
	ToggleListener listener;

	public OnOffView(Context context) {
		super(context);
		setOn(false);
	}
	
	public OnOffView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOn(false);
	}

	public OnOffView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOn(false);
	}
	
	public final void setListener(ToggleListener listener) {
		this.listener = listener;
	}
	
	public final void setOn(boolean state) {
		// The listener is called on every setOn, even when the state is unchanged or set from
		// code. The constructors run before any listener exists, so they report nothing.
		on = state;
		setImageResource(on ? 
				R.drawable.abc_btn_switch_to_on_mtrl_00001 
				: R.drawable.abc_btn_switch_to_on_mtrl_00000);
		if (listener !=null) {
			listener.onToggled(on);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = false;
		LogUtil.info("OnOffView MotionEvent actiong is "+ev.getAction());
		switch (ev.getAction()) {
		// Toggles on the press, not on release. Other actions go to the default ImageView
		// handling.
		case MotionEvent.ACTION_DOWN:
			setOn(!on);
			handled = true;
			break;
		default:
			handled = super.onTouchEvent(ev);
			break;
		}
		return handled;
		
	}
}
