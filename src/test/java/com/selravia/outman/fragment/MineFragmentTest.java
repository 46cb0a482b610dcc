/*
 * Checks the "mine" tab for a logged-in user. It covers the profile name, mobile number and shop
 * role, the cleaning counts shown for today and for yesterday, and the settings entry. The
 * expected counts come from the same trend call the screen uses, read through counts. after picks
 * the values that follow a label in the list of visible texts. The second test uses the info
 * binding to check which views hold the mobile number and the role.
 */
package com.selravia.outman.fragment;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;

import com.selravia.business_manager.databinding.MineInfoDetailBinding;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.personal_center.SettingActivity;
import com.selravia.outman.models.MineInfoDetailModel;
import com.selravia.outman.models.UserAbilityDailyItem;
import com.selravia.outman.models.UserDailyWorkListItem;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J2.5: "mine": profile, rank, the week's ability days; a day shows its work table; the toolbar opens settings. */
@Config(qualifiers = "w411dp-h2000dp")
public class MineFragmentTest extends AppTest {

    @Test
    public void profileWeekAndDailyWorkTable() {
        Activity home = Home.home("13800000003", "/selravia/home");
        // Tab 3 is the "mine" tab.
        Home.tab(home, 3);
        List<String> mine = visibleTexts(home);
        assertTrue(mine.containsAll(Arrays.asList("Carol Chen", "13800000003", "Riverside Kitchen-Shop Manager")));
        // Each day shows its received and finished counts per category, as the server counted them.
        assertEquals(counts(0), after(mine, "Cleaning", 2));
        // Day labels use the "MM.dd" pattern, and clicking yesterday's label switches the table to
        // that day.
        Home.click(home, LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("MM.dd")));
        assertEquals(counts(1), after(visibleTexts(home), "Cleaning", 2));
        // The two days must differ, or the previous assertion would pass even if the click changed
        // nothing.
        assertTrue(!counts(0).equals(counts(1)));

        Home.click(home, home.getString(R.string.set_up));
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mobileInNumberViewAndRolesInPersonDataView() {
        Activity home = Home.home("13800000003", "/selravia/home");
        Home.tab(home, 3);
        MineInfoDetailBinding info = DataBindingUtil.findBinding(home.findViewById(R.id.tv_user_job));
        assertSame(info.tvNum, Home.text(info.getRoot(), "13800000003"));
        assertSame(info.tvPersondata, Home.text(info.getRoot(), "Riverside Kitchen-Shop Manager"));
    }

    /** Received and finished cleaning tasks of the day this many days back, from the server. */
    private static List<String> counts(int back) {
        List<UserAbilityDailyItem> days = RetrofitClient.getApi().userAbilityTrend(new MineInfoDetailModel.UserId(null)).blockingFirst().getUserAbilityDaily();
        // Index back picks the day (0 for today, 1 for yesterday), and that day's first work-list
        // entry is the cleaning category.
        UserDailyWorkListItem cleaning = days.get(back).getUserDailyWorkList().get(0);
        return Arrays.asList(String.valueOf(cleaning.getTotalNum()), String.valueOf(cleaning.getFinishNum()));
    }

    static List<String> after(List<String> texts, String text, int n) {
        int at = texts.indexOf(text);
        // Returns the n texts after the first occurrence of text, or an empty list when text is
        // absent. With texts [Cleaning, 3, 1] and n 2 it returns [3, 1]. If fewer than n texts
        // follow, subList throws IndexOutOfBoundsException.
        return at < 0 ? Collections.emptyList() : texts.subList(at + 1, at + 1 + n);
    }
}
