/*
 * Saves and reads single settings. Each put applies one value with apply(), so a later get sees it
 * at once while the file is written asynchronously. A missing key reads as null for strings and as
 * the caller's default otherwise.
 */
package com.selravia.business_manager.utils

import android.content.Context
import android.content.SharedPreferences
import com.selravia.App

/**
 * Key-value settings kept in the app's shared preferences file.
 */
object PrefsUtils {

    private const val PREFS_NAME = "selravia_prefs"

    /**
     * The preferences are looked up on each access, so App.getInstance() must be ready before the
     * first call.
     */
    private val prefs: SharedPreferences
        get() = App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String): String? = prefs.getString(key, null)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
}
