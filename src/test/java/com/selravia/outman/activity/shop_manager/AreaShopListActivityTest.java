/*
 * Robolectric test for the workbench's shop list. It filters the list by area and by search text,
 * then opens a shop's detail. From the detail it checks the leader's page, the inspection reports
 * and the staff list, then opens one staff member. The search waits for a pause in typing. The
 * test therefore swaps RxJava's computation scheduler for a TestScheduler before the screen opens
 * and moves its clock by hand. The @After hook puts the default back.
 */
package com.selravia.outman.activity.shop_manager;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.MyPatrolShopReportActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J9.4: shops of an area (area filter, search) -> shop detail -> its leader, reports, staff, a staff member (J2.6). */
public class AreaShopListActivityTest extends AppTest {

    /**
     * Resets every RxJava hook so that the test clock does not carry over into later tests.
     */
    @After
    public void clockBack() {
        RxJavaPlugins.reset();
    }

    @Test
    public void shopsOfAnAreaThenDetailAndStaff() {
        // the search waits for a pause in typing: its clock is the test's
        TestScheduler clock = new TestScheduler();
        // RxJava's timed operators use the computation scheduler unless given another, so from
        // here they run on clock. This is set before the screen opens so the screen's search picks
        // it up.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        login("13800000002", "demo1234");
        Activity shops = Contacts.workbench("Shops");
        // Moves the clock 500 ms so the first search wait ends and the full shop list loads.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        assertTrue(visibleTexts(shops).containsAll(Arrays.asList("Riverside Kitchen", "Station Deli", "Hilltop Grill")));
        shops.findViewById(R.id.tv_select_area).performClick();
        settle();
        Contacts.click(Contacts.lastWindow(), "North Area");
        assertTrue(visibleTexts(shops).containsAll(Arrays.asList("Riverside Kitchen", "Harbour Cafe")));
        assertFalse(visibleTexts(shops).contains("Station Deli"));
        ((EditText) shops.findViewById(R.id.et_search)).setText("Harb");
        // The typed "Harb" only takes effect once the clock passes the wait; settle then lets the
        // results draw.
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);
        settle();
        assertFalse(visibleTexts(shops).contains("Riverside Kitchen"));

        Contacts.click(shops, "S102");
        Activity detail = Contacts.open(nextStarted());
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("Harbour Cafe", "Store manager phone: 13800000006", "Ivy Green")));
        // The leader's row opens the leader's staff page.
        Contacts.click(detail, "Store manager phone: 13800000006");
        Intent leader = nextStarted();
        assertEquals(ShopStaffInfoActivity.class.getName(), leader.getComponent().getClassName());
        // The leader's row passes the leader's staff id, 1006, as a long extra.
        assertEquals(1006L, leader.getLongExtra("ShopStaffInfoActivity_staff_id", 0));
        Contacts.click(detail, "Store inspection report");
        Intent reports = nextStarted();
        assertEquals(MyPatrolShopReportActivity.class.getName(), reports.getComponent().getClassName());
        // The reports row passes the shop's id, 102, as a long extra.
        assertEquals(102L, reports.getLongExtra("param_shop_id", 0));
        Contacts.click(detail, "Store staff");
        Activity staff = Contacts.open(nextStarted());
        assertTrue(visibleTexts(staff).containsAll(Arrays.asList("Frank Wu", "Ivy Green")));
        // Clicking a staff member's phone number opens that member's page.
        Contacts.click(staff, "13800000009");
        Activity member = Contacts.open(nextStarted());
        assertTrue(visibleTexts(member).containsAll(Arrays.asList("Staff information", "Ivy Green", "Harbour Cafe-Shop Staff")));
    }
}
