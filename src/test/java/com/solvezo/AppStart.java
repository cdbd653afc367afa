/*
 * Runs the whole app as a phone would, with Robolectric and the TrafficServer standing in for the
 * network. start opens the launch screen, then optionally another, and prints and saves the front
 * screen. device, open, settle and save are shared with the app tests through AppTest. settle
 * opens activities and services that were started and feeds a GPS location, all in quarter-second
 * steps. front is the shared record of the screen in front, updated by open callers and by settle.
 */
package com.solvezo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.sinovoice.ejttsplayer.TTSPlayer;

import trafficradio.server.TrafficServer;

/**
 * The host's part: starts the app as a phone would, lets it run until it settles, then prints the
 * screen in front and saves its picture under target/screens/. -Dscreen=<activity class> then opens
 * that screen; -Dlocation=<lat>,<lng> is the device's GPS fix, the sample city's centre by default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/**
	 * The activity settle opened last. Tests read it to find a screen that the app itself started.
	 */
	static Activity front;
	static TrafficServer server;
	/**
	 * Stored as the Android ID. The server keeps this device's channels under this key.
	 */
	static final String DEVICE_ID = "a1b2c3d4e5f60718";

	/**
	 * Before the Application starts: the server replacement, and the device's Android ID.
	 */
	@BeforeClass
	public static void startServer() throws Exception {
		// The server is kept in a static field, so it is started only once per process even though
		// several test classes call this.
		if (server == null) {
			server = TrafficServer.start();
		}
	}

	@Test
	public void start() throws Exception {
		Context app = device();
		String screen = System.getProperty("screen");
		// Defaults to the sample city's centre, as given by the server.
		String location = System.getProperty("location", server.centre());
		front = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// Fifteen seconds give the launch screen time to start its next screens and load data.
		settle(app, location, 15);
		if (screen != null) {
			front = open(new Intent(app, Class.forName(screen)));
			settle(app, location, 5);
		}
		System.out.println("Screen in front: " + front.getClass().getName());
		System.out.println("Radio last spoke: " + TTSPlayer.getLastText());
		save(front, new File("target/screens"));
	}

	/**
	 * The Application as a phone runs it, with its Android ID and a media player that plays any
	 * audio for a second. As on a phone, whose network answers well after the frame that a tap asks
	 * for, a task's background work starts once the main thread is back at its looper.
	 */
	static Context device() {
		Context app = RuntimeEnvironment.getApplication();
		Handler main = new Handler(app.getMainLooper());
		// Each task's work is first posted to the main looper and only then handed to the serial
		// executor. The task's background work therefore starts only after the current main-thread
		// work returns to the looper.
		ShadowPausedAsyncTask.overrideExecutor(work -> main.post(() -> AsyncTask.SERIAL_EXECUTOR.execute(work)));
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
		// Every media source reports a 1000 ms duration and 0 ms preparation delay, so each sound
		// plays for a second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return app;
	}

	static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through create, start and resume and makes it visible, as a
		// launch would.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Runs the main looper for up to the given seconds of the app's time, giving it the GPS fix and
	 * starting each screen and service it starts, as the system would. As on a phone, the looper
	 * runs (and lays out what changed) before the wait for background work.
	 */
	static void settle(Context app, String location, int seconds) throws Exception {
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// Four quarter-second steps per second, so 15 seconds is 60 steps.
		for (int i = 0; i < seconds * 4; i++) {
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			// Only one started activity is opened per step. An intent with no component, such as a
			// settings action, is dropped here without opening anything.
			if (next != null && next.getComponent() != null) {
				front = open(next);
			}
			// Unlike activities, every service started so far is created and given its start
			// command in the same step.
			for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null;) {
				Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
				Robolectric.buildService(type, service).create().startCommand(0, 1);
			}
			if (location != null) {
				String[] latLng = location.split(",");
				Location fix = new Location(LocationManager.GPS_PROVIDER);
				fix.setLatitude(Double.parseDouble(latLng[0]));
				fix.setLongitude(Double.parseDouble(latLng[1]));
				// The location gets the current wall time and elapsed realtime, so every step
				// delivers a new position.
				fix.setTime(System.currentTimeMillis());
				fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
				shadowOf(manager).simulateLocation(fix);
			}
			// Advances the looper's clock by 250 ms and runs what falls due. The real sleep after
			// it gives background threads, such as the server's, time to answer.
			shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(250);
		}
	}

	static File save(Activity activity, File dir) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out, as Bitmap.createBitmap rejects a width or
		// height of 0.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		dir.mkdirs();
		// Named after the activity's simple class name, so a later save of the same screen
		// replaces the file.
		File file = new File(dir, activity.getClass().getSimpleName() + ".png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Saved " + file);
		return file;
	}
}
