/*
 * Stand-in for Umeng's social SDK: an account on a social platform bound to the user.
 */
package com.umeng.socialize.bean;

public class SnsAccount {

	private final String platform;
	private final String userName;
	private final String usid;
	private final String iconUrl;
	private final String profileUrl;

	public SnsAccount(String platform, String userName, String usid, String iconUrl, String profileUrl) {
		this.platform = platform;
		this.userName = userName;
		this.usid = usid;
		this.iconUrl = iconUrl;
		this.profileUrl = profileUrl;
	}

	public String getPlatform() {
		return platform;
	}

	public String getUserName() {
		return userName;
	}

	public String getUsid() {
		return usid;
	}

	public String getAccount_icon_url() {
		return iconUrl;
	}

	public String getProfileUrl() {
		return profileUrl;
	}
}
