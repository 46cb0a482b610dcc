/*
 * Robolectric tests for a staff member's page. The page is opened directly with the same staff-id
 * extra the shop page sends. One test checks the profile and the extras the tasks entry passes on.
 * The other rebuilds the activity, as a rotation does, and checks the page's container holds one
 * child.
 */
package com.selravia.outman.activity.shop_manager;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.MyWorkingListActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J2.6: a staff member's page, as a shop's page opens it: profile and week, their tasks and reporting forms. */
@Config(qualifiers = "w411dp-h2000dp")
public class ShopStaffInfoActivityTest extends AppTest {

    @Test
    public void staffPageShowsTheirProfileAndOpensTheirTasks() {
        // Logs in through the home screen before the staff page is opened directly.
        Home.home("13800000006", "/selravia/home");
        // What the shop page sends for its leader or a staff row.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShopStaffInfoActivity.class)
                .putExtra("ShopStaffInfoActivity_staff_id", 1009L);
        Activity staff = Home.open(intent);
        List<String> texts = visibleTexts(staff);
        assertTrue(texts.containsAll(Arrays.asList(staff.getString(R.string.staff_information), "Ivy Green", "13800000009")));

        Home.click(staff, staff.getString(R.string.tasks_details));
        Intent tasks = nextStarted();
        assertEquals(MyWorkingListActivity.class.getName(), tasks.getComponent().getClassName());
        // The tasks entry starts the working list with list type 5 and the member's user id, 1009.
        assertEquals(5, tasks.getIntExtra("list_type", 0));
        assertEquals(1009L, tasks.getLongExtra("param_user_id", 0));
    }

    @Test
    public void turnedScreenShowsThePageOnce() {
        Home.home("13800000006", "/selravia/home");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShopStaffInfoActivity.class)
                .putExtra("ShopStaffInfoActivity_staff_id", 1009L);
        // setup() drives the activity through create, start and resume, so it is fully shown
        // before the recreate.
        ActivityController<ShopStaffInfoActivity> staff = Robolectric.buildActivity(ShopStaffInfoActivity.class, intent).setup();
        settle();
        // a rotation builds the screen again from its saved state
        staff.recreate();
        settle();
        // If the content were added again on top of the restored copy, fl would hold two children
        // instead of one.
        assertEquals(1, ((ViewGroup) staff.get().findViewById(R.id.fl)).getChildCount());
        assertTrue(visibleTexts(staff.get()).contains("Ivy Green"));
    }
}
