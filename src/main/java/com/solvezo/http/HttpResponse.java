/*
 * Holds a response body as bytes and decodes it on demand, either as UTF-8 text or as a
 * JSONObject. The URL and tag start as null and change only through their setters.
 */
package com.solvezo.http;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One reply: its body, and the URL and tag of the request that it answers.
 */
public final class HttpResponse {

	private final byte[] data;
	private String url;
	private Object tag;

	public HttpResponse(byte[] data) {
		this.data = data;
	}

	public final byte[] getData() {
		return data;
	}

	public final String getText() {
		return new String(data, StandardCharsets.UTF_8);
	}

	/**
	 * Parses the body again on every call; text that isn't a JSON object becomes
	 * ResponseException.
	 */
	public final JSONObject getJson() throws ResponseException {
		try {
			return new JSONObject(getText());
		} catch (JSONException e) {
			throw new ResponseException(e);
		}
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final Object getTag() {
		return tag;
	}

	public final void setTag(Object tag) {
		this.tag = tag;
	}
}
