/*
 * Tests two option-table flows on the same plan. The first answers a sub-item in a kind's detail
 * and submits, and the preview must count one passed and no failed sub-items. The second restores
 * the draft from the server once the local draft file is gone; the restore is detected by a grade
 * date set only in the server copy.
 */
package com.selravia.business_manager.ui.table_xuanxiang;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selravia.App;
import com.selravia.business_manager.models.FormType;
import com.selravia.business_manager.ui.table_rvr_dre.ReportVo;
import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity;
import com.selravia.outman.models.SaveData;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Forms;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        // Only one sub-item was answered, and with Yes, so the preview gives one green and no red.
        ReportVo vo = FormType.XUAN_XIANG_TYPE.previewReport("605", "103", "402", null).blockingFirst();
        assertEquals(1, vo.getAllGreenNum());
        assertEquals(0, vo.getAllRedNum());
    }

    /** Back on the screen with no local draft, the server's draft of an earlier session is restored. */
    @Test
    public void restoresTheServerDraft() {
        login("13800000002", "demo1234");
        SelectItemMainActivity main = Forms.openForm(FormType.XUAN_XIANG_TYPE, "605", "103", "402", null);
        Map<String, String> ids = new HashMap<>();
        ids.put("patrolShopArrangeID", "605");
        ids.put("shopID", "103");
        ids.put("checklistID", "402");
        // Fetches the current server form as JSON and changes only its grade date, so the restored
        // draft can be told apart from the local one.
        JsonObject draft = new Gson().toJsonTree(RetrofitClient.getApi().getOptionFormInfo(ids).blockingFirst()).getAsJsonObject();
        draft.addProperty("gradeDate", "2020-01-01");
        RetrofitClient.getApi().saveData(new SaveData(draft, "402", "", "605", 2)).blockingFirst();
        // Deleting the file named by cacheKey in the outman folder leaves no local draft; the
        // assertion also proves the file existed.
        assertTrue(new File(App.getInstance().getOutmanDir(), main.cacheKey()).delete());
        // Resuming reloads the form, which falls back to the server's copy when no local draft
        // exists.
        Forms.resume(main);
        assertTrue(visibleTexts(main).contains("2020-01-01"));
    }
}
