package com.selravia.business_manager.ui.custom_view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Contacts;
import com.selravia.testing.Patrol;

import org.junit.After;
import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J9.6: the key-value picker as the repair search opens it for an area manager: the shops are
 * searched by name (the picker's search request), one is picked and returned.
 */
public class KVSelectPlusPlusActivityTest extends AppTest {

    @After
    public void clockBack() {
        RxJavaPlugins.reset();
    }

    @Test
    public void searchesThenPicksAShop() {
        // the search waits for a pause in typing: its clock is the test's
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        login("13800000002", "demo1234");
        Activity repairs = Contacts.workbench("Repairs");
        Patrol.pickMonth(repairs.findViewById(R.id.monthYearView), YearMonth.from(LocalDate.now().minusDays(2))); // the repair it finds was reported two days ago
        repairs.findViewById(R.id.iv_title_right).performClick();
        Activity search = Contacts.open(nextStarted());
        Contacts.click(search, "请选择");
        Intent pick = nextStarted();
        Activity picker = Contacts.open(pick);
        assertTrue(visibleTexts(picker).containsAll(java.util.Arrays.asList("Riverside Kitchen", "Harbour Cafe")));

        ((EditText) picker.findViewById(R.id.et_search)).setText("Harb");
        clock.advanceTimeBy(400, TimeUnit.MILLISECONDS);
        settle();
        assertFalse(visibleTexts(picker).contains("Riverside Kitchen"));
        picker.findViewById(R.id.iv_delete).performClick(); // cancelling the search lists every shop again
        settle();
        assertTrue(visibleTexts(picker).contains("Riverside Kitchen"));
        Contacts.click(picker, "Harbour Cafe");
        picker.findViewById(R.id.tv_right).performClick();
        Contacts.giveBack(search, picker, pick);
        assertTrue(visibleTexts(search).contains("Does not heat up"));
        assertFalse(visibleTexts(search).contains("Not cooling"));
    }
}
