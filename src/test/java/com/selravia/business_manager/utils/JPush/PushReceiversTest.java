/*
 * Checks what opening a push notification starts, going through the receivers that the manifest
 * registers. The first test sends the push service's opened broadcast itself. The others find the
 * callback receiver by querying the package manager, instantiate it, and call its opened callback
 * as the service would. Each test logs in first, and nextStarted returns the started intents
 * newest first.
 */
package com.selravia.business_manager.utils.JPush;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity;
import com.selravia.outman.activity.IndexPagerActivity;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import static org.junit.Assert.assertEquals;

/** J14.3: tapping a push notification opens home, and a report notification its report, through the registered receivers. */
public class PushReceiversTest extends AppTest {

    @Test
    public void openedNotificationBroadcastOpensHome() {
        // A user must be logged in before the notification is opened.
        login("13800000001", "demo1234");
        Application app = RuntimeEnvironment.getApplication();
        // The push service's broadcast, with the notification's id and extras.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7).putExtra("cn.jpush.android.EXTRA", "{\"functionType\":1}"));
        settle();
        assertEquals(IndexPagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openedReportNotificationOpensHomeThenTheReport() throws Exception {
        login("13800000001", "demo1234");
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is instantiated from whatever class name the manifest registers, so the
        // test follows that registration.
        JPushMessageReceiver receiver = registeredReceiver(app);
        NotificationMessage message = new NotificationMessage();
        // functionType 13 with a formType and a reportId starts the report after home; the id
        // arrives in the report intent as the string "701".
        message.notificationExtras = "{\"functionType\":13,\"formType\":1,\"reportId\":701}";
        receiver.onNotifyMessageOpened(app, message);
        settle();

        // Newest first: the report over home.
        Intent report = nextStarted();
        assertEquals(TableReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("701", report.getStringExtra("TableReportActivity_report_id"));
        assertEquals(IndexPagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void openedNotificationWithoutExtrasOpensHome() throws Exception {
        login("13800000001", "demo1234");
        Application app = RuntimeEnvironment.getApplication();
        JPushMessageReceiver receiver = registeredReceiver(app);
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = "";   // a plain notification, sent with no extras
        // An empty extras string must still lead to home.
        receiver.onNotifyMessageOpened(app, message);
        settle();

        assertEquals(IndexPagerActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The receiver the manifest registers for the push service's callbacks, called as the service calls it. */
    private static JPushMessageReceiver registeredReceiver(Application app) throws Exception {
        // The action, with the app's package as both category and target, matches the receiver the
        // push service calls.
        Intent push = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName()).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(push, 0);
        // The first matching receiver is taken and cast to the push library's receiver type.
        return (JPushMessageReceiver) Class.forName(found.get(0).activityInfo.name).newInstance();
    }
}
