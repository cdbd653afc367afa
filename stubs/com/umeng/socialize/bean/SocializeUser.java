/*
 * Stand-in for Umeng's social SDK: the user's info, as the accounts bound to it.
 */
package com.umeng.socialize.bean;

import java.util.List;

public class SocializeUser {

	public List<SnsAccount> accounts;
}
