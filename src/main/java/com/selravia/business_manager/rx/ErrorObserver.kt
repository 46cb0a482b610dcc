/*
 * Base RxJava observer that ties a request to a BaseActivity. It can show a loading dialog, adds
 * the subscription to the activity's disposableBag and turns failures into toasts. The dialog
 * appears during construction and closes on the first onNext, on onComplete or on onError, so
 * subclasses that override these callbacks must call super. Built with the no-argument
 * constructor, it shows no dialog, tracks nothing and only prints errors.
 */
package com.selravia.business_manager.rx

import android.accounts.NetworkErrorException
import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.data.user.UserManager
import com.selravia.outman.activity.SplashActivity
import com.selravia.outman.net.CodeException
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.startActivity
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException

open class ErrorObserver<T> : Observer<T> {
    var mActivity: BaseActivity? = null

    constructor() : super()
    constructor(activity: BaseActivity, showDialog: Boolean = true) : this() {
        mActivity = activity

        ldView = if (showDialog) LoadingDialog(activity).let {
            it.setLoadingText(activity.getString(R.string.loading))
                .setInterceptBack(false)
                .setLoadSpeed(LoadingDialog.Speed.SPEED_ONE)
                .setRepeatCount(0)
                .setLoadStyle(1)
            it
        } else null
        ldView?.show()
    }

    override fun onComplete() {
        ldView?.close()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        ldView?.close()
        mActivity?.let {
            // SocketTimeoutException and ConnectException are IOException subclasses, so the
            // timeout branch must come before the IOException one to get its own message.
            when (e) {
                is CodeException -> {
                    // A 401 logs the user out, opens the splash screen and finishes the
                    // activities, then still reaches the toast below.
                    if (e.code == 401) {
                        UserManager.logout()
                        it.startActivity<SplashActivity>()
                        BaseActivity.finishAll()
                    }
                    // Code 666 skips the toast, while any other code shows the exception's
                    // message.
                    if (e.code != 666) {
                        Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show()
                    }
                }
                is SocketTimeoutException -> {
                    Toast.makeText(it, it.getString(R.string.connection_timed_out), Toast.LENGTH_SHORT).show()
                }
                is NetworkErrorException,
                is HttpException,
                is ConnectException,
                is IOException -> {
                    Toast.makeText(it, it.getString(R.string.network_anomaly), Toast.LENGTH_SHORT).show()
                }
                else -> {
                    Toast.makeText(it, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onNext(t: T) {
        ldView?.close()
    }

    override fun onSubscribe(d: Disposable) {
        // With no activity, the Disposable is not stored anywhere.
        mActivity?.disposableBag?.add(d)
    }

    /**
     * This null initializer runs inside the no-argument constructor, before the activity
     * constructor's body assigns the dialog, so the dialog is kept.
     */
    private var ldView: LoadingDialog? = null
}
