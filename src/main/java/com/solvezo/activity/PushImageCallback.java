/*
 * Takes a bitmap loaded for a push message picture and sets it on the list row whose picture view
 * is tagged with the same URL, then refreshes the adapter.
 */
package com.solvezo.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solvezo.image.ImageLoadCallback;

final class PushImageCallback implements ImageLoadCallback {
    final PushMsgAdapter adapter;

    PushImageCallback(PushMsgAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onImageLoaded(String url, Bitmap bitmap) {
        // A late bitmap is dropped if its row has since been recycled and retagged with another
        // URL, because then no view matches.
        ImageView imageView = (ImageView) this.adapter.activity.listView.findViewWithTag(url);
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
            this.adapter.notifyDataSetChanged();
        }
    }
}
