package com.selravia.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selravia.business_manager.models.FormType;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Steps the form tests share: open a form as FormType does, open what the app started, tap a text. */
public final class Forms {
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new IdentityHashMap<>();

    private Forms() {
    }

    /** Opens a plan's form the way the plan screens do: FormType.openForm from a screen. */
    public static <T extends Activity> T openForm(FormType type, String arrangeId, String shopId, String formId, String parentFormId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        type.openForm(host, arrangeId, shopId, formId, parentFormId, "");
        return open(AppTest.nextStarted());
    }

    /** Starts the activity the app asked for, with the intent it sent, and lets it load. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        assertNotNull("nothing was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(c.get(), c);
            AppTest.settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Brings a screen back to the front (the screen it started has closed). */
    public static void resume(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        AppTest.settle();
    }

    /** Lets the app run until the screen shows this text (the app's own threads and timers run in real time). */
    public static void await(Activity activity, String text) {
        until(() -> !texts(activity.getWindow().getDecorView(), text).isEmpty());
    }

    /** Lets the app run until the condition holds, for at most five seconds; whether it holds. */
    public static boolean until(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) AppTest.settle();
        return done.getAsBoolean();
    }

    /** Taps the view (or its clickable parent) showing this text on the screen. */
    public static void tap(Activity activity, String text) {
        tap(activity, text, 0);
    }

    /** Taps the n-th view (or its clickable parent) showing this text on the screen. */
    public static void tap(Activity activity, String text, int n) {
        await(activity, text);
        tap(activity.getWindow().getDecorView(), text, n);
    }

    /** Taps the view showing this text in the dialog on top. */
    public static void tapDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, 0);
    }

    private static void tap(View root, String text, int n) {
        List<View> found = texts(root, text);
        assertTrue("no \"" + text + "\" #" + n + " in " + AppTest.visibleTexts(root), found.size() > n);
        View v = found.get(n);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppTest.settle();
    }

    /** The visible views that show exactly this text, in screen order. */
    public static List<View> texts(View root, String text) {
        List<View> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), text));
        }
        return out;
    }
}
