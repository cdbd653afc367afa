/*
 * On a recommendation row click, reads the row's title text and finds the first LinkItem in the
 * activity's recommendations with an equal title. It opens that item's app URL with a VIEW intent.
 * Nothing opens when no title matches or the URL is empty.
 */
package com.solvezo.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.model.LinkItem;

final class RecommendItemClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;

    RecommendItemClickListener(RecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The empty starting value also serves as the no-match marker checked after the loop.
        String url = "";
        CharSequence title = ((TextView) view.findViewById(R.id.title)).getText();
        int i = 0;
        // Find the link whose name matches the clicked title
        while (i < this.adapter.activity.recommendations.size()) {
            LinkItem linkItem = (LinkItem) this.adapter.activity.recommendations.get(i);
            if (linkItem.title.equals(title)) {
                url = linkItem.appUrl;
                break;
            }
            i++;
        }
        if (url.length() > 0) {
            Uri parse = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            this.adapter.activity.startActivity(intent);
        }
    }
}
