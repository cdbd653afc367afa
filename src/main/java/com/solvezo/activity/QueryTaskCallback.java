/*
 * Listener for the query task. When the HTTP reply parses to status 1, it builds a TrendGeoStatus
 * and a GeoImg from the same result JSON and hands both to the activity's overlay to show on the
 * map. A null response, an unparsed reply or any other status leaves the map unchanged.
 */
package com.solvezo.activity;

import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.model.TrendGeoStatus;
import com.solvezo.model.draw.GeoImg;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListenerAdapter;
import com.solvezo.task.TaskResult;

final class QueryTaskCallback extends TaskListenerAdapter {
    final QueryActivity activity;

    QueryTaskCallback(QueryActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final String getTag() {
        return null;
    }

    @Override
    public final void onTaskFinished(Task task, TaskResult taskResult, HttpResponse httpResponse) {
        TrendGeoStatus trendGeoStatus = null;
        if (httpResponse != null) {
            CommonResponse reply = CommonResponse.parseStatus(httpResponse);
            // With status 1 but no result JSON, showMap still runs, with both arguments null.
            if (reply != null && reply.statusValue == 1) {
                GeoImg geoImg;
                if (reply.getResultJson() != null) {
                    trendGeoStatus = new TrendGeoStatus();
                    // Both objects parse the same JSON, each taking its own part of the result.
                    trendGeoStatus.parseJson(reply.getResultJson());
                    geoImg = new GeoImg();
                    geoImg.parseJson(reply.getResultJson());
                } else {
                    geoImg = null;
                }
                this.activity.overlay.showMap(trendGeoStatus, geoImg);
            }
        }
    }

    @Override
    public final void onTaskStart(Task task) {
        super.onTaskStart(task);
    }
}
