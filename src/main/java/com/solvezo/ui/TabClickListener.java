/*
 * Handles a click on one tab: puts that tab's content alone in the switcher's container, selects
 * the clicked tab and unselects the rest, then forwards the click to the optional extra listener.
 */
package com.solvezo.ui;

import android.view.View;
import android.widget.TextView;

final class TabClickListener implements View.OnClickListener {
    final TabSwitcher owner;
    int tabCount;
    TextView tab;
    View content;
    View.OnClickListener listener;

    TabClickListener(
            TabSwitcher owner,
            int tabCount,
            TextView tab,
            View content,
            View.OnClickListener listener
    ) {
        this.owner = owner;
        this.tabCount = tabCount;
        this.tab = tab;
        this.content = content;
        this.listener = listener;
    }

    public final void onClick(View select) {


        //先清空容器再添加,否则会因为content已经加入过而报错
        owner.container.removeAllViews();
        owner.container.addView(content);

        TextView selectedTab = (TextView) select;
        selectedTab.setSelected(true);
        for (int i = 0; i < tabCount; i++) {
            // Compares by reference, so only the clicked view keeps its selected state and every
            // other tab is cleared.
            if (owner.tabs[i] != selectedTab) {
                owner.tabs[i].setSelected(false);
            }
        }

        if (listener != null) {
            listener.onClick(select);
        }

    }
}
