/*
 * Checks the filter form opened from a shop's repair screen. Its repairman row starts a picker
 * that holds two picks, shown as a count of two. The toolbar's right text resets the form to the
 * model it opened with, which clears the count but keeps the shop.
 */
package com.selravia.business_manager.ui.task_weixiu.filter;

import android.content.Intent;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.task_weixiu.ShopRepairActivity;
import com.selravia.business_manager.ui.task_weixiu.contacts.UserSelectActivity;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.selravia.testing.Repairs.click;
import static com.selravia.testing.Repairs.forResult;
import static com.selravia.testing.Repairs.open;
import static com.selravia.testing.Repairs.signIn;
import static com.selravia.testing.Repairs.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8.7: the filter form: rows from its model, the people row's picker, and reset to the model it opened with. */
public class FilterActivityTest extends AppTest {

    @Test
    public void picksRepairmenAndResetsToTheFirstModel() throws Exception {
        signIn("13800000003");
        ShopRepairActivity shop = open(new Intent(RuntimeEnvironment.getApplication(), ShopRepairActivity.class)
                .putExtra("param_shop_id", 101L).putExtra("param_shop_name", "Riverside Kitchen"));
        ((SelraviaToolBar) shop.findViewById(R.id.mToolbar)).mTvRight.performClick();
        FilterActivity filter = open(nextStarted());
        click(filter, "维修人员");
        forResult(filter, (UserSelectActivity people) -> {
            click(people, "David Park");
            // The second tap adds to the first pick instead of replacing it, so the row ends up
            // counting two people.
            click(people, "Brian Lee");
            click(people, "确定");
        });
        assertTrue(texts(filter).toString(), texts(filter).contains("(2人)"));

        ((SelraviaToolBar) filter.findViewById(R.id.mToolbar)).mTvRight.performClick();
        // settle lets the reset redraw the rows before they are read.
        settle();
        assertFalse(texts(filter).toString(), texts(filter).contains("(2人)"));
        // The shop survives the reset because the first model already held it.
        assertTrue(texts(filter).contains("Riverside Kitchen"));
    }
}
