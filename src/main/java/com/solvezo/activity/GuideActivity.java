/*
 * Swipeable guide screen. A ViewPager shows four guide images followed by the inflated splash
 * layout, five pages in all, and five indicator images track the page. Each page change calls
 * updateIndicator, which selects the indicator matching the page shown. The click and scroll
 * callbacks do nothing.
 */
package com.solvezo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvezo.R;
import com.solvezo.adapter.PagerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener{
	
	private ViewPager viewPager;
	private PagerViewAdapter pagerAdapter;
	private List<View> pages;
	/**
	 * The page count is this array's length plus one. The indicator array is fixed at five, which
	 * matches four images.
	 */
	private static final int[] PAGE_IMAGES = new int[] {
		R.drawable.guide01, R.drawable.guide02,R.drawable.guide03,R.drawable.guide04	
	};
	private ImageView[] indicators;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pager);

		pages = new ArrayList<View>();
		// One params object, filling the pager, is shared by every image page.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		
		for (int i = 0; i < PAGE_IMAGES.length; i++)
		{
			ImageView img = new ImageView(this);
			img.setLayoutParams(lp);
			img.setImageResource(PAGE_IMAGES[i]);
			pages.add( img );
		}
		// 加入最后默认进入的说明界面
		LayoutInflater inf = getLayoutInflater();
		// The splash layout is the last page, at index 4.
		pages.add( inf.inflate(R.layout.fragment_splash, null));
		
		viewPager = (ViewPager) findViewById(R.id.pager);
		
		pagerAdapter = new PagerViewAdapter( pages );
		viewPager.setAdapter(pagerAdapter);
		
		viewPager.setOnPageChangeListener(this);
		// One indicator for each page.
		indicators = new ImageView[5];

		indicators[0] = (ImageView) findViewById(R.id.img_indicator_01);
		indicators[1] = (ImageView) findViewById(R.id.img_indicator_02);
		indicators[2] = (ImageView) findViewById(R.id.img_indicator_03);
		indicators[3] = (ImageView) findViewById(R.id.img_indicator_04);
		indicators[4] = (ImageView) findViewById(R.id.img_indicator_05);		
		
		// onPageSelected is not called for the first page shown, so page 0 is marked here.
		updateIndicator(0);		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {		
	}

	@Override
	public void onPageSelected(int arg0) {
		updateIndicator(arg0);
	}
	
	@Override
	public void onClick(View v)
	{

	}
	
	private void updateIndicator( int position)
	{
		// The indicator of the page shown is selected, the others not.
		if ( position < 0 || position > indicators.length -1)
			return;
		
		// For example, position 2 selects indicators[2] and clears the other four.
		for(int i = 0; i < indicators.length; i++)
		{
			if ( position == i)
				indicators[i].setSelected(true);
			else
				indicators[i].setSelected(false);
		}
	}
}
