/*
 * Keeps decoded bitmaps in a synchronized map keyed by URL and tracks in-flight URLs in a
 * synchronized set, so each URL is fetched by one thread at a time. On a miss, loadImage starts a
 * thread that downloads through LKApplication.radioApi's HttpClient, decodes the bytes, caches the
 * result and posts the callback to the main looper.
 */
package com.solvezo.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.solvezo.LKApplication;
import com.solvezo.image.ImageLoadCallback;
import com.solvezo.util.LogUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Images by URL, kept in memory once loaded. A miss starts a background load, and the callback
 * hears the image on the main thread.
 */
public final class ImageCache {

	private final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private final Set<String> loading = Collections.synchronizedSet(new HashSet<String>());
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Returns the live synchronized map, not a copy; iterating it needs a lock on the map.
	 */
	public final Map<String, Bitmap> getCache() {
		return cache;
	}

	public final Bitmap getBitmap(String url) {
		return cache.get(url);
	}

	/**
	 * Returns the cached image at once, or null while it loads.
	 */
	public final Bitmap loadImage(final String url, final ImageLoadCallback callback) {
		Bitmap bitmap = cache.get(url);
		// loading.add returns false while the URL is already being fetched, so a second caller
		// gets null and its callback is never called; only the first caller's callback hears the
		// result.
		if (bitmap != null || url == null || url.length() == 0 || !loading.add(url)) {
			return bitmap;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				Bitmap loaded = null;
				try {
					byte[] data = LKApplication.radioApi.getHttpClient().get(url).getData();
					// decodeByteArray returns null for bytes it can't decode, and a null result is
					// neither cached nor reported, so a failed load makes no callback at all.
					loaded = BitmapFactory.decodeByteArray(data, 0, data.length);
				} catch (Exception e) {
					LogUtil.error("image " + url, e);
				}
				if (loaded != null) {
					cache.put(url, loaded);
				}
				// The URL is removed on failure too, so a later loadImage tries it again.
				loading.remove(url);
				final Bitmap result = loaded;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (callback != null && result != null) {
							callback.onImageLoaded(url, result);
						}
					}
				});
			}
		}).start();
		return null;
	}

	/**
	 * Uploads are read from the cache's own file store, which is this cache.
	 */
	public final ImageCache getFileManager() {
		return this;
	}

	/**
	 * The file that an upload sends: the given one, as it stands.
	 */
	public final File prepareUpload(File file) {
		return file;
	}
}
