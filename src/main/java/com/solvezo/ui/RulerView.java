/*
 * Draws a vertical strip of index letters and reports which letter a finger is on. onSizeChanged
 * splits the height into 26 fixed cells, one per letter of A–Z. onDraw puts each shown letter in
 * the cell of its alphabet position, so a reduced letter set leaves empty cells. onTouchEvent maps
 * the touch Y back to a cell, then to that letter's index among the shown letters, and passes it
 * to the listener. Any action other than down or move reports -1 and clears the highlight.
 */
package com.solvezo.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvezo.model.GroupedList;
import com.solvezo.model.NamedItem;
import com.solvezo.util.LogUtil;
import com.solvezo.util.StringUtil;
import java.util.Set;
import java.util.TreeSet;

/**
 * 右侧字母选择方块
 * 
 */
public class RulerView extends View {

	/** 触摸字母时的回调 */
	RulerListener selectListener;

	private String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private int contentWidth;
	/**
	 * A 26th of the view height in whole pixels, e.g. 20 for a 520 px view; zero before the first
	 * layout.
	 */
	private int cellHeight;
	private int viewWidth;
	private int viewHeight;
	private boolean pressed = false;

	public void setSelectListener(RulerListener selectListener) {
		this.selectListener = selectListener;
	}

	public void setLetters(String letters) {
		if (!StringUtil.isEmpty(letters)) {
			this.letters = letters;
			this.invalidate();
			this.requestLayout();
		}
	}

	/**
	 * Shows the A–Z initials of the items' pinyin.
	 */
	public void setItems(GroupedList items) {
		// The TreeSet drops repeated initials and sorts the rest, so items whose pinyin starts
		// with B, A and B give "AB".
		Set<String> initials = new TreeSet<String>();
		for (int i = 0; i < items.size(); i++) {
			initials.add(StringUtil.toPinyin(((NamedItem) items.get(i)).getIndexKey()).substring(0, 1));
		}
		StringBuilder builder = new StringBuilder();
		for (String initial : initials) {
			builder.append(initial);
		}
		setLetters(builder.toString());
	}

	public String getLetters() {
		return letters;
	}

	public RulerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFakeBoldText(true);
		if (pressed) {
			paint.setColor(Color.WHITE);
		} else {
			paint.setARGB(255, 106, 115, 125);
		}
		paint.setStyle(Paint.Style.FILL);

		// Text is three quarters of a cell, e.g. 15 px in a 20 px cell.
		paint.setTextSize(cellHeight * 0.75f);
		paint.setTextAlign(Paint.Align.CENTER);

		Paint.FontMetrics fmetrics = paint.getFontMetrics();
		for (int i = 0; i < letters.length(); i++) {
			float xpos = contentWidth / 2;
			// Ascent is negative, so subtracting half of ascent plus descent centres the glyph on
			// the cell's middle.
			float ypos = cellHeight / 2 - (fmetrics.ascent + fmetrics.descent)
					/ 2;
			String letter = letters.substring(i, i + 1);
			// 每个字母固定画在它在字母表中的位置所对应的格子里
			canvas.drawText(letter, xpos,
					(ypos + "ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter)
							* cellHeight)
							+ 6, paint);
		}
	}

	protected void onSizeChanged(int w, int h, int oldW, int oldH) {
		viewWidth = w;
		viewHeight = h;
		contentWidth = w;
		cellHeight = viewHeight / 26;
		super.onSizeChanged(w, h, oldW, oldH);
	}

	public boolean onTouchEvent(MotionEvent event) {
		int cellIndex;
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			// Undoes the 6 px draw offset: Y 50 with 20 px cells gives (50 - 6) / 20 = 2, the cell
			// of C.
			cellIndex = (int) ((event.getY() - 6) / cellHeight);
			if (cellIndex < 26) {
				this.setBackgroundColor(0x662E2317);
				pressed = true;
				if (selectListener != null) {
					try {
						// Turns the cell into the letter's index among the shown letters, -1 if
						// absent; with letters "ACF", cell 2 gives 1.
						int index = this.letters.indexOf("ABCDEFGHIJKLMNOPQRSTUVWXYZ"
								.substring(cellIndex, cellIndex + 1));
						selectListener.onRulerTouch(index, event);
					} catch (Exception e) {
						LogUtil.error("Ruler View onTouchEvent for "
								+ this.letters + "tempY is " + cellIndex);
					}
				}
			}
			// Claiming the down event is what makes the following move and up events arrive here.
			return true;
		} else {
			this.setBackgroundColor(Color.TRANSPARENT);
			pressed = false;
			if (selectListener != null) {
				selectListener.onRulerTouch(-1, event);
			}
			return super.onTouchEvent(event);
		}
	}
}
