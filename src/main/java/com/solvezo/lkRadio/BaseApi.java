/*
 * Base for API classes: each instance reads the SSL setting once and owns a fresh HttpClient.
 */
package com.solvezo.lkRadio;

import com.solvezo.http.HttpClient;

class BaseApi {
	protected HttpClient httpClient = null;
	protected final boolean useSsl;

	BaseApi() {
		this.useSsl = Config.isUseSsl();
		this.httpClient = new HttpClient();
	}

	public HttpClient getHttpClient() {
		return this.httpClient;
	}
}
