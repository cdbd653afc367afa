/*
 * Completes an avatar load for TrendAdapter. It looks in the adapter's list view for the ImageView
 * tagged with the loaded URL and shows the bitmap there with rounded corners.
 */
package com.solvezo.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.solvezo.image.ImageLoadCallback;
import com.solvezo.image.ImageUtils;

/**
 * 这是一个实现了ImageLoadCallback接口的类，重写了onImageLoaded方法
 * 功能是在图片装载完毕之后运行的方法
 * 由TrendAdapter在加载动态列表中动态图片时使用。
 */
final class TrendImageCallback implements ImageLoadCallback {
	
	final TrendAdapter adapter;
		
	TrendImageCallback(TrendAdapter paramTrendAdapter) {
		this.adapter = paramTrendAdapter;
	}

	/**
	 * 从URL中装载图片完成之后，更新TrendRadioListView中的对应ImageView，给该ImageView安装装载好的图片 
	 * 界面更新。
	 */
	@Override
	public final void onImageLoaded(String urlPath, Bitmap bitmap) {
		
        ImageView imageview = (ImageView)this.adapter.listView.findViewWithTag(urlPath);
        // No view carries this URL tag any more, for example because its row now shows another
        // avatar, so nothing is updated.
        if (imageview != null)
        {
            Bitmap rounded = ImageUtils.roundCorners(bitmap);
            imageview.setImageBitmap(rounded);
        }
	}
}
