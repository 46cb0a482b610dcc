/*
 * Checks FormType's routing for codes 1 to 5, each opening report "701". Code 2 must start
 * AccidentReportActivity with the id as a long extra. Every other code must start
 * TableReportActivity with the id and the code as string extras. An unknown code maps to RVR_TYPE.
 */
package com.selravia.business_manager.models;

import android.app.Activity;
import android.content.Intent;

import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity;
import com.selravia.outman.activity.AccidentReportActivity;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The form type code picks the report screen (plan detail, self-check, reports, messages). */
public class FormTypeTest extends AppTest {

    @Test
    public void reportsOpenByTypeCode() {
        // A plain Activity serves only as the context the report screens are started from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (int code = 1; code <= 5; code++) {
            FormType.fromCode(code).openReport(host, "701");
            // Read inside the loop, so each assertion checks the Intent started for the current
            // code.
            Intent i = nextStarted();
            if (code == 2) {
                assertEquals(AccidentReportActivity.class.getName(), i.getComponent().getClassName());
                // 0 is the default when the extra is absent, so a missing or non-long id fails
                // this check.
                assertEquals(701L, i.getLongExtra("CommonFormReportId", 0));
            } else {
                assertEquals(TableReportActivity.class.getName(), i.getComponent().getClassName());
                assertEquals("701", i.getStringExtra("TableReportActivity_report_id"));
                assertEquals(String.valueOf(code), i.getStringExtra("TableReportActivity_form_type"));
            }
        }
        assertEquals(FormType.RVR_TYPE, FormType.fromCode(9));   // unknown codes: RVR
    }
}
