/*
 * Tests a third-party web app opened from the workbench. Clicking the entry starts an intermediate
 * screen, which at once starts the web screen and finishes itself. The web screen gets the
 * portal's page address, carrying the user's phone number and URL-encoded token, plus the entry's
 * title.
 */
package com.selravia.outman.activity;

import android.app.Activity;
import android.content.Intent;

import com.selravia.data.user.UserManager;
import com.selravia.outman.webview.WebActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J2.7: a third-party web app from the workbench: its page address with the user's phone and token, then the screen closes. */
@Config(qualifiers = "w411dp-h2000dp")
public class SUKDailyChemicalActivityTest extends AppTest {

    @Test
    public void opensTheThirdPartyPageWithTheUsersParameters() throws Exception {
        Activity home = Home.home("13800000001", "/selravia/home");
        // Tab index 1 holds the workbench entry.
        Home.tab(home, 1);
        Home.click(home, "Supplies portal");
        Activity suk = Home.open(nextStarted());
        assertEquals(SUKDailyChemicalActivity.class, suk.getClass());

        // Opening the intermediate screen is enough for it to start the web screen.
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The address is the server base plus the page path, from=app, the phone and the token,
        // encoded as UTF-8 form data.
        assertEquals(server().baseUrl() + "h5/1506?from=app&mobile=13800000001&tk="
                + URLEncoder.encode(UserManager.getCurrentUser().getUserToken(), "UTF-8"), page.getStringExtra("load_url"));
        assertEquals("Supplies portal", page.getStringExtra("web_title"));
        // The intermediate screen finishes once the page is started.
        assertTrue(suk.isFinishing());
    }
}
