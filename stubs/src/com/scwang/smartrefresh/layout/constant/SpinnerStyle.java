// Stand-in for SmartRefreshLayout 1.1.x's SpinnerStyle (com.scwang.smartrefresh.layout.constant): the 1.1 name for the served (com.scwang.smart) SpinnerStyle values.
package com.scwang.smartrefresh.layout.constant;

public final class SpinnerStyle {

    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle FixedBehind =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind;

    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle[] values =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.values;

    private SpinnerStyle() {
    }
}
