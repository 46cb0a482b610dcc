/*
 * Covers the account flows from launch onward. The splash screen routes to the permission screen,
 * whose consent dialog and permission request lead on to login. Login stores the user and the
 * server address. The file also covers login refusals, recovery by captcha and SMS code, the
 * forced change of an initial password, enterprise sign-in, logout and the agreement pages. Each
 * screen is built by open, which settles pending work before returning it. nextClass reports which
 * activity a screen started, or null if none. recoverPassword is shared by the voluntary reset and
 * the forced change.
 */
package com.selravia.outman.login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.selravia.App;
import com.selravia.business_manager.food_safty.R;
import com.selravia.data.user.UserManager;
import com.selravia.outman.activity.IndexPagerActivity;
import com.selravia.outman.activity.PermissionActivity;
import com.selravia.outman.activity.SplashActivity;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1.2, J1.3, J1.5, J1.6: consent and permissions, login, password recovery and the forced change. */
public class AccountTest extends AppTest {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, and settle lets the work it
        // began finish before the screen is returned.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private static String nextClass() {
        Intent next = nextStarted();
        // Returns null when nothing was started, which tests use to show that a refused action
        // stayed on the screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static Activity login(String mobile, String password, boolean agree) {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // The address field gets the test server's base url, so the login request goes to that
        // server.
        type(login, R.id.et_ip, server().baseUrl());
        type(login, R.id.et_phone_number, mobile);
        type(login, R.id.et_password, password);
        if (agree) {
            // Ticks the agreement box; without it, login is refused with a toast, as loginRefusals
            // checks.
            login.findViewById(R.id.cb_original).performClick();
        }
        login.findViewById(R.id.bt_login).performClick();
        settle();
        return login;
    }

    @Test
    public void consentThenPermissionsRequestedThenLogin() {
        // A fresh launch with no consent or permission record goes to the permission screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        Intent next = nextStarted();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        PermissionActivity permission = open(PermissionActivity.class, next);
        // The consent dialog is already showing once the permission screen has been set up.
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(consent.isShowing());

        permission.findViewById(R.id.tv_submit).performClick();
        String[] asked = org.robolectric.Shadows.shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        // The first permission requested is external storage write.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // Refused: the time of the refusal is kept, and the app goes on to login.
        permission.onRequestPermissionsResult(1000, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        // Denial does not block the app, and the next screen is login.
        assertEquals(LoginActivity.class.getName(), nextClass());

        // Asked less than two days ago: the next launch goes straight to login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();
        assertEquals(LoginActivity.class.getName(), nextClass());
    }

    @Test
    public void disagreeingClosesTheApp() {
        // Opening the permission screen shows the consent dialog, and its negative button finishes
        // the screen.
        PermissionActivity permission = open(PermissionActivity.class, new Intent());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(permission.isFinishing());
    }

    @Test
    public void loginKeepsTheUserAndTheServerAddress() throws IOException {
        login("13800000001", "demo1234", true);
        assertEquals(IndexPagerActivity.class.getName(), nextClass());
        assertEquals("13800000001", UserManager.getUser().getMobile());
        // The saved address is read as UTF-8 from the app's last-ip file, and Retrofit's saved
        // address must match it.
        String saved = new String(Files.readAllBytes(App.getInstance().getLastIpFile().toPath()), StandardCharsets.UTF_8);
        assertEquals(server().baseUrl(), saved);
        assertEquals(server().baseUrl(), RetrofitClient.Companion.getSavedIp());
    }

    @Test
    public void loginRefusals() {
        login("13800000001", "demo1234", false);
        // With valid fields but the box unticked, the toast asks the user to agree.
        assertEquals(App.getInstance().getString(R.string.plese_agree), ShadowToast.getTextOfLatestToast());
        login("", "", true);
        assertEquals(App.getInstance().getString(R.string.Phone_number_can_not_be_blank)
                + App.getInstance().getString(R.string.password_can_not_be_blank), ShadowToast.getTextOfLatestToast());
        login("13800000001", "wrong", true);
        assertNull(UserManager.getUser());
        // A wrong password leaves no stored user and starts no screen.
        assertNull(nextClass());
    }

    /** Captcha, code by SMS, new password; then the new password logs in. */
    private void recoverPassword(ForgetPwdActivity forget, String mobile, String newPassword) {
        type(forget, R.id.et_phone_number, mobile);
        // The captcha comes from the test server's newest challenge, and the SMS code from what
        // that server sent to this mobile.
        type(forget, R.id.et_iv_code, server().newestCaptcha());
        forget.findViewById(R.id.iv_get_verify_code).performClick();
        settle();
        type(forget, R.id.et_verify_code, server().codeSentTo(mobile));
        forget.findViewById(R.id.bt_login).performClick();
        settle();
        // A correct code leads to ResetPwdActivity, where the new password is entered.
        Intent reset = nextStarted();
        assertEquals(ResetPwdActivity.class.getName(), reset.getComponent().getClassName());
        ResetPwdActivity resetPwd = open(ResetPwdActivity.class, reset);
        assertTrue(visibleTexts(resetPwd).contains(resetPwd.getString(R.string.activity_reset_pwd_text_0)));
        type(resetPwd, R.id.et_password, newPassword);
        resetPwd.findViewById(R.id.bt_login).performClick();
        settle();
    }

    @Test
    public void forgottenPasswordIsResetByCode() {
        LoginActivity loginScreen = open(LoginActivity.class, new Intent());
        loginScreen.findViewById(R.id.tv_forget_password).performClick();
        ForgetPwdActivity forget = open(ForgetPwdActivity.class, nextStarted());
        // What to do, and how to switch between SMS and e-mail.
        assertTrue(visibleTexts(forget).containsAll(java.util.Arrays.asList(forget.getString(R.string.activity_forget_pwd_text_0),
                forget.getString(R.string.activity_forget_pwd_text_1))));
        recoverPassword(forget, "13800000003", "fresh5678");
        // A successful reset returns to login, where the new password is then accepted.
        assertEquals(LoginActivity.class.getName(), nextClass());
        login("13800000003", "fresh5678", true);
        assertEquals(IndexPagerActivity.class.getName(), nextClass());
    }

    @Test
    public void initialPasswordMustBeChanged() {
        login("13800000005", "init1234", true);
        Intent forced = nextStarted();
        assertEquals(ForgetPwdActivity.class.getName(), forced.getComponent().getClassName());
        // The forced change reuses ForgetPwdActivity with login type 1, which shows the
        // first-reset text in place of the forgot-password hint.
        assertEquals(1, forced.getIntExtra(LoginActivity.Companion.getLoginType(), -1));
        ForgetPwdActivity change = open(ForgetPwdActivity.class, forced);
        assertTrue(visibleTexts(change).contains(change.getString(R.string.first_reset_pwd_1)));
        assertFalse(visibleTexts(change).contains(change.getString(R.string.activity_forget_pwd_text_0)));
        recoverPassword(change, "13800000005", "mine5678");
        // Logging out first makes the next login depend on the new password alone.
        UserManager.logout();
        login("13800000005", "mine5678", true);
        assertNotNull(UserManager.getUser());
    }

    /** J1.4: the enterprise code is looked up, then sign-in (a stand-in here) is refused. */
    @Test
    public void enterpriseSignInIsRefusedWithoutLogin() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Switches the login screen to enterprise sign-in, where the phone field takes the
        // enterprise code.
        login.findViewById(R.id.ll_federation).performClick();
        type(login, R.id.et_phone_number, "DEMO");
        login.findViewById(R.id.cb_original).performClick();
        login.findViewById(R.id.bt_login).performClick();
        settle();
        // Any toast passes; only that one appeared is checked, not its wording.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getUser());
        assertNull(nextClass());
    }

    /** J1.7: logging out from the settings, and the forced logout when the server refuses the token. */
    @Test
    public void logoutFromSettingsAndOnExpiredToken() throws IOException {
        login("13800000002", "demo1234");
        open(com.selravia.business_manager.ui.personal_center.SettingActivity.class, new Intent())
                .findViewById(R.id.login_out).performClick();
        settle();
        assertNull(UserManager.getUser());
        // Logging out clears the user and restarts at the splash screen.
        assertEquals(SplashActivity.class.getName(), nextClass());

        login("13800000002", "demo1234");
        // Resetting the server makes it refuse the current token. The home screen's requests then
        // force a logout and a return to splash.
        server().reset();
        open(IndexPagerActivity.class, new Intent());
        assertNull(UserManager.getUser());
        assertEquals(SplashActivity.class.getName(), nextClass());
    }

    /** J1.8: the agreement from the login screen and from the consent dialog. */
    @Test
    public void agreementPages() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        android.widget.TextView link = login.findViewById(R.id.tv_user_agreement);
        android.text.Spanned text = (android.text.Spanned) link.getText();
        // The first clickable span in the login screen's agreement text opens the agreement page
        // bundled in the app's assets.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(link);
        Intent web = nextStarted();
        assertEquals("file:///android_asset/user_agreement.html", web.getStringExtra("load_url"));
        open(com.selravia.outman.webview.WebActivity.class, web);

        open(PermissionActivity.class, new Intent());
        android.widget.TextView message = (android.widget.TextView) ((android.view.ViewGroup)
                ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.custom)).getChildAt(0);
        text = (android.text.Spanned) message.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(message);
        Intent local = nextStarted();
        // From the consent dialog the agreement link opens NativeWebviewActivity, not WebActivity
        // as on the login screen.
        assertEquals(com.selravia.outman.webview.NativeWebviewActivity.class.getName(), local.getComponent().getClassName());
        open(com.selravia.outman.webview.NativeWebviewActivity.class, local);
    }
}
