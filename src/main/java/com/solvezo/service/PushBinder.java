package com.solvezo.service;

import android.os.Binder;

/**
 * Gives bound clients the PushService instance through its package-visible field.
 */
public final class PushBinder extends Binder {
    
    final PushService service;

    public PushBinder(PushService service) {
        this.service = service;
    }
}
