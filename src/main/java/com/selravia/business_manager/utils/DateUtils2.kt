package com.selravia.business_manager.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.ImageView
import com.selravia.App
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date formatting and parsing, plus the device, APK, image and window helpers the screens reach
 * through the same object.
 */
object DateUtils2 {

    private const val DATE = "yyyy-MM-dd"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm"

    @JvmStatic
    fun format(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String = format(millis, pattern)

    @JvmStatic
    @JvmOverloads
    fun formatTime(millis: Long, pattern: String = DATE_TIME): String = format(millis, pattern)

    @JvmStatic
    @JvmOverloads
    fun formatMillis(millis: Long, pattern: String = DATE): String = format(millis, pattern)

    @JvmStatic
    fun getDateFromPattern(millis: Long, pattern: String): String = format(millis, pattern)

    @JvmStatic
    fun formatDefault(millis: Long): String = format(millis, DATE_TIME)

    @JvmStatic
    fun formatDateTime(millis: Long): String = format(millis, DATE_TIME)

    /**
     * Today's times show as HH:mm, other days as their date.
     */
    @JvmStatic
    fun toDisplayTime(millis: Long): String =
        if (DateUtils.isSameDay(millis, System.currentTimeMillis())) format(millis, "HH:mm")
        else format(millis, DATE)

    /**
     * Millis of [text] read with [pattern]; 0 when it does not parse.
     */
    @JvmStatic
    fun parseToMillis(text: String, pattern: String): Long = Utils.parseDateToMillis(text, pattern)

    @JvmStatic
    fun getDateMillis(text: String, pattern: String): Long = parseToMillis(text, pattern)

    @JvmStatic
    fun parseDate(text: String, pattern: String): Long = parseToMillis(text, pattern)

    /**
     * Whole days between two instants, whichever comes first.
     */
    @JvmStatic
    fun daysBetween(millis1: Long, millis2: Long): Int =
        (Math.abs(millis1 - millis2) / (24 * 60 * 60 * 1000L)).toInt()

    /**
     * yyyy-MM-dd of the first day of the month of [millis] for type 0, of [millis] itself otherwise.
     */
    @JvmStatic
    fun getDateText(millis: Long, type: Int): String {
        val cal = Calendar.getInstance()
        cal.timeInMillis = millis
        if (type == 0) {
            cal.set(Calendar.DAY_OF_MONTH, 1)
        }
        return format(cal.timeInMillis, DATE)
    }

    /**
     * The same seed for the whole of a day: today's yyyyMMdd as a number.
     */
    @JvmStatic
    fun getTimeSeed(): Long = format(System.currentTimeMillis(), "yyyyMMdd").toLong()

    @JvmStatic
    fun getDeviceBrand(): String = Build.BRAND ?: ""

    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getVersionName(): String = Utils.getVersionName()

    @JvmStatic
    val appVersionName: String
        get() = getVersionName()

    /**
     * Where the APK of [versionCode] is downloaded; [temp] names the partial file before it is
     * renamed on completion.
     */
    @JvmStatic
    fun getApkPath(versionCode: String?, temp: Boolean): String {
        val app = App.getInstance()
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: app.filesDir
        return File(dir, "selravia_" + versionCode + if (temp) ".apk.tmp" else ".apk").absolutePath
    }

    @JvmStatic
    fun installApk(activity: Activity, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.fromFile(File(path)), "application/vnd.android.package-archive")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView) {
        Utils.loadImage(url, imageView)
    }

    /**
     * A stable file name for [url]: the MD5 of the text.
     */
    @JvmStatic
    fun toFileName(url: String?): String = Utils.getMd5Hash(url)

    @JvmStatic
    fun saveBitmap(dir: String, fileName: String, bitmap: Bitmap) {
        File(dir).mkdirs()
        FileOutputStream(File(dir, fileName)).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    @JvmStatic
    fun setupActivity(activity: Activity) {
        activity.applyStatusBarDefaultColor()
    }

    @JvmStatic
    fun setup(activity: Activity) {
        activity.applyStatusBarDefaultColor()
    }

    @JvmStatic
    fun setupWindow(activity: Activity) {
        activity.applyStatusBarDefaultColor()
    }

    @JvmStatic
    fun initActivity(activity: Activity) {
        activity.applyStatusBarDefaultColor()
    }
}
