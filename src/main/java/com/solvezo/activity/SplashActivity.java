/*
 * Shows the splash layout and, when the application has a splash image URL, puts the image from
 * the data cache into the splash view. Two seconds after creation, SplashJumpRunnable runs whether
 * or not the image has loaded.
 */
package com.solvezo.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solvezo.LKApplication;
import com.solvezo.R;

public class SplashActivity extends Activity {

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

		String imageUrl = LKApplication.getSplashImageUrl();
		if (imageUrl != null && !TextUtils.isEmpty(imageUrl)) {
			ImageView image = (ImageView) findViewById(R.id.imageSplash);
			SplashImageCallback callback = new SplashImageCallback(this, image);
			// Whatever loadImage returns is shown at once; the callback receives the same
			// ImageView, so an image that arrives later can be placed there.
			Bitmap bitmap = LKApplication.dataCache.loadImage(imageUrl, callback);
			image.setImageBitmap(bitmap);
		}

		// The handler is created with the activity on the main thread, so the jump runs there
		// after 2 * 1000 = 2000 ms.
		handler.postDelayed(new SplashJumpRunnable(this), 2 * 1000);
	}
}
