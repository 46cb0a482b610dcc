package com.selravia.business_manager.utils

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selravia.App
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Small helpers shared by the screens: dates, hashing, version name and image loading.
 */
object Utils {

    @JvmStatic
    fun getDateFromPattern(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    /**
     * Today's times show the time alone; other days carry their date before the time.
     */
    @JvmStatic
    @JvmOverloads
    fun descriptiveData(millis: Long, pattern: String = "HH:mm"): String {
        val time = getDateFromPattern(millis, pattern)
        return if (DateUtils.isSameDay(millis, System.currentTimeMillis())) {
            time
        } else {
            getDateFromPattern(millis, "yyyy-MM-dd") + " " + time
        }
    }

    /**
     * Lower-case hex MD5 of the text; null counts as empty.
     */
    @JvmStatic
    fun getMd5Hash(text: String?): String {
        // Nothing typed stays empty, so the login check can tell a blank password.
        if (text.isNullOrEmpty()) return ""
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it) }
    }

    @JvmStatic
    fun getVersionName(): String {
        val app = App.getInstance()
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    /**
     * The day [days] away from [millis], in [pattern].
     */
    @JvmStatic
    fun addDays(millis: Long, pattern: String, days: Int): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        cal.add(Calendar.DAY_OF_YEAR, days)
        return getDateFromPattern(cal.timeInMillis, pattern)
    }

    @JvmStatic
    fun generateViewId(): Int = View.generateViewId()

    /**
     * Millis of [text] read with [pattern]; 0 when it does not parse.
     */
    @JvmStatic
    fun parseDateToMillis(text: String, pattern: String): Long =
        try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }

    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * 6 to 20 characters without spaces.
     */
    @JvmStatic
    fun isPasswordValid(password: String?): Boolean =
        password != null && password.matches(Regex("^\\S{6,20}$"))
}
