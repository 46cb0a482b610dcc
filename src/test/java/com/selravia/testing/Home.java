package com.selravia.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.food_safty.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayDeque;
import java.util.Deque;

import static org.junit.Assert.assertNotNull;

/** Steps the home-area tests share: the home route, its bottom tabs, opening what the app started, taps by text. */
public final class Home {
    private Home() {
    }

    /** The screens opened here, top first, with their lifecycles. */
    private static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    /** Signs in and opens the home route the launcher sends for this branch. */
    public static Activity home(String mobile, String route) {
        screens.clear();
        AppTest.login(mobile, "demo1234");
        ARouter.getInstance().build(route).navigation();
        return open(AppTest.nextStarted());
    }

    /** Taps the pager's bottom tab at this position, as a user does. */
    public static void tab(Activity home, int position) {
        // The pager's own bar, beside the fragments' frame (the "mine" tab holds a bar of the same id).
        ViewGroup bar = (ViewGroup) ((ViewGroup) home.findViewById(R.id.fl_content).getParent()).getChildAt(1);
        bar.getChildAt(position).performClick();
        AppTest.settle();
    }

    /** Starts the activity the app asked for, with the intent it sent, over the screen below it, and lets it load. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        assertNotNull("nothing was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (!screens.isEmpty()) screens.peek().pause().stop();
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            screens.push(screen);
            AppTest.settle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The top screen has finished (or is left with back): it goes, and the one below comes back. */
    public static Activity back() {
        ActivityController<? extends Activity> top = screens.pop();
        if (!top.get().isFinishing()) top.get().finish();
        top.pause().stop().destroy();
        screens.peek().restart().start().resume();
        AppTest.settle();
        return screens.peek().get();
    }

    /** The newest window's root view (a popup's, a dialog's). */
    @SuppressWarnings("unchecked")
    public static View topWindow() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object wm = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<View> roots = (java.util.List<View>) views.get(wm);
            return roots.get(roots.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first visible view of this type under root. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The innermost visible view under root showing exactly this text. */
    public static View text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = text(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return root instanceof TextView && text.equals(((TextView) root).getText().toString().trim()) ? root : null;
    }

    /** Taps the view (or its clickable parent) showing this text. */
    public static void click(View root, String text) {
        View v = text(root, text);
        assertNotNull("no \"" + text + "\" in " + AppTest.visibleTexts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppTest.settle();
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }
}
