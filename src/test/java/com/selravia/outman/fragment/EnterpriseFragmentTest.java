package com.selravia.outman.fragment;

import android.app.Activity;
import android.content.Intent;

import com.selravia.outman.webview.WebActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J2.4: the enterprise tab lists notices and opinions; an opinion opens its web page. */
@Config(qualifiers = "w411dp-h2000dp")
public class EnterpriseFragmentTest extends AppTest {

    @Test
    public void opinionOpensItsPage() {
        Activity home = Home.home("13800000002", "/selravia/home");
        Home.tab(home, 2);
        assertTrue(visibleTexts(home).contains("Allergen labels change on the 1st"));

        Home.click(home, "Customers like the faster service");
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server().baseUrl() + "h5/1505", page.getStringExtra("load_url"));
        assertEquals("3", page.getStringExtra("web_type"));
        assertEquals(1505L, page.getLongExtra("news_id", 0));
    }
}
