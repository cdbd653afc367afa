/*
 * Sets a loaded recommendation image on the row whose image view is tagged with its URL. If no row
 * carries that tag now, the bitmap is dropped.
 */
package com.solvezo.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solvezo.image.ImageLoadCallback;

final class RecommendImageCallback implements ImageLoadCallback {
    final RecommendAdapter adapter;

    RecommendImageCallback(RecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(String url, Bitmap bitmap) {
        ImageView imageView = (ImageView) this.adapter.activity.listView.findViewWithTag(url);
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
