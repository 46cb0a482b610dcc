package com.selravia.outman.activity;

import android.app.Activity;

import com.selravia.business_manager.utils.ServerDateUtil;
import com.selravia.data.user.UserManager;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J2.1: both home pagers, their bottom tabs as tapped, the home tab's sections, the server clock, the logout event. */
@Config(qualifiers = "w411dp-h2000dp")
public class HomePagerTest extends AppTest {

    @Test
    public void saasPagerShowsEachTabAsTapped() {
        ServerDateUtil.getInstance().setTimestamp(null);
        Activity home = Home.home("13800000002", "/selravia/home");
        assertEquals(IndexPagerActivity.class, home.getClass());
        // The home tab: the caller's audits by config, reports to read, the goals in effect today.
        assertTrue(visibleTexts(home).containsAll(Arrays.asList("Verify task", "Check fridge temperatures",
                "Report review", "Weekly sales summary", "Target tasks", "Harbour Cafe")));
        // The server's clock, in the milliseconds the app reads.
        assertTrue(Math.abs(ServerDateUtil.getInstance().getTimestamp() - System.currentTimeMillis()) < 60_000);

        Home.tab(home, 1);
        List<String> workbench = visibleTexts(home);
        assertTrue(workbench.contains("Patrol and inspection"));
        assertFalse(workbench.contains("Verify task"));
        Home.tab(home, 2);
        assertTrue(visibleTexts(home).contains("Customers like the faster service"));
        Home.tab(home, 3);
        assertTrue(visibleTexts(home).contains("Brian Lee"));
        assertFalse(visibleTexts(home).contains("Patrol and inspection"));
    }

    @Test
    public void shianPagerHasThreeTabsAndLogsOutOnItsEvent() {
        Activity home = Home.home("13800000003", "/selravia/shian_home");
        assertEquals(ShiAnIndexPagerActivity.class, home.getClass());
        assertTrue(visibleTexts(home).containsAll(Arrays.asList("Today's work", "Cleaning")));
        Home.tab(home, 2);
        assertTrue(visibleTexts(home).contains("Carol Chen"));

        EventBus.getDefault().post(new Pair<>("EVENT_BUS_LOG_OUT", ""));
        settle();
        assertNull(UserManager.getCurrentUser());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
