/*
 * A SessionProvider that adds nothing; HomeActivity installs one when a stored access token
 * exists.
 */
package com.taldador.client;

public final class SessionToken extends SessionProvider {
}
