/*
 * Receives completion messages for TtsController and drops them while no callback is set.
 * Otherwise codes 0 and 1 take no action here, and every message is passed to the base Handler.
 */
package com.solvezo.tts;

import android.os.Handler;
import android.os.Message;

final class TtsHandler extends Handler {

	final TtsController controller;
	
	TtsHandler(TtsController ctr) {
		this.controller = ctr;
	}

	public final void handleMessage(Message msg) {
		if (controller.callback != null) {
			switch (msg.what) {
			case 0:
				break;
			case 1:
				break;
			}
			super.handleMessage(msg);
		}
	}
}
