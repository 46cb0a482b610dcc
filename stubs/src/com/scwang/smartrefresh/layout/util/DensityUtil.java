// Stand-in for SmartRefreshLayout 1.1.x's DensityUtil (com.scwang.smartrefresh.layout.util): hands on to the served (com.scwang.smart) SmartUtil.
package com.scwang.smartrefresh.layout.util;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public class DensityUtil {

    /** dp to px, rounded. */
    public static int dp2px(float dpValue) {
        return SmartUtil.dp2px(dpValue);
    }
}
