/*
 * Checks user 13800000003's patrol reports for the month of a date three days back. The first tab
 * must list "Opening Checklist" with its rate inside its ring, and the screen must count "In
 * correction 2". "Food Safety Inspection" must open with report id "701" and form type "1". The
 * title's right icon opens a calendar, and that date's day opens a day list holding the same
 * report.
 */
package com.selravia.outman.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.selravia.business_manager.databinding.MyReportListItemBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J3.10: my patrol reports of a month by rectification tab, then by calendar day; a report opens. */
public class MyPatrolShopReportActivityTest extends AppTest {

    /**
     * Assumes the fragment manager lists the tab fragments in tab order; the list is read from the
     * fragment's rlv_work_list.
     */
    private static ViewGroup tab(MyPatrolShopReportActivity reports, int index) {
        List<Fragment> tabs = reports.getSupportFragmentManager().getFragments();
        return tabs.get(index).getView().findViewById(R.id.rlv_work_list);
    }

    @Test
    public void monthTabsAndCalendarDayListTheShopsReports() {
        login("13800000003", "demo1234");
        // Three days back can fall in the previous month: on the 2nd, YearMonth.from gives last
        // month, and that is the month picked.
        LocalDate checked = LocalDate.now().minusDays(3);
        MyPatrolShopReportActivity reports = Patrol.route("/selravia/my_report_list");
        Patrol.pickMonth(reports, YearMonth.from(checked));
        View row = Patrol.row(tab(reports, 0), "Opening Checklist");
        // its rate reads inside its ring
        assertTrue(Patrol.inRing(DataBindingUtil.<MyReportListItemBinding>getBinding(row).rateText, row));
        assertTrue(visibleTexts(reports).contains("In correction 2"));
        Patrol.row(tab(reports, 0), "Food Safety Inspection").performClick();
        Intent report = nextStarted();
        assertEquals("701", report.getStringExtra("TableReportActivity_report_id"));
        assertEquals("1", report.getStringExtra("TableReportActivity_form_type"));

        reports.findViewById(R.id.iv_title_right).performClick();
        CalendarPickActivity calendar = Patrol.open(nextStarted());
        ViewGroup grid = calendar.findViewById(R.id.emu_clalendar).findViewById(R.id.list);
        // The calendar cell is found by the day number as text, for example "7" for the 7th.
        Patrol.row(grid, String.valueOf(checked.getDayOfMonth())).performClick();
        MyPatrolShopReportDayActivity day = Patrol.open(nextStarted());
        Patrol.row((ViewGroup) day.findViewById(R.id.rlv_work_list), "Food Safety Inspection");
    }
}
