package com.selravia.outman.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;
import com.selravia.testing.Patrol;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J9.5: the generic picker as the message filter opens it (type 6, shops of the messages); its
 * template and site types run in the project tests, its entry-person type in the certificate search.
 */
public class ShopListAndFormPickerActivityTest extends AppTest {

    /** Opens the shop filter's picker from the message list. */
    private static Intent pickShops(Activity messages) {
        messages.findViewById(R.id.rl_shop).performClick();
        return nextStarted();
    }

    @Test
    public void messageShopFilterPicksAndClears() {
        login("13800000004", "demo1234");
        // as the message centre's row opens the list of one kind of message
        ARouter.getInstance().build("/selravia/exact_msg_list").withInt("function_type", 5).withString("function_title", "Repairs").navigation();
        Activity messages = Contacts.open(nextStarted());
        View badge = messages.findViewById(R.id.tv_shop_num);

        Intent pick = pickShops(messages);
        Activity picker = Contacts.open(pick);
        assertTrue(visibleTexts(picker).contains("Riverside Kitchen"));
        Contacts.tick(picker, "Riverside Kitchen");
        picker.findViewById(R.id.tv_right).performClick();
        Contacts.giveBack(messages, picker, pick);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertTrue(visibleTexts(messages).contains("Not cooling"));

        // the picked shop comes back ticked; unticking it clears the filter
        pick = pickShops(messages);
        picker = Contacts.open(pick);
        View row = Contacts.row(picker.getWindow().getDecorView(), "Riverside Kitchen");
        assertTrue(Contacts.find(row, ImageView.class, true).isSelected());
        Contacts.tick(picker, "Riverside Kitchen");
        picker.findViewById(R.id.tv_right).performClick();
        Contacts.giveBack(messages, picker, pick);
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** The shop picker of a patrol plan (type 1): a search stays applied when a found shop is ticked. */
    @Test
    public void searchStaysAppliedWhenAShopIsTicked() {
        login("13800000007", "demo1234");
        AddPatrolShopPlanActivity add = Patrol.open(new Intent(com.selravia.App.getInstance(), AddPatrolShopPlanActivity.class).putExtra("dptId", 3L));
        add.findViewById(R.id.stv_shop).performClick();
        Activity picker = Patrol.open(nextStarted());
        RecyclerView list = picker.findViewById(R.id.rlv_shop_list);
        int all = list.getAdapter().getItemCount();

        ((EditText) picker.findViewById(R.id.et_search)).setText("park");
        settle();
        int found = list.getAdapter().getItemCount();
        assertTrue(found < all);
        tap(Patrol.row(list, "Parkside Bakery").findViewById(R.id.cb_contacts_ext));
        assertEquals(found, list.getAdapter().getItemCount());
    }
}
