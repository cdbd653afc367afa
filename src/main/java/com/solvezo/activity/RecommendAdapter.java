/*
 * Binds the activity's recommendation entries to list rows; each entry is a map with title, info
 * and img keys. getView inflates a row only once and keeps its child views in a
 * RecommendViewHolder as the view tag. It fills the title and info, tags the image view with its
 * URL and shows whatever the data cache returns, leaving later bitmaps to RecommendImageCallback.
 * Each row gets a RecommendItemClickListener, which finds the link through the row's title.
 */
package com.solvezo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvezo.LKApplication;
import com.solvezo.R;

import java.util.Map;

public final class RecommendAdapter extends BaseAdapter {
    final RecommentActivity activity;
    private LayoutInflater inflater;

    public RecommendAdapter(RecommentActivity recommentActivity, Context context) {
        this.activity = recommentActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // A reply without items lists nothing.
        return this.activity.items == null ? 0 : this.activity.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        RecommendViewHolder recommendViewHolder;
        if (view == null) {
        	recommendViewHolder = new RecommendViewHolder();
            view = this.inflater.inflate(R.layout.ltu_recommend_item, null);
            recommendViewHolder.image = (ImageView) view.findViewById(R.id.image);
            recommendViewHolder.title = (TextView) view.findViewById(R.id.title);
            recommendViewHolder.info = (TextView) view.findViewById(R.id.info);
            view.setTag(recommendViewHolder);
        } else {
        	recommendViewHolder = (RecommendViewHolder) view.getTag();
        }
        recommendViewHolder.title.setText((String) ((Map) this.activity.items.get(i)).get("title"));
        recommendViewHolder.info.setText((String) ((Map) this.activity.items.get(i)).get("info"));
        String imageUrl = (String) ((Map) this.activity.items.get(i)).get("img");
        // The URL tag is what RecommendImageCallback looks up. A recycled row is retagged with its
        // new URL, so a bitmap for the old URL no longer lands here.
        recommendViewHolder.image.setTag(imageUrl);
        recommendViewHolder.image.setImageBitmap(LKApplication.dataCache.loadImage(imageUrl, new RecommendImageCallback(this)));
        // The listener keeps no position; it reads the title from the clicked view.
        view.setOnClickListener(new RecommendItemClickListener(this));
        return view;
    }
}
