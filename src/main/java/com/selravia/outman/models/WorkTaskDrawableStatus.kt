/*
 * Turns a task status code into a colored text badge drawable, and wraps any drawable so a tint
 * list can be applied to it. The status string given at construction is the only state; each call
 * to getDrawableEnd reads a label and a color from the application-wide instance and passes them
 * to LastAdapterHelper.genTextDrawable, so a fresh drawable is built every time. The leading digit
 * splits codes into families, with 3xx marked as member tasks and 2xx as leader tasks in the
 * code's own notes, and the trailing digits choose the label.
 */
package com.selravia.outman.models

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.adapter.LastAdapterHelper

class WorkTaskDrawableStatus(val status: String) {
    /**
     * 获取右侧图标
     */

    fun getDrawableEnd(): Drawable {
        // The application instance serves as the context for both string and color lookups, so no
        // Activity has to be passed in.
        val application: Application = App.getInstance()
     // Logs the raw status under the tag "ddd" on every call.
     LogUtils.log("ddd",status)
        // Matching is by exact string. Any code not listed falls through to the green "completed"
        // badge: for example "140", "" or "3100" all show as completed, because only "141" and
        // "142" are listed in that range.
        return when (status) {
            //组员任务
            "310" -> LastAdapterHelper.genTextDrawable(
                application.getString(R.string.to_be_submitted),
                ContextCompat.getColor(application, R.color.progress_red)
            )
            "320", "321", "322" -> {
                // "320", "321" and "322" share one badge, so the last digit makes no difference
                // for member tasks in this range.
                LastAdapterHelper.genTextDrawable(
                    application.getString(R.string.completed),
                    ContextCompat.getColor(application, R.color.green_0aa70b)
                )
            }
            "330" -> LastAdapterHelper.genTextDrawable(
                application.getString(R.string.submission_overtime),
                ContextCompat.getColor(application, R.color.progress_red)
            )
            //组长任务
            "210" -> {
                LastAdapterHelper.genTextDrawable(
                    application.getString(R.string.to_be_submitted),
                    ContextCompat.getColor(application, R.color.progress_red)
                )
            }
            "220","221","222" -> {
                // The same 2x middle digit gives a different outcome than for member tasks: leader
                // codes 220 to 222 show a red "to be reviewed" badge, while member codes 320 to
                // 322 show green "completed".
                LastAdapterHelper.genTextDrawable(
                    application.getString(R.string.to_be_reviewed),
                    ContextCompat.getColor(application, R.color.progress_red)
                )

            }
            "230" -> {
                LastAdapterHelper.genTextDrawable(
                    application.getString(R.string.submission_overtime),
                    ContextCompat.getColor(application, R.color.progress_red)
                )
            }
           "240","241","242" -> {
                // reviewed_f takes a format argument, and an empty string is passed so that its
                // placeholder is filled with nothing.
                LastAdapterHelper.genTextDrawable(
                    application.getString(R.string.reviewed_f,""),
                    ContextCompat.getColor(application, R.color.green_0aa70b)
                )
            }
            "250","251","252" -> {
                // Codes 250 to 252 use the review-overtime label, while 1xx codes with middle
                // digit 5 use the audit-overtime label.
                LastAdapterHelper.genTextDrawable(
                    application.getString(R.string.review_overtime),
                    ContextCompat.getColor(application, R.color.progress_red)
                )
            }
            "110" -> LastAdapterHelper.genTextDrawable(
                application.getString(R.string.to_be_submitted),
                ContextCompat.getColor(application, R.color.progress_red)
            )
            "120","121","122" -> LastAdapterHelper.genTextDrawable(
                application.getString(R.string.to_be_verified),
                ContextCompat.getColor(application, R.color.progress_red)
            )
            "130" -> LastAdapterHelper.genTextDrawable(
                application.getString(R.string.submission_overtime),
                ContextCompat.getColor(application, R.color.progress_red)
            )
            "141" -> LastAdapterHelper.genTextDrawable(
                application.getString(R.string.qualified),
                ContextCompat.getColor(application, R.color.green_0aa70b)
            )
            "142" -> LastAdapterHelper.genTextDrawable(
                application.getString(R.string.disqualification),
                ContextCompat.getColor(application, R.color.progress_red)
            )
            "150","151","152" -> LastAdapterHelper.genTextDrawable(
                application.getString(R.string.audit_overtime),
                ContextCompat.getColor(application, R.color.progress_red)
            )

            else -> LastAdapterHelper.genTextDrawable(
                application.getString(R.string.completed),
                ContextCompat.getColor(application, R.color.green_0aa70b)
            )
        }
    }
    /**
     * 设置着色器
     * @param drawable Drawable
     * @param colors ColorStateList
     * @return Drawable
     */
    fun tintDrawable(drawable: Drawable, colors: ColorStateList): Drawable {
        // The tint is set on the wrapped result, so callers must use the returned drawable rather
        // than the one they passed in.
        val wrappedDrawable: Drawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrappedDrawable, colors)
        return wrappedDrawable
    }
}
