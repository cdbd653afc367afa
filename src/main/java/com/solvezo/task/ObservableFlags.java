/*
 * Observable subclass that adds only a shared default value of 1.
 */
package com.solvezo.task;

import java.util.Observable;

public final class ObservableFlags extends Observable {

    public static final Integer DEFAULT_VALUE = 1;
    
}
