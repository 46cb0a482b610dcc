/*
 * Tests the work list as the workbench opens it with list type 1. It covers the category filter,
 * opening a task, paging and refreshing, another person's list, and the calendar's day view. Each
 * test logs in as a fixture user first; the list reads its rows for that login. Screens are
 * reached either through the router helpers or by taking the intent the previous screen started
 * (nextStarted) and opening it. The paging test creates 65 tasks under one login and reads them
 * under another.
 */
package com.selravia.outman.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.selravia.business_manager.databinding.ItemOutItemBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DateUtils2;
import com.selravia.outman.models.RectWorkModel;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Tasks;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J7.2: my work list as the workbench cell "my_working_list?n" opens it; filters, calendar, card. */
@Config(qualifiers = "h2000dp")
public class MyWorkingListActivityTest extends AppTest {

    @Test
    public void myTasksFilterByTypeAndOpenTheTaskPage() {
        login("13800000003", "demo1234");
        MyWorkingListActivity list = Tasks.route("/selravia/my_working_list", "list_type", 1);
        // The first label is the filter as it now reads and the second is the choice to pick.
        Tasks.pick(list, "All categories", "Reports");
        // subList(size - 1, size) keeps only the last visible text, so the list's toString is "[No
        // Task]" only when the Reports filter leaves the empty-list message at the bottom.
        assertEquals("[No Task]", visibleTexts(list).subList(visibleTexts(list).size() - 1, visibleTexts(list).size()).toString());
        // The filter now reads "Reports", so that is the label picked from to restore all
        // categories.
        Tasks.pick(list, "Reports", "All categories");
        Tasks.click(list, "Clean the range hood filters");
        Intent task = nextStarted();
        assertEquals(TaskProcessActivity.class.getName(), task.getComponent().getClassName());
        // A missing extra would read as the default 0 and fail here, so the row must pass its item
        // id.
        assertEquals(801L, task.getLongExtra("work_task_item_id", 0));
    }

    @Test
    public void myTasksKeepPagingAndRefreshingPastTheSecondPage() {
        login("13800000009", "demo1234");
        MyWorkingListActivity list = Tasks.route("/selravia/my_working_list", "list_type", 1);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        RecyclerView rows = list.findViewById(R.id.rlv_work_list);
        // The assignee's row count before any tasks are added, used as the baseline for the final
        // check.
        int before = rows.getAdapter().getItemCount();
        // Tasks are created under a different login and assigned to user id 1009 in the request
        // body.
        login("13800000001", "demo1234");
        String due = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:00:00";
        for (int i = 1; i <= 65; i++) {
            // A fresh submit token is fetched for each save.
            String token = RetrofitClient.getApiService().getSubmitToken().blockingFirst().getSubmitToken();
            // Gson reads the single-quoted, unquoted-key object leniently into a RectWorkModel;
            // each task is due at 23:00 today, so all 65 fall in the current month.
            RetrofitClient.getApiService().saveInstance(new Gson().fromJson("{workName:'Task " + i + "',exeUserId:'1009',submitEndTime:'" + due + "'}", RectWorkModel.class), token).blockingSubscribe();
        }
        // Back to the assignee, whose list should now hold the new tasks.
        login("13800000009", "demo1234");
        pull(refresh, true);
        pull(refresh, false);
        pull(refresh, true);
        // After refresh, load, refresh the list holds exactly 30 rows, fewer than the 65 added, so
        // the second refresh does not keep the page loaded before it.
        assertEquals(30, rows.getAdapter().getItemCount());
        // Two further loads page past the second page, up to every row.
        pull(refresh, false);
        pull(refresh, false);
        // her earlier tasks of the month and the 65 new ones, each once
        assertEquals(before + 65, rows.getAdapter().getItemCount());
    }

    /** A pull down (refresh) or up (next page), then the wait until the layout is back at rest. */
    private static void pull(SmartRefreshLayout refresh, boolean down) {
        // autoRefresh drives the header (pull down) and autoLoadMore the footer (pull up), as a
        // user's gesture would.
        if (down) refresh.autoRefresh();
        else refresh.autoLoadMore();
        settle();
        // Runs main-looper tasks posted up to two seconds ahead, such as the layout finishing its
        // refresh or load.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // RefreshState.None means the refresh or load has ended; a layout stuck mid-load fails
        // here.
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void aStaffMembersTasksAsTheMineTabOpensThem() {
        login("13800000002", "demo1234");
        // Type 5 with a user id asks for that user's tasks; navigation() starts the screen without
        // returning it, so the test takes the started intent next.
        ARouter.getInstance().build("/selravia/my_working_list").withInt("list_type", 5).withLong("param_user_id", 1003L).navigation();
        MyWorkingListActivity list = Tasks.open(nextStarted());
        List<String> texts = visibleTexts(list);
        // The failure message carries all visible texts; the check wants the details title and
        // that user's task, and not a task of someone else.
        assertTrue(texts.toString(), texts.contains("Tasks details") && texts.contains("Clean the range hood filters") && !texts.contains("Replace oven door seal"));
    }

    @Test
    public void calendarDayOpensThatDaysTasks() {
        login("13800000003", "demo1234");
        MyWorkingListActivity list = Tasks.route("/selravia/my_working_list", "list_type", 1);
        // The title's right icon opens the calendar picker.
        list.findViewById(R.id.iv_title_right).performClick();
        Intent sent = nextStarted();
        // The calendar is told the current month as yyyy-MM followed by ",1".
        assertEquals(DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM") + ",1", sent.getStringExtra("dateStr"));
        CalendarPickActivity calendar = Tasks.open(sent);
        // The calendar shows the current month in yyyyMM form.
        assertTrue(visibleTexts(calendar).contains(DateUtils2.formatDate(System.currentTimeMillis(), "yyyyMM")));
        String today = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        // Clicks the row whose binding is an ItemOutItemBinding holding today's date in yyyy-MM-dd
        // form.
        Tasks.clickBound(calendar.findViewById(R.id.list), b -> b instanceof ItemOutItemBinding && today.equals(((ItemOutItemBinding) b).getItem().getDayTime()));
        MatterCardListActivity day = Tasks.open(nextStarted());
        List<String> texts = visibleTexts(day);
        // The day screen is titled with the date plus " Task" and lists only tasks due that day.
        assertTrue(texts.toString(), texts.contains(today + " Task") && texts.contains("Clean the range hood filters") && texts.contains("Update the cleaning rota"));
        // A task the fixture does not have due today must not appear.
        assertFalse(texts.contains("Check fridge temperatures"));
    }
}
