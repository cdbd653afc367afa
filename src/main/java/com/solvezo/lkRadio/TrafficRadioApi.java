/*
 * Builds requests for the traffic radio server through a lazily created singleton. Each create
 * method collects form fields as BasicNameValuePair entries in an ArrayList. It joins baseUrl with
 * one relative action path and returns an HttpRequestTask, sometimes with a listener, device
 * token, or file attached. Login state lives in the inherited HttpClient, which saveCredentials
 * writes and isLoggedIn reads. Several builders also read global state from LKApplication and
 * AppConfig at the moment they are called.
 */
package com.solvezo.lkRadio;

import android.text.TextUtils;

import com.solvezo.LKApplication;
import com.solvezo.common.AppConfig;
import com.solvezo.location.Latlng;
import com.solvezo.model.Channel;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.TaskListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.message.BasicNameValuePair;

/**
 * 路况电台网络接口类，非公开接口类
 */
public final class TrafficRadioApi extends BaseApi {

	private String baseUrl = Config.getScheme() + Config.getHost() + "/trafficradio/";

	private String loginAction = "user/login.action";

	private String registerAction = "user/register.action";

	private String upEventAction = "event/upEvent.action";

	private String audioShareDynamicAction = "dynamic/getAudioShareDynamicTraffic.action";

	private String userSettingsAction = "search/userSettings.action";

	private String reactionAction = "event/reaction.action";

	private String commentAction = "event/comment.action";

	private String getAllAction = "search/getAll.action";

	private String getByKeywordAction = "search/getByKeyword.action";

	private String getByGeoIdAction = "search/getByGeoID.action";

	private String nearbyAction = "search/nearby.action";

	private String correctLatLngPath = "CorrectLatLngServlet";

	private String addAttentionAction = "attention/add.action";

	private String removeAttentionAction = "attention/remove.action";

	private String attentionListAction = "attention/list.action";

	private String zoomLayerAction = "search/getZMGeoLayer.action";
	private String zoomLayerDynamicAction = "search/getZMGeoLayerDynamic.action";

	private String geoVectorAction = "search/getGeoVectorData.action";

	private String forecastPointAction = "search/getForecastPointData.action";

	private String byGeoIdsAction = "search/getByGeoIDS.action";

	private String commonSectionAction = "search/getCommonSectionByUserID.action";

	/**
	 * Same path as modifyChannelAction, so createModifyGeoIdsTask and updateAlarm reach the same
	 * endpoint with different fields.
	 */
	private String modifyGeoIdsAction = "channel/modify.action";

	private String channelListAction = "channel/list.action";
	private String pushMessageAction = "iphonePush/getPushMsg.action";
	private String supportCityListAction = "search/getSupportCityList.action";

	private String currentCitySupportAction = "search/currentCitySupport.action";
	// 保存路况录音
	private String saveShareTrafficAction = "dynamic/saveShareTraffic.action";
	private String userInfoAction = "user/userInfo.action";

	private String allCityDataAction = "search/getAllCityData.action";
    private String addChannelAction = "channel/add.action";
    private String modifyChannelAction = "channel/modify.action";
    private String removeChannelAction = "channel/remove.action";
    private String channelContentAction = "channel/content.action";
    private String recommendationAction = "search/getRecommendation.action";
    /**
     * Holds an HTTP-style date pattern in GMT. The US locale keeps day and month names in English
     * on any device.
     */
    private SimpleDateFormat dateFormat;

	private static TrafficRadioApi instance = null;

	private TrafficRadioApi() {
		dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z",
				Locale.US);
		dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
	}

	/**
	 * The first call creates the instance, and later calls return it. All callers therefore share
	 * one HttpClient and its saved credentials.
	 */
	public static TrafficRadioApi getInstance() {
		if (instance == null) {
			instance = new TrafficRadioApi();
		}
		return instance;
	}

	/**
	 * 用户名和密码均非空，或token非空时为true
	 */
	public static boolean isCredentialsSet(String userName,
			String password, String token) {
		// TextUtils.isEmpty treats null and "" alike. For example, ("a", "", "t") gives true
		// because the token rescues a missing password, while ("a", "", null) gives false.
		if ((TextUtils.isEmpty(userName)) || (TextUtils.isEmpty(password))) {
			if (TextUtils.isEmpty(token)) {
				return false;
			}
		}

		return true;
	}

	public final boolean isLoggedIn() {
		// Reflects whatever was last stored through saveCredentials on the shared client.
		return isCredentialsSet(this.httpClient.getUserName(),
				this.httpClient.getPassword(), this.httpClient.getToken());
	}

	public final void saveCredentials(String userName,
			String password, String token) {
		this.httpClient
				.setCredentials(userName, password, token);
	}

	public final HttpRequestTask createAllCityDataTask(String districtCode,
			String queryVersion, String zoomLayerVersion, String vmsVersion,
			String riverVersion, int network) {
		// Sends six fields in a fixed order; network is sent as its decimal string, so 2 becomes
		// "2".
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("districtCode", districtCode));
		params.add(new BasicNameValuePair("queryVersion", queryVersion));
		params.add(new BasicNameValuePair("zoomLayerVersion",
				zoomLayerVersion));
		params.add(new BasicNameValuePair("vmsVersion", vmsVersion));
		params.add(new BasicNameValuePair("riverVersion", riverVersion));
		params.add(new BasicNameValuePair("network", String
				.valueOf(network)));

		// Uses the constructor without a listener.
		return new HttpRequestTask(this.baseUrl + this.allCityDataAction,
				params);
	}

	public final HttpRequestTask createCommonGeoIdsTask(String geoIds,
			TaskListener listener) {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("geoIDS", geoIds));
		return new HttpRequestTask(this.baseUrl + this.byGeoIdsAction,
				params, listener);
	}

	public final HttpRequestTask createCommonSectionTask(
			TaskListener listener) {

		// This endpoint receives no form fields.
		ArrayList params = new ArrayList();
		return new HttpRequestTask(this.baseUrl + this.commonSectionAction,
				params, listener);
	}

	public final HttpRequestTask createGeoVectorTask(String geoId,
			TaskListener listener) {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("geoID", geoId));
		return new HttpRequestTask(this.baseUrl + this.geoVectorAction,
				params, listener);
	}

	public final HttpRequestTask createModifyGeoIdsTask(String id,
			String geoIds, TaskListener listener) {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("id", id));
		params.add(new BasicNameValuePair("geoIDS", geoIds));
		return new HttpRequestTask(this.baseUrl + this.modifyGeoIdsAction,
				params, listener);
	}

	public final HttpRequestTask createNearbyTask(Latlng latlng,
			long distance, TaskListener listener) {
		ArrayList params = new ArrayList();
		// Reads the static LKApplication.userId when the task is built, so the value at that
		// moment is sent.
		params.add(new BasicNameValuePair("userID", String
				.valueOf(LKApplication.userId)));
		// Unlike createSupportCityListTask, latlng must be non-null here.
		params.add(new BasicNameValuePair("lon", String.valueOf(latlng.getLongitude())));
		params.add(new BasicNameValuePair("lat", String.valueOf(latlng
				.getLatitude())));
		params.add(new BasicNameValuePair("distance", String
				.valueOf(distance)));
		return new HttpRequestTask(this.baseUrl + this.nearbyAction,
				params, listener);
	}

	public final HttpRequestTask createSupportCityListTask(
			Latlng latlng) {
		ArrayList params = new ArrayList();
		// A null latlng sends the request without coordinates.
		if (latlng != null) {
			params.add(new BasicNameValuePair("lon", String.valueOf(latlng
					.getLongitude())));
			params.add(new BasicNameValuePair("lat", String.valueOf(latlng
					.getLatitude())));
		}
		return new HttpRequestTask(this.baseUrl + this.supportCityListAction,
				params);

	}

	public final HttpRequestTask createChannelListTask(
			TaskListener listener) {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("userID", String
				.valueOf(LKApplication.userId)));
		return new HttpRequestTask(this.baseUrl + this.channelListAction,
				params, listener);

	}

	public final HttpRequestTask createFollowListTask(TaskListener listener) {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("userID", String
				.valueOf(LKApplication.userId)));
		return new HttpRequestTask(this.baseUrl + this.attentionListAction,
				params, listener);
	}

	/**
	 * Sends the channel's reminder time and roads.
	 */
	public final HttpRequestTask updateAlarm(Channel channel, TaskListener listener) {
		ArrayList params = new ArrayList();
		// getAlarm() is called twice and must be non-null. Hour and minutes are sent as decimal
		// strings, so 7 and 5 become "7" and "5".
		params.add(new BasicNameValuePair("id", channel.getChannelId()));
		params.add(new BasicNameValuePair("geoIDS", channel.getGeoIds()));
		params.add(new BasicNameValuePair("hour", String.valueOf(channel.getAlarm().hour)));
		params.add(new BasicNameValuePair("minute", String.valueOf(channel.getAlarm().minutes)));
		return new HttpRequestTask(this.baseUrl + this.modifyChannelAction,
				params, listener);
	}

	public final HttpRequestTask createPushTask(long pushTime, String deviceToken) {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("lastPushTime", String
				.valueOf(pushTime)));
		// Passes the device token where other builders pass a listener, using the String overload
		// of the constructor.
		return new HttpRequestTask(this.baseUrl + this.pushMessageAction,
				params, deviceToken);

	}

	public final HttpRequestTask createCurrentCitySupportTask(
			Latlng latlng) {
		ArrayList params = new ArrayList();
		// Appending "" gives the same text as String.valueOf.
		params.add(new BasicNameValuePair("lon", latlng.getLongitude()
				+ ""));
		params.add(new BasicNameValuePair("lat", latlng.getLatitude()
				+ ""));
		return new HttpRequestTask(this.baseUrl + this.currentCitySupportAction,
				params);
	}

	public final HttpRequestTask createAudioShareTask(float lon, float lat,
			int speed, int direction, int shareAction, String say,
			String filePath, int audioTime) {
		ArrayList params = new ArrayList();
		// Float text keeps float precision; for example, 116.4f is sent as "116.4".
		params.add(new BasicNameValuePair("lon", lon + ""));
		params.add(new BasicNameValuePair("lat", lat + ""));
		params.add(new BasicNameValuePair("gpsDirection", String
				.valueOf(direction)));
		params.add(new BasicNameValuePair("speed", String.valueOf(speed)));
		params.add(new BasicNameValuePair("shareAction", String
				.valueOf(shareAction)));
		// Both null and empty text leave the say field out entirely.
		if ((say != null) && (say.length() > 0)) {
			params.add(new BasicNameValuePair("say", say));
		}

		params.add(new BasicNameValuePair("audioTime", String
				.valueOf(audioTime)));

		HttpRequestTask task = new HttpRequestTask(this.baseUrl
				+ this.saveShareTrafficAction, params);
		// Attaches the audio file as a separate upload part named "audio", alongside the form
		// fields.
		task.setUploadPart(filePath, "audio");
		return task;
	}

	public final HttpRequestTask createTrafficTask(Latlng latlng, int speed,
			int direction) {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("lon", latlng.getLongitude()
				+ ""));
		params.add(new BasicNameValuePair("lat", latlng.getLatitude()
				+ ""));
		params.add(new BasicNameValuePair("direction", String
				.valueOf(direction)));
		params.add(new BasicNameValuePair("speed", String
				.valueOf(speed)));
		// The settings flag selects between the six-entry list and the two-entry list of channels.
		if((AppConfig.getSettings().allMediaChannels)){
			params.add(new BasicNameValuePair("mediaChannels", "1,2,3,50,51,52"));
		}else{
			params.add(new BasicNameValuePair("mediaChannels", "1,52"));
		}

		// Mode 1 affects one request only. It is reset here, so later calls send 200 unless the
		// mode is set to 1 again.
		if (LKApplication.getRequestMode()==1) {
			LKApplication.resetRequestMode();
			params.add(new BasicNameValuePair("requestCount", "1"));
		}else{
			params.add(new BasicNameValuePair("requestCount", "200"));
		}

		return new HttpRequestTask(this.baseUrl + this.audioShareDynamicAction,
				params);
	}

	public final HttpRequestTask createUserSettingsTask(String deviceToken) {
		ArrayList params = new ArrayList();

		// Sends no form fields and identifies the device through the token overload.
		return new HttpRequestTask(this.baseUrl + this.userSettingsAction,
				params, deviceToken);
	}

	public final HttpRequestTask createUserInfoTask(String name,
			File avatar, String nickName) {
		ArrayList params = new ArrayList();
		// Null name or nickName leaves that field out, but an empty string is still sent.
		if (name != null) {
			params.add(new BasicNameValuePair("socialAccount", name));
		}
		if (nickName != null) {
			params.add(new BasicNameValuePair("nickName", nickName));
		}
		HttpRequestTask task = new HttpRequestTask(this.baseUrl
				+ this.userInfoAction, params);
		// The avatar is attached as an upload file only when given.
		if (avatar != null)
			task.setUploadFile(avatar);
		return task;
	}

	public final HttpRequestTask createZoomLayerDynamicTask(String version,
			String districtCode, Latlng latlng) {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("version", version));
		params.add(new BasicNameValuePair("districtCode", districtCode));
		if (latlng != null) {
			params.add(new BasicNameValuePair("lon", String.valueOf(latlng
					.getLongitude())));
			params.add(new BasicNameValuePair("lat", String.valueOf(latlng
					.getLatitude())));
		}
		// The static trafficTime is read at build time and converted to text by concatenation.
		params.add(new BasicNameValuePair("trafficTime", LKApplication.trafficTime
				+ ""));
		return new HttpRequestTask(this.baseUrl + this.zoomLayerDynamicAction,
				params);
	}

	public final HttpRequestTask createLoginTask(String name,
			String password, String openId) {
		ArrayList params = new ArrayList();
		// All three fields are always added in this order, whatever their values.
		params.add(new BasicNameValuePair("userName", name));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("sinaWeiBoID", openId));

		return new HttpRequestTask(this.baseUrl + this.loginAction,
				params);
	}

	public final HttpRequestTask createRecommendationTask() {
		// This endpoint takes no form fields.
		ArrayList params = new ArrayList();
		return new HttpRequestTask(this.baseUrl + this.recommendationAction,
				params);
	}
	
	public final HttpRequestTask createRegisterTask(String name,
			String password, String nickName) {
		ArrayList params = new ArrayList();
		params.add(new BasicNameValuePair("userName", name));
		params.add(new BasicNameValuePair("password", password));
		params.add(new BasicNameValuePair("nickName", nickName));
		// Registration always sends an empty sinaWeiBoID.
		params.add(new BasicNameValuePair("sinaWeiBoID", ""));

		return new HttpRequestTask(this.baseUrl + this.registerAction,
				params);
	}
}
