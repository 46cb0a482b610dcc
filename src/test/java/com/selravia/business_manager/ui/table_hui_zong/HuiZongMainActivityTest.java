/*
 * Fills a summary table's two child forms, a score table and an option table, and then submits the
 * summary. The score child must receive the summary's checklist id as its parent form id. Both
 * children's reports are saved straight through the API, as the report screens would save them.
 * The summary is then resumed and must show the child's full score; an option is chosen and the
 * summary report is previewed and saved.
 */
package com.selravia.business_manager.ui.table_hui_zong;

import android.app.Activity;
import android.content.Intent;

import com.selravia.business_manager.models.FormType;
import com.selravia.business_manager.ui.table_rvr_dre.ReportSubmitModel;
import com.selravia.business_manager.ui.table_rvr_dre.ReportVo;
import com.selravia.business_manager.ui.table_rvr_dre.TableMainActivity;
import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity;
import com.selravia.outman.net.ApiService;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Forms;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J4.4: a summary table opens its unfinished forms, shows their results once done, and is submitted. */
@Config(qualifiers = "w360dp-h1500dp")
public class HuiZongMainActivityTest extends AppTest {

    @Test
    public void fillsItsFormsThenSubmits() throws Exception {
        login("13800000007", "demo1234");
        HuiZongMainActivity main = Forms.openForm(FormType.HUI_ZONG_TYPE, "604", "104", "404", null);
        Forms.tap(main, "Food Safety Inspection");
        Intent child = nextStarted();
        assertEquals(TableMainActivity.class.getName(), child.getComponent().getClassName());
        // 404 is the summary's own checklist id, passed down as the child's parent.
        assertEquals("404", child.getStringExtra("TableMainActivity_parentFormID"));
        Forms.tap(Forms.open(child), "Result");            // submitted with full marks by default
        Forms.tap(main, "Opening Checklist");
        Activity option = Forms.open(nextStarted());
        Forms.tap(option, "Result");
        // the report screens generate both reports (J3.12)
        ApiService api = RetrofitClient.getApi();
        // Arrange 604, shop 104 and checklist 401 name the score child; setting 404 as its parent
        // ties its report to this summary.
        ReportSubmitModel report = new ReportSubmitModel(604, 104, 401);
        report.setParentFormID("404");
        api.saveReport(report).blockingFirst();
        api.saveOptionReport(FormType.XUAN_XIANG_TYPE.previewReport("604", "104", "402", "404").blockingFirst()).blockingFirst();

        Forms.resume(main);
        // A score of 40 out of a possible 40 reads as 100%, the full marks the child was submitted
        // with.
        assertTrue(visibleTexts(main).contains("Score：40 (100%)"));
        Forms.tap(main, "Good");
        Forms.tap(main, "Result");
        Intent summary = nextStarted();
        assertEquals(TableReportActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals("5", summary.getStringExtra("TableReportActivity_form_type"));
        ReportVo preview = FormType.HUI_ZONG_TYPE.previewReport("604", "104", "404", summary.getStringExtra("TableReportActivity_parentFormID")).blockingFirst();
        assertEquals("Good", preview.getSummaryOption());
        // Saving must then hand back a report id above zero.
        preview.setParentFormID("");   // as the report screen generates a summary's report
        assertTrue(api.saveSummaryReport(preview).blockingFirst().get("reportID") > 0);
    }
}
