/*
 * Robolectric tests for the task-assignment list: assigning a task from it, filtering it by
 * status, and opening one day's tasks from its month calendar. Each test logs in first, then opens
 * the list through openList. When a test goes on to another screen, it opens the Intent the last
 * click started as the next activity. The assignment test also passes a contact picker's result
 * back to the form by hand. It then checks the new task by reading the published list straight
 * from the API.
 */
package com.selravia.outman.activity.matter_issue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.databinding.ItemOutItemBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DateUtils2;
import com.selravia.outman.activity.CalendarPickActivity;
import com.selravia.outman.models.WorkTaskItem;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;
import com.selravia.testing.Patrol;
import com.selravia.testing.Tasks;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J7.3: tasks I assigned and "assign a task"; J7.4 for them: the month calendar and one day's list. */
@Config(qualifiers = "h2000dp")
public class MatterIssueListActivityTest extends AppTest {

    /**
     * Navigates by router path, then opens the Intent that navigation started and returns it as
     * the list activity; each caller logs in before this.
     */
    private static MatterIssueListActivity openList() {
        ARouter.getInstance().build("/selravia/matter_issue_act").navigation();
        return Tasks.open(nextStarted());
    }

    @Test
    public void assignATaskFromTheListsButton() {
        login("13800000001", "demo1234");
        MatterIssueListActivity list = openList();
        // The list's tv_submit button starts the assignment form, which the next line opens.
        list.findViewById(R.id.tv_submit).performClick();
        MatterIssueActivity assign = Tasks.open(nextStarted());
        assertTrue("the audit deadline row shows", assign.findViewById(R.id.stv_audit_end).isShown());
        assertTrue(visibleTexts(assign).containsAll(java.util.Arrays.asList("Audit deadline", "Submission deadline", "Repeat")));
        // With no title typed yet, "Create now" is refused with the title prompt. This shows the
        // title is checked before anything else is sent.
        Tasks.click(assign, "Create now");
        assertEquals("Input task title", Tasks.toast());
        Tasks.find(assign.getWindow().getDecorView(), EditText.class).setText("Restock the first-aid kit");
        Tasks.click(assign, "Executor");
        // The request Intent is kept because receiveResult below needs it to match the picker's
        // result to the form's request.
        Intent sent = nextStarted();
        Activity picker = Tasks.open(sent);
        Contacts.tick(picker, "Carol Chen");
        Tasks.click(picker, "1 Accomplish");
        // Robolectric does not carry a finished activity's result back on its own, so the picker's
        // result code and data are handed to the form here.
        Shadows.shadowOf(assign).receiveResult(sent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        settle();
        Tasks.click(assign, "Create now");
        assertEquals("Create successfully", Tasks.toast());
        assertTrue(assign.isFinishing());

        List<String> published = new ArrayList<>();
        // Asks the API directly for the user's published tasks with an empty request model;
        // blockingFirst waits for the first response.
        for (WorkTaskItem t : RetrofitClient.getApiService().myPublishInstanceList(new MatterIssueListSubmitModel()).blockingFirst().getItemArray()) {
            // Each task becomes "title/executor/target", so one contains check covers all three
            // fields, here the expected target 5.
            published.add(t.getTitle() + "/" + t.getExeUserName() + "/" + t.getWorkTarget());
        }
        assertTrue(published.toString(), published.contains("Restock the first-aid kit/Carol Chen/5"));
    }

    @Test
    public void statusFilterTellsOverdueFromSubmitted() {
        login("13800000001", "demo1234");
        MatterIssueListActivity list = openList();
        // Picks the month of yesterday, not today's: on the first of March, yesterday is the last
        // day of February, so the February calendar is shown.
        Patrol.pickMonth(list, YearMonth.from(LocalDate.now().minusDays(1))); // the tasks it reads are due yesterday
        // Tasks.pick finds a filter by the text it shows now, which is why the next pick starts
        // from "Submission overtime".
        Tasks.pick(list, "All status", "Submission overtime");
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Descale the coffee machine") && !texts.contains("Check fridge temperatures"));
        Tasks.pick(list, "Submission overtime", "Submitted");
        texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Check fridge temperatures") && !texts.contains("Descale the coffee machine"));
    }

    @Test
    public void calendarDayListsThatDaysAssignedTasks() {
        login("13800000001", "demo1234");
        openList().findViewById(R.id.iv_title_right).performClick();
        CalendarPickActivity calendar = Tasks.open(nextStarted());
        // Today's date in the yyyy-MM-dd form, which the test matches against each day row's
        // getDayTime.
        String today = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        // Clicks the calendar row whose binding is a day item for today; rows with other binding
        // types are passed over.
        Tasks.clickBound(calendar.findViewById(R.id.list), b -> b instanceof ItemOutItemBinding && today.equals(((ItemOutItemBinding) b).getItem().getDayTime()));
        MatterIssueListActivity day = Tasks.open(nextStarted());
        List<String> texts = visibleTexts(day);
        // The day list must show its date and that day's task, and must leave out a task the list
        // tests show for another day.
        assertTrue(texts.toString(), texts.contains(today) && texts.contains("Clean the range hood filters") && !texts.contains("Check fridge temperatures"));
    }
}
