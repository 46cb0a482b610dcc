/*
 * Shows a first-run screen that users must pass to reach the app: a non-cancelable agreement
 * dialog, a list of the requested permissions, and two buttons. onCreate sets the layout and calls
 * initView, which opens the dialog, fills the list and wires the buttons. The submit button
 * requests storage and phone-state permissions. The permission result callback, like the exit
 * button, runs SDK and X5 setup and then routeToNextPage. routeToNextPage picks the next screen
 * from the stored user and the branch, then closes this activity. A denial does not block
 * progress; it only stores a timestamp in preferences.
 */
package com.selravia.outman.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.BRANCH
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.PrefsUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.getBranchVersion
import com.selravia.business_manager.utils.isVersion
import com.selravia.data.user.UserManager
import com.selravia.outman.adapter.LastAdapterManager
import androidx.databinding.ViewDataBinding
import com.github.nitrico.lastadapter.Type
import com.tencent.smtt.sdk.QbSdk
import kotlinx.android.synthetic.main.act_permission.*
import me.gujun.android.span.span
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.textView

class PermissionActivity : BaseActivity() {

    private val writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    private val phoneStatePermission = Manifest.permission.READ_PHONE_STATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarDefaultColor()
        setContentView(R.layout.act_permission)
        initView()
    }

    /**
     * Starts X5 web core setup on the application context. Both callbacks are empty, so nothing
     * here waits for or reacts to setup finishing.
     */
    private fun initX5Environment() {
        val cb = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(arg0: Boolean) {
            }

            override fun onCoreInitFinished() {}
        }
        QbSdk.initX5Environment(App.instance, cb)
        // Allows the core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
    }

    private fun initView() {
        val name: String
        val fileUri: String
        // Only the agreement file differs by branch; name comes from the same string resource on
        // both paths.
        if (isVersion(BRANCH.SHIAN)) {
            fileUri = "file:///android_asset/user_agreement_shian.html"
            name = getString(R.string.app_real_name)
        } else {
            fileUri = "file:///android_asset/user_agreement.html"
            name = getString(R.string.app_real_name)
        }

        alert {

            // Because the dialog is not cancelable, only the two buttons below can close it.
            isCancelable = false
            title = getString(R.string.agreement_and_privacy_title_f, name)

            customView {
                textView {
                    setPadding(dip(40), dip(20), dip(40), dip(20))
                    textSize = 17f//字体大小
                    movementMethod = LinkMovementMethod.getInstance()  //开始响应点击事件
                    // Builds a single text of three parts: a leading sentence, a colored clickable
                    // span, and a trailing description. The span's onClick opens the local web
                    // page with this branch's agreement file and the dialog's own title.
                    text = span {
                        +getString(R.string.read_and_comply_with_this_f, name)
                        +span(getString(R.string.the_user_agreement_and_privacy_statement_about, name)) {
                            textColor = 0xFF3C8FF1.toInt()
                            onClick = {
                                ARouter.getInstance().build("/selravia/web_local_act")
                                    .withString("load_url", fileUri)
                                    .withString("web_title", getString(R.string.agreement_and_privacy_title_f, name))
                                    .navigation()
                            }
                        }
                        +getString(R.string.alter_agreement_and_privacy_desc_f, name)
                    }
                }
            }

            // Disagreeing dismisses the dialog and then calls BaseActivity.finishAll. Agreeing
            // only dismisses it, which leaves the permission screen in place.
            negativeButton(getString(R.string.disagree_and_exit)) {
                it.dismiss()
                BaseActivity.finishAll()
            }

            positiveButton(getString(R.string.agree)) {
                it.dismiss()
            }
        }.show()
        tv_title.text = getString(R.string.welcome_f, name)
        tv_des.text = getString(R.string.permission_request, name)

        // Each entry holds a title, a description and an icon. The !! throws at once if a mipmap
        // drawable comes back null.
        val permissions = mutableListOf<PermissionModel>()
        permissions.add(PermissionModel("电话", "读取设备Mac地址、唯一设备识别码（IMEI/android ID/IDFA/OPENUDID/GUID、SIM 卡 IMSI 信息）、访问电话状态、手机状态和身份，用于不涉及您隐私信息的风险分析、运营统计，如：应用日活统计，应用运行出错分析", ContextCompat.getDrawable(this, R.mipmap.icon_phone_state)!!))
        permissions.add(PermissionModel("存储空间", "进行缓存,提供照片选择功能,保存照片", ContextCompat.getDrawable(this, R.mipmap.icon_memory)!!))
        permissions.add(PermissionModel("通知", "提供准时的消息推送和通知功能", ContextCompat.getDrawable(this, R.mipmap.icon_permission_notify)!!))

        val adapterManager = LastAdapterManager(rlv_permissions)
        // Registers PermissionModel with the permission_item layout, then passes the three entries
        // to the list.
        adapterManager.registerType(PermissionModel::class.java, Type<ViewDataBinding>(R.layout.permission_item))
        adapterManager.notifyDataChange(permissions)

        tv_submit.setOnClickListener {
            checkPermissionsForActivity()
        }

        // Skipping the request still runs the same SDK setup and routing as the permission result
        // path.
        tv_exit.setOnClickListener {
            App.instance.initSdk() // 放在这里先init
            initX5Environment()
            routeToNextPage()
        }

    }


    private val permissionRequestCode = 1000
    /**
     * If either permission is missing, both are requested together. If both are already granted,
     * the method routes on directly.
     */
    private fun checkPermissionsForActivity() {
        if (ContextCompat.checkSelfPermission(this@PermissionActivity,
                writeStoragePermission) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this@PermissionActivity, phoneStatePermission)
            != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermissions()
        } else {
            routeToNextPage()
        }
    }


    private fun requestStoragePermissions() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf<String>(writeStoragePermission, phoneStatePermission),
            permissionRequestCode
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code go only to the base class.
        if (requestCode == permissionRequestCode) {
            LogUtils.d("ddd", "MY_PERMISSIONS_REQUEST_STORAGE")
            // An empty grantResults, which Android delivers when a request is interrupted, counts
            // as not all granted.
            val isAllGranted = grantResults.isNotEmpty() && grantResults.none {  // PERMISSION_DENIED
                it == PackageManager.PERMISSION_DENIED
            }
            if (!isAllGranted) {
                // Records the time of a refusal. The flow continues whether or not the permissions
                // were granted.
                PrefsUtils.putLong("PERMISSIONS_REQUEST_TIMESTAMP", System.currentTimeMillis())
            }
            App.instance.initSdk() // 放在这里先init
            initX5Environment()
            routeToNextPage()
        }
    }

    private fun routeToNextPage() {
        val loginModel = UserManager.getCurrentUser()
        // A stored user with loginType 1 is handled like no user at all, and both go to login. For
        // example, loginType 2 on the SHIAN branch opens /selravia/shian_home. A branch value not
        // listed falls back to /selravia/home.
        if (loginModel != null && loginModel.loginType != 1) {
            val path = when (getBranchVersion()) {
                BRANCH.SHIAN.value -> "/selravia/shian_home"
                BRANCH.SAAS.value -> "/selravia/home"
                BRANCH.CFB_REPAIR.value -> "/selravia/repair_act"
                else ->  "/selravia/home"
            }
            ARouter.getInstance().build(path).navigation()
        } else {
            ARouter.getInstance().build("/selravia/login").navigation()
        }
        // Finishing removes this screen after navigation, so Back does not return to the
        // permission page.
        finish()
    }
}
