/*
 * Opens the department calendar from the area manager's home, taps today's cell and follows one of
 * the day's plans to its detail page.
 */
package com.selravia.outman.activity.dp_manager;

import android.content.Intent;
import android.view.ViewGroup;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.PatrolShopDetailActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J3.7: the department's patrol calendar, a day's plans, one plan. */
public class EmuCalendarActivityTest extends AppTest {

    @Test
    public void todaysCellListsTheDaysPlansAndOpensOne() {
        login("13800000007", "demo1234");
        MyDPManagerActivity home = Patrol.route("/selravia/area_dp_list_act");
        home.findViewById(R.id.tv_my_dp_calendar).performClick();
        EmuCalendarActivity calendar = Patrol.open(nextStarted());
        // The calendar screen lists department staff, and Grace Hall is among them.
        assertTrue(visibleTexts(calendar).toString(), visibleTexts(calendar).contains("Grace Hall"));
        ViewGroup grid = calendar.findViewById(R.id.emu_clalendar).findViewById(R.id.list);
        // The cell is found by its day-of-month text; on the 7th of a month, for example, the row
        // showing "7" is used.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // The tap has to go to the cell's bg view; that view starts the day's plan list.
        Patrol.row(grid, today).findViewById(R.id.bg).performClick();

        DayPartrolShopListActivity day = Patrol.open(nextStarted());
        Patrol.row((ViewGroup) day.findViewById(R.id.rlv_list), "Hilltop Grill").performClick();
        Intent plan = nextStarted();
        assertEquals(PatrolShopDetailActivity.class.getName(), plan.getComponent().getClassName());
        // Hilltop Grill's plan opens the detail page with planId 604.
        assertEquals(604L, plan.getLongExtra("planId", 0));
    }
}
