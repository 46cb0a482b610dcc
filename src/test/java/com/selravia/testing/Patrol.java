package com.selravia.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.business_manager.food_safty.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;

/** Steps the patrol tests share: open what the app started, find a row by its text. */
public final class Patrol {
    private static final java.util.Map<Activity, ActivityController<?>> CONTROLLERS = new java.util.IdentityHashMap<>();

    private Patrol() {
    }

    /** Opens a workbench route as the workbench cell does. */
    public static <T extends Activity> T route(String path) {
        ARouter.getInstance().build(path).navigation();
        return open(AppTest.nextStarted());
    }

    /** Starts the activity the app asked for, with the intent it sent, and lets it load. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        assertNotNull("nothing was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            T activity = controller.get();
            CONTROLLERS.put(activity, controller);
            AppTest.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes a finishing screen through its exit (pause, stop, destroy), as the system does. */
    public static void leave(Activity activity) {
        CONTROLLERS.remove(activity).pause().stop().destroy();
        AppTest.settle();
    }

    /** Lets the app run until the condition holds (its own timers run in real time), at most 10 s. */
    public static void until(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) AppTest.settle();
        org.junit.Assert.assertTrue("timed out", done.getAsBoolean());
    }

    /** The innermost visible view showing exactly this text, under root. */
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

    /** Picks a month on a screen's month strip (MonthYearScrollView, months from 2018 on), as a user scrolls and taps. */
    public static void pickMonth(Activity activity, java.time.YearMonth month) {
        pickMonth(activity.findViewById(R.id.month_year), month);
    }

    /** The same on a given month strip. */
    public static void pickMonth(View months, java.time.YearMonth month) {
        androidx.recyclerview.widget.RecyclerView strip = months.findViewById(R.id.list);
        strip.scrollToPosition((month.getYear() - 2018) * 12 + month.getMonthValue() - 1);
        AppTest.settle();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(month.getYear(), month.getMonthValue() - 1, 1);
        click(strip, String.format("%tb", c));
    }

    /** At 320 and 411 dp the bar's title stands centred between its back button and its right-hand text, clear of both. */
    public static void titleClear(com.selravia.business_manager.base_classes.SelraviaToolBar bar) {
        for (int dp : new int[]{320, 411}) {
            int w = Math.round(dp * bar.getResources().getDisplayMetrics().density), h = bar.getHeight();
            bar.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            bar.layout(0, 0, w, h);
            int left = bar.mIvTitleLeft.getRight(), right = bar.mTvRight.getLeft();
            View title = bar.mTvTitleContent;
            org.junit.Assert.assertTrue(dp + " dp: " + bar.mTvRight.getText(), bar.mTvRight.length() > 0 && title.getLeft() >= left && title.getRight() <= right
                    && Math.abs(title.getLeft() + title.getRight() - left - right) <= 1);
        }
        bar.requestLayout();
    }

    /** A value at its own width inside its row, in a ring (an outline with no fill). */
    public static boolean inRing(TextView value, View row) {
        return value.getWidth() < row.getWidth() && ((android.graphics.drawable.GradientDrawable) value.getBackground()).getColor() == null;
    }

    /** The row (the list's or container's child) that shows this text. */
    public static View row(ViewGroup list, String text) {
        View v = text(list, text);
        if (list instanceof androidx.recyclerview.widget.RecyclerView) {
            // scroll down the list until the row shows, as a user does
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) list;
            for (int i = 0; v == null && rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                AppTest.settle();
                v = text(list, text);
            }
        }
        assertNotNull("no \"" + text + "\" in " + AppTest.visibleTexts(list), v);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /**
     * The picker (ShopListAndFormPickerActivity) the caller just started for a result: ticks the
     * rows with these texts, confirms, and hands the result back to the caller.
     */
    public static void pick(Activity caller, String... texts) {
        Intent request = AppTest.nextStarted();
        Activity picker = open(request);
        for (String text : texts) {
            AppTest.tap(row((ViewGroup) picker.findViewById(R.id.rlv_shop_list), text).findViewById(R.id.cb_contacts_ext));
        }
        click(picker, "Confirm");
        org.robolectric.shadows.ShadowActivity result = org.robolectric.Shadows.shadowOf(picker);
        org.robolectric.Shadows.shadowOf(caller).receiveResult(request, result.getResultCode(), result.getResultIntent());
        AppTest.settle();
    }

    /** Clicks the first view showing this text: its clickable parent, or its row of a list. */
    public static void click(View root, String text) {
        View v = text(root, text);
        assertNotNull("no \"" + text + "\" in " + AppTest.visibleTexts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (!v.hasOnClickListeners() && v.getParent() instanceof AdapterView) {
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

    /** The newest window on screen (dialog, popup) that shows this text, in a view or a list's item. */
    @SuppressWarnings("unchecked")
    public static View windowWith(String text) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<View> roots = new java.util.ArrayList<>((java.util.List<View>) views.get(instance));
            for (int i = roots.size() - 1; i >= 0; i--) {
                View root = roots.get(i);
                if (root.isShown() && (text(root, text) != null || item(root, text) >= 0)) return root;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks this text in the newest window (dialog, popup) that shows it. */
    public static void clickInWindow(String text) {
        until(() -> windowWith(text) != null);
        View root = windowWith(text);
        if (text(root, text) != null) {
            click(root, text);
            return;
        }
        AdapterView<?> list = list(root);
        int position = item(root, text);
        list.performItemClick(((android.widget.Adapter) list.getAdapter()).getView(position, null, list), position, list.getItemIdAtPosition(position));
        AppTest.settle();
    }

    private static AdapterView<?> list(View v) {
        if (v instanceof AdapterView) return (AdapterView<?>) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The position of the list item (not yet laid out) whose value reads as this text. */
    private static int item(View root, String text) {
        AdapterView<?> list = list(root);
        if (list == null || list.getAdapter() == null) return -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }
}
