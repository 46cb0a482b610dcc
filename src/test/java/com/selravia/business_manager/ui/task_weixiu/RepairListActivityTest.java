/*
 * Checks the repair list screen. Reached by its route, it lists the month's repairs per tab, shows
 * the add button, and a tapped card starts the detail screen with that repair's id. Opened for one
 * shop through intent extras instead, it names the shop and hides the add button.
 */
package com.selravia.business_manager.ui.task_weixiu;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;

import org.junit.Test;

import static com.selravia.testing.Repairs.click;
import static com.selravia.testing.Repairs.open;
import static com.selravia.testing.Repairs.route;
import static com.selravia.testing.Repairs.signIn;
import static com.selravia.testing.Repairs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8.1: the repair list of the month by tab (workbench cell, and the CFB_REPAIR home route). */
public class RepairListActivityTest extends AppTest {

    @Test
    public void listsTheMonthByTabAndOpensACard() {
        signIn("13800000003");
        RepairListActivity list = route("/selravia/repair_act");
        assertTrue(texts(list).toString(), texts(list).contains("Not cooling"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.bt_confirm).getVisibility());

        TabLayout tabs = list.findViewById(R.id.tabLayout);
        // Tab 2 must not hold the repair that tab 1 shows with its waiting text, so the tabs split
        // repairs apart. settle lets each reload finish before the texts are read.
        tabs.getTabAt(2).select();
        settle();
        assertFalse(texts(list).contains("Not cooling"));
        tabs.getTabAt(1).select();
        settle();
        assertTrue(texts(list).contains("Waiting for a repair time"));

        click(list, "Not cooling");
        Intent detail = nextStarted();
        assertEquals(RepaireActivity.class.getName(), detail.getComponent().getClassName());
        // The id travels under the detail screen's own key; the default of 0 makes a missing extra
        // fail the check.
        assertEquals(901L, detail.getLongExtra(RepaireActivity.Companion.getParamIdKey(), 0));
    }

    @Test
    public void oneShopFromItsDetailOffersNoAdding() {
        signIn("13800000006");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RepairListActivity.class)
                .putExtra("param_shop_id", 101L).putExtra("param_shop_name", "Riverside Kitchen").putExtra("act_from", 1);
        RepairListActivity list = open(intent);
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("Riverside Kitchen", "Not cooling")));
        assertEquals(View.GONE, list.findViewById(R.id.bt_confirm).getVisibility());
    }
}
