/*
 * Builds the settings screen, shows the combined size of four cache folders, and clears them when
 * tapped. It also handles sign-out, which first removes the cached account with MSAL when
 * enterprise verification is on. The screen links to the password, push, language and agreement
 * pages. onCreate must inflate the layout before initView, and initView assigns the folder fields
 * before the size sum and the click lambdas read them.
 */
package com.selravia.business_manager.ui.personal_center

import android.os.Bundle
import android.os.Environment
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.CookieManager
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.custom_view.LoadingDialog2
import com.selravia.business_manager.utils.BRANCH
import com.selravia.business_manager.utils.FileUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.PrefsUtils
import com.selravia.business_manager.utils.Utils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.isVersion
import com.selravia.data.user.UserManager
import com.selravia.outman.login.ForgetPwdActivity
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.LocalManageUtil
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_setting.*
import me.gujun.android.span.span
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity
import java.io.File

class SettingActivity : BaseActivity() {
    /**
     * Each lateinit folder is assigned at the start of initView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootFileDir: File
    lateinit var fileRecorder: File
    lateinit var imgDir: File
    lateinit var tempDir: File
    lateinit var downloadDir:File
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view properties used in initView resolve against this layout, so it has to
        // be set first.
        setContentView(R.layout.activity_setting)
        applyStatusBarDefaultColor(this)
        initView()
    }

    private fun initView() {
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws NullPointerException.
        downloadDir=App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        rootFileDir = App.getInstance().rootFoler
        fileRecorder = File(rootFileDir, "recordFile")
        imgDir = File(rootFileDir, "cacheImage")
        tempDir = File(rootFileDir, "temp")
        // The four folder sizes are added first and the sum is formatted once, so the label shows
        // the total rather than each folder.
        kvl_cache.setResult(FileUtils.getReadableSize(FileUtils.getFolderSize(fileRecorder)+ FileUtils.getFolderSize(tempDir)+FileUtils.getFolderSize(downloadDir)+FileUtils.getFolderSize(imgDir)))
        mToolbar.setTitle(getString(R.string.set_up))
        mToolbar.setLeftOnClickListener { finish() }
        kvl_cache.onClick {
            // 清理缓存
            Observable.create<Unit> {
                FileUtils.deleteFiles(fileRecorder)
                FileUtils.deleteFiles(tempDir)
                FileUtils.deleteFiles(downloadDir)
                FileUtils.deleteFiles(imgDir)
                it.onNext(Unit)
            }.compose(RxSchedulers.ioToMain())
                    .subscribe(object : ErrorObserver<Unit>(this@SettingActivity) {
                        override fun onNext(t: Unit) {
                            super.onNext(t)
                            LogUtils.debug("ddd",t.toString())
                            // The size is measured again instead of set to zero, so files that
                            // were not deleted still count.
                            kvl_cache.setResult(FileUtils.getReadableSize(FileUtils.getFolderSize(fileRecorder)+
                                FileUtils.getFolderSize(tempDir)+FileUtils.getFolderSize(downloadDir)+FileUtils.getFolderSize(imgDir)))
                        }
                    })
        }
        //软件更新设置
        kvl_update.onClick {
            LoadingDialog2.showMessage(this@SettingActivity,"暂无更新！")
        }
        // The label shows the installed version name, while a tap only shows a fixed message.
        kvl_update.setResult(Utils.getVersionName())
        login_out.onClick {
            // The flag defaults to false, so without a stored value the user is logged out
            // directly with no MSAL step.
            if (PrefsUtils.getBoolean("isEnterpriseVerification", false)) {
                // The client is built asynchronously from the raw config, and the rest of the
                // logout continues only in onCreated.
                PublicClientApplication.createMultipleAccountPublicClientApplication(this@SettingActivity, R.raw.auth_config_b2c,
                    object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                        override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                            application.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
                                // A failure to load accounts is printed and shown to the user,
                                // and no logout follows.
                                override fun onError(e: MsalException?) {
                                    e?.printStackTrace()
                                    runOnUiThread {
                                        LoadingDialog2.showMessage(this@SettingActivity, e?.message ?: "")
                                    }
                                }

                                override fun onTaskCompleted(result: MutableList<IAccount>?) {
                                    // With no cached account there is nothing to remove, so logout
                                    // happens at once.
                                    if (result.isNullOrEmpty()) {
// this means there are no accounts found in the cache
                                        UserManager.logout(this@SettingActivity)
                                    } else {
                                        // This removeAccount overload blocks and returns a
                                        // Boolean, so it runs on a new thread. Only the first
                                        // account is removed. If it returns false, the user stays
                                        // signed in and sees no message.
                                        Thread {
                                            try {
                                                val result1 = application.removeAccount(result?.get(0))
                                                if (result1) {
                                                    // The WebView cookies are removed, and flush writes
                                                    // that removal to storage before logout is posted
                                                    // back to the UI thread.
                                                    CookieManager.getInstance().removeAllCookies(null)
                                                    CookieManager.getInstance().flush()
                                                    LogUtils.debug("ddd", "application.removeAccount:" + result1)
                                                    runOnUiThread {
// delete accout from phone success.
                                                        UserManager.logout(this@SettingActivity)
                                                    }
                                                }
                                            } catch (e: MsalException) {
                                                // An exception here is only printed, so the user
                                                // stays signed in with no feedback.
                                                e.printStackTrace()
                                            } catch (e: InterruptedException) {
                                                e.printStackTrace()
                                            }
                                        }.start()

                                    }
                                }
                            })
                        }

                        override fun onError(exception: MsalException) {
                            // If client creation fails, the stack trace is printed and logout does
                            // not proceed.
                            exception.printStackTrace()
                        }
                    })

            } else {
                UserManager.logout(this@SettingActivity)
            }

        }
        kvl_password.onClick {
            startActivity<ForgetPwdActivity>()
        }
        // The flag is looked up by name at runtime, so every build must define has_push_function.
        // An identifier of 0 makes getBoolean throw.
        if (resources.getBoolean(resources.getIdentifier("has_push_function", "bool", application.packageName))) {
            kvl_jpush.visibility = View.VISIBLE
            kvl_jpush.onClick {
                startActivity<PushSettingActivity>()
            }
        } else {
            kvl_jpush.visibility = View.GONE
        }
        // 条款协议相关跳转链接
        val fileUrl: String
        val aboutName:String
        // Both branches use the same display name, and only the agreement file chosen for the
        // SHIAN branch differs.
        if (isVersion(BRANCH.SHIAN)) {
            fileUrl = "file:///android_asset/user_agreement_shian.html"
            aboutName=getString(R.string.app_real_name)
        } else {
            fileUrl = "file:///android_asset/user_agreement.html"
            aboutName=getString(R.string.app_real_name)
        }
        // Without LinkMovementMethod, the span's onClick would never receive taps.
        tv_user_agreement.setMovementMethod(LinkMovementMethod.getInstance())
        // The whole formatted sentence is one span, so any tap on it opens the web route with the
        // chosen file and a title built from aboutName.
        tv_user_agreement.text = span(getString(R.string.the_user_agreement_and_privacy_statement_about,aboutName)) {
            //修改资讯颜色
            textColor = 0xFF3C8FF1.toInt()
            onClick = {
                ARouter.getInstance().build("/selravia/web_act").withString("load_url", fileUrl)
                        .withString("web_title", getString(R.string.agreement_and_privacy_title_f, aboutName)).navigation()
            }
        }

        // The language label is read only here, so it changes only when the activity is created
        // again.
        kvl_langue.setResult(LocalManageUtil.getSelectLanguage(this))
        kvl_langue.setOnClickListener {
            startActivity<LanguageSettingActivity>()
        }
    }
}
