/*
 * Callbacks for a task's start and finish, the latter with its response, plus a tag string.
 */
package com.solvezo.task;

import com.solvezo.http.HttpResponse;

public interface TaskListener {
    
	void onTaskStart(Task task);
    void onTaskFinished(Task task, TaskResult result, HttpResponse response);
    String getTag();
    
}
