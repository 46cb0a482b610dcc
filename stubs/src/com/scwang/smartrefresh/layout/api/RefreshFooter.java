// Stand-in for SmartRefreshLayout 1.1.x's RefreshFooter (com.scwang.smartrefresh.layout.api): the 1.1 name for the served (com.scwang.smart) RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends com.scwang.smart.refresh.layout.api.RefreshFooter {
}
