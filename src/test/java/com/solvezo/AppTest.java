/*
 * Base of the app tests. It starts the shared server once per class and sets up the device before
 * each test. Its helpers open screens, run the app at the sample city's centre, read the surface
 * bitmap and count pixels, and read the channels the server holds for this device.
 */
package com.solvezo;

import android.content.Context;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import trafficradio.server.TrafficServer;

/**
 * A test of the app as the start runs it: the server replacement runs before the Application
 * starts, and the device has its Android ID. The app keeps process-wide state, so each test class
 * runs in a process of its own and holds one job.
 */
@Config(shadows = DisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * The same server AppStart holds, copied here for subclasses.
	 */
	static TrafficServer server;
	protected Context app;

	@BeforeClass
	public static void startServer() throws Exception {
		AppStart.startServer();
		server = AppStart.server;
	}

	@Before
	public void startDevice() {
		// Runs before every test so each test gets the executor, Android ID and media settings on
		// the current application.
		app = AppStart.device();
	}

	/**
	 * What the surface view shows now.
	 */
	static android.graphics.Bitmap surface(android.view.View view) {
		// Null until the view has been laid out and its surface created.
		return ((DisplaySurface) org.robolectric.shadow.api.Shadow.extract(view)).surface;
	}

	/**
	 * Counts exact ARGB matches only, so an anti-aliased edge of the same colour does not count.
	 */
	static int count(android.graphics.Bitmap bitmap, int color) {
		int n = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				n += bitmap.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return n;
	}

	/**
	 * Opens the activity and runs the app for the seconds given, at the sample city's centre.
	 */
	protected <T extends android.app.Activity> T run(Class<T> type, int seconds) throws Exception {
		// Opens the activity without settling it first and then runs the looper, so the activity
		// returned may no longer be the one in front.
		T activity = type.cast(AppStart.open(new android.content.Intent(app, type)));
		settle(seconds);
		return activity;
	}

	/**
	 * Runs the app for the seconds given, at the sample city's centre.
	 */
	protected void settle(int seconds) throws Exception {
		AppStart.settle(app, server.centre(), seconds);
	}

	static org.json.JSONObject serverChannel(int index) throws Exception {
		// The server keeps users by Android ID, and each user's Channel array is in the same order
		// as the app's channels.
		return server.users.get(AppStart.DEVICE_ID).getJSONArray("Channel").getJSONObject(index);
	}
}
