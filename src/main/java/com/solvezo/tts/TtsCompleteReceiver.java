/*
 * Turns each synthesis-complete broadcast into a what-1 message on the controller's handler. The
 * message carries the ttsType extra in arg1, or 10 when the extra is absent; TtsController.init
 * registers this receiver.
 */
package com.solvezo.tts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

final class TtsCompleteReceiver extends BroadcastReceiver {

	final TtsController controller;
	
	TtsCompleteReceiver(TtsController ctr) {
		this.controller = ctr;
	}
    
	public final void onReceive(Context context, Intent intent) {
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = intent.getIntExtra("ttsType", 10);
		msg.obj = null;
		controller.handler.sendMessage(msg);
	}
}
