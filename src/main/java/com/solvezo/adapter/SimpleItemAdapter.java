/*
 * Shows each NamedItem as a simpleitem row whose text is the item's index key, with the arrow
 * image hidden. A new row is inflated once and keeps its views in a SimpleItemHolder stored as its
 * tag. A recycled row reads that holder back instead of looking the views up again.
 */
package com.solvezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.model.NamedItem;

public final class SimpleItemAdapter extends ModelAdapter {

	public SimpleItemAdapter(Context paramContext) {
		super(paramContext);
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		NamedItem localNamedItem = (NamedItem) getItem(paramInt);
		SimpleItemHolder localSimpleItemHolder;
		if (paramView == null) {
			paramView = this.inflater.inflate(R.layout.simpleitem, null);
			localSimpleItemHolder = new SimpleItemHolder();
			localSimpleItemHolder.nameView = ((TextView) paramView
					.findViewById(R.id.itemname_text));
			localSimpleItemHolder.arrowView = ((ImageView) paramView
					.findViewById(R.id.arrow_image));
			// The arrow is hidden only when the row is created. Recycled rows keep it hidden
			// because nothing in this adapter shows it again.
			localSimpleItemHolder.arrowView.setVisibility(View.GONE);
			paramView.setTag(localSimpleItemHolder);
		} else {
			localSimpleItemHolder = (SimpleItemHolder) paramView.getTag();
		}

		// With a null item, a recycled row keeps the text it showed before.
		if (localNamedItem != null)
			localSimpleItemHolder.nameView.setText(localNamedItem.getIndexKey());

		return paramView;
	}
}
