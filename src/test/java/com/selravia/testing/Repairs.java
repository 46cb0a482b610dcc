package com.selravia.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selravia.App;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.ui.task_changgui.ImageGridAdapter;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertNotNull;

/** Steps the repair tests share: sign in, open what the app started, click by text, hand results back. */
public final class Repairs {
    private Repairs() {
    }

    /** Signs in and sets up the SDKs as the launcher does for a saved user on its way home. */
    public static void signIn(String mobile) {
        AppTest.login(mobile, "demo1234");
        App.getInstance().initSdk();
    }

    /** Sends the route as a workbench cell does and opens what it started. */
    public static <T extends Activity> T route(String path) {
        ARouter.getInstance().build(path).navigation();
        AppTest.settle();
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

    /** Opens what the caller started for a result, lets the test act on it, and hands its result back. */
    public static <T extends Activity> void forResult(Activity caller, Step<T> step) throws Exception {
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        T picker = open(intent);
        step.run(picker);
        assertNotNull(picker.getClass().getSimpleName() + " did not finish", picker.isFinishing() ? picker : null);
        Shadows.shadowOf(caller).receiveResult(intent, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        AppTest.settle();
    }

    /** Takes a photo for a grid: its "+" cell, "Photograph", the camera's shot handed back; waits for its upload. */
    public static void photo(Activity activity, int grid) throws Exception {
        RecyclerView cells = activity.findViewById(grid);
        click(cells.getChildAt(cells.getChildCount() - 1));
        Contacts.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.picture_photograph));
        AppTest.settle();
        Intent camera = AppTest.nextStarted();
        assertNotNull("camera screen not declared", camera.resolveActivityInfo(activity.getPackageManager(), 0));
        File shot = File.createTempFile("shot", ".jpg", activity.getCacheDir());
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", shot);
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        media.setCompressPath(shot.getPath());
        Shadows.shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ImageGridAdapter<?> adapter = (ImageGridAdapter<?>) cells.getAdapter();
        Training.until(() -> adapter.getImages().get(adapter.getImages().size() - 1).url != null);
    }

    public interface Step<T> {
        void run(T activity) throws Exception;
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

    /** Clicks the view (or its clickable parent) showing this text on the screen or its latest dialog. */
    public static void click(Activity activity, String text) {
        View v = text(activity.getWindow().getDecorView(), text);
        Dialog d = ShadowDialog.getLatestDialog();
        if (v == null && d != null && d.isShowing()) v = text(d.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + AppTest.visibleTexts(activity), v);
        click(v);
    }

    public static void click(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppTest.settle();
    }

    /** Picks an item of the list dialog shown last (the app's AppCompat alert). */
    public static void choose(int position) {
        android.widget.ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(null, position, position);
        AppTest.settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static List<String> texts(Activity activity) {
        return AppTest.visibleTexts(activity);
    }
}
