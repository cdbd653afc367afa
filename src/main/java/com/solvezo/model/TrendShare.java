/*
 * Models a shared trend entry that is filled from a server JSON object or from a database cursor,
 * and written back as ContentValues for storage. Both loading paths read the same set of fields.
 * From the RealXY string, both take the sender's x, y and direction out of the first
 * semicolon-separated group. The cursor constructor and toContentValues use the same column names,
 * so a row written by one can be read by the other. x, y and direction are not stored as their own
 * columns and are rebuilt from RealXY.
 */
package com.solvezo.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.solvezo.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态 - 共享
 */
public class TrendShare extends TrendBase {

	private static final long serialVersionUID = 3289616898243651512L;
	private int senderRank; // 发送人等级
	private String shareAudioUrl; // 语音地址
	private String audioTime; // 语音时间
	private int shareAction;
	private String shareTrafficID; // 路况点 ID
	private String createUserID; // 路况点 发布用户 ID
	private int direction; // 发送人的当前方向
	private float x; // 发送人的当前经度
	private float y; // 发送人的当前纬度
	private String realXY; // 共享反馈的 X,Y 列表
	private String positionText;
	private String distanceText;
	private int sourceType; // 来源类型

	/**
	 * String fields start as empty strings rather than null, but only on this path; the cursor
	 * constructor does not set these defaults.
	 */
	public TrendShare() {
		shareAudioUrl = "";
		audioTime = "";
		shareTrafficID = "";
		createUserID = "";
		realXY = "";
		positionText = "";
		distanceText = "";
	}

	@Override
	public final boolean parseJson(JSONObject json) {
		try {
			super.parseJson(json);

			// Set after super.parseJson, so this category value replaces whatever the base class
			// assigned.
			trendType = 6; // 动态类别
			if (json.has("CreateUser")) {
				// The share's own keys fill the shared base fields: CreateUser becomes the title
				// and ShareContent becomes the trend text.
				this.title = json.getString("CreateUser");
			}
			if (json.has("ImageUrl")) {
				this.imageUrl = json.getString("ImageUrl");
			}
			if (json.has("CreateTime")) {
				this.createdTime = json.getLong("CreateTime");
			}
			if (json.has("ShareContent")) {
				this.trendText = json.getString("ShareContent");
			}
			if (json.has("UserRank")) {
				this.senderRank = json.getInt("UserRank");
			}
			if (json.has("SourceType")) {
				this.sourceType = json.getInt("SourceType");
			}
			if (json.has("ShareAction")) {
				this.shareAction = json.getInt("ShareAction");
			}
			if (json.has("TTSText")) {
				this.ttsText = json.getString("TTSText");
			}
			if (json.has("AudioTime")) {
				this.audioTime = json.getString("AudioTime");
			}
			if (json.has("AudioUrl")) {
				this.shareAudioUrl = json.getString("AudioUrl");
			}
			if (json.has("ShareTrafficID")) {
				this.shareTrafficID = json.getString("ShareTrafficID");
			}
			if (json.has("CreateUserID")) {
				this.createUserID = json.getString("CreateUserID");
			}
			if (json.has("RealXY")) {
				this.realXY = json.getString("RealXY");
				// 取第一组 "x,y,方向"
				String[] xyList = realXY.split("\\;");
				if (xyList.length > 0) {
					String[] xyInfoList = xyList[0].split("\\,");
					if (xyInfoList.length >= 3) {
						x = Float.valueOf(xyInfoList[0]);
						y = Float.valueOf(xyInfoList[1]);
						direction = Integer.valueOf(xyInfoList[2]);
					}
				}
			}
			if (json.has("RealPosition")) {
				this.positionText = json.getString("RealPosition");
			}
			if (json.has("RealDistance")) {
				this.distanceText = json.getString("RealDistance");
			}

			return true;
		} catch (JSONException e) {
			LogUtil.error(e.getMessage() + ":" + json.toString(), e);

			return false;
		}
	}

	/**
	 * A null or empty cursor returns with every field at its default. Otherwise the cursor must
	 * already be positioned on a row. Its columns are the ones toContentValues writes.
	 */
	public TrendShare(Cursor cursor) {
		super((byte) 0);
		if (cursor == null || cursor.getCount() == 0) {
			return;
		}

		this.title = cursor.getString(cursor.getColumnIndex("userName"));
		this.createdTime = cursor.getLong(cursor.getColumnIndex("time"));
		this.trendText = cursor.getString(cursor.getColumnIndex("content"));
		this.imageUrl = cursor.getString(cursor.getColumnIndex("imgurl"));

		this.senderRank = cursor.getInt(cursor.getColumnIndex("UserRank"));
		this.sourceType = cursor.getInt(cursor.getColumnIndex("SourceType"));
		this.shareAction = cursor.getInt(cursor.getColumnIndex("ShareAction"));
		this.ttsText = cursor.getString(cursor.getColumnIndex("TTSText"));
		this.audioTime = cursor.getString(cursor.getColumnIndex("AudioTime"));
		this.shareAudioUrl = cursor.getString(cursor.getColumnIndex("AudioUrl"));
		this.shareTrafficID = cursor.getString(cursor.getColumnIndex("ShareTrafficID"));
		this.createUserID = cursor.getString(cursor.getColumnIndex("CreateUserID"));
		this.realXY = cursor.getString(cursor.getColumnIndex("RealXY"));
		this.positionText = cursor.getString(cursor.getColumnIndex("RealPosition"));
		this.distanceText = cursor.getString(cursor.getColumnIndex("RealDistance"));

		// 取第一组 "x,y,方向"
		if (realXY != null && !realXY.equals("")) {
			String[] xyList = realXY.split("\\;");
			if (xyList.length > 0) {
				String[] xyInfoList = xyList[0].split("\\,");
				if (xyInfoList.length >= 3) {
					x = Float.valueOf(xyInfoList[0]);
					y = Float.valueOf(xyInfoList[1]);
					direction = Integer.valueOf(xyInfoList[2]);
				}
			}
		}

		// Runs last, once every field is loaded.
		this.refreshDisplay();
	}

	@Override
	public final ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("userName", this.title);
		values.put("time", this.createdTime);
		values.put("content", this.trendText);
		values.put("imgurl", this.imageUrl);

		values.put("UserRank", this.senderRank);
		values.put("SourceType", this.sourceType);
		values.put("ShareAction", this.shareAction);
		values.put("TTSText", this.ttsText);
		values.put("AudioTime", this.audioTime);
		values.put("AudioUrl", this.shareAudioUrl);
		values.put("ShareTrafficID", this.shareTrafficID);
		values.put("CreateUserID", this.createUserID);
		values.put("RealXY", this.realXY);
		values.put("RealPosition", this.positionText);
		values.put("RealDistance", this.distanceText);

		return values;
	}

	public final String getAudioTime() {
		return audioTime;
	}

	public final String getCreateUserID() {
		return createUserID;
	}

	public final int getShareAction() {
		return shareAction;
	}

	public final String getShareAudioUrl() {
		return shareAudioUrl;
	}

	/**
	 * Overwrites whatever action value was parsed or loaded.
	 */
	public final void markAsShared() {
		this.shareAction = 7;
	}

	public final void setAudioTime(String audioTime) {
		this.audioTime = audioTime;
	}

	public final void setCreateUserID(String createUserID) {
		this.createUserID = createUserID;
	}

	/**
	 * Changes only the field; realXY is not updated, so a later save and reload restores the
	 * direction taken from realXY.
	 */
	public final void setDirection(int direction) {
		this.direction = direction;
	}

	/**
	 * Stores the raw string only. x, y and direction are not re-derived until the object is
	 * rebuilt from JSON or from a cursor.
	 */
	public final void setRealXY(String realXY) {
		this.realXY = realXY;
	}

	public final void setShareAudioUrl(String audioUrl) {
		this.shareAudioUrl = audioUrl;
	}

	public final String getPositionText() {
		return positionText;
	}

	public final String getDistanceText() {
		return distanceText;
	}

}
