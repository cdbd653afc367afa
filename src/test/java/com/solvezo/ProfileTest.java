/*
 * Changes the avatar and nickname on the profile screen and checks that both reach the server, the
 * avatar is saved locally and the screen closes.
 */
package com.solvezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.solvezo.activity.UserSettingActivity;

import org.junit.Test;

public class ProfileTest extends AppTest {

	@Test
	public void aNewNicknameAndAvatarGoToTheServer() throws Exception {
		run(HomeActivity.class, 4);
		UserSettingActivity profile = run(UserSettingActivity.class, 1);
		profile.findViewById(R.id.imageAvatar).performClick();
		Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
		// The picker is asked to crop, with the flag passed as the string true.
		assertEquals("true", pick.getStringExtra("crop"));
		Bitmap photo = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		// The result returns an 80 by 80 bitmap under the data key.
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		((EditText) profile.findViewById(R.id.editUsername)).setText("路友");
		profile.findViewById(R.id.rightBtn).performClick();
		settle(1);
		assertEquals("路友", server.users.get(AppStart.DEVICE_ID).getString("nickName"));
		// getString throws when the key is missing, so this line fails unless an avatar was sent.
		assertNotNull(server.users.get(AppStart.DEVICE_ID).getString("Avatar"));
		assertTrue(app.getFileStreamPath("myAvatar.jpg").isFile());
		assertTrue(profile.isFinishing());
	}
}
