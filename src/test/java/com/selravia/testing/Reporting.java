package com.selravia.testing;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selravia.App;
import com.selravia.business_manager.food_safty.R;
import com.selravia.outman.activity.SplashActivity;
import com.selravia.outman.view.BottomBar;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertNotNull;

/** Steps the reporting tests share: the launcher to the workbench, what the app started, views by text. */
public final class Reporting {
    private Reporting() {
    }

    /** Signs in, starts the app from its launcher, taps the named workbench cell; the screen it opens. */
    public static <T extends Activity> T fromWorkbench(String mobile, String menuName) {
        Shadows.shadowOf(App.getInstance()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppTest.login(mobile, "demo1234");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 30 && !splash.isFinishing(); i++) AppTest.settle();
        Activity home = open(AppTest.nextStarted());
        click(home.getWindow().getDecorView(), "Workbench");
        click(home.getWindow().getDecorView(), menuName);
        return open(AppTest.nextStarted());
    }

    /** Starts the activity the app asked for, with the intent it sent, and lets it load. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        assertNotNull("nothing was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            AppTest.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first visible view under root showing exactly this text, or null. */
    public static View text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = text(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or its nearest parent that takes clicks. */
    public static void click(View root, String text) {
        View v = text(root, text);
        assertNotNull("no \"" + text + "\" in " + AppTest.visibleTexts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppTest.settle();
    }

    /** Lets the app run until the condition holds (some screens load after a timer). */
    public static void until(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) AppTest.settle();
        org.junit.Assert.assertTrue("timed out", done.getAsBoolean());
    }

    /** Presses a button of the dialog the app showed last. */
    public static void answer(int which) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", d);
        d.getButton(which).performClick();
        AppTest.settle();
    }
}
