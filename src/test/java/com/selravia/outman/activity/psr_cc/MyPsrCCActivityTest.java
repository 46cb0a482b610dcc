/*
 * Robolectric test for the reports the user is copied on. It filters the list down to one shop and
 * checks that a row opens the table report with its id.
 */
package com.selravia.outman.activity.psr_cc;

import android.content.Intent;
import android.view.ViewGroup;

import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J3.11: reports I am copied on, filtered by shop; a report opens. */
public class MyPsrCCActivityTest extends AppTest {

    @Test
    public void copiedReportsFilterByShopAndOpen() {
        login("13800000001", "demo1234");
        MyPsrCCActivity cc = Patrol.route("/selravia/CC_PSR_ACT");
        ViewGroup list = cc.findViewById(R.id.rlv_work_list);
        // Both shops' rows are looked up before the filter is applied.
        Patrol.row(list, "Riverside Kitchen");
        Patrol.row(list, "Hilltop Grill");

        cc.findViewById(R.id.rl_shop).performClick();
        Patrol.pick(cc, "Hilltop Grill");
        // tv_shop_num shows how many shops are picked, here one.
        assertEquals("1", ((android.widget.TextView) cc.findViewById(R.id.tv_shop_num)).getText().toString());
        assertFalse(visibleTexts(list).contains("Riverside Kitchen"));
        Patrol.row(list, "Hilltop Grill").performClick();
        Intent report = nextStarted();
        // The report id is passed as a String extra, "704", not as a number.
        assertEquals("704", report.getStringExtra("TableReportActivity_report_id"));
        assertTrue(report.getComponent().getClassName().endsWith("TableReportActivity"));
    }
}
