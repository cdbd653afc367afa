/*
 * An integer x and y pair, serializable so that lists of points can be written inside serialized
 * objects.
 */
package com.solvezo.model.draw;

import java.io.Serializable;

/**
 * A point in whole map or image pixels.
 */
public class IntPoint implements Serializable {

	private static final long serialVersionUID = 1L;
	public int x;
	public int y;

	public IntPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
