/*
 * Tests adding a shop self-check. From the plan list, a shop picker and then a form picker follow,
 * each confirmed with its submit button. The last submit opens the form screen for the chosen shop
 * and checklist and adds one row to the plan list. The pickers' rows are ticked through their
 * checkbox by tick().
 */
package com.selravia.outman.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** J3.9: a shop's self-check: pick the own shop, then a self-check form, which opens to be filled. */
public class ShopSelfCheckPlanActivityTest extends AppTest {

    private static void tick(Activity picker, String text) {
        // Ticks by tapping the row's checkbox; the whole row may not toggle it.
        tap(Patrol.row((ViewGroup) picker.findViewById(R.id.rlv_shop_list), text).findViewById(R.id.cb_contacts_ext));
    }

    @Test
    public void addsASelfCheckAndOpensItsForm() {
        login("13800000003", "demo1234");
        ShopSelfCheckPlanActivity plans = Patrol.route("/selravia/shop_self_check_act");
        RecyclerView list = plans.findViewById(R.id.rlv_list);
        // Baseline for the one new plan the flow should add.
        int before = list.getAdapter().getItemCount();

        plans.findViewById(R.id.tv_submit).performClick();
        Activity shops = Patrol.open(nextStarted());
        tick(shops, "Riverside Kitchen");
        shops.findViewById(R.id.tv_submit).performClick();
        Activity forms = Patrol.open(nextStarted());
        tick(forms, "Daily Self-check");
        forms.findViewById(R.id.tv_submit).performClick();
        // Lets the save after the form pick finish before reading results.
        settle();

        Intent form = nextStarted();
        assertEquals("com.selravia.business_manager.ui.table_rvr_dre.TableMainActivity", form.getComponent().getClassName());
        assertEquals("101", form.getStringExtra("TableMainActivity_shop_id"));
        // The form screen gets shop and checklist ids as strings.
        assertEquals("406", form.getStringExtra("TableMainActivity_checklist_id"));
        // The plan list shows the new self-check without a manual refresh.
        assertEquals(before + 1, list.getAdapter().getItemCount());
    }
}
