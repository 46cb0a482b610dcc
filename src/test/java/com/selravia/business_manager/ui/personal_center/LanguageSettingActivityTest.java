/*
 * Drives a language change from start to finish on a tall screen. It goes from the home's mine tab
 * into settings and then the language page, picks simplified Chinese and confirms. It then checks
 * the stored choice, the saved toast, and a restart intent to the splash screen that clears the
 * task. The splash is opened and run until it finishes, and the home it starts must show Chinese
 * on three screens.
 */
package com.selravia.business_manager.ui.personal_center;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.selravia.App;
import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.SplashActivity;
import com.selravia.outman.utils.LanguageStore;
import com.selravia.testing.AppTest;
import com.selravia.testing.Home;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J16.2: choosing a language from settings keeps it, tells the server, and restarts the app from the launcher in that language. */
@Config(qualifiers = "w411dp-h2000dp")
public class LanguageSettingActivityTest extends AppTest {

    @Test
    public void chosenLanguageIsKeptAndTheAppRestartsInIt() {
        Shadows.shadowOf(App.getInstance()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Activity home = Home.home("13800000001", "/selravia/home");
        // Tab index 3 is the mine tab that holds the settings entry; the same index is used again
        // after the restart.
        Home.tab(home, 3);
        Home.click(home, home.getString(R.string.set_up));
        Activity settings = Home.open(nextStarted());
        Home.click(settings, settings.getString(R.string.language));
        Activity language = Home.open(nextStarted());

        Home.click(language, language.getString(R.string.language_cn));
        Home.click(language, language.getString(R.string.confirm));
        assertEquals(language.getString(R.string.language_cn), LanguageStore.getLanguage(language));
        assertEquals(language.getString(R.string.successfully_saved), ShadowToast.getTextOfLatestToast());
        Intent restart = nextStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The clear-task flag must be set, so the old task with its English screens is dropped
        // rather than left under the new splash screen.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(language.isFinishing() && home.isFinishing());

        Activity splash = Home.open(restart);
        // Settles at most 30 times and stops early once the splash finishes, so a splash that
        // never finishes fails the next step instead of looping forever.
        for (int i = 0; i < 30 && !splash.isFinishing(); i++) settle();
        Activity restarted = Home.open(nextStarted());
        // the home's workbench tab, in simplified Chinese
        assertTrue(visibleTexts(restarted).contains("工作台"));
        Home.tab(restarted, 1);
        // the workbench's bar title and its tab
        assertEquals(2, java.util.Collections.frequency(visibleTexts(restarted), "工作台"));
        // and the settings' log-out button, once typed into its layout in English
        Home.tab(restarted, 3);
        Home.click(restarted, restarted.getString(R.string.set_up));
        assertTrue(visibleTexts(Home.open(nextStarted())).contains("退出登录"));
    }
}
