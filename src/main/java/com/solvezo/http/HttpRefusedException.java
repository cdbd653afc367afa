/*
 * Carries a RefuseError, returned unchanged by getError; HttpClient passes a newly constructed
 * one.
 */
package com.solvezo.http;

import com.solvezo.lkRadio.RefuseError;

/**
 * The server refused the call (HTTP 403).
 */
public class HttpRefusedException extends Exception {

	private static final long serialVersionUID = 1L;
	private final RefuseError error;

	public HttpRefusedException(RefuseError error) {
		this.error = error;
	}

	public final RefuseError getError() {
		return error;
	}
}
