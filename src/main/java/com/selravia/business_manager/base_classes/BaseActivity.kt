/*
 * Base activity that records every created instance in a shared static list, locks the screen to
 * portrait, owns an Rx disposable bag, and passes activity and permission results on to listeners
 * added at runtime. onCreate adds the instance to the list and onDestroy removes it, so finishAll
 * and finishAllExceptSplash can close screens from anywhere. Screenshot detection runs only
 * between onStart and onStop through a delegate, which calls back onScreenCaptured to show a tip
 * dialog. onCreate must run before anything touches disposables or the delegate, since both are
 * lateinit.
 */
package com.selravia.business_manager.base_classes

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.activity.SplashActivity
import io.reactivex.disposables.CompositeDisposable
import me.yokeyword.fragmentation.SupportActivity

abstract class BaseActivity : SupportActivity(), ScreenshotDetectionDelegate.ScreenshotListener {

    /**
     * Created in onCreate and disposed in onDestroy; after that, anything added to it is disposed
     * at once.
     */
    lateinit var disposables: CompositeDisposable
    val disposableBag: CompositeDisposable get() = disposables

    /**
     * Invoked in the order added, after super.onActivityResult, with the same three values; the
     * shown code only ever adds, so listeners stay for the activity's whole lifetime.
     */
    private val activityResultListeners = ArrayList<(requestCode: Int, resultCode: Int, data: Intent?) -> Unit>()

    fun getActivityResultListeners(): List<(requestCode: Int, resultCode: Int, data: Intent?) -> Unit> {
        return activityResultListeners
    }

    private val permissionResultListeners = ArrayList<(requestCode: Int, permissions: Array<String>, grantResults: IntArray) -> Unit>()

    fun addPermissionResultListener(listener: (requestCode: Int, permissions: Array<String>, grantResults: IntArray) -> Unit) {
        permissionResultListeners.add(listener)
    }

    fun addActivityResultListener(listener: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit) {
        activityResultListeners.add(listener)
    }

    private lateinit var screenshotDetectionDelegate: ScreenshotDetectionDelegate

    companion object {
        /**
         * Shared by all instances; holds a strong reference to each activity from its onCreate
         * until its onDestroy.
         */
        private val activities = ArrayList<BaseActivity>()
        protected fun getActivityStack(): MutableList<BaseActivity> {
            return activities
        }

        fun finishAllExceptSplash() {
            val activityStack = getActivityStack()
            val iterator = activityStack.iterator()
            while (iterator.hasNext()) {
                val ac = iterator.next()
                if (ac !is SplashActivity) {
                    ac.finish()
                    // Removed through the iterator so the list can be changed mid-loop; when
                    // onDestroy later calls remove, this activity is already gone from the list.
                    iterator.remove()
                }
            }
        }

        fun finishAll() {
            val activityStack = getActivityStack()
            val iterator = activityStack.iterator()
            while (iterator.hasNext()) {
                iterator.next().finish()
            }
            // Cleared after the loop rather than per item; finish() only schedules destruction, so
            // the later onDestroy remove finds nothing.
            activityStack.clear()
        }
    }

    override fun onScreenCaptured(path: String) {
        // Only paths containing ".pending" show the tip; any other detected screenshot path is
        // ignored here.
        if (path.contains(".pending")) {
            LogUtils.log("ddd", path)
            val tips = getString(R.string.screenshots_tips)
            val yesText = getString(R.string.got_it)
            showTipsDialog(
                tips = tips,
                yesText = yesText,
                    gravity = 2,
                    listener = {

                    })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.log("BaseActivity", ("onActivityResult requestCode:" + requestCode + "  resultCode:" + resultCode))
        super.onActivityResult(requestCode, resultCode, data)
        activityResultListeners.forEach { it.invoke(requestCode, resultCode, data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activities.add(this)
        disposables = CompositeDisposable()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // The activity serves as both the context, which the delegate holds weakly, and the
        // listener.
        screenshotDetectionDelegate = ScreenshotDetectionDelegate(this, this)
    }

    override fun onDestroy() {
        activities.remove(this)
        disposables.dispose()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionResultListeners.forEach { it.invoke(requestCode, permissions, grantResults) }
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so that MediaStore is watched only while the activity is started;
        // each start launches a new coroutine job.
        screenshotDetectionDelegate.startScreenshotDetection()
    }

    override fun onStop() {
        super.onStop()
        screenshotDetectionDelegate.stopScreenshotDetection()
    }
}
