package com.selravia.testing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;

/** Steps the task tests share: open what the app started, click by text, answer its dialogs. */
public final class Tasks {
    private Tasks() {
    }

    /** Signs in and opens the home route, whose first tab opens the work lists. */
    public static Activity home(String mobile) {
        AppTest.login(mobile, "demo1234");
        ARouter.getInstance().build("/selravia/home").navigation();
        return open(AppTest.nextStarted());
    }

    /** Sends a route as the app's own code does and opens what it started. */
    public static <T extends Activity> T route(String path, String intKey, int value) {
        ARouter.getInstance().build(path).withInt(intKey, value).navigation();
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

    /** Clicks the view (or its clickable parent) showing this text. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the view (or its clickable parent) under root showing this text. */
    public static void click(View root, String text) {
        View v = text(root, text);
        assertNotNull("no \"" + text + "\": " + AppTest.visibleTexts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppTest.settle();
    }

    /** Clicks the first view of this type in the list row that shows this text. */
    public static void clickInRow(Activity activity, String text, Class<? extends View> type) {
        View v = text(activity.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\": " + AppTest.visibleTexts(activity), v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        find(v, type).performClick();
        AppTest.settle();
    }

    /** The first visible view of this type under root, in layout order. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the row of a list whose data binding matches. */
    public static void clickBound(androidx.recyclerview.widget.RecyclerView list, java.util.function.Predicate<androidx.databinding.ViewDataBinding> match) {
        for (int i = 0; i < list.getChildCount(); i++) {
            androidx.databinding.ViewDataBinding b = androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(i));
            if (b != null && match.test(b)) {
                b.getRoot().performClick();
                AppTest.settle();
                return;
            }
        }
        throw new AssertionError("no such row");
    }

    /** Opens the filter dropdown that shows anchor and picks the entry showing item. */
    public static void pick(Activity activity, String anchor, String item) {
        click(activity, anchor);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = find(popup.getContentView(), android.widget.ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i).toString().trim())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppTest.settle();
                return;
            }
        }
        throw new AssertionError("no " + item + " in the dropdown");
    }

    /** The pager's current page (its neighbours stay laid out beside it). */
    public static View page(Activity activity) {
        androidx.viewpager.widget.ViewPager pager = find(activity.getWindow().getDecorView(), androidx.viewpager.widget.ViewPager.class);
        androidx.fragment.app.FragmentStatePagerAdapter adapter = (androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter();
        return adapter.getItem(pager.getCurrentItem()).getView();
    }

    /** Presses a button of the alert the app showed last. */
    public static void answer(int which) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog", d);
        d.getButton(which).performClick();
        AppTest.settle();
    }

    /** Waits out the one-second guard of buttons that ignore repeated taps (RxView throttleFirst). */
    public static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
