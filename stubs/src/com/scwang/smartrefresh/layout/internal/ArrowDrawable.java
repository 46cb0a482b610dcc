// Stand-in for SmartRefreshLayout 1.1.x's ArrowDrawable (com.scwang.smartrefresh.layout.internal): the 1.1 name for the served (com.scwang.smart) ArrowDrawable.
package com.scwang.smartrefresh.layout.internal;

public class ArrowDrawable extends com.scwang.smart.refresh.classics.ArrowDrawable {
}
