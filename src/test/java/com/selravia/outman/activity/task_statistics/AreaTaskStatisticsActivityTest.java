/*
 * Robolectric tests for area task statistics opened from the workbench. They read rows through
 * their data bindings and compare received-task counts between the top-level table and a sub-area
 * table. They also check that an area without sub-areas opens nothing, and that a sub-area table
 * keeps the picked end date.
 */
package com.selravia.outman.activity.task_statistics;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.databinding.AreaBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J15.3: area task statistics from the workbench; an area with sub-areas opens their table. */
@Config(qualifiers = "h2000dp")
public class AreaTaskStatisticsActivityTest extends AppTest {

    /**
     * Finds the row with that name in the list and returns its binding, which gives direct access
     * to its cells, such as tv1 and tv2.
     */
    static AreaBinding row(android.app.Activity stats, String name) {
        return DataBindingUtil.getBinding(Training.row(stats.findViewById(R.id.rlv_work_list), name));
    }

    /** The row's received tasks. */
    static int count(AreaBinding row) {
        // Parses tv2's text as an int; text that is not a number throws NumberFormatException.
        return Integer.parseInt(row.tv2.getText().toString());
    }

    @Test
    public void areasDrillDownToSubAreas() {
        AreaTaskStatisticsActivity areas = Training.workbench("13800000001", "Area task statistics");
        // At the top level, the header's first column reads "All areas".
        assertEquals("All areas", ((TextView) areas.findViewById(R.id.include_tl).findViewById(R.id.tv_1)).getText().toString());
        int north = count(row(areas, "North Area"));
        // the first row is the total of the areas below it
        assertEquals(north + count(row(areas, "South Area")), count(row(areas, "Total")));
        // South Area has no sub-areas
        row(areas, "South Area").tv1.performClick();
        // nextStarted gives null here, which means the click started no screen.
        assertNull(nextStarted());

        row(areas, "North Area").tv1.performClick();
        AreaTaskStatisticsActivity next = Training.open(nextStarted());
        assertEquals("North Area", ((SelraviaToolBar) next.findViewById(R.id.toolbar)).mTvTitleContent.getText().toString());
        // The sub-area table's first row is North Area itself, with the same count it showed one
        // level up.
        assertEquals(north, count(row(next, "North Area")));
        assertEquals(0, count(row(next, "North Central")));
    }

    @Test
    public void subAreasShowThePeriodTheyCount() {
        AreaTaskStatisticsActivity areas = Training.workbench("13800000001", "Area task statistics");
        // the end date moves from yesterday to today, where the picker starts
        tap(areas.findViewById(R.id.tv_date_end));
        // Confirms the date picker with its own button; because the picker starts at today, the
        // end date changes.
        Training.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String end = ((TextView) areas.findViewById(R.id.tv_date_end)).getText().toString();

        row(areas, "North Area").tv1.performClick();
        AreaTaskStatisticsActivity next = Training.open(nextStarted());
        // The sub-area screen receives and shows the same end date.
        assertEquals(end, ((TextView) next.findViewById(R.id.tv_date_end)).getText().toString());
    }
}
