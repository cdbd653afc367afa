/*
 * Stand-in for Umeng's social SDK: holds the social platforms a share can go to.
 */
package com.umeng.socialize.controller;

public class OauthHelper {

	public enum SHARE_MEDIA {
		SINA, TENCENT
	}
}
