/*
 * Wraps a private HashMap that the constructor creates empty.
 */
package com.solvezo.task;

import java.util.HashMap;

public final class ParamMap {

    private HashMap entries = null;

    public ParamMap() {
        entries = new HashMap();
    }

}
