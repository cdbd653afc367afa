/*
 * Turns player messages into TrendListener callbacks for the play manager, reading the trend from
 * the message bundle under extra_trend. Codes 1 and 5 only notify the listener. Codes 3 and 4
 * notify it of an error or an end and then schedule the next trend, which keeps the queue playing.
 * Code 2 and unknown codes are ignored, and a null listener skips only the callback.
 */
package com.solvezo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solvezo.model.TrendBase;

final class TrendMessageHandler extends Handler {
    final TrendsPlayManager manager;

    TrendMessageHandler(TrendsPlayManager manager) {

        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        Bundle data = msg.getData();
        TrendBase trend = (TrendBase)data.getSerializable("extra_trend");
        data.getInt("extra_parame");
        switch (msg.what) {
            case 1:
                if (manager.listener != null) {
                    manager.listener.onTrendPlayStart(trend);
                }
                break;
            case 2:
                break;
            case 3:
                if (manager.listener != null) {
                    manager.listener.onTrendPlayError(trend);
                }

                manager.schedulePlayNext();
                break;
            case 4:
                if (manager.listener != null) {
                    manager.listener.onTrendPlayEnd(trend);
                }
                manager.schedulePlayNext();
                break;
            case 5:
                if (manager.listener != null) {
                    manager.listener.onTrendPlayEnd(trend);
                }
                break;
            default:
                break;
        }
    }
}
