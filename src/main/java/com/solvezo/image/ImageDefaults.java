/*
 * One shared 1×1 ARGB_8888 bitmap, created when the class is first loaded.
 */
package com.solvezo.image;

import android.graphics.Bitmap;

/**
 * The image that stands in for one that could not be loaded.
 */
public final class ImageDefaults {

	public static final Bitmap DEFAULT_IMAGE = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
}
