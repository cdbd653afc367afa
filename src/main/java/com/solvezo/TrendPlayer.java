/*
 * Plays traffic trends aloud and records voice clips, usually through one shared instance.
 * prepareWithTrend sets a trend while idle. run() then speaks the trend's TTS text; for a
 * TrendShare with an audio URL it first fetches the audio from the local database or over HTTP,
 * writes it to a file and plays it after the TTS with MediaPlayer. Progress goes to the Handler
 * set by setHandler as messages carrying the trend and an int extra. runState, written under the
 * instance lock, and the paused flag decide what getRunState reports and whether the clip may
 * start; releaseResources stops the recorder, the media player and TTS together.
 */
package com.solvezo;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solvezo.common.AppConfig;
import com.solvezo.http.HttpException;
import com.solvezo.model.TrendBase;
import com.solvezo.model.TrendShare;
import com.solvezo.util.FileUtil;
import com.sinovoice.ejtts.LongInt;
import com.sinovoice.ejttsplayer.TTSPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class TrendPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener, Runnable {

	/**
	 * Error codes sent as the extra of MESSAGE_ERROR; RECORDING_TOO_SHORT is what any failed
	 * recorder prepare reports.
	 */
	private static final int MEDIA_NOT_FOUND = 1;
	private static final int MEDIA_CANNOT_DOWNLOAD = 2;
	private static final int MEDIA_ERROR = 4;

	private static final int RECORDING_TOO_SHORT = 5;

	// 发给 handler 的消息类型
	private static final int MESSAGE_PLAY_START = 1;
	private static final int MESSAGE_PLAY_STATE = 2;
	private static final int MESSAGE_ERROR = 3;
	private static final int MESSAGE_PLAY_END = 4;
	private static final int MESSAGE_RECORDING = 5;

	/**
	 * Values of runState. getRunState reports STATE_PAUSED from the paused flag instead, because
	 * setRunState is never given STATE_PAUSED.
	 */
	public static final int STATE_IDLE = 1;
	public static final int STATE_DOWNLOADING = 2;
	public static final int STATE_PLAYING_TTS = 3;
	public static final int STATE_PLAYING_MEDIA = 4;
	public static final int STATE_PAUSED = 5;
	public static final int STATE_RECORDING = 7;

	/**
	 * ttsPlayer is static, but every constructor call creates and initialises it again.
	 */
	private static TrendPlayer instance = null;
	private static TTSPlayer ttsPlayer = null;

	private TrendBase trend = null;
	private LongInt ttsHandle = null;
	private Context context = null;

	private MediaPlayer mediaPlayer = null;
	private int runState = STATE_IDLE;
	private boolean paused = false;
	private Handler handler = null;

	private MediaRecorder recorder = null;

	/**
	 * Length of the last recording in whole seconds, computed when releaseResources stops the
	 * recorder.
	 */
	public int recordSeconds = 0;
	long recordStartTime = 0;

	/**
	 * Creates the shared instance on the first call; the constructor stays public, so other
	 * instances can still be built.
	 */
	static public TrendPlayer getInstance() {
		if (instance == null) {
			instance = new TrendPlayer();
		}
		return instance;
	}

	/**
	 * Loads the three TTS resource libraries from the app's fixed native library directory into
	 * the engine, then sets one engine parameter.
	 */
	public TrendPlayer() {
		context = AppConfig.getContext();

		ttsPlayer = new TTSPlayer(context);
		ttsHandle = new LongInt();

		final String libPath = "/data/data/com.solvezo/lib/";
		String sFrontName = new String(libPath + "libCNPackage.so");
		String sEnglishFrontName = new String(libPath + "libENPackage.so");
		String sDictName = new String(libPath + "libDMPackage.so");

		ttsPlayer.init(sFrontName, sEnglishFrontName, sDictName, ttsHandle);

		ttsPlayer.setParam(18, 3L, ttsHandle.nValue);
	}

	/**
	 * The state goes to idle before the error message, so a handler reacting to the error can call
	 * prepareWithTrend again, which requires idle.
	 */
	private void notifyError(int error) {
		setRunState(STATE_IDLE);
		sendMessage(MESSAGE_ERROR, error);
	}

	/**
	 * Messages are dropped while no handler is set. Each carries the current trend under
	 * extra_trend and the int under extra_parame, with -1 where nothing applies.
	 */
	private void sendMessage(int what, int extra) {
		if (handler == null) {
			return;
		}
		Message msg = handler.obtainMessage(what);
		Bundle bundle = msg.getData();
		{
			bundle.putSerializable("extra_trend", trend);
		}
		bundle.putInt("extra_parame", extra);
		handler.sendMessage(msg);
	}

	private void setRunState(int newRunState) {
		Log.e("TrendPlayer", "setRunState：" + newRunState);
		synchronized (this) {
			runState = newRunState;
		}
	}

	public void setHandler(final Handler handler) {
		this.handler = handler;
	}

	public final void playText(String pText) {
		if (ttsPlayer != null) {
			ttsPlayer.play(0, pText, null, ttsHandle.nValue, 0);
		}
	}

	/**
	 * The trend must not be null, since the log line reads its ttsText. A non-idle runState
	 * refuses it with false. paused does not block it, because runState is read directly.
	 */
	public final boolean prepareWithTrend(TrendBase trend) {
		Log.e("TrendPlayer", "prepareWithTrend：1" + "--" + trend.ttsText);
		if (runState != STATE_IDLE) {
			return false;
		}
		this.trend = trend;
		Log.e("TrendPlayer", "prepareWithTrend：2" + "--");
		return true;
	}

	/**
	 * Returns null only when idle and not paused; after pause, getRunState reports STATE_PAUSED,
	 * so the old trend is still returned.
	 */
	public final TrendBase getTrend() {
		if (getRunState() == STATE_IDLE) {
			return null;
		}
		return trend;
	}

	/**
	 * Playback, TTS and any earlier recording are stopped first. The state and MESSAGE_RECORDING
	 * go out before preparing, so a failed prepare turns straight into idle plus an error.
	 */
	public void startRecord(String audioName) {
		// Stop recording and release recorder
		releaseResources();

		setRunState(STATE_RECORDING);
		sendMessage(MESSAGE_RECORDING, -1);

		try {
			String audioPath = FileUtil.getAudioDir();
			
			File voiceFile = new File(audioPath + audioName);

			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setAudioChannels(1);
			// The recorder records mono AMR narrowband at 8000 Hz, the sampling rate that format
			// uses.
			recorder.setAudioSamplingRate(8000);
			recorder.setAudioEncodingBitRate(16);

			recorder.setOutputFile(voiceFile.getAbsolutePath());
			recorder.prepare();
			Log.e("TrendPlayer", "startRecord: prepare");
		} catch (IllegalStateException e) {
			// prepare: it is called after start() or before setOutputFormat()
			e.printStackTrace();

			// Both failures report RECORDING_TOO_SHORT and drop the recorder, so isRecording
			// returns false afterwards.
			notifyError(RECORDING_TOO_SHORT);

			recorder.reset();
			recorder.release();

			recorder = null;
			return;
		} catch (IOException e) {
			// prepare() fails
			e.printStackTrace();

			notifyError(RECORDING_TOO_SHORT);

			recorder.reset();
			recorder.release();

			recorder = null;
			return;
		}
		// The start time is taken just before start(), so recordSeconds measures from here.
		recordStartTime = System.currentTimeMillis();
		recorder.start(); // Recording is now started
	}

	public final boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	public final int getRunState() {
		synchronized (this) {
			return paused ? STATE_PAUSED : runState;
		}
	}

	/**
	 * A phone call: stops what plays and holds the queue until resume.
	 */
	public final void pause() {
		// Only the flag is set before reset(). reset sets runState to idle, but getRunState still
		// reports STATE_PAUSED until resume clears the flag.
		paused = true;
		reset();
	}

	/**
	 * Clears the flag only; nothing that pause stopped is restarted.
	 */
	public final void resume() {
		paused = false;
	}

	/**
	 * True from the recorder's creation in startRecord until releaseResources or a failed prepare
	 * drops it.
	 */
	public final boolean isRecording() {
		return recorder != null;
	}

	public final void reset() {
		releaseResources();
		setRunState(STATE_IDLE);
	}

	/**
	 * Stops and releases whatever is active, in this order: recorder, media player, TTS. runState
	 * is left unchanged, so callers set the state themselves.
	 */
	private void releaseResources() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// stop() throws when no audio was captured yet, e.g. right after start.
				e.printStackTrace();
			}
			recorder.release();
			recorder = null;
			// Measured at release time: 12340 ms after recordStartTime gives 12, because integer
			// division drops the fraction.
			recordSeconds = (int) ((System.currentTimeMillis() - recordStartTime) / 1000);
		}

		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		if (ttsPlayer != null) {
			ttsPlayer.stop(1, ttsHandle.nValue);
		}
	}

	public MediaRecorder getRecorder() {
		return recorder;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) { 
		// releaseResources keeps runState, so the check below still sees a recording, though a
		// media completion during a recording also stops that recording. While paused, getRunState
		// reports STATE_PAUSED, so the play-end branch is taken.
		Log.e("TrendPlayer", "onCompletion1 state=" + getRunState());

		releaseResources();

		if (STATE_RECORDING == getRunState()) {
			setRunState(STATE_IDLE);
			sendMessage(MESSAGE_RECORDING, -1);
		} else {
			setRunState(STATE_IDLE);
			sendMessage(MESSAGE_PLAY_END, -1);
		}

		Log.e("TrendPlayer", "onCompletion2" + " satae=" + getRunState());
	}

	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		Log.e("TrendPlayer", "onError1" + "arg1=" + what + "arg2=" + extra);
		releaseResources();

		Log.e("TrendPlayer", "onError2");

		if (STATE_RECORDING == getRunState()) {
			setRunState(STATE_IDLE);
			sendMessage(MESSAGE_RECORDING, -1);
		} else {
			setRunState(STATE_IDLE);
			sendMessage(MESSAGE_ERROR, MEDIA_ERROR);
		}

		return false; // true indicating the error was handled
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public final void run() {
		// Nothing plays until prepareWithTrend sets a trend; the trend is not cleared afterwards,
		// so a second run plays it again.
		if (trend == null) {
			return;
		}

		// Only the exact TrendShare class with a non-empty audio URL takes the audio path;
		// subclasses and other trends fall through to TTS-only playback.
		if (trend.getClass() == TrendShare.class) {
			TrendShare trendShare = (TrendShare) this.trend;
			String downloadUrl = trendShare.getShareAudioUrl();
			if (downloadUrl != null && downloadUrl.length() > 0) {
				String mediaPath = "";

				Log.e("TrendPlayer", "开始播放：" + trendShare.ttsText);

				try {
					setRunState(STATE_DOWNLOADING);
					sendMessage(MESSAGE_PLAY_START, -1);
					sendMessage(MESSAGE_PLAY_STATE, STATE_DOWNLOADING);

					Log.e("TrendPlayer", "run()----down amr");

					// The audio is looked up in the local database by URL first; on a miss it is
					// downloaded and stored, so a later play of the same URL skips the network.
					byte[] audioData = LKApplication.dbHelper
							.queryAudio(downloadUrl);
					if (audioData == null) {
						audioData = LKApplication.radioApi
								.getHttpClient().get(downloadUrl).getData();
						LKApplication.dbHelper.insertAudio(downloadUrl,
								audioData);
					}

					String dir = FileUtil.getAudioDir();
					// Each download overwrites the same downAudioFile, so one shared clip is kept
					// on disk.
					File audioFile = new File(dir + "downAudioFile");
					OutputStream out = new FileOutputStream(audioFile);
					try {
						out.write(audioData);
						out.flush();
					} finally {
						out.close();
					}

					mediaPath = audioFile.getAbsolutePath();

					Log.e("TrendPlayer", "run()----play tts");
					setRunState(STATE_PLAYING_TTS);
					sendMessage(MESSAGE_PLAY_STATE, STATE_PLAYING_TTS);
					// The TTS text is passed to the engine before the clip's MediaPlayer is
					// created below.
					ttsPlayer.play(1,
							this.trend.ttsText, null, ttsHandle.nValue, 0);
				} catch (HttpException e) {
					// An HTTP failure reports MEDIA_NOT_FOUND and a file or I/O failure reports
					// MEDIA_CANNOT_DOWNLOAD; both leave runState idle and skip the clip.
					e.printStackTrace();
					notifyError(MEDIA_NOT_FOUND);
					return;
				} catch (IOException e) {
					e.printStackTrace();
					notifyError(MEDIA_CANNOT_DOWNLOAD);
					return;
				}

				try {
					Log.e("TrendPlayer", "run()----play amr");
					// If a recording or a call has started in the meantime, the shared audio is
					// skipped and the state is left as it is.
					if (mediaPath.length() > 0 && getRunState() != STATE_RECORDING && !paused) {
						Log.e("TrendPlayer", "run()----play amr" + " 1");
						setRunState(STATE_PLAYING_MEDIA);

						sendMessage(MESSAGE_PLAY_STATE,
								STATE_PLAYING_MEDIA);
						// releaseResources runs after the state change and also stops the TTS
						// engine before the clip begins.
						releaseResources();

						Log.e("TrendPlayer", "run()----play amr" + " 2");

						mediaPlayer = new MediaPlayer();
						mediaPlayer.setDataSource(mediaPath);
						mediaPlayer.setOnCompletionListener(this);
						mediaPlayer.setOnErrorListener(this);
						mediaPlayer.prepare(); // might take long for
												// buffering.
						mediaPlayer.start();
					}
				} catch (IllegalArgumentException e) {
					// On failure the state goes idle with MEDIA_ERROR, and the field is cleared so
					// isPlaying reports false.
					e.printStackTrace();
					notifyError(MEDIA_ERROR);
					mediaPlayer = null;
				} catch (IOException e) {				
					e.printStackTrace();
					notifyError(MEDIA_ERROR); // prepare() failed
					mediaPlayer = null;
				}
				// Returning here keeps the TTS-only steps below from running for a shared trend
				// with audio.
				return;
			}
		}

		// 没有分享音频时只播放 TTS
		Log.e("TrendPlayer", "开始播放：" + trend.trendText);

		Log.e("TrendPlayer", "run()" + "++++++++play tts start");
		// PLAY_START is sent and the text is passed to the TTS engine; the state returns to idle
		// with PLAY_END as soon as the play call returns.
		setRunState(STATE_PLAYING_TTS);
		sendMessage(MESSAGE_PLAY_START, -1);
		ttsPlayer.play(1, trend.ttsText, //
				null, ttsHandle.nValue, 0);

		setRunState(STATE_IDLE);
		sendMessage(MESSAGE_PLAY_END, -1);

		Log.e("TrendPlayer", "run()" + "++++++++play tts end");
	}
}
