/*
 * Adapter for the trend list. Items live in one ArrayList, and addItems puts new ones at the
 * front. getView fills a TrendHolder for each row and highlights the row whose keyID equals
 * currentKeyId, running its play animation. For TrendShare items it shows audio or text, position,
 * distance and an avatar. The user's own avatar is decoded from a file once in the constructor.
 * Other users' avatars come from LKApplication.dataCache, and a TrendImageCallback later finds the
 * avatar view by its URL tag.
 */
package com.solvezo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.activity.MoreActivity;
import com.solvezo.image.ImageUtils;
import com.solvezo.model.TrendBase;
import com.solvezo.model.TrendShare;
import com.solvezo.ui.base.TrendRadioListView;
import com.solvezo.util.DateFormatter;
import com.solvezo.util.FileUtil;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 动态列表的Adapter
 */
public final class TrendAdapter extends BaseAdapter implements TrendListAdapter {
	
	/**
	 * 动态列表数据缓存
	 */
	protected ArrayList items;
	
	/**
	 * 上下文Cotext
	 */
	private Context context;
	
	/**
	 * 当前正在播放语音动态id
	 */
	private String currentKeyId;
	
	/**
	 * LayoutInflater
	 */
    protected LayoutInflater inflater;
	
	/**
	 * StringBuilder
	 */
	protected StringBuilder builder;
	
	/**
	 * 当前正在播放语音项的位置
	 */
	private int selectedPosition;
	
	/**
	 * 当前的动态列表
	 */
	TrendRadioListView listView = null;
	
	/**
	 * 当前用户头像
	 */
	private Bitmap userAvatar = null;
	
	/**
	 * 刷新列表
	 */
	public final void refresh() {
		// Triggers getView for the visible rows, which is how a new currentKeyId or a new avatar
		// state reaches the screen.
		notifyDataSetChanged();
	}
	
	/**
	 * 
	 * @param paramTrendRadioListView 用于按Tag查找头像ImageView的列表
	 */
	public final void setListView(TrendRadioListView paramTrendRadioListView) {
		// Must be set before another user's avatar finishes loading, because TrendImageCallback
		// searches this list for the view tagged with the URL.
		this.listView = paramTrendRadioListView;
	}
	
	/**
	 * 设置当前正在播放的语音项
	 * @param currentKeyId 当前正在播放的语音项的数据中的currentKeyId
	 */
	public final void setCurrentKeyId(String currentKeyId) {
		// Only stored here. The highlight moves when getView next runs, for example after refresh.
		this.currentKeyId = currentKeyId;
	}
	
	/**
	 * 加载新数据到列表数据缓存的开头
	 * @param newItems 新数据集
	 */
	public final void addItems(ArrayList newItems) {
		// New items go in front in their given order, so [c] plus [a, b] gives [a, b, c]. Older
		// rows shift by the number added, and selectedPosition may name a different row until
		// getView runs again.
		items.addAll(0, newItems);
		notifyDataSetChanged();
	}
	
	/**
	 * 获取当前选中项的位置
	 * @return 当前选中项的位置
	 */
	public final int getSelectedPosition() {
		// Set only by getView for the highlighted row. It stays -1 until such a row is drawn and
		// is not cleared when the key changes.
		return selectedPosition;
	}
	
	/**
	 * 获取列表数据缓存中的数据项总数
	 * @return 数据项总数
	 */
	public final int getCount() {
		return this.items.size();
	}
	
	/**
	 * 
	 * 根据坐标位置获取数据项对象
	 * @param paramInt 坐标位置
	 * @return 该坐标位置所对应的数据项对象
	 */
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	/**
	 * 根据坐标位置获取数据项ID
	 * @param paramInt 坐标位置
	 * @return 返回坐标位置作为该项的ID
	 */
	public final long getItemId(int paramInt) {
		// The position doubles as the id, so an item's id changes when addItems shifts it.
		return paramInt;
	}

	/**
	 * 加载动态列表中每个item的布局
	 * @param paramInt 数据项所在坐标位置
	 * @param convertView 当前数据项的布局对应的View
	 * @param paramViewGroup 传入的数据的父Parent
	 */
	public final View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
		TrendBase localTrendBase;
		
	    TrendHolder localHolder;
		
		//首先判断当前的item布局是否已经被加载
		if (convertView == null) {
			// Inflated with the parent for layout params but not attached, because the list
			// attaches the row itself.
			convertView = this.inflater.inflate(R.layout.item_trend, paramViewGroup,false);
			
			//没有被加载则访问布局中的各个元素并实例化，且设置Tag
			localHolder = new TrendHolder();
			localHolder.titleView = ((TextView)convertView.findViewById(R.id.title_text));
			localHolder.timeView = ((TextView)convertView.findViewById(R.id.time_text));
			localHolder.contentView = ((TextView)convertView.findViewById(R.id.trendcontent_text));
			localHolder.positionView = ((TextView)convertView.findViewById(R.id.position_text));
			localHolder.distanceView = ((TextView)convertView.findViewById(R.id.distance_text));
			localHolder.audioLayout = ((LinearLayout)convertView.findViewById(R.id.audioLayout));
			localHolder.textLayout = ((LinearLayout)convertView.findViewById(R.id.textLayout));
			localHolder.playView = ((ImageView)convertView.findViewById(R.id.play_icon));
			localHolder.durationView = ((TextView)convertView.findViewById(R.id.duration_text));
			localHolder.highlightView = convertView.findViewById(R.id.highlightLayout);
			localHolder.avatarView = ((ImageView)convertView.findViewById(R.id.avatar_icon));
			// The holder rides on the row as its tag, so both new and recycled rows read their
			// views from it below.
			convertView.setTag(localHolder);
		}
		//采用以添加时生成Tag，存储ViewHolder作为item，存取item同时访问控件
		localHolder = (TrendHolder)convertView.getTag();
		// Each item must be a TrendBase. Every view of the row is set again from it, so a recycled
		// row shows nothing of its earlier item.
		localTrendBase = (TrendBase)this.items.get(paramInt);
		
		
		
		//设置动态列表内容
		localHolder.titleView.setText(localTrendBase.title);
		localHolder.timeView.setText(DateFormatter.format(localTrendBase.createdTime));
		
		//self 语音播放
		if (localTrendBase.keyID.equals(this.currentKeyId)) {
			// Highlighted row: the animation starts only for TrendShare items and only when it is
			// not already running, so repeated binds do not restart it.
			localHolder.highlightView.setVisibility(View.VISIBLE);
			localHolder.playView.setImageResource(R.anim.trend_audio_play);
			
			AnimationDrawable localAnimationDrawable = (AnimationDrawable)localHolder.playView.getDrawable();
			if((TrendShare.class.isInstance(localTrendBase)) && (!localAnimationDrawable.isRunning()))
				localAnimationDrawable.start();
			// Records where the playing item is drawn. Rows that are not highlighted never reset
			// this value.
			this.selectedPosition = paramInt;
		}else 
		{
			localHolder.highlightView.setVisibility(View.GONE);
			localHolder.playView.setImageResource(R.anim.trend_audio_play);
			
			AnimationDrawable localAnimationDrawable = (AnimationDrawable)localHolder.playView.getDrawable();
			if ( (TrendShare.class.isInstance(localTrendBase)) && (localAnimationDrawable.isRunning())) {
				localAnimationDrawable.stop();
				// Stopping alone would freeze the icon on its current frame. Selecting frame 0
				// returns it to the first frame.
				localAnimationDrawable.selectDrawable(0);
			}	
		}
		//先隐藏位置与距离信息
		localHolder.positionView.setVisibility(View.GONE);
		// Position and distance are hidden on every bind and shown below only when the TrendShare
		// has text for them, so a recycled row never keeps old values visible.
		localHolder.distanceView.setVisibility(View.GONE);
		
		//判断是否是个人动态
		if(TrendShare.class.isInstance(localTrendBase)){
			//是个人动态,先获取用户对应动态，然后判断是否有自定义的头像URL来设置view的内容
			TrendShare localTrendShare = (TrendShare)localTrendBase;
			
			//判断是当前用户的动态，如果是则加载当前用户头像
			if ( localTrendShare.getCreateUserID().equals( LKApplication.userId +"") ) {
				// Own trend, matched by comparing the creator id with userId written as decimal
				// text; userId 42 matches "42". The constructor's decoded avatar is used when it
				// exists, otherwise the default icon.
				if(userAvatar == null){
					localHolder.avatarView.setImageResource(R.drawable.default_icon_b);
				}else{
					localHolder.avatarView.setImageBitmap(userAvatar);
				}
			} else if ( localTrendShare.imageUrl != null && !localTrendShare.imageUrl.equals("")) {
					//是其他发布者的动态，如果自定义头像存在，则用Cache加载图片。
					Bitmap bitmap = LKApplication.dataCache.loadImage(localTrendShare.imageUrl, new TrendImageCallback(this) );
					// The tag must be the same URL string given to loadImage, because
					// findViewWithTag matches tags with equals.
					localHolder.avatarView.setTag(localTrendShare.imageUrl);
					localHolder.avatarView.setImageBitmap(ImageUtils.roundCorners(bitmap));
			} else {
					//如果头像不存在，显示默认头像，头像本地资源存储在drawable文件夹下
					localHolder.avatarView.setImageResource(R.drawable.default_icon_b);
			} 
		
			//判断是语音还是文字动态，根据动态类型隐藏指定的布局
			if ( localTrendShare.getShareAudioUrl() != null && !localTrendShare.getShareAudioUrl().equals("")) {
				//语音动态
				localHolder.audioLayout.setVisibility(View.VISIBLE);
				localHolder.textLayout.setVisibility(View.GONE);
				// The duration is the audio time followed by a double quote, so 12 becomes 12".
				localHolder.durationView.setText(new StringBuilder(String.valueOf(localTrendShare.getAudioTime())).append("\"").toString());
				localHolder.playView.setTag(localTrendShare.keyID);
			}else {
				//文字动态
				localHolder.audioLayout.setVisibility(View.GONE);
				localHolder.textLayout.setVisibility(View.VISIBLE);
				// Audio rows do not reset contentView, but it sits in textLayout, which they hide.
				localHolder.contentView.setText(localTrendShare.trendText);
			} 

			//有地址与距离信息时显示
			if ( localTrendShare.getPositionText()!= null && !localTrendShare.getPositionText().equals("") ) {
				localHolder.positionView.setVisibility(View.VISIBLE);
				localHolder.positionView.setText( localTrendShare.getPositionText());
			} 
			
			if ( localTrendShare.getDistanceText() != null && !localTrendShare.getDistanceText().equals("")) {
				localHolder.distanceView.setText(localTrendShare.getDistanceText());
				localHolder.distanceView.setVisibility(View.VISIBLE);
			} 
		}else {
			//不是个人动态，则显示默认图标
			localHolder.avatarView.setImageResource(R.drawable.default_icon_tag);
			// Items that are not TrendShare always use the text layout with trendText and never
			// show audio.
			localHolder.audioLayout.setVisibility(View.GONE);
			localHolder.textLayout.setVisibility(View.VISIBLE);
			localHolder.contentView.setText(localTrendBase.trendText);
		}
		return convertView;
	}
	
	/**
	 * 构造函数，接收一个上下文，设置当前Context并获取该Context的LayoutInflater
	 * @param context Context传入参数
	 */
	public TrendAdapter(Context context) {
		this.items = new ArrayList();
		this.userAvatar = null;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.builder = new StringBuilder();
		this.currentKeyId = "";
		// -1 means no row has been highlighted yet.
		this.selectedPosition = -1;
		
		// decodeFile returns null when the file is missing or cannot be decoded. An IOException
		// from the path helpers or roundCorners leaves userAvatar null, so the user's own rows
		// show the default icon.
		try {
			//根据缓存文件路径创建Bitamp对象，并设置为圆形之后赋值给当前用户头像
			this.userAvatar = BitmapFactory.decodeFile(new StringBuilder(String.valueOf(FileUtil.getDirectory())).append(MoreActivity.getAvatarFileName()).toString());					
			this.userAvatar = ImageUtils.roundCorners(this.userAvatar);
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
			this.userAvatar = null;
		}
	}
}
