/*
 * Tests report history. It goes from the copied-to-me list to a shop's report, then to that form's
 * earlier reports at the same shop, and opens one of them. At each of the three screens bars()
 * walks the view tree to check that exactly one toolbar is shown. The earlier report opens with
 * its id and form type as string extras.
 */
package com.selravia.outman.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity;
import com.selravia.outman.activity.psr_cc.MyPsrCCActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J3.13: from a report, the history of its form at its shop; an earlier report opens. */
public class ReportHistoryListActivityTest extends AppTest {

    @Test
    public void reportsHistoryListsTheFormsReportsAtTheShop() {
        login("13800000001", "demo1234");
        MyPsrCCActivity cc = Patrol.route("/selravia/CC_PSR_ACT");
        Patrol.row((ViewGroup) cc.findViewById(R.id.rlv_work_list), "Riverside Kitchen").performClick();
        TableReportActivity report = Patrol.open(nextStarted());
        // Waits for the asynchronously loaded store line before counting bars.
        Patrol.until(() -> visibleTexts(report).contains("Store：Riverside Kitchen"));
        // one bar a screen, with no empty one under it
        assertEquals(1, bars(cc.getWindow().getDecorView()));
        assertEquals(1, bars(report.getWindow().getDecorView()));
        // The "Report history" row lies in the report's content list.
        Patrol.row((ViewGroup) report.findViewById(R.id.rlv_content), "Report history").performClick();

        ReportHistoryListActivity history = Patrol.open(nextStarted());
        ViewGroup list = history.findViewById(R.id.rlv_work_list);
        assertEquals(1, bars(history.getWindow().getDecorView()));
        // The fixture has one earlier report of this form at this shop.
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent earlier = nextStarted();
        assertEquals(TableReportActivity.class.getName(), earlier.getComponent().getClassName());
        // The report id extra is a string.
        assertEquals("701-", earlier.getStringExtra("TableReportActivity_report_id"));
        assertEquals("1", earlier.getStringExtra("TableReportActivity_form_type"));
    }

    private static int bars(View v) {
        // isShown is true only if the bar and all its ancestors are visible, so a hidden or GONE
        // bar counts 0.
        int n = v instanceof SelraviaToolBar && v.isShown() ? 1 : 0;
        // Depth-first count of every shown SelraviaToolBar below v; a tree with one visible bar
        // and one GONE bar gives 1.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += bars(((ViewGroup) v).getChildAt(i));
        return n;
    }
}
