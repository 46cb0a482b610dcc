/*
 * Tests arranging a shop patrol. A manager adds a plan for a shop with one checklist from the plan
 * board and confirms it. A plan opened from its detail is modified: it is refused while it has no
 * checklist, then stored with the single form kept. A reminder set at the same moment as the plan
 * is rejected. Pickers and confirmation windows are driven through the Patrol helpers, and each
 * new screen is taken from nextStarted().
 */
package com.selravia.outman.activity;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.FormListItem;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J3.2: from the board, arrange a patrol of a shop with a form; the board shows it. */
public class AddPatrolShopPlanActivityTest extends AppTest {

    @Test
    public void managerArrangesAPatrolAndTheBoardShowsIt() {
        login("13800000007", "demo1234");
        // The board is opened through its router path rather than from a menu.
        PatrolShopPlanActivity board = Patrol.route("/selravia/psp_activity");
        Patrol.click(board, "Add");
        AddPatrolShopPlanActivity add = Patrol.open(nextStarted());
        assertTrue(visibleTexts(add).toString(), visibleTexts(add).containsAll(java.util.Arrays.asList(
                "Add store inspection plan", "Store", "Date", "Inspection time", "Reminder")));
        add.findViewById(R.id.stv_shop).performClick();
        Patrol.pick(add, "Parkside Bakery");
        add.findViewById(R.id.iv_add_table).performClick();
        Patrol.pick(add, "Food Safety Inspection");
        assertTrue(visibleTexts(add).toString(), visibleTexts(add).contains("Parkside Bakery"));

        Patrol.click(add, "Confirm");
        // Yes answers the confirmation window, and the add screen finishes only after it.
        Patrol.clickInWindow("Yes");
        assertTrue(add.isFinishing());
        RecyclerView list = board.findViewById(R.id.rlv_list);
        // The new plan is looked for at the end of the list, so the list is scrolled to its last
        // position and settled before its texts are read; rows that are not laid out show no text.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertTrue(visibleTexts(board).toString(), visibleTexts(board).contains("Parkside Bakery"));
    }

    @Test
    public void modifyFromTheDetailNeedsAFormAndStoresTheFormsKept() {
        login("13800000002", "demo1234");
        PatrolShopDetailActivity detail = PatrolShopDetailActivityTest.open(603, 1);
        detail.findViewById(R.id.iv_title_right).performClick();
        Patrol.clickInWindow("Modify shop visit arrangement");
        AddPatrolShopPlanActivity edit = Patrol.open(nextStarted());
        assertTrue(visibleTexts(edit).toString(), visibleTexts(edit).contains("Riverside Kitchen"));
        ViewGroup forms = edit.findViewById(R.id.ll_container);
        // Deleting both existing checklists leaves the plan with none, which Confirm must refuse
        // with the toast below.
        tap(Patrol.row(forms, "Staff Skills Check").findViewById(R.id.iv_delete));
        tap(Patrol.row(forms, "Food Safety Inspection").findViewById(R.id.iv_delete));
        Patrol.click(edit, "Confirm");
        assertEquals("Please add the store checklist", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.iv_add_table).performClick();
        Patrol.pick(edit, "Food Safety Inspection");
        Patrol.click(edit, "Confirm");
        Patrol.clickInWindow("Yes");
        assertEquals("Update successful", ShadowToast.getTextOfLatestToast());
        // Reads stored plan 603 back and expects exactly the one checklist added after the
        // deletions.
        List<FormListItem> stored = PatrolShopDetailActivityTest.stored(603).getFormList();
        assertEquals(1, stored.size());
        assertEquals("Food Safety Inspection", stored.get(0).getFormName());
    }

    @Test
    public void reminderMustComeBeforeThePlannedTime() {
        login("13800000007", "demo1234");
        // The add screen is started directly with a department id of 3 as a long extra, without
        // going through the board.
        AddPatrolShopPlanActivity add = Patrol.open(new android.content.Intent(com.selravia.App.getInstance(), AddPatrolShopPlanActivity.class).putExtra("dptId", 3L));
        add.findViewById(R.id.stv_shop).performClick();
        Patrol.pick(add, "Parkside Bakery");
        // today at this minute, and a reminder now: not before the plan
        add.findViewById(R.id.stv_time).performClick();
        // Accepting both dialogs unchanged gives equal times, showing that the check rejects a
        // reminder that merely equals the plan time.
        Patrol.clickInWindow("确定");
        add.findViewById(R.id.stv_notice).performClick();
        Patrol.clickInWindow("确定");
        Patrol.click(add, "Confirm");
        assertEquals("The reminder time must be before the estimated time", ShadowToast.getTextOfLatestToast());
    }
}
