/*
 * Opens the statistics detail list directly with type 1 and a request for one person's tasks
 * (request type 2, executor 1003), as a person row's "received" cell would. The test checks that
 * this person's task is shown and another is not, and that tapping the task starts its page with
 * task item id 801.
 */
package com.selravia.outman.fragment;

import android.content.Intent;

import com.selravia.outman.activity.task_statistics.TaskCallRequest;
import com.selravia.outman.activity.task_statistics.TaskStatisticsDetailedListActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Tasks;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J7.9: a person's tasks of the month in the statistics detail screen, as a person row's "received" cell opens it. */
@Config(qualifiers = "h2000dp")
public class WorkListFragmentTest extends AppTest {

    @Test
    public void aPersonsTasksOfTheMonthOpenTheTaskPage() {
        login("13800000002", "demo1234");
        // All three constructor arguments are null, and the fields that matter are set afterwards.
        TaskCallRequest request = new TaskCallRequest(null, null, null);
        request.setName("Carol Chen");
        request.setType(2);
        request.setExeUserId(1003L);
        TaskStatisticsDetailedListActivity list = Tasks.open(new Intent(RuntimeEnvironment.getApplication(), TaskStatisticsDetailedListActivity.class)
                .putExtra("type", 1).putExtra("request", request));
        List<String> texts = visibleTexts(list);
        // The visible texts are the failure message, so a wrong list shows what was actually
        // displayed.
        assertTrue(texts.toString(), texts.contains("Clean the range hood filters") && !texts.contains("Replace oven door seal"));
        Tasks.click(list, "Clean the range hood filters");
        // The task page is told which task to show by work_task_item_id.
        assertEquals(801L, nextStarted().getLongExtra("work_task_item_id", 0));
    }
}
