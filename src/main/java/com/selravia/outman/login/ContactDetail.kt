/*
 * Turns a user id or an already loaded UserDetailModel into a confirmed phone call.
 * fetchUserDetail loads the user through the API service on RxSchedulers. It hands the model to
 * the callback, or to dialUser when no callback is given. dialUser stops with a one-button alert
 * when the number is empty or hidden. Otherwise it makes sure CALL_PHONE is granted, using request
 * code 10001, and only then calls showCallConfirm, which starts ACTION_CALL after the user
 * confirms.
 */
package com.selravia.outman.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.outman.models.UserDetailModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

class ContactDetail {
    companion object {

        /**
         * Lint's missing-permission check is suppressed because both call sites in dialUser reach
         * this only after CALL_PHONE is granted.
         */
        @SuppressLint("MissingPermission")
        private fun showCallConfirm(s: String?, activity: BaseActivity) {
            // A null or blank number returns silently, with no dialog and no feedback.
            if (s.isNullOrBlank()) return
            AlertDialogs(activity)
                .setMessage(activity.getString(R.string.Whether_to_call_f, s))
                .setCancelText(activity.getString(R.string.cancel))
                .setConfirmText(activity.getString(R.string.confirm))
                .setOnCancelListener { alertDialog, _ ->
                    alertDialog.dismiss()
                }
                .setOnConfirmListener { alertDialog, _ ->
                    val intent = Intent(Intent.ACTION_CALL)
                    // The number is appended to the tel: scheme exactly as stored.
                    intent.data = Uri.parse("tel:$s")
                    activity.startActivity(intent)
                    alertDialog.dismiss()
                }.show()
        }


        /**
         * Checks run in a fixed order: empty number, then hidden flag, then permission, and the
         * first one that fails ends the method.
         */
        fun dialUser(context: BaseActivity, t: UserDetailModel) {
            if (TextUtils.isEmpty(t.mobile)) {
                AlertDialogs(context)
                    .setMessage(context.getString(R.string.phone_number_not_configured))
                    .hideCancel()
                    .show()
                return
            }

            // A hidden number is never dialed, even when mobile is filled in.
            if (t.isHideMobile) {
                AlertDialogs(context)
                    .setMessage(context.getString(R.string.phone_number_hidden))
                    .hideCancel()
                    .show()
                return
            }

            // 10001 is the request code for the call permission
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // If the system says a rationale is due, the request is sent only after the user
                // confirms the explanation; otherwise it is sent directly.
                if (ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.CALL_PHONE)) {
                    AlertDialogs(context)
                        .setMessage(context.getString(R.string.please_allow_mobile_phones_to_make_calls))
                        .setOnConfirmListener { _, _ ->
                            ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CALL_PHONE), 10001)
                        }.show()
                } else ActivityCompat.requestPermissions(context, arrayOf(Manifest.permission.CALL_PHONE), 10001)
            } else {
                // Permission is already held, so the confirm dialog opens at once.
                showCallConfirm(t.mobile, context)
            }
            //权限结果监听
            context.addPermissionResultListener { requestCode, _, grantResults ->
                when (requestCode) {
                    // Only the result for request code 10001 is handled here.
                    10001 -> {
                        // A cancelled request gives an empty grantResults, which, like a denial,
                        // shows nothing.
                        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                            showCallConfirm(t.mobile, context)
                    }
                }
            }
        }

        fun fetchUserDetail(id: Long, activity: BaseActivity, callback: ((UserDetailModel) -> Unit)? = null) {

            RetrofitClient.getApiService()
                .userDetail(mapOf("id" to id))
                .compose(RxSchedulers.schedulers())
                .subscribe(object : ErrorObserver<UserDetailModel>(activity) {
                    override fun onNext(t: UserDetailModel) {
                        // The superclass onNext runs before the model is passed on.
                        super.onNext(t)
                        // Without a callback the model is dialed; with one, it goes only to the
                        // callback and nothing is dialed.
                        if (callback == null) {
                            dialUser(activity, t)
                        } else callback.invoke(t)
                    }
                })
        }
    }
}
