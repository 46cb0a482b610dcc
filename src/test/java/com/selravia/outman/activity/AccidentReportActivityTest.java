/*
 * Drives the incident-report form through its list screen. New reports are chosen from a form
 * menu, filled, filed and then looked for on the list's tabs, while filed reports and drafts are
 * opened from their tab cards. Static helpers find a form row by the title row before it, the
 * first visible text field in a row, and the latest dialog's number wheel; other tests in the
 * package reuse the field search. Each flow reads screens through nextStarted(), so screens must
 * start in the order the helpers read them.
 */
package com.selravia.outman.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Reporting;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J5.2, J5.3: a new report filled and filed; a filed report read and a draft finished. */
@Config(qualifiers = "h2000dp")
public class AccidentReportActivityTest extends AppTest {

    /** The row of the form list that follows the row showing this title. */
    static View rowAfter(Activity screen, String title) {
        // Only the RecyclerView's attached children are searched, so the title row and the row
        // after it must both be laid out; the tall h2000dp screen set on the class keeps more rows
        // attached.
        RecyclerView rows = screen.findViewById(R.id.rcl_report_list);
        // The loop stops one short of the last child, because a title found there would have no
        // following row to return.
        for (int i = 0; i < rows.getChildCount() - 1; i++) {
            if (Reporting.text(rows.getChildAt(i), title) != null) return rows.getChildAt(i + 1);
        }
        // Listing the visible texts in the failure makes a missing or scrolled-off title easy to
        // spot.
        throw new AssertionError("no row " + title + " in " + visibleTexts(rows));
    }

    /**
     * Depth-first search, children in order, for the first EditText that is itself visible; a
     * hidden parent is not checked. It returns null when the row holds no visible EditText, and
     * callers dereference that result.
     */
    static EditText field(View row) {
        if (row instanceof EditText && row.getVisibility() == View.VISIBLE) return (EditText) row;
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                EditText e = field(((ViewGroup) row).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Picks the n-th entry of the option wheel the app opened and confirms it. */
    static void pick(int n) {
        // Assumes the wheel is the most recently shown dialog; a dialog shown after it would be
        // searched instead.
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        NumberPicker wheel = find(root);
        // n is set as the wheel's value, so it selects an entry relative to the picker's minimum
        // value rather than by a separate index.
        wheel.setValue(n);
        // The wheel dialog's confirm button is labelled 确定 rather than with an English word.
        Reporting.click(root, "确定");
    }

    /**
     * Same depth-first walk as field; it returns null when there is no wheel, and pick then fails
     * at setValue.
     */
    static NumberPicker find(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    /** The list's submit button, then the form picked from the menu's forms: the blank report. */
    static AccidentReportActivity newReport(AccidentReportListActivity list, String form) {
        // Two screens start in turn: the submit button opens the form menu, and tapping the form's
        // name there opens the blank report; each nextStarted() reads one of them, in that order.
        list.findViewById(R.id.tv_submit).performClick();
        settle();
        Reporting.click(Reporting.open(nextStarted()).getWindow().getDecorView(), form);
        return Reporting.open(nextStarted());
    }

    @Test
    public void newReportIsChosenFilledAndSubmitted() {
        AccidentReportListActivity list = Reporting.fromWorkbench("13800000003", "Incident reports");
        AccidentReportActivity report = newReport(list, "Incident Report");

        field(rowAfter(report, "What happened")).setText("Oil spilled by the fryer");
        rowAfter(report, "Where").performClick();
        // Wheel value 1 for Where; the draft test picks 2, so the two filings use different
        // places.
        pick(1);
        Reporting.click(report.getWindow().getDecorView(), "Medium");
        Reporting.click(report.getWindow().getDecorView(), "Submit");
        // The positive button of the confirmation dialog is what files the report; finishing is
        // checked only after it.
        Reporting.answer(DialogInterface.BUTTON_POSITIVE);

        assertTrue(report.isFinishing());
        // Filed serials begin with R and today's date in yyyyMMdd form, so the card is matched by
        // that prefix and whatever the app appends is ignored.
        String serial = "R" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        // Tab 1 is the Not completed page, where a freshly filed report is expected.
        List<String> open = visibleTexts(AccidentReportListActivityTest.tab(list, 1));
        assertTrue(open.toString(), open.stream().anyMatch(t -> t.startsWith(serial)));
    }

    /** Carol's list, the tab given, the card with this serial number: the report it opens. */
    static AccidentReportActivity openFiled(int tab, String text) {
        AccidentReportListActivity list = Reporting.fromWorkbench("13800000003", "Incident reports");
        Reporting.click(AccidentReportListActivityTest.tab(list, tab), text);
        return Reporting.open(nextStarted());
    }

    @Test
    public void processedReportShowsItsHandlingAndOffersRating() {
        // Tab 2 holds completed reports; R0005 is a processed one whose handling notes and Rate
        // action are checked.
        AccidentReportActivity report = openFiled(2, "R0005");
        List<String> texts = visibleTexts(report);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Milk delivered warm.", "Confirmed with the supplier.",
                "Batch returned.", "Supplier changed the delivery van.", "Rate")));

        Reporting.click(report.getWindow().getDecorView(), "Rate");
        android.content.Intent eval = nextStarted();
        assertEquals(DeclarationEvaluateActivity.class.getName(), eval.getComponent().getClassName());
        // The rating screen receives the report's operate id and result id as long extras; a
        // missing extra reads as the default 0 and fails the equality.
        assertEquals(501L, eval.getLongExtra("reporting_form_operate_id", 0));
        assertEquals(2405L, eval.getLongExtra("reporting_form_result_id", 0));
    }

    @Test
    public void draftIsFinishedAndFiled() {
        AccidentReportListActivity list = Reporting.fromWorkbench("13800000003", "Incident reports");
        Reporting.click(AccidentReportListActivityTest.tab(list, 3), "Incident Report");
        AccidentReportActivity report = Reporting.open(nextStarted());
        // The draft reopens with its saved text in the What happened field.
        assertEquals("Draft: freezer alarm sounded.", field(rowAfter(report, "What happened")).getText().toString());
        rowAfter(report, "Where").performClick();
        pick(2);
        Reporting.click(report.getWindow().getDecorView(), "High");
        Reporting.click(report.getWindow().getDecorView(), "Submit");
        Reporting.answer(DialogInterface.BUTTON_POSITIVE);

        assertTrue(report.isFinishing());
        // Filing a draft removes it from the Draft box tab and puts a new dated serial on the Not
        // completed tab.
        assertFalse(visibleTexts(AccidentReportListActivityTest.tab(list, 3)).contains("Incident Report"));
        String serial = "R" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        assertTrue(visibleTexts(AccidentReportListActivityTest.tab(list, 1)).stream().anyMatch(t -> t.startsWith(serial)));
    }

    /** Submitting checks required items in form order; saving keeps a draft without checks. */
    @Test
    public void submitChecksRequiredItemsWhileSaveKeepsADraft() {
        AccidentReportListActivity list = Reporting.fromWorkbench("13800000003", "Incident reports");
        AccidentReportActivity report = newReport(list, "Customer Complaint");
        View root = report.getWindow().getDecorView();

        // Submitting the empty Customer Complaint form shows a toast for the Complaint item, and
        // the screen stays open.
        Reporting.click(root, "Submit");
        assertEquals("Complaint must not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        field(rowAfter(report, "Customer name")).setText("Ms Jones");
        // Save finishes the screen although Complaint is still empty, and the unfinished form
        // appears on the Draft box tab.
        Reporting.click(root, "Save");
        assertTrue(report.isFinishing());
        assertTrue(visibleTexts(AccidentReportListActivityTest.tab(list, 3)).contains("Customer Complaint"));
    }

    /** Tapping an item's title shows its prompt. */
    @Test
    public void itemTitleShowsItsPrompt() {
        AccidentReportActivity report = newReport(Reporting.fromWorkbench("13800000003", "Incident reports"), "Incident Report");
        // The tap lands on the item's title text and opens a dialog whose text shows the title
        // followed by its prompt in brackets.
        Reporting.click(report.getWindow().getDecorView(), "What happened");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertTrue(visibleTexts(prompt.getWindow().getDecorView()).contains("What happened (Describe what you saw)"));
    }
}
