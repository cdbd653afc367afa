/*
 * Empty listener type that TrendRadioListView stores for its idle timer.
 */
package com.solvezo.ui.base;

public interface TrendListener {
}
