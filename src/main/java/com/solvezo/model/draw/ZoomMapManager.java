/*
 * Keeps a process-wide ZoomMapManager holding ZoomMap data, stored as serialized objects in the
 * app-private file "zoomlist". getInstance creates it once, reads back one ZoomMap, and otherwise
 * falls back to an empty ZoomMap(""). fromJson hands the JSON to the first ZoomMap and writes the
 * list to the file itself when that map reports a new version.
 */
package com.solvezo.model.draw;

import android.content.Context;

import com.solvezo.common.AppConfig;
import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ZoomMapManager implements SerializableJson {
	private static final long serialVersionUID = 8508379128396233218L;

	private static final String ZOOMLIST = "zoomlist";

	public ArrayList zmMpList;

	/**
	 * Package-private; the Prompt key is read only when this is non-null.
	 */
	DrawLayer zmUpdateListener;
	static ZoomMapManager instance = null;
	private Context m_context;

	private ZoomMapManager(Context context) {
		m_context = context;
	}

	public static ZoomMapManager getInstance() {
		Context context = AppConfig.getContext();
		if (instance == null) {
			instance = new ZoomMapManager(context);
			try (FileInputStream fIn = instance.m_context.openFileInput(ZOOMLIST)) {
				if (instance.zmMpList == null)
					instance.zmMpList = new ArrayList();
				ObjectInputStream ois = new ObjectInputStream(fIn);
				ZoomMap zmMap = (ZoomMap) ois.readObject();
				instance.zmMpList.add(zmMap);
				if (instance.zmUpdateListener != null) {
					DrawLayer listener = instance.zmUpdateListener;
				}
			} catch (Exception e) {
				// A failed read clears the zoom version here but, unlike the other managers, does
				// not rewrite the file.
				AppConfig.getSettings().setZoomVersion(null);
				e.printStackTrace();
			}
			if (instance.zmMpList == null)
				instance.zmMpList = new ArrayList();
			// Ensures one element, so getFirstZoomMap is non-null after getInstance.
			if (instance.zmMpList.size() <= 0) {
				ZoomMap emptyZoomMap = new ZoomMap("");
				instance.zmMpList.add(emptyZoomMap);
			}
		}
		return instance;
	}

	public final boolean fromJson(JSONObject jsonObj) {
		// ZoomMap.fromJson catches its own JSONException, so false is returned only when reading
		// Prompt fails.
		try {
			if (jsonObj.has("Prompt") && zmUpdateListener != null) {
				DrawLayer listener = zmUpdateListener;
				String version = jsonObj.getString("Prompt");
			}
			ZoomMap zoomMap = getFirstZoomMap();
			if (zoomMap != null) {
				if (zoomMap.fromJson(jsonObj)) {
					if (zmUpdateListener != null) {
						DrawLayer listener = zmUpdateListener;
					}
					if (zmMpList == null) {
						LogUtil.log(ZoomMapManager.class + "zmMpList is null");
						return true;
					}
					// MODE_PRIVATE replaces the file with the full current list; a write failure
					// is printed and true is still returned.
					try (FileOutputStream fos = m_context.openFileOutput(
								ZOOMLIST, Context.MODE_PRIVATE)) {
						ObjectOutputStream oos = new ObjectOutputStream(fos);
						for (int i = 0; i < zmMpList.size(); i++) {
							oos.writeObject(zmMpList.get(i));
						}
						oos.flush();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Also true when there is no ZoomMap or its version did not change.
			return true;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}

	public final ZoomMap getFirstZoomMap() {
		if ((zmMpList != null) && (zmMpList.size() > 0))
			return (ZoomMap) zmMpList.get(0);
		return null;
	}
}
