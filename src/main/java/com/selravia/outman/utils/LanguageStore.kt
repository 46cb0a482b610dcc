package com.selravia.outman.utils

import android.content.Context
import android.content.res.Configuration
import com.selravia.business_manager.food_safty.R
import java.util.Locale

/**
 * The language chosen in the settings, kept as an index in shared preferences: 0 follows the
 * system, 1 simplified Chinese, 2 traditional Chinese, 3 English.
 */
object LanguageStore {

    private const val PREFS_NAME = "language_store"
    private const val KEY_INDEX = "language_index"

    private var appContext: Context? = null

    /** The system locale, remembered before the app applies its own. */
    private var systemLocale: Locale = Locale.getDefault()

    @JvmStatic
    fun init(context: Context) {
        appContext = context
        systemLocale = context.resources.configuration.locales[0]
    }

    /**
     * The system locale is followed again when the device language changes.
     */
    @JvmStatic
    fun onConfigurationChanged(context: Context, newConfig: Configuration) {
        appContext = context
        if (getIndex(context) == 0) {
            systemLocale = newConfig.locales[0]
        }
    }

    private fun getIndex(context: Context): Int =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(KEY_INDEX, 0)

    @JvmStatic
    fun setLanguage(context: Context, index: Int) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_INDEX, index).apply()
    }

    /**
     * The label of the chosen language, as listed on the language screen.
     */
    @JvmStatic
    fun getLanguage(context: Context): String = context.getString(
        when (getIndex(context)) {
            1 -> R.string.language_cn
            2 -> R.string.language_traditional
            3 -> R.string.language_en
            else -> R.string.language_auto
        }
    )

    @JvmStatic
    fun getLanguageLocale(context: Context): Locale = when (getIndex(context)) {
        1 -> Locale.SIMPLIFIED_CHINESE
        2 -> Locale.TRADITIONAL_CHINESE
        3 -> Locale.ENGLISH
        else -> systemLocale
    }

    /**
     * The locale to apply now; the system's until init has run.
     */
    @JvmStatic
    fun getLocale(): Locale = appContext?.let { getLanguageLocale(it) } ?: systemLocale
}
