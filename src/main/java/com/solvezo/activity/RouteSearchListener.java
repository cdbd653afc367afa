/*
 * Listener for the Baidu map search. Only driving route results are handled, and every other
 * callback is empty. A successful driving result is drawn as a route overlay that replaces all
 * overlays on the activity's map view. The map then zooms to the route's span and animates to its
 * start point. Error code 4 is ignored without any message; any other error, or a null result,
 * shows a short not-found toast.
 */
package com.solvezo.activity;

import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

final class RouteSearchListener implements MKSearchListener {
    final RouteActivity activity;

    RouteSearchListener(RouteActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onGetAddrResult(MKAddrInfo mKAddrInfo, int i) {
    }

    @Override
    public final void onGetBusDetailResult(MKBusLineResult mKBusLineResult, int i) {
    }

    @Override
    public final void onGetDrivingRouteResult(MKDrivingRouteResult mKDrivingRouteResult, int error) {
        if (error != 4) {
            if (error == 0 && mKDrivingRouteResult != null) {
                this.activity.routeOverlay = new RouteOverlay(this.activity, this.activity.mapView);
                // Only the first route of the first plan is drawn.
                this.activity.routeOverlay.setData(mKDrivingRouteResult.getPlan(0).getRoute(0));
                // Clearing first leaves the new route as the only overlay on the map.
                this.activity.mapView.getOverlays().clear();
                this.activity.mapView.getOverlays().add(this.activity.routeOverlay);
                this.activity.mapView.refresh();
                // The spans are taken from the overlay in the E6 units its getters name, so the
                // whole route fits in view.
                this.activity.mapView.getController().zoomToSpan(this.activity.routeOverlay.getLatSpanE6(), this.activity.routeOverlay.getLonSpanE6());
                this.activity.mapView.getController().animateTo(mKDrivingRouteResult.getStart().pt);
                if (error != 0 || mKDrivingRouteResult == null) {
                    Toast.makeText(this.activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
                }
            } else {
                // The toast text means "Sorry, no result found".
                Toast.makeText(this.activity.getApplicationContext(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onGetPoiDetailSearchResult(int i, int i2) {
    }

    @Override
    public final void onGetPoiResult(MKPoiResult mKPoiResult, int i, int i2) {
    }

    @Override
    public final void onGetShareUrlResult(MKShareUrlResult mKShareUrlResult, int i, int i2) {
    }

    @Override
    public final void onGetSuggestionResult(MKSuggestionResult mKSuggestionResult, int i) {
    }

    @Override
    public final void onGetTransitRouteResult(MKTransitRouteResult mKTransitRouteResult, int i) {
    }

    @Override
    public final void onGetWalkingRouteResult(MKWalkingRouteResult mKWalkingRouteResult, int i) {
    }
}
