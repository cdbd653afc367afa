/*
 * Draws a three-row wheel of numbers from a NumericWheelAdapter and turns it by touch. The current
 * item is in the middle row and its neighbours are in the rows above and below. Each row is a
 * third of the view's height, and both drawing and dragging use that row. setCurrentItem is the
 * only place currentItem changes and the only place changed listeners fire. onTouchEvent tracks a
 * gesture from DOWN to UP: whole-row drags turn the wheel between scroll start and scroll end
 * events. A release without a drag, outside the middle row, only reports the neighbour's value to
 * the value listeners.
 */
package com.solvezo.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvezo.wheel.adapters.NumericWheelAdapter;

import java.util.ArrayList;

/**
 * A vertical wheel of numbers: the current item in the middle, its neighbours above and below.
 * Dragging turns it an item per row height; a tap above or below the middle asks for the
 * neighbour.
 */
public class WheelView extends View {

	/**
	 * Supplies the item count and texts. onDraw draws nothing until this is set.
	 */
	private NumericWheelAdapter adapter;
	/**
	 * Index of the middle row. Range-checked only by setCurrentItem.
	 */
	private int currentItem;
	private boolean cyclic;
	/**
	 * Y where the drag is measured from. After each step it moves by whole rows, so any
	 * partial-row remainder carries into the next MOVE.
	 */
	private float downY;
	/**
	 * True once the gesture has turned at least one step. This keeps onScrollStart to one call per
	 * gesture and decides whether UP means scroll end or tap.
	 */
	private boolean dragging;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ArrayList<WheelChangedListener> changedListeners = new ArrayList<WheelChangedListener>();
	private final ArrayList<WheelScrollListener> scrollListeners = new ArrayList<WheelScrollListener>();
	private final ArrayList<WheelValueListener> valueListeners = new ArrayList<WheelValueListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setViewAdapter(NumericWheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void enableCyclic() {
		cyclic = true;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Out-of-range items wrap on a cyclic wheel and are ignored otherwise. The wheel moves at once
	 * whether or not it is animated.
	 */
	public void setCurrentItem(int index, boolean animated) {
		int count = adapter.getItemsCount();
		if (cyclic) {
			// Wraps into 0..count-1 even for negative input. For example, index -1 with count 24
			// gives (-1 + 24) % 24 = 23, and index 25 gives 1.
			index = (index % count + count) % count;
		} else if (index < 0 || index >= count) {
			return;
		}
		// Listeners fire only on a real change, so setting the item already shown does nothing.
		if (index != currentItem) {
			currentItem = index;
			invalidate();
			for (WheelChangedListener listener : changedListeners) {
				listener.onChanged();
			}
		}
	}

	public void addChangedListener(WheelChangedListener listener) {
		changedListeners.add(listener);
	}

	public void addScrollListener(WheelScrollListener listener) {
		scrollListeners.add(listener);
	}

	public void addValueListener(WheelValueListener listener) {
		valueListeners.add(listener);
	}

	private int rowHeight() {
		// A view 300 px high gives 100 px rows. Taking at least 1 keeps the drag division from
		// dividing by zero before layout, when the height is 0.
		return Math.max(1, getHeight() / 3);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int row = rowHeight();
		// The text is 60% of a row high, so a 100 px row gets 60 px text.
		paint.setTextSize(row * 0.6f);
		for (int i = -1; i <= 1; i++) {
			int count = adapter.getItemsCount();
			// A cyclic wheel wraps the neighbours, so the item above 0 of 24 is 23. Otherwise a
			// neighbour past either end falls out of range and its row stays empty.
			int index = cyclic ? ((currentItem + i) % count + count) % count : currentItem + i;
			if (index >= 0 && index < count) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				// The baseline sits three quarters down each row. With 100 px rows the texts are
				// drawn at y = 75, 175 and 275, each centred on the view's width.
				canvas.drawText(adapter.getItemText(index), getWidth() / 2f, row * (i + 1) + row * 0.75f, paint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			dragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			// The cast truncates toward zero, so only a whole row counts in either direction. With
			// a 100 px row, from 500 to 290 is 210 / 100 = 2 steps up the list, and from 500 to
			// 560 is -60 / 100 = 0.
			int steps = (int) ((downY - event.getY()) / rowHeight());
			if (steps != 0) {
				if (!dragging) {
					dragging = true;
					for (WheelScrollListener listener : scrollListeners) {
						listener.onScrollStart();
					}
				}
				// Moves the reference by the rows already used. In the example above it becomes
				// 300, so the next MOVE measures only the leftover 10 px onward.
				downY -= steps * rowHeight();
				// On a non-cyclic wheel a step past either end is ignored by setCurrentItem,
				// although downY has already moved.
				setCurrentItem(currentItem + steps);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				for (WheelScrollListener listener : scrollListeners) {
					listener.onScrollEnd();
				}
			} else if (event.getY() < rowHeight() || event.getY() > 2 * rowHeight()) {
				// The value is current ± 1 with no wrapping or range check, unlike setCurrentItem,
				// and the wheel itself does not move here.
				int value = currentItem + (event.getY() < rowHeight() ? -1 : 1);
				for (WheelValueListener listener : valueListeners) {
					listener.onValueChanged(this, value);
				}
			}
			return true;
		}
		// Other actions, such as a cancel, go to View's handling and leave dragging as it was
		// until the next DOWN.
		return super.onTouchEvent(event);
	}
}
