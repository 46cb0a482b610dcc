/*
 * Drives the app end to end under Robolectric as one test. It starts the splash screen, then turns
 * each Intent the app starts into the next activity, so the sequence follows the app's own
 * navigation. Along the way it accepts the consent dialog, fills the login form with the test
 * server's address and clicks through the home screen's bottom tabs. After each screen, show
 * prints the visible texts and, in native graphics mode, writes a numbered PNG of the window.
 */
package com.selravia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.SplashActivity;
import com.selravia.outman.view.BottomBar;
import com.selravia.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): the backend stand-in on a free port, then the app from its launcher
 * through its own navigation: consent, login through the address setting, the home screen and its
 * tabs. Prints each screen it reaches; saves a PNG of each where native graphics runs
 * (-Drobolectric.graphicsMode=NATIVE, x86-64).
 */
public class StartApp extends AppTest {
    /**
     * Counter that prefixes screenshot file names, so the files sort in the order they were taken.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        System.out.println("Backend stand-in: " + server().baseUrl());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        settle();

        // Each screen is built from the Intent the previous one started, so the test only reaches
        // screens the app itself navigates to.
        Activity permission = open(nextStarted());
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("  dialog: " + visibleTexts(consent.getWindow().getDecorView()));
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        permission.findViewById(R.id.tv_exit).performClick();
        settle();

        // The address field gets the test server's base URL, so the login the app sends goes to
        // that server.
        Activity login = open(nextStarted());
        ((EditText) login.findViewById(R.id.et_ip)).setText(server().baseUrl());
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("demo1234");
        login.findViewById(R.id.cb_original).performClick();
        login.findViewById(R.id.bt_login).performClick();
        settle();

        Activity home = open(nextStarted());
        // The pager's own bar, beside the fragments' frame (the "mine" tab holds a bar of the same id).
        BottomBar bar = (BottomBar) ((ViewGroup) home.findViewById(R.id.fl_content).getParent()).getChildAt(1);
        // Uses the bar found as child 1 of fl_content's parent, which relies on that layout order.
        // Tab 0 is not clicked: the home screen was already printed when it opened. Tabs 1 to 3
        // are each clicked, settled and shown.
        for (int tab = 1; tab < 4; tab++) {
            bar.getChildAt(tab).performClick();
            settle();
            show(home);
        }
    }

    private Activity open(Intent intent) throws IOException {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        settle();
        show(activity);
        return activity;
    }

    /**
     * Loads the activity class named in the Intent's component. A missing class becomes an
     * IllegalStateException, and an Intent without a component fails on the null.
     */
    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void show(Activity activity) throws IOException {
        System.out.println("== " + activity.getClass().getName());
        for (String text : visibleTexts(activity)) {
            System.out.println("  " + text);
        }
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            View root = activity.getWindow().getDecorView();
            // Each side is at least 1 px because createBitmap rejects a zero size, which a root
            // that was never laid out would report.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            // mkdirs returns false when the directory already exists. That result is ignored, so
            // later screens write into the same folder.
            dir.mkdirs();
            File file = new File(dir, (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
            // try-with-resources closes the file even if compress throws.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  saved " + file);
        }
    }
}
