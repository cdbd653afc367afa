/*
 * Surface view that draws the VMS image held in static fields of VmsDrawer. When the surface is
 * created, a RenderTask thread calls drawFrame once. The frame dims the surface, then draws each
 * polyline colored by its level in VmsDrawer.vmsMap, then the note texts and a location marker at
 * the car arrow.
 */
package com.solvezo.ui.module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.solvezo.VmsDrawer;
import com.solvezo.model.draw.PolylineItem;

import java.util.ArrayList;

public class VmsSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Field initializers run after the super constructor, so getHolder() can be called here and
     * holder is ready when the constructor registers this callback.
     */
    SurfaceHolder holder = getHolder();

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,	int height) { }

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The frame is drawn off the UI thread, and only once for each surface creation;
		// surfaceChanged and surfaceDestroyed start nothing.
		Thread thread = new Thread(new RenderTask(this));
		thread.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) { }
	
	public VmsSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
        holder.addCallback(this);
	}
	
	// Dims the surface and draws the current VMS image onto it.
	public final void drawFrame() {
		Canvas canvas = null;
		try {
			canvas = holder.lockCanvas();
			// Alpha 0x80 (128 of 255) paints half-transparent black over the surface. If
			// lockCanvas returned null, this call throws, the catch prints it, and nothing is
			// posted.
			canvas.drawARGB(0x80, 0x00, 0x00, 0x00);
			// With no image, the method returns after the dim fill, and the finally block still
			// posts that dimmed frame.
			if (VmsDrawer.vmsImage==null) return;
			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.BUTT);
			ArrayList<PolylineItem> lines = VmsDrawer.vmsImage.mPolylineList;
			for (int i = 0; i < lines.size(); i++) {
				PolylineItem item = lines.get(i);
				// The color comes from the level that vmsMap stores under the line's lineID, and
				// the stroke width comes from the item.
				paint.setColor(VmsDrawer.getColorForLevel((Integer) VmsDrawer.vmsMap.get(item.lineID)));
				paint.setStrokeWidth(item.nLineWid);
				VmsDrawer.drawPolyline(item.ptsList, canvas, paint);
			}
			VmsDrawer.drawNoteTexts(VmsDrawer.vmsImage.mTxtList, canvas, paint);
			VmsDrawer.drawLocationMarker(new Point(VmsDrawer.vmsImage.mCarArw.x, VmsDrawer.vmsImage.mCarArw.y), canvas, paint);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// A locked canvas is posted on every path, including early return and exception, so
			// the surface is not left locked.
			if (canvas != null)
				holder.unlockCanvasAndPost(canvas);
		}
	}

}
