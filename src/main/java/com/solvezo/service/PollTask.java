/*
 * TimerTask that, on each tick, hands the poll to the service's handler by posting a PollRunnable.
 */
package com.solvezo.service;

import java.util.TimerTask;

final class PollTask extends TimerTask {

    final MsgPushService service;

    PollTask(final MsgPushService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.handler.post(new PollRunnable(this));
    }
    
}
