/*
 * Replaces Robolectric's SurfaceView shadow so the app's surface drawing can be seen and saved.
 * Each attached view gets an ARGB bitmap, created on a post after attach once the view has a size.
 * Its SurfaceHolder hands out canvases on that bitmap and tells registered callbacks when the
 * surface is created, changed and destroyed. Posting a canvas invalidates the view, and draw
 * copies the bitmap into the window at the view's origin.
 */
package com.solvezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's display compositor for SurfaceViews, which Robolectric doesn't draw: a surface is a
 * bitmap the size of its view, created once the view is laid out, and the window shows it where the
 * view stands.
 */
@Implements(SurfaceView.class)
public class DisplaySurface extends ShadowSurfaceView {

	@RealObject
	SurfaceView view;
	/**
	 * A copy-on-write set, so a callback can be added or removed from any thread while another
	 * thread iterates the set.
	 */
	final Set<SurfaceHolder.Callback> callbacks = new CopyOnWriteArraySet<SurfaceHolder.Callback>();
	/**
	 * Volatile because drawing threads write to it through lockCanvas while the main thread reads
	 * it in draw.
	 */
	volatile Bitmap surface;

	private final SurfaceHolder holder = new SurfaceHolder() {
		public void addCallback(Callback callback) {
			callbacks.add(callback);
		}

		public void removeCallback(Callback callback) {
			callbacks.remove(callback);
		}

		public boolean isCreating() {
			return false;
		}

		public void setType(int type) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}

		public Canvas lockCanvas() {
			// Before the surface exists this returns null, and a caller's unlock with that null
			// canvas then throws.
			return surface == null ? null : new Canvas(surface);
		}

		// The dirty rectangle is ignored; the canvas always covers the whole bitmap.
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		/**
		 * As Android's Surface, it takes back only a canvas that lockCanvas gave.
		 */
		public void unlockCanvasAndPost(Canvas canvas) {
			if (canvas == null) {
				throw new IllegalArgumentException("canvas object must be the same instance that was previously returned by lockCanvas");
			}
			// postInvalidate can be called from a drawing thread; the next window draw then copies
			// the new bitmap.
			view.postInvalidate();
		}

		public Rect getSurfaceFrame() {
			// Always the view's current size, which can differ from the bitmap's if the view was
			// resized after the bitmap was created.
			return new Rect(0, 0, view.getWidth(), view.getHeight());
		}

		public Surface getSurface() {
			return null;
		}
	};

	@Implementation
	public SurfaceHolder getHolder() {
		return holder;
	}

	@Implementation
	protected void onAttachedToWindow() {
		// Without this, the SurfaceView would skip its own draw, and the bitmap would never reach
		// the window.
		view.setWillNotDraw(false);
		// Posted so the bitmap is made after the first layout, when the view's width and height
		// are known.
		view.post(new Runnable() {
			public void run() {
				// At least 1 px on each side, because createBitmap rejects 0. The callbacks still
				// get the view's real size, which may be 0.
				surface = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
				for (SurfaceHolder.Callback callback : callbacks) {
					callback.surfaceCreated(holder);
					callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
				}
			}
		});
	}

	@Implementation
	protected void onDetachedFromWindow() {
		// The bitmap is kept after detach, so the last frame stays readable through surface.
		for (SurfaceHolder.Callback callback : callbacks) {
			callback.surfaceDestroyed(holder);
		}
	}

	@Implementation
	public void draw(Canvas canvas) {
		if (surface != null) {
			// Drawn at the view's own origin, with no scaling.
			canvas.drawBitmap(surface, 0, 0, null);
		}
	}
}
