package com.taldador.client;

/**
 * What SessionManager asks for the signed-in session; SessionToken is the app's one kind.
 */
public abstract class SessionProvider {
}
