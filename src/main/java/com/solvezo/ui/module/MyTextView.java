/*
 * TextView that handles taps on URL links itself. Default link clicking is turned off, and
 * onTouchEvent maps each touch to a character offset. The link under ACTION_DOWN is highlighted in
 * red and fires on ACTION_UP only if the finger is released over the same link. Touches outside
 * links, and other actions, clear the highlight and go to the normal TextView handling.
 */
package com.solvezo.ui.module;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.solvezo.R;

/**
 * TextView 的封装
 *
 */
public class MyTextView extends TextView {
	
	private URLSpan pressedLink;
	private ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.RED);
	/**
	 * Shared by all instances. The first constructor call replaces 15 with 14 and nothing here
	 * changes it again, so every instance gets 14 sp.
	 */
	private static float defaultTextSize = 15;
	
	private static boolean defaultSizePending = true;

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setLinksClickable(false);
		this.setLinkTextColor(
                this.getResources().getColor(R.color.linkColor));

        if(defaultSizePending == true){
            defaultTextSize = 14;
            defaultSizePending = false;
        }

        this.setTextSize(defaultTextSize);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CharSequence text = this.getText();
		
        int action = event.getAction();
        boolean handled = false;
        if (text instanceof Spannable) {
            Spannable buffer = (Spannable) text;
            
            if (action == MotionEvent.ACTION_UP ||
            	action == MotionEvent.ACTION_DOWN ||
            	action == MotionEvent.ACTION_MOVE) {

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts view coordinates to layout coordinates: padding is removed and scroll
                // is added, so the line and offset found below match the text under the finger.
                x -= this.getTotalPaddingLeft();
                y -= this.getTotalPaddingTop();

                x += this.getScrollX();
                y += this.getScrollY();

                Layout layout = this.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Spans covering the touched offset; only the first one is used.
                URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
                
                if (link.length != 0) {

                    if (action == MotionEvent.ACTION_UP) {
                    	// A press that starts on one link and ends on another fires neither.
                    	if(pressedLink == link[0]){
                    		link[0].onClick(this);
                    	}
                    	pressedLink = null;
                        buffer.removeSpan(highlightSpan);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                    	pressedLink = link[0];
                        // A single span instance is reused, so setting it again moves the
                        // highlight rather than adding a second one.
                        buffer.setSpan(highlightSpan, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]),
                        		Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // A move over a link is consumed without changing the highlight.
                    handled = true;
                }
                else{
                	pressedLink = null;
                    buffer.removeSpan(highlightSpan);
                    
                    // Handle the event as normal. Otherwise, clicking in non-link areas
                    // will not register since onTouchEvent() is overridden.
                    handled = super.onTouchEvent(event);
                }
            }
            else{
            	pressedLink = null;
                buffer.removeSpan(highlightSpan);
                
                // Handle the event as normal. Otherwise, clicking in non-link areas
                // will not register since onTouchEvent() is overridden.
                handled = super.onTouchEvent(event);
            }
            
        } else{
        	handled = super.onTouchEvent(event);
        }

        return handled;
	}
	
	@Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
    }
}
