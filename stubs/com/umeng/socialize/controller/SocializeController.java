/*
 * Stand-in for Umeng's social SDK. It sends nothing and shows no panel: opening the share panel or
 * user center only records it, and user info answers at once with the accounts bound by
 * bindAccount.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.ShareImage;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.common.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners.FetchUserListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocializeController {

	public enum RequestType {
		SOCIAL
	}

	private static final Map<String, SocializeController> controllers = new HashMap<String, SocializeController>();
	private static final List<SnsAccount> boundAccounts = new ArrayList<SnsAccount>();

	private String content;
	private ShareImage image;
	private String sharedContent;
	private ShareImage sharedImage;
	private boolean userCenterOpened;

	public static synchronized SocializeController getController(String name, RequestType type) {
		SocializeController controller = controllers.get(name);
		if (controller == null) {
			controller = new SocializeController();
			controllers.put(name, controller);
		}
		return controller;
	}

	/**
	 * Binds an account to the user, so later user info lists it.
	 */
	public static synchronized void bindAccount(SnsAccount account) {
		boundAccounts.add(account);
	}

	public void setConfig(SocializeConfig config) {
	}

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setShareImage(ShareImage image) {
		this.image = image;
	}

	public void openShare(Context context) {
		sharedContent = content;
		sharedImage = image;
	}

	/**
	 * The text the share panel was last opened with, or null if it never was.
	 */
	public String getShareContent() {
		return sharedContent;
	}

	/**
	 * The image the share panel was last opened with, or null if it never was or had none.
	 */
	public ShareImage getShareImage() {
		return sharedImage;
	}

	public void openUserCenter(Context context) {
		userCenterOpened = true;
	}

	public boolean isUserCenterOpened() {
		return userCenterOpened;
	}

	public void getUserInfo(Context context, FetchUserListener listener) {
		listener.onStart();
		SocializeUser user = new SocializeUser();
		synchronized (SocializeController.class) {
			user.accounts = new ArrayList<SnsAccount>(boundAccounts);
		}
		listener.onComplete(200, user);
	}
}
