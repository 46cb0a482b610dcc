/*
 * Handles push broadcasts delivered as intents. onReceive logs the action with every extra, then
 * branches on the action string. Only two actions go beyond logging: a received custom message is
 * passed to processCustomMessage, and an opened notification routes the user to a home screen
 * through ARouter. bundleToString only builds the log text and is called before the branch, so
 * each broadcast is dumped in full.
 */
package com.selravia.business_manager.utils.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.utils.AppUtilsKt;
import com.selravia.business_manager.utils.BRANCH;
import com.selravia.business_manager.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Everything runs inside one catch-all, so any exception, including one from an intent
        // without extras reaching bundleToString or a getter, is printed and swallowed, and the
        // broadcast simply ends.
        try {
            Bundle bundle = intent.getExtras();
            LogUtils.debug("JIGUANG-" + "Example", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.debug("JIGUANG-" + "Example", "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.debug("JIGUANG-" + "Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.debug("JIGUANG-" + "Example", "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the key is absent, so a missing id is logged as 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtils.debug("JIGUANG-" + "Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.debug("JIGUANG-" + "Example", "[MyReceiver] 用户点击打开了通知");
                // The route depends on the build branch: the SHIAN branch opens its own home
                // route, and every other branch opens the shared one.
                ARouter.getInstance().build(AppUtilsKt.isCurrentBranch(BRANCH.SHIAN) ? "/selravia/shian_home" : "/selravia/home").navigation();

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.debug("JIGUANG-" + "Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing extra reads as false, so the log then reports a disconnected state.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.warn("JIGUANG-" + "Example", "[" + "MyReceiver" + "]" + intent.getAction() + " connected state change to "+connected);
            } else {
                LogUtils.debug("JIGUANG-" + "Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle) {
        // Builds one newline-prefixed line per extra. The notification id and connection keys are
        // read with their typed getters, and every other key is read through Bundle.get.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA string adds no line at all; only an info log notes it.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtils.info("JIGUANG-" + "Example", "This message has no Extra data");
                    continue;
                }
                try{
                    // The EXTRA string is parsed as a JSON object and each of its keys becomes its
                    // own line, so {"a":"1","b":"2"} yields value: [a - 1] and value: [b - 2],
                    // both under the EXTRA key; text that does not parse adds nothing and only
                    // logs an error.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtils.debug("JIGUANG-" + "Example", "Get message extra JSON error!");
                }
            } else {
                // String concatenation prints a null value as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 自定义消息暂不处理
    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
