/*
 * Keeps one list of opened roads in memory, loaded from the private "history" file when the single
 * instance is built. Every add rewrites the whole file. getItems returns the live list, so callers
 * see later adds.
 */
package com.solvezo.model;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The roads whose details the user opened, newest first, kept in the app's file "history".
 */
public final class TrafficHistory {

	private static final String HISTORY = "history";
	private static TrafficHistory instance = null;
	private final Context context;
	private ArrayList<GeoItem> items = new ArrayList<GeoItem>();

	public static synchronized TrafficHistory getInstance(Context context) {
		if (instance == null) {
			// Keeps the application context rather than the caller's, so the long-lived singleton
			// holds no activity.
			instance = new TrafficHistory(context.getApplicationContext());
		}
		return instance;
	}

	private TrafficHistory(Context context) {
		this.context = context;
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(HISTORY))) {
			// A missing or unreadable file leaves the empty list that the field started with.
			items = (ArrayList<GeoItem>) in.readObject();
		} catch (Exception e) {
			// No history yet.
		}
	}

	public final ArrayList getItems() {
		return items;
	}

	/**
	 * Puts the road first, once, and saves the history.
	 */
	public final void add(GeoItem item) {
		// remove goes by GeoItem.equals, so an older copy with the same geo id is dropped: history
		// [B, A] plus add(A2), where A2 has A's id, gives [A2, B].
		items.remove(item);
		items.add(0, item);
		try {
			ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(HISTORY, Context.MODE_PRIVATE));
			out.writeObject(items);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
