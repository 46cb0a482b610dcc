// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout): the 1.1 name handing on to the served kernel's SmartRefreshLayout.
// Kept out of stubs/src until the pom takes the AndroidX kernel (io.github.scwang90 3.0.0-alpha): the 2.0.5 kernel's SmartRefreshLayout implements
// android.support.v4.view.NestedScrollingParent, which is not on the class path, so a subclass of it neither compiles nor loads.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
