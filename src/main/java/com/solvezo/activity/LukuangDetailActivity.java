package com.solvezo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.solvezo.LocalStore;
import com.solvezo.R;
import com.solvezo.a.ApiTask;
import com.solvezo.a.PushPayload;
import com.solvezo.a.TaskListener;
import com.solvezo.a.TaskParams;
import com.solvezo.alarm.Alarm;
import com.solvezo.c.ImageLoadListener;
import com.solvezo.d.AlertItem;
import com.solvezo.d.AlarmItem;
import com.solvezo.d.MapData;
import com.solvezo.d.TrafficStatus;
import com.solvezo.d.TrendBase;
import com.solvezo.g.ServerResponse;
import com.solvezo.i.RequestFactory;
import com.solvezo.j.ApiResult;
import com.solvezo.ui.base.HeaderBarActivity;
import com.solvezo.util.AlertUtils;
import com.solvezo.util.DateUtil;
import com.solvezo.util.Log;
import com.solvezo.util.MapDrawer;
import com.solvezo.util.TextUtil;

import java.util.ArrayList;

/**
 * 路况详情Activity
 * 
 */
public class LukuangDetailActivity extends HeaderBarActivity {

	TrafficStatus detail;

	TrendBase trend;

	int detailType;

	private LinearLayout loadingLayout;

	private RelativeLayout contentLayout;

	TextView descriptionView;

	TextView titleView;

	ImageView imageView;

	private TextView dateView;

	private Button addButton;

	private Button shareButton;

	private AlarmItem alarmItem;

	private MapData mapData = null;

	private ImageLoadListener imageListener = new ImageLoadCallback(this);

	boolean[] checkedFlags = new boolean[2];

	boolean[] checkedSnapshot = new boolean[2];

	String[] itemNames = new String[] { "", "" };

	TaskListener taskListener = new DetailTaskListener(this);

	// 弹出选择框，把路况项目添加到已有的提醒中
	static void showAddToAlertDialog(LukuangDetailActivity activity,
			AlertItem item) {
		// Nothing is shown when there are no alarms. Each alarm's membership fills checkedFlags
		// and checkedSnapshot at the same index, in the order getAlarms returns. The dialog is
		// handed checkedSnapshot, not checkedFlags.
		if (AlertUtils.hasAlarms(activity)) {
			ArrayList<AlarmItem> alarms = AlertUtils.getAlarms(activity);
			if (alarms != null) {
				int index = 0;
				for (AlarmItem alarm : alarms) {
					if (alarm.contains(item)) {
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
		request = RequestFactory.getInstance().getTrafficDetail(id, this);
		request.setTag(Integer.valueOf(type));
		request.execute(new TaskParams[0]);
	}

	private void render() {
		if (detail != null) {
			titleView.setText(detail.item.getName());
			descriptionView.setText(Html.fromHtml(TextUtil.format(detail
					.getDescription())));
			dateView.setText(DateUtil.formatTime(detail.time));
			if (!TextUtils.isEmpty(detail.imageUrl)) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setAdjustViewBounds(true);
				DisplayMetrics metric = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metric);
				// Screens up to 479px wide lose a sixth of their width. Multiplying before
				// dividing keeps integer math from turning 80/480 into zero. For 320px: 320 -
				// 25600/480 = 320 - 53 = 267. Wider screens get a cap of 1000.
				int imgWidth = 1000;
				if (metric.widthPixels <= 479) {
					imgWidth = metric.widthPixels - 80 * metric.widthPixels
							/ 480;
				}
				imageView.setMaxWidth(imgWidth);
				imageView.setMaxHeight(1000);
				imageView
						.setImageBitmap(LKApplication.imageLoader
								.loadBitmap(detail.imageUrl, imageListener));
			}
		}
		// Runs after the detail image, so a valid map replaces it. A map with zero width or height
		// is skipped.
		if (mapData != null && mapData.width > 0 && mapData.height > 0) {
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
			// Layers are drawn in the order lines, points, texts, north arrow, legend. Later ones
			// paint over earlier ones on the black background.
			Bitmap mapBitmap = Bitmap.createBitmap(mapData.width,
					mapData.height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(mapBitmap);
			canvas.drawColor(Color.BLACK);

			Paint paint = new Paint();
			paint.setAntiAlias(true);// 设置画笔的锯齿效果
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.BUTT);
			paint.setStrokeJoin(Paint.Join.ROUND);
			// 画线
			MapDrawer.drawLines(mapData.lines, canvas, paint);
			// 画点
			MapDrawer.drawPoints(mapData.points, mapData.pointColors,
					canvas, paint);
			// 画文字
			MapDrawer.drawTexts(mapData.texts, canvas, paint);
			// 画“北”
			if (mapData.northPoint != null) {
				final Point point = mapData.northPoint;

				final int sizeX = 18;
				final int sizeY = 18;

				Path path = new Path();

				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeCap(Paint.Cap.BUTT);
				paint.setColor(Color.WHITE);

				// Arrow with its tip at northPoint: the wings reach 18px to each side and 36px
				// down, and the notch sits 18px below the tip. The label sits 5px above the tip,
				// shifted left by half the 24px text size.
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
			// 画图例
			MapDrawer.drawLegend(mapData.legend, canvas, paint);
			imageView.setImageBitmap(mapBitmap);
		}
		updateAddButton();
		// Details opened from a reminder never show the add button, whatever updateAddButton
		// decided.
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
		addButton.setOnClickListener(new DrawerListener(this));
		loadingLayout = (LinearLayout) this
				.findViewById(R.id.lukuangdetail_loadingView);
		contentLayout = (RelativeLayout) this
				.findViewById(R.id.lukuangdetail_content_layout);
		initHeaderBar();
		setHeaderTitle(R.string.base_traffic_status);
		showBackButton();
		Bundle bundles = this.getIntent().getExtras();
		if (null != bundles) {
			detailType = bundles.getInt("detailtype");
			// Type 0: an AlertItem is fetched by its id and type, a TrafficStatus is rendered as
			// is, otherwise the raw id and type are fetched. Type 2: traffic for the passed alarm
			// in the current city. Type 1: a trend shown locally with no request. Other types
			// leave the screen unfilled.
			switch (detailType) {
			case 0:
				AlertItem item = (AlertItem) bundles
						.getSerializable("trafficItem");
				if (item == null) {
					detail = (TrafficStatus) bundles
							.getSerializable("trafficStatus");
					if (detail == null) {
						String id = bundles.getString("trafficItemID");
						int type = bundles.getInt("trafficItemType");
						loadDetail(id, type);
						updateAddButton();
					} else {
						render();
					}
				} else {
					detail = new TrafficStatus();
					detail.item = item;
					loadDetail(item.getId(), item.getType());
					updateAddButton();
				}
				break;
			case 2:
				Parcelable p = bundles.getParcelable("intent.extra.alarm");
				Alarm alarm = (Alarm) p;
				alarmItem = new AlarmItem(alarm);
				request = RequestFactory.getInstance()
						.getAlarmTraffic(alarmItem, LKApplication.cityId + "", this);
				request.setTag(Integer.valueOf(detailType));
				request.execute(new TaskParams[0]);
				break;
			case 1:
				trend = (TrendBase) bundles.getSerializable("trendBase");
				if (trend != null) {
					titleView.setText(trend.title);
					descriptionView.setText(TextUtil.format(trend.content));
					dateView.setText(DateUtil.formatTime(trend.time));
					if (!TextUtils.isEmpty(trend.imageUrl))
						imageView.setImageBitmap(LKApplication.imageLoader
								.loadBitmap(trend.imageUrl, imageListener));
				}
				addButton.setVisibility(View.GONE);
				break;
			}
		}
	}

	private void updateAddButton() {
		// Status 3 marks details loaded for a reminder and leaves the button as it is. Otherwise
		// the button shows only while some alarm can still take the item.
		if (detail != null && detail.status != 3) {
			ArrayList<AlarmItem> alarmItems = AlertUtils
					.getAddableAlarms(LukuangDetailActivity.this, detail.item);
			boolean need_2_add = alarmItems != null
					&& alarmItems.size() > 0 ? true : false;
			if (need_2_add) {
				setRightButtonText(getString(R.string.detail_add_to_alert));
				addButton.setVisibility(View.VISIBLE);
			} else {
				addButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared image loader's cache is emptied, not only this screen's images.
		LKApplication.imageLoader.getCache().clear();
	}

	@Override
	public final void onTaskStart(ApiTask d1) {
		// The loading view stays until onTaskFinish restores the content, whatever the outcome.
		loadingLayout.setVisibility(View.VISIBLE);
		contentLayout.setVisibility(View.GONE);
		Log.debug("refresh lukuang");
	}

	@Override
	public final void onTaskFinish(ApiTask d1, PushPayload d2, ServerResponse d3) {
		if (d3 != null) {
			ApiResult r = ApiResult.parse(d3);
			if (r != null && r.code == 1) {
				// Detail and map are parsed from the same data object. A detail loaded for a
				// reminder is stored with status 3 before rendering.
				if (detailType == 2 || detailType == 0) {
					if (r.getData() != null) {
						if (detail == null) {
							detail = new TrafficStatus();
						}
						detail.parse(r.getData());
						if (mapData == null) {
							mapData = new MapData();
						}
						mapData.parse(r.getData());
					}
					if (detailType == 2) {
						detail.status = 3;
						LocalStore.getInstance(this).save(detail);
					}
					render();
				}
			} else {
				// On failure the screen closes only when it has no description to show.
				AlertUtils.showError(this, r);
				if (detail == null || TextUtil.isEmpty(detail.getDescription())) {
					this.finish();
				}
			}
		} else {
			AlertUtils.showError(this, null);
			if (detail == null || TextUtil.isEmpty(detail.getDescription())) {
				this.finish();
			}
		}
		loadingLayout.setVisibility(View.GONE);
		contentLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Rechecks the add button whenever another screen returns, whatever its result.
		updateAddButton();
	}
}
