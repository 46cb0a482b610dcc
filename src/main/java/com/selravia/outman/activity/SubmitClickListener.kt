/*
 * Handles the submit tap for a handling row. It copies the row's etDocument text into the opinion
 * of the activity's handleStatusSubmit chosen by parent.currentItem[0]. It then builds a new
 * HandleStatusSubmit carrying status, id, type and that opinion, checks the opinion's images and
 * posts the request through RetrofitClient.api.handleStatus. The result goes to
 * ReportSubmitSubscriber together with this listener, the request and the activity.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.databinding.HandleOptionBinding
import com.selravia.outman.models.report_form_list.HandleStatusSubmit
import com.selravia.outman.models.report_form_list.setImags
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Holder

class SubmitClickListener(
    val parent: HandleItemBinder,
    val holder: Holder<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // handleStatusSubmit must be non-null here. On null, the ?. write is skipped, but the !!
        // reads just below throw.
        parent.activity.handleStatusSubmit?.updateStatus =
            parent.currentItem[0]
        // The new request takes only status, id and type here; its other fields keep the
        // constructor's defaults until the branch below attaches one opinion.
        val submit = HandleStatusSubmit(
            updateStatus = parent.activity.handleStatusSubmit!!.updateStatus,
            id = parent.activity.handleStatusSubmit!!.id,
            type = parent.activity.handleStatusSubmit!!.type
        )
        // Values other than 1, 2 or 3 send the request with no opinion attached. For example,
        // selecting 2 sends updateStatus 2 with only handlingOpinion.
        when (parent.currentItem[0]) {
            1 -> {
                //审核意见
                parent.activity.handleStatusSubmit?.reviewOpinion?.apply {
                    // The text is read straight from the field rather than from
                    // OpinionTextWatcher, which skips blank or unfocused edits, so the sent text
                    // matches the screen.
                    this.reviewOpinion = (holder.binding as HandleOptionBinding).etDocument.text.toString()
                }
                submit.reviewOpinion =
                    parent.activity.handleStatusSubmit!!.reviewOpinion
                //验证提交的图片
                if (!parent.activity.validateImages(
                        submit.reviewOpinion!!.images
                    )
                ) {
                    return
                }
                //审核意见
                submit.reviewOpinion!!.reviewImgId =
                    setImags(submit.reviewOpinion!!.images)
                submit.reviewOpinion!!.images.clear()
            }
            2 -> {
                //处理意见
                parent.activity.handleStatusSubmit?.handlingOpinion?.apply {
                    this.handlingOpinion = (holder.binding as HandleOptionBinding).etDocument.text.toString()
                }
                submit.handlingOpinion =
                    parent.activity.handleStatusSubmit!!.handlingOpinion
                //验证提交的图片
                if (!parent.activity.validateImages(
                        submit.handlingOpinion!!.images
                    )
                ) {
                    return
                }
                submit.handlingOpinion!!.handlingImgId =
                    setImags(submit.handlingOpinion!!.images)
                submit.handlingOpinion!!.images.clear()
            }
            3 -> {
                //处理结果
                parent.activity.handleStatusSubmit?.handleResultOpinion?.apply {
                    this.handleResultOpinion = (holder.binding as HandleOptionBinding).etDocument.text.toString()
                }
                submit.handleResultOpinion =
                    parent.activity.handleStatusSubmit!!.handleResultOpinion
                //验证提交的图片
                if (!parent.activity.validateImages(
                        submit.handleResultOpinion!!.images
                    )
                ) {
                    return
                }
                submit.handleResultOpinion!!.handleResultImgId =
                    setImags(submit.handleResultOpinion!!.images)
                submit.handleResultOpinion!!.images.clear()
            }
        }

        // This line is reached only after any image check has passed.
        parent.activity.submitting = true
        // The request is scheduled with RxSchedulers.io(). ReportSubmitSubscriber receives this
        // listener, the request and the activity to handle the reply.
        RetrofitClient.api.handleStatus(submit)
            .compose(RxSchedulers.io())
            .subscribe(
                ReportSubmitSubscriber(
                    this,
                    submit,
                    parent.activity
                )
            )
    }
}
