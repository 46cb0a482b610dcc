/*
 * Robolectric tests for the task statistics tables, by department and by store. Rows are read
 * through their data bindings. A cell is red when its text colour is progress_red, and a header
 * lines up with a row when left edges and widths match on screen. The tests check counts and
 * percentages, which cells open task lists, and the request a cell sends. They also check that
 * picking stores again replaces the earlier pick.
 */
package com.selravia.outman.activity.task_statistics;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.databinding.DptCalBaseBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;
import com.selravia.testing.Patrol;
import com.selravia.testing.Training;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J15.1: task statistics of the last seven days by department (and by store), with warnings and cell lists. */
@Config(qualifiers = "h2000dp")
public class TaskStatisticsActivityTest extends AppTest {

    /** The cells of the table row named so. */
    static DptCalBaseBinding row(android.app.Activity stats, String name) {
        return DataBindingUtil.getBinding(Training.row(stats.findViewById(R.id.rlv_work_list), name));
    }

    /**
     * Returns 1 when the cell's text colour is progress_red and 0 otherwise, so a failed check
     * prints a number.
     */
    static int red(TextView cell) {
        return cell.getCurrentTextColor() == ContextCompat.getColor(cell.getContext(), R.color.progress_red) ? 1 : 0;
    }

    /** A view's left edge and width on the screen. */
    static String span(android.view.View v) {
        // getLocationOnScreen fills x then y; the result uses x and the width, such as "120+96".
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0] + "+" + v.getWidth();
    }

    @Test
    public void departmentTableWarnsAndOpensCellTasks() {
        TaskStatisticsActivity stats = Training.workbench("13800000001", "Task statistics");
        assertEquals("Department: Head Office", ((SelraviaToolBar) stats.findViewById(R.id.toolbar)).mTvRight.getText().toString());
        Patrol.titleClear(stats.findViewById(R.id.toolbar));
        // East Region: tasks 802, 803, 804 submitted (on time), 807 not; one audited and passed
        DptCalBaseBinding east = row(stats, "East Region");
        // each header label stands over its column
        android.view.ViewGroup header = (android.view.ViewGroup) stats.findViewById(R.id.tv_2).getParent();
        // The row's first six cells must match the header's first six labels in left edge and
        // width.
        for (int i = 0; i < 6; i++) assertEquals(span(east.llRow.getChildAt(i)), span(header.getChildAt(i)));
        assertEquals("4", east.tv2.getText().toString());
        // 3 of 4 tasks submitted gives 3/4 = 75%, shown under the count.
        assertEquals("3\n(75%)", east.tv3.getText().toString());
        assertEquals(1, red(east.tv3)); // under the default 80% rule
        // 1 of 1 audited and passed gives 100%, which is not below 80%, so the cell stays its
        // normal colour.
        assertEquals("1\n(100%)", east.tv5.getText().toString());
        assertEquals(0, red(east.tv5));

        // the table's first row (the total) opens nothing
        row(stats, "Head Office").tv3.performClick();
        assertNull(nextStarted());

        east.tv3.performClick();
        Intent cell = nextStarted();
        // The cell passes a serialised TaskCallRequest under "request": department id 2 and status
        // 1 for East Region's tv3 cell.
        TaskCallRequest request = (TaskCallRequest) cell.getSerializableExtra("request");
        assertEquals(Long.valueOf(2), request.getDptId());
        assertEquals(Integer.valueOf(1), request.getStatus());
        List<String> tasks = visibleTexts(Training.open(cell));
        assertTrue(tasks.toString(), tasks.containsAll(java.util.Arrays.asList("Check fridge temperatures", "Deep clean the dining area", "Weekly sales summary")));
        // A task outside this cell does not appear in its list.
        assertFalse(tasks.contains("Descale the coffee machine"));
    }

    @Test
    public void pickedDepartmentWithoutSubDepartmentsListsItsPeople() {
        TaskStatisticsActivity stats = Training.workbench("13800000001", "Task statistics");
        Training.click(stats, "Department: Head Office");
        Patrol.pick(stats, "East Region");
        // East Region has no sub-departments: its people follow its total, and a person's cells list their tasks
        row(stats, "Carol Chen").tv1.performClick();
        assertEquals(TaskStatisticsDetailedListActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(stats, "Carol Chen").tv3.performClick();
        List<String> tasks = visibleTexts(Training.open(nextStarted()));
        assertTrue(tasks.toString(), tasks.containsAll(java.util.Arrays.asList("Check fridge temperatures", "Deep clean the dining area")));
    }

    /** Picks these stores from the store table's picker. */
    private static void pickStores(TaskStatisticsActivity stats, String... shops) {
        ((SelraviaToolBar) stats.findViewById(R.id.toolbar)).mTvRight.performClick();
        Intent pick = nextStarted();
        android.app.Activity picker = Contacts.open(pick);
        for (String shop : shops) Contacts.tick(picker, shop);
        picker.findViewById(R.id.tv_right).performClick();
        Contacts.giveBack(stats, picker, pick);
    }

    @Test
    public void storeTableFromItsRoute() {
        StoreTaskStatisticsActivity stats = Training.workbench("13800000001", "Store task statistics");
        assertEquals("Store: All", ((SelraviaToolBar) stats.findViewById(R.id.toolbar)).mTvRight.getText().toString());
        // Riverside Kitchen's tv3 shows 2 at 100%.
        assertEquals("2\n(100%)", row(stats, "Riverside Kitchen").tv3.getText().toString());
        int sum = 0;
        for (String shop : new String[]{"Riverside Kitchen", "Harbour Cafe", "Station Deli", "Hilltop Grill", "Parkside Bakery"}) {
            // Adds up the five shops' tv2 counts to compare with the Total row.
            sum += Integer.parseInt(row(stats, shop).tv2.getText().toString());
        }
        // the first row is the total of the shops
        assertEquals(String.valueOf(sum), row(stats, "Total").tv2.getText().toString());

        // picking again replaces the earlier picks
        pickStores(stats, "Harbour Cafe", "Hilltop Grill");
        // Only Riverside Kitchen is picked the second time, so the two shops picked before must
        // drop out of the table.
        pickStores(stats, "Riverside Kitchen");
        List<String> texts = visibleTexts(stats);
        assertTrue(texts.toString(), texts.contains("Riverside Kitchen") && !texts.contains("Harbour Cafe") && !texts.contains("Hilltop Grill"));
    }
}
