/*
 * Mutable pair of an Android Point and an integer rank, both held in public fields.
 */
package com.solvezo.model.draw;

import android.graphics.Point;

public final class RankedPoint {
    
    public int rank = 0;
    public Point point = null;
    
    public RankedPoint(Point point, int rank) {
        this.rank = rank;
        this.point = point;
    }
}
