/*
 * Checks searching the month's repairs by shop. From the list reached by route, the toolbar's
 * right icon opens the search screen, whose shop row starts a picker. After one shop is picked and
 * confirmed through the picker toolbar's right text, the search shows only that shop's repair.
 */
package com.selravia.business_manager.ui.task_weixiu;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.custom_view.KVSelectPlusPlusActivity;
import com.selravia.testing.AppTest;

import org.junit.Test;

import static com.selravia.testing.Repairs.click;
import static com.selravia.testing.Repairs.forResult;
import static com.selravia.testing.Repairs.open;
import static com.selravia.testing.Repairs.route;
import static com.selravia.testing.Repairs.signIn;
import static com.selravia.testing.Repairs.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8.2: searching the month's repairs by shop, from the repair list's search button. */
public class RepairTaskSearchActivityTest extends AppTest {

    @Test
    public void picksAShopAndListsOnlyItsRepairs() throws Exception {
        signIn("13800000001");
        RepairListActivity list = route("/selravia/repair_act");
        // The list's toolbar is read as a field of the activity here, while the other tests look
        // their toolbars up by id.
        list.toolbar.mIvTitleRight.performClick();
        RepairTaskSearchActivity search = open(nextStarted());

        click(search, "请选择");
        forResult(search, (KVSelectPlusPlusActivity picker) -> {
            click(picker, "Riverside Kitchen");
            ((SelraviaToolBar) picker.findViewById(R.id.toolbar)).mTvRight.performClick();
        });
        // The results refresh from the picker's result alone, with no further tap on the search
        // screen.
        assertTrue(texts(search).toString(), texts(search).contains("Not cooling"));
        assertFalse(texts(search).contains("Does not heat up"));
    }
}
