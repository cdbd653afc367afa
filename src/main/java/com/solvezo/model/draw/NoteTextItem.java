/*
 * Parses one text label of a map image, covering its text, position, angle and type. A missing key
 * keeps the default: empty text, angle 0, type 1 and no position.
 */
package com.solvezo.model.draw;

import com.solvezo.model.SerializableJson;
import com.solvezo.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文字说明。
 */
public class NoteTextItem implements SerializableJson {

	private static final long serialVersionUID = 5654307959827354722L;

	public String text = ""; // 文字说明
	public int textAngle = 0; // 文字方向
	public int textType = 1; // 文字类型
	public IntPoint textPos = null; // 文字位置
	
	public final boolean parseJson(JSONObject json) {
		try {
			// Position
			if (json.has("Position")) {
				String strPosition = json.getString("Position");
				String[] poData = strPosition.split("\\,");
				// "120,45" gives position (120,45). Anything without exactly two comma-separated
				// parts leaves textPos null.
				if (poData.length == 2) {
					textPos = new IntPoint(Integer.valueOf(poData[0]), Integer
							.valueOf(poData[1]));
				}
			}

			// Text
			if (json.has("Text")) {
				text = json.getString("Text");
			}

			// Direction
			if (json.has("Direction")) {
				this.textAngle = json.getInt("Direction");
			}

			// TextType
			if (json.has("TextType")) {
				this.textType = json.getInt("TextType");
			}

			return true;
		} catch (JSONException e) {
			LogUtil.error(e.getMessage() + ":" + json.toString(), e);
		}
		
		// Reached only after a logged JSONException; fields parsed before the failure keep their
		// values.
		return false;
	}

}
