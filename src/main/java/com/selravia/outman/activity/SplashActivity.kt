/*
 * Shows a splash image, then after one second decides where the app goes next and closes itself.
 * The image name comes from a string resource, and the view is hidden when no drawable with that
 * name exists. checkPermissions either opens a permission screen or calls navigateToHome.
 * navigateToHome initialises the app SDK and the X5 web core, then routes to login or to a home
 * route chosen by the branch version.
 */
package com.selravia.outman.activity

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.BRANCH
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.PrefsUtils
import com.selravia.business_manager.utils.ThreadUtils
import com.selravia.business_manager.utils.getBranchVersion
import com.selravia.data.user.UserManager
import com.tencent.smtt.sdk.QbSdk
import kotlinx.android.synthetic.main.activity_splash.*
import org.jetbrains.anko.startActivity

class SplashActivity : BaseActivity() {
    private val writePermission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val readPhoneStatePermission = android.Manifest.permission.READ_PHONE_STATE
    private val logTag = "SplashActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        //====设置启动图
        val resId: Int = resources.getIdentifier(
            getString(R.string.splash_image),
            "drawable",
            packageName
        )
        // getIdentifier returns 0 when no drawable matches the configured name.
        if (resId != 0) {
            iv_bg.visibility = View.VISIBLE
            iv_bg.setImageResource(resId)
        } else {
            iv_bg.visibility = View.GONE
        }
        DateUtils2.setupActivity(this)
        delayedNavigate()
    }

    /**
     * 跳转延迟一秒
     */
    private fun delayedNavigate() {
        // finish runs right after the next activity is started, so the splash screen does not stay
        // in the back stack.
        ThreadUtils.postDelayed(Runnable {
            checkPermissions()
            finish()
        }, 1000)
    }

    /**
     *! 初始化x5内核
     */
    private fun initX5() {
        QbSdk.initX5Environment(App.instance, X5InitCallback())
        QbSdk.setDownloadWithoutWifi(true)
        val map = hashMapOf<String, Any>(
            "use_speedy_classloader" to true,
            "use_dexloader_service" to true
        )
        QbSdk.initTbsSettings(map)
    }

    class X5InitCallback : QbSdk.PreInitCallback {
        override fun onCoreInitFinished() {
            LogUtils.debug("ddd", "onCoreInitFinished")
        }

        override fun onViewInitFinished(arg0: Boolean) {
            LogUtils.debug("ddd", "onViewInitFinished:" + arg0)
        }
    }

    /**
     *! 检查权限 权限申请 首页跳转
     */
    private fun checkPermissions() {
        val checkStatus =
            ContextCompat.checkSelfPermission(
                this,
                writePermission
            ) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        this, readPhoneStatePermission
                    ) != PackageManager.PERMISSION_GRANTED
        val lastTimeStamp = PrefsUtils.getLong(
            "PERMISSIONS_REQUEST_TIMESTAMP", 0L
        )
        val currentTimeStamp = System.currentTimeMillis()
        // The permission screen is shown only when a permission is missing and more than two days
        // (172,800,000 ms) have passed since the stored request time; with no stored time, the
        // default 0 makes the gap always large enough.
        if (currentTimeStamp - lastTimeStamp > 3600 * 24 * 2 * 1000 && checkStatus) {
            startActivity<PermissionActivity>()
        } else {
            navigateToHome()
        }
    }

    /**
     * 首页 或登录页跳转
     */
    private fun navigateToHome() {
        // SDK and X5 setup happen only on this path and are skipped when the permission screen is
        // opened instead.
        App.instance.initSdk()
        initX5()
        val userModel = UserManager.getCurrentUser()
        // A missing user, or a user with loginType 1, is sent to login instead of a home screen.
        if (userModel == null || userModel.loginType == 1) {
            ARouter.getInstance().build("/selravia/login").navigation()
        } else {
            // Unknown branch versions fall back to the same home route as SAAS.
            val route = when (getBranchVersion()) {
                BRANCH.SHIAN.value -> {
                    "/selravia/shian_home"
                }
                BRANCH.SAAS.value -> "/selravia/home"
                BRANCH.CFB_REPAIR.value -> "/selravia/repair_act"
                else -> "/selravia/home"
            }


            ARouter.getInstance().build(route).navigation()
        }
    }

}
