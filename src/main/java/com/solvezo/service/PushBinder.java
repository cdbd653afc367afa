package com.solvezo.service;

import android.app.Service;
import android.os.Binder;

/**
 * Gives bound clients the push service (this package's or notify's PushService) through its
 * package-visible field.
 */
public final class PushBinder extends Binder {
    
    final Service service;

    public PushBinder(Service service) {
        this.service = service;
    }
}
