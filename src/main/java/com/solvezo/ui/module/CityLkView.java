/*
 * Draws a zoomable city map onto a SurfaceView and turns touches into panning, two-level zooming
 * and taps on ad labels. Map data comes from the ZoomMapManager and ZoomBackManager singletons.
 * redraw picks the ZoomRankData whose layerRank equals zoomLevel (1 or 2), builds a viewport
 * around the current center and hands it to MapDrawUtil, then adds the user's location marker and
 * the ad labels. Touch handling only updates shared state (center, scroll offset, pinch factor,
 * level, mode) and calls redraw, which reads it. captureBitmap runs the same pipeline into an
 * offscreen bitmap, without ad labels.
 */
package com.solvezo.ui.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.activity.RouteActivity;
import com.solvezo.common.AppConfig;
import com.solvezo.location.LocationTracker;
import com.solvezo.model.Advertisement;
import com.solvezo.model.draw.ZoomBack;
import com.solvezo.model.draw.ZoomBackManager;
import com.solvezo.model.draw.ZoomMap;
import com.solvezo.model.draw.ZoomMapManager;
import com.solvezo.model.draw.ZoomRankData;
import com.solvezo.util.MapDrawUtil;
import com.solvezo.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 城市地图展示视图
 * 
 */
public class CityLkView extends SurfaceView implements SurfaceHolder.Callback {
	
	/** Indicates whether ad labels should be drawn on the map */
	private boolean labelsEnabled = true;
	
	// For storing the touch location on screen for ad label touches and scrolling
	private PointF touchDownPoint = new PointF();
	/**
	 * Ratio of the bounds at rank index 1 to those at index 0, set when the center is first
	 * initialized and at least two ranks exist; it stays 1 otherwise. For example, a right edge of
	 * 1000 at index 0 and 2000 at index 1 gives zoomScaleX 2.0, so level-1 x 400 matches level-2 x
	 * 800.
	 */
	private float zoomScaleX = 1;
	private float zoomScaleY = 1;
	
	// For determining double-tap
    private long firstTapTime = 0;
    private long secondTapTime = 0;
    /**
     * Gap in milliseconds between the last two downs; only a value strictly between 0 and 500
     * counts as a double tap.
     */
    private long tapInterval = 0;
	
	/**
	 * Used to start RouteActivity and to show toasts from touch handling.
	 */
	private Context context;

    /** Multi-touch pinch zooming */
    private float touchZoom;
	
	/** 地图级别 */
	private int zoomLevel;
	
	/**
	 * Set by the first redraw or capture that reaches valid bounds. viewWidth and viewHeight are
	 * read from getWidth/getHeight at that moment and are not read again in this class.
	 */
	private boolean sizeInitialized;
	/**
	 * Cleared by resetZoom. While it is false, the next draw centers on the middle of the current
	 * rank's bounds and recomputes zoomScaleX/Y.
	 */
	private boolean centerInitialized;
	private int viewWidth;
	private int viewHeight;
	/**
	 * Committed map center in the current level's coordinates. During a gesture, redraw derives a
	 * temporary center from it without changing it, and the end of the gesture commits the result.
	 */
	private int centerX;
	private int centerY;
	/**
	 * Bounds of the current rank, refreshed on every draw; a committed scroll is clamped to
	 * 0..mapWidth and 0..mapHeight.
	 */
	private int mapWidth;
	private int mapHeight;
	
	/**
	 * Finger offset from the ACTION_DOWN point during a scroll, in screen pixels. The center moves
	 * the opposite way so the map follows the finger. Both are reset to 0 when the gesture ends.
	 */
	private float scrollDx;
	private float scrollDy;

	/** Indicates whether the user is scrolling or zooming the map */
	private int touchMode;
	
	/** True to show only the map background, ignoring ZoomMaps completely */
	private boolean backgroundOnly;
	
	/**
	 * Consumed by the next draw. If location is enabled and the user position is not (0, 0), the
	 * center moves to that position, divided by the ratios at level 1.
	 */
	private boolean recenterRequested;

	/** Geo data map used when stroking the geo list */
	private Map geoMap;
	
	/** The list of city ad locations to show on the map */
	private List cityList;

    // Bitmap used for drawing background tiles
    Bitmap backgroundTile;
    /**
     * Drawn centered on the user position, except while pinching in redraw.
     */
    Bitmap locationMarker;
	
	/**
	 * Time of the last ACTION_DOWN. ACTION_UP treats a touch shorter than 300 ms as a tap on an ad
	 * label.
	 */
	private long touchDownTime;
    
	/**
	 * redraw locks and posts this holder's canvas. The view registers itself as the holder's
	 * callback so that surfaceCreated triggers the first draw.
	 */
	SurfaceHolder surfaceHolder;
	/**
	 * Decodes both bitmaps once and starts at level 1 with no gesture and no center; the map is
	 * positioned by the first draw that finds map data.
	 */
	public CityLkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.backgroundTile = BitmapFactory.decodeResource(
				getResources(), R.drawable.mapback);
		this.locationMarker = BitmapFactory.decodeResource(
				getResources(), R.drawable.location_map);
		this.context = context;
        this.touchZoom = 1.0f;
		this.zoomLevel = 1;
		this.sizeInitialized = false;
		this.centerInitialized = false;
		this.viewWidth = 0;
		this.viewHeight = 0;
		this.centerX = 0;
		this.centerY = 0;
		this.mapWidth = 0;
		this.mapHeight = 0;
		this.scrollDx = 0;
		this.scrollDy = 0;
		this.touchMode = TOUCH_NONE;
		this.geoMap = null;
		this.backgroundOnly = false;
		// Before the surface exists, lockCanvas returns null and redraw does nothing, so the
		// callback is what produces the first visible frame.
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
	}
	
	/**
	 * Determines the space between the first two fingers
	 */
	private static float getFingerSpacing(MotionEvent event) {
	    // Reads pointer indices 0 and 1, so at least two pointers must be down. It is called only
	    // on ACTION_POINTER_DOWN and on moves in pinch mode.
	    float x = event.getX(1) - event.getX(0);
	    float y = event.getY(1) - event.getY(0);
	    return (float) Math.sqrt(x * x + y * y);
	}

    /**
     * Returns to level 1 and drops the committed center, so redraw recenters on the middle of the
     * level-1 bounds and recomputes the ratios.
     */
    public final void resetZoom() {
        this.centerInitialized = false;
        this.zoomLevel = 1;
        redraw();
    }

    /**
     * Sets the list of ads from which ad labels are taken
     * @param cityList
     */
	public final void setCityList(List cityList) {
		// Kept by reference and read on every redraw and ACTION_UP, where each element is cast to
		// Advertisement. Setting it does not redraw by itself.
		this.cityList = cityList;
	}

    public final void setGeoMap(Map map) {
        // Passed to MapDrawUtil.drawGeoStroke on each draw; it starts as null.
        this.geoMap = map;
    }

    /**
     * Set to true to render only the background for the map
     * @param backgroundOnly
     */
    public final void setBackgroundOnly(boolean backgroundOnly) {
        // Takes effect on the next redraw, which then stops right after tiling the background.
        this.backgroundOnly = backgroundOnly;
    }
	
	public final void requestRecenter() {
		// Only sets a flag; the move happens during the next redraw or captureBitmap call.
		this.recenterRequested = true;
	}

    /**
     * 设置是否渲染广告标签
     * @param labelsEnabled
     */
    public final void setLabelsEnabled(boolean labelsEnabled) {
        // Read by both redraw and ACTION_UP, so turning labels off also stops label taps.
        this.labelsEnabled = labelsEnabled;
    }

    /**
     * 重画内容
     */
	public final void redraw() {
		Canvas canvas;
        canvas = surfaceHolder.lockCanvas();
		// lockCanvas gives null while the surface is unavailable, and then nothing is drawn.
		if(canvas!=null){
			    // Draw the background image over the canvas as many times as required
	            // 重复整个画板区域，绘制背景色
	            for (int x = 0; (this.backgroundTile.getWidth() * x) < getWidth(); x++) {
	                // Tiles the background from the top-left until it covers the view; the last
	                // row and column may extend past the edge.
	                for (int y = 0; (this.backgroundTile.getHeight() * y) < getHeight(); y++) {
	                    canvas.drawBitmap(this.backgroundTile, x * this.backgroundTile.getWidth(), y * this.backgroundTile.getHeight(), null);
	                }
	            }
	            // 如果指定为只画背景，则提交画布后返回
	            if (this.backgroundOnly) {
	                // The canvas locked above must be posted on every exit path, or the surface
	                // stays locked.
	                this.surfaceHolder.unlockCanvasAndPost(canvas);
	                return;
	            }
	            // 获取地图
	            ZoomMap zoomMap = ZoomMapManager.getInstance().getFirstZoomMap();
	            if (zoomMap == null) {
	                this.surfaceHolder.unlockCanvasAndPost(canvas);
	                return;
	            }
	            // 获取地图数据
	            ArrayList<ZoomRankData> rankList = (ArrayList<ZoomRankData>) zoomMap.zoomRankList;

	            // With no ranks, only the tiled background is shown.
	            if (rankList == null || rankList.size() == 0) {
	                this.surfaceHolder.unlockCanvasAndPost(canvas);
	                return;
	            }
	            // 通过地图级别获取地图数据
	            // 地图级别有高精度和低精度的两个分类的数据，分类的方式是通过地图级别来筛选的
	            ZoomRankData zoomRank = null;
	            // Takes the first rank whose layerRank equals zoomLevel; if none matches, only the
	            // background is posted.
	            for(int i = 0; i < rankList.size(); i++){
	                if(rankList.get(i).layerRank == this.zoomLevel){
	                    zoomRank = rankList.get(i);
	                    break;
	                }
	            }
	            // 如果获取不到图像，则提交画布后返回
	            if (zoomRank == null) {
	                this.surfaceHolder.unlockCanvasAndPost(canvas);
	                return;
	            }
	            // 取得图区域外围矩形边框
	            Rect boundRect = zoomRank.getBoundRect();
	            if (boundRect == null) {
	                this.surfaceHolder.unlockCanvasAndPost(canvas);
	                return;
	            }
	            // 如果视图未加载处理则初始化试图的宽和高
	            if(this.sizeInitialized == false) {
	                // Captured only once. The viewport's width and top use these saved sizes,
	                // while its bottom uses the live canvas height.
	                viewWidth = getWidth();
	                viewHeight = getHeight();
	                this.sizeInitialized = true;
	            }
	            // 设置地图宽和高
	            this.mapWidth = boundRect.right;
	            this.mapHeight = boundRect.bottom;
	            // 如果未加载地图的中心点
	            if (this.centerInitialized == false) {
	            	// 设置地图上中心点的X和Y坐标
	                this.centerX = boundRect.right / 2;
	                this.centerY = boundRect.bottom / 2;
	                this.centerInitialized = true;
	                // 如果数据源超过一条，证明存在高低分辨率的地图。
	                if (rankList.size() > 1) {
	                	// 高低分辨率地图的边框，0为低分辨率地图的边框
	                    Rect boundRectLow = rankList.get(0).getBoundRect();
	                    // The ratios are computed only here, so they rely on index 0 holding the
	                    // low-resolution bounds and index 1 the high-resolution bounds. For
	                    // example, 1000×1500 and 2000×3000 give zoomScaleX = zoomScaleY = 2.0.
	                    Rect boundRectHigh = rankList.get(1).getBoundRect();
	                    // 获取低分辨率和高分辨率的比例，之后可以用这个比例快速定位高分辨率地图的标注位置
	                    this.zoomScaleX = (float)boundRectHigh.right / boundRectLow.right;
	                    this.zoomScaleY = (float)boundRectHigh.bottom / boundRectLow.bottom;
	                }
	            }

	            // The flag is cleared before the position check, so a request made without a
	            // usable position is simply dropped.
	            if(this.recenterRequested == true){
	            	this.recenterRequested = false;
	            	// 只有在已定位并且出发点的X，Y坐标不全是0的情况下才有开始标注的意义
		            if(LKApplication.locationEnabled == true && (LKApplication.userPositionX != 0 || LKApplication.userPositionY != 0)) {
		            	// 如果是高精度地图，出发点标注的位置可以直接利用出发点的实际坐标加以利用
		                if(this.zoomLevel == 2){
		                    // The user position is kept in level-2 coordinates. At level 1 it is
		                    // divided by the ratios: x 800 with zoomScaleX 2.0 gives centerX 400.
		                    this.centerX = LKApplication.userPositionX;
		                    this.centerY = LKApplication.userPositionY;
		                }
		                // 如果是低分辨率的地图，需要将坐标除以两者比例
		                else if(this.zoomLevel == 1){
		                    this.centerX = (int)(LKApplication.userPositionX / this.zoomScaleX);
		                    this.centerY = (int)(LKApplication.userPositionY / this.zoomScaleY);
		                }
		            }
	            }

	            // These locals shadow the fields, so everything below uses this frame's center,
	            // not the committed one.
	            int centerX, centerY;
	            // 如果滑动模式为缩放模式
	            if(this.touchMode == TOUCH_ZOOM){
	            	// 那么地图的中心点要根据缩放比例来重设
	                centerX = (int)(this.centerX * this.touchZoom);
	                // During a pinch the center is multiplied by the same touchZoom that is passed
	                // to the MapDrawUtil calls below: a center of 400 with touchZoom 1.5 gives
	                // 600.
	                centerY = (int)(this.centerY * this.touchZoom);
	            }
	            // 拖动模式
	            else if(this.touchMode == TOUCH_SCROLL){
	            	// 计算新的中心位置
	            	centerX = this.centerX - (int)this.scrollDx;
	                // Subtracting the finger offset makes content follow the finger: center 300
	                // with scrollDx 50 gives 250.
	                centerY = this.centerY - (int)this.scrollDy;

	                // The preview center is clamped to the rank bounds, the same range used when
	                // the scroll is committed on release.
	                if(centerX < 0){
	                    centerX = 0;
	                }
	                if(centerX > boundRect.right){
	                    centerX = boundRect.right;
	                }

	                if(centerY < 0){
	                    centerY = 0;
	                }
	                if(centerY > boundRect.bottom){
	                    centerY = boundRect.bottom;
	                }
	            }
	            else{
	                centerX = this.centerX;
	                centerY = this.centerY;
	            }

	            // 根据地图中心点确定绘制区域
	            int left = centerX - viewWidth / 2;
	            // The viewport is in map coordinates, centered on the frame's center. Center (500,
	            // 600) in a 480×800 view gives left 260, top 200, right 740, and bottom 200 plus
	            // the canvas height. left and top are subtracted from map positions below to get
	            // screen positions.
	            int top = centerY - viewHeight / 2;
	            int right = centerX + viewWidth / 2;
	            int bottom = centerY - viewHeight / 2 + canvas.getHeight();

	            // 实例区域的矩形
	            Rect displayRect = new Rect(left, top, right, bottom);

	            // 创建绘制笔，设置绘制参数
	            Paint canvasPaint = new Paint();
	            // One Paint is passed to every layer in turn, so a setting made for one pass, such
	            // as the STROKE style before the outlines, is still set when later passes are
	            // called.
	            canvasPaint.setAntiAlias(true);
	            canvasPaint.setStrokeJoin(Paint.Join.ROUND);
	            canvasPaint.setStrokeCap(Paint.Cap.ROUND);

	            // Draw the background layer
	            // 获取第一个背景图片数据源
	            ZoomBackManager zoomBackManager = ZoomBackManager.getInstance();
	            // Background items are drawn only when a ZoomBack is loaded; unlike the other
	            // layers, this pass also receives zoomLevel.
	            ZoomBack zoomBack = zoomBackManager.getFirstZoomBack();
	            if(zoomBack != null){
	                MapDrawUtil.drawZoomBack(zoomBack.getZmBackItems(), this.zoomLevel, displayRect, this.touchZoom, canvas, canvasPaint);
	            }

	            // Fill the geo areas
	            // 绘制图区域
	            MapDrawUtil.drawGeoFill(zoomRank.zmGeoList, this.touchZoom, displayRect, canvas, canvasPaint);

	            // Stroke the geo areas using the geo map
	            canvasPaint.setStyle(Paint.Style.STROKE);
	            // Fills are drawn before outlines and texts come last, so outlines sit on fills
	            // and texts on both.
	            MapDrawUtil.drawGeoStroke(zoomRank.zmGeoList, geoMap, this.touchZoom, displayRect, canvas, canvasPaint);

	            // Draw the text labels
	            MapDrawUtil.drawTexts(zoomRank.zmTxtList, this.touchZoom, displayRect, canvas, canvasPaint);

	            // Draw location marker
	            // 如果不在缩放，并且用户已经定位过位置坐标了
	            if((this.touchMode != TOUCH_ZOOM) && (LKApplication.locationEnabled == true && (LKApplication.userPositionX != 0 || LKApplication.userPositionY != 0))){
	            	// 如果为低精度地图
	                if(this.zoomLevel == 1){
	                    // The marker is skipped while pinching, because its position is not scaled
	                    // by touchZoom. At level 1 the position is divided by the ratios, centered
	                    // on the marker and shifted by the viewport origin: x 800, ratio 2.0,
	                    // marker width 40 and left 260 give 400 - 20 - 260 = 120.
	                    int markerX = (int)(LKApplication.userPositionX  / this.zoomScaleX)  - this.locationMarker.getWidth()/2 - left;
	                    int markerY = (int)(LKApplication.userPositionY / this.zoomScaleY) - this.locationMarker.getHeight()/2 - top;
	                    canvas.drawBitmap(this.locationMarker, markerX, markerY, null);
	                }
	                else {
	                    // At level 2 the user position is already in the current map's
	                    // coordinates.
	                    int markerX = LKApplication.userPositionX - this.locationMarker.getWidth() / 2 - left;
	                    int markerY = LKApplication.userPositionY - this.locationMarker.getHeight() / 2 - top;
	                    canvas.drawBitmap(this.locationMarker, markerX, markerY, null);
	                }
	            }

	            // 判断广告数据源是否为空和是否处于缩放中
	            if (cityList != null && touchMode != TOUCH_ZOOM) {
	            	// Labels are not drawn while pinching.
	            	if(this.labelsEnabled) {
	            		// Draw the city ad labels
	            		for (Advertisement ad : (List<Advertisement>) cityList) {
	            			// 为每一个广告创建一个布局
	            			View adLabel = inflate(getContext(), R.layout.map_city_ad_label,null);
	            			// 给内容广告去内容文本
	            			TextView title = (TextView) adLabel.findViewById(R.id.title);
	            			title.setText(ad.getContent());
	            			// 给Logo图片赋上广告的Logo图像
	            			ImageView logo = (ImageView) adLabel.findViewById(R.id.icon);
	              	        // Without a logo URL the icon is hidden. If the URL's bitmap is not in
	              	        // dataCache, the icon view is left as inflated.
	              	        if (StringUtil.isEmpty(ad.getLogoImageUrl())) {
	             	        	logo.setVisibility(View.GONE);
	             	        } else {
	            	            Bitmap icon = LKApplication.dataCache.getBitmap(ad.getLogoImageUrl());
	            	            if (icon != null) {
	            	                logo.setImageBitmap(icon);
	            	            }
	             	        }
	              	        // 使视图布局生效
	              	        adLabel.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
	              	                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	              	        // The label is never attached to a window, so it is measured at its
	              	        // natural size with UNSPECIFIED specs and laid out by hand before its
	              	        // drawing cache is built.
	              	        adLabel.layout(0, 0, adLabel.getMeasuredWidth(), adLabel.getMeasuredHeight());
	              	        // 获取已绘制的位图
	              	        adLabel.buildDrawingCache();
	              			Bitmap labelBmp = adLabel.getDrawingCache();
	              			// 绘制地址
	              			int x;
	              			int y;
	              			if(this.zoomLevel == 1){
	              				// Ad positions are scaled by screen density and, at level 1,
	              				// divided by the ratios. The label is centered horizontally on the
	              				// point with its bottom edge on it: a 100×40 label at (400, 300)
	              				// with left 260 and top 200 gives x 90 and y 60.
	              				x = (int)(ad.getPositionX()*LKApplication.density / this.zoomScaleX) - labelBmp.getWidth()/2 - left;
	              		        y = (int)(ad.getPositionY()*LKApplication.density / this.zoomScaleY) - labelBmp.getHeight() - top;
	              		        // Arguments are left, top, right, bottom in screen coordinates,
	              		        // which match the raw event coordinates tested in ACTION_UP.
	              		        // Bounds change only when labels are drawn.
	              		        ad.setBounds(x, y, x + labelBmp.getWidth(), y + labelBmp.getHeight());
	              			}
	              			else{
	              				// Level 2 uses the density-scaled position as is. Here the
	              				// subtraction happens before the int cast, while level 1 casts
	              				// first, so results can differ by a pixel.
	              				x = (int)(ad.getPositionX()*LKApplication.density - labelBmp.getWidth()/2 - left);
	              		        y = (int)(ad.getPositionY()*LKApplication.density - labelBmp.getHeight() - top);
	              		        // 记录标签区域，供点击时判断使用
	              		        ad.setBounds(x, y, x + labelBmp.getWidth(), y + labelBmp.getHeight());
	              			}
	              			canvas.drawBitmap(labelBmp, x, y, null);
	            		}
	            	}
	            }

	            // The only exit on the full drawing path.
	            this.surfaceHolder.unlockCanvasAndPost(canvas);
		}
	    
	}

    /**
     * Creates a canvas and draws the map to it, then returns it as in-memory bitmap.
     * @return
     */
    public final Bitmap captureBitmap() {

        // Repeats redraw's pipeline on an offscreen bitmap the size of the view, but draws no ad
        // labels. It returns null when map data, a matching rank or its bounds are missing. It
        // also shares and changes redraw's state: it may initialize size, center and ratios, and
        // it consumes a pending recenter.
        Bitmap mapBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mapBitmap);

        // Draw the background image over the canvas as many times as required
        for (int x = 0; (this.backgroundTile.getWidth() * x) < getWidth(); x++) {
            for (int y = 0; (this.backgroundTile.getHeight() * y) < getHeight(); y++) {
                canvas.drawBitmap(this.backgroundTile, x * this.backgroundTile.getWidth(), y * this.backgroundTile.getHeight(), null);
            }
        }

        ZoomMap zoomMap = ZoomMapManager.getInstance().getFirstZoomMap();
        if (zoomMap == null) {
            // The bitmap is dropped and control falls through to the final return null.
            mapBitmap = null;
        } else {

            ArrayList<ZoomRankData> rankList = (ArrayList<ZoomRankData>) zoomMap.zoomRankList;

            if (rankList == null || rankList.size() == 0) {
                return null;
            }

            // A map can have low-res data and high-res data. We get the appropriate rank according to the map's current zoom level.
            ZoomRankData zoomRank = null;
            for(int i = 0; i < rankList.size(); i++){
                if(rankList.get(i).layerRank == this.zoomLevel){
                    zoomRank = rankList.get(i);
                    break;
                }
            }
            
            if (zoomRank == null) {
                return null;
            }

            Rect boundRect = zoomRank.getBoundRect();

            if (boundRect == null) {
                return null;
            }

            if(this.sizeInitialized == false) {
                viewWidth = getWidth();
                viewHeight = getHeight();
                this.sizeInitialized = true;
            }

            this.mapWidth = boundRect.right;
            this.mapHeight = boundRect.bottom;

            // As in redraw, the first call to get here fixes the center and ratios, so a capture
            // made before any redraw sets them too.
            if (this.centerInitialized == false) {
                // Center the view on the middle of the map
                this.centerX = boundRect.right / 2;
                this.centerY = boundRect.bottom / 2;
                this.centerInitialized = true;
                if (rankList.size() > 1) {
                    Rect boundRectLow = rankList.get(0).getBoundRect();
                    Rect boundRectHigh = rankList.get(1).getBoundRect();
                    this.zoomScaleX = (float)boundRectHigh.right / boundRectLow.right;
                    this.zoomScaleY = (float)boundRectHigh.bottom / boundRectLow.bottom;
                }
            }

            // A pending recenter is consumed here, so redraw will not apply it again.
            if(this.recenterRequested == true){
                this.recenterRequested = false;
                if(LKApplication.locationEnabled == true && (LKApplication.userPositionX != 0 || LKApplication.userPositionY != 0)) {
                    if(this.zoomLevel == 2){
                        this.centerX = LKApplication.userPositionX;
                        this.centerY = LKApplication.userPositionY;
                    }
                    else if(this.zoomLevel == 1){
                        this.centerX = (int)(LKApplication.userPositionX / this.zoomScaleX);
                        this.centerY = (int)(LKApplication.userPositionY / this.zoomScaleY);
                    }
                }
            }

            int centerX, centerY;
            // The current gesture is honored, so a capture taken mid-pinch or mid-drag shows the
            // preview viewport.
            if(this.touchMode == TOUCH_ZOOM){
                centerX = (int)(this.centerX * this.touchZoom);
                centerY = (int)(this.centerY * this.touchZoom);
            }
            else if(this.touchMode == TOUCH_SCROLL){
                centerX = this.centerX - (int)this.scrollDx;
                centerY = this.centerY - (int)this.scrollDy;

                if(centerX < 0){
                    centerX = 0;
                }
                if(centerX > boundRect.right){
                    centerX = boundRect.right;
                }

                if(centerY < 0){
                    centerY = 0;
                }
                if(centerY > boundRect.bottom){
                    centerY = boundRect.bottom;
                }
            }
            else{
                centerX = this.centerX;
                centerY = this.centerY;
            }

            int left = centerX - viewWidth / 2;
            int top = centerY - viewHeight / 2;
            int right = centerX + viewWidth / 2;
            int bottom = centerY - viewHeight / 2 + canvas.getHeight();

            // Rectangle that represents the map's viewport
            Rect displayRect = new Rect(left, top, right, bottom);

            Paint canvasPaint = new Paint();
            canvasPaint.setAntiAlias(true);
            canvasPaint.setStrokeJoin(Paint.Join.ROUND);
            canvasPaint.setStrokeCap(Paint.Cap.ROUND);

            // Draw the background layer
            ZoomBackManager zoomBackManager = ZoomBackManager.getInstance();
            ZoomBack zoomBack = zoomBackManager.getFirstZoomBack();
            if(zoomBack != null){
                MapDrawUtil.drawZoomBack(zoomBack.getZmBackItems(), this.zoomLevel, displayRect, this.touchZoom, canvas, canvasPaint);
            }

            // Fill the geo areas
            MapDrawUtil.drawGeoFill(zoomRank.zmGeoList, this.touchZoom, displayRect, canvas, canvasPaint);

            // Stroke the geo areas using the geo map
            canvasPaint.setStyle(Paint.Style.STROKE);
            MapDrawUtil.drawGeoStroke(zoomRank.zmGeoList, geoMap, this.touchZoom, displayRect, canvas, canvasPaint);

            // Draw the text labels
            MapDrawUtil.drawTexts(zoomRank.zmTxtList, this.touchZoom, displayRect, canvas, canvasPaint);

            // Draw location marker
            if(LKApplication.locationEnabled == true && (LKApplication.userPositionX != 0 || LKApplication.userPositionY != 0)){
                // Unlike redraw, the marker is drawn even while a pinch is in progress.
                if(this.zoomLevel == 1){
                    int markerX = (int)(LKApplication.userPositionX  / this.zoomScaleX)  - this.locationMarker.getWidth()/2 - left;
                    int markerY = (int)(LKApplication.userPositionY / this.zoomScaleY) - this.locationMarker.getHeight()/2 - top;
                    canvas.drawBitmap(this.locationMarker, markerX, markerY, null);
                }
                else {
                    int markerX = LKApplication.userPositionX - this.locationMarker.getWidth() / 2 - left;
                    int markerY = LKApplication.userPositionY - this.locationMarker.getHeight() / 2 - top;
                    canvas.drawBitmap(this.locationMarker, markerX, markerY, null);
                }
            }
            
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            // No reference to the bitmap is kept here.
            return mapBitmap;
        }

        return null;
    }

    /**
     * Returns true if ad labels should be drawn on the map
     * @return
     */
    public final boolean isLabelsEnabled() {
        return this.labelsEnabled;
    }
	
	/**
	 * Values of touchMode: no gesture, one-finger scroll, or two-finger pinch.
	 */
	private static final int TOUCH_NONE = 0;
	private static final int TOUCH_SCROLL = 1;
	private static final int TOUCH_ZOOM = 2;
	/**
	 * Finger spacing at ACTION_POINTER_DOWN; the pinch factor is the current spacing divided by
	 * this.
	 */
	private float pinchDistance;

	/**
	 * 响应屏幕事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Masking strips the pointer index, so a second finger's down and up match
		// ACTION_POINTER_DOWN/UP. Every event returns true, so this view receives the whole
		// gesture.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
	        case MotionEvent.ACTION_DOWN:
	            // Every new touch starts as a scroll, and its point and time are kept; the
	            // double-tap check below runs on each down.
	            this.touchMode = TOUCH_SCROLL;
	            this.touchDownPoint.set(event.getX(), event.getY());
	            touchDownTime = System.currentTimeMillis();
	            
	            // The first down only records its time; the next down decides whether the two form
	            // a double tap.
	            if (firstTapTime == 0) {
	                firstTapTime = System.currentTimeMillis();
	                System.out.println("touch");
	            } else if (secondTapTime == 0) {
	                secondTapTime = System.currentTimeMillis();
	                this.tapInterval =  secondTapTime - firstTapTime;

	                // Check if within the threshold for a double-tap
	                if ((tapInterval > 0) && (tapInterval < 500)) {
	                    System.out.println("double");
	                    // Both times are cleared so a third tap starts a new pair.
	                    firstTapTime = 0;
	                    secondTapTime = 0;

	                    // A double tap toggles between levels 1 and 2 and rescales the committed
	                    // center by the ratios so the same spot stays centered: center 400 at
	                    // level 1 with ratio 2.0 becomes 800 at level 2.
	                    if(this.zoomLevel == 1){
	                        this.centerX = (int)(this.centerX * this.zoomScaleX);
	                        this.centerY = (int)(this.centerY * this.zoomScaleY);
	                        this.zoomLevel  = 2;
	                    }
	                    else if (this.zoomLevel == 2){
	                        this.centerX = (int)(this.centerX / this.zoomScaleX);
	                        this.centerY = (int)(this.centerY / this.zoomScaleY);
	                        this.zoomLevel = 1;
	                    }

	                    // 双击完成 logEvent
	                    LKApplication.logEvent(37);
	                    // Redraws at once with the new level; the rest of this touch is still
	                    // handled as a scroll.
	                    redraw();
	                    
	                } else { // not a double tap
	                	// 双击未完成重置状态
	                    firstTapTime = System.currentTimeMillis();
                        secondTapTime = 0;
	                    System.out.println("touch");
	                }
	            }
	            
	            break;
	        case MotionEvent.ACTION_UP:
	            // A touch shorter than 300 ms on a shown label of type 2 opens a route. Every
	            // matching ad is handled, so overlapping labels each act.
	            if (this.cityList != null && this.labelsEnabled && (this.touchMode != TOUCH_ZOOM)) {
	            	// The hit test uses the bounds that the last label-drawing redraw stored on
	            	// each ad.
	            	if((System.currentTimeMillis() - touchDownTime) < 300) {// 如果时间少于300毫秒
	            		// 循环遍历每一个广告标签
	            		for(Advertisement ad : (List<Advertisement>) cityList){
	            			if(ad.isInBounds((int)(event.getX()), (int)(event.getY())) == true && ad.getType() == 2){
	            				// 判断用户手机的定位是否成功
	            				if(LocationTracker.getTracker(AppConfig.getContext()).getLastKnownFix() != null 
	            						&& ad.getAdLat() != 0.0
	            						&& ad.getAdLon() != 0.0){
	            					// 跳转route
	            					Intent routeIntent = new Intent(context, RouteActivity.class);
	            					// Both pairs are passed as [longitude, latitude]. The user
	            					// coordinates come from the ad object, not from the tracker
	            					// fix checked above.
	            					routeIntent.putExtra("AdCoords",  new double[]{ad.getAdLon(),
	            					        ad.getAdLat()});
	            					routeIntent.putExtra("UserCoords",  new double[]{ad.getUserLon(),
	            					        ad.getUserLat()});
	            					context.startActivity(routeIntent);
	            				}else{
	            					// Shown when there is no last known fix or when the ad's
	            					// latitude or longitude is zero.
	            					Toast.makeText(context, "未定位成功,无法规划路线", Toast.LENGTH_SHORT).show();
	            				}
	            			}
	            		}
	            	}
	            }
	        // ACTION_UP has no break and continues here, so lifting the last finger and lifting
	        // one of two fingers both commit the gesture, reset the state and redraw.
	        case MotionEvent.ACTION_POINTER_UP:
	            // A pinch changes level only when it crosses between the two levels. Growing at
	            // level 1 goes to 2, shrinking at level 2 goes to 1, and the center is rescaled.
	            // Other pinches only log an event, and a factor of exactly 1 changes nothing.
	            if(this.touchMode == TOUCH_ZOOM){
	                if(this.touchZoom > 1){
	                    if(this.zoomLevel == 1){
	                        this.centerX = (int)(this.centerX * this.zoomScaleX);
	                        this.centerY = (int)(this.centerY * this.zoomScaleY);
	                        this.zoomLevel  = 2;
	                    }
	                    else if (this.zoomLevel == 2){
	                        LKApplication.logEvent(41);
	                    }
	                    LKApplication.logEvent(43);
	                }
	                else if(this.touchZoom < 1){
	                    if(this.zoomLevel == 2){
	                        this.centerX = (int)(this.centerX / this.zoomScaleX);
	                        this.centerY = (int)(this.centerY / this.zoomScaleY);
	                        this.zoomLevel = 1;
	                    }
	                    else if (this.zoomLevel == 1){
	                        LKApplication.logEvent(42);
	                    }
	                    LKApplication.logEvent(44);
	                }
	            }
	            else if(this.touchMode == TOUCH_SCROLL){
	                // The final offset is applied to the center and clamped to the map size from
	                // the last draw: center 300 with scrollDx 50 commits 250.
	                this.centerX = (int)(this.centerX - this.scrollDx);
	                this.centerY = (int)(this.centerY - this.scrollDy);

	                if(this.centerX < 0){
	                    this.centerX = 0;
	                }
	                if(this.centerX > this.mapWidth){
	                    this.centerX = this.mapWidth;
	                }

	                if(this.centerY < 0){
	                    this.centerY = 0;
	                }
	                if(this.centerY > this.mapHeight){
	                    this.centerY = this.mapHeight;
	                }

	                // Only drags of more than 10 px on either axis are logged.
	                if(Math.abs(this.scrollDx) > 10 || Math.abs(this.scrollDy) > 10){
	                    LKApplication.logEvent(36);
	                }
	            }
	            this.scrollDx = 0;
	            this.scrollDy = 0;
	            // After one finger of a pinch lifts, the mode is TOUCH_NONE, so moving the
	            // remaining finger does not scroll.
	            this.touchMode = TOUCH_NONE;
	            this.touchZoom = 1.0f;
	            redraw();
	            break;
	        case MotionEvent.ACTION_POINTER_DOWN:
				// A second finger switches to pinch mode. Any scroll offset gathered so far is not
				// applied, because the pinch branches ignore scrollDx and it is reset when the
				// gesture ends.
				this.touchMode = TOUCH_ZOOM;
				this.pinchDistance = getFingerSpacing(event);
				break;
	        case MotionEvent.ACTION_MOVE:
	            if(this.touchMode == TOUCH_SCROLL){
	                float x = event.getX();
	                float y = event.getY();
	                this.scrollDx = x - this.touchDownPoint.x;
	                this.scrollDy = y - this.touchDownPoint.y;
	            }
	            else if(this.touchMode == TOUCH_ZOOM){
	                float newPinchDistance = getFingerSpacing(event);
	                // The factor is current spacing over starting spacing, so 300 px after 200 px
	                // gives 1.5. A reading of 10 px or less keeps the previous factor.
	                if(newPinchDistance > 10){
	                    this.touchZoom = newPinchDistance / this.pinchDistance;
	                }
	            }
	            
	            // Every move redraws, even when no gesture mode is active.
	            redraw();
	            break;
	    }
	    
		return true;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The first draw happens as soon as the surface exists; surfaceChanged and
		// surfaceDestroyed do nothing here.
		redraw();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

}
