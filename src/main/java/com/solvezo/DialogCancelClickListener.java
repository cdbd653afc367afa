/*
 * Button handler that cancels its dialog, which also fires any cancel listener set on that dialog;
 * the activity field is not used.
 */
package com.solvezo;

import android.content.DialogInterface;

// 窗口监听器
final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    DialogCancelClickListener(HomeActivity home) {
        activity = home;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 取消对话框
        dialog.cancel();
    }
}
