/*
 * Stand-in for Umeng's feedback SDK: how a new feedback reply would be announced.
 */
package com.umeng.fb;

public enum NotificationType {
	AlertDialog
}
