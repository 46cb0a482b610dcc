/*
 * Tests the verify-task list from the home tab, and one recurring task's tasks split by stage.
 * Source and status filters are each picked, then reset by picking from the label they now show.
 * The recurring task's screen opens on its first tab; switching to "To be verified" changes the
 * page, and its task opens by item id.
 */
package com.selravia.outman.activity;

import android.app.Activity;

import com.selravia.testing.AppTest;
import com.selravia.testing.Tasks;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7.7 (and J7.9's card-list tabs): tasks I verify, and one recurring task's tasks by stage, from the home tab. */
@Config(qualifiers = "h2000dp")
public class TaskCheckedListActivityTest extends AppTest {

    @Test
    public void verifyListFiltersAndAConfigsTabsSplitByStage() {
        Activity home = Tasks.home("13800000002");
        Tasks.click(home, "Verify task");
        TaskCheckedListActivity list = Tasks.open(nextStarted());
        // "Corrective action" keeps only the corrective task.
        Tasks.pick(list, "All sources", "Corrective action");
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Reorganise the walk-in fridge") && !texts.contains("Clean the range hood filters"));
        // Resets the source filter before trying the status filter, so the two are checked apart.
        Tasks.pick(list, "Corrective action", "All sources");
        Tasks.pick(list, "All status", "To be verified");
        texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Check fridge temperatures") && !texts.contains("Clean the range hood filters"));

        Tasks.click(home, "Check fridge temperatures");
        TaskCheckDetailedListActivity config = Tasks.open(nextStarted());
        // The tabs carry their counts, one uncommitted.
        assertTrue(visibleTexts(config).contains("Uncommitted 1"));
        // The first page shows the uncommitted task.
        assertTrue(visibleTexts(Tasks.page(config)).contains("Weekly temperature logs"));
        Tasks.click(config, "To be verified 1");
        texts = visibleTexts(Tasks.page(config));
        // The new page holds only the task awaiting verification.
        assertTrue(texts.toString(), texts.contains("Check fridge temperatures") && !texts.contains("Weekly temperature logs"));
        Tasks.click(Tasks.page(config), "Check fridge temperatures");
        // The task opens by its item id.
        assertEquals(802L, nextStarted().getLongExtra("work_task_item_id", 0));
    }
}
