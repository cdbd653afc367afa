/*
 * Shows one traffic detail: a title, a description, a date and an image that is either downloaded
 * or drawn from map vector data. onCreate reads detailtype from the intent. It then renders passed
 * data, shows a passed trend with no request, or starts a geo request. onTaskFinished parses the
 * reply into detail and mapData and calls render. updateAddButton shows the add button only while
 * some alarm can still take the item, and runs again when a launched screen returns.
 * showAddToAlertDialog lists every alarm with a checkbox, pre-ticked where the alarm already
 * contains the item.
 */
package com.solvezo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvezo.LKApplication;
import com.solvezo.database.RadioDatabase;
import com.solvezo.R;
import com.solvezo.task.Task;
import com.solvezo.task.TaskResult;
import com.solvezo.task.TaskListener;
import com.solvezo.task.ParamMap;
import com.solvezo.alarm.Alarm;
import com.solvezo.model.GeoItem;
import com.solvezo.model.Channel;
import com.solvezo.model.draw.GeoImg;
import com.solvezo.model.draw.IntPoint;
import com.solvezo.model.TrendGeoStatus;
import com.solvezo.model.TrendBase;
import com.solvezo.http.HttpResponse;
import com.solvezo.lkRadio.TrafficRadioApi;
import com.solvezo.function.CommonResponse;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.util.AlertUtils;
import com.solvezo.util.DateFormatter;
import com.solvezo.util.LogUtil;
import com.solvezo.util.MapDrawUtil;
import com.solvezo.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 路况详情Activity
 * 
 */
public class LukuangDetailActivity extends HeaderBarActivity {

	/**
	 * Filled from the intent or from a reply, or created empty around a passed GeoItem; render and
	 * updateAddButton read it.
	 */
	TrendGeoStatus detail;

	TrendBase trend;

	/**
	 * Takes the values 0, 1 or 2 handled in onCreate. It also picks the reply handling in
	 * onTaskFinished, and value 2 hides the add button in render.
	 */
	int detailType;

	private LinearLayout loadingLayout;

	private RelativeLayout contentLayout;

	TextView descriptionView;

	TextView titleView;

	ImageView imageView;

	private TextView dateView;

	private Button addButton;

	private Button shareButton;

	private Channel alarmItem;

	/**
	 * Created on the first successful reply, and drawn by render only when both image sizes are
	 * positive.
	 */
	private GeoImg mapData = null;

	private com.solvezo.image.ImageLoadCallback imageListener = new DetailImageCallback(this);

	/**
	 * Both start with two entries. showAddToAlertDialog resizes them to the alarm count and fills
	 * them with the same starting ticks; only checkedSnapshot is handed to the dialog.
	 */
	boolean[] checkedFlags = new boolean[2];

	boolean[] checkedSnapshot = new boolean[2];

	String[] itemNames = new String[] { "", "" };

	TaskListener taskListener = new DetailTaskListener(this);

	// 弹出选择框，把路况项目添加到已有的提醒中
	static void showAddToAlertDialog(LukuangDetailActivity activity,
			GeoItem item) {
		// No dialog appears when there are no alarms. If getAlarms returns null, the arrays keep
		// their earlier sizes and contents, and the dialog lists those.
		if (AlertUtils.hasAlarms(activity)) {
			ArrayList<Channel> alarms = AlertUtils.getAlarms(activity);
			if (alarms != null) {
				activity.checkedFlags = new boolean[alarms.size()];
				activity.checkedSnapshot = new boolean[alarms.size()];
				activity.itemNames = new String[alarms.size()];
				int index = 0;
				for (Channel alarm : alarms) {
					// Entry order follows the alarms list, so names and ticks line up with the
					// dialog rows. Example: three alarms where only the second contains the item
					// give the ticks false, true, false.
					if (alarm.containsRoad(item)) {
						activity.checkedFlags[index] = true;
						activity.checkedSnapshot[index] = true;
					} else {
						activity.checkedFlags[index] = false;
						activity.checkedSnapshot[index] = false;
					}
					activity.itemNames[index] = alarm.getName();
					index++;
				}
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("添加到提醒");
			builder.setMultiChoiceItems(activity.itemNames,
					activity.checkedSnapshot, new AlertChoiceListener(activity));
			builder.setPositiveButton("确定", new AlertConfirmListener(activity));
			builder.show();
		}
	}

	private void loadDetail(String id, int type) {
		// The type travels as the task tag, but onTaskFinished branches on detailType rather than
		// on this tag.
		currentTask = TrafficRadioApi.getInstance().createGeoVectorTask(id, this);
		currentTask.setTag(Integer.valueOf(type));
		currentTask.execute(new ParamMap[0]);
	}

	private void render() {
		if (detail != null) {
			titleView.setText(detail.geoItem.getName());
			descriptionView.setText(Html.fromHtml(StringUtil.toHtml(detail
					.getDescription())));
			dateView.setText(DateFormatter.format(detail.createdTime));
			// An image is loaded only for a non-empty URL. The bitmap that loadImage returns is
			// set at once, and imageListener is passed along with the request.
			if (!TextUtils.isEmpty(detail.imageUrl)) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setAdjustViewBounds(true);
				DisplayMetrics metric = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metric);
				// The width cap is 1000 on screens 480 px or wider; narrower screens lose 80/480
				// of their width. Example: 320 px gives 320 - 80*320/480 = 320 - 53 = 267, using
				// integer division.
				int imgWidth = 1000;
				if (metric.widthPixels <= 479) {
					imgWidth = metric.widthPixels - 80 * metric.widthPixels
							/ 480;
				}
				imageView.setMaxWidth(imgWidth);
				imageView.setMaxHeight(1000);
				imageView
						.setImageBitmap(LKApplication.dataCache
								.loadImage(detail.imageUrl, imageListener));
			}
		}
		// Runs after the downloaded image, so when both exist the drawn map replaces it in the
		// same ImageView.
		if (mapData != null && mapData.nImgWidth > 0 && mapData.nImgHeight > 0) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setAdjustViewBounds(true);
			DisplayMetrics metric = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int imgWidth = 1000;
			if (metric.widthPixels <= 479) {
				imgWidth = metric.widthPixels - 80 * metric.widthPixels / 480;
			}
			imageView.setMaxWidth(imgWidth);
			imageView.setMaxHeight(1000);
			// Layers are drawn in the order lines, points, texts, north arrow. Later ones paint over
			// earlier ones on the black background.
			Bitmap mapBitmap = Bitmap.createBitmap(mapData.nImgWidth,
					mapData.nImgHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(mapBitmap);
			canvas.drawColor(Color.BLACK);

			// One Paint is shared by every layer. The arrow block sets its own style, cap and
			// colour rather than relying on what the drawing helpers left behind.
			Paint paint = new Paint();
			paint.setAntiAlias(true);// 设置画笔的锯齿效果
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.BUTT);
			paint.setStrokeJoin(Paint.Join.ROUND);
			// 画线
			MapDrawUtil.drawPolylines(mapData.mPolylineList, 1, canvas, paint);
			// 画点
			MapDrawUtil.drawNodes(mapData.mBigNodeList, mapData.mSmallNodeList, 1,
					canvas, paint);
			// 画文字
			MapDrawUtil.drawTexts(mapData.mTxtList, 1, mapData.mGeoType, canvas, paint);
			// 画“北”
			if (mapData.mNorthArw != null) {
				final IntPoint point = mapData.mNorthArw;

				final int sizeX = 18;
				final int sizeY = 18;

				Path path = new Path();

				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeCap(Paint.Cap.BUTT);
				paint.setColor(Color.WHITE);

				// The arrow is a filled four-point shape 36 px wide and 36 px tall hanging below
				// the point. Its tip is at (x, y), its outer corners at (x±18, y+36) and its notch
				// at (x, y+18). The label sits just above and to the left of the tip.
				path.moveTo(point.x, point.y);
				path.lineTo(point.x - sizeX, point.y + sizeY * 2);
				path.lineTo(point.x, point.y + sizeY);
				path.lineTo(point.x + sizeX, point.y + sizeY * 2);
				path.close();
				canvas.drawPath(path, paint);

				paint.setStyle(Paint.Style.FILL);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.setTextSize(24);
				canvas.drawText("北", point.x - 12, point.y - 5, paint);
			}
			imageView.setImageBitmap(mapBitmap);
		}
		// Add-button visibility is recomputed on every render, and type 2 then always hides it.
		updateAddButton();
		if (detailType == 2) { // 提醒里进来的
			addButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_route_detail);
		descriptionView = (TextView) this
				.findViewById(R.id.my_route_detail_desc);
		titleView = (TextView) this
				.findViewById(R.id.titlebar_text_title);
		dateView = (TextView) this.findViewById(R.id.my_route_detail_date);
		imageView = (ImageView) this.findViewById(R.id.my_route_detail_img);
		shareButton = (Button) this
				.findViewById(R.id.trend_list_item_sharebutton);
		addButton = (Button) this.findViewById(R.id.add_my_route);
		shareButton.setOnClickListener(new ShareClickListener(this));
		addButton.setOnClickListener(new DetailAddListener(this));
		loadingLayout = (LinearLayout) this
				.findViewById(R.id.lukuangdetail_loadingView);
		contentLayout = (RelativeLayout) this
				.findViewById(R.id.lukuangdetail_content_layout);
		initHeaderViews();
		setBackTextResId(R.string.base_traffic_status);
		setBackIcon();
		Bundle bundles = this.getIntent().getExtras();
		if (null != bundles) {
			detailType = bundles.getInt("detailtype");
			// Type 0: a GeoItem is fetched by its id and type, a TrendGeoStatus is rendered as
			// is, otherwise the raw id and type are fetched. Type 2: traffic for the passed alarm
			// in the current city. Type 1: a trend shown locally with no request. Other types
			// leave the screen unfilled.
			switch (detailType) {
			case 0:
				GeoItem item = (GeoItem) bundles
						.getSerializable("trafficItem");
				if (item == null) {
					detail = (TrendGeoStatus) bundles
							.getSerializable("trafficStatus");
					if (detail == null) {
						String id = bundles.getString("trafficItemID");
						int type = bundles.getInt("trafficItemType");
						// detail is still null here, so updateAddButton changes nothing until the
						// reply arrives.
						loadDetail(id, type);
						updateAddButton();
					} else {
						render();
					}
				} else {
					detail = new TrendGeoStatus();
					detail.geoItem = item;
					// detail carries only the GeoItem until the reply comes, which lets
					// updateAddButton look up alarms for it right away.
					loadDetail(item.getGeoId(), item.getType());
					updateAddButton();
				}
				break;
			case 2:
				Alarm alarm = bundles.getParcelable("intent.extra.alarm");
				alarmItem = new Channel(alarm);
				currentTask = TrafficRadioApi.getInstance()
						.createCommonGeoIdsTask(alarmItem.getGeoIds(), this);
				currentTask.setTag(Integer.valueOf(detailType));
				currentTask.execute(new ParamMap[0]);
				break;
			case 1:
				trend = (TrendBase) bundles.getSerializable("trendBase");
				if (trend != null) {
					titleView.setText(trend.title);
					// Unlike render, this sets the converted HTML string as plain text instead of
					// passing it through Html.fromHtml.
					descriptionView.setText(StringUtil.toHtml(trend.trendText));
					dateView.setText(DateFormatter.format(trend.createdTime));
					if (!TextUtils.isEmpty(trend.imageUrl))
						imageView.setImageBitmap(LKApplication.dataCache
								.loadImage(trend.imageUrl, imageListener));
				}
				addButton.setVisibility(View.GONE);
				break;
			}
		}
	}

	void updateAddButton() {
		// Status 3, which onTaskFinished sets on type 2 details, leaves the button untouched, as
		// does a null detail.
		if (detail != null && detail.status != 3) {
			ArrayList<Channel> alarmItems = AlertUtils
					.getAddableAlarms(LukuangDetailActivity.this, detail.geoItem);
			boolean canAdd = alarmItems != null
					&& alarmItems.size() > 0;
			if (canAdd) {
				setRightText(getString(R.string.detail_add_to_alert));
				addButton.setVisibility(View.VISIBLE);
			} else {
				addButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared LKApplication image cache is emptied on exit, for every user of it.
		LKApplication.dataCache.getCache().clear();
	}

	@Override
	public final void onTaskStart(Task task) {
		// The loading view stays until onTaskFinished restores the content, whatever the outcome.
		loadingLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		LogUtil.debug("refresh lukuang");
	}

	@Override
	public final void onTaskFinished(Task task, TaskResult result, HttpResponse response) {
		if (response != null) {
			CommonResponse reply = CommonResponse.parseStatus(response);
			if (reply != null && reply.statusValue == 1) {
				// Detail and map are parsed from the same data object. A detail loaded for a
				// reminder, when the reply has one, is stored with status 3 before rendering.
				if (detailType == 2 || detailType == 0) {
					if (reply.getResultJson() != null) {
						if (detail == null) {
							detail = new TrendGeoStatus();
						}
						detail.parseJson(reply.getResultJson());
						if (mapData == null) {
							mapData = new GeoImg();
						}
						mapData.parseJson(reply.getResultJson());
					}
					if (detailType == 2 && detail != null) {
						detail.status = 3;
						RadioDatabase.getInstance(this).insertTrends(new ArrayList(Collections.singletonList(detail)));
					}
					render();
				}
			} else {
				// After a failure the screen stays open only if detail already holds a description
				// to show; otherwise it finishes once the error is shown.
				AlertUtils.showError(this, reply);
				if (detail == null || StringUtil.isEmpty(detail.getDescription())) {
					this.finish();
				}
			}
		} else {
			// A null response is reported as an error with no parsed reply.
			AlertUtils.showError(this, null);
			if (detail == null || StringUtil.isEmpty(detail.getDescription())) {
				this.finish();
			}
		}
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs for any result, so the button reflects alarms changed by the screen that just
		// returned.
		updateAddButton();
	}
}
