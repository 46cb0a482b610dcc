package com.selravia.testing;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.selravia.outman.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertNotNull;

/** Steps the training, web, comment and statistics tests share. */
public final class Training {
    private static ServiceController<?> downloads;

    private Training() {
    }

    /** Signs in, starts the app from its launcher (which sets up its SDKs) and opens the home screen. */
    public static Activity home(String mobile) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        AppTest.login(mobile, "demo1234");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 30 && !splash.isFinishing(); i++) AppTest.settle();
        return open(AppTest.nextStarted());
    }

    /** From the launcher to the workbench tab, then taps the named cell; the screen it opens. */
    public static <T extends Activity> T workbench(String mobile, String cell) {
        Activity home = home(mobile);
        click(home, "Workbench");
        click(home, cell);
        return open(AppTest.nextStarted());
    }

    /**
     * What the system does for the downloader's service (declared in the manifest, in its own
     * process on a device): creates it when the app binds it and hands over its binder.
     */
    public static void downloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Class<FileDownloadService.SeparateProcessService> type = FileDownloadService.SeparateProcessService.class;
        Intent intent = new Intent(app, type);
        downloads = Robolectric.buildService(type, intent).create();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type),
                ((Service) downloads.get()).onBind(intent));
        // Both processes share the downloader's message flow in one JVM, where the service just took
        // it over: the app's side takes the messages, as it does over IPC on a device.
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
    }

    /** Unbinds and ends the downloader's service, as the end of the process would. */
    public static void stopDownloads() {
        if (downloads == null) return;
        com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
        downloads.destroy();
        downloads = null;
    }

    /** Lets the app run until the condition holds (downloads run on their own threads), at most 10 s. */
    public static void until(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) AppTest.settle();
        org.junit.Assert.assertTrue("timed out", done.getAsBoolean());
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

    /** The innermost visible view under root showing exactly this text, or null. */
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

    /** The row of a list (a RecyclerView under root) that shows this text. */
    public static View row(View root, String text) {
        View v = text(root, text);
        assertNotNull("no \"" + text + "\" in " + AppTest.visibleTexts(root), v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the view showing this text, or its nearest parent that takes taps. */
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
