/*
 * Checks the list of reports that user 13800000001 handles, opened from the workbench. The pager
 * holds open reports on page 0 and done ones on page 1. A name typed in the search field narrows
 * page 0. Tapping iv_delete and then the toolbar's right icon must still leave R0002 without
 * R0001. A refresh that cannot reach the server must toast the network message, and a refresh
 * after the address is restored must end at rest. The page and pull helpers are shared with other
 * test classes.
 */
package com.selravia.outman.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.adapter.FragmentTabAdapter;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;
import com.selravia.testing.Reporting;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J5.4: the reports a user handles, open and done; search and the marked filter. */
@Config(qualifiers = "h2000dp")
public class DisposeListActivityTest extends AppTest {

    /**
     * Returns the view of the fragment at a tab index, taken from FragmentTabAdapter.getItem;
     * Fragment.getView is null while that fragment has no view.
     */
    static View page(DisposeListActivity list, int index) {
        ViewPager pager = list.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        // The pager has to switch pages and settle before the fragment is read, so that the
        // selected page has been built.
        settle();
        Fragment page = ((FragmentTabAdapter) pager.getAdapter()).getItem(index);
        return page.getView();
    }

    @Test
    public void listsReportsToHandleWithSearchAndMarks() {
        DisposeListActivity list = Reporting.fromWorkbench("13800000001", "Reports to handle");
        List<String> open = visibleTexts(page(list, 0));
        // open.toString() is the failure message, so a failing run prints every text that page
        // showed.
        assertTrue(open.toString(), open.contains("R0001") && open.contains("R0002") && !open.contains("R0003"));
        List<String> done = visibleTexts(page(list, 1));
        assertTrue(done.contains("R0003") && done.contains("R0005") && !done.contains("R0001"));

        // The previous page call left the pager on page 1, so page 0 is selected again before
        // searching.
        page(list, 0);
        EditText search = list.findViewById(R.id.et_search);
        search.setText("Frank");
        // Sends the keyboard's search action to the field, the same as a user pressing search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        open = visibleTexts(page(list, 0));
        assertTrue(open.contains("R0002") && !open.contains("R0001"));

        tap(list.findViewById(R.id.iv_delete));
        ((SelraviaToolBar) list.findViewById(R.id.toolbar)).mIvTitleRight.performClick();
        settle();
        open = visibleTexts(page(list, 0));
        // Same outcome as after the search: R0002 listed, R0001 not.
        assertTrue(open.contains("R0002") && !open.contains("R0001"));

        // A pull that fails (the server out of reach) says why, and the next pull loads again.
        RetrofitClient.Companion.updateServerIp("127.0.0.1:1");
        // The refresh layout is taken from page 0's view, so the pulls below reload the open tab.
        SmartRefreshLayout refresh = page(list, 0).findViewById(R.id.refreshLayout);
        pull(refresh);
        assertEquals(list.getString(R.string.network_anomaly), ShadowToast.getTextOfLatestToast());
        // useBackend puts the working address back before the second pull, which must leave the
        // layout in RefreshState.None.
        useBackend();
        pull(refresh);
        assertEquals(RefreshState.None, refresh.getState());
    }

    /** A pull down, then the wait until the layout is back at rest. */
    static void pull(SmartRefreshLayout refresh) {
        // autoRefresh starts the refresh from code. Two seconds of main-looper time then let the
        // layout come back to rest before its state is checked.
        refresh.autoRefresh();
        settle();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }
}
