/*
 * Checks that lowering the complete-rate threshold on the rules screen clears a red warning on the
 * statistics table, and that the new value is kept. The test opens statistics from the workbench
 * and confirms one red cell. It then opens the rules screen with the "Rules" button, moves the
 * seek bar from 80 to 70 and saves with the toolbar's right text. After that the statistics row
 * must show no red cell, and a newly opened rules screen must read back 70. Row lookup and red
 * counting are borrowed from TaskStatisticsActivityTest.
 */
package com.selravia.outman.activity.task_statistics;

import androidx.databinding.DataBindingUtil;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.databinding.TaskStatisticsRuleSettingBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J15.4: the warning rule of the statistics: a lower complete-rate threshold clears a warning. */
@Config(qualifiers = "h2000dp")
public class TaskStatisticsRuleActivityTest extends AppTest {

    /**
     * Finds the rule row whose text matches name and returns the data binding attached to that row
     * view, which gives direct access to its seek bar and rate label; the callers look the row up
     * again on each use.
     */
    private static TaskStatisticsRuleSettingBinding rate(TaskStatisticsRuleActivity rules, String name) {
        return DataBindingUtil.getBinding(Training.row(rules.findViewById(R.id.rlv_work_list), name));
    }

    @Test
    public void lowerThresholdClearsTheWarning() {
        TaskStatisticsActivity stats = Training.workbench("13800000001", "Task statistics");
        assertEquals(1, TaskStatisticsActivityTest.red(TaskStatisticsActivityTest.row(stats, "East Region").tv3)); // 75% < 80%

        Training.click(stats, "Rules");
        TaskStatisticsRuleActivity rules = Training.open(nextStarted());
        // The stored threshold starts at 80, which is why the row's 75% rate counted as red above.
        assertEquals(80, rate(rules, "Complete rate").seekPb.getProgress());
        rate(rules, "Complete rate").seekPb.setProgress(70);
        // The label follows the seek bar as soon as it moves, before anything is saved.
        assertEquals(" below70%", rate(rules, "Complete rate").tvRate.getText().toString());
        ((SelraviaToolBar) rules.findViewById(R.id.toolbar)).mTvRight.performClick();
        // Lets the save request and its reply finish before the toast is read.
        settle();
        assertEquals("Successfully saved", ShadowToast.getTextOfLatestToast());

        // the statistics reload with the new rule
        assertEquals(0, TaskStatisticsActivityTest.red(TaskStatisticsActivityTest.row(stats, "East Region").tv3));
        // A separate rules screen opened from the statistics screen must show 70, so the value
        // outlived the screen that set it.
        TaskStatisticsRuleActivity again = Training.open(new android.content.Intent(stats, TaskStatisticsRuleActivity.class));
        assertEquals(70, rate(again, "Complete rate").seekPb.getProgress());
    }
}
