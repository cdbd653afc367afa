/*
 * Ties three tabs to three content views that take turns in one container. The constructor copies
 * the first three entries of each given array, so each array must hold at least three, and gives
 * every tab a TabClickListener. The first tab starts selected, but the container gets content only
 * when a tab is clicked.
 */
package com.solvezo.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TabSwitcher {

    TextView[] tabs;
    int[] tabIds;
    View[] contents;
    ViewGroup container;
    int tabCount = 3;
    View.OnClickListener[] listeners;

    private TabSwitcher(){
        tabs = new TextView[tabCount];
        tabIds = new int[tabCount];
        contents = new View[tabCount];
        listeners=new View.OnClickListener[tabCount];
    }
    public TabSwitcher(
            TextView[] tabs,
            ViewGroup viewGroup,
            View[] contents,
            View.OnClickListener[] listeners) {
        this();
        for (int i=0;i<tabCount;i++){
            this.tabs[i]=tabs[i];
            this.contents[i]=contents[i];
            this.listeners[i]=listeners[i];
            this.tabs[i].setOnClickListener(new TabClickListener(this, tabCount, this.tabs[i], this.contents[i], this.listeners[i]));
        }
        container = viewGroup;
        tabs[0].setSelected(true);
    }

    /**
     * Returns 3 when no tab is selected.
     */
    public int getSelectedIndex() {
        int i = 0;
        for (i = 0; i < tabCount; i++) {
            if (tabs[i].isSelected()) {
                break;
            }
        }
        return i;
    }

}
