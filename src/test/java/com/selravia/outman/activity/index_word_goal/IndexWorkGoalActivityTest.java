/*
 * Edits and submits the current shop's work goals from the home tab's "Target tasks", then
 * switches shop through a popup and checks that the goals shown are replaced.
 */
package com.selravia.outman.activity.index_word_goal;

import android.app.Activity;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.selravia.testing.AppTest;
import com.selravia.testing.Tasks;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J7.10: the shop's work goals from the home tab; another shop from the picker; edit and submit. */
@Config(qualifiers = "h2000dp")
public class IndexWorkGoalActivityTest extends AppTest {

    @Test
    public void editAndSubmitTheShopsGoalsThenPickAnotherShop() {
        Activity home = Tasks.home("13800000002");
        Tasks.click(home, "Target tasks");
        IndexWorkGoalActivity goals = Tasks.open(nextStarted());
        Tasks.click(goals, "Edit");
        // In edit mode the first EditText is the sales goal, set here to 26000.
        Tasks.find(goals.getWindow().getDecorView(), EditText.class).setText("26000");
        Tasks.click(goals, "Submit");
        assertEquals("Submitted", Tasks.toast());
        List<String> texts = visibleTexts(goals);
        // After submit the page leaves edit mode, showing Edit again, and displays the new sales
        // figure next to the people figure of 12.
        assertTrue(texts.toString(), texts.contains("已完成26000Yuan") && texts.contains("已完成12People") && texts.contains("Edit"));

        Tasks.click(goals, "Riverside Kitchen");
        // The shop name opens a popup window, which is read from the application shadow because it
        // is not part of the activity's views.
        PopupWindow shops = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Tasks.click(shops.getContentView(), "Harbour Cafe");
        texts = visibleTexts(goals);
        // Harbour Cafe shows its own sales goal, 30000, and the 26000 entered for Riverside
        // Kitchen is gone.
        assertTrue(texts.toString(), texts.contains("Harbour Cafe") && texts.contains("Sales   30000Yuan") && !texts.contains("已完成26000Yuan"));
    }
}
