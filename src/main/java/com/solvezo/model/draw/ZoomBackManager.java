/*
 * Keeps a process-wide ZoomBackManager holding ZoomBack data, stored as serialized objects in the
 * app-private file "zoomBackList". getInstance creates it once, reads back one ZoomBack, and
 * otherwise falls back to an empty ZoomBack(""), so getFirstZoomBack is non-null afterwards.
 * fromJson passes the JSON to that first ZoomBack and rewrites the file when it reports a change;
 * clearCache removes the file.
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

import org.json.JSONObject;

public class ZoomBackManager implements SerializableJson {
	private static final String ZOOMBACKLIST = "zoomBackList";
	private static final long serialVersionUID = -7395302947209292231L;

	public ArrayList zmBkList;
	public DrawLayer zmBackUpdateListener;
	static ZoomBackManager instance = null;
	private Context m_context;

	private ZoomBackManager(Context context) {
		m_context = context;
	}

	public static ZoomBackManager getInstance() {
		Context context = AppConfig.getContext();
		if (instance == null) {
			instance = new ZoomBackManager(context);
			try (FileInputStream fIn = instance.m_context
						.openFileInput(ZOOMBACKLIST)) {
				if (instance.zmBkList == null)
					instance.zmBkList = new ArrayList();
				ObjectInputStream ois = new ObjectInputStream(fIn);
				// Only the first object is read back, while saveList writes every element.
				ZoomBack zmBk = (ZoomBack) ois.readObject();
				instance.zmBkList.add(zmBk);
				if (instance.zmBackUpdateListener != null) {
					DrawLayer listener = instance.zmBackUpdateListener;
				}
			} catch (Exception e) {
				// Any failure clears the stored zoom-back version; if the file was missing,
				// zmBkList is still null here and saveList only logs.
				AppConfig.getSettings().setZoomBackVersion(null);
				instance.saveList();
				e.printStackTrace();
			}
			if (instance.zmBkList == null)
				instance.zmBkList = new ArrayList();
			// Ensures one element, so the version comparison in ZoomBack starts from "" and the
			// first JSON with a different Version is parsed.
			if (instance.zmBkList.size() <= 0) {
				ZoomBack emptyZoomBack = new ZoomBack("");
				instance.zmBkList.add(emptyZoomBack);
			}
		}
		return instance;
	}

	private void saveList() {
		if (zmBkList == null) {
			LogUtil.log(ZoomBackManager.class + "zmBackList is null");
			return;
		}
		try (FileOutputStream fos = m_context.openFileOutput(ZOOMBACKLIST,
					Context.MODE_PRIVATE)) {
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			for (int i = 0; i < zmBkList.size(); i++) {
				oos.writeObject(zmBkList.get(i));
			}
			oos.flush();
		}

		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns true in every case, including when nothing changed or the JSON had no Version; only
	 * the file write depends on the result of ZoomBack.fromJson.
	 */
	public final boolean fromJson(JSONObject jsonObj) {
		ZoomBack zoomBack = getFirstZoomBack();
		if (zoomBack != null) {
			if (zoomBack.fromJson(jsonObj)) {
				if (zmBackUpdateListener != null) {
					DrawLayer listener = zmBackUpdateListener;
				}
				saveList();
			}
		}
		return true;
	}

	public final ZoomBack getFirstZoomBack() {
		if ((zmBkList != null) && (zmBkList.size() > 0))
			return (ZoomBack) zmBkList.get(0);
		return null;
	}

	/**
	 * Clears the items of the first ZoomBack but keeps its version string, so a later fromJson
	 * with the same Version still skips parsing.
	 */
	public final void clearCache() {
		m_context.deleteFile(ZOOMBACKLIST);
		ZoomBack zoomBack = getFirstZoomBack();
		if (zoomBack != null) {
			zoomBack.clearItems();
		}
	}
}
