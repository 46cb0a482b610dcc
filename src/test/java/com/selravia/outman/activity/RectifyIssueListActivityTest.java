/*
 * Tests the list of a report's non-compliant items. It opens a report from the copied-to-me list,
 * follows its non-compliant count to the issue screen and checks the per-handling tab counts. Then
 * the empty "To be corrected" tab shows only its empty message.
 */
package com.selravia.outman.activity;

import android.content.Intent;
import android.view.ViewGroup;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity;
import com.selravia.outman.activity.psr_cc.MyPsrCCActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J3.14: a report's non-compliant items, all and by handling. */
@Config(qualifiers = "h2000dp")
public class RectifyIssueListActivityTest extends AppTest {

    @Test
    public void reportsNonCompliantItemsByHandling() {
        login("13800000001", "demo1234");
        MyPsrCCActivity cc = Patrol.route("/selravia/CC_PSR_ACT");
        Patrol.row((ViewGroup) cc.findViewById(R.id.rlv_work_list), "Riverside Kitchen").performClick();
        TableReportActivity report = Patrol.open(nextStarted());
        // The report loads asynchronously, so the test waits for the count line before clicking
        // it.
        Patrol.until(() -> visibleTexts(report).contains("Non-compliant items 2"));
        Patrol.click(report, "Non-compliant items 2");
        Intent open = nextStarted();
        // The issue screen is told the report by a long id.
        assertEquals(701L, open.getLongExtra("reportId", 0));

        RectifyIssueListActivity issues = Patrol.open(open);
        // The tab labels carry their counts: two in all, one to upload, none to correct.
        assertTrue(visibleTexts(issues).toString(), visibleTexts(issues).containsAll(
                java.util.Arrays.asList("All 2", "To upload 1", "To be corrected 0", "Hand-washing station stocked")));
        Patrol.click(issues, "To be corrected 0");
        // The third fragment belongs to the third tab, "To be corrected".
        android.view.View toCorrect = issues.getSupportFragmentManager().getFragments().get(2).getView();
        // The only visible text in that tab is the empty-list message.
        assertEquals(java.util.Collections.singletonList("No Non compliance item"), visibleTexts(toCorrect));
    }
}
