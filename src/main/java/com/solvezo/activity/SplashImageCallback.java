/*
 * Shows the splash image once it loads, but only while the splash screen is not finishing and the
 * bitmap is neither null nor the shared default image. Otherwise the image view keeps its earlier
 * visibility and content.
 */
package com.solvezo.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.solvezo.image.ImageDefaults;
import com.solvezo.image.ImageLoadCallback;

final class SplashImageCallback implements ImageLoadCallback {
    final SplashActivity activity;
    private final ImageView imageView;

    SplashImageCallback(SplashActivity activity2, ImageView imageView) {
        this.activity = activity2;
        this.imageView = imageView;
    }

    @Override
    public final void onImageLoaded(String url, Bitmap bitmap) {
        if (!this.activity.isFinishing() && bitmap != null && !bitmap.equals(ImageDefaults.DEFAULT_IMAGE)) {
            this.imageView.setVisibility(View.VISIBLE);
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
