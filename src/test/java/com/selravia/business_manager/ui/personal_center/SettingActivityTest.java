/*
 * Seeds a 2048-byte recording under the app's recordFile folder, then opens settings from the mine
 * tab. It checks the cache and version rows, clearing the cache, and the change-password target.
 * Finally it checks log out, which clears the current user, starts the splash screen and finishes
 * settings.
 */
package com.selravia.business_manager.ui.personal_center;

import android.app.Activity;

import com.selravia.App;
import com.selravia.business_manager.food_safty.R;
import com.selravia.data.user.UserManager;
import com.selravia.outman.activity.SplashActivity;
import com.selravia.outman.login.ForgetPwdActivity;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J16.1: the settings page from "mine": the cache's size and clearing it, the version, change password, log out. */
@Config(qualifiers = "w411dp-h2000dp")
public class SettingActivityTest extends AppTest {

    @Test
    public void cacheVersionPasswordAndLogout() throws Exception {
        File recording = new File(new File(App.getInstance().getRootFoler(), "recordFile"), "note.amr");
        recording.getParentFile().mkdirs();
        // The file only needs a known size, so its bytes are all zero; the cache row must then
        // read 2048 / 1024 = 2.00KB.
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(new byte[2048]);
        }
        Activity home = Home.home("13800000001", "/selravia/home");
        Home.tab(home, 3);
        Home.click(home, home.getString(R.string.set_up));
        Activity settings = Home.open(nextStarted());
        List<String> rows = visibleTexts(settings);
        assertEquals("2.00KB", rows.get(rows.indexOf(settings.getString(R.string.clear_cache)) + 1));
        assertEquals("1.0", rows.get(rows.indexOf(settings.getString(R.string.check_updates)) + 1));

        // Clicking the cache row clears it at once, with no confirm step before the checks.
        Home.click(settings, settings.getString(R.string.clear_cache));
        assertFalse(recording.exists());
        rows = visibleTexts(settings);
        // The recording is gone and the row, read again, drops to 0B.
        assertEquals("0B", rows.get(rows.indexOf(settings.getString(R.string.clear_cache)) + 1));

        Home.click(settings, settings.getString(R.string.change_password));
        assertEquals(ForgetPwdActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Matched by its literal English text rather than by a string resource.
        Home.click(settings, "Log out");
        assertNull(UserManager.getCurrentUser());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
