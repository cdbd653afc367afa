/*
 * Shares a snapshot of the city view, with a caption, through the social sharing controller. Each
 * click disables the share icon, and a ShareReenableRunnable restores it one second later, so
 * quick repeat taps are ignored. With no network, or when no bitmap can be captured, nothing is
 * shared, but the icon is still re-enabled on schedule.
 */
package com.solvezo;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.solvezo.common.NetworkUtil;
import com.umeng.socialize.bean.ShareImage;
import com.umeng.socialize.common.SocializeConfig;
import com.umeng.socialize.controller.OauthHelper.SHARE_MEDIA;
import com.umeng.socialize.controller.SocializeController;
import com.umeng.socialize.controller.SocializeController.RequestType;

import java.text.SimpleDateFormat;
import java.util.Date;

final class ShareClickListener implements android.view.View.OnClickListener {
    final HomeActivity activity;

    ShareClickListener(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onClick(View v) {
        activity.shareIcon.setClickable(false);
        new Handler().postDelayed(new ShareReenableRunnable(this), 1000);
        if (NetworkUtil.isNetworkAvailable()) {
            Bitmap image = activity.cityView.captureBitmap();
            if (image == null) {
                return;
            }
            ShareImage shareImg = new ShareImage(activity, image);

            String shareMsg = "";
            // The time part is month, day and 24-hour time followed by a space; when a current
            // city name is known, it sits between the prefix and the time.
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日HH:mm ");
            String timeStr = format.format(new Date(System.currentTimeMillis()));
            if (null == LKApplication.currentCityName) {
                shareMsg = "我用#路况电台#分享了 " + timeStr + "的路况";
            } else {
                shareMsg = "我用#路况电台#分享了 " + LKApplication.currentCityName + " " + timeStr + "的路况";
            }

            // A new config limits the share panel to the two SHARE_MEDIA platforms listed, and it
            // replaces any config the controller held before.
            SocializeConfig config = new SocializeConfig();
            config.setPlatforms(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);
            SocializeController controller = SocializeController.getController("Android", RequestType.SOCIAL);
            controller.setConfig(config);
            controller.setShareContent(shareMsg);
            controller.setShareImage(shareImg);
            controller.openShare(activity);

            LKApplication.logEvent(54);
        }
    }
}
