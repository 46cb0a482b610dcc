/*
 * Tests the report-review list from the home tab, and one report's submissions split by stage. The
 * source filter keeps the report, while the "Reviewed" status filter empties the list. The
 * report's screen has stage tabs; its "To be reviewed" page opens the task, whose page names the
 * reviewer.
 */
package com.selravia.outman.activity;

import android.app.Activity;

import com.selravia.testing.AppTest;
import com.selravia.testing.Tasks;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J7.8: reports I review, and one report's submissions by stage, from the home tab. */
@Config(qualifiers = "h2000dp")
public class ReportReadListActivityTest extends AppTest {

    @Test
    public void reviewListFiltersAndAReportsTabsSplitByStage() {
        // Logs the fixture user in and opens the home screen.
        Activity home = Tasks.home("13800000002");
        Tasks.click(home, "Report review");
        ReportReadListActivity list = Tasks.open(nextStarted());
        assertTrue(visibleTexts(list).contains("Weekly sales summary"));
        Tasks.pick(list, "All sources", "From regular tasks");
        // The report comes from a regular task, so the source filter keeps it.
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("Weekly sales summary"));
        Tasks.pick(list, "All status", "Reviewed");
        // The report is not yet reviewed, so the list ends in its empty message.
        assertEquals("No Report review", visibleTexts(list).get(visibleTexts(list).size() - 1));

        Tasks.click(home, "Weekly sales summary");
        ReportReadDetailedListActivity report = Tasks.open(nextStarted());
        Tasks.click(report, "To be reviewed 1");
        // Tasks.page gives the stage tab's page now showing.
        List<String> texts = visibleTexts(Tasks.page(report));
        assertTrue(texts.toString(), texts.contains("Weekly sales summary"));
        Tasks.click(Tasks.page(report), "Weekly sales summary");
        android.content.Intent task = nextStarted();
        // The submission opens the task page by its item id.
        assertEquals(804L, task.getLongExtra("work_task_item_id", 0));
        List<String> page = visibleTexts(Tasks.open(task));
        assertTrue(page.toString(), page.contains("Reviewer: Brian Lee"));
    }
}
