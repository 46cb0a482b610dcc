/*
 * Lands on the home tab and takes the latest dialog as the slogan dialog, checking its text and
 * its title-and-picture layout. It then exercises the dialog's three actions. The like count is
 * clicked twice but must move only from 3 to 4. That count is then read back from the server
 * through the app's own API, so the check covers what was recorded and not only what the screen
 * shows.
 */
package com.selravia.outman.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selravia.business_manager.databinding.IndexSloganBinding3;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.personl_center_new.RankingListActivity;
import com.selravia.outman.activity.EnterpriseStraightDayActivity;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The day's slogan opens over the home tab: like it once, open the shop ranking, ask about the day. */
public class SloganDialogTest extends AppTest {

    @Test
    public void todaysSloganLikesAndOpensRankingAndConsultation() {
        Home.home("13800000003", "/selravia/home");
        // Assumes the slogan dialog is the last dialog shown once the home screen has settled.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertTrue(dialog.isShowing());
        assertTrue(visibleTexts(root).contains("Clean hands, safe food."));
        View title = Home.text(root, "Daily slogan");
        // findBinding reaches the data-binding object that owns the title view, so the picture
        // from the same layout can be checked beside it.
        titleBesidePicture(title, DataBindingUtil.<IndexSloganBinding3>findBinding(title).rightIconView);

        Home.click(root, "3");
        // The second click lands on the count that now reads 4, and must not add another like.
        Home.click(root, "4");
        assertTrue(visibleTexts(root).contains("4"));
        // blockingFirst waits for the server's answer on the test thread, so no settle is needed
        // before comparing.
        assertEquals("4", RetrofitClient.getApi().querySlogan().blockingFirst().getCount());

        root.findViewById(R.id.tv_goto_ranking).performClick();
        assertEquals(RankingListActivity.class.getName(), nextStarted().getComponent().getClassName());
        root.findViewById(R.id.tv_goto_issue).performClick();
        Intent day = nextStarted();
        assertEquals(EnterpriseStraightDayActivity.class.getName(), day.getComponent().getClassName());
        // LocalDate.toString gives the ISO yyyy-MM-dd form, which is the form the date extra is
        // expected to take.
        assertEquals(LocalDate.now().toString(), day.getStringExtra("date_str"));
    }
}
