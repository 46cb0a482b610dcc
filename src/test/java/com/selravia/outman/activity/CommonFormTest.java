/*
 * Fills the component-type common form, files it and reads the resulting report as the shop's
 * manager. It also checks that a reopened form shows the later of two saves, and that a form
 * opened from a task item completes only that item. A Finished subscriber on EventBus captures the
 * filing's report id; it must be registered before Submit so it sees the event posted on filing.
 * The captured id then opens the report through the form type.
 */
package com.selravia.outman.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.databinding.IndexTitleBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.models.FormType;
import com.selravia.outman.models.OperatorDataListItem;
import com.selravia.outman.models.report_form_list.CommonFormItem;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Forms;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Collections;

import kotlin.Triple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J4.5: a common (component) form filled and submitted, then its report read by the shop's manager. */
@Config(qualifiers = "w360dp-h1500dp")
public class CommonFormTest extends AppTest {
    /**
     * EventBus subscriber that keeps the third value of the last Triple posted; the tests use it
     * as the filed report's id.
     */
    public static class Finished {
        String reportId;

        @Subscribe
        public void on(Triple<String, String, String> t) {
            // Because of erasure, any Triple posted on the default bus arrives here, and each one
            // overwrites the stored id.
            reportId = t.getThird();
        }
    }

    /**
     * Depth-first search, in child order, for the first visible EditText; null if there is none.
     */
    private static EditText firstEdit(View v) {
        if (v instanceof EditText && v.getVisibility() == View.VISIBLE) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    @Test
    public void fillsSubmitsAndReadsCommonForm() {
        login("13800000002", "demo1234");
        Finished finished = new Finished();
        EventBus.getDefault().register(finished);
        AccidentReportActivity form = Forms.openForm(FormType.COMMON_TYPE, "603", "101", "405", null);
        firstEdit(form.getWindow().getDecorView()).setText("3");   // Fridge temperature (C)
        Forms.tap(form, "Yes");                                      // Door seal in good order?
        Forms.tap(form, "Submit");
        Forms.tapDialog("Confirm");
        assertTrue(form.isFinishing());

        login("13800000003", "demo1234");   // the shop's manager reads the report
        // A bare, set-up activity serves only as the context that starts the report screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FormType.COMMON_TYPE.openReport(host, finished.reportId);
        AccidentReportActivity report = Forms.open(nextStarted());
        Forms.tap(report, "Have read");
        // The record number is TL-01- followed by the captured report id, so a missed event would
        // leave null in the expected text.
        assertTrue(visibleTexts(report).containsAll(java.util.Arrays.asList("3", "Recorder: Brian Lee", "Record number: TL-01-" + finished.reportId)));
        // reloaded: read, the button stays but is disabled
        assertTrue(Forms.until(() -> !Forms.texts(report.getWindow().getDecorView(), "Have read").get(0).isEnabled()));
    }

    /** Once the read report reloads, folding and unfolding its record details shows each row once. */
    @Test
    public void readReportUnfoldsItsRowsOnce() {
        login("13800000002", "demo1234");
        Finished finished = new Finished();
        EventBus.getDefault().register(finished);
        AccidentReportActivity form = Forms.openForm(FormType.COMMON_TYPE, "603", "101", "405", null);
        firstEdit(form.getWindow().getDecorView()).setText("3");
        Forms.tap(form, "Yes");
        Forms.tap(form, "Submit");
        Forms.tapDialog("Confirm");

        login("13800000003", "demo1234");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FormType.COMMON_TYPE.openReport(host, finished.reportId);
        AccidentReportActivity report = Forms.open(nextStarted());
        Forms.tap(report, "Have read");
        assertTrue(Forms.until(() -> !Forms.texts(report.getWindow().getDecorView(), "Have read").get(0).isEnabled()));
        RecyclerView list = report.findViewById(R.id.rcl_report_list);
        // The row count is taken after the read state has reloaded, so only the fold and unfold
        // below can change it.
        int rows = list.getAdapter().getItemCount();
        IndexTitleBinding details = DataBindingUtil.findBinding(CreatRectificationActivityTest.row(report, "Record details"));
        // The first tap folds the record details and the second unfolds them; the count must come
        // back equal, so unfolding must not add the rows a second time.
        tap(details.ivExp);
        tap(details.ivExp);
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void reopenedFormShowsItsLastSave() {
        login("13800000002", "demo1234");
        AccidentReportActivity form = Forms.openForm(FormType.COMMON_TYPE, "603", "101", "405", null);
        firstEdit(form.getWindow().getDecorView()).setText("3");
        Forms.tap(form, "Save");
        firstEdit(form.getWindow().getDecorView()).setText("5");
        // Two saves of the same form; the reopened copy must show the later value 5, not 3.
        Forms.tap(form, "Save");
        AccidentReportActivity again = Forms.openForm(FormType.COMMON_TYPE, "603", "101", "405", null);
        assertEquals("5", firstEdit(again.getWindow().getDecorView()).getText().toString());
    }

    /** A form filled from a task's operation item is linked to that item, not to the task's other one. */
    @Test
    public void formOfATaskItemCompletesThatItem() {
        login("13800000003", "demo1234");
        // Opens task 810 through its router path; tapping its Temperature Log item starts the form
        // with that item's data.
        ARouter.getInstance().build("/selravia/task_process_activity").withLong("work_task_item_id", 810L).navigation();
        Forms.tap(Forms.open(nextStarted()), "Temperature Log");
        Intent opened = nextStarted();
        // The item's union id is read from the CommonFormData extra before the form screen is
        // opened.
        long item = ((CommonFormItem) opened.getSerializableExtra("CommonFormData")).getUnionId();
        AccidentReportActivity form = Forms.open(opened);
        firstEdit(form.getWindow().getDecorView()).setText("4");
        Forms.tap(form, "Yes");
        Forms.tap(form, "Submit");
        Forms.tapDialog("Confirm");
        // Fetches task 810 from the API and waits for the first answer. Each operation item must
        // have a positive report id exactly when its id matches the filled item: the matched one
        // passes only with an id above 0, any other only with 0 or less.
        for (OperatorDataListItem i : RetrofitClient.getApiService().exeDetail(Collections.singletonMap("id", "810")).blockingFirst().getOperatorDataList())
            assertEquals(i.getId() == item, i.getReportId() > 0);
    }
}
