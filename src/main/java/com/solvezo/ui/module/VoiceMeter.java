/*
 * Recording overlay that redraws itself every 300 ms while it is drawn. Each frame shows a rounded
 * background, the seconds counter, and either a volume icon picked from the recorder's current
 * peak amplitude or a cancel icon, depending on state. setSeconds and reset only store the count,
 * so the next periodic redraw shows it, while setState redraws at once when the state changes.
 */
package com.solvezo.ui.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.solvezo.R;
import com.solvezo.TrendPlayer;

public class VoiceMeter extends View {
	
	private Paint paint;

	private Bitmap[] volumeIcons;
	private Bitmap cancelIcon;
	/**
	 * Defaults to 0, so the cancel icon shows until setState(1) is called.
	 */
	private int state;
	
	private int seconds;
	
	public VoiceMeter(Context context) {
		super(context);
		init();
	}
	
	public VoiceMeter(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint = new Paint();
		volumeIcons = new Bitmap[5];
		for (int i = 0; i < 5; i++) {
	    	// Loads five icons from the resource ids meter_lvl0, meter_lvl0 + 1 and so on up to
	    	// meter_lvl0 + 4; index 0 is the quietest.
	    	volumeIcons[i] = BitmapFactory.decodeResource(getResources(), R.drawable.meter_lvl0 + i);
		}
		cancelIcon = BitmapFactory.decodeResource(getResources(), R.drawable.meter_cancle);
		seconds = 15;
	}

	public final void reset() {
		seconds = 15;
	}
	
	public final void setState(int state) {
		// A repeated state causes no extra invalidate; the periodic redraw keeps running either
		// way.
		if (this.state != state) {
			this.state = state;
	        invalidate();
		}
	}
	
	/**
	 * No invalidate here; the new count appears at the next 300 ms redraw.
	 */
	public final void setSeconds(int seconds) {
		this.seconds = seconds;
	}
	
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.argb(200, 255, 178, 10));
        paint.setStyle(Paint.Style.FILL);
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, 8, 8, paint);
        
        paint.setColor(Color.argb(255, 240, 240, 240));
        paint.setTextSize(30);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // The count is drawn centered, with a trailing double-quote mark, with its baseline 40 px
        // from the top.
        canvas.drawText(seconds + "\"", getWidth() / 2, 40, paint);
        int level = 0;
        if (TrendPlayer.getInstance().getRecorder() != null){
        	// The peak amplitude, assumed to be 0 to 32767, maps to levels 0 to 9; for example,
        	// 16384 gives 163840 / 32768 = 5, and 32767 gives 9. With no recorder the level stays
        	// 0.
        	level = TrendPlayer.getInstance().getRecorder().getMaxAmplitude() * 10 / 32768;
        	// Caps the level at 9 so that level / 2 never goes past icon index 4.
        	if (level >= 10) level = 9;
        }

        paint.setColor(Color.argb(255, 72, 57, 41));
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // state 1 shows the volume level, any other state the cancel hint
        if (state==1) {
            canvas.drawText("手指上滑,取消发送", getWidth() / 2, getHeight() - 25, paint);
            // Two adjacent levels share one icon: levels 4 and 5 both show icon 2, and level 9
            // shows icon 4. The icon is centered in the view.
            int iconWidth = volumeIcons[level / 2].getWidth();
            int iconHeight = volumeIcons[level / 2].getHeight();
            canvas.drawBitmap(volumeIcons[level / 2], (getWidth() - iconWidth) / 2, (getHeight() - iconHeight) / 2, null);
        } else {
            canvas.drawText("松开手指,取消发送", getWidth() / 2, getHeight() - 25, paint);
            int iconWidth = cancelIcon.getWidth();
            int iconHeight = cancelIcon.getHeight();
            canvas.drawBitmap(cancelIcon, (getWidth() - iconWidth) / 2, (getHeight() - iconHeight) / 2, null);
        }
        // Schedules the next frame, so the meter polls the recorder about three times a second for
        // as long as it is drawn.
        postInvalidateDelayed(300);
    }

}
