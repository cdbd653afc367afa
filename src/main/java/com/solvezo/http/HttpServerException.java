/*
 * Used as the cause of HttpException for any status of 500 or above.
 */
package com.solvezo.http;

/**
 * The server failed on the request (HTTP 5xx).
 */
public class HttpServerException extends Exception {

	private static final long serialVersionUID = 1L;
}
