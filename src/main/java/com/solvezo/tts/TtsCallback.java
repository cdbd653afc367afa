/*
 * Declares no methods; TtsHandler only checks whether the controller holds one.
 */
package com.solvezo.tts;

public interface TtsCallback {
}
