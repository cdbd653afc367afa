/*
 * Turns server HTTP replies into status objects or model lists for the rest of the app. Most parse
 * methods take the JSON from the HttpResponse and ask getResult for the inner result object. From
 * there they build a success value or a list of Channel or GeoItem models, or fall back to
 * errorResponse, which copies the reply's Result text. Status 1 marks success and 0 marks failure,
 * with resultText holding either the user id or a user-facing error message.
 */
package com.solvezo.function;

import android.content.Context;
import android.widget.Toast;

import com.solvezo.R;
import com.solvezo.common.AppConfig;
import com.solvezo.http.HttpResponse;
import com.solvezo.http.ResponseException;
import com.solvezo.lkRadio.LKResponse;
import com.solvezo.model.Channel;
import com.solvezo.model.GeoItem;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonResponse extends LKResponse implements Serializable {

	private static final long serialVersionUID = -6438104647115912845L;
	public int statusValue;
	public String resultText;
	public String returnValue2;
	/**
	 * Both messages are resolved once, when the class is first loaded, so AppConfig must already
	 * hold a context by then; a null context there makes class initialisation fail before any
	 * parse method runs.
	 */
	private static String networkErrorMessage = AppConfig.getContext().getResources().getString(R.string.network_error);
	private static String parseErrorMessage = AppConfig.getContext().getResources().getString(R.string.parse_error);
	/**
	 * Left null by both constructors; only setResultJson fills it.
	 */
	private JSONObject resultJson;

	public CommonResponse() {
		this.statusValue = 0;
		this.resultText = "";
		this.returnValue2 = "";
		this.resultJson = null;
	}

	/**
	 * Used for every status built inside this class; resultJson keeps its default null here.
	 */
	private CommonResponse(int status, String resultText, String msg2) {
		this.statusValue = status;
		this.resultText = resultText;
		this.returnValue2 = msg2;
	}

	/**
	 * Returns null for a null response. A reply whose parsed status is not 1 is rebuilt by
	 * errorResponse from the raw JSON, so resultText then carries the reply's Result text.
	 */
	public static CommonResponse parseStatus(HttpResponse response) {

		try {
			if (response == null) {
				return null;
			} else {
				JSONObject jsonObject = response.getJson();
				CommonResponse parsed = parseResponse(jsonObject);
				if(parsed.statusValue == 1) {
					return parsed;
				}
				else {
					return errorResponse(jsonObject);
				}
				
				
			}
		}
		catch (ResponseException e) {
			e.printStackTrace();
			// A ResponseException while reading the reply becomes status 0 with the network error
			// text instead of propagating.
			return new CommonResponse(0, networkErrorMessage, "");
		}
	}
	
	/**
	 * Picks the toast text by exception type: network text for ResponseException, parse text for
	 * JSONException. Any other type gets no toast, and the stack trace is printed in every case.
	 */
	private static void showError(Exception e) {
		if(e instanceof ResponseException) {
			Toast.makeText(AppConfig.getContext(), R.string.network_error, Toast.LENGTH_LONG).show();
		}
		else if(e instanceof JSONException) {
			Toast.makeText(AppConfig.getContext(), R.string.parse_error, Toast.LENGTH_LONG).show();
		}
		e.printStackTrace();
	}

	/**
	 * On success, status 1 carries the user id as text, e.g. UserID 42 gives resultText "42".
	 */
	public static CommonResponse parseUser(HttpResponse response) {
		CommonResponse result;

		try {
			JSONObject jobj = response.getJson();
			JSONObject jresult = getResult(jobj);
			if(jresult != null) {
				// A missing or non-numeric UserID throws JSONException here, and the whole call
				// then becomes status 0 with the parse error text.
				long userId = jresult.getLong("UserID");
				Context ctx = AppConfig.getContext();
				if(jresult != null) {
					// Channel reading has its own catch, so a bad or absent Channel array only
					// stops the saving. Channels saved before the failing entry stay saved, and
					// the user id is still returned with status 1.
					try {
						JSONArray jarray = jresult.getJSONArray("Channel");
						if(jarray != null && jarray.length() > 0) {
							for(int i = 0; i < jarray.length(); ++i) {
								Channel channel = new Channel();
								channel.parse(jarray.getJSONObject(i));
								channel.save(ctx);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				result = new CommonResponse(1, String.valueOf(userId), "");
			}
			else {
				result = errorResponse(jobj);
			}
				
		} catch (ResponseException e) {
			e.printStackTrace();
			result = new CommonResponse(0, networkErrorMessage, "");
		} catch (JSONException e) {
			e.printStackTrace();
			result = new CommonResponse(0, parseErrorMessage, "");
		}
		return result;
	}

	
	/**
	 * Returns null when getResult yields null or when getJson fails before the list exists; errors
	 * are shown as toasts, not thrown. Arrays are appended in fixed order, with type 1 for
	 * Businesses, 2 for Bridges and 3 for Roads, so two businesses and one road give three items
	 * typed 1, 1, 3. A JSONException part way through still returns the items added so far.
	 */
	public static ArrayList getGeoItems(HttpResponse response) {
		ArrayList<GeoItem> items = null;
		try {
			JSONObject jobj = response.getJson();
			jobj = getResult(jobj);
			if(jobj != null) {
				items = new ArrayList<GeoItem>();
				
				// Each key is optional; a missing one adds nothing to the list.
				if(jobj.has("Businesses")) {
				
					JSONArray jarray = jobj.getJSONArray("Businesses");
					if(jarray != null && jarray.length() > 0) {
						for(int i = 0; i < jarray.length(); ++i) {
							GeoItem item = new GeoItem("", "", 1);
							item.parse(jarray.getJSONObject(i));
							items.add(item);
						}
					}
				}
				
				if(jobj.has("Bridges")) {
					
					JSONArray jarray = jobj.getJSONArray("Bridges");
					if(jarray != null && jarray.length() > 0) {
						for(int i = 0; i < jarray.length(); ++i) {
							GeoItem item = new GeoItem("", "", 2);
							item.parse(jarray.getJSONObject(i));
							items.add(item);
						}
					}
				}

				if(jobj.has("Roads")) {
					JSONArray jarray = jobj.getJSONArray("Roads");
					if(jarray != null && jarray.length() > 0) {
						for(int i = 0; i < jarray.length(); ++i) {
							GeoItem item = new GeoItem("", "", 3);
							item.parse(jarray.getJSONObject(i));
							items.add(item);
						}
					}
				}
			}
		} 
		catch (JSONException e) {
			showError(e);
		}
		catch (ResponseException e) {
			showError(e);
		}
		return items;
	}
	
	/**
	 * Builds status 0 with the reply's Result string as its message. If Result is absent or not a
	 * readable string, the JSONException is absorbed and the parse error text is used instead.
	 */
	private static CommonResponse errorResponse(JSONObject jobj) {
		CommonResponse response;
		String message;
		try {
			message = jobj.getString("Result");
		} catch (JSONException e) {
			e.printStackTrace();
			message = parseErrorMessage;
		}
		response = new CommonResponse(0, message, "");
		return response;
	}

	/**
	 * Returns null only when there is no result object or getJson fails. Any later JSONException
	 * shows a parse toast and returns the list as filled so far, which is empty if the Channel key
	 * itself is missing.
	 */
	public static ArrayList<Channel> getChannels(HttpResponse response) {
		ArrayList<Channel> channels = null;
		try {
			JSONObject jobj = response.getJson();
			jobj = getResult(jobj);
			if(jobj != null) {
				channels = new ArrayList<Channel>();
				// Unlike the keys in getGeoItems, Channel is required here: getJSONArray throws
				// when it is absent.
				JSONArray jarray = jobj.getJSONArray("Channel");
				if(jarray != null && jarray.length() > 0)
					for(int i = 0; i < jarray.length(); ++i) {
						Channel channel = new Channel();
						channel.parse(jarray.getJSONObject(i));
						channels.add(channel);
					}
			}
		} catch (JSONException e) {
			showError(e);
		} catch (ResponseException e) {
			showError(e);
		}
		return channels;
	}
	
	public final JSONObject getResultJson() {
		return resultJson;
	}

	public final void setResultJson(JSONObject resultJson) {
		this.resultJson = resultJson;
	}
}
