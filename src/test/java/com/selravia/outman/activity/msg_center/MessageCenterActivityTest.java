/*
 * Robolectric test for the message centre opened from the home tab's message button. It checks
 * each module's newest message, its unread count and the extras a module passes to its list.
 */
package com.selravia.outman.activity.msg_center;

import android.app.Activity;
import android.content.Intent;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J14.1: the home tab's message button opens the message centre: each module's newest message and unread count. */
@Config(qualifiers = "w411dp-h2000dp")
public class MessageCenterActivityTest extends AppTest {

    @Test
    public void modulesShowTheirNewestMessageAndOpenTheirList() {
        Activity home = Home.home("13800000001", "/selravia/home");
        // The button's text includes the unread count, so the test asks the API for the count and
        // builds the same label, such as the message string followed by "(3)".
        Home.click(home, home.getString(R.string.message) + "(" + RetrofitClient.getApi().hasUnreadMsg().blockingFirst().getUnreadCount() + ")");
        Activity center = Home.open(nextStarted());
        List<String> modules = visibleTexts(center);
        // Each module's texts appear in order: its name, then its newest message, with the unread
        // count two places further on.
        assertEquals("Incident Report New report from Carol Chen", modules.get(modules.indexOf("Record reports") + 1));
        assertEquals("1", modules.get(modules.indexOf("Record reports") + 3));
        assertTrue(modules.get(modules.indexOf("Repairs") + 1).equals(center.getString(R.string.none_message)));

        Home.click(center, "Record reports");
        Intent list = nextStarted();
        assertEquals(MessageExactListActivity.class.getName(), list.getComponent().getClassName());
        // The Record reports module passes function type 7 and its own title to the list screen.
        assertEquals(7, list.getIntExtra("function_type", 0));
        assertEquals("Record reports", list.getStringExtra("function_title"));
    }
}
