/*
 * Stand-in for Umeng's social SDK: the settings of the share panel and user center.
 */
package com.umeng.socialize.common;

import com.umeng.socialize.controller.OauthHelper.SHARE_MEDIA;

public class SocializeConfig {

	public void setPlatforms(SHARE_MEDIA... platforms) {
	}
}
