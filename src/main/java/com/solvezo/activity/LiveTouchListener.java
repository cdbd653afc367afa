/*
 * Drives LiveActivity's press-to-talk button: pressing starts recording to solvezoVoice.amr and
 * prepares a TrendShare at the last known position, sliding the finger up cancels, sliding back
 * restarts, and releasing either discards or sends the recording. State shared across events lives
 * on the activity: touchY, slideCancelled, lastFix and trend. Sending stores the audio locally,
 * adds the trend to the share list and starts an upload task that reports back to the activity.
 * Returning false lets the view's own touch handling run as well.
 */
package com.solvezo.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.solvezo.LKApplication;
import com.solvezo.TrendPlayer;
import com.solvezo.common.AppConfig;
import com.solvezo.location.LocationTracker;
import com.solvezo.model.TrendShare;
import com.solvezo.task.ParamMap;
import com.solvezo.util.FileUtil;
import com.solvezo.util.LogUtil;

import java.io.IOException;

final class LiveTouchListener implements View.OnTouchListener
{
  final LiveActivity activity;

  LiveTouchListener(LiveActivity paramLiveActivity)
  {
    this.activity = paramLiveActivity;
  }
  
  public final boolean onTouch(View view, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      LogUtil.debug("liveActivity", "liveActivity----------Event Down");
      // The raw Y of the press is the baseline the move case measures the upward slide against.
      this.activity.touchY = event.getRawY();
      this.activity.slideCancelled = false;
      this.activity.pressButton.setSelected(true);
      // Recording starts even without a location fix; a missing fix is only acted on at release.
      TrendPlayer.getInstance().startRecord("solvezoVoice.amr");
      this.activity.voiceMeter.setVisibility(View.VISIBLE);
      this.activity.voiceMeter.setState(1);
      this.activity.countDownTimer.start();
      this.activity.voiceMeter.reset();
      this.activity.lastFix = LocationTracker.getTracker(AppConfig.getContext()).getLastKnownFix();
      // Without a fix, trend is not rebuilt and keeps whatever an earlier press left, and the
      // release case then discards because lastFix is null.
      if (this.activity.lastFix != null)
      {
        this.activity.trend = new TrendShare();
        this.activity.trend.lat = this.activity.lastFix.getLatitude();
        this.activity.trend.lon = this.activity.lastFix.getLongitude();
        this.activity.trend.setDirection(this.activity.lastFix.getBearing());
        this.activity.trend.markAsShared();
        this.activity.trend.ttsText = "";
        this.activity.trend.createdTime = System.currentTimeMillis();
        this.activity.trend.title = "我";
        this.activity.trend.trendType = 6;
        this.activity.trend.setRealXY("");
        this.activity.trend.setCreateUserID("" + LKApplication.userId);
        break;
      }
      // Toast text means "invalid location".
      Toast.makeText(this.activity.getApplication(), "位置无效...", Toast.LENGTH_SHORT).show();
      break;
    case MotionEvent.ACTION_UP:
      LogUtil.debug("liveActivity", "liveActivity----------Event Up");
      // The GONE check skips releases after ACTION_CANCEL or an earlier release, since both
      // already hid the meter.
      if (this.activity.voiceMeter.getVisibility() != View.GONE)
      {
        this.activity.pressButton.setSelected(false);
        this.activity.voiceMeter.setVisibility(View.GONE);
        this.activity.countDownTimer.cancel();
        TrendPlayer.getInstance().reset();
        LiveActivity.lockPressButton(this.activity);
        // Branches are tried in order: no fix, too short, send; any release after an upward slide
        // falls through to the final cancel branch.
        if ((!this.activity.slideCancelled) && (this.activity.lastFix == null))
        {
          LKApplication.trendsPlayManager.discardShare();
          Toast.makeText(this.activity.getApplication(), "操作失败，无有效位置！", Toast.LENGTH_SHORT).show();
        }
        else if ((!this.activity.slideCancelled) && (TrendPlayer.getInstance().recordSeconds < 4))
        {
          // Reached when recordSeconds is under 4, e.g. a 3-second clip is dropped here.
          LKApplication.trendsPlayManager.discardShare();
          Toast.makeText(this.activity.getApplication(), "操作失败，录音过短！", Toast.LENGTH_SHORT).show();
        }
        else if (!this.activity.slideCancelled)
        {
          Toast.makeText(this.activity.getApplication(), "正在发送...", Toast.LENGTH_LONG).show();
          try
          {
            // Builds the same file that startRecord names, e.g. the audio folder + "solvezoVoice.amr".
            String audioPath = FileUtil.getAudioDir() + "solvezo" + "Voice" + ".amr";
            this.activity.trend.setAudioTime("" + TrendPlayer.getInstance().recordSeconds);
            // The audio key is the trend's keyID, an underscore and the current time in ms; the
            // same key stores the local audio copy below.
            this.activity.trend.setShareAudioUrl(this.activity.trend.keyID + "_" + System.currentTimeMillis());
            this.activity.trend.setCreateUserID("" + LKApplication.userId);
            // If readBytes returns null, no local copy is stored but the share and upload still go
            // ahead with the file path.
            byte[] audio = FileUtil.readBytes(audioPath);
            if (audio != null) {
              LKApplication.dbHelper.insertAudio(this.activity.trend.getShareAudioUrl(), audio);
            }
            LKApplication.trendsPlayManager.addShareTrend(this.activity.trend);
            // lastFix is non-null here, because a null fix took the first branch.
            this.activity.currentTask = LKApplication.radioApi.createAudioShareTask(this.activity.trend.lon, this.activity.trend.lat, this.activity.lastFix.getSpeed(), this.activity.lastFix.getBearing(), this.activity.trend.getShareAction(), "", audioPath, TrendPlayer.getInstance().recordSeconds);
            this.activity.currentTask.setListener(this.activity);
            this.activity.currentTask.execute(new ParamMap[0]);
            LKApplication.logEvent(this.activity.shareEventId);
          }
          catch (IOException e)
          {
            // A read failure discards the pending share and shows a failure toast.
            e.printStackTrace();
            LKApplication.trendsPlayManager.discardShare();
            Toast.makeText(this.activity.getApplication(), "操作失败，录音读取失败！", Toast.LENGTH_SHORT).show();
          }
        }
        else
        {
          LKApplication.trendsPlayManager.discardShare();
          Toast.makeText(this.activity.getApplication(), "操作已取消！", Toast.LENGTH_SHORT).show();
        }
      }
      break;
    case MotionEvent.ACTION_MOVE:
      LogUtil.debug("liveActivity", "liveActivity----------Event Move");
      // Sliding up more than 60 pixels cancels the recording, sliding back resumes it
      if (this.activity.touchY - event.getRawY() > 60.0F)
      {
        // Only the first slide past the limit stops recording. Further moves just keep
        // slideCancelled true.
        if (!this.activity.slideCancelled)
        {
          // Only the first slide past the limit changes the meter state and stops recorder and
          // countdown.
          this.activity.voiceMeter.setState(2);
          TrendPlayer.getInstance().reset();
          this.activity.countDownTimer.cancel();
        }
        this.activity.slideCancelled = true;
        break;
      }
      if (this.activity.slideCancelled)
      {
        // Sliding back under the limit restarts the recorder with the same file name and restarts
        // the countdown.
        this.activity.voiceMeter.setState(1);
        TrendPlayer.getInstance().startRecord("solvezoVoice.amr");
        this.activity.countDownTimer.start();
        this.activity.voiceMeter.reset();
      }
      this.activity.slideCancelled = false;
      break;
    case MotionEvent.ACTION_CANCEL:
      LogUtil.debug("liveActivity", "liveActivity----------Event Cancel");
      // A cancelled gesture cleans up like a release but neither sends nor discards, and leaves
      // the meter GONE so a later up is ignored.
      this.activity.pressButton.setSelected(false);
      this.activity.voiceMeter.setVisibility(View.GONE);
      this.activity.countDownTimer.cancel();
      TrendPlayer.getInstance().reset();
      LiveActivity.lockPressButton(this.activity);
      break;
    default:
      break;
    }
    return false;
  }
}
