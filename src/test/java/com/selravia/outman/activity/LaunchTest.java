/*
 * Checks where the launcher goes under three setups. With no permissions granted it must go to
 * PermissionActivity. With permissions but no saved user it must go to LoginActivity. With both it
 * must go to IndexPagerActivity for user 13800000002. launch returns the first intent the splash
 * screen starts once settled.
 */
package com.selravia.outman.activity;

import android.Manifest;
import android.content.Intent;

import com.selravia.App;
import com.selravia.outman.login.LoginActivity;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** J1.1: the launcher waits, then asks for permissions, or goes to login, or to the branch's home. */
public class LaunchTest extends AppTest {

    private Intent launch() {
        // setup runs the splash screen through create, start and resume.
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        return nextStarted();
    }

    private void grantPermissions() {
        // Grants both permissions; without them the first test shows the launcher goes to
        // PermissionActivity.
        Shadows.shadowOf(App.getInstance()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void asksForMissingPermissions() {
        assertEquals(PermissionActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void goesToLoginWithoutSavedUser() {
        grantPermissions();
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void goesToTheBranchHomeWithSavedUser() {
        grantPermissions();
        // The login must happen before launch so that the splash screen finds a saved user.
        login("13800000002", "demo1234");
        assertEquals(IndexPagerActivity.class.getName(), launch().getComponent().getClassName());
    }
}
