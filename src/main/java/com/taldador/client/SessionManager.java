/*
 * Holds OAuth session state in static fields shared by the whole process: a session provider, one
 * parameter store and the current token. Each setter replaces the previous value, and putParam
 * adds to or overwrites the shared store.
 */
package com.taldador.client;

public final class SessionManager {
	
  private static SessionProvider sessionProvider = null;
  private static ParamStore requestStore = new ParamStore();
  private static OAuthResponse token = null;
  
  public static void setSessionProvider(final SessionProvider provider) {
	sessionProvider = provider;
  }

  public static void setToken(final OAuthResponse token) {
	SessionManager.token = token;
  }
  
  public static void putParam(final String key, final String value)	{
	requestStore.addParam(key, value);
  }
  
}
