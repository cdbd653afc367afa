/*
 * Parses an OAuth reply query string through OAuthResponse; HomeActivity builds one from the
 * stored token.
 */
package com.taldador.client;

public final class AccessToken extends OAuthResponse {
	public AccessToken(final String query) {
		super(query);
	}
}
