/*
 * Checks the tabbed report list reached from the workbench: which serials each tab shows, deleting
 * a draft, and the read-only list opened from a staff member's page. The tab helper turns the
 * ViewPager to a page, settles, then takes that page's view from the tab adapter's fragment; other
 * tests in the package use it to read a tab's cards.
 */
package com.selravia.outman.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.adapter.FragmentTabAdapter;
import com.selravia.testing.AppTest;
import com.selravia.testing.Reporting;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J5.1: the reporting-form list of a workbench menu, by tab; a draft is deleted. */
@Config(qualifiers = "h2000dp")
public class AccidentReportListActivityTest extends AppTest {

    /** Shows a tab's page; its view. */
    static View tab(AccidentReportListActivity list, int index) {
        // Setting the current item before settling lets the pager create that page. The view is
        // then read from the adapter's fragment at that index, so it is null if that fragment has
        // no view yet.
        ViewPager pager = list.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        settle();
        Fragment page = ((FragmentTabAdapter) pager.getAdapter()).getItem(index);
        return page.getView();
    }

    @Test
    @Config(qualifiers = "w320dp-h2000dp")
    public void listsTheMenuReportsByTabAndDeletesADraft() throws Exception {
        AccidentReportListActivity list = Reporting.fromWorkbench("13800000003", "Incident reports");
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("Incident reports", "All", "Not completed", "Completed", "Draft box")));
        tabTitlesWhole(list.findViewById(R.id.xTablayout));  // four at 320 dp
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_submit).getVisibility());

        List<String> all = visibleTexts(tab(list, 0));
        // Tab 0 (All) holds both R0001 and R0003, tab 1 holds only the open one, and tab 2 holds
        // only the finished one.
        assertTrue(all.contains("R0001") && all.contains("R0003"));
        List<String> open = visibleTexts(tab(list, 1));
        assertTrue(open.contains("R0001") && !open.contains("R0003"));
        List<String> done = visibleTexts(tab(list, 2));
        assertTrue(done.contains("R0003") && !done.contains("R0001"));

        View drafts = tab(list, 3);
        assertTrue(visibleTexts(drafts).contains("Incident Report"));
        Reporting.click(drafts, "Delete");
        // The page is read again after the delete, so the check sees the refreshed draft list.
        assertFalse(visibleTexts(tab(list, 3)).contains("Incident Report"));
    }

    /** From a staff member's page (J2.6) a reporting form opens that user's list: no drafts, no submit. */
    @Test
    public void staffModeShowsAnotherUsersFilingsOnly() {
        login("13800000002", "demo1234");
        // The staff page gets staff id 1003 as a long extra, and its Incident Report entry opens
        // that user's list.
        android.content.Intent staff = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.selravia.outman.activity.shop_manager.ShopStaffInfoActivity.class).putExtra("ShopStaffInfoActivity_staff_id", 1003L);
        android.app.Activity info = Reporting.open(staff);
        Reporting.click(info.getWindow().getDecorView(), "Incident Report");
        AccidentReportListActivity list = Reporting.open(nextStarted());

        assertFalse(visibleTexts(list).contains("Draft box"));
        // In this mode the submit button is gone and the Draft box tab is absent; All shows R0001
        // but not R0003.
        assertEquals(View.GONE, list.findViewById(R.id.tv_submit).getVisibility());
        List<String> all = visibleTexts(tab(list, 0));
        assertTrue(all.toString(), all.contains("R0001") && !all.contains("R0003"));
    }
}
