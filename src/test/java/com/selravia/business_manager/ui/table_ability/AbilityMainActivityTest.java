/*
 * Logs in and opens an ability model, then answers the service kind with a pass on its first
 * question and a fail on its second. It picks a chance for the failure, saves, and opens the
 * result report. It checks the report's form type and, through the report API, one problem and the
 * first result row's kind name.
 */
package com.selravia.business_manager.ui.table_ability;

import android.app.Activity;
import android.content.Intent;

import com.selravia.business_manager.models.FormType;
import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Forms;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J4.3: an ability model answered per kind (a failed question with its chance), saved, its report opened. */
@Config(qualifiers = "w360dp-h1500dp")
public class AbilityMainActivityTest extends AppTest {

    @Test
    public void answersAndSavesAbilityModel() {
        login("13800000002", "demo1234");
        AbilityMainActivity main = Forms.openForm(FormType.ABILITY_TYPE, "603", "101", "403", null);
        Forms.tap(main, "Service");
        Activity kind = Forms.open(nextStarted());
        // The trailing index picks which matching text to tap, so 0 and 1 are the buttons of the
        // first and second questions.
        Forms.tap(kind, "Yes", 0);
        Forms.tap(kind, "No", 1);          // fails the second question: pick its chance
        Intent chance = nextStarted();
        Activity picker = Forms.open(chance);
        Forms.tap(picker, "Order not repeated");
        picker.onBackPressed();
        // The picker's result code and intent are handed to the kind screen by hand, since
        // Robolectric does not pass results between activities.
        shadowOf(kind).receiveResult(chance, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        kind.onBackPressed();
        Forms.tapDialog("Save");

        Forms.resume(main);                // the failed sub-form leaves the next one locked
        Forms.tap(main, "Result");
        Intent report = nextStarted();
        assertEquals(TableReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("3", report.getStringExtra("TableReportActivity_form_type"));
        String id = report.getStringExtra("TableReportActivity_report_id");
        AbilityReportVo vo = RetrofitClient.getApi().findAbilityReportInfo(Collections.singletonMap("reportID", id)).blockingFirst();
        // One failed question gives exactly one problem.
        assertEquals(1, vo.getReportProblemNum());
        assertEquals("Front counter", vo.getResultKindArray().get(0).getKindName());   // its result rows, named
    }
}
