// Stand-in for Bugly (com.tencent.bugly.crashreport): no crash-report service here; crashes take the platform's default path.
package com.tencent.bugly.crashreport;

public class BuglyLog {

    /** Size of the log cache sent with a report; there is no report here. */
    public static void setCache(int size) {
    }
}
