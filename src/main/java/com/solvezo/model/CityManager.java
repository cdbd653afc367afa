/*
 * Keeps one City for the whole process, loaded on the first getInstance call from the app's
 * private "querylist" file. fromJson lets the city apply server JSON. Only when the city reports a
 * change does it rewrite the whole file by Java serialization. Both the load and the save go
 * through AppConfig's context, so that context has to be available before the first getInstance
 * call.
 */
package com.solvezo.model;

import android.content.Context;

import com.solvezo.common.AppConfig;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.json.JSONObject;

/**
 * Keeps the current city's road lists, and saves them to the app's file "querylist" so the next
 * start has them.
 */
public final class CityManager {

	private static final String QUERYLIST = "querylist";
	private static CityManager instance = null;
	/**
	 * Never null once getInstance returns: it holds either the city read from the file or a new
	 * empty one.
	 */
	private City currentCity;

	/**
	 * Builds the single instance on first call from the "querylist" file. Without it the city is
	 * empty and the query version is cleared, so the next request asks for the lists again.
	 */
	public static CityManager getInstance() {
		if (instance == null) {
			instance = new CityManager();
			try {
				FileInputStream in = AppConfig.getContext().openFileInput(QUERYLIST);
				// A missing file, a failed read or a failed cast all fall to the catch below.
				instance.currentCity = (City) new ObjectInputStream(in).readObject();
				in.close();
			} catch (Exception e) {
				AppConfig.CitySettings.setQueryVersion(null);
				instance.currentCity = new City();
			}
		}
		return instance;
	}

	public final City getCurrentCity() {
		return currentCity;
	}

	/**
	 * Returns true when the lists changed; they are then saved.
	 */
	public final boolean fromJson(JSONObject json) {
		// An unchanged city skips the write, so the file always holds the lists from the last
		// change.
		if (!currentCity.fromJson(json)) {
			return false;
		}
		try {
			FileOutputStream out = AppConfig.getContext().openFileOutput(QUERYLIST, Context.MODE_PRIVATE);
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(currentCity);
			oos.close();
		} catch (IOException e) {
			// A failed write is only logged. The city in memory keeps the new lists and true is
			// still returned, while the file keeps the previous lists.
			e.printStackTrace();
		}
		return true;
	}
}
