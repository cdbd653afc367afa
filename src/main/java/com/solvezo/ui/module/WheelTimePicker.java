/*
 * Time picker made of an hour wheel and a minute wheel inflated from a layout. It starts at the
 * device's current hour and minute, and setHour and setMinute each move their wheel and notify the
 * PickerListener. Listener classes in this package share the wheels and the updating and scrolling
 * flags: ScrollStateListener resets the time from both wheels when a scroll ends. Only the
 * two-argument constructor builds the wheels.
 */
package com.solvezo.ui.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solvezo.R;
import com.solvezo.wheel.adapters.NumericWheelAdapter;
import com.solvezo.wheel.widget.WheelView;

import java.util.Calendar;

public class WheelTimePicker extends LinearLayout {

	/**
	 * A shared no-op default, so the picker has a listener to call before setListener is used.
	 */
	private static final PickerListener NO_OP_LISTENER = new NoOpPickerListener();

	WheelView hourWheel;
	WheelView minuteWheel;

	boolean updating = false;
	boolean scrolling = false;

	private PickerListener listener;
	
	private int hour = 0, minute = 0;
	
	private Boolean pending = false;
	
	public WheelTimePicker(Context context) {
		super(context);
	}

	public WheelTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.time_picker, this, true);

		hourWheel = (WheelView) findViewById(R.id.hour);
		NumericWheelAdapter adapter = new NumericWheelAdapter(context);
		hourWheel.setViewAdapter(adapter);
		minuteWheel = (WheelView) findViewById(R.id.minute);
		// The minute wheel shows 0 to 59 as two digits, such as "07", and is cyclic, so scrolling
		// past 59 wraps to 00. The hour wheel uses the adapter's default range.
		minuteWheel.setViewAdapter(new NumericWheelAdapter(context, 59, "%02d"));
		minuteWheel.enableCyclic();
		
		// The listener is set before setTime, so the first notifications go to the no-op listener.
		listener = NO_OP_LISTENER;
		
		Calendar calendar = Calendar.getInstance();
		setTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));

		bindNoOpListener(minuteWheel);
		bindNoOpListener(hourWheel);

		ChangeCommitListener commitListener = new ChangeCommitListener(this);
		hourWheel.addChangedListener(commitListener);
		minuteWheel.addChangedListener(commitListener);

		ValueChangeListener valueListener = new ValueChangeListener(this);
		hourWheel.addValueListener(valueListener);
		minuteWheel.addValueListener(valueListener);

		ScrollStateListener stateListener = new ScrollStateListener(this);
		hourWheel.addScrollListener(stateListener);
		minuteWheel.addScrollListener(stateListener);
	}

	private void notifyListener() {
		// This check matters only after setListener(null).
		if (listener != null) {
			listener.onTimeChanged(this, hour, minute);
		}
	}
	/**
	 * The listener is called twice: first with the new hour and the old minute, then with both new
	 * values. For example, going from 10:30 to 11:45 reports 11:30 and then 11:45.
	 */
	final void setTime(int hour, int minute) {
		setHour(hour);
		setMinute(minute);

	}

	private void bindNoOpListener(WheelView wheel) {
		wheel.addChangedListener(new NoOpChangedListener(this));
	}

	public final void setListener(PickerListener listener) {
		this.listener = listener;
	}

	public final void setHour(Integer hour) {
		this.hour = hour;
		hourWheel.setCurrentItem(this.hour);
		notifyListener();
	}
	
	public final void setMinute(Integer minute) {
		this.minute = minute;
		minuteWheel.setCurrentItem(this.minute);
		notifyListener();
	}

}
