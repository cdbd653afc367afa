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

/**
 * Press-and-hold voice sharing. Down starts recording, sliding up cancels, sliding back resumes,
 * and up sends the clip or throws it away.
 */
final class LiveTouchListener implements View.OnTouchListener
{
  final LiveActivity activity;

  LiveTouchListener(LiveActivity paramLiveActivity)
  {
    this.activity = paramLiveActivity;
  }
  
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0:
      LogUtil.debug("liveActivity", "liveActivity----------Event Down");
      // The raw Y at press is the reference for the slide-to-cancel distance. For example,
      // pressing at 800 and moving to 730 is 70, which cancels.
      this.activity.touchY = paramMotionEvent.getRawY();
      // recording set to true means the recording was cancelled by sliding, not that recording is in
      // progress.
      this.activity.recording = false;
      this.activity.pressButton.setSelected(true);
      TrendPlayer.getInstance().startRecord("solvezoVoice.amr");
      this.activity.voiceMeter.setVisibility(View.VISIBLE);
      this.activity.voiceMeter.setState(1);
      this.activity.countDownTimer.start();
      this.activity.voiceMeter.reset();
      // A null fix leaves trend unset, and the up branch checks this before trend is used.
      this.activity.locationFinder = LocationTracker.getTracker(AppConfig.getContext()).getLastKnownFix();
      if (this.activity.locationFinder != null)
      {
        this.activity.trend = new TrendShare();
        this.activity.trend.lat = this.activity.locationFinder.getLatitude();
        this.activity.trend.lon = this.activity.locationFinder.getLongitude();
        this.activity.trend.setDirection(this.activity.locationFinder.getBearing());
        this.activity.trend.markAsShared();
        this.activity.trend.ttsText = "";
        this.activity.trend.createdTime = System.currentTimeMillis();
        this.activity.trend.title = "我";
        this.activity.trend.trendType = 6;
        this.activity.trend.setRealXY("");
        this.activity.trend.setCreateUserID("" + LKApplication.userId);
        break;
      }
      Toast.makeText(this.activity.getApplication(), "位置无效...", 0).show();
      break;
    case 1:
      LogUtil.debug("liveActivity", "liveActivity----------Event Up");
      // The meter is already GONE after a cancel event, so a later up does nothing.
      if (this.activity.voiceMeter.getVisibility() != 8)
      {
        this.activity.pressButton.setSelected(false);
        this.activity.voiceMeter.setVisibility(8);
        this.activity.countDownTimer.cancel();
        TrendPlayer.getInstance().reset();
        LiveActivity.lockPressButton(this.activity);
        // This check comes first because trend is only built when a fix existed.
        if ((!this.activity.recording) && (this.activity.locationFinder == null))
        {
          LKApplication.trendsPlayManager.discardShare();
          Toast.makeText(this.activity.getApplication(), "操作失败，无有效位置！", 0).show();
        }
        else if ((!this.activity.recording) && (TrendPlayer.getInstance().recordSeconds < 4))
        {
          LKApplication.trendsPlayManager.discardShare();
          Toast.makeText(this.activity.getApplication(), "操作失败，录音过短！", 0).show();
        }
        else if (!this.activity.recording)
        {
          Toast.makeText(this.activity.getApplication(), "正在发送...", 1).show();
          try
          {
            // Builds the same file that startRecord names, e.g. the audio folder + "solvezoVoice.amr".
            String str = FileUtil.getAudioDir() + "solvezo" + "Voice" + ".amr";
            this.activity.trend.setAudioTime("" + TrendPlayer.getInstance().recordSeconds);
            // The audio key is keyID, an underscore and the current time, so each send gets its
            // own key.
            this.activity.trend.setShareAudioUrl(this.activity.trend.keyID + "_" + System.currentTimeMillis());
            this.activity.trend.setCreateUserID("" + LKApplication.userId);
            byte[] arrayOfByte = FileUtil.readBytes(str);
            if (arrayOfByte != null) {
              // The bytes are stored under the share's audio key only when the file could be read.
              LKApplication.dbHelper.insertAudio(this.activity.trend.getShareAudioUrl(), arrayOfByte);
            }
            LKApplication.trendsPlayManager.addShareTrend(this.activity.trend);
            this.activity.currentTask = LKApplication.radioApi.createAudioShareTask(this.activity.trend.lon, this.activity.trend.lat, this.activity.locationFinder.getSpeed(), this.activity.locationFinder.getBearing(), this.activity.trend.getShareAction(), "", str, TrendPlayer.getInstance().recordSeconds);
            this.activity.currentTask.setListener(this.activity);
            this.activity.currentTask.execute(new ParamMap[0]);
            LKApplication.logEvent(this.activity.maxRecordSeconds);
          }
          catch (IOException localIOException)
          {
            localIOException.printStackTrace();
            LKApplication.trendsPlayManager.discardShare();
            Toast.makeText(this.activity.getApplication(), "操作失败，录音读取失败！", 0).show();
          }
        }
        else
        {
          LKApplication.trendsPlayManager.discardShare();
          Toast.makeText(this.activity.getApplication(), "操作已取消！", 0).show();
        }
      }
      break;
    case 2:
      LogUtil.debug("liveActivity", "liveActivity----------Event Move");
      // Sliding up more than 60 pixels cancels the recording, sliding back resumes it
      if (this.activity.touchY - paramMotionEvent.getRawY() > 60.0F)
      {
        // Only the first slide past the limit stops recording. Further moves just keep recording
        // true.
        if (!this.activity.recording)
        {
          this.activity.voiceMeter.setState(2);
          TrendPlayer.getInstance().reset();
          this.activity.countDownTimer.cancel();
        }
        this.activity.recording = true;
        break;
      }
      // Coming back within 60 pixels restarts recording and the timer.
      if (this.activity.recording)
      {
        this.activity.voiceMeter.setState(1);
        TrendPlayer.getInstance().startRecord("solvezoVoice.amr");
        this.activity.countDownTimer.start();
        this.activity.voiceMeter.reset();
      }
      this.activity.recording = false;
      break;
    case 3:
      LogUtil.debug("liveActivity", "liveActivity----------Event Cancel");
      // A cancel event stops recording and hides the meter but does not send or discard the share.
      this.activity.pressButton.setSelected(false);
      this.activity.voiceMeter.setVisibility(8);
      this.activity.countDownTimer.cancel();
      TrendPlayer.getInstance().reset();
      LiveActivity.lockPressButton(this.activity);
      break;
    default:
      break;
    }
    // Returning false leaves the event to the view's own handling as well.
    return false;
  }
}
