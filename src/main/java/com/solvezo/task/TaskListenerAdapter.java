/*
 * Base listener with empty start and finish callbacks, so subclasses override only what they need;
 * getTag stays abstract.
 */
package com.solvezo.task;

import com.solvezo.http.HttpResponse;

public abstract class TaskListenerAdapter implements TaskListener {

    @Override
    public void onTaskStart(final Task task) {
    }
    
    @Override
    public void onTaskFinished(final Task task, final TaskResult result, final HttpResponse response) {
    }

}
