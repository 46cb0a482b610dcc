/*
 * Walks the drill-down from the statistics table. A department's first cell opens a sub-department
 * screen titled with that department, listing the department's own count and one row per person. A
 * person's first cell then starts a task list whose request carries that person's user id. The
 * test checks that the list holds that person's tasks and not someone else's.
 */
package com.selravia.outman.activity.task_statistics;

import android.content.Intent;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J15.2: a department's row opens its own table (here its people); a person opens their tasks. */
@Config(qualifiers = "h2000dp")
public class TaskSubDptStatisticsActivityTest extends AppTest {

    @Test
    public void departmentDrillsDownToAPersonsTasks() {
        TaskStatisticsActivity stats = Training.workbench("13800000001", "Task statistics");
        // tv1 is the row's first cell, and clicking it starts the sub-department screen.
        TaskStatisticsActivityTest.row(stats, "East Region").tv1.performClick();
        TaskSubDptStatisticsActivity east = Training.open(nextStarted());
        assertEquals("East Region", ((SelraviaToolBar) east.findViewById(R.id.toolbar)).mTvTitleContent.getText().toString());
        // The department's own row is repeated inside its table with its total in tv2, above the
        // per-person rows.
        assertEquals("4", TaskStatisticsActivityTest.row(east, "East Region").tv2.getText().toString());
        assertEquals("2", TaskStatisticsActivityTest.row(east, "Carol Chen").tv2.getText().toString());
        assertEquals("1", TaskStatisticsActivityTest.row(east, "Ivy Green").tv2.getText().toString());

        TaskStatisticsActivityTest.row(east, "Carol Chen").tv1.performClick();
        Intent cell = nextStarted();
        // The request extra is a serialized TaskCallRequest whose executor id decides whose tasks
        // the next screen loads, so the list checked below must hold only that person's tasks.
        assertEquals(Long.valueOf(1003), ((TaskCallRequest) cell.getSerializableExtra("request")).getExeUserId());
        List<String> tasks = visibleTexts(Training.open(cell));
        assertTrue(tasks.toString(), tasks.containsAll(java.util.Arrays.asList("Check fridge temperatures", "Deep clean the dining area")));
        // A task belonging to another person must not leak into this person's list.
        assertFalse(tasks.contains("Weekly sales summary"));
    }
}
