/*
 * Shows the settings screen: user name, a derived display ID and the avatar, on/off switches bound
 * to the stored settings, and rows that lead elsewhere through their own click listeners.
 * HeaderBarActivity calls initialize, which builds the whole screen only when the superclass setup
 * succeeds. onActivityResult closes the screen after a city choice and redraws the user info when
 * the avatar request returns OK.
 */
package com.solvezo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.common.AppConfig;
import com.solvezo.settings.SettingsStore;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.ui.module.OnOffView;
import com.solvezo.util.FileUtil;
import com.solvezo.util.StringUtil;

import java.io.IOException;

public class MoreActivity extends HeaderBarActivity {

	/**
	 * Returns the same name that showUserInfo appends to FileUtil.getDirectory() when it loads the
	 * avatar.
	 */
	public static String getAvatarFileName() {
		return "/myAvatar.jpg";
	}

	SettingsStore settings;

	/**
	 * Display ID, worked example: a stored userId of 10 gives 10 * 19 + 10 % 9 = 190 + 1 = 191,
	 * shown as ID:191. If the avatar file is missing or cannot be decoded, the default_avatar
	 * background is used.
	 */
	private void showUserInfo() {
		// the displayed ID is derived from the stored user id
		long userId = LKApplication.userId * 19L + LKApplication.userId % 9L;
		((TextView) findViewById(R.id.nickname_view)).setText(LKApplication.nickname);
		((TextView) findViewById(R.id.userid_view)).setText("ID:" + userId);
		ImageView avatarView = (ImageView) findViewById(R.id.avatar_view);
		// The IOException can only come from FileUtil.getDirectory(), since decodeFile declares
		// none. It is printed and the avatar view is left as it was.
		try {
			String fileName = FileUtil.getDirectory() + "/myAvatar.jpg";
			Bitmap avatar = BitmapFactory.decodeFile(fileName);
			if (avatar == null) {
				avatarView.setBackgroundResource(R.drawable.default_avatar);
			} else {
				avatarView.setImageBitmap(avatar);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final boolean initialize(Bundle savedInstanceState) {

		boolean initResult = (super.initialize(savedInstanceState));

		// If the superclass setup fails, none of the screen is built and false is passed back.
		if (!initResult)
			return false;

		setContentView(R.layout.activity_more);
		settings = AppConfig.getSettings();

		initHeaderViews();
		setBackTextResId(R.string.more);
		setBackListener(clickListener);

		LKApplication.logEvent(48);

		findViewById(R.id.RecommendlayoutView).setOnClickListener(new RecommendClickListener(this));

		findViewById(R.id.RemindLayoutView).setVisibility(View.GONE);

		OnOffView vibrateView = (OnOffView) findViewById(R.id.vibrateOnOffView);
		vibrateView.setOn(settings.vibrateEnabled);
		vibrateView.setListener(new ShakeToggleListener(this));

		OnOffView notifyView = (OnOffView) findViewById(R.id.notifyOnOffView);
		notifyView.setOn(settings.notifyEnabled);
		notifyView.setListener(new MessageToggleListener(this));

		OnOffView cacheView = (OnOffView) findViewById(R.id.cacheOnOffView);

		cacheView.setOn(settings.cacheEnabled);
		cacheView.setListener(new CacheToggleListener(this));

		// This switch starts from settings.soundEnabled.
		OnOffView keepScreenOnView = (OnOffView) findViewById(R.id.keep_sreen_on_onoff);

		keepScreenOnView.setOn(settings.soundEnabled);
		keepScreenOnView.setListener(new KeepScreenOnListener(this));

		findViewById(R.id.btn_city).setOnClickListener(new CitySelectListener(this));

		findViewById(R.id.feedback_layout).setOnClickListener(new FeedbackClickListener(this));
		TextView logView = (TextView) findViewById(R.id.tv_cache);
		logView.setText(new StringBuilder().append(getString(R.string.cache_log)).append(StringUtil.formatSize(LKApplication.cacheSize)).toString());
		findViewById(R.id.share_layout).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.push_layout).setOnClickListener(new PushClickListener(this));
		findViewById(R.id.guide_layout).setOnClickListener(new GuideClickListener(this));
		findViewById(R.id.help_layout).setOnClickListener(new HelpClickListener(this));
		findViewById(R.id.about_layout).setOnClickListener(new AboutClickListener(this));
		findViewById(R.id.user_setting_layout).setOnClickListener(new UserSettingClickListener(this));

		showUserInfo();

		return true;

	}

	/**
	 * Initialized at construction, so it is already set when initialize hands it to
	 * setBackListener.
	 */
	private View.OnClickListener clickListener = new BackClickListener(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// For the city screen, only a MODE_SELECT result closes this screen; any other result
		// leaves it open. The avatar request code 100 refreshes name, ID and picture only on
		// RESULT_OK.
		if (requestCode == CityActivity.MODE_NONE) {
			if (resultCode == CityActivity.MODE_SELECT) {
				finish();
			}
		} else if (requestCode == avatarRequestCode && resultCode == Activity.RESULT_OK) {
			showUserInfo();

		}
	}

	public final int avatarRequestCode = 100;

}
