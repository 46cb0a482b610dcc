package com.selravia.business_manager.ui.table_xuanxiang;

import android.app.Activity;
import android.content.Intent;

import com.selravia.business_manager.models.FormType;
import com.selravia.business_manager.ui.table_rvr_dre.ReportVo;
import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Forms;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** J4.2: an option table, a sub-item answered in a kind's detail, the form submitted. */
@Config(qualifiers = "w360dp-h1500dp")
public class SelectItemMainActivityTest extends AppTest {

    @Test
    public void answersAndSubmitsOptionTable() throws Exception {
        login("13800000002", "demo1234");
        SelectItemMainActivity main = Forms.openForm(FormType.XUAN_XIANG_TYPE, "605", "103", "402", null);
        Forms.tap(main, "Before opening");
        Activity detail = Forms.open(nextStarted());
        Forms.tap(detail, "Floors clean and dry");   // unfolds its sub-items
        Forms.tap(detail, "Yes");                    // Kitchen floor: passed
        detail.onBackPressed();
        Forms.tapDialog("OK");                       // save the kind to the draft file and the server draft

        Forms.resume(main);
        Forms.tap(main, "Result");
        Intent report = nextStarted();
        assertEquals(TableReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("4", report.getStringExtra("TableReportActivity_form_type"));
        ReportVo vo = FormType.XUAN_XIANG_TYPE.previewReport("605", "103", "402", null).blockingFirst();
        assertEquals(1, vo.getAllGreenNum());
        assertEquals(0, vo.getAllRedNum());
    }
}
