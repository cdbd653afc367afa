/*
 * Stand-in for the Weibo OAuth SDK's error (sign-in, not rebuilt).
 */
package com.a.a;

public class h extends Exception {

	public h(String message) {
		super(message);
	}
}
