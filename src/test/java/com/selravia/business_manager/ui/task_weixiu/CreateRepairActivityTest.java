/*
 * Drives the repair creation screen end to end as a signed-in user. The first test reaches it from
 * the repair list's add button and fills each row through the picker screens it starts. It then
 * submits and reads the saved repair back through the API service to check each field. The second
 * test exercises the repairman picker: searching by name, then drilling down by area and shop. It
 * ends by checking that the back button asks before leaving. Picker results reach the create
 * screen only through forResult, so each picker is driven inside the lambda given to it.
 */
package com.selravia.business_manager.ui.task_weixiu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.custom_view.KeyValueLayout;
import com.selravia.business_manager.ui.personal_center.TRepairWork;
import com.selravia.business_manager.ui.task_weixiu.contacts.OrganizationSelectActivity;
import com.selravia.business_manager.ui.task_weixiu.contacts.OrganizationShopUserSelectActivity;
import com.selravia.business_manager.ui.task_weixiu.contacts.UserSelectActivity;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.selravia.testing.Repairs.click;
import static com.selravia.testing.Repairs.forResult;
import static com.selravia.testing.Repairs.open;
import static com.selravia.testing.Repairs.photo;
import static com.selravia.testing.Repairs.route;
import static com.selravia.testing.Repairs.signIn;
import static com.selravia.testing.Repairs.texts;
import static com.selravia.testing.Repairs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J8.3: reporting a repair from the list's add button: device, problem, urgency, description, photo, repairman. */
public class CreateRepairActivityTest extends AppTest {

    @Test
    public void reportsARepairForTheShop() throws Exception {
        signIn("13800000003");
        RepairListActivity list = route("/selravia/repair_act");
        // The add button starts the creation screen instead of drawing it here: nextStarted yields
        // the started intent, and open turns it into a live activity.
        list.findViewById(R.id.bt_confirm).performClick();
        CreateRepairActivity create = open(nextStarted());
        // The shop row is filled from the signed-in user before anything is picked, so its name
        // with the bracketed suffix must already show.
        assertTrue(texts(create).toString(), texts(create).contains("Riverside Kitchen(直营)"));
        // the repair detail's rows (costs, rating, notes) are not the create screen's
        for (int id : new int[]{R.id.mExpectCost, R.id.mActualCost, R.id.mRating, R.id.mDescription_weixiu, R.id.mDescription_weixiu_end}) {
            // A detail-only row passes if it is absent from this layout or present but not shown.
            assertTrue(create.findViewById(id) == null || !create.findViewById(id).isShown());
        }

        click(create, "Device");
        // forResult runs the lambda on the picker that the click started and hands its result back
        // to create. The category and item picked here come back joined, which is why the saved
        // device title is "Refrigeration-Walk-in fridge".
        forResult(create, (ChoseDevicesActivity devices) -> {
            click(devices, "Refrigeration");
            click(devices, "Walk-in fridge");
            click(devices, "OK");
        });
        click(create, "Problem");
        forResult(create, (RepairProblemActivity problems) -> {
            click(problems, "Door does not close");
            click(problems, "OK");
        });
        // reopened with that choice, OK keeps it
        click(create, "Problem");
        // Confirming without a new tap must keep the earlier pick, or the saved problem name
        // checked below would differ.
        forResult(create, (RepairProblemActivity problems) -> click(problems, "OK"));
        click(create, "Urgency");
        click(create, "High");
        type(create, R.id.mDescription, "The door seal is torn.");
        click(create, "Repairman");
        forResult(create, (UserSelectActivity people) -> {
            click(people, "David Park");
            click(people, "确定");
        });
        // One photo is added to the trouble grid, which is why the saved repair must carry exactly
        // one trouble image.
        photo(create, R.id.rv_grid);
        click(create, "Submit");

        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The repair is read back from the API for shop 101 rather than from the screen, so the
        // checks cover what the submit actually sent.
        List<TRepairWork> found = RetrofitClient.getApiService().findRepairList(
                new FindRepairWork(null, Collections.singletonList(101L), null, null, null, null)).blockingFirst();
        TRepairWork made = null;
        // The new repair is found by its description text; if several match, the last one wins.
        for (TRepairWork r : found) if (r.getProblemNotes().equals("The door seal is torn.")) made = r;
        assertEquals("Door does not close", made.getProblemName());
        assertEquals("Refrigeration-Walk-in fridge", made.getDeviceTitle());
        // 1004 is the contact id that the picker gave for David Park. Urgency is compared with the
        // screen's own high-level constant, not with a literal.
        assertEquals(1004L, made.getRepairManId());
        assertEquals(CreateRepairActivity.Companion.getHighLevel(), made.getUrgentLevel());
        assertEquals(1, made.getTroubleImages().size());
    }

    @Test
    public void repairmanPickerFindsPeopleByNameAndByShop() throws Exception {
        signIn("13800000003");
        // Opened with an explicit intent, skipping the list, since only the picker is under test
        // here.
        CreateRepairActivity create = open(new Intent(RuntimeEnvironment.getApplication(), CreateRepairActivity.class));
        click(create, "Repairman");
        forResult(create, (UserSelectActivity people) -> {
            assertTrue(texts(people).toString(), texts(people).containsAll(Arrays.asList("Alice Morgan", "David Park")));
            // The search box is the first EditText in a depth-first walk of the picker's window,
            // so another EditText placed earlier in the layout would receive the text instead.
            EditText name = firstEditText(people.getWindow().getDecorView());
            name.setText("grace");
            // settle lets the search triggered by setText finish before the list is read.
            settle();
            assertTrue(texts(people).toString(), texts(people).contains("Grace Hall"));
            assertFalse(texts(people).contains("David Park"));
            // Picking by shop nests two more pickers. Each result flows back one level, from shops
            // to areas and from areas to people, before people confirms.
            click(people, "按门店选择 >");
            forResult(people, (OrganizationSelectActivity areas) -> {
                click(areas, "South Area");
                forResult(areas, (OrganizationShopUserSelectActivity shops) -> {
                    click(shops, "Hilltop Grill-Henry Ford");
                    click(shops, "确定");
                });
            });
            click(people, "确定");
        });
        // The shop pick replaces the name search, so the first executor on the repairman row is
        // Henry Ford, id 1008.
        assertEquals(1008L, ((KeyValueLayout) create.findViewById(R.id.mRepair)).getMExecutors().get(0).getContactsID());
        assertTrue(texts(create).contains("Henry Ford"));

        // the bar's back button shows, and asks before leaving
        ImageView back = create.findViewById(R.id.iv_title_left);
        assertTrue(back.isShown() && back.getDrawable() != null);
        back.performClick();
        // ShadowDialog records the last dialog shown, so the leave prompt's text is read from that
        // dialog's window.
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Leave without creating the repair request?"));
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null when there is none.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
