/*
 * The single checked type for HttpClient failures, carrying either a plain message or the
 * underlying exception.
 */
package com.solvezo.http;

/**
 * A request that did not return a usable reply. The cause tells why: HttpAuthException,
 * HttpServerException, HttpRefusedException, or the connection's IOException.
 */
public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpException(String message) {
		super(message);
	}

	public HttpException(Throwable cause) {
		// The message is the cause's toString, so it shows the cause's class name.
		super(cause.toString(), cause);
	}
}
