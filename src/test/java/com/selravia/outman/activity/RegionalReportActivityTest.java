package com.selravia.outman.activity;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.github.mikephil.charting.charts.LineChart;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.databinding.AreaAverageActionItemBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.view.RingProgressBar;
import com.selravia.testing.AppTest;
import com.selravia.testing.Forms;
import com.selravia.testing.Patrol;
import com.selravia.testing.Tasks;
import com.selravia.testing.Training;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J15.5: the regional daily report: trends of the leading areas, a row's table, drill-down to area and shop. */
@Config(qualifiers = "h2000dp")
public class RegionalReportActivityTest extends AppTest {

    private static AreaAverageActionItemBinding row(RegionalReportActivity report, String name) {
        return DataBindingUtil.getBinding(Training.row(report.findViewById(R.id.rx_list), name));
    }

    private static int lines(RegionalReportActivity report) {
        return ((LineChart) report.findViewById(R.id.lc_cubic)).getData().getDataSetCount();
    }

    @Test
    public void areasTrendsTableAndDrillDown() {
        RegionalReportActivity report = Training.workbench("13800000001", "Regional daily report");
        List<String> texts = visibleTexts(report);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("5 stores nationwide", "North Area", "South Area", "North Central")));
        assertEquals(3, lines(report)); // the three areas the server chose come with their trends
        // the nationwide figure is yesterday's too: two of the three tasks due then were submitted
        assertEquals(67, Tasks.find(report.getWindow().getDecorView(), RingProgressBar.class).getProgress());
        // the list lies below the bar, and no header text is squeezed into a narrow column
        assertTrue(report.findViewById(R.id.rx_list).getTop() >= report.findViewById(R.id.appbar_layout).getBottom());
        View header = report.findViewById(R.id.ll_d);
        for (String s : visibleTexts(header)) for (View t : Forms.texts(header, s)) assertTrue(s, t.getWidth() >= header.getWidth() / 5 && ((TextView) t).getLineCount() <= 2);

        // a chosen row taken off the chart, then back on
        row(report, "South Area").actionLayout.performClick();
        settle();
        assertEquals(2, lines(report));
        row(report, "South Area").actionLayout.performClick();
        settle();
        assertEquals(3, lines(report));

        // the row's table: the area's shops
        row(report, "North Area").ivCheckDetail.performClick();
        settle();
        assertEquals(View.VISIBLE, row(report, "North Area").llTable.getVisibility());
        assertTrue(visibleTexts(row(report, "North Area").table).containsAll(java.util.Arrays.asList("Riverside Kitchen", "Harbour Cafe")));

        row(report, "North Area").ivGotoDetail.performClick();
        ActivityController<RegionalReportActivity> turned = Robolectric.buildActivity(RegionalReportActivity.class, nextStarted()).setup();
        settle();
        // a rotation builds the screen again, which loads its figures anew
        turned.recreate();
        settle();
        RegionalReportActivity area = turned.get();
        assertEquals(201, area.rrId);
        texts = visibleTexts(area);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("North Area", "Riverside Kitchen", "Harbour Cafe", "Best in store: Riverside Kitchen")));

        row(area, "Riverside Kitchen").ivGotoDetail.performClick();
        RegionalReportActivity shop = Training.open(nextStarted());
        assertEquals(4, shop.listType);
        texts = visibleTexts(shop);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Riverside Kitchen", "Carol Chen", "Emma Stone", "Store manager：Carol Chen")));
    }

    @Test
    public void departmentReportPeopleAndTheirTasks() {
        RegionalReportActivity report = Training.workbench("13800000001", "Department daily report");
        List<String> texts = visibleTexts(report), first = texts;
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Head Office", "Department manager: Alice Morgan", "Carol Chen")));
        // a person's table lists the tasks due that day; a task opens its page
        row(report, "Carol Chen").ivCheckDetail.performClick();
        settle();
        // submitted on time, not yet audited
        texts = visibleTexts(row(report, "Carol Chen").table);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Tasks", "Completed", "—")));
        Training.click(row(report, "Carol Chen").table, "Check fridge temperatures");
        assertEquals(802L, nextStarted().getLongExtra("work_task_item_id", 0));

        // picking the department again clears the day, which still means yesterday: the same figures
        ((SelraviaToolBar) report.findViewById(R.id.toolbar)).mTvRight.performClick();
        Patrol.clickInWindow("Head Office");
        assertEquals(first, visibleTexts(report));
    }
}
