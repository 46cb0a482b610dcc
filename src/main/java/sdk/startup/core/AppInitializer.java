package sdk.startup.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selravia.App;
import com.selravia.business_manager.utils.LogUtils;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Start-up work App runs once in onCreate, before the router is initialised: debug logging follows
 * the build's debuggable flag, and RxJava errors that arrive after their observer is gone (a
 * screen closed during a request) are logged instead of ending the process.
 */
public class AppInitializer {

    public static void init(Application application) {
        App.debugEnabled = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (App.debugEnabled) {
            ARouter.openLog();
        }
        RxJavaPlugins.setErrorHandler(e -> LogUtils.error("AppInitializer", "undeliverable: " + e));
    }
}
