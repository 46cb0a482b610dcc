package com.selravia.outman.activity.dp_manager;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J3.5: the department's staff: search by name, open one's info. */
public class DPStaffManagerActivityTest extends AppTest {

    @Test
    public void searchesTheDepartmentsStaffAndOpensOne() {
        login("13800000007", "demo1234");
        MyDPManagerActivity home = Patrol.route("/selravia/area_dp_list_act");
        home.findViewById(R.id.tv_my_staff).performClick();
        DPStaffManagerActivity staff = Patrol.open(nextStarted());
        assertTrue(visibleTexts(staff).toString(), visibleTexts(staff).containsAll(java.util.Arrays.asList("Grace Hall", "Henry Ford", "13800000008")));

        ((EditText) staff.findViewById(R.id.et_search)).setText("Henry");
        Patrol.until(() -> !visibleTexts(staff).contains("Grace Hall"));
        assertTrue(visibleTexts(staff).contains("Henry Ford"));
        Patrol.row((ViewGroup) staff.findViewById(R.id.rlv_list), "Henry Ford").performClick();
        Intent info = nextStarted();
        assertEquals("com.selravia.outman.activity.shop_manager.ShopStaffInfoActivity", info.getComponent().getClassName());
        assertEquals(1008L, info.getLongExtra("ShopStaffInfoActivity_staff_id", 0));
    }
}
