/*
 * Opens "Company news" from workbench tab 1 and checks that it lists "How to store raw meat" but
 * not "Supplies portal". Tapping the item must start WebActivity with web_type "4" and news_id
 * 1508.
 */
package com.selravia.outman.activity;

import android.app.Activity;
import android.content.Intent;

import com.selravia.outman.webview.WebActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J2.8: the enterprise news of the workbench menu's type; an item opens its page. */
@Config(qualifiers = "w411dp-h2000dp")
public class EnterpriseNewsActivityTest extends AppTest {

    @Test
    public void newsOfTheMenusTypeOpenTheirPages() {
        Activity home = Home.home("13800000001", "/selravia/home");
        Home.tab(home, 1);
        Home.click(home, "Company news");
        Activity news = Home.open(nextStarted());
        List<String> texts = visibleTexts(news);
        assertTrue(texts.contains("Company news"));
        assertTrue(texts.contains("How to store raw meat"));
        // "Supplies portal" shows up in the look list in another test, so its absence here shows
        // the list is narrowed by type.
        assertFalse(texts.contains("Supplies portal"));

        Home.click(news, "How to store raw meat");
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("4", page.getStringExtra("web_type"));
        // With a default of 0, a missing news_id fails as 0 and does not throw.
        assertEquals(1508L, page.getLongExtra("news_id", 0));
    }
}
