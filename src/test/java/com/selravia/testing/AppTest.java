package com.selravia.testing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selravia.business_manager.utils.PrefsUtils;
import com.selravia.business_manager.utils.QiNiuUploadUtil;
import com.selravia.data.user.UserManager;
import com.selravia.outman.models.LoginSubmit;
import com.selravia.outman.models.UserModel;
import com.selravia.outman.net.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;

/**
 * Base of the job tests: the app (App from the manifest) against the backend stand-in, reached
 * through the app's own server-address setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static StubServer server;

    protected static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Before
    public void startHost() throws Exception {
        RobolectricHost.registerRoutes();
        RobolectricHost.installProviders();
        server().reset();
        useBackend();
    }

    @After
    public void stopHost() throws Exception {
        UserManager.logout();
        RobolectricHost.resetSingletons();
    }

    /**
     * Points the app at the stand-in through its address setting (the login screen's address field),
     * and its photo uploads at the stand-in's upload endpoint through the upload-host setting.
     */
    protected static void useBackend() {
        RetrofitClient.Companion.updateServerIp(server().baseUrl());
        PrefsUtils.putString(QiNiuUploadUtil.UPLOAD_HOST_KEY, server().baseUrl().replaceAll("^http://|/$", ""));
    }

    /** Logs in through the app's own API and keeps the user as the login screen does. */
    protected static UserModel login(String mobile, String password) {
        useBackend();
        UserModel user = RetrofitClient.getApiService()
                .login(new LoginSubmit(mobile, md5(password), ""))
                .blockingFirst();
        UserManager.saveUser(user);
        return user;
    }

    protected static String md5(String s) {
        return com.selravia.business_manager.utils.Utils.getMd5Hash(s);
    }

    /** Work handed to Rx's io scheduler (the app's requests) and not yet finished. */
    private static final AtomicInteger ioPending = new AtomicInteger();

    @Before
    public void countRequests() {
        RxJavaPlugins.setIoSchedulerHandler(io -> new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker worker = io.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        ioPending.incrementAndGet();
                        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
                        Runnable finish = () -> {
                            if (done.compareAndSet(false, true)) {
                                ioPending.decrementAndGet();
                            }
                        };
                        Disposable task = worker.schedule(() -> {
                            try {
                                run.run();
                            } finally {
                                finish.run();
                            }
                        }, delay, unit);
                        return Disposables.fromAction(() -> {
                            task.dispose();
                            finish.run();
                        });
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
    }

    /**
     * Runs the main looper until the app's requests are answered and handed over, moving its clock
     * on by up to 1.5 s for delayed work (the launcher's wait, say), for at most ten seconds.
     */
    protected static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        long clock = android.os.SystemClock.uptimeMillis() + 1500;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            long next = Shadows.shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
            if (ioPending.get() > 0) {
                quiet = 0;
                sleep();
            } else if (next > 0 && next <= clock) {
                quiet = 0;
                ShadowLooper.idleMainLooper(Math.max(next - android.os.SystemClock.uptimeMillis(), 1), TimeUnit.MILLISECONDS);
            } else {
                quiet++;
                sleep();
            }
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Taps a view as a finger can: only once it is shown with a size, so a control with no art fails. */
    public static void tap(View v) {
        org.junit.Assert.assertTrue("not shown with a size: " + v + " " + v.getWidth() + "x" + v.getHeight(),
                v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
        settle();
    }

    /** Once its picture has loaded, a row's title still shows on the screen and the picture stays at most 200 dp tall. */
    public static void titleBesidePicture(View title, android.widget.ImageView picture) {
        long end = System.currentTimeMillis() + 10_000;
        while (picture.getDrawable() == null && System.currentTimeMillis() < end) settle();
        settle();
        int[] at = new int[2];
        title.getLocationOnScreen(at);
        org.junit.Assert.assertTrue("picture " + picture.getWidth() + "x" + picture.getHeight() + ", title " + at[0] + "+" + title.getWidth(),
                picture.getDrawable() != null && title.getWidth() > 0 && at[0] + title.getWidth() <= title.getRootView().getWidth()
                && picture.getHeight() <= 200 * picture.getResources().getDisplayMetrics().density);
    }

    /** Each tab's title fits its tab whole: no word cut, in its lines, measured in Roboto (the system font). */
    public static void tabTitlesWhole(ViewGroup tabs) throws Exception {
        java.awt.Font roboto = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, AppTest.class.getResourceAsStream("/fonts/Roboto-Regular.ttf"));
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            java.awt.Font font = roboto.deriveFont(tab.getTextSize());
            java.util.function.ToDoubleFunction<String> width = s -> font.getStringBounds(s, new java.awt.font.FontRenderContext(null, true, true)).getWidth();
            int room = tab.getWidth() - tab.getTotalPaddingLeft() - tab.getTotalPaddingRight(), lines = 0;
            String line = null;
            for (String word : tab.getText().toString().trim().split(" +")) {
                org.junit.Assert.assertTrue(tab.getText() + ": " + word + " in " + room, width.applyAsDouble(word) <= room);
                if (line != null && width.applyAsDouble(line + " " + word) <= room) line += " " + word;
                else { line = word; lines++; }
            }
            org.junit.Assert.assertTrue(tab.getText() + " in " + lines + " lines", lines <= tab.getMaxLines());
        }
    }

    /** The next activity the app started, from an activity or from the application context. */
    protected static Intent nextStarted() {
        return Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts a user sees on the screen. */
    protected static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts a user sees in a view (a screen, a dialog's window). */
    protected static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
