/*
 * Tests the monthly patrol board for a manager's department. It checks the department label and a
 * plan card on the default view, then shows that the "Inspecting" tab hides that plan and the
 * "Plan" tab shows it again. Opening the card starts the detail screen with the plan id and
 * status.
 */
package com.selravia.outman.activity;

import android.content.Intent;

import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J3.1: the month's patrol board of the manager's department, its status tabs and its cards. */
public class PatrolShopPlanActivityTest extends AppTest {

    @Test
    public void boardShowsTheDepartmentsPlansByStatusAndOpensOne() {
        login("13800000007", "demo1234");
        PatrolShopPlanActivity board = Patrol.route("/selravia/psp_activity");
        List<String> texts = visibleTexts(board);
        assertTrue(texts.toString(), texts.contains("Department: West Region"));
        assertTrue(texts.toString(), texts.contains("Hilltop Grill"));

        Patrol.click(board, "Inspecting");
        // The plan still at planning status is not among those being inspected.
        assertFalse(visibleTexts(board).contains("Hilltop Grill"));
        Patrol.click(board, "Plan");
        Patrol.click(board, "Hilltop Grill");
        Intent detail = nextStarted();
        assertEquals(PatrolShopDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(604L, detail.getLongExtra("planId", 0));
        // Status 1 is the one the detail test opens not-yet-checked-in plans with.
        assertEquals(1, detail.getIntExtra("status", 0));
    }
}
