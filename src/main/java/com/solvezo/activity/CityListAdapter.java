/*
 * Adapts CityActivity's cities to its ListView. The row count comes from cityMap while each row's
 * text comes from cityNames at the same position, so the two must stay the same size. Each row
 * shows its name, marks the GPS city, mirrors the list's checked position and gets its own click
 * listener that performs the selection.
 */
package com.solvezo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.solvezo.LKApplication;
import com.solvezo.R;

public final class CityListAdapter extends BaseAdapter
{
  final CityActivity cityActivity;
  private LayoutInflater inflater;
  
  public CityListAdapter(CityActivity paramCityActivity, Context paramContext)
  {
    this.cityActivity = paramCityActivity;
    this.inflater = LayoutInflater.from(paramContext);
  }
  
  public final int getCount()
  {
    if (this.cityActivity.cityMap != null) {
      return this.cityActivity.cityMap.size();
    }
    return 0;
  }
  
  public final Object getItem(int paramInt)
  {
    // getItem and getItemId give fixed values; selection goes through each row's own click
    // listener instead.
    return null;
  }
  
  public final long getItemId(int paramInt)
  {
    return 0L;
  }
  
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CityItemViewHolder localCityItemViewHolder;
    // A row is inflated and given a holder as its tag only when there is no view to reuse.
    if (paramView == null)
    {
      localCityItemViewHolder = new CityItemViewHolder();
      paramView = this.inflater.inflate(R.layout.item_city, null);
      localCityItemViewHolder.textView = ((CheckedTextView)paramView.findViewById(R.id.city_text));
      paramView.setTag(localCityItemViewHolder);
    }
    else {
      localCityItemViewHolder = (CityItemViewHolder)paramView.getTag();
    }if ((LKApplication.gpsCityName != null) && (this.cityActivity.cityNames.get(paramInt).equals(LKApplication.gpsCityName))) {
      localCityItemViewHolder.textView.setText(this.cityActivity.cityNames.get(paramInt) + "(GPS位置)");
    } else {
      localCityItemViewHolder.textView.setText(this.cityActivity.cityNames.get(paramInt));
    }if (paramInt == this.cityActivity.cityListView.getCheckedItemPosition()) {
      localCityItemViewHolder.textView.setChecked(true);
    } else {
      localCityItemViewHolder.textView.setChecked(false);
    }
    // A new listener is set on each bind so a recycled row acts for its current position.
    paramView.setOnClickListener(new CityItemClickListener(this, paramInt));
    return paramView;
  }
}
