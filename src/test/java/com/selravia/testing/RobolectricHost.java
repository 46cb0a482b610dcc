package com.selravia.testing;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * The part of the host that Robolectric lacks, and nothing more.
 * <p>
 * On a device, ARouter finds the app's route classes by scanning the app's dex files; Robolectric
 * runs the app from class folders, so here they are found by listing the routes package on the class
 * path and handed to ARouter the way its own scan would. A device creates the providers the manifest
 * declares when the process starts; Robolectric does not, so here they are created. Between tests the library singletons that
 * a process restart would clear are cleared, so each test starts the app afresh.
 */
public final class RobolectricHost {
    private static final String ROUTES = "com.alibaba.android.arouter.routes";

    private RobolectricHost() {
    }

    /** Registers every route root, provider group and interceptor group of the class path. */
    public static void registerRoutes() throws Exception {
        URL url = RobolectricHost.class.getClassLoader().getResource(ROUTES.replace('.', '/'));
        File dir = new File(url.toURI());
        Class<?> center = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter");
        Method register = center.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        String[] names = dir.list();
        for (String file : names) {
            if (file.endsWith(".class") && !file.contains("$$Group$$")) {
                register.invoke(null, ROUTES + "." + file.substring(0, file.length() - ".class".length()));
            }
        }
        // What init does once its scan is done: look up ARouter's own interceptor service.
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    /** Creates the manifest's providers (library initializers among them), as the process start does. */
    @SuppressWarnings("unchecked")
    public static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers)
            Robolectric.buildContentProvider((Class<? extends ContentProvider>) Class.forName(p.name)).create(p);
    }

    /** What a new process would have: no default EventBus, ARouter not yet initialised, BasePopup without its app. */
    public static void resetSingletons() throws Exception {
        set(EventBus.class, "defaultInstance", null, null);
        set(ARouter.class, "hasInit", null, false);
        set(Class.forName("razerdp.basepopup.BasePopupSDK"), "mApplicationContext", null, null);
        set(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", null, false);
        Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        // ButterKnife's click debounce re-arms through a main-looper post that a test's end drops
        set(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", null, true);
    }

    private static void set(Class<?> type, String name, Object target, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }
}
