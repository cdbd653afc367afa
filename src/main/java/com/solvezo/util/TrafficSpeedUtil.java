/*
 * Maps traffic status codes to drawing colours, and splits the server's speed strings into one
 * flat list of numbers alternating speed and status.
 */
package com.solvezo.util;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Helpers for the "speed,status" traffic values sent by the server.
 */
public final class TrafficSpeedUtil {

	/**
	 * Colour for a traffic status: 1 free (green), 2 slow (yellow), 3 jammed (red), anything
	 * else grey.
	 */
	public static int getSpeedColor(int status) {
		switch (status) {
		case 1:
			return Color.GREEN;
		case 2:
			return Color.YELLOW;
		case 3:
			return Color.RED;
		default:
			return Color.GRAY;
		}
	}

	/**
	 * Adds every number of trafficSpeeds ("speed,status", several pairs split by ';') to speeds in
	 * order, so "35,1" adds 35 and 1. Nothing is added for null, and a part that is not a number
	 * leaves the list empty.
	 */
	public static void parseSpeeds(String trafficSpeeds, ArrayList<Integer> speeds) {
		if (trafficSpeeds == null) {
			return;
		}
		// Both separators split alike, so "35,1;20,2" gives the four parts 35, 1, 20 and 2.
		String[] parts = trafficSpeeds.split("[,;]");
		try {
			for (int i = 0; i < parts.length; i++) {
				// trim allows spaces around a number, as in "35, 1". An empty string splits into
				// one empty part, which fails to parse.
				speeds.add(Integer.valueOf(parts[i].trim()));
			}
		} catch (NumberFormatException e) {
			// Clears the whole list, numbers from before this call included.
			speeds.clear();
		}
	}
}
