/*
 * Walks from the mine tab through settings to push settings and checks that the task category's
 * summary reads all open. Switching off the first switch in the task detail must toast success and
 * be stored on the server. Back on the list, the summary must read partially open.
 */
package com.selravia.business_manager.ui.personal_center;

import android.app.Activity;
import android.widget.CompoundButton;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J14.4: push settings from the settings page: each category's summary; switching one notice off is saved. */
@Config(qualifiers = "w411dp-h2000dp")
public class PushSettingActivityTest extends AppTest {

    @Test
    public void switchingANoticeOffIsSavedAndSummarised() {
        Activity home = Home.home("13800000001", "/selravia/home");
        Home.tab(home, 3);
        Home.click(home, home.getString(R.string.set_up));
        Activity settings = Home.open(nextStarted());
        Home.click(settings, settings.getString(R.string.notification_set_up));
        Activity push = Home.open(nextStarted());
        List<String> rows = visibleTexts(push);
        // The summary is read by position: visibleTexts lists texts in screen order, so the entry
        // right after the label is that row's value.
        assertEquals(push.getString(R.string.all_open), rows.get(rows.indexOf(push.getString(R.string.task)) + 1));

        Home.click(push, push.getString(R.string.task));
        Activity detail = Home.open(nextStarted());
        Home.find(detail.findViewById(R.id.mContainer), CompoundButton.class).performClick();
        settle();
        assertEquals(detail.getString(R.string.set_up_successfully), ShadowToast.getTextOfLatestToast());
        // Reads the push settings back from the server, where the first work item must now be off.
        assertFalse(RetrofitClient.getInstance().msgGetPushSettings().blockingFirst().getWorkItem().get(0).getStatus());

        detail.finish();
        Home.back();
        rows = visibleTexts(push);
        assertEquals(push.getString(R.string.partially_open), rows.get(rows.indexOf(push.getString(R.string.task)) + 1));
    }
}
