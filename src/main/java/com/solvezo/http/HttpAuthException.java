/*
 * Used as the cause of HttpException when HttpClient gets a 401.
 */
package com.solvezo.http;

/**
 * The server did not accept the credentials (HTTP 401).
 */
public class HttpAuthException extends Exception {

	private static final long serialVersionUID = 1L;
}
