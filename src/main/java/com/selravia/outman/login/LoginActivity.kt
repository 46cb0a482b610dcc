/*
 * Runs the login screen, which has two paths to the same backend login call. On the password path,
 * the phone number, the MD5 of the password and the push registration id are checked and posted.
 * On the federation path, the typed enterprise code is first sent to a config endpoint. Its
 * orgValue then drives an interactive MSAL B2C sign-in, and the signed-in account's
 * ManagedUsername claim and raw id token are posted instead. msalApplication arrives
 * asynchronously from initMsalClient, awaitingAuth links the sign-in launch to onResume, and
 * authenticatedAccountId links the token callback to loadAccounts. A successful response is
 * stored, and routeToNextPage then leaves the screen.
 */
package com.selravia.outman.login

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Toast
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.auth.B2cPolicyConfig
import com.selravia.auth.UserAccountGroup
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.custom_view.ProgressDialog2
import com.selravia.business_manager.utils.BRANCH
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.PrefsUtils
import com.selravia.business_manager.utils.Utils
import com.selravia.business_manager.utils.getBranchVersion
import com.selravia.business_manager.utils.isCurrentBranch
import com.selravia.data.user.UserManager
import com.selravia.outman.models.LoginSubmit
import com.selravia.outman.models.UserModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.EncodeUtils
import com.selravia.outman.utils.HtmlUtils
import com.selravia.outman.utils.StatusBarUtils
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.MultiTenantAccount
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_login.*
import me.gujun.android.span.span
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.startActivity

/**
 * ARouter registers the activity under this path, so other screens open it by this string rather
 * than by class.
 */
@Route(path = "/selravia/login")
class LoginActivity : BaseActivity() {
    /**
     * Assigned in onCreate; it is lateinit, so reading it before then throws.
     */
    lateinit var helper: ProgressDialog2
    /**
     * Set by submitLogin just before routeToNextPage, which dereferences it with !!, so routing
     * must only follow a successful response.
     */
    private var user: UserModel? = null
    /**
     * Stays null until the asynchronous creation started in initMsalClient reports onCreated. The
     * federation path and loadAccounts both stop silently while it is null.
     */
    private var msalApplication: IMultipleAccountPublicClientApplication? = null
    /**
     * Replaced on every loadAccounts run with the accounts grouped by tenant.
     */
    private var accounts: List<UserAccountGroup>? = null
    /**
     * Set true just before acquireToken launches the interactive sign-in. onResume consumes it to
     * show the loading dialog when the activity comes back. It is also cleared when the client is
     * missing or federation mode is switched off.
     */
    private var awaitingAuth = false
    /**
     * Id of the account from the last successful token request; loadAccounts matches cached
     * accounts against it.
     */
    private var authenticatedAccountId: String? = null
    /**
     * Built in initMsalClient, shown from onResume, and closed on sign-in error, on cancel, or
     * once accounts finish loading.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Falls back to a fixed text when the exception has no message.
     */
    private fun showMsalError(e: MsalException) {
        e.printStackTrace()
        Toast.makeText(this, e.message ?: "-MsalException", Toast.LENGTH_SHORT).show()
    }

    /**
     * A new callback is built for each acquireToken call. Success continues to loadAccounts, while
     * error and cancel both end with the loading dialog closed and a toast.
     */
    private fun createAuthCallback(): AuthenticationCallback {

        return object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) {
                LogUtils.d(TAG, "Successfully authenticated")
                // Must be stored before loadAccounts, whose asynchronous callback looks the
                // account up by this id.
                authenticatedAccountId = authenticationResult.account.id

                loadAccounts()
            }

            override fun onError(exception: MsalException) {
                loadingDialog?.close()
                /* Failed to acquireToken */

                if (exception.message!!.contains("AADB2C90118")) {
                    // A message containing this code gets its own explanatory toast and returns
                    // early, so showMsalError is skipped.
                    Toast.makeText(
                        this@LoginActivity,
                        "The user clicks the 'Forgot Password' link in a sign-up or sign-in user flow.\n" +
                                "Your application needs to handle this error code by running a specific user flow that resets the password.",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }


                showMsalError(exception)
            }

            override fun onCancel() {
                Toast.makeText(this@LoginActivity, getString(R.string.User_cancelled_login), Toast.LENGTH_SHORT).show()
                LogUtils.d(TAG, "User cancelled login.")
                loadingDialog?.close()
            }
        }
    }

    /**
     * Called last in onCreate, after the layout is set. Every Rx subscription goes into
     * disposableBag from BaseActivity; the two click handlers at the end use plain listeners
     * instead.
     */
    private fun initView() {
        tv_version.text = Utils.getVersionName()
        // The federation toggle row is only shown on the SHIAN branch, so only there can
        // cb_federation be switched by the user.
        ll_federation.visibility = if (isCurrentBranch(BRANCH.SHIAN)) View.VISIBLE else View.GONE

        disposableBag.add(
            RxTextView.afterTextChangeEvents(et_phone_number).subscribe(object : Consumer<TextViewAfterTextChangeEvent> {
                override fun accept(t: TextViewAfterTextChangeEvent) {
                    // editable() may be null, and then visibility is left unchanged. Otherwise the
                    // clear icon shows only while the field has text.
                    t.editable()?.run {
                        if (isNotEmpty()) iv_phone_number_del.visibility =
                            View.VISIBLE else iv_phone_number_del.visibility = View.GONE
                    }
                }
            })
        )

        disposableBag.add(
            RxTextView.afterTextChangeEvents(et_password).subscribe(object : Consumer<TextViewAfterTextChangeEvent> {
                override fun accept(t: TextViewAfterTextChangeEvent) {
                    // iv_phone_password_del is the show/hide toggle wired below, not a clear
                    // button; it likewise appears only when the password is non-empty.
                    t.editable()?.run {
                        if (isNotEmpty()) iv_phone_password_del.visibility =
                            View.VISIBLE else iv_phone_password_del.visibility = View.GONE
                    }

                }
            })
        )

        disposableBag.add(
            RxView.clicks(iv_phone_number_del).subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    et_phone_number.setText("")
                }
            })
        )
        disposableBag.add(
            RxView.clicks(tv_forget_password).subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    startActivity<ForgetPwdActivity>()
                }
            })
        )

        disposableBag.add(
            RxView.clicks(iv_phone_password_del).subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    // The class names are compared: if the field is currently masked it switches
                    // to plain text with the show icon, and any other method switches it back to
                    // masked with the hide icon.
                    if (et_password.transformationMethod::class.java.name == PasswordTransformationMethod::class.java.name) {
                        et_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                        iv_phone_password_del.imageResource = R.drawable.icon_show_pwd
                    } else {
                        et_password.transformationMethod = PasswordTransformationMethod.getInstance()
                        iv_phone_password_del.imageResource = R.drawable.icon_hide_pwd
                    }
                    // Puts the cursor back at the end of the text after the display mode changes.
                    et_password.setSelection(et_password.text.length);
                }
            })
        )


        // The password path reuses this one object for every tap, overwriting mobile, password and
        // pushToken before validation.
        val loginSubmit = LoginSubmit("a", "b", "c")
        disposableBag.add(
            RxView.clicks(bt_login).subscribe(object : Consumer<Any> {
                override fun accept(t: Any) {
                    // cb_original is a selected-state toggle flipped in setupAgreementText, and no
                    // request of either kind is made until it is selected.
                    if (!cb_original.isSelected) {
                        Toast.makeText(this@LoginActivity, getString(R.string.plese_agree), Toast.LENGTH_SHORT).show()
                        return
                    }
                    //                  使用联邦登录  或者传统的v登录方式
                    if (cb_federation.isSelected) {
                        // In federation mode the phone field holds the enterprise code, as its
                        // hint says.
                        val enterpriseNumber = et_phone_number.text.toString().trim();

                        LogUtils.d("ddd", enterpriseNumber)
                        if (enterpriseNumber.isEmpty()) {
                            Toast.makeText(this@LoginActivity, getString(R.string.company_code_null), Toast.LENGTH_SHORT).show()
                            return
                        }
//                    获取企业号前缀
                        RetrofitClient.getApiService().config(mapOf("orgKey" to enterpriseNumber))
                            .compose(RxSchedulers.applySchedulers()).subscribe(object :
                                ErrorObserver<Config>(this@LoginActivity) {
                                // The config reply's orgValue becomes the domain_hint query
                                // parameter and the entered code becomes the login hint.
                                // Prompt.LOGIN makes the sign-in ask for credentials rather than
                                // reusing a session.
                                override fun onNext(t: Config) {
                                    super.onNext(t)
                                    // Raised before the launch so the next onResume shows the
                                    // loading dialog; it is lowered again if no client exists.
                                    awaitingAuth = true
                                    val parameters =
                                        AcquireTokenParameters.Builder().startAuthorizationFromActivity(this@LoginActivity)
                                            .withLoginHint(enterpriseNumber)
                                            .fromAuthority(B2cPolicyConfig.getAuthorityUrl("B2C_1A_Domain_Hint"))
                                            .withAuthorizationQueryStringParameters(
                                                listOf(
                                                    android.util.Pair(
                                                        "domain_hint",
                                                        t.orgValue
                                                    )
                                                )
                                            )
                                            .withScopes(B2cPolicyConfig.scopes).withPrompt(Prompt.LOGIN)
                                            .withCallback(createAuthCallback()).build()
                                    // The local copy allows a smart cast. If the MSAL client has
                                    // not been created yet, the request is dropped without a
                                    // message.
                                    val app = msalApplication
                                    if (app == null) {
                                        awaitingAuth = false
                                        return
                                    }
                                    app.acquireToken(parameters)
                                }
                            })
                    } else {
                        loginSubmit.mobile = et_phone_number.text.toString().trim()
                        // Only the MD5 hash of the password text is placed in the request.
                        loginSubmit.password = Utils.getMd5Hash(et_password.text.toString())

                        // Falls back to a fixed text when no registration id is returned.
                        loginSubmit.pushToken = JPushInterface.getRegistrationID(this@LoginActivity) ?: "error push token"

                        LogUtils.d(TAG, "Register id --> ${loginSubmit.pushToken} ")
                        // setupAgreementText hides et_ip, yet its text is still passed to
                        // updateServerIp on every password login.
                        RetrofitClient.updateServerIp(et_ip.text.toString().trim())

                        // isValidate returns a flag and a message. When the flag is false, the
                        // message is shown and nothing is stored or sent.
                        val (code, message) = loginSubmit.isValidate()
                        if (!code) {
                            Toast.makeText(this@LoginActivity, message, Toast.LENGTH_SHORT).show()
                            return
                        }

                        // Saved only after validation passes. onCreate decodes this same key to
                        // prefill the phone field.
                        PrefsUtils.putString("rex", EncodeUtils.base64Encode(loginSubmit.mobile.toByteArray()))
                        submitLogin(loginSubmit)
                    }

                }
            })
        )

        // Federation on hides the password row and forgot-password link and switches to the
        // company-code hint. Off restores both and clears awaitingAuth, and bt_login reads the
        // selected state at tap time.
        ll_federation.setOnClickListener {
            cb_federation.isSelected = !cb_federation.isSelected
            if (cb_federation.isSelected) {
                HtmlUtils.hide(password)
                HtmlUtils.hide(tv_forget_password)
                et_phone_number.hint = getString(R.string.input_company_code)
            } else {
                HtmlUtils.show(password)
                HtmlUtils.show(tv_forget_password)
                et_phone_number.hint = getString(R.string.activity_login_text_2)
                awaitingAuth = false
            }
        }
    }

    /**
     * Log tag used by the callbacks and the password path.
     */
    val TAG = "LoginActivity"

    /**
     * A loginType of 1 opens ForgetPwdActivity with that type under LOGIN_TYPE_KEY. Any other
     * value routes by branch version, and unknown versions fall back to "/selravia/home".
     */
    private fun routeToNextPage() {
        if (user!!.loginType == 1) {//初始密码 需要修改
            startActivity<ForgetPwdActivity>(LOGIN_TYPE_KEY to user!!.loginType)
        } else {
            ARouter.getInstance().build(
                when (getBranchVersion()) {
                    BRANCH.SHIAN.version -> "/selravia/shian_home"
                    BRANCH.SAAS.version -> "/selravia/home"
                    BRANCH.CFB_REPAIR.version -> "/selravia/repair_act"
                    else -> "/selravia/home"
                }
            ).navigation()

        }

        // Runs on both routes, so the login screen is not left on the back stack.
        finish()
    }

    /**
     * The layout must be set before any synthetic view reference is used. MSAL creation starts
     * before listeners are wired, but it finishes asynchronously, so early federation taps reach
     * the null check in onNext.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        StatusBarUtils.setStatusBar(this)
        StatusBarUtils.setStatusBarMode(this, false)
        val accountPhone = PrefsUtils.getString("rex") ?: "";
        helper = ProgressDialog2(this)


        // A blank or missing value skips the prefill; otherwise the base64 value is decoded back
        // to UTF-8 text.
        if (!accountPhone.isBlank()) et_phone_number.setText(EncodeUtils.base64Decode(accountPhone).toString(Charsets.UTF_8))

        // tv_repair is shown only on the CFB_REPAIR branch.
        if (BRANCH.CFB_REPAIR.version == getBranchVersion()) {
            tv_repair.visibility = View.VISIBLE
        }
        initMsalClient()
        setupAgreementText()

        initView()
    }

    /**
     * Both branches give the same display name, so only the agreement asset file depends on the
     * branch. The method also hides the IP controls and shows the agreement row.
     */
    private fun setupAgreementText() {
        val webUrl: String

        val branchName = when {
            isCurrentBranch(BRANCH.SHIAN) -> {
                webUrl = "file:///android_asset/user_agreement_shian.html"
                getString(R.string.app_real_name)
            }
            else -> {
                webUrl = "file:///android_asset/user_agreement.html"
                getString(R.string.app_real_name)
            }
        }
        ll_select_ip.visibility = View.GONE
        et_ip.visibility = View.GONE
        ll_user_agree.visibility = View.VISIBLE
        // Flips the selected state by hand; bt_login checks that state before doing anything.
        cb_original.setOnClickListener {
            cb_original.isSelected = !cb_original.isSelected
        }

        tv_user_agreement.apply {
            // Without this movement method the clickable span would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = span {
                +getString(R.string.login_means_you_accept)

                +span(getString(R.string.the_user_agreement_and_privacy_statement_about, branchName)) {
                    // The ARGB literal is a Long because it exceeds Int.MAX_VALUE, so it is
                    // converted to an Int color.
                    textColor = 0xff3c8ff1.toInt()
                    // Opens the web screen on the local asset URL, with a title formatted from the
                    // branch name.
                    onClick = {
                        ARouter.getInstance().build("/selravia/web_act")
                            .withString("load_url", webUrl)
                            .withString("web_title", getString(R.string.agreement_and_privacy_title_f, branchName))
                            .navigation()
                    }
                }
            }
        }
    }

    /**
     * Configures the loading dialog and starts asynchronous client creation from the raw B2C
     * config. Only onCreated makes the federation path usable, while failure just shows a toast.
     */
    private fun initMsalClient() {
        loadingDialog = LoadingDialog(this)
        loadingDialog!!.setLoadingText(getString(R.string.loading))
            .setInterceptBack(false)
            .setLoadSpeed(LoadingDialog.Speed.SPEED_ONE)
            .setRepeatCount(0)
            .setLoadStyle(1)


        PublicClientApplication.createMultipleAccountPublicClientApplication(this, R.raw.auth_config_b2c,
            object : IPublicClientApplication.IMultipleAccountApplicationCreatedListener {
                override fun onCreated(application: IMultipleAccountPublicClientApplication) {
                    msalApplication = application
                }

                override fun onError(exception: MsalException) {
                    showMsalError(exception)
                }
            })
    }

    /**
     * After sign-in, the cached accounts are grouped and the group holding authenticatedAccountId
     * is chosen. If no group matches, it returns silently with the dialog already closed.
     */
    private fun loadAccounts() {
        val app = msalApplication ?: return

        app.getAccounts(object : IPublicClientApplication.LoadAccountsCallback {
            override fun onTaskCompleted(result: List<IAccount>) {
                // Closed before any early return, so the dialog never stays open on the no-match
                // path.
                loadingDialog?.close()
                accounts = UserAccountGroup.groupByTenantSub(result)
                val group = accounts!!.firstOrNull { g -> g.accounts.any { it.id == authenticatedAccountId } } ?: return
                // first cannot miss here, because the group was chosen for containing this id. The
                // cast throws if the account is not a MultiTenantAccount.
                val account = group.accounts.first { it.id == authenticatedAccountId } as MultiTenantAccount
                val loginName = account.claims!!["ManagedUsername"] as String

                // The password argument is the hash of a fixed literal, not user input; the claim
                // value becomes the login name.
                val submit = LoginSubmit(loginName, Utils.getMd5Hash("123456"), JPushInterface.getRegistrationID(this@LoginActivity))

                // Mirrors the toggle and is persisted by submitLogin after success.
                submit.isEnterpriseVerification = cb_federation.isSelected
                submit.mRawIdToken = account.idToken!!

                submitLogin(submit)
            }

            override fun onError(exception: MsalException) {
                showMsalError(exception)
            }
        })
    }


    /**
     * Consumes the flag once, so later resumes do not show the dialog again.
     */
    override fun onResume() {
        super.onResume()
        if (awaitingAuth) {
            awaitingAuth = false
            loadingDialog?.show()
        }
    }



    /**
     * Shared by both paths: the request runs on the io scheduler and the result is handled on the
     * main thread. onNext stores the user in the field and in UserManager and saves the enterprise
     * flag before routing.
     */
    private fun submitLogin(loginSubmit: LoginSubmit) {
        RetrofitClient.getApiService().login(loginSubmit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorObserver<UserModel>(this) {
                override fun onNext(t: UserModel) {
                    user = t
                    UserManager.saveUser(t)
                    //存储当前是否是使用 企业号登录
                    PrefsUtils.putBoolean("isEnterpriseVerification", loginSubmit.isEnterpriseVerification)
                    routeToNextPage()
                }

            })
    }

    /**
     * loginType exposes the private key, so other code can read the extra under the same name.
     */
    companion object {
        private const val LOGIN_TYPE_KEY = "login_type"
        val loginType: String
            get() = LOGIN_TYPE_KEY
    }
}
