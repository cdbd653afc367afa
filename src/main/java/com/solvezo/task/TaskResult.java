/*
 * Outcome codes a task reports; HttpRequestTask returns OK, HPPT_ERROR or IO_ERROR.
 */
package com.solvezo.task;

public enum TaskResult {
    
    OK, 
    FAILED, 
    CANCELLED,
    
    NOT_NET_ERROR,
    IO_ERROR,
    HPPT_ERROR,
    AUTH_ERROR
}
