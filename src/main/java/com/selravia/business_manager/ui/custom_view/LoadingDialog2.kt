package com.selravia.business_manager.ui.custom_view

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.models.VersionModel
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.Utils
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

/**
 * New-version prompt: shows the version and its notes; "update" starts DownloadingDialog. A forced
 * update cannot be cancelled.
 */
class LoadingDialog2(context: Context, model: VersionModel) : AlertDialog(context) {

    init {
        setTitle("发现新版本 ${model.versionCode.orEmpty()}")
        setMessage(model.versionLog)
        setCancelable(!model.isForce)
        setButton(DialogInterface.BUTTON_POSITIVE, "立即更新") { dialog, _ ->
            dialog.dismiss()
            DownloadingDialog(context, model).show()
        }
        if (!model.isForce) {
            setButton(DialogInterface.BUTTON_NEGATIVE, "以后再说") { dialog, _ -> dialog.dismiss() }
        }
    }

    companion object {
        /**
         * Asks the server whether a newer version than this one exists and prompts for it; with no
         * update, a non-empty message is shown instead.
         */
        fun show(activity: BaseActivity, message: String) {
            RetrofitClient.getApiService().checkUpdate(mapOf("version" to Utils.getVersionName()))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<VersionModel>(activity, false) {
                    override fun onNext(t: VersionModel) {
                        super.onNext(t)
                        if (activity.isFinishing) return
                        if (t.isUpdate) {
                            LoadingDialog2(activity, t).show()
                        } else if (message.isNotEmpty()) {
                            showMessage(activity, message)
                        }
                    }
                })
        }

        /** A plain message with one button that closes it. */
        fun showMessage(activity: BaseActivity, message: String) {
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
