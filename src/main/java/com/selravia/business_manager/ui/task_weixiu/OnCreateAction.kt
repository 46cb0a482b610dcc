/*
 * Checks the repair form held in RepaireActivity and sends the request for the order's current
 * stage. It reads activity state (dataModel, isRepairMan, isReporter, expectRepairTime,
 * finishTime, checkResult, the image lists) and looks up input views by id. It then passes the
 * built params to the activity's post methods. The reporter's confirmation in stage 2 is
 * different: it calls RetrofitClient directly, only after an AlertDialogs prompt, and closes the
 * activity on success. Finish and audit requests go out only once every photo in the matching list
 * is uploaded.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.selravia.business_manager.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.ui.custom_view.KeyValueLayout
import com.selravia.business_manager.ui.personal_center.ImageUrl
import com.selravia.business_manager.ui.personal_center.RepairWorkStatus
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.outman.net.RetrofitClient
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Chooses the request to send from dataModel.workStatus; any status not handled below sends
 * nothing. A failed check shows a toast and sends no request.
 */
internal fun RepaireActivity.createCoroutine(view: View?) {
                // Status 1: unless the user chose to change the repair man, the expected time is
                // posted with the cost typed in mExpectCost; otherwise the order is reassigned.
                if (dataModel.workStatus == 1) {
                    if (!dataModel.userChangeRepairMan) {
                        // 0L means no expected repair time has been picked yet.
                        if (expectRepairTime == 0L) {
                            Toast.makeText(this@createCoroutine, "请选择预期维修时间！", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            // This is the only call that passes the expected-cost text; the status
                            // 6 calls send the time alone.
                            postRepairExpect(
                                dataModel.id,
                                expectRepairTime,
                                (findViewById<KeyValueLayout>(R.id.mExpectCost).findViewById<View>(R.id.edit_content) as EditText).text.toString()
                            )
                        }
                    } else {
                        // If no executor is picked, nothing is sent and no toast is shown.
                        if (!findViewById<KeyValueLayout>(R.id.mRepair).mExecutors.isEmpty()) {
                            // Only the first selected executor is used, even if several are
                            // chosen.
                            val user = findViewById<KeyValueLayout>(R.id.mRepair).mExecutors[0]
                            val repairModify = ParamRepairModify(dataModel.id, user.contactsID,user.contactsName)
                            postRepairModify(repairModify)
                        }
                    }
                } else if (dataModel.workStatus == 6) {
                    // The repair man himself can only post a time, even if userChangeRepairMan is
                    // set, because this branch is checked first.
                    if (isRepairMan) {
                        if (expectRepairTime == 0L) {
                            Toast.makeText(this@createCoroutine, "请选择预期维修时间！", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            postRepairExpect(dataModel.id, expectRepairTime)
                        }
                    } else if (!dataModel.userChangeRepairMan) {
                        if (expectRepairTime == 0L) {
                            Toast.makeText(this@createCoroutine, "请选择预期维修时间！", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            postRepairExpect(dataModel.id, expectRepairTime)
                        }
                    } else {
                        if (!findViewById<KeyValueLayout>(R.id.mRepair).mExecutors.isEmpty()) {
                            val user = findViewById<KeyValueLayout>(R.id.mRepair).mExecutors[0]
                            // Picking the current repair man again is refused with a toast, so a
                            // reassignment always names someone new.
                            if (dataModel.repairManId == user.contactsID) {
                                Toast.makeText(this@createCoroutine, "请安排新的维修员", Toast.LENGTH_SHORT).show()
                            } else {
                                val repairModify = ParamRepairModify(dataModel.id, user.contactsID,user.contactsName)
                                postRepairModify(repairModify)
                            }
                        }
                    }
                } else if (dataModel.workStatus == 2) {
                    // Only the reporter can act in status 2; for anyone else this branch sends
                    // nothing.
                    if (isReporter) {
                        // The local function captures the activity; the request sends 0L, empty
                        // strings and an empty image list, with dataModel.id as the only filled
                        // value.
                        fun submitManagerConfirm() {
                            RetrofitClient.getApiService()
                                .shopManagerConfirm(ParamRepairFinish(0L,dataModel.id, "", emptyList(), "", "", ""))
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : ErrorObserver<String>(this@createCoroutine) {
                                    // super.onNext runs first, then the toast, and finish() closes
                                    // the activity after a successful confirmation.
                                    override fun onNext(data: String) {
                                        super.onNext(data)
                                        Toast.makeText(this@createCoroutine, "维修任务已确认", Toast.LENGTH_SHORT)
                                                .show()
                                        finish()
                                    }
                                })
                        }
                        // The request is sent only when the user presses confirm; cancel just
                        // dismisses the dialog.
                        AlertDialogs(this@createCoroutine).setMessage("是否确认维修时间？").setCancelText("取消")
                                .setOnCancelListener { alertDialog, _ -> alertDialog.dismiss() }
                                .setConfirmText("确认").setOnConfirmListener { alertDialog, _ ->
                                    submitManagerConfirm()
                                    // The dialog closes right after the asynchronous request
                                    // starts, before any response arrives.
                                    alertDialog.dismiss()
                                }.show()
                    }
                } else if (dataModel.workStatus == 3 || dataModel.workStatus == RepairWorkStatus.pending_confirm_repair_date.value) {
                    // the expected date was changed: submit it together with the result
                    if (expectRepairTime != 0L && DateUtils2.formatDate(
                            expectRepairTime,
                            "yyyy-MM-dd"
                        ) != dataModel.expectDate!!.substring(0, 10)
                    ) {
                        // This branch runs when a time is picked and its yyyy-MM-dd form differs
                        // from the first ten characters of expectDate. For example, the same day
                        // at another hour counts as unchanged. With no finish time, only the new
                        // expected date is posted and the result is not submitted.
                        if (finishTime == 0L) {
                            postRepairExpect(dataModel.id, expectRepairTime)
                        } else {
                            // return leaves the whole function, so neither the date nor the result
                            // is sent.
                            if (!RepaireActivity.isAllImagesUploaded(weixiuImageList)) {
                                Toast.makeText(
                                    this@createCoroutine,
                                    "请完成维修照片的上传",
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                return
                            }
                            // Photos with a null url are left out, so the list can be shorter than
                            // weixiuImageList.
                            val images: MutableList<ImageUrl> = ArrayList()
                            for (imageItem in weixiuImageList) {
                                if (null != imageItem.url) {
                                    images.add(ImageUrl(imageItem.url))
                                }
                            }

                            // The fields in order are the finish time, order id, description,
                            // photo urls, three empty strings and the actual-cost text from
                            // mActualCost.
                            val param = ParamRepairFinish(
                                finishTime,
                                dataModel.id,
                                findViewById<EditText>(R.id.mDescription_weixiu).text.toString(),
                                images,
                                "",
                                "",
                                "",
                                (findViewById<KeyValueLayout>(R.id.mActualCost).findViewById<View>(R.id.edit_content) as EditText).text.toString()
                            )
                            // The new expected date and the finish params are handed over together
                            // in one call, not as two separate submissions.
                            this@createCoroutine.postRepairExpectChained(
                                dataModel.id,
                                expectRepairTime,
                                param
                            )
                        }
                    } else {
                        // This branch covers an unchanged or unpicked date; the finish is posted
                        // directly, and finishTime is not checked here, so it may be 0L.
                        if (!RepaireActivity.isAllImagesUploaded(weixiuImageList)) {
                            Toast.makeText(
                                this@createCoroutine,
                                "请完成维修照片的上传",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return
                        }
                        // Photos with a null url are skipped here in the same way.
                        val images: MutableList<ImageUrl> = ArrayList()
                        for (imageItem in weixiuImageList) {
                            if (null != imageItem.url) {
                                images.add(ImageUrl(imageItem.url))
                            }
                        }
                        // Builds the same finish params as the changed-date branch, but posts them
                        // alone.
                        this@createCoroutine.postRepairFinish(
                            ParamRepairFinish(
                            finishTime,
                            dataModel.id,
                            findViewById<EditText>(R.id.mDescription_weixiu).text.toString(),
                            images,
                            "",
                            "",
                            "",
                            (findViewById<KeyValueLayout>(R.id.mActualCost).findViewById<View>(R.id.edit_content) as EditText).text.toString()
                        ))
                    }
                } else if (dataModel.workStatus == 4) {
                    // checkResult 0 means no acceptance result has been chosen.
                    if (checkResult == 0) {
                        Toast.makeText(this@createCoroutine, "请选择验收结果", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // the rating text starts with its score digit
                    ratingLevel = findViewById<KeyValueLayout>(R.id.mRating).mResult?.subSequence(0, 1)?.toString()
                        ?.let { Integer.parseInt(it) } ?: 0
                    // ratingLevel is 0 when mResult is null, so the user must pick one. A text
                    // starting with "4" gives 4; a non-digit first character makes parseInt throw.
                    if (ratingLevel == 0) {
                        Toast.makeText(this@createCoroutine, "请选择评分", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Acceptance uses mYanshouImageList, not the repair photos checked in status
                    // 3.
                    if (!RepaireActivity.isAllImagesUploaded(mYanshouImageList)) {
                        Toast.makeText(this@createCoroutine, "请完成验收照片的上传", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    val images: MutableList<ImageUrl> = ArrayList()
                    for (imageItem in mYanshouImageList) {
                        if (null != imageItem.url) {
                            images.add(ImageUrl(imageItem.url))
                        }
                    }

                    // The audit sends the result, order id, notes from mDescription_weixiu_end,
                    // uploaded acceptance photos and the score parsed above.
                    this@createCoroutine.postRepairAudit(
                        ParamRepairAudit(
                        checkResult = checkResult,
                        id = dataModel.id,
                        reviewNotes = findViewById<EditText>(R.id.mDescription_weixiu_end).text.toString(),
                        reviewImages = images,
                        score = ratingLevel
                    ))
                }
            }
