package com.solvezo.model;

/**
 * 标记的基础类型。
 */
public abstract interface Marker {
}
