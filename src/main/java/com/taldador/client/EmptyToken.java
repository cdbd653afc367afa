/*
 * An OAuthResponse built from an empty query; only same-package code can create one.
 */
package com.taldador.client;

public final class EmptyToken extends OAuthResponse {

	protected EmptyToken() {
		super("");
	}

}
