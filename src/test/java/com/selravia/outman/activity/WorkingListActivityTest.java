/*
 * Reaches the work list from the home tab's "Today's work", filters it by status and checks that a
 * card starts the task page with that task's id.
 */
package com.selravia.outman.activity;

import android.app.Activity;
import android.content.Intent;

import com.selravia.testing.AppTest;
import com.selravia.testing.Tasks;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7.5: my work tasks from the home tab's "Today's work", by status; a card opens the task. */
@Config(qualifiers = "h2000dp")
public class WorkingListActivityTest extends AppTest {

    @Test
    public void todaysWorkListsMyTasksByStatus() {
        // Home opens for the executor's account; the list shows only that user's tasks.
        Activity home = Tasks.home("13800000003");
        Tasks.click(home, "Today's work");
        WorkingListActivity list = Tasks.open(nextStarted());
        assertTrue(visibleTexts(list).contains("Clean the range hood filters"));
        // The status dropdown starts at "All status"; picking Submitted keeps submitted and
        // audited tasks and drops open ones such as the range hood task.
        Tasks.pick(list, "All status", "Submitted");
        List<String> texts = visibleTexts(list);
        // audited tasks were submitted too
        assertTrue(texts.toString(), texts.contains("Check fridge temperatures") && texts.contains("Deep clean the dining area") && !texts.contains("Clean the range hood filters"));
        // A card does not open the page itself here; the test checks the intent it started.
        Tasks.click(list, "Check fridge temperatures");
        Intent task = nextStarted();
        assertEquals(TaskProcessActivity.class.getName(), task.getComponent().getClassName());
        // The id travels as the long extra work_task_item_id, the same key the task page route
        // uses.
        assertEquals(802L, task.getLongExtra("work_task_item_id", 0));
    }
}
