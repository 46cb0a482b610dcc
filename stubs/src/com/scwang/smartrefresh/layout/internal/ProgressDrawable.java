// Stand-in for SmartRefreshLayout 1.1.x's ProgressDrawable (com.scwang.smartrefresh.layout.internal): the 1.1 name for the served (com.scwang.smart) ProgressDrawable.
package com.scwang.smartrefresh.layout.internal;

public class ProgressDrawable extends com.scwang.smart.drawable.ProgressDrawable {
}
