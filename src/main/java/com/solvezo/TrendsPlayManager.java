/*
 * Holds the trends that TrendPlayer plays: a cache of every known trend and a queue of those still
 * to play. The cache is filled from the database when the manager is built. New trends, whether
 * from a server response or shared by the user, are stored in the database, passed to the
 * listener, put at the head of the cache and appended to the queue. schedulePlayNext posts a
 * PlayNextRunnable 1.5 seconds later, and TrendMessageHandler calls it again after each error or
 * end, so the queue drains one trend at a time.
 */
package com.solvezo;

import android.database.Cursor;
import android.os.Handler;

import com.solvezo.model.TrendBase;
import com.solvezo.model.TrendGeoStatus;
import com.solvezo.model.TrendShare;
import com.solvezo.model.TrendTips;
import com.solvezo.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getInstance gives a shared instance, but the public constructor can make more. Each instance
 * loads the database and points the shared TrendPlayer's handler at itself, so the most recently
 * built one receives player messages.
 */
public final class TrendsPlayManager {
    /**
     * 路况和通告路况存储
     */
    private ArrayList trendList;

    /**
     * 路况和通告的集合，没有播报的路况
     */
    private ArrayList pendingTrends;
    /**
     * 路况监听器
     */
    TrendListener listener;

    /**
     * Handler() binds to the looper of the thread that builds the manager, so that thread needs a
     * looper. Player messages are then handled on it.
     */
    final Handler handler = new TrendMessageHandler(this);

    private static TrendsPlayManager sInstance = null;
    
    public static synchronized TrendsPlayManager getInstance() {
        if (sInstance == null) {
            sInstance = new TrendsPlayManager();
        }
        return sInstance;
    }
    
    public TrendsPlayManager() {
        trendList = new ArrayList();
        listener = null;
        pendingTrends = new ArrayList();

        // From here on, the shared player posts its state messages to this manager's handler,
        // replacing any handler set before.
        TrendPlayer.getInstance().setHandler(handler);
        loadFromDatabase();
    }

    /**
     * 加载数据库中的路况信息
     */
    private void loadFromDatabase() {
        trendList.clear();

        // 加载路况
        Cursor cursor = LKApplication.dbHelper.queryTrends(2);
        // A null cursor skips this kind of trend, and a cursor with no rows is simply closed.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    TrendGeoStatus trend = new TrendGeoStatus(cursor);
                    trendList.add(trend);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // 加载自定义通告
        cursor = LKApplication.dbHelper.queryTrends(4);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    TrendTips trend = new TrendTips(cursor);
                    trendList.add(trend);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        // 加载网友路况
        cursor = LKApplication.dbHelper.queryTrends(6);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    TrendShare trend = new TrendShare(cursor);
                    trendList.add(trend);
                    LogUtil.info("Radio database", "share add success");
                } while (cursor.moveToNext());
            }
            cursor.close();
        } else {
            LogUtil.info("Radio database", "query share result null");
        }

        // Sorted by the elements' own compareTo across all three kinds. Nothing loaded from the
        // database enters the play queue, so only new trends are played.
        Collections.sort(trendList);
    }

    /**
     * 设置监听器
     */
    public final void setListener(TrendListener listener) {
        this.listener = listener;
    }

    /**
     * 添加一条用户路况
     */
    public final void addShareTrend(TrendShare trend) {
        // The database write, queueing, listener call and caching all happen under the queue lock,
        // so takeNextTrend cannot interleave with them.
        synchronized (pendingTrends) {
            // 加入数据库
            ArrayList trends = new ArrayList();
            trends.add(trend);
            // The insert takes a list, so the single trend is wrapped, and the same one-element
            // list is what the listener and the cache receive.
            LKApplication.dbHelper.insertTrends(trends);

            // 加入队列，播放
            pendingTrends.add(trend);
            if (listener != null) {
                listener.onTrendsLoaded(trends);
            }

            // 加入缓存
            trendList.addAll(0, trends);

            // Playback begins 1.5 seconds later, and only if the player is idle at that moment.
            schedulePlayNext();
        }
    }

    /**
     * Drops a report that will not be sent, and plays the queue on.
     */
    public final void discardShare() {
        // Only schedules the next play; neither list is changed here.
        schedulePlayNext();
    }

    /**
     * 返回成功，通知UI更新，播放
     */
    public final void onTrendsReceived(JSONObject response) {
        // "Cancel" filters the queue. "Traffic" and "ShareTraffic" entries are queued in arrival
        // order. A JSONException aborts the parsing of the rest: entries parsed before it are still
        // stored, shown, cached and played.
        ArrayList trends = new ArrayList();
        try {

            // The lock covers parsing and queueing, but not the database insert, listener call and
            // cache update below, which run after it is released.
            synchronized (pendingTrends) {
                // 取消路况的判断
                if (response.has("Cancel")) {
                    JSONArray cancelsArray = response.getJSONArray("Cancel");
                    // The queue is rebuilt. Non-TrendGeoStatus entries are always kept, and a
                    // TrendGeoStatus is kept only when its code does not appear in the Cancel array.
                    ArrayList keepList = new ArrayList();
                    // For example, a queue of [geo A, tip, geo B] with Cancel ["B"] becomes [geo
                    // A, tip], matching on geoItem.getGeoId() and keeping the order.
                    for (int i = 0; i < pendingTrends.size(); i++) {
                        if (((TrendBase)pendingTrends.get(i)).getClass() == TrendGeoStatus.class) {
                            boolean cancelled = false;
                            for (int j = 0; j < cancelsArray.length(); j++) {
                                if (((TrendBase)pendingTrends.get(i)).getClass() == TrendGeoStatus.class
                                        && ((TrendGeoStatus)pendingTrends.get(i)).geoItem.getGeoId().equals(cancelsArray.getString(j))) {
                                    cancelled = true;
                                    break;
                                }
                            }
                            if (!cancelled) {
                                keepList.add(pendingTrends.get(i));
                            }

                        } else {
                            keepList.add(pendingTrends.get(i));
                        }
                    }

                    pendingTrends.clear();
                    pendingTrends.addAll(keepList);
                }
                int nTrafficCount = 0;
                int nShareCount = 0;
                if (response.has("Traffic")) {
                    // 路况
                    JSONArray trafficArray = response.getJSONArray("Traffic");
                    final int nCount = trafficArray.length();
                    for (int i = 0; i < nCount; i++) {
                        TrendGeoStatus trend = new TrendGeoStatus();
                        trend.parseJson(trafficArray.getJSONObject(i));
                        pendingTrends.add(trend);
                        LogUtil.info("TrendsPlayManager", trend.trendText);

                        // Each new trend goes to the front of the batch. Traffic [t1, t2] followed
                        // by ShareTraffic [s1] gives a batch of [s1, t2, t1], while the queue
                        // receives t1, t2, s1.
                        trends.add(0, trend);

                        nTrafficCount++;
                    }
                }

                if (response.has("ShareTraffic")) {
                    // 用户路况
                    JSONArray trafficShareAry = response.getJSONArray("ShareTraffic");
                    for (int i = 0; i < trafficShareAry.length(); i++) {
                        TrendShare trend = new TrendShare();
                        trend.parseJson(trafficShareAry.getJSONObject(i));
                        pendingTrends.add(trend);
                        LogUtil.info("TrendsPlayManager", trend.trendText);

                        trends.add(0, trend);

                        nShareCount++;
                    }
                }

                if (response.has("Advertisement")) {
                    // 广告
                    JSONArray adArray = response.getJSONArray("Advertisement");
                    for (int i = 0; i < adArray.length(); i++) {
                    }
                }

                LogUtil.warn("TrendsPlayManager", String.format("%s=%d", "新收到前方条数", nTrafficCount));
                LogUtil.warn("TrendsPlayManager", String.format("%s=%d", "新收到用户路况条数", nShareCount));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty batch, such as a response carrying only Cancel, stores nothing and schedules no
        // play.
        if (trends.size() > 0) {
            // 加入数据库
            LKApplication.dbHelper.insertTrends(trends);
            // 通知UI
            if (listener != null) {
                listener.onTrendsLoaded(trends);
            }
            // 缓存
            trendList.addAll(0, trends);

            schedulePlayNext();
        }
    }

    /**
     * 取得下条播放的路况
     */
    public final TrendBase takeNextTrend() {
        TrendBase nextTrend = null;

        synchronized (pendingTrends) {
            // Returns null on an empty queue; otherwise it removes and returns the head, so each
            // queued trend is handed out once.
            if (pendingTrends.size() == 0) {
                LogUtil.warn("TrendsPlayManager", "全部播报完成");
                nextTrend = null;
            } else {
                nextTrend = (TrendBase)pendingTrends.get(0);
                pendingTrends.remove(0);
                LogUtil.warn("TrendsPlayManager", String.format("%s=%d", "任务剩余", pendingTrends.size()));
            }
        }
        return nextTrend;
    }

    /**
     * True only when the shared player is idle, not playing, and at least one trend is queued;
     * this is the same player test PlayNextRunnable makes.
     */
    public final boolean isReadyToPlay() {
        if (TrendPlayer.getInstance().getRunState() == TrendPlayer.STATE_IDLE && !TrendPlayer.getInstance().isPlaying()) {
            if (pendingTrends.size() > 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public final void schedulePlayNext() {
        // The new Handler binds to the calling thread's looper, so callers must be on a looper
        // thread. Each call posts its own runnable, and each runnable starts at most one trend.
        new Handler().postDelayed(new PlayNextRunnable(this), 1500);
    }

    /**
     * Returns the live list, not a copy, so callers see later insertions at its head.
     */
    public final ArrayList getTrendList() {
        return trendList;
    }

}
