/*
 * Robolectric tests for one module's message list, opened from the message centre as the app's own
 * user would open it. The first test opens a task from a message and checks, through the API, that
 * "read all" clears the module's unread count. It then goes back to check a second module's filter
 * labels. The second test changes the approver and work-type filters and watches one task leave
 * the list and come back.
 */
package com.selravia.outman.activity.msg_center;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.TaskProcessActivity;
import com.selravia.outman.models.MsgModuleListItem;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J14.2: one module's messages from the centre: a message opens its target; "read all" clears the module; the filters. */
@Config(qualifiers = "w411dp-h2000dp")
public class MessageExactListActivityTest extends AppTest {

    @Test
    public void messageOpensItsTaskAndReadAllClearsTheModule() {
        Activity home = Home.home("13800000003", "/selravia/home");
        Home.click(home, home.getString(R.string.message) + "(" + RetrofitClient.getApi().hasUnreadMsg().blockingFirst().getUnreadCount() + ")");
        Activity center = Home.open(nextStarted());
        Home.click(center, "Tasks");
        Activity list = Home.open(nextStarted());
        assertTrue(visibleTexts(list).contains("Tasks"));

        Home.click(list, "Clean the range hood filters");
        Intent task = nextStarted();
        assertEquals(TaskProcessActivity.class.getName(), task.getComponent().getClassName());
        // The message opens the task screen with the task's id, 801, as a long extra.
        assertEquals(801L, task.getLongExtra("work_task_item_id", 0));

        // The module with function type 1 has one unread message before "read all" and none after
        // it.
        assertEquals(1, unread(1));
        Home.click(list, list.getString(R.string.read_all));
        assertEquals(0, unread(1));

        // Modules 3 to 6 filter by shop and by executor, under those labels.
        Home.back();
        Home.click(center, "Repairs");
        Activity repairs = Home.open(nextStarted());
        assertTrue(visibleTexts(repairs).containsAll(Arrays.asList(repairs.getString(R.string.store), repairs.getString(R.string.executor))));
    }

    @Test
    public void workTypeFilterNarrowsTheList() {
        Activity home = Home.home("13800000002", "/selravia/home");
        Home.click(home, home.getString(R.string.message) + "(" + RetrofitClient.getApi().hasUnreadMsg().blockingFirst().getUnreadCount() + ")");
        Activity center = Home.open(nextStarted());
        Home.click(center, "Tasks");
        Activity list = Home.open(nextStarted());
        assertTrue(visibleTexts(list).contains("Check fridge temperatures"));

        // A picked approver stays the filter.
        Home.click(list, list.getString(R.string.person_n_approving));
        // The approver choices open in a popup, so the name is clicked in the topmost window.
        Home.click(Home.topWindow(), "Brian Lee");
        // The picked approver's name then shows in tv_shop, which serves as this filter's label.
        assertEquals("Brian Lee", ((TextView) list.findViewById(R.id.tv_shop)).getText().toString());
        assertTrue(visibleTexts(list).contains("Check fridge temperatures"));

        Home.click(list, list.getString(R.string.work_type));
        Home.click(Home.topWindow(), list.getString(R.string.report_out));
        assertFalse(visibleTexts(list).contains("Check fridge temperatures"));
        // After a pick, the work-type filter shows the picked type, so the filter is reopened by
        // that label.
        Home.click(list, list.getString(R.string.report_out));
        Home.click(Home.topWindow(), list.getString(R.string.tasks));
        assertTrue(visibleTexts(list).contains("Check fridge temperatures"));
    }

    /**
     * Scans the module summary from the API and returns the count of the first module with that
     * function type. It returns -1 when no module matches, so a missing module fails the check
     * instead of passing as zero unread.
     */
    private static int unread(int functionType) {
        for (MsgModuleListItem m : RetrofitClient.getApiService().msgSummary().blockingFirst().getMsgModuleList())
            if (m.getFunctionType() == functionType) return m.getMsgCount();
        return -1;
    }
}
