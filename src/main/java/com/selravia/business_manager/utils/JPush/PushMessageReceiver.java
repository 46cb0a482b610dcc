/*
 * Receives push events through the JPush receiver callbacks; most callbacks only log or defer to
 * the base class. The real work happens when a notification is opened. The app first navigates to
 * a home route picked from the branchVersion string resource. It then decodes the notification's
 * extras JSON into a MsgExtra and, by its function type, starts one of three report screens on
 * top. A receiver's context is not an activity, so every screen started here carries
 * FLAG_ACTIVITY_NEW_TASK, set directly or added by a wrapping context.
 */
package com.selravia.business_manager.utils.JPush;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.models.FormType;
import com.selravia.outman.activity.msg_center.MsgExtra;
import com.selravia.outman.activity.task_statistics.AreaTaskStatisticsActivity;
import com.selravia.outman.activity.task_statistics.AreaTaskStatisticsRequestModel;
import com.selravia.outman.activity.task_statistics.TaskCallRequest;
import com.selravia.outman.activity.task_statistics.TaskSubDptStatisticsActivity;
import com.google.gson.Gson;

public class PushMessageReceiver extends JPushMessageReceiver {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
        handleCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e("PushMessageReceiver", "[onNotifyMessageOpened] " + message);
        // The branch name comes from a resource built into the app: cfb_repair and shian get their
        // own routes, and any other value falls to the default home route.
        switch (context.getResources().getString(R.string.branchVersion)){
            case "cfb_repair":
                ARouter.getInstance().build("/selravia/repair_act").navigation();
                break;
            case "shian":
                ARouter.getInstance().build("/selravia/shian_home").navigation();
                break;
            default:
                ARouter.getInstance().build("/selravia/home").navigation();
                break;
        }

        Gson gson = new Gson();
        // Gson returns null for a null or empty extras string, and the next check then opens
        // nothing further. functionType must also be non-null, because it is compared as a number
        // below.
        MsgExtra msgExtra = gson.fromJson(message.notificationExtras,MsgExtra.class);
        if (msgExtra != null && msgExtra.getFunctionType() != null) {
            // Type 11 opens the sub-department statistics for one department over the given time
            // span, carrying the request object as the TaskCallRequest extra.
            if (msgExtra.getFunctionType()==11) {
                Log.e("PushMessageReceiver",msgExtra.getDptName());
                TaskCallRequest taskCallRequest=new TaskCallRequest();
                taskCallRequest.setName(msgExtra.getDptName());
                taskCallRequest.setDptId(msgExtra.getDptId());
                taskCallRequest.setBeginTime(msgExtra.getBeginTime());
                taskCallRequest.setEndTime(msgExtra.getEndTime());
                Intent intent =new Intent(context,TaskSubDptStatisticsActivity.class);
                intent.putExtra("TaskCallRequest",taskCallRequest);
                // CLEAR_TOP finishes any screens above an existing instance of the target, and
                // NEW_TASK is required to start an activity from a non-activity context.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if(msgExtra.getFunctionType()==12){
                Log.e("PushMessageReceiver",msgExtra.getMenuName());
                AreaTaskStatisticsRequestModel areaTaskStatisticsRequestModel=new AreaTaskStatisticsRequestModel();
                areaTaskStatisticsRequestModel.setUnionMenuId(msgExtra.getUnionMenuId());
                areaTaskStatisticsRequestModel.setFormValueName(msgExtra.getMenuName());
                areaTaskStatisticsRequestModel.setBeginDate(msgExtra.getBeginTime());
                areaTaskStatisticsRequestModel.setEndDate(msgExtra.getEndTime());
                Intent intent =new Intent(context,AreaTaskStatisticsActivity.class);
                intent.putExtra("TaskCallRequest",areaTaskStatisticsRequestModel);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }else if (msgExtra.getFunctionType()==13) {
                // The form type selects which report is opened. The report id is passed in its
                // string form.
                // From a receiver's context a screen starts in a new task, as the branches above do.
                Context starter = new ContextWrapper(context) {
                    @Override
                    public void startActivity(Intent intent) {
                        // addFlags keeps whatever flags openReport already set and only adds
                        // NEW_TASK.
                        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                };
                // The wrapper is passed in, not the receiver's context, so every startActivity
                // call made by openReport goes through the override above. Any function type other
                // than 11, 12 or 13 opens nothing beyond the home route.
                FormType.lookup.fromCode(msgExtra.getFormType()).openReport(starter, msgExtra.getReportId().toString());
            }
        }
    }

    // 自定义消息暂不处理
    private void handleCustomMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e("PushMessageReceiver", "[onRegister] " + s);
    }


    @Override
    public void onConnected(Context context, boolean b) {
        Log.e("PushMessageReceiver", "[onConnected] " + b);
    }


    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }

    /**
     * The tag, alias and mobile-number result callbacks here only defer to the base receiver and
     * add no handling of their own.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The pressed button is identified by a string extra; an intent without it returns early
        // after a debug log.
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (nActionExtra == null) {
            Log.d("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        //根据不同 Action 携带的 extra 字段区分按钮。
        if (nActionExtra.equals("my_extra1")) {
            // The three known values only log which button was pressed; any other value is logged
            // as undefined.
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base handling runs before the state and its source are logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e("PushMessageReceiver", "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

}
