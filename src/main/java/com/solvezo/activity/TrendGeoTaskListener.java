/*
 * Takes the result of a WorkActivity geo task and, when the response status is 1, parses its
 * result JSON into a TrendGeoStatus and a GeoImg and passes both to the activity panel's showMap.
 * A null response, an unparsable status or any other status value changes nothing.
 */
package com.solvezo.activity;

import com.solvezo.function.CommonResponse;
import com.solvezo.http.HttpResponse;
import com.solvezo.model.TrendGeoStatus;
import com.solvezo.model.draw.GeoImg;
import com.solvezo.task.Task;
import com.solvezo.task.TaskListenerAdapter;
import com.solvezo.task.TaskResult;

final class TrendGeoTaskListener extends TaskListenerAdapter
{
  final WorkActivity activity;

  TrendGeoTaskListener(WorkActivity paramWorkActivity)
  {
    this.activity = paramWorkActivity;
  }
  
  @Override
  public final String getTag()
  {
    return null;
  }
  
  @Override
  public final void onTaskFinished(Task paramTask, TaskResult paramTaskResult, HttpResponse paramHttpResponse)
  {
    GeoImg localGeoImg = null;
    if (paramHttpResponse != null)
    {
      CommonResponse localCommonResponse = CommonResponse.parseStatus(paramHttpResponse);
      if ((localCommonResponse != null) && (localCommonResponse.statusValue == 1))
      {
        TrendGeoStatus localTrendGeoStatus;
        if (localCommonResponse.getResultJson() != null)
        {
          localTrendGeoStatus = new TrendGeoStatus();
          localTrendGeoStatus.parseJson(localCommonResponse.getResultJson());
          localGeoImg = new GeoImg();
          localGeoImg.parseJson(localCommonResponse.getResultJson());
        }
        else
        {
          // With no result JSON, showMap is still called, with both arguments null.
          localTrendGeoStatus = null;
        }
        this.activity.panel.showMap(localTrendGeoStatus, localGeoImg);
      }
    }
  }
  
  @Override
  public final void onTaskStart(Task paramTask)
  {
    // Only delegates to the adapter; nothing else happens at task start.
    super.onTaskStart(paramTask);
  }
}
