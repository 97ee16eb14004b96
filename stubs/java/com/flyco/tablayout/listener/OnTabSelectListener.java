/*
 * Stand-in for com.flyco.tablayout.listener.OnTabSelectListener of FlycoTabLayout
 * (com.flyco.tablayout:FlycoTabLayout_Lib), which no registry serves: the listener the app's tab
 * layout calls when a tab is selected or selected again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
