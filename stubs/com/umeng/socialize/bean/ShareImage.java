/*
 * Stand-in for Umeng's social SDK: an image attached to a share.
 */
package com.umeng.socialize.bean;

import android.content.Context;
import android.graphics.Bitmap;

public class ShareImage {

	private final Bitmap bitmap;

	public ShareImage(Context context, Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
