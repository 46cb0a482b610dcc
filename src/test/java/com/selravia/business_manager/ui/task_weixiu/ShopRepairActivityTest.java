/*
 * Checks one shop's repair screen, opened with the shop id, name and manager id as extras. It
 * lists the month's repairs and shows its add button. Its filter form opens already holding the
 * shop. Choosing the status at index 3 and confirming starts a result screen that keeps "Light
 * out" and drops "Not cooling".
 */
package com.selravia.business_manager.ui.task_weixiu;

import android.content.Intent;
import android.view.View;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.task_weixiu.filter.FilterActivity;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.selravia.testing.Repairs.choose;
import static com.selravia.testing.Repairs.click;
import static com.selravia.testing.Repairs.open;
import static com.selravia.testing.Repairs.signIn;
import static com.selravia.testing.Repairs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8.5: one shop's repairs of the month, and its filter form's result list. */
public class ShopRepairActivityTest extends AppTest {

    @Test
    public void listsTheShopsMonthAndFiltersByStatus() {
        signIn("13800000003");
        ShopRepairActivity shop = open(new Intent(RuntimeEnvironment.getApplication(), ShopRepairActivity.class)
                .putExtra("param_shop_id", 101L).putExtra("param_shop_name", "Riverside Kitchen").putExtra("param_shop_manager_id", 1003L));
        assertTrue(texts(shop).toString(), texts(shop).contains("Not cooling"));
        // Opened for this signed-in user with these extras, the shop screen offers adding a
        // repair.
        assertEquals(View.VISIBLE, shop.findViewById(R.id.mBtnAdd).getVisibility());

        ((SelraviaToolBar) shop.findViewById(R.id.mToolbar)).mTvRight.performClick();
        FilterActivity filter = open(nextStarted());
        assertTrue(texts(filter).contains("Riverside Kitchen"));
        click(filter, "维修状态");
        // The status option at index 3 keeps "Light out" but not "Not cooling", so those two
        // repairs carry different statuses.
        choose(3);
        filter.findViewById(R.id.mBtn).performClick();
        settle();
        // As with the other filters, the result arrives as a new screen, opened from the next
        // started intent.
        ShopRepairFilterActivity result = open(nextStarted());
        assertTrue(texts(result).toString(), texts(result).contains("Light out"));
        assertFalse(texts(result).contains("Not cooling"));
    }
}
