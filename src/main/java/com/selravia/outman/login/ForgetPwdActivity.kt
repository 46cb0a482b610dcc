/*
 * Drives a password-recovery screen: it loads an image captcha, requests a verification code by
 * SMS or email, checks the code the user enters, then opens ResetPwdActivity with the account text
 * and the token the server returns. The captcha response supplies codeToken, which the code
 * requests send back, so a captcha must load first. The mode field (0 SMS, 1 email) picks which
 * request and check methods the buttons call, and only the switch dialog changes it. After a code
 * is sent, the send button stays disabled through a 60-second countdown, and switching mode is
 * refused while it is disabled.
 */
package com.selravia.outman.login

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.selravia.business_manager.databinding.LoginBinding
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.data.user.UserManager
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.StatusBarUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_forget_pwd.*

import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

import retrofit2.Response

import okhttp3.ResponseBody

/*
忘记密码页面
 */
class ForgetPwdActivity : BaseActivity() {

    val tag = "ForgetPwdActivity"
    /**
     * Set from the captcha response header in loadCaptcha and passed with getMsg and getEmailCode;
     * each captcha reload replaces it.
     */
    private var codeToken = ""
    private lateinit var pwdBinding: LoginBinding
    //0手机短信，1邮箱
    private var mode = 0
    //为 1 时显示 title_des2、隐藏 tv_reset，离开时清除当前用户
    private var fromType = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pwdBinding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd)
        // loginType on the binding starts at 0 to match mode = 0; showSwitchDialog changes both
        // together.
        pwdBinding.loginType = 0
        StatusBarUtils.setTransparent(this)
        StatusBarUtils.setLightMode(this, false)
        // Read from the extra keyed by LoginActivity.loginType; -1 when the extra is absent, so
        // only an explicit 1 takes the first branch.
        fromType = intent.getIntExtra(LoginActivity.loginType, -1)
        if(fromType == 1){
            title_des2.visibility = View.VISIBLE
            title_des.visibility = View.GONE
            tv_reset.visibility = View.GONE
        }else{
            title_des2.visibility = View.GONE
            title_des.visibility = View.VISIBLE
            tv_reset.visibility = View.VISIBLE
        }
        // The back arrow goes through onBackPressedSupport so the fromType == 1 user clearing also
        // runs for it.
        iv_back.setOnClickListener({ onBackPressedSupport() })
        // The captcha is fetched on create so codeToken exists before the user asks for a code.
        loadCaptcha()
        bindListeners()
    }

    private fun bindListeners() {
        tv_reset_by.setOnClickListener {
            // The send button is disabled only during a countdown, so this blocks a mode switch
            // while a code is pending.
            if (iv_get_verify_code.isEnabled) {
                showSwitchDialog()
            } else {
                toast(getString(R.string.Requesting_verification_code_please_wait))
            }
        }
        disposableBag.add(RxTextView.textChangeEvents(et_phone_number)
                .subscribe(object : Consumer<TextViewTextChangeEvent> {
                    override fun accept(it: TextViewTextChangeEvent) {
                        // The delete icon shows only while the field has text; a null text leaves
                        // visibility unchanged.
                        it.text()?.let { it1 ->
                            if (it1.isNotEmpty()) {
                                iv_phone_number_del.visibility = View.VISIBLE
                            } else {
                                iv_phone_number_del.visibility = View.GONE
                            }
                        }
                    }
                }))
        disposableBag.add(RxView.clicks(iv_verify_code)
                .subscribe(object : Consumer<Any> {
                    override fun accept(t: Any?) {
                        // Tapping the captcha image fetches a new image and with it a new
                        // codeToken.
                        loadCaptcha()
                    }

                }))
        disposableBag.add(RxView.clicks(iv_phone_number_del)
                .subscribe(object : Consumer<Any> {
                    override fun accept(t: Any?) {
                        et_phone_number.setText("")
                    }

                }))
        disposableBag.add(RxView.clicks(iv_get_verify_code)
                .subscribe(object : Consumer<Any> {
                    override fun accept(t: Any?) {
                        if (mode == 0) {
                            requestSmsCode()
                        } else {
                            requestEmailCode()
                        }

                    }

                }))
        disposableBag.add(RxView.clicks(bt_login)
                .subscribe(object : Consumer<Any> {
                    override fun accept(t: Any?) {
                        //提交验证码进行下一步操作
                        if (mode == 0) {
                            submitSmsCode()
                        } else {
                            submitEmailCode()
                        }
                    }

                }))
    }

    /**
     * mode == 0手机短信流程
     */
    private fun requestSmsCode() {
        val account = et_phone_number.text.toString().trim()
        val code = et_iv_code.text.toString()
        // isValidate returns a pair: first is whether the input passes, second is the message to
        // toast when it does not.
        val checkPramas = SmsModel(account, code)
        val validate = checkPramas.isValidate()
        if (!validate.first) {
            toast(validate.second)
            return
        }
        RetrofitClient.api.getMsg(checkPramas, codeToken)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<Any>(this) {
                    override fun onNext(it: Any) {
                        super.onNext(it)
                        toast(getString(R.string.obtain_success))
                        // The button is disabled only in onNext, so a failed request leaves it
                        // enabled for another try.
                        iv_get_verify_code.isEnabled = false
                        startCountdown()
                    }
                })
    }

    /**
     * mode == 1邮箱流程
     */
    private fun requestEmailCode() {
        val account = et_phone_number.text.toString().trim()
        val code = et_iv_code.text.toString()
        val checkPramas = EmailModel(account, code)
        val validate = checkPramas.isValidate()
        if(!validate.first) {
            toast(validate.second)
            return
        }
        RetrofitClient.api.getEmailCode(checkPramas,codeToken)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<Any>(this){
                    override fun onNext(it: Any) {
                        super.onNext(it)
                        toast(getString(R.string.obtain_success))
                        iv_get_verify_code.isEnabled = false
                        startCountdown()
                    }
                })
    }

    //提交短信验证码
    private fun submitSmsCode() {
        val account = et_phone_number.text.toString().trim()
        // The code typed here comes from et_verify_code, separate from the captcha text in
        // et_iv_code that requestSmsCode sends.
        val code = et_verify_code.text.toString()
        val checkPramas = CheckMsg(account, code)
        val validate = checkPramas.isValidate()
        if (!validate.first) {
            toast(validate.second)
            return
        }
        RetrofitClient.api.checkMsg(checkPramas)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<UpdatePassWordToken>(this) {
                    override fun onNext(it: UpdatePassWordToken) {
                        super.onNext(it)
                        // ResetPwdActivity gets the account as "mobile" and the server token;
                        // finish removes this screen so back does not return to it.
                        startActivity<ResetPwdActivity>("mobile" to et_phone_number.text.toString(), "updatePassWordToken" to it.updatePassWordToken)
                        finish()
                    }
                })
    }

    //提交邮箱验证码
    private fun submitEmailCode() {
        val account = et_phone_number.text.toString().trim()
        val code = et_verify_code.text.toString()
        val checkPramas = CheckEmailCode(account, code)
        val validate = checkPramas.isValidate()
        if (!validate.first) {
            toast(validate.second)
            return
        }
        RetrofitClient.api.checkEmailCode(checkPramas)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<UpdatePassWordToken>(this) {
                    override fun onNext(it: UpdatePassWordToken) {
                        super.onNext(it)
                        startActivity<ResetPwdActivity>("mobile" to et_phone_number.text.toString(), "updatePassWordToken" to it.updatePassWordToken)
                        finish()
                    }
                })
    }

    /**
     * 切换重置方式
     */
    private fun showSwitchDialog() {
        alert {
            title = getString(R.string.confirm_to_change_reset_approach)
            negativeButton(getString(R.string.cancel)) { it.dismiss() }
            positiveButton(getString(R.string.confirm)) {
                it.dismiss()
                if (mode == 0) {
                    // Flips mode between 0 and 1; a mode other than these two is left as is,
                    // though the fields are still cleared.
                    pwdBinding.loginType = 1
                    mode = 1
                } else if(mode == 1){
                    pwdBinding.loginType = 0
                    mode = 0
                }
                // Clearing the fields keeps input typed for one channel from being sent through
                // the other.
                pwdBinding.etAccount.setText("")
                pwdBinding.etVerifyCode.setText("")
            }
        }.show()
    }

    /**
     * 开始计时
     */
    private fun startCountdown() {
        // With no initial delay, interval emits 0, 1, 2...; take(61) stops after 60. At 0 the
        // label reads "60秒", at 59 "1秒", and at 60 the button is re-enabled, about 60 seconds
        // after a send.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .take(61)
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        LogUtils.debug(tag, "onComplete")
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The timer's disposable joins the view subscriptions in disposableBag.
                        disposableBag.add(d)
                    }

                    override fun onNext(it: Long) {
                        LogUtils.debug("ddd", it.toString())
                        if (it == 60L) {
                            iv_get_verify_code.text = getString(R.string.send_email)
                            iv_get_verify_code.isEnabled = true
                        } else {
                            iv_get_verify_code.text = (60 - it).toString() + "秒"
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        toast(e.message.toString())
                    }
                })
    }

    /**
     * 加载图形验证码
     */
    private fun loadCaptcha() {
        RetrofitClient.api.getKaptchaImage()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<Response<ResponseBody>>(this) {
                    override fun onNext(it: Response<ResponseBody>) {
                        super.onNext(it)
                        // A response without a codeToken header leaves an empty token.
                        codeToken = it.headers().get("codeToken") ?: ""
                        // decodeStream yields null when the body is missing or not an image, which
                        // leaves the captcha view without a bitmap.
                        val bitmap = BitmapFactory.decodeStream(it.body()?.byteStream())
                        iv_verify_code.setImageBitmap(bitmap)
                    }
                })
    }


    //fromType 为 1 且存在当前用户时，先清除用户
    override fun onBackPressedSupport() {
        if(fromType == 1){
            if(UserManager.getUser() != null){
                // Other activities are finished and the user is cleared before the default back
                // handling closes this screen.
                BaseActivity.finishAll()
                UserManager.clearUser()
                super.onBackPressedSupport()
            }else{
                super.onBackPressedSupport()
            }
        }else{
            super.onBackPressedSupport()
        }
    }
}
