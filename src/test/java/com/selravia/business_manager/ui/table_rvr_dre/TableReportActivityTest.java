/*
 * Tests three flows around the report screen, each reached as a different user. A copied reader
 * opens a report from the copy list, acknowledges it, and checks its option statistics, log order
 * and the corrective action's ring. A shop manager opens an option report from their monthly list
 * and checks one kind's values. A form submitted straight through the API is opened as a preview,
 * copied to a picked contact and generated; afterwards the report model and the server status must
 * both reflect that.
 */
package com.selravia.business_manager.ui.table_rvr_dre;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;

import com.selravia.App;
import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.MyPatrolShopReportActivity;
import com.selravia.outman.activity.psr_cc.MyPsrCCActivity;
import com.selravia.outman.fragment.PatrolShopReportFragment;
import com.selravia.outman.models.UserDetailOutsItem;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3.12: a stored patrol report read and acknowledged, its statistics and log; a submitted form's preview, copied to someone, generated. */
public class TableReportActivityTest extends AppTest {

    /**
     * True when the text is among the screen's visible texts; it serves as the condition
     * Patrol.until waits on while the report loads.
     */
    private static boolean shows(android.app.Activity a, String text) {
        return visibleTexts(a).contains(text);
    }

    @Test
    public void copiedReaderOpensAndAcknowledgesTheReport() {
        login("13800000001", "demo1234");
        MyPsrCCActivity cc = Patrol.route("/selravia/CC_PSR_ACT");
        Patrol.row((ViewGroup) cc.findViewById(R.id.rlv_work_list), "Riverside Kitchen").performClick();
        TableReportActivity report = Patrol.open(nextStarted());
        // Each flow waits for the store line first, before any other check reads the screen.
        Patrol.until(() -> shows(report, "Store：Riverside Kitchen"));
        assertTrue(shows(report, "Store inspection report"));
        Patrol.titleClear(report.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.toolbar));
        ViewGroup list = report.findViewById(R.id.rlv_content);
        Patrol.click(Patrol.row(list, "Not acknowledged"), "Not acknowledged");
        // Acknowledging goes to the server; the success toast is awaited before the row is
        // expected to read Acknowledged.
        Patrol.until(() -> "Request succeeded".equals(ShadowToast.getTextOfLatestToast()));
        Patrol.row(list, "Acknowledged");
        // the score table's statistics count its options, per kind and in all
        Patrol.row(list, "Option(Fully stocked、Partly stocked、Empty)");
        // Each number counts the Hygiene kind's picks of one option, in the order the header lists
        // the options.
        assertTrue(visibleTexts(Patrol.row(list, "Hygiene")).contains("0、1、0"));
        // the log: the report's step, then the corrective action made from it
        Patrol.row(list, "Create a corrective action");
        List<String> log = visibleTexts(list);
        assertTrue(log.contains("Check report") && log.indexOf("Check report") < log.indexOf("Create a corrective action"));
        // the corrective action's rate reads inside its ring
        View rect = Patrol.row(list, "Fix storage and hygiene");
        // The 0/1 text must lie inside the ring drawn in its row.
        assertTrue(Patrol.inRing((android.widget.TextView) Patrol.text(rect, "0/1"), rect));
    }

    @Test
    public void optionReportScoresEachKind() {
        login("13800000003", "demo1234");
        MyPatrolShopReportActivity reports = Patrol.route("/selravia/my_report_list");
        // Picks the month that holds the day three days before today; in the first days of a
        // month, that is the previous month.
        Patrol.pickMonth(reports, YearMonth.from(LocalDate.now().minusDays(3)));
        ViewGroup mine = reports.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rlv_work_list);
        Patrol.row(mine, "Opening Checklist").performClick();
        TableReportActivity report = Patrol.open(nextStarted());
        Patrol.until(() -> shows(report, "Store：Riverside Kitchen"));
        ViewGroup list = report.findViewById(R.id.rlv_content);
        // Both values must appear in the Before opening row, in any order.
        assertTrue(visibleTexts(Patrol.row(list, "Before opening")).containsAll(Arrays.asList("3", "75%")));
    }

    @Test
    public void submittedFormsPreviewGeneratesTheReport() {
        login("13800000003", "demo1234");
        // the shop manager's own self-check of today: what the score table sends on submit, then the screen it opens
        UploadTableModel table = new UploadTableModel();
        table.setPatrolShopArrangeID("607");
        table.setShopID("101");
        table.setChecklistID("406");
        // Submits the self-check first, so the preview has a submitted form to show; 607, 101 and
        // 406 are its arrange, shop and checklist ids.
        RetrofitClient.getApi().checkinFormResult(table).blockingFirst();
        // Starts the screen directly with the extras the score table passes, using type 1 for a
        // score table.
        TableReportActivity preview = Patrol.open(new Intent(App.getInstance(), TableReportActivity.class)
                .putExtra("TableReportActivity_patrolShoparrangeId", "607")
                .putExtra("TableReportActivity_checklistId", "406")
                .putExtra("TableReportActivity_shopId", "101")
                .putExtra("TableReportActivity_form_type", "1"));
        Patrol.until(() -> shows(preview, "Inspection report preview") && shows(preview, "Store：Riverside Kitchen"));
        ViewGroup list = preview.findViewById(R.id.rlv_content);
        View generate = Patrol.row(list, "Generate report");
        // the copy row (its label, its arrow) above it opens the contacts picker, whose choice comes back as its result
        assertNotNull(((ImageView) list.findViewById(R.id.iv_jinru)).getDrawable());
        Patrol.click(list, "CC");
        Intent contacts = nextStarted();
        assertEquals(5, contacts.getIntExtra("module", 0));
        ArrayList<UserDetailOutsItem> chosen = new ArrayList<>();
        chosen.add(new Gson().fromJson("{\"id\":1008,\"realName\":\"Henry Ford\"}", UserDetailOutsItem.class));
        // The picker never runs; result code 6666, with the chosen user under selected_list, is
        // delivered as its answer.
        shadowOf(preview).receiveResult(contacts, 6666, new Intent().putExtra("selected_list", chosen));
        settle();
        assertTrue(visibleTexts(list).contains("Henry Ford"));

        Patrol.click(generate, "Generate report");
        Patrol.until(() -> shows(preview, "Store inspection report"));
        PatrolShopReportFragment report = (PatrolShopReportFragment) preview.getSupportFragmentManager().getFragments().get(0);
        // The copied contact's id reaches the generated report's model as a string.
        assertEquals("1008", report.tableModel.getAdditionalCcUserIds());
        // The server's detail of arrangement 607 must list its first form with status 1 after the
        // report is generated.
        assertEquals(1, (int) RetrofitClient.getApiService().selectFrontDetail(Collections.singletonMap("id", 607L))
                .blockingFirst().getFormList().get(0).getStatus());
    }
}
