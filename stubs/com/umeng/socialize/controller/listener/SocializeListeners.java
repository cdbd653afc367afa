/*
 * Stand-in for Umeng's social SDK: the listeners its controller answers to.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SocializeUser;

public class SocializeListeners {

	public interface FetchUserListener {

		void onStart();

		void onComplete(int status, SocializeUser user);
	}
}
