// Stand-in for Bugly (com.tencent.bugly.crashreport): no crash-report service here; crashes take the platform's default path.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
