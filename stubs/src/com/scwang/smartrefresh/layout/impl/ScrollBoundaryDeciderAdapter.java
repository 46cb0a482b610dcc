// Stand-in for SmartRefreshLayout 1.1.x's ScrollBoundaryDeciderAdapter (com.scwang.smartrefresh.layout.impl): the 1.1 name for the served (com.scwang.smart) SimpleBoundaryDecider (canRefresh/canLoadMore).
package com.scwang.smartrefresh.layout.impl;

import com.scwang.smart.refresh.layout.simple.SimpleBoundaryDecider;

public class ScrollBoundaryDeciderAdapter extends SimpleBoundaryDecider {
}
