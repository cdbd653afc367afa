/*
 * Binds the activity's list of push messages to rows of a list view. getView inflates a row only
 * once and keeps its child views in a PushViewHolder stored as the view tag. On every bind it
 * fills the title and the formatted time, shows the picture only when a URL exists, shows the link
 * icon only when a link exists, and installs a click listener for that position. Pictures come
 * from the shared data cache. A bitmap that arrives later is placed by PushImageCallback, which
 * finds the view through the URL tag.
 */
package com.solvezo.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.model.PushMsgItem;
import com.solvezo.util.DateFormatter;

public final class PushMsgAdapter extends BaseAdapter {
    /**
     * Owner of the message list and the list view. PushImageCallback and PushItemClickListener
     * also read it.
     */
    final PushActivity activity;
    private LayoutInflater inflater;

    public PushMsgAdapter(PushActivity pushActivity, Context context) {
        this.activity = pushActivity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PushViewHolder pushViewHolder;
        // Holder setup runs only for a new row; a recycled row reuses the holder kept in its tag.
        if (view == null) {
        	pushViewHolder = new PushViewHolder();
            view = this.inflater.inflate(R.layout.ltu_push_item, null);
            pushViewHolder.title = (TextView) view.findViewById(R.id.push_title);
            pushViewHolder.time = (TextView) view.findViewById(R.id.push_time);
            pushViewHolder.linkIcon = (ImageView) view.findViewById(R.id.push_item_link_icon);
            pushViewHolder.picture = (ImageView) view.findViewById(R.id.push_item_pic);
            pushViewHolder.picture.setAdjustViewBounds(true);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Picture width is capped at nine tenths of the screen width, so 1080 pixels gives
            // 972. Height is capped at the full screen height, and adjustViewBounds keeps the
            // aspect ratio within those bounds.
            pushViewHolder.picture.setMaxWidth((int) (displayMetrics.widthPixels * 0.9d));
            pushViewHolder.picture.setMaxHeight(displayMetrics.heightPixels);
            view.setTag(pushViewHolder);
        } else {
        	pushViewHolder = (PushViewHolder) view.getTag();
        }
        pushViewHolder.title.setText("  " + ((PushMsgItem) this.activity.messages.get(i)).getMessage());
        pushViewHolder.time.setText(DateFormatter.format(((PushMsgItem) this.activity.messages.get(i)).getTime()));
        String picture = ((PushMsgItem) this.activity.messages.get(i)).getPicture();
        if (picture == null || picture.length() <= 0) {
            pushViewHolder.picture.setVisibility(View.GONE);
        } else {
            pushViewHolder.picture.setVisibility(View.VISIBLE);
            // Tagging the view with its URL lets PushImageCallback find it later. A recycled row
            // gets the new URL, so a load still pending for the old URL no longer matches it.
            pushViewHolder.picture.setTag(picture);
            // Whatever loadImage returns now is shown at once; a result that arrives later comes
            // through the callback.
            pushViewHolder.picture.setImageBitmap(LKApplication.dataCache.loadImage(picture, new PushImageCallback(this)));
        }
        // The picture variable is reused here to hold the link, which only decides whether the
        // link icon shows.
        picture = ((PushMsgItem) this.activity.messages.get(i)).getLink();
        if (picture == null || picture.length() <= 0) {
            pushViewHolder.linkIcon.setVisibility(View.GONE);
        } else {
            pushViewHolder.linkIcon.setVisibility(View.VISIBLE);
        }
        view.setOnClickListener(new PushItemClickListener(this, i));
        return view;
    }

    @Override
    public final int getCount() {
        // A null message list counts as empty.
        return this.activity.messages != null ? this.activity.messages.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }
    
}
