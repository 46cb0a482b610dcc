package com.selravia.outman.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selravia.business_manager.models.FormType;
import com.selravia.testing.AppTest;
import com.selravia.testing.Forms;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import kotlin.Triple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J4.5: a common (component) form filled and submitted, then its report read by the shop's manager. */
@Config(qualifiers = "w360dp-h1500dp")
public class CommonFormTest extends AppTest {
    public static class Finished {
        String reportId;

        @Subscribe
        public void on(Triple<String, String, String> t) {
            reportId = t.getThird();
        }
    }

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
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FormType.COMMON_TYPE.openReport(host, finished.reportId);
        AccidentReportActivity report = Forms.open(nextStarted());
        Forms.tap(report, "Have read");
        assertTrue(visibleTexts(report).contains("3"));
        // reloaded: read, the button stays but is disabled
        assertTrue(Forms.until(() -> !Forms.texts(report.getWindow().getDecorView(), "Have read").get(0).isEnabled()));
    }
}
