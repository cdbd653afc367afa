/*
 * Stand-in for SinoVoice's TTS engine (a device engine that can't run here). play makes no sound:
 * it blocks for 150 ms a character (3 s at most) unless stopped, then broadcasts completion. Every
 * text played is kept for a test to read.
 */
package com.sinovoice.ejttsplayer;

import android.content.Context;
import android.content.Intent;

import com.sinovoice.ejtts.LongInt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TTSPlayer {

	private static final List<String> spokenTexts = Collections.synchronizedList(new ArrayList<String>());
	private static volatile String lastText;

	private final Context context;
	private final Synthesizer synthesizer = new Synthesizer();
	private volatile CountDownLatch playing;

	public TTSPlayer(Context context) {
		this.context = context;
	}

	public void init(String frontPack, String englishFrontPack, String dictPack, LongInt handle) {
		handle.nValue = 1;
	}

	public void setParam(int param, long value, long handle) {
	}

	/**
	 * Blocks the calling thread while the text "plays"; ttsType is sent back in the completion
	 * broadcast, which is skipped when stop cuts the play short.
	 */
	public void play(int ttsType, String text, Object unused, long handle, int flags) {
		lastText = text;
		spokenTexts.add(text);
		CountDownLatch latch = new CountDownLatch(1);
		playing = latch;
		long millis = Math.min(150L * (text == null ? 0 : text.length()), 3000L);
		boolean stopped;
		try {
			stopped = latch.await(millis, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			stopped = true;
		}
		if (playing == latch) {
			playing = null;
		}
		if (!stopped) {
			Intent intent = new Intent("com.sinovoice.action.OnTTSCompleteBroadcast");
			intent.putExtra("ttsType", ttsType);
			context.sendBroadcast(intent);
		}
	}

	public void stop(int mode, long handle) {
		CountDownLatch latch = playing;
		if (latch != null) {
			latch.countDown();
		}
	}

	public void end(long handle) {
		stop(0, handle);
	}

	public void resume(long handle) {
	}

	public Synthesizer getSynthesizer() {
		return synthesizer;
	}

	/**
	 * The text last given to play on any player, or null.
	 */
	public static String getLastText() {
		return lastText;
	}

	/**
	 * Every text given to play on any player, oldest first.
	 */
	public static List<String> getSpokenTexts() {
		return spokenTexts;
	}

	/**
	 * The engine's synthesizer; its status is 1 while a text plays and 0 otherwise.
	 */
	public class Synthesizer {

		public int getStatus() {
			return playing != null ? 1 : 0;
		}
	}
}
