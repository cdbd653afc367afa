/*
 * An immutable rectangle of pixel edges for one advertisement label. Its constructor is
 * package-private, so only com.solvezo.model can build one.
 */
package com.solvezo.model;

/**
 * The screen rectangle that an advertisement label covers.
 */
public final class AdBounds {

	private final int left;
	private final int top;
	private final int right;
	private final int bottom;

	AdBounds(Advertisement ad, int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public final int getLeft() {
		return left;
	}

	public final int getTop() {
		return top;
	}

	public final int getRight() {
		return right;
	}

	public final int getBottom() {
		return bottom;
	}
}
