package com.selravia.business_manager.ui.table_rvr_dre;

import android.app.Activity;
import android.content.Intent;

import com.selravia.business_manager.models.FormType;
import com.selravia.testing.AppTest;
import com.selravia.testing.Forms;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J4.1: an RVR score table of a checked-in plan, filled per kind, scored and submitted. */
@Config(qualifiers = "w360dp-h1500dp")
public class TableMainActivityTest extends AppTest {

    @Test
    public void fillsScoresAndSubmits() throws Exception {
        login("13800000002", "demo1234");
        TableMainActivity main = Forms.openForm(FormType.RVR_TYPE, "602", "102", "401", null);
        Forms.tap(main, "Storage");
        Activity detail = Forms.open(nextStarted());
        Forms.tap(detail, "8");                                   // count rule: 8 of 10
        Forms.tap(detail, "Raw meat stored above cooked food");   // chance point: 0 of 10
        detail.onBackPressed();
        Forms.tapDialog("Save");
        Forms.tapDialog("Back");
        assertTrue(detail.isFinishing());

        Forms.resume(main);   // the kind read back from the draft file: 13 of 25
        assertTrue(visibleTexts(main).contains("52%"));
        Forms.tap(main, "Result");
        Intent report = nextStarted();
        assertEquals(TableReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("602", report.getStringExtra("TableReportActivity_patrolShoparrangeId"));
        // the submission as the report screen previews it: unanswered items count in full
        ReportVo vo = FormType.RVR_TYPE.previewReport("602", "102", "401", null).blockingFirst();
        assertEquals(28, vo.getRealScore());
        assertEquals(40, vo.getRealTotal());
    }
}
