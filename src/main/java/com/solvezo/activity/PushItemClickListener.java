/*
 * Click handler for one push message row. It opens the message's link in WebActivity, passing the
 * URL as an extra, and does nothing when the link is null or empty.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.view.View;

import com.solvezo.model.PushMsgItem;

final class PushItemClickListener implements View.OnClickListener {
    private final int position;
    final PushMsgAdapter adapter;

    PushItemClickListener(PushMsgAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when getView binds the row. Each bind installs a fresh listener,
        // so a recycled row always points at its current message.
        PushMsgItem pushMsgItem = (PushMsgItem) this.adapter.activity.messages.get(this.position);
        if (pushMsgItem.getLink() != null && pushMsgItem.getLink().length() > 0) {
            Intent intent = new Intent(this.adapter.activity, WebActivity.class);
            intent.putExtra(WebActivity.EXTRA_URL, pushMsgItem.getLink());
            this.adapter.activity.startActivity(intent);
        }
    }
}
