/*
 * Thrown by HttpResponse.getJson, with the JSONException as its cause.
 */
package com.solvezo.http;

/**
 * A reply body that is not the JSON the caller asked for.
 */
public class ResponseException extends Exception {

	private static final long serialVersionUID = 1L;

	public ResponseException(Throwable cause) {
		super(cause);
	}
}
