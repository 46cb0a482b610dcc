/*
 * Tests the patrol plan's detail screen: checking in at the shop, then opening the plan's form,
 * and deleting the plan. Before each test a system property sets the device position, and fine
 * location is granted; after each test the property is cleared. open() builds the intent the
 * board's card sends, and stored() reads the plan back from the server to see what a check-in
 * saved. Check-in is asynchronous, so its effects are awaited with Patrol.until.
 */
package com.selravia.outman.activity;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.selravia.App;
import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.models.PSPDetailData;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Patrol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3.3: the plan's detail: check in at the shop (the device's position), then its forms; delete. */
public class PatrolShopDetailActivityTest extends AppTest {

    @Before
    public void atTheShop() {
        // The position the check-in should record: latitude, longitude and the address the tests
        // look for after checking in.
        System.setProperty("amap.location", "30.2741,120.1551,12 River Road");
        // The location permission is already held when check-in runs.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void noPosition() {
        // Cleared so a later test starts with no position set.
        System.clearProperty("amap.location");
    }

    /** What the board's card sends. */
    static PatrolShopDetailActivity open(long planId, int status) {
        // The plan id travels as a long and the status as an int, the same extras the board test
        // reads from the card's intent.
        return Patrol.open(new Intent(App.getInstance(), PatrolShopDetailActivity.class)
                .putExtra("planId", planId).putExtra("status", status));
    }

    static PSPDetailData stored(long planId) {
        // Fetches the plan's current server record by id, blocking until it arrives.
        return RetrofitClient.getApiService().selectFrontDetail(Collections.singletonMap("id", planId)).blockingFirst();
    }

    @Test
    public void executorChecksInThenOpensThePlansForm() {
        login("13800000002", "demo1234");
        PatrolShopDetailActivity detail = open(603, 1);
        Patrol.click(detail, "Food Safety Inspection");
        // Before a check-in, the form is refused with a toast and no screen starts.
        assertEquals("Check in at the store first", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        Patrol.click(detail, "Check in");
        // Polls the server record until the check-in has been saved with the set address.
        Patrol.until(() -> "12 River Road".equals(stored(603).getActualExecuteAddress()));
        assertEquals("30.2741", stored(603).getLatitude());
        // the time goes in seconds, as the detail reads it back
        assertEquals(System.currentTimeMillis() / 1000, Long.parseLong(stored(603).getActualExecuteTime()), 60);

        Patrol.click(detail, "Food Safety Inspection");
        Intent form = nextStarted();
        assertEquals("com.selravia.business_manager.ui.table_rvr_dre.TableMainActivity", form.getComponent().getClassName());
        // The form screen takes its plan, shop and checklist ids as strings.
        assertEquals("603", form.getStringExtra("TableMainActivity_arrange_id"));
        assertEquals("101", form.getStringExtra("TableMainActivity_shop_id"));
        assertEquals("401", form.getStringExtra("TableMainActivity_checklist_id"));
    }

    @Test
    public void onlyTheExecutorChecksInAndAgainOnlyAfterConfirming() {
        login("13800000001", "demo1234");
        PatrolShopDetailActivity notMine = open(603, 1);
        Patrol.click(notMine, "Check in");
        // A user who is not the executor gets a refusal toast.
        Patrol.until(() -> "Can not check in here".equals(ShadowToast.getTextOfLatestToast()));
        // The refused check-in leaves the stored time as an empty string.
        assertEquals("", stored(603).getActualExecuteTime());

        login("13800000002", "demo1234");
        // Plan 602 with status 2 is already checked in.
        PatrolShopDetailActivity checkedIn = open(602, 2);
        // the header: the shop, the planned time and the check-in time, each labelled
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        assertTrue(visibleTexts(checkedIn).containsAll(java.util.Arrays.asList("Store inspection details", "Store", "Harbour Cafe",
                "Inspection time", "Planned for " + yesterday + " 14:00", "Check-in time", yesterday + " 14:05", "Check-in address", "Executor")));
        // the planned time is not cut to a width or a line: it may take its row and wrap there
        TextView planned = (TextView) Patrol.text(checkedIn.getWindow().getDecorView(), "Planned for " + yesterday + " 14:00");
        // A max width of at least the window width, plus more than one line, means the text is not
        // clipped.
        assertTrue(planned.getMaxWidth() >= checkedIn.getWindow().getDecorView().getWidth() && planned.getMaxLines() > 1);
        // Checking in again on a checked-in plan asks for confirmation first.
        Patrol.click(checkedIn, "Check in");
        
        // Until confirmed, the stored address is still the earlier check-in's.
        assertEquals("3 Quay Street", stored(602).getActualExecuteAddress());
        Patrol.clickInWindow("Yes");
        // After "Yes" the new position replaces it.
        Patrol.until(() -> "12 River Road".equals(stored(602).getActualExecuteAddress()));
    }

    @Test
    public void menuDeletesThePlanAndTheBoardIsToldOnLeaving() {
        login("13800000002", "demo1234");
        PatrolShopDetailActivity detail = open(605, 1);
        Board board = new Board();
        // Registered before the delete so the event posted on leaving is caught.
        org.greenrobot.eventbus.EventBus.getDefault().register(board);
        detail.findViewById(R.id.iv_title_right).performClick();
        Patrol.clickInWindow("Delete");
        Patrol.clickInWindow("Yes");
        // Confirming the delete finishes the screen.
        assertTrue(detail.isFinishing());
        Patrol.leave(detail);
        // The board is told by the event's first component, the update key.
        assertEquals("EVENT_BUS_UPDATE_ARRANGE_LIST", board.told);
    }

    /** Listens as the plan board does. */
    public static class Board {
        /**
         * Null until an event arrives.
         */
        String told;

        @org.greenrobot.eventbus.Subscribe
        public void on(kotlin.Pair<String, String> event) {
            // Keeps only the pair's first component, the event key.
            told = event.getFirst();
        }
    }
}
