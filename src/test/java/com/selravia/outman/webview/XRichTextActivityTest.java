/*
 * Logs in, then for each of the three types builds the rich-text route by hand with an id and the
 * type, and opens the started screen. On that screen it checks the toolbar title, a phrase in the
 * loaded HTML, and that the handler bridge is registered. Each case reuses the same login and the
 * shared queue of started intents.
 */
package com.selravia.outman.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.base_classes.SelraviaToolBar;
import com.selravia.business_manager.food_safty.R;
import com.selravia.testing.AppTest;
import com.selravia.testing.Training;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J12.6: the rich-text page of a banner (type 1), a notice (2) or an opinion (3), started by its
 * route with the extras it reads (no code in the app builds this route).
 */
public class XRichTextActivityTest extends AppTest {

    @Test
    public void bannerNoticeAndOpinionTexts() {
        login("13800000001", "demo1234");
        String[][] cases = {{"1501", "Spring food safety week", "daily hygiene check"},
                {"1503", "Allergen labels change on the 1st", "replace old labels"},
                {"1505", "Customers like the faster service", "two minutes"}};
        // The loop variable doubles as the type extra and indexes the table as type minus one, so
        // the rows must stay in type order.
        for (int type = 1; type <= 3; type++) {
            String[] c = cases[type - 1];
            // The id goes in as a long and the type as an int, matching the extras the screen
            // reads.
            ARouter.getInstance().build("/selravia/xrich_act").withLong("xrichtext_id", Long.parseLong(c[0])).withInt("xrichtext_type", type).navigation();
            Activity page = Training.open(nextStarted());
            assertEquals(c[1], ((SelraviaToolBar) page.findViewById(R.id.toolbar)).mTvTitleContent.getText().toString());
            WebView view = page.findViewById(R.id.webView);
            // The body is checked in loadDataWithBaseURL's data rather than a loaded URL, so the
            // text must be rendered inline into the page.
            assertTrue(Shadows.shadowOf(view).getLastLoadDataWithBaseURL().data.contains(c[2]));
            assertTrue(Shadows.shadowOf(view).getJavascriptInterface("handler") instanceof WebViewJsBridge);
        }
    }
}
