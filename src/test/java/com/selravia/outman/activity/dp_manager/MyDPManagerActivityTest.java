/*
 * Checks the area manager's home: the managed department is shown, and each button starts its
 * screen with the department's data.
 */
package com.selravia.outman.activity.dp_manager;

import android.content.Intent;

import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J3.4: the area manager's home: the managed department, then its staff, calendar, statistics. */
public class MyDPManagerActivityTest extends AppTest {

    @Test
    public void opensTheManagedDepartmentsScreens() {
        login("13800000007", "demo1234");
        MyDPManagerActivity home = Patrol.route("/selravia/area_dp_list_act");
        assertTrue(visibleTexts(home).contains("West Region"));
        // Checks the toolbar title before the buttons are used.
        Patrol.titleClear(home.findViewById(R.id.toolbar));
        home.findViewById(R.id.tv_my_staff).performClick();
        Intent staff = nextStarted();
        assertEquals(DPStaffManagerActivity.class.getName(), staff.getComponent().getClassName());
        // The staff and calendar screens get only the department id, 3, as dpt_id.
        assertEquals(3L, staff.getLongExtra("dpt_id", 0));
        home.findViewById(R.id.tv_my_dp_calendar).performClick();
        assertEquals(3L, nextStarted().getLongExtra("dpt_id", 0));
        home.findViewById(R.id.tv_my_psp_statics).performClick();
        // Statistics gets the whole department item as a serializable extra, not only its id.
        DpManagerItem item = (DpManagerItem) nextStarted().getSerializableExtra("DpManagerItem");
        assertEquals("West Region", item.getDptName());
    }
}
