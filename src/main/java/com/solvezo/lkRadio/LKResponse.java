/*
 * Turns server JSON replies into results. Each reply is logged first, then its integer "Status" is
 * checked; only status 1 with a "Result" object yields data. parseResponse packs the outcome into
 * a CommonResponse and records parse errors in its text. getResult returns the raw object or null
 * and lets JSON errors propagate.
 */
package com.solvezo.lkRadio;

import com.solvezo.function.CommonResponse;
import com.solvezo.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应.
 */
public class LKResponse implements java.io.Serializable {
	private static final long serialVersionUID = 3519962197957449562L;
	private transient int statusCode = -1;
	private transient int errorCode = -1;
	private transient long timestamp = -1;

	private static Map cache = new HashMap();

	/**
	 * 解析请求结果：写入状态值，状态值为1且含Result时填充结果<br />
	 * 参数：JSONObject,json对象<br />
	 */
	public static CommonResponse parseResponse(JSONObject raw) {
		LogUtil.logResponse(raw.toString());
		int status = 0;
		CommonResponse response = new CommonResponse();
		try {
			// A missing or non-integer Status throws here. In that case statusValue is never
			// assigned, and the error text is set instead.
			status = raw.getInt("Status");
			response.statusValue = status;
			// If Status is 1 but Result is not an object, the exception comes after statusValue is
			// already 1, so both the status and the error text are set.
			if (status == 1) {
				if (raw.has("Result"))
					response.setResultJson(raw.getJSONObject("Result"));
			}

		} catch (JSONException e) {
			response.resultText = "请求结果异常,错误码：103";
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * 返回请求的信息 <br />
	 * 参数：JSONObject <br />
	 * 返回：JSONObject，状态值不为1或无Result时为null <br />
	 * 
	 * @param json
	 * @return JSONObject
	 * 
	 * @throws JSONException
	 */
	public static JSONObject getResult(JSONObject json)
			throws JSONException {
		LogUtil.logResult(json.toString());
		int status;

		// Throws JSONException when Status is missing. Any status other than 1, or a reply without
		// Result, returns null.
		status = json.getInt("Status");
		if ((status == 1) && (json.has("Result"))) {
			return json.getJSONObject("Result");
		}
		return null;

	}

}
