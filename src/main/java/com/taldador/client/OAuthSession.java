/*
 * Keeps one session object per process, and its setter hands the access token straight to
 * SessionManager's static token.
 */
package com.taldador.client;

/**
 * The process's OAuth session. Its access token is the one SessionManager signs with.
 */
public final class OAuthSession {

	private static final OAuthSession instance = new OAuthSession();

	public static OAuthSession getInstance() {
		return instance;
	}

	public final void setAccessToken(AccessToken token) {
		SessionManager.setToken(token);
	}
}
