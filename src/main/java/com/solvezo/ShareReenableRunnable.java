/*
 * Makes the home activity's share icon clickable again, ending the pause that ShareClickListener
 * starts on each click.
 */
package com.solvezo;

final class ShareReenableRunnable implements Runnable {
    final ShareClickListener shareListener;

    ShareReenableRunnable(ShareClickListener listener) {
        shareListener = listener;
    }

    @Override
    public final void run() {
        shareListener.activity.shareIcon.setClickable(true);
    }
}
