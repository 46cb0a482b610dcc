package com.selravia.outman.activity;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.databinding.ItemOutItemBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.utils.DateUtils2;
import com.selravia.testing.AppTest;
import com.selravia.testing.Tasks;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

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
        Tasks.pick(list, "All categories", "Reports");
        assertEquals("[No Task]", visibleTexts(list).subList(visibleTexts(list).size() - 1, visibleTexts(list).size()).toString());
        Tasks.pick(list, "Reports", "All categories");
        Tasks.click(list, "Clean the range hood filters");
        Intent task = nextStarted();
        assertEquals(TaskProcessActivity.class.getName(), task.getComponent().getClassName());
        assertEquals(801L, task.getLongExtra("work_task_item_id", 0));
    }

    @Test
    public void aStaffMembersTasksAsTheMineTabOpensThem() {
        login("13800000002", "demo1234");
        ARouter.getInstance().build("/selravia/my_working_list").withInt("list_type", 5).withLong("param_user_id", 1003L).navigation();
        MyWorkingListActivity list = Tasks.open(nextStarted());
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.contains("Tasks details") && texts.contains("Clean the range hood filters") && !texts.contains("Replace oven door seal"));
    }

    @Test
    public void calendarDayOpensThatDaysTasks() {
        login("13800000003", "demo1234");
        MyWorkingListActivity list = Tasks.route("/selravia/my_working_list", "list_type", 1);
        list.findViewById(R.id.iv_title_right).performClick();
        Intent sent = nextStarted();
        assertEquals(DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM") + ",1", sent.getStringExtra("dateStr"));
        CalendarPickActivity calendar = Tasks.open(sent);
        assertTrue(visibleTexts(calendar).contains(DateUtils2.formatDate(System.currentTimeMillis(), "yyyyMM")));
        String today = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        Tasks.clickBound(calendar.findViewById(R.id.list), b -> b instanceof ItemOutItemBinding && today.equals(((ItemOutItemBinding) b).getItem().getDayTime()));
        MatterCardListActivity day = Tasks.open(nextStarted());
        List<String> texts = visibleTexts(day);
        assertTrue(texts.toString(), texts.contains(today + " Task") && texts.contains("Clean the range hood filters") && texts.contains("Update the cleaning rota"));
        assertFalse(texts.contains("Check fridge temperatures"));
    }
}
