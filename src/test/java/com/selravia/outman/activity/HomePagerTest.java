package com.selravia.outman.activity;

import android.app.Activity;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selravia.business_manager.food_safty.R;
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
    @Config(qualifiers = "w320dp-h2000dp")
    public void saasPagerShowsEachTabAsTapped() {
        ServerDateUtil.getInstance().setTimestamp(null);
        Activity home = Home.home("13800000002", "/selravia/home");
        assertEquals(IndexPagerActivity.class, home.getClass());
        // The home tab: the caller's audits by config, reports to read, the goals in effect today.
        assertTrue(visibleTexts(home).containsAll(Arrays.asList("Verify task", "Check fridge temperatures",
                "Report review", "Weekly sales summary", "Target tasks", "Harbour Cafe")));
        // The cards' labels stand apart from their values.
        assertTrue(visibleTexts(home).containsAll(Arrays.asList("Check end time: 18:00", "Submission end time: 20:00")));
        // At 320 dp each bottom tab's title takes the width of its whole text, not its icon's.
        ViewGroup bar = (ViewGroup) ((ViewGroup) home.findViewById(R.id.fl_content).getParent()).getChildAt(1);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView title = bar.getChildAt(i).findViewById(R.id.tv_top);
            assertEquals(title.getText().toString(), (int) Math.ceil(Layout.getDesiredWidth(title.getText(), title.getPaint())),
                    title.getWidth() - title.getTotalPaddingLeft() - title.getTotalPaddingRight());
        }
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
