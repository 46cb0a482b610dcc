/*
 * Tests the screen that handles a single report, opened by tapping its serial on the open tab of
 * DisposeListActivity. One test writes an opinion, picks the first label and submits: the list row
 * must then read "Verified", and the reopened report must show the opinion and "Confirmed".
 * Another marks the report from the toolbar and steps with "Next" to R0002. The last checks that
 * unsaved text makes "Next" and "Back" ask first.
 */
package com.selravia.outman.activity;

import android.widget.EditText;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Reporting;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J5.5: a handler reviews a report (opinion, label), marks it and moves to the next one. */
@Config(qualifiers = "h2000dp")
public class DisposeReportActivityTest extends AppTest {

    /**
     * The serial must be visible on page 0 of the list; the activity is then built from the intent
     * that the click started.
     */
    static DisposeReportActivity open(DisposeListActivity list, String serial) {
        Reporting.click(DisposeListActivityTest.page(list, 0), serial);
        return Reporting.open(nextStarted());
    }

    @Test
    public void reviewIsSubmittedWithOpinionAndLabel() {
        DisposeListActivity list = Reporting.fromWorkbench("13800000001", "Reports to handle");
        DisposeReportActivity report = open(list, "R0001");

        EditText opinion = report.findViewById(R.id.et_document);
        opinion.requestFocus();
        opinion.setText("Seen it, door fixed.");
        report.findViewById(R.id.tv_dispose_name).performClick();
        // pick(0) takes the first entry of the picker opened by tv_dispose_name.
        AccidentReportActivityTest.pick(0);
        report.findViewById(R.id.tv_dispose).performClick();
        settle();

        assertTrue(visibleTexts(DisposeListActivityTest.page(list, 0)).contains("Verified"));
        // Opening R0001 again from the list reads the saved review back, which shows it was stored
        // and not only shown.
        List<String> reviewed = visibleTexts(open(list, "R0001"));
        assertTrue(reviewed.toString(), reviewed.contains("Seen it, door fixed.") && reviewed.contains("Confirmed"));
    }

    @Test
    public void reportIsMarkedAndTheNextOneOpens() {
        DisposeListActivity list = Reporting.fromWorkbench("13800000001", "Reports to handle");
        DisposeReportActivity report = open(list, "R0001");
        ((SelraviaToolBar) report.findViewById(R.id.toolbar)).mIvTitleRight.performClick();
        settle();
        // The mark is confirmed only by the "Marked" toast.
        assertEquals("Marked", ShadowToast.getTextOfLatestToast());
        Reporting.click(report.getWindow().getDecorView(), "Next");
        // "Next" reloads the same activity with R0002, the next serial on the open tab, instead of
        // starting a new one.
        assertTrue(visibleTexts(report).contains("Record number: R0002"));
    }

    /** With an opinion being written, moving on or leaving asks first; cancel keeps the report. */
    @Test
    public void editsAskBeforeMovingOnOrLeaving() {
        DisposeListActivity list = Reporting.fromWorkbench("13800000001", "Reports to handle");
        DisposeReportActivity report = open(list, "R0001");
        EditText opinion = report.findViewById(R.id.et_document);
        opinion.requestFocus();
        opinion.setText("Half written");

        Reporting.click(report.getWindow().getDecorView(), "Next");
        // BUTTON_NEGATIVE cancels the prompt, so the half-written R0001 stays on screen.
        Reporting.answer(android.content.DialogInterface.BUTTON_NEGATIVE);
        assertTrue(visibleTexts(report).contains("Record number: R0001"));
        Reporting.click(report.getWindow().getDecorView(), "Back");
        // BUTTON_POSITIVE accepts leaving despite the unsaved text, so the activity finishes.
        Reporting.answer(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(report.isFinishing());
    }
}
