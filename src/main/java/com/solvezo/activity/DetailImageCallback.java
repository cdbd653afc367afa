/*
 * An image loader callback that puts the loaded bitmap into LukuangDetailActivity's image view;
 * the url argument is not checked.
 */
package com.solvezo.activity;

import android.graphics.Bitmap;

/**
 * Shows the detail's image once it has loaded.
 */
final class DetailImageCallback implements com.solvezo.image.ImageLoadCallback {
	final LukuangDetailActivity activity;

	DetailImageCallback(LukuangDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onImageLoaded(String url, Bitmap bitmap) {
		activity.imageView.setImageBitmap(bitmap);
	}
}
