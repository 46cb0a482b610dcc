/*
 * Collects a new password and sends it to one of three password endpoints, then returns the user
 * to the login screen. onCreate first works out the account identifier and then wires three
 * subscriptions into disposableBag: password input, the eye icon that toggles masking, and the
 * submit button. The button validates a ResetPwd model, replaces its password with an MD5 hash,
 * and posts it. The endpoint is forgetPassword when nobody is logged in, resetPassword when
 * loginType is 1, and updatePassword otherwise.
 */
package com.selravia.outman.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.custom_view.ProgressDialog2
import com.selravia.business_manager.utils.Utils
import com.selravia.data.user.UserManager
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.StatusBarUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.activity_reset_pwd.*
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.startActivity

class ResetPwdActivity : BaseActivity() {

    /**
     * lateinit and assigned only in onCreate, so reading it before onCreate runs throws.
     */
    lateinit var statusHelper: ProgressDialog2
    private val tag = "ForgetPwdActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_pwd)
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setStatusBarLightMode(this, false)
        val user = UserManager.getUser()
        // With no logged-in user the identifier comes from the "mobile" intent extra; a logged-in
        // user with a blank mobile, such as "", sends their email instead.
        val mobile = when (user) {
            null -> intent.getStringExtra("mobile")
            else -> when {
                user!!.mobile.isBlank() -> user!!.email
                else -> user.mobile
            }
        }

        iv_back.setOnClickListener { finish() }
        val updatePassWordToken = intent.getStringExtra("updatePassWordToken") ?: "aaa"
        statusHelper = ProgressDialog2.Factory.create(this)

        disposableBag.add(RxTextView.textChangeEvents(et_password)                  //根据输入变化判断是否显示删除按钮
                .subscribe {
                    // A null text leaves the icon's visibility unchanged.
                    it.text()?.let {
                        if (it.isNotEmpty()) iv_phone_password_del.visibility = View.VISIBLE
                        else iv_phone_password_del.visibility = View.GONE
                    }
                })

        disposableBag.add(RxView.clicks(iv_phone_password_del)
                .subscribe {
                    // Masked means the current method's class name equals
                    // PasswordTransformationMethod's; then the text is revealed and the show icon
                    // set, otherwise it is masked again.
                    if (et_password.transformationMethod.javaClass.name == PasswordTransformationMethod::class.java.name) {
                        et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        iv_phone_password_del.imageResource = R.mipmap.icon_show_pwd
                    } else {
                        et_password.transformationMethod = PasswordTransformationMethod.getInstance()
                        iv_phone_password_del.imageResource = R.mipmap.icon_hide_pwd
                    }
                    // Puts the cursor back at the end of the text after the transformation change.
                    et_password.setSelection(et_password.text.length)
                })

        disposableBag.add(RxView.clicks(bt_login)
                .subscribe {
                    // The trimmed plain text is validated first; only after it passes is the
                    // password field overwritten with the hash of that same trimmed text.
                    val pwdModel = ResetPwd(updatePassWordToken, mobile, et_password.text.toString().trim())
                    val pair = pwdModel.isValidate()
                    when (pair.first) {
                        false -> {
                            Toast.makeText(this@ResetPwdActivity, pair.second, Toast.LENGTH_SHORT).show()
                            // Ends only this click's handling; later clicks are still processed.
                            return@subscribe
                        }
                        else -> {
                            pwdModel.password = Utils.getMd5Hash(et_password.text.toString().trim())
                        }
                    }

                    val observable = when {
                        user == null -> RetrofitClient.api.forgetPassword(pwdModel)
                        user!!.loginType == 1 -> RetrofitClient.api.resetPassword(pwdModel)
                        else -> RetrofitClient.api.updatePassword(pwdModel)
                    }

                    observable.compose(RxSchedulers.io()).subscribe(object : ErrorObserver<Any>(this@ResetPwdActivity) {
                        override fun onNext(loginUser: Any) {
                            super.onNext(loginUser)
                            Toast.makeText(this@ResetPwdActivity, getString(R.string.Successfully_modified),
                                    Toast.LENGTH_SHORT).show()
                            // All activities are finished before logout, and LoginActivity is
                            // started afterwards in both cases.
                            if (user != null) {             //用户已经登录，修改密码后退出登陆
                                BaseActivity.finishAll()
                                UserManager.logout()
                            }
                            startActivity<LoginActivity>()
                            finish()
                        }
                    })
                })
    }
}
