/*
 * Dialog button handler. It adds the activity's selected item to its channel as a road, saves the
 * channel and shows a success message. With no channel it only shows a failure message.
 */
package com.solvezo.activity;

import android.content.DialogInterface;

import com.solvezo.util.MessageUtil;

final class QueryConfirmListener implements DialogInterface.OnClickListener {
    final QueryActivity activity;

    QueryConfirmListener(QueryActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.activity.channel != null) {
            this.activity.channel.addRoad(this.activity.selectedItem);
            this.activity.channel.save(this.activity);
            // The text means "Added successfully!"; the one below means "Add failed!".
            MessageUtil.showMessage(this.activity, "添加成功!");
            return;
        }
        MessageUtil.showMessage(this.activity, "添加失败!");
    }
}
