/*
 * Shows a map and starts a driving-route search from the user's position to a target, both passed
 * as double arrays in the UserCoords and AdCoords extras. The search is bound to the application's
 * map manager and reports to RouteSearchListener, so this activity only starts the query. With no
 * last known fix from LocationTracker, no search starts and the map stays at zoom 12.
 */
package com.solvezo.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.solvezo.LKApplication;
import com.solvezo.R;
import com.solvezo.common.AppConfig;
import com.solvezo.location.LocationTracker;
import com.solvezo.ui.base.HeaderBarActivity;

/**
 * 路线规划
 */
public class RouteActivity extends HeaderBarActivity {
	MapView mapView;
	RouteOverlay routeOverlay = null;

	@Override
	protected final boolean initialize(Bundle savedInstanceState) {
		if (!super.initialize(savedInstanceState)) {
			return false;
		}

		setContentView(R.layout.activity_route);

		initHeaderViews();

		setBackTextResId(R.string.back);
		setBackListener(closeListener);

		mapView = (MapView) findViewById(R.id.mapRoute);
		mapView.setBuiltInZoomControls(false);
		mapView.getController().setZoom(12.0f);
		mapView.getController().enableClick(true);

		MKSearch search = new MKSearch();
		search.init(LKApplication.mapManager, new RouteSearchListener(this));
		double[] coords = getIntent().getDoubleArrayExtra("AdCoords");
		double[] curCoords = getIntent().getDoubleArrayExtra("UserCoords");

		LocationTracker tracker = LocationTracker.getTracker(AppConfig.getContext());

		// The fix is only checked for presence; the start point still comes from the UserCoords
		// extra, not from the tracker.
		if (tracker.getLastKnownFix() != null) {
			MKPlanNode start = new MKPlanNode();
			// Degrees are scaled by 1e6 and truncated to int, and index 1 goes into the first
			// GeoPoint argument; for example {116.404, 39.915} gives GeoPoint(39915000,
			// 116404000).
			start.pt = new GeoPoint((int) (curCoords[1] * 1e6), (int) (curCoords[0] * 1e6));

			MKPlanNode end = new MKPlanNode();
			end.pt = new GeoPoint((int) (coords[1] * 1e6), (int) (coords[0] * 1e6));

			search.setDrivingPolicy(0);
			search.drivingSearch(null, start, null, end);
		}
		return true;
	}

	/**
	 * Field initializers run before initialize, so this listener already exists when
	 * setBackListener receives it.
	 */
	private View.OnClickListener closeListener = new RouteCloseListener(this);
}
