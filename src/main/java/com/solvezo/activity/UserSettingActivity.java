/*
 * Edits the user's profile: nickname, avatar and a read-only rank and role. The screen starts from
 * LKApplication's nickname and an avatar file on disk. pickImage and onActivityResult turn a
 * chosen picture into an 80x80 bitmap held in newPhoto and shown in the avatar view. Saving is
 * handled by UserSettingSaveListener. When its task finishes with status 1, onTaskFinished shows a
 * toast, returns RESULT_OK and closes the screen.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.task.Task;
import com.solvezo.task.TaskResult;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.util.FileUtil;

import java.io.File;
import java.io.IOException;

public class UserSettingActivity extends HeaderBarActivity {

	String userName;
	EditText nameEdit;
	Bitmap newPhoto;
	private File photoFile;
	private ImageView avatarView;

	@Override
	protected final boolean initialize(Bundle savedInstanceState) {
		if (!super.initialize(savedInstanceState)) {
			return false;
		}

		setContentView(R.layout.activity_user_setting);

		initHeaderViews();

		setBackTextResId(R.string.cancel);

		// photoFile and newPhoto are reset on every initialize, so a recreated screen starts with
		// no pending photo.
		photoFile = null;
		setRightText("保存");
		setRightVisibility(View.VISIBLE);
		setRightListener(new UserSettingSaveListener(this));

		newPhoto = null;

		avatarView = (ImageView) findViewById(R.id.imageAvatar);
		avatarView.setOnClickListener(new AvatarClickListener(this));

		nameEdit = (EditText) findViewById(R.id.editUsername);
		nameEdit.setText(LKApplication.nickname);

		userName = LKApplication.nickname;

		try {
			// decodeFile returns null when the avatar file is missing or unreadable, and the
			// default icon is used instead. The IOException is caught and printed, leaving the
			// view as laid out.
			Bitmap avatar = BitmapFactory.decodeFile(FileUtil.getDirectory() + MoreActivity.getAvatarFileName());
			if (avatar == null) {
				avatarView.setBackgroundResource(R.drawable.icon_avatar);
			} else {
				avatarView.setImageBitmap(avatar);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		((TextView) findViewById(R.id.textUserTitle)).setText(LKApplication.userRank);

		TextView roleText = (TextView) findViewById(R.id.textUserRole);
		// Integer.parseInt throws NumberFormatException for a null or non-numeric score. Scores 2
		// to 5 pick their own titles, and 1 and any other number fall through to the default
		// title.
		switch (Integer.parseInt(LKApplication.userScore)) {
		case 2: {
			roleText.setText("记者");
			break;
		}
		case 3: {
			roleText.setText("主持人");
			break;
		}
		case 4: {
			roleText.setText("明星主持");
			break;
		}
		case 5: {
			roleText.setText("台长");
			break;
		}
		case 1:
		default: {
			roleText.setText("观察员");
			break;
		}
		}

		// The guide text opens through OpenBrowserClickListener.
		View.OnClickListener userGuideClick = new OpenBrowserClickListener(this);
		findViewById(R.id.textUserGuide).setOnClickListener(userGuideClick);

		return true;
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		if (response != null) {
			CommonResponse responseData = CommonResponse.parseStatus(response);
			// Only status 1 closes the screen; any other status, or a null response, leaves it
			// open with no message.
			if (responseData.statusValue == 1) {
				Toast toast = Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT);
				toast.show();

				// RESULT_OK is set before finish so the launching activity sees it.
				setResult(RESULT_OK, null);
				finish();

				overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
			}
		}
	}

	/**
	 * Asks a picker for an image cropped square to 80x80. With return-data set, the bitmap comes
	 * back in the "data" extra under request code 3021.
	 */
	protected final void pickImage() {
		Intent intent = new Intent("android.intent.action.GET_CONTENT",
				null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 80);
		intent.putExtra("outputY", 80);
		intent.putExtra("return-data", true);

		startActivityForResult(intent, 3021);
	}

	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Cancelled or failed requests are ignored, so the current avatar stays as it was.
		if (resultCode == RESULT_OK) {
			Bitmap bitMap = null;
			switch (requestCode) {
			case 3021: {
				// Cropped picture returned as data
				bitMap = data.getParcelableExtra("data");
				System.out.println(bitMap);
				avatarView.setImageBitmap(bitMap);
				newPhoto = bitMap;
				System.out.println("set new photo");
				break;
			}
			// Case 3023 sends photoFile to the camera crop action with the same 80x80 settings and
			// request code 3021, so its result is handled by the case above.
			case 3023: {
				// Crop the picture saved in photoFile
				Uri mImageCaptureUri = Uri.fromFile(photoFile);
				Intent intent = new Intent("com.android.camera.action.CROP");
				intent.setDataAndType(mImageCaptureUri, "image/*");
				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 80);
				intent.putExtra("outputY", 80);
				intent.putExtra("return-data", true);
				startActivityForResult(intent, 3021);
				break;
			}
			}

		}
	}
}
