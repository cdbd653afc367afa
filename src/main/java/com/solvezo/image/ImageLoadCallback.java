/*
 * ImageCache calls it on the main thread, and only after a successful load.
 */
package com.solvezo.image;

import android.graphics.Bitmap;

/**
 * Hears when an image that ImageCache loads in the background has arrived.
 */
public interface ImageLoadCallback {

	void onImageLoaded(String url, Bitmap bitmap);
}
