// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout.listener): a small replacement written from the app's callers.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
