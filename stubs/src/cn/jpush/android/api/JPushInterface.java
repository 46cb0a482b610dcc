// Stand-in for the JPush SDK (cn.jpush.android): no push service here; nothing registers and no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Empty until registered with the push service, which never happens here. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
