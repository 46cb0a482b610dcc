package com.selravia.outman.fragment;

import android.app.Activity;
import android.content.Intent;

import com.selravia.outman.activity.AccidentReportListActivity;
import com.selravia.outman.activity.PatrolShopPlanActivity;
import com.selravia.outman.activity.TaskCheckDetailedListActivity;
import com.selravia.outman.activity.TaskCheckedListActivity;
import com.selravia.outman.models.AuditSubmitModel;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home tab: its cards, titles and shortcuts open their screens; a list screen's refresh event reloads its section. */
@Config(qualifiers = "w411dp-h2000dp")
public class IndexFirstFragmentTest extends AppTest {

    @Test
    public void cardsTitlesAndShortcutsOpenTheirScreens() {
        Activity home = Home.home("13800000002", "/selravia/home");
        Home.click(home, "Check fridge temperatures");
        Intent card = nextStarted();
        assertEquals(TaskCheckDetailedListActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(2L, card.getLongExtra("workConfigId", 0));
        Home.click(home, "Verify task");
        assertEquals(TaskCheckedListActivity.class.getName(), nextStarted().getComponent().getClassName());
        Home.click(home, "Patrol plans");
        assertEquals(PatrolShopPlanActivity.class.getName(), nextStarted().getComponent().getClassName());
        // A report menu's screen reads the menu the shortcut hands on: its title and its forms.
        Home.click(home, "Incident reports");
        Activity reports = Home.open(nextStarted());
        assertEquals(AccidentReportListActivity.class, reports.getClass());
        assertTrue(visibleTexts(reports).contains("Incident reports"));
    }

    @Test
    public void aListScreensRefreshEventReloadsItsSection() {
        Activity home = Home.home("13800000002", "/selravia/home");
        assertEquals("1", after(visibleTexts(home), "Check fridge temperatures"));
        // The task is audited elsewhere; the audit list posts the home tab's refresh for its section.
        AuditSubmitModel audit = new AuditSubmitModel();
        audit.setId(802);
        RetrofitClient.getApi().auditSubmit(audit).blockingFirst();
        EventBus.getDefault().post(new IndexRefreshEvent(2));
        settle();
        assertEquals("0", after(visibleTexts(home), "Check fridge temperatures"));
    }

    private static String after(List<String> texts, String text) {
        return texts.get(texts.indexOf(text) + 1);
    }
}
