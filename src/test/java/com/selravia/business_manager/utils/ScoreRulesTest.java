/*
 * Tests the form screens' score rules. Each test builds a check item from problem JSON, shows it
 * in a SelectItemView inside a bare host activity, and taps it as a user would. It then compares
 * the points text with the score that ProblemConverter reads back. problemType selects the rule:
 * one picked count, points zeroed by any chance, options summed, a failed option that asks for
 * chances, or a table that deducts ticked cells. The last test scores a whole table's kinds and
 * the upload rate. show must run before points or saved.
 */
package com.selravia.business_manager.utils;

import android.content.Intent;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selravia.business_manager.base_classes.BaseActivity;
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager;
import com.selravia.business_manager.ui.table_rvr_dre.KindModel;
import com.selravia.business_manager.ui.table_rvr_dre.ProblemModel;
import com.selravia.business_manager.ui.table_rvr_dre.TableModel;
import com.selravia.business_manager.ui.table_rvr_dre.UploadTableModel;
import com.selravia.business_manager.ui.table_xuanxiang.ProblemConverter;
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem;
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool;
import com.selravia.business_manager.ui.table_xuanxiang.view.ChanceSelectActivity;
import com.selravia.business_manager.ui.table_xuanxiang.view.SelectItemView;
import com.selravia.testing.AppTest;
import com.selravia.testing.Forms;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The score rules of the form screens, as a check item (SelectItemView) shows and answers them,
 * read back as the score-table problem the form saves (ProblemConverter), and the kind scores.
 */
public class ScoreRulesTest extends AppTest {
    /**
     * Empty BaseActivity subclass that only hosts the item view under test.
     */
    public static class Host extends BaseActivity {
    }

    private Host host;
    /**
     * Set by each show call and read by points, so it always holds the last item shown.
     */
    private SelectItemView view;

    @Before
    public void open() {
        // The user logs in before the host activity is built.
        login("13800000002", "demo1234");
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private SelectItem show(String problemJson, boolean readOnly) {
        // Gson reads the lenient JSON (unquoted names, single quotes) into a ProblemModel, which
        // becomes the item; readOnly puts the item in view mode.
        SelectItem item = new Gson().fromJson(problemJson, ProblemModel.class).asSelectModel(readOnly);
        view = new SelectItemView(host);
        view.setAuditManager(new AuditLayoutManager(host));
        view.setViewContainer(new ViewPool<>(host, TextView.class));
        view.setGridLayoutImage(new GridLayoutImageHelper<>(3, null));
        // The audit manager, view pool and image grid are set first, then set binds the item to
        // the view.
        view.set(item, true, null);
        host.setContentView(view);
        // settle lets layout run so the taps find the drawn texts.
        settle();
        return item;
    }

    private String points() {
        return view.tvPoints.getText().toString();
    }

    private static ProblemModel saved(SelectItem item) {
        return ProblemConverter.INSTANCE.toProblemModel(item);
    }

    @Test
    public void countRuleScoresTheOnePickedValue() {
        SelectItem item = show("{problemType:2,problemTotal:5}", false);
        Forms.tap(host, "3");
        Forms.tap(host, "4");
        // Tapping 4 after 3 replaces the pick, so one value stays selected and it alone is the
        // score.
        assertEquals("4", points());
        assertEquals(4, saved(item).getProblemScore());
        assertEquals(1, item.getChanceModels().stream().filter(c -> c.isSelected()).count());
        // read-only (view mode): taps change nothing
        item = show("{problemType:2,problemTotal:5}", true);
        Forms.tap(host, "3");
        // In view mode the tap is ignored, so the saved problem is left unscored.
        assertFalse(saved(item).isScore());
    }

    @Test
    public void chancePointRuleZeroesOnAChanceAndNaExcludes() {
        String p = "{problemType:1,problemTotal:10,chanceArray:[{chanceID:1,chanceName:'Dirty'},{chanceID:2,chanceName:'Wet'}]}";
        SelectItem item = show(p, false);
        // With no chance picked, the item shows its full total of 10.
        assertEquals("10分", points());
        Forms.tap(host, "Dirty");
        assertEquals("0分", points());
        assertEquals(0, saved(item).getProblemScore());
        Forms.tap(host, "Dirty");   // tapped again: unpicked
        assertEquals("10分", points());
        Forms.tap(host, "N/A");
        // N/A replaces the points text and marks the saved problem N/A.
        assertEquals("N/A", points());
        assertTrue(saved(item).isNA());
        // the score itself: full marks, after confirming that the picks go
        view.tvPoints.performClick();
        // Tapping the points asks whether to drop the picks; OK restores full marks and clears
        // N/A.
        settle();
        Forms.tapDialog("OK");
        assertEquals("10分", points());
        assertEquals(10, saved(item).getProblemScore());
        assertFalse(saved(item).isNA());
    }

    @Test
    public void chanceMapRuleAddsThePickedOptions() {
        String p = "{problemType:3,problemTotal:5,options:[{optionID:1,optionName:'Full',score:5,isDefault:true},"
                + "{optionID:2,optionName:'Part',score:2},{optionID:3,optionName:'Some',score:1}]}";
        SelectItem item = show(p, false);
        // Before any tap, only the default option counts: 5.
        assertEquals("5分", points());   // the one default option
        Forms.tap(host, "Part");
        Forms.tap(host, "Some");
        // After the taps the points are 2 + 1 = 3, so the default no longer counts.
        assertEquals("3分", points());
        assertEquals(3, saved(item).getProblemScore());
    }

    @Test
    public void mapRuleAsksChancesForAFailedOption() {
        String p = "{problemType:4,problemTotal:0,chanceArray:[{chanceID:7,chanceName:'Stained'}],options:["
                + "{optionID:1,optionName:'Yes',optionType:1},{optionID:2,optionName:'No',optionType:2},{optionID:3,optionName:'N/A',optionType:3}]}";
        SelectItem item = show(p, false);
        Forms.tap(host, "No");
        // Picking the failing option starts the chance picker, tagged with the item's request code
        // so that its result returns to this item.
        Intent chances = nextStarted();
        assertEquals(ChanceSelectActivity.class.getName(), chances.getComponent().getClassName());
        assertEquals((int) item.getRequestCode(), chances.getIntExtra("ChanceSelectActivity_request_id", 0));
        Forms.tap(host, "Yes");
        // The passing option starts nothing; its name replaces the points, and its pick replaces
        // that of "No".
        assertNull(nextStarted());
        assertEquals("Yes", points());
        assertTrue(saved(item).getOptions().get(0).isPick());
        assertFalse(saved(item).getOptions().get(1).isPick());
    }

    @Test
    public void tableRuleDeductsTheTickedCells() {
        // Each row has two chance cells; %s sets the first cell's pick, which is ticked in the
        // first row only.
        String row = "{subProblemName:'%s',subProblemTotal:4,subProblemChanceArray:[{chanceID:1,isPick:%s},{chanceID:2}]}";
        String p = "{problemType:5,problemTotal:8,hasSubProblem:true,subProblemUnitArray:[{subProblemUnitName:'Lid'},{subProblemUnitName:'Label'}],"
                + "subProblemArray:[" + String.format(row, "1 Fridge", "true") + "," + String.format(row, "2 Shelf", "false") + "]}";
        SelectItem item = show(p, false);
        assertEquals("6分", points());   // the ticked cell's 2 points off 8
        ((TableRow) view.tableLayout.getChildAt(2)).getChildAt(2).performClick();
        // Table child 2, cell 2 is saved as the second row's second chance, so both indexes are
        // off by one. Each ticked cell takes 2 off the 8: one tick gives 6, two give 4.
        assertEquals("4分", points());
        assertEquals(4, saved(item).getProblemScore());
        assertTrue(saved(item).getSubProblemArray().get(1).getSubProblemChanceArray().get(1).isPick());
    }

    @Test
    public void kindScoresCountEachKindOfProblem() {
        String kind = "{kindName:'Storage',problemArray:["
                + "{problemType:2,problemTotal:10,problemScore:10,isScore:true,isNA:true},"        // N/A: left out
                + "{problemType:1,problemTotal:10,problemScore:10,isScore:true,chanceArray:[{isPick:true}]},"   // 0
                + "{problemType:2,problemTotal:10,problemScore:7,isScore:true},"                  // 7
                + "{problemType:3,problemTotal:5,isScore:true,options:[{score:2,isPick:true},{score:5}]},"     // 2
                + "{problemType:3,problemTotal:5,options:[{score:3,isDefault:true},{score:5}]},"  // unanswered: the default, 3
                + "{problemType:2,problemTotal:5,problemScore:1},"                                // unanswered: full, 5
                + "{hasSubProblem:true,subProblemArray:[{subProblemTotal:6,subProblemChanceArray:[{},{}]},"
                + "{subProblemTotal:4,subProblemChanceArray:[{isPick:true},{}]}]}]}";             // 10 less 2
        // The second kind has no problems and must come out with an empty rate.
        TableModel table = new Gson().fromJson("{kindArray:[" + kind + ",{kindName:'Empty'}]}", TableModel.class);
        table.calculateScore();
        KindModel k = table.getKindArray().get(0);
        // The N/A problem is left out. Scores are 0 + 7 + 2 + 3 + 5 + 8 = 25, and the totals are
        // 10 + 10 + 5 + 5 + 5 + 10 = 45.
        assertEquals(25, k.getRealScore());
        assertEquals(45, k.getRealTotal());
        UploadTableModel upload = new UploadTableModel();
        // The upload model is given the same kind objects, so the rate it computes is read back
        // from k.
        upload.getKindArray().addAll(table.getKindArray());
        upload.calculate();
        // 25 / 45 = 0.5556, kept to four decimal places.
        assertEquals("0.5556", k.getScoreRate());
        assertEquals("", table.getKindArray().get(1).getScoreRate());
    }
}
