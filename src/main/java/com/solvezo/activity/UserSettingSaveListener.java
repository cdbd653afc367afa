/*
 * Saves the user's settings on click. A newly chosen photo is first written as a JPEG avatar file;
 * then a user-info task is built with that file, given the activity as listener, and run. A
 * changed nickname is stored in the application and its saved credentials and sent with the task;
 * an unchanged one is sent as null.
 */
package com.solvezo.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.solvezo.LKApplication;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.task.HttpRequestTask;
import com.solvezo.task.ParamMap;
import com.solvezo.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class UserSettingSaveListener implements View.OnClickListener {
    final UserSettingActivity activity;

    UserSettingSaveListener(UserSettingActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        HttpRequestTask createUserInfoTask;
        File file;
        // With no new photo the file stays null, so the task carries no avatar.
        if (this.activity.newPhoto != null) {
            file = null;
            try {
                file = new File(FileUtil.getDirectory() + MoreActivity.getAvatarFileName());
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // JPEG quality is 70 out of 100. Flush runs only after a successful compress,
                    // and close runs in the finally block in either case.
                    if (this.activity.newPhoto.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream)) {
                        fileOutputStream.flush();
                    }
                } finally {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                // On an IOException only the stack trace is printed. The file variable may already
                // hold the avatar path, and if so it is still passed to the task below.
                e.printStackTrace();
            }
        } else {
            file = null;
        }
        String name = this.activity.nameEdit.getText().toString();
        // The edited name is compared with the activity's userName; only a difference updates the
        // nickname and sends it.
        if (!name.equals(this.activity.userName)) {
            LKApplication.nickname = name;
            // The first two arguments are null, so only the nickname is passed in this call.
            LKApplication.saveCredentials(null, null, LKApplication.nickname);
            createUserInfoTask = TrafficRadioApi.getInstance().createUserInfoTask(null, file, LKApplication.nickname);
            createUserInfoTask.setListener(this.activity);
            createUserInfoTask.execute(new ParamMap[0]);
        } else {
            createUserInfoTask = TrafficRadioApi.getInstance().createUserInfoTask(null, file, null);
            createUserInfoTask.setListener(this.activity);
            createUserInfoTask.execute(new ParamMap[0]);
        }
    }
}
