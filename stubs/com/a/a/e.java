/*
 * Stand-in for the Weibo OAuth SDK's entry point (sign-in, not rebuilt). It hands out a fresh
 * request token that no one has authorized, so the caller's flow runs on to the sign-in page; it
 * grants no access by itself.
 */
package com.a.a;

import android.content.Context;

import java.util.UUID;

public class e {

	/** The page that asks the user to authorize a request token. */
	public static String a = "https://api.weibo.com/oauth/authorize";

	private static e instance;

	public static synchronized e a() {
		if (instance == null) {
			instance = new e();
		}
		return instance;
	}

	/** A new, unauthorized request token for the given callback address. */
	public j a(Context context, String callbackUrl) throws h {
		return new j(UUID.randomUUID().toString().replace("-", ""));
	}
}
