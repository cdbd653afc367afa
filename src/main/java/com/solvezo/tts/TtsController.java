/*
 * Owns a single TTSPlayer session. Init creates the player, loads three resource packages into the
 * handle, sets one parameter and registers the completion receiver; stop ends the session and
 * unregisters that receiver. The initialized flag pairs these calls, so a second init, or a stop
 * before init, does nothing beyond logging. Completion broadcasts reach TtsHandler through the
 * public handler.
 */
package com.solvezo.tts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.solvezo.util.LogUtil;
import com.sinovoice.ejtts.LongInt;
import com.sinovoice.ejttsplayer.TTSPlayer;

public final class TtsController {

	/**
	 * Static, while handle is per instance; getInstance keeps one controller, so both describe the
	 * same session.
	 */
	private static TTSPlayer player = null;
	static TtsController instance = null;
	private LongInt handle = null;
	private Context context = null;
	public boolean initialized = false;
	TtsCallback callback = null;
	public Handler handler = new TtsHandler(this);
	private BroadcastReceiver completeReceiver = new TtsCompleteReceiver(this);
	
	private TtsController(Context ctx) {
		context = ctx;
	}

	public static TtsController getInstance(Context ctx) {
		if (instance == null) {
			instance = new TtsController(ctx);
		}
		return instance;
	}
	
	/**
	 * When the synthesizer reports status 4, it is resumed before stop and end are issued on the
	 * same handle.
	 */
	public final void stop() {
		if (initialized) {
			int status = player.getSynthesizer().getStatus();
			if (status == 4) {
				player.resume(this.handle.nValue);
			}
			player.stop(1, this.handle.nValue);
			player.end(this.handle.nValue);
			// Unregisters on the context that init last stored, which is the one the receiver was
			// registered with.
			context.unregisterReceiver(completeReceiver);
			initialized = false;
		}
	}

	/**
	 * Replaces the constructor's context, so that one matters only until init runs.
	 */
	public final void init(Context ctx) {
		if (!initialized) {
			context = ctx;
			player = new TTSPlayer(context);
			handle = new LongInt();
			// 设置中文资源
			String cnPack = "/data/data/com.solvezo/lib/libCNPackage.so";
			// 英文资源
			String enPack = "/data/data/com.solvezo/lib/libENPackage.so";
			String dmPack = "/data/data/com.solvezo/lib/libDMPackage.so";
			// 初始化
			player.init(cnPack, enPack, dmPack, handle);
			player.setParam(18, 3, handle.nValue);
			// 正确到这里，初始化完成了。
			// 注册接收合成完成的广播
			IntentFilter filter = new IntentFilter("com.sinovoice.action.OnTTSCompleteBroadcast");
			context.registerReceiver(this.completeReceiver, filter);
			initialized = true;
		} else {
			LogUtil.log("TTS Context has inited");
		}
	}
}
