/*
 * Application subclass that keeps a static reference to itself, an ObjectBox store, the app's file
 * directories and a stack of live activities. attachBaseContext runs first and wraps the base
 * context through the language manager after LanguageStore is initialized. onCreate sets instance,
 * applies the stored locale, starts activity tracking, the startup, event bus and router
 * libraries, and then builds the store. initSdk creates the directories and starts the network,
 * crash reporting, download, video and push libraries. Directory getters other than getLastIpFile
 * return null until initDirs has run.
 */
package com.selravia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.selravia.business_manager.ObjectBoxSchema;
import com.selravia.business_manager.food_safty.R;
import com.selravia.business_manager.rx.ErrorObserver;
import com.selravia.business_manager.utils.LogUtils;
import com.selravia.outman.net.LanguageCodeProvider;
import com.selravia.outman.net.OkHttpConnection;
import com.selravia.outman.net.RetrofitClient;
import com.selravia.outman.net.RxSchedulers;
import com.selravia.outman.utils.LanguageStore;
import com.selravia.subscriberindex.SubscriberIndex;
import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import io.objectbox.BoxStore;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import multilanguage.locale.lib.core.util.LanguageManager;

import okhttp3.OkHttpClient;

import sdk.startup.core.AppInitializer;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class App extends MultiDexApplication {

    private static final String TAG = App.class.getSimpleName();

    public static boolean debugEnabled = false;

    /**
     * Set in onCreate, so getInstance and instance() return null if they are called before that.
     */
    public static App instance;

    /**
     * Stays null when building the store throws a LinkageError, so callers of getBoxStore can
     * receive null.
     */
    private BoxStore boxStore;

    /**
     * Holds activities in creation order. ActivityTracker adds each one on create and removes it
     * on destroy.
     */
    public Stack<Activity> activityStack;

    public BoxStore getBoxStore() {
        return boxStore;
    }

    public static App getInstance() {
        return instance;
    }

    public static App instance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // LanguageStore gets the unwrapped base context before wrapping. attachBaseContext runs
        // before onCreate, so this is the earliest hook available.
        LanguageStore.init(base);
        super.attachBaseContext(LanguageManager.wrapContext(base));
    }

    private File recordFileDir = null;

    private File filesDir = null;

    private File outmanDir = null;

    private File lastIpFile = null;

    private File cacheImageDir = null;

    public File getCacheImageDir() {
        return cacheImageDir;
    }

    public File getRecordFileDir() {
        return recordFileDir;
    }

    public File getLastIpFile() {
        // Runs the whole of initDirs lazily, which also fills the other directory fields.
        if (lastIpFile == null) initDirs();
        return lastIpFile;
    }

    /**
     * Builds the cacheImage folder under the external pictures directory and creates it if it is
     * missing. The local variable shadows the field, which only initDirs assigns.
     */
    public File createCacheImageDir() {
        File cacheImageDir = null;
        try {
            File picture = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when shared storage is unavailable. That case is
            // turned into an exception so that it is logged and the method returns null.
            if (picture == null) {
                throw new NullPointerException();
            }
            String cacheImagePath = picture.getAbsolutePath() + File.separator + "cacheImage";
            cacheImageDir = new File(cacheImagePath);
            if (!cacheImageDir.exists()) {
                cacheImageDir.mkdirs();
            }
            return cacheImageDir;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception. The result is null if the failure came before the File
        // was built, otherwise a path that may not exist.
        return cacheImageDir;
    }


    public File getAppFilesDir() {
        return filesDir;
    }

    public File getRootFoler() {
        // Calls getFilesDir directly, so unlike getAppFilesDir it works before initDirs.
        return getFilesDir();
    }

    public File getOutmanDir() {
        return outmanDir;
    }

    /**
     * Creates recordFile and outman under the internal files directory, an empty lastIP file
     * inside outman, and the external cache image folder. Existing entries are kept, so repeated
     * calls are harmless.
     */
    public void initDirs() {
        filesDir = getFilesDir();
        if (!filesDir.exists()) {
            filesDir.mkdir();
        }
        recordFileDir = new File(filesDir, "recordFile");
        if (!recordFileDir.exists()) {
            recordFileDir.mkdirs();
        }
        outmanDir = new File(filesDir, "outman");
        if (!outmanDir.exists()) {
            outmanDir.mkdirs();
        }
        // 存储最后一次的ip地址
        lastIpFile = new File(outmanDir, "lastIP");
        // An existing file is left as is, so its contents survive restarts. A creation failure is
        // only logged, and lastIpFile still points at the path.
        if (!lastIpFile.exists()) {
            try {
                lastIpFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        cacheImageDir = createCacheImageDir();
    }

    public String currentIp = null;

    public void initSdk() {
        LogUtils.log("ddd", "initSDK");
        initDirs();

        HashMap<String, String> postObj = new HashMap<>();
        postObj.put("language", LanguageCodeProvider.getLanguageCode());
        // Posts a map with the single key language, holding the current code. Results and errors
        // go to ErrorObserver.
        RetrofitClient.getApi().languageSet(postObj).compose(RxSchedulers.applySchedulers()).subscribe(new ErrorObserver<>());

        // The third argument is Bugly's debug flag, turned off here. The app id comes from
        // resources.
        CrashReport.initCrashReport(this, getResources().getString(R.string.bugly_appid), false);
        BuglyLog.setCache(32);
        com.liulishuo.filedownloader.util.FileDownloadLog.NEED_LOG = true;
        // The downloader uses OkHttp with a 20-second connect timeout. Other timeouts keep
        // OkHttp's defaults.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.connectTimeout(20, TimeUnit.SECONDS);
        FileDownloader.setupOnApplicationOnCreate(this).connectionCreator(new OkHttpConnection.Creator(httpClient)).commit();
        // API 23 and below use the system player manager, and newer versions use the ExoPlayer
        // manager. Both branches set render type 0.
        if (Build.VERSION.SDK_INT<= 23)
        {
            GSYVideoType.setRenderType(0);
            com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.SystemPlayerManager.class);
        } else
            {
                com.shuyu.gsyvideoplayer.player.PlayerFactory.setPlayManager(Exo2PlayerManager.class);
                GSYVideoType.setRenderType(0);
            }
        // The provider set in onCreate is set and applied again here.
        LanguageManager.setLanguageProvider(LanguageStore::getLocale);
        LanguageManager.applyLanguage(this);
        // Push debug logging is turned on unconditionally, regardless of debugEnabled.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LanguageStore.onConfigurationChanged(getApplicationContext(), newConfig);
        LanguageManager.refreshLanguage(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code run by the initializers below can already reach the App.
        instance = this;
        LanguageManager.setLanguageProvider(LanguageStore::getLocale);
        LanguageManager.applyLanguage(this);
        // Must exist before ActivityTracker is registered, because its callbacks add to it from
        // the first activity onward.
        activityStack = new Stack<>();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        AppInitializer.init(this);
        // installDefaultEventBus throws if the default EventBus already exists, so this must run
        // before any EventBus.getDefault call.
        org.greenrobot.eventbus.EventBus.builder().addIndex(new SubscriberIndex()).installDefaultEventBus();
        com.alibaba.android.arouter.launcher.ARouter.init(this);

        try {
            // The store name is fixed. A different name would open a separate, empty store instead
            // of the existing data.
            boxStore = ObjectBoxSchema.createBoxStore().name("SELRAVIA_DB_7").androidContext(this).build();
        } catch (LinkageError e) {
            // ObjectBox's JVM native library is built for x86-64 only: on another JVM (an Arm one)
            // the store can't open, and the app runs without a local store.
            LogUtils.error(TAG, "local store unavailable: " + e);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Only maintains activityStack. Removing an activity that is not present leaves the stack
     * unchanged.
     */
    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityStack.remove(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }
    }
}
