/*
 * Inflates every layout that getViewIds names, once, in onCreate, keeps each root view keyed by
 * its layout id, and hands each one to onViewInflated for setup. showView then swaps the content
 * view among these cached views without inflating them again, so their state survives switching.
 */
package com.solvezo.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.AbstractMap;
import java.util.HashMap;

/**
 * 对于UI界面较多，又无法将UI分离到一个单独的Activity中的情况，
 * 可以采用此Activity，将所有的UI先创建好，然后在不同的控件Id之间进行转换
 */
public abstract class ViewStackActivity extends Activity {

    AbstractMap viewCache = new HashMap();

    public abstract int[] getViewIds();

    public abstract void onViewInflated(int layoutID, View parent);

    /**
     * Shows the inflated view of the given layout id.
     */
    public final void showView(int layoutID) {
        // Only ids returned by getViewIds are in the cache.
        setContentView((View) viewCache.get(new Integer(layoutID)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int[] ids = this.getViewIds();
        LayoutInflater layoutInflater = this.getLayoutInflater();
        for (int i = 0; i < ids.length; i++) {
            // Inflating with no parent means the root's layout_* attributes are not turned into
            // layout params.
            View view = layoutInflater.inflate(ids[i], null);
            viewCache.put(new Integer(ids[i]), view);
            onViewInflated(ids[i], view);
        }
    }
}
