package com.selravia.outman.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.adapter.FragmentTabAdapter;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2.9: the daily slogans, all or only the days with questions; a day's consultation: read it, ask a question, refresh it. */
@Config(qualifiers = "w411dp-h2000dp")
public class EnterpriseStraightActivityTest extends AppTest {

    @Test
    public void daysWithQuestionsOpenTheirConsultation() {
        Activity home = Home.home("13800000003", "/selravia/home");
        Home.tab(home, 1);
        Home.click(home, "Ask the company");
        Activity straight = Home.open(nextStarted());
        assertTrue(page(straight).containsAll(java.util.Arrays.asList("Wash your hands before every task.", "Keep the fridge door closed.")));
        Home.click(straight, straight.getString(R.string.direct_to_the_problems));
        List<String> asked = page(straight);
        assertTrue(asked.contains("Every container needs a label and a date."));
        assertFalse(asked.contains("Wash your hands before every task."));
        // A pull that fails (the server out of reach) says why, and the next pull loads again.
        RetrofitClient.Companion.updateServerIp("127.0.0.1:1");
        SmartRefreshLayout refresh = current(straight).findViewById(R.id.refreshLayout);
        DisposeListActivityTest.pull(refresh);
        assertEquals(straight.getString(R.string.network_anomaly), ShadowToast.getTextOfLatestToast());
        useBackend();
        DisposeListActivityTest.pull(refresh);
        assertEquals(RefreshState.None, refresh.getState());

        // Yesterday's row carries the mark of its questions; tapping it opens that day.
        View text = Home.text(current(straight), "Every container needs a label and a date.");
        tap(((ViewGroup) text.getParent().getParent()).getChildAt(1));
        Intent dayIntent = nextStarted();
        String yesterday = LocalDate.now().minusDays(1).toString();
        assertEquals(yesterday, dayIntent.getStringExtra("date_str"));
        Activity day = Home.open(dayIntent);
        assertTrue(visibleTexts(day).contains("No more than one day, and reheat it only once."));
        // Only the caller's own questions are marked as theirs.
        assertFalse(visibleTexts(day).contains(day.getString(R.string.Me).trim()));

        day.findViewById(R.id.send).performClick();
        assertEquals(day.getString(R.string.content_can_not_be_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) day.findViewById(R.id.input)).setText("Can it be frozen?");
        day.findViewById(R.id.send).performClick();
        settle();
        assertTrue(visibleTexts(day).contains("Can it be frozen?"));
        assertEquals("", ((EditText) day.findViewById(R.id.input)).getText().toString());
        assertTrue(visibleTexts(day).contains(day.getString(R.string.Me).trim()));

        // Refresh loads the day again in place of what was shown.
        Home.click(day, day.getString(R.string.refresh));
        List<String> again = visibleTexts(day);
        assertTrue(again.containsAll(java.util.Arrays.asList("How long can cooked rice be kept in the fridge?", "Can it be frozen?")));
        assertEquals(again.indexOf("Can it be frozen?"), again.lastIndexOf("Can it be frozen?"));
        // the new question stays at the bottom
        assertTrue(again.indexOf("How long can cooked rice be kept in the fridge?") < again.indexOf("Can it be frozen?"));

        // Past a page of 30, after more Refreshes: the older page comes once, above the rows shown.
        for (int i = 1; i <= 28; i++) {
            ((EditText) day.findViewById(R.id.input)).setText("Q" + i);
            day.findViewById(R.id.send).performClick();
            settle();
        }
        Home.click(day, day.getString(R.string.refresh));
        Home.click(day, day.getString(R.string.refresh));
        RecyclerView list = day.findViewById(R.id.rlv_work_list);
        list.scrollToPosition(0);
        settle();
        pullDownOnTopRows(day);
        settle();
        assertEquals(62, list.getAdapter().getItemCount());
        // the rows on screen follow the list: the older question under its asker's name on top, each row once
        List<String> top = visibleTexts(list);
        assertTrue(top.get(0).startsWith("Emma Stone"));
        assertEquals(1, java.util.Collections.frequency(top, "How long can cooked rice be kept in the fridge?"));
        assertTrue(top.indexOf("How long can cooked rice be kept in the fridge?") < top.indexOf("No more than one day, and reheat it only once."));
    }

    @Test
    public void turnedScreenKeepsEachTabsList() {
        Activity home = Home.home("13800000003", "/selravia/home");
        Home.tab(home, 1);
        Home.click(home, "Ask the company");
        ActivityController<EnterpriseStraightActivity> straight = Robolectric.buildActivity(EnterpriseStraightActivity.class, nextStarted()).setup();
        settle();
        // a rotation builds the screen and its pages again from their saved state
        straight.recreate();
        settle();
        Home.click(straight.get(), straight.get().getString(R.string.direct_to_the_problems));
        ViewPager pager = straight.get().findViewById(R.id.viewPager);
        // the page the pager shows under the second tab, the one it got back from the saved state
        List<String> asked = visibleTexts(((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView());
        assertTrue(asked.toString(), asked.contains("Every container needs a label and a date."));
        assertFalse(asked.contains("Wash your hands before every task."));
    }

    /** A finger drawn down from just below the date line, over the list's top rows. */
    private static void pullDownOnTopRows(Activity day) {
        int[] at = new int[2];
        day.findViewById(R.id.tv_issue_date).getLocationInWindow(at);
        float x = at[0] + 100, y = at[1] + day.findViewById(R.id.tv_issue_date).getHeight() + 20;
        View root = day.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + i * 20, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + 800, 0));
    }

    private static View current(Activity straight) {
        ViewPager pager = straight.findViewById(R.id.viewPager);
        return ((FragmentTabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static List<String> page(Activity straight) {
        return visibleTexts(current(straight));
    }
}
