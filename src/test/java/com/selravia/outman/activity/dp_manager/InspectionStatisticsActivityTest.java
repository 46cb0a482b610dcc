/*
 * Opens patrol statistics for a chosen brand, taps a form's arranged count and follows a plan to
 * its detail page. The `statistics` and `cell` helpers are package-visible so the department staff
 * test can reach the same screen and cells.
 */
package com.selravia.outman.activity.dp_manager;

import android.content.Intent;
import android.view.ViewGroup;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.PatrolShopDetailActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J3.8: patrol statistics of a brand, then the plans arranged of one form, then a plan. */
public class InspectionStatisticsActivityTest extends AppTest {

    /** The area manager's statistics for the brand picked in its dropdown. */
    static InspectionStatisticsActivity statistics(String brand) {
        // The area manager account; the statistics button is on that manager's home.
        login("13800000007", "demo1234");
        MyDPManagerActivity home = Patrol.route("/selravia/area_dp_list_act");
        home.findViewById(R.id.tv_my_psp_statics).performClick();
        InspectionStatisticsActivity statistics = Patrol.open(nextStarted());
        // The brand dropdown opens as a window, so the brand is clicked there and not in the
        // activity's views.
        statistics.findViewById(R.id.tv_brand1).performClick();
        Patrol.clickInWindow(brand);
        return statistics;
    }

    /** Clicks one count cell of a form's row. */
    static void cell(InspectionStatisticsActivity statistics, String form, int cell) {
        // Finds the row by the form's name and then the given count view inside it, such as tv_2
        // for the arranged count or tv_5 for the unpatrolled shops.
        Patrol.row((ViewGroup) statistics.findViewById(R.id.rlv_list), form).findViewById(cell).performClick();
    }

    @Test
    public void arrangedCountOfAFormListsItsPlans() {
        InspectionStatisticsActivity statistics = statistics("Green Grill");
        assertTrue(visibleTexts(statistics).toString(), visibleTexts(statistics).contains("Brand: Green Grill"));
        cell(statistics, "Monthly Shop Review", R.id.tv_2);
        InspectionPlanListActivity plans = Patrol.open(nextStarted());
        // The plan list header shows the arranged count of the tapped form, 1 here.
        assertTrue(visibleTexts(plans).toString(), visibleTexts(plans).contains("Arranged  (1)"));
        Patrol.row((ViewGroup) plans.findViewById(R.id.rlv_list), "Hilltop Grill").performClick();
        Intent plan = nextStarted();
        assertEquals(PatrolShopDetailActivity.class.getName(), plan.getComponent().getClassName());
        // The plan opened is 604, the same plan the calendar test reaches from today's cell.
        assertEquals(604L, plan.getLongExtra("planId", 0));
    }
}
