/*
 * On click, opens the social user center for the given activity, restricted to the Sina and
 * Tencent platforms.
 */
package com.solvezo.activity;

import android.app.Activity;
import android.view.View;

import com.umeng.socialize.common.SocializeConfig;
import com.umeng.socialize.controller.OauthHelper.SHARE_MEDIA;
import com.umeng.socialize.controller.SocializeController;
import com.umeng.socialize.controller.SocializeController.RequestType;

final class ShareClickListener implements View.OnClickListener {
	final Activity activity;
	ShareClickListener(Activity moreActivity) {
		this.activity = moreActivity;
	}


	public final void onClick(View v) {
		SocializeConfig config = new SocializeConfig();
		config.setPlatforms(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);
		
		SocializeController controller = SocializeController
				.getController("Android", RequestType.SOCIAL);
		// A fresh config is built and set on the shared "Android" SOCIAL controller on every
		// click, before openUserCenter runs.
		controller.setConfig(config);
		controller.openUserCenter(activity);
	}
}
