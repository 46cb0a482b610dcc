package multilanguage.locale.lib.core.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Applies the app's chosen locale. The locale comes from a provider the app sets; without one,
 * contexts are left as they are. Once applied, every activity created afterwards gets the locale
 * as well.
 */
public class LanguageManager {

    /** Supplies the locale the app should show. */
    public interface LanguageProvider {
        Locale getLocale();
    }

    private static LanguageProvider provider;

    private static boolean callbacksRegistered = false;

    public static void setLanguageProvider(LanguageProvider languageProvider) {
        provider = languageProvider;
    }

    private static Locale currentLocale() {
        return provider == null ? null : provider.getLocale();
    }

    /**
     * A context whose resources use the chosen locale; the given context when there is none.
     */
    public static Context wrapContext(Context base) {
        Locale locale = currentLocale();
        if (locale == null) {
            return base;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    /**
     * Sets the chosen locale as the default and on the application's resources, and on each
     * activity from now on.
     */
    public static void applyLanguage(Application application) {
        updateResources(application);
        if (!callbacksRegistered) {
            callbacksRegistered = true;
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    updateResources(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
    }

    /**
     * Applies the chosen locale again, e.g. after the system configuration changed.
     */
    public static void refreshLanguage(Context context) {
        updateResources(context);
    }

    @SuppressWarnings("deprecation")
    private static void updateResources(Context context) {
        Locale locale = currentLocale();
        if (locale == null) {
            return;
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
