/*
 * Adapts AsyncTask in three steps. onPreExecute tells the listener the task started.
 * doInBackground calls doRequest on a worker thread. onPostExecute hands the result to
 * onRequestResult on the main thread. The params given to execute are not used.
 */
package com.solvezo.task;

import android.os.AsyncTask;

/**
 * A background request: doRequest runs off the main thread, and onRequestResult gets its result
 * back on it. The listener hears the start and the finish.
 */
public abstract class Task extends AsyncTask<ParamMap, Object, TaskResult> {

	protected TaskListener listener;

	/**
	 * Must be set before execute for onTaskStart to reach the listener.
	 */
	public final void setListener(TaskListener listener) {
		this.listener = listener;
	}

	protected abstract TaskResult doRequest();

	protected void onRequestResult(TaskResult result) {
	}

	@Override
	protected void onPreExecute() {
		if (listener != null) {
			listener.onTaskStart(this);
		}
	}

	@Override
	protected final TaskResult doInBackground(ParamMap... params) {
		return doRequest();
	}

	@Override
	protected final void onPostExecute(TaskResult result) {
		onRequestResult(result);
	}
}
