/*
 * Covers the department manager's staff list and the shops listing opened from patrol statistics.
 * Both screens are DPStaffManagerActivity, reached from different places. The staff search waits
 * for typing to stop, so the first test swaps RxJava's computation scheduler for a TestScheduler
 * and moves time by hand, then restores the handler in finally.
 */
package com.selravia.outman.activity.dp_manager;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.PatrolShopDetailActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J3.5: the department's staff: search by name, open one's info; J3.6: the shops (un)patrolled. */
public class DPStaffManagerActivityTest extends AppTest {

    @Test
    public void searchesTheDepartmentsStaffAndOpensOne() {
        // the search waits for typing to pause (debounce): the test moves that clock
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer, debounce included, now runs only when the test
        // advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            login("13800000007", "demo1234");
            MyDPManagerActivity home = Patrol.route("/selravia/area_dp_list_act");
            home.findViewById(R.id.tv_my_staff).performClick();
            DPStaffManagerActivity staff = Patrol.open(nextStarted());
            assertTrue(visibleTexts(staff).toString(), visibleTexts(staff).containsAll(java.util.Arrays.asList("Grace Hall", "Henry Ford", "13800000008")));

            // Moves the clock before typing, so the only timer pending afterwards is the one
            // started by the Henry text.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            ((EditText) staff.findViewById(R.id.et_search)).setText("Henry");
            // One second past the typing lets the debounced search run; without it the list would
            // still show Grace Hall.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            settle();
            assertFalse(visibleTexts(staff).contains("Grace Hall"));
            Patrol.row((ViewGroup) staff.findViewById(R.id.rlv_list), "Henry Ford").performClick();
            Intent info = nextStarted();
            assertEquals("com.selravia.outman.activity.shop_manager.ShopStaffInfoActivity", info.getComponent().getClassName());
            // A row starts the shop staff info screen with the staff id 1008 as its long extra.
            assertEquals(1008L, info.getLongExtra("ShopStaffInfoActivity_staff_id", 0));
        } finally {
            // Restores the default scheduler handler even when an assertion fails, so later tests
            // are not affected.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** J3.6: from the statistics, the shops not yet patrolled with a form, then one shop's plans. */
    @Test
    public void unpatrolledShopsOfAFormOpenTheShopsPlans() {
        // The tv_5 count cell of the Monthly Shop Review row opens this screen listing the shops
        // that are not yet patrolled.
        InspectionStatisticsActivity statistics = InspectionStatisticsActivityTest.statistics("Green Grill");
        InspectionStatisticsActivityTest.cell(statistics, "Monthly Shop Review", R.id.tv_5);
        DPStaffManagerActivity shops = Patrol.open(nextStarted());
        assertTrue(visibleTexts(shops).toString(), visibleTexts(shops).containsAll(java.util.Arrays.asList("Hilltop Grill", "Henry Ford")));
        Patrol.row((ViewGroup) shops.findViewById(R.id.rlv_list), "Hilltop Grill").performClick();
        Intent plans = nextStarted();
        // The plans screen learns through this extra that it was opened for one shop.
        assertTrue(plans.getBooleanExtra("param_from_shop", false));
        InspectionPlanListActivity list = Patrol.open(plans);
        // One plan row opens the patrol detail page.
        Patrol.row((ViewGroup) list.findViewById(R.id.rlv_list), "Hilltop Grill").performClick();
        assertEquals(PatrolShopDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
