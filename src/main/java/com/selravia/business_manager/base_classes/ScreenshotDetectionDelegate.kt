/*
 * Detects new screenshots by watching MediaStore's external image table while detection is
 * started. startScreenshotDetection launches an IO coroutine that collects a callbackFlow fed by
 * MediaObserver and samples it every 500 ms. For each sampled URI it checks storage permission,
 * reads the file path and tests it for the screenshots folder or name, then notifies the listener
 * on the UI thread. stopScreenshotDetection cancels the job, which closes the flow and unregisters
 * the observer. The activity is held weakly, so each step does nothing once the activity is gone.
 */
package com.selravia.business_manager.base_classes

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

/**
 * 截屏检测类
 */
class ScreenshotDetectionDelegate(
    private val activityReference: WeakReference<Activity>,
    private val listener: ScreenshotListener
) {

    constructor(activity: Activity, listener: ScreenshotListener) : this(
        WeakReference(
            activity
        ), listener
    )

    interface ScreenshotListener {
        fun onScreenCaptured(path: String)
    }

    private var job: Job? = null // 协程Job

    private fun queryImagePath(
        context: Context,
        uri: Uri
    ): String? {
        // Returns the DATA path of the first row, or null when the query gives no cursor, no rows
        // or a column index not above zero, or throws.
        return try {
            context.contentResolver.query(
                uri,
                arrayOf(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA
                ),
                null,
                null,
                null
            )
                ?.run {
                    moveToFirst()
                    val count = if (count > 0) {
                        getColumnIndex(MediaStore.Images.Media.DATA)
                            .takeIf { it > 0 }
                            ?.run { getString(this) }
                    } else null
                    // Closed after reading; the value named count holds the path, not a row count.
                    close()
                    count
                } ?: run { null }
        } catch (e: Exception) {
            Log.w("ScreenshotDetection", e.message ?: "")
            null
        }
    }

    private fun getScreenshotsDirName(): String? {
        // Below Q no folder name is known, so only the "screenshot" substring test applies.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_SCREENSHOTS).name
        } else {
            null
        }
    }

    private fun hasStoragePermission(): Boolean {
        return activityReference.get()?.run {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } ?: run {
            false
        }
    }

    private fun isScreenshotPath(path: String?): Boolean {
        // Both sides are lowercased, so
        // "/storage/emulated/0/Pictures/Screenshots/Screenshot_1.png" becomes
        // ".../screenshots/screenshot_1.png" and passes the substring test; a null path always
        // fails.
        val p = path?.toLowerCase()
        val screenshotsName = getScreenshotsDirName()?.toLowerCase()
        return (screenshotsName != null
                && p != null && p.contains(screenshotsName)) || (p != null && p.contains(
            "screenshot"
        ))
    }

    private fun handleNewImage(context: Context, uri: Uri) {
        // Without READ_EXTERNAL_STORAGE the path query is skipped entirely.
        if (!hasStoragePermission()) {
            return
        }
        queryImagePath(context, uri)?.takeIf { isScreenshotPath(it) }?.run {
            notifyScreenshot(this)
        }
    }

    private fun notifyScreenshot(path: String) {
        // Found on the IO dispatcher; the listener shows a dialog, so it runs on the main thread.
        activityReference.get()?.runOnUiThread { listener.onScreenCaptured(path) }
    }

    /**
     * 创建内容观察者流
     */
    fun createContentObserverFlow(): Flow<Uri> = callbackFlow {
        // Change callbacks arrive on the main looper; passing true also reports URIs of single
        // rows below the table URI.
        val observer = MediaObserver(this, Handler(Looper.getMainLooper()))
        activityReference.get()?.contentResolver?.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer
        )
        // Runs when the collecting job is cancelled, so stopScreenshotDetection unregisters the
        // observer.
        awaitClose {
            activityReference.get()?.contentResolver?.unregisterContentObserver(observer)
        }
    }

    /**
     * 开始截屏检测
     */
    fun startScreenshotDetection() {
        // Each call overwrites job without cancelling the previous one, so every start must be
        // paired with a stop, as onStart and onStop do.
        job = CoroutineScope(Dispatchers.IO).launch {
            // sample keeps only the latest URI per window; five inserts within one 500 ms window
            // lead to a single handleNewImage call with the last URI.
            createContentObserverFlow()
                .sample(500)     // 在这500ms中接收到的最新数据会在500ms结束时作为结果发送出去
                .collect {    // 收集
                    activityReference.get()?.run {
                        handleNewImage(this, it)
                    }
                }
        }
    }

    /**
     * 停止截屏检测
     */
    fun stopScreenshotDetection() {
        // Cancelling ends collect and closes the callbackFlow, which triggers awaitClose; this
        // does nothing if start was never called.
        job?.cancel()
    }

    companion object {

    }
}
