package com.selravia.testing;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selravia.outman.activity.IndexPagerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertNotNull;

/** Steps the contacts, certificate and project tests share. */
public final class Contacts {
    private Contacts() {
    }

    /** Taps the home workbench's cell with this name and opens the screen it starts. */
    public static <T extends Activity> T workbench(String cell) {
        RuntimeEnvironment.setQualifiers("+h3000dp");  // a tall screen lays out every cell
        Activity home = Robolectric.buildActivity(IndexPagerActivity.class).setup().get();
        AppTest.settle();
        click(home, "Workbench");
        click(home, cell);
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

    /** Hands the result a finished screen set back to the screen that started it. */
    public static void giveBack(Activity caller, Activity done, Intent started) {
        Shadows.shadowOf(caller).receiveResult(started, Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
        AppTest.settle();
    }

    /** The first visible text view under root showing this text (or, with part, containing it). */
    public static TextView text(View root, String text) {
        return text(root, text, false);
    }

    public static TextView text(View root, String text, boolean part) {
        if (root.getVisibility() != View.VISIBLE) return null;
        String shown = root instanceof TextView ? ((TextView) root).getText().toString().trim() : null;
        if (shown != null && (part ? shown.contains(text) : shown.equals(text))) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = text(((ViewGroup) root).getChildAt(i), text, part);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the view showing this text, or its nearest clickable parent. */
    public static void click(View root, String text) {
        View v = text(root, text);
        assertNotNull("no \"" + text + "\" in " + AppTest.visibleTexts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
        AppTest.settle();
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** The list row that shows this text. */
    public static View row(View root, String text) {
        View row = text(root, text);
        assertNotNull("no \"" + text + "\" in " + AppTest.visibleTexts(root), row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The list row below the one that shows this text (a form field below its title). */
    public static View rowBelow(Activity activity, String text) {
        View row = row(activity.getWindow().getDecorView(), text);
        ViewGroup list = (ViewGroup) row.getParent();
        return list.getChildAt(list.indexOfChild(row) + 1);
    }

    /** Ticks the check box of the list row that shows this text. */
    public static void tick(View root, String text) {
        AppTest.tap(find(row(root, text), android.widget.ImageView.class, true));
    }

    public static void tick(Activity activity, String text) {
        tick(activity.getWindow().getDecorView(), text);
    }

    /** The first shown view of this type under root (that takes clicks, with clicks). */
    @SuppressWarnings("unchecked")
    public static <T> T find(View root, Class<T> type, boolean clicks) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root) && (!clicks || root.hasOnClickListeners())) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type, clicks);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The window shown last (a dialog's, a popup's), as the window manager holds it. */
    @SuppressWarnings("unchecked")
    public static View lastWindow() {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(Contacts.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        java.util.List<View> views = (java.util.List<View>) ReflectionHelpers.getField(global, "mViews");
        return views.get(views.size() - 1);
    }

    /** Taps the link (clickable span) in the text that shows it. */
    public static void tapLink(View root, String text) {
        TextView v = text(root, text, true);
        assertNotNull("no \"" + text + "\" in " + AppTest.visibleTexts(root), v);
        Spanned s = (Spanned) v.getText();
        s.getSpans(0, s.length(), ClickableSpan.class)[0].onClick(v);
        AppTest.settle();
    }
}
