// Stand-in for FlycoTabLayout's OnTabSelectListener (see com.flyco.tablayout.SlidingTabLayout).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
