/*
 * Share button handler for SharePanel: when the network is up and a map is shown, it copies the
 * map image into a bitmap and builds a caption from the place name and the current time. It then
 * opens the share screen of the Umeng socialize library for two platforms. The panel must have run
 * showMap successfully first, because only that makes mapImage visible.
 */
package com.solvezo.ui.module;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.solvezo.LKApplication;
import com.solvezo.common.NetworkUtil;
import com.umeng.socialize.bean.ShareImage;
import com.umeng.socialize.common.SocializeConfig;
import com.umeng.socialize.controller.OauthHelper.SHARE_MEDIA;
import com.umeng.socialize.controller.SocializeController;
import com.umeng.socialize.controller.SocializeController.RequestType;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ShareClickListener implements View.OnClickListener {

	final SharePanel panel;

	ShareClickListener(SharePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		// showItem leaves the map INVISIBLE and the status fallback makes it GONE, so a click does
		// nothing until showMap has drawn a map.
		if (!NetworkUtil.isNetworkAvailable() || panel.mapImage.getVisibility()!=View.VISIBLE)
			return;
		Drawable drawable = panel.mapImage.getDrawable();
		// The bitmap takes the drawable's intrinsic size, so the shared image matches the map
		// bitmap set by showMap and not the size of the view on screen.
		Bitmap bitmap = Bitmap.createBitmap(
				drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		drawable.draw(canvas);

		if (bitmap != null) {
			ShareImage image = new ShareImage(this.panel.context, bitmap);
			// The pattern gives month, day, hour and minute with a trailing space; for example, 5
			// March at 14:07 formats as "03月05日14:07 ".
			SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日HH:mm ");
			String timeString = sdf.format(new Date(System.currentTimeMillis()));
			String shareText = "我用#路况电台#分享了 " + this.panel.geoName + " " + timeString + "的路况";
	        SocializeConfig config = new SocializeConfig();
			// Only these two platforms are offered in the share screen opened below.
			config.setPlatforms(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);			
			// The controller is configured in full (platforms, text, image) before openShare is
			// called, so the share screen shows this content.
			SocializeController controller = SocializeController.getController("Android", RequestType.SOCIAL);
			controller.setConfig(config);
			controller.setShareContent(shareText);
			controller.setShareImage(image);
			controller.openShare(this.panel.context);
			// Passes event code 55 to LKApplication.logEvent, but only after the share screen has
			// been opened.
			LKApplication.logEvent(55);
		}
	}
}
