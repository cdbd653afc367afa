/*
 * Stand-in for SinoVoice's TTS engine (a device engine that can't run here): a long the engine
 * fills in, here the player handle.
 */
package com.sinovoice.ejtts;

public class LongInt {

	public long nValue;
}
