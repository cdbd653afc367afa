/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.solvezo.model.draw;

public interface DrawLayer {
}
