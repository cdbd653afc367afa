/*
 * Stand-in for the Weibo OAuth SDK's token (sign-in, not rebuilt).
 */
package com.a.a;

public class j {

	private final String token;

	j(String token) {
		this.token = token;
	}

	public String a() {
		return token;
	}
}
