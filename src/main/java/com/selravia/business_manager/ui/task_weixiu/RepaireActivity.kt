/*
 * Shows one repair work order fetched by id and lets the current user act on it according to the
 * order's status and whether they are its reporter, its repair man, or neither. onCreate reads the
 * id and loads the detail. Each successful audit, expect or finish post reloads the detail, which
 * replaces dataModel and rebuilds the whole screen through initView. Picked images are appended to
 * the repair or review grid, chosen by the current status, and uploaded one file at a time; a
 * single shared UploadCallback routes progress, success and failure back to grid items by path.
 * Phone rows go through a CALL_PHONE permission check and a confirm dialog before dialing, and a
 * STOP_REPAIR EventBus message closes the screen.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.EventCode
import com.selravia.business_manager.models.EventMessage
import com.selravia.business_manager.models.QiNiuResponseBean
import com.selravia.business_manager.models.UserModel
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.ui.comment.CommentUnionType
import com.selravia.business_manager.ui.comment.ParamCommentSelectIn
import com.selravia.business_manager.ui.personal_center.RepairWorkStatus
import com.selravia.business_manager.ui.personal_center.TRepairWork
import com.selravia.business_manager.ui.task_changgui.ImageGridAdapter
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.business_manager.ui.task_weixiu.contacts.UserSelectActivity
import com.selravia.business_manager.ui.task_weixiu.custom_view.DatePickerDialog
import com.selravia.business_manager.ui.task_weixiu.custom_view.RatingDialog
import com.selravia.business_manager.ui.task_weixiu.custom_view.RepairCheckResultDialog
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.SingleFileUploadUtil
import com.selravia.business_manager.utils.ThreadUtils
import com.selravia.business_manager.utils.UploadCallback
import com.selravia.business_manager.utils.Utils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.data.user.UserManager
import com.selravia.outman.adapter.MatisseHelper
import com.selravia.outman.adapter.OnImagePickedListener
import com.selravia.outman.net.RetrofitClient
import com.lzy.imagepicker.bean.ImageItem
import kotlinx.android.synthetic.main.activity_repaire.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk25.coroutines.onClick
import java.io.File

class RepaireActivity : BaseActivity() {
    /**
     * Number from the last tapped phone row. It is kept in a field because confirmAndCall may run
     * later from onRequestPermissionsResult, after the permission prompt returns.
     */
    var phoneNumber: String? = null
    val logTag = "RepaireActivity"
    /**
     * Created in initMatisse during onCreate; the problem, repair and review grids all use it for
     * preview and picking.
     */
    private lateinit var matisseHelper: MatisseHelper
    /**
     * Latest repair detail from the server. It is first assigned when the detail response arrives
     * in loadRepairDetail, and every callback and click handler below reads the status and ids
     * from it.
     */
    lateinit var dataModel: TRepairWork
    /**
     * True when the order's repairManId equals the current user's id. It is recomputed in each
     * initView, so it follows the latest detail.
     */
    var isRepairMan: Boolean = false
        private set
    /**
     * True when reporterId equals the current user's id; it is set at the top of initView. It also
     * decides which role string the cancel button passes to StopRepairReasonActivity.
     */
    var isReporter: Boolean = false
        private set
    /**
     * Repair-stage images, rebuilt from repairImages on each initView; a replaceAll pick can swap
     * the whole list, so the adapter is handed the list again with setImages after every change.
     */
    lateinit var weixiuImageList: ArrayList<ImageItem>
    lateinit var mWeixiuAdapter: ImageGridAdapter<ImageItem>

    /**
     * Problem images from troubleImages; the click handler of this grid only previews and its
     * delete handler does nothing.
     */
    lateinit var mWentiImageList: ArrayList<ImageItem>
    lateinit var mWentiAdapter: ImageGridAdapter<ImageItem>
    /**
     * Review-stage images, rebuilt from reviewImages on each initView; picks are appended here
     * while the status is pending_audit.
     */
    lateinit var mYanshouImageList: ArrayList<ImageItem>
    lateinit var mYanshouAdapter: ImageGridAdapter<ImageItem>
    /**
     * Stays 0 until a date is chosen in the expected-date picker, which stores the picked
     * timestamp here.
     */
    var expectRepairTime: Long = 0 // 预计维修时间
    /**
     * Stays 0 until a date is chosen in the completion-date picker.
     */
    var finishTime: Long = 0 // 维修完成时间
    /**
     * Index last reported by the rating dialog; it is handed back to setSelectedIndex each time
     * the dialog reopens, so the previous choice stays selected.
     */
    var ratingIndex = 0
    /**
     * Review outcome from the check-result dialog: 1 after the pass button, 2 after the not-pass
     * button, 0 if neither was tapped.
     */
    var checkResult = 0
    /**
     * Never assigned in this class; only written to the rating log line.
     */
    var ratingLevel = 0

    companion object {
        /**
         * Request code for UserSelectActivity; onActivityResult only acts on results that carry
         * this code together with UserSelectActivity.resultCode.
         */
        var userSelectRequestCode = 127
        private var secondRequestCode = 103
        private var thirdRequestCode = 104
        /**
         * Intent extra holding the repair id. onCreate reads it with 0 as the default and closes
         * the screen when it is 0.
         */
        var paramIdKey = "param_id"
        /**
         * Passed to every ImageGridAdapter and also used as the picker's maxSelectNum.
         */
        private val spanCount: Int = 4
        private val paramIsManagerKey = "param_is_manager"

        // 所有图片都已上传并带有 http(s) 地址时返回 true
        fun isAllImagesUploaded(image: List<ImageItem>): Boolean {
            // Any image with a null or blank url fails at once; three images where one has no url
            // return false without reaching the sum below. An empty list passes both checks and
            // ends up true.
            if (image.count { imageModel -> imageModel.url.isNullOrBlank() } != 0) {
                return false
            }
            return image.sumBy { imageModel ->
                if (imageModel.url.isNullOrBlank()) {
                    1
                } else if (!imageModel.url.toLowerCase().startsWith("http://")
                        && !imageModel.url.toLowerCase().startsWith("https://")) {
                    1
                } else {
                    0
                }
            } <= 0
        }
    }

    /**
     * One callback object is shared by every SingleFileUploadUtil started from uploadImage, so
     * each event finds its grid item by comparing paths. The grid it touches is chosen by
     * dataModel.workStatus when the event arrives, not when the upload began.
     */
    private val uploadCallback = object : UploadCallback {
        // Last percent seen for each file path; onProgress uses it to skip a redraw when the same
        // percent is reported again.
        val progressMap = HashMap<String, Int>()
        override fun onStart(path: String) {

        }

        override fun onFailure(path: String) {
            // Shows the failure toast, then marks matching items in the grid for the current
            // status as failed. Statuses other than 2 and 4 only get the toast.
            ThreadUtils.runDelayed({

                Toast.makeText(this@RepaireActivity, "图片上传失败,请重新上传！", Toast.LENGTH_SHORT).show()
                when (dataModel.workStatus) {
                    2 -> {
                        // Every item with the same path is marked, so a file picked twice is
                        // marked in both places.
                        for (item in mWeixiuAdapter.images) {
                            if (item.path == path) {
                                item.uploadStatus = UploadStatus.FAIL.status
                            }
                        }
                        mWeixiuAdapter.notifyDataSetChanged()
                    }
                    4 -> {
                        for (item in mYanshouAdapter.images) {
                            if (item.path == path) {
                                item.uploadStatus = UploadStatus.FAIL.status
                            }
                        }
                        mYanshouAdapter.notifyDataSetChanged()
                    }

                }
            }, 0L)
        }

        override fun onSuccess(path: String, resp: QiNiuResponseBean) {
            // Marks items as uploaded and stores the returned url, which is what
            // isAllImagesUploaded checks. Items are matched against resp.key, not the path
            // argument, so an item changes only when the response key equals its local path.
            ThreadUtils.runDelayed({

                when (dataModel.workStatus) {
                    RepairWorkStatus.repair_out_of_date.value, RepairWorkStatus.pending_confirm_repair_date.value -> {
                        for (item in mWeixiuAdapter.images) {
                            if (item.path == resp.key) {
                                item.uploadStatus = UploadStatus.SUCCESS.status
                                item.url = resp.url
                            }
                        }
                        mWeixiuAdapter.notifyDataSetChanged()
                    }
                    RepairWorkStatus.pending_audit.value -> {
                        for (item in mYanshouAdapter.images) {
                            if (item.path == resp.key) {
                                item.uploadStatus = UploadStatus.SUCCESS.status
                                item.url = resp.url
                            }
                        }
                        mYanshouAdapter.notifyDataSetChanged()
                    }

                }
            }, 0L)
        }

        override fun onProgress(path: String, percent: Int, current: Long, total: Long) {

            // Marks the item as uploading and records the percent, then asks for a redraw only
            // when the percent differs from the last one stored for that path. Progress 40, 40, 55
            // updates the item three times but redraws twice.
            ThreadUtils.runDelayed({
                when (dataModel.workStatus) {
                    3, RepairWorkStatus.pending_confirm_repair_date.value -> {
                        for (item in mWeixiuAdapter.images) {
                            if (item.path == path) {
                                item.uploadStatus = UploadStatus.UPLOADING.status
                                item.progress = percent
                                val oldPercent = progressMap[path]
                                if (oldPercent != null && oldPercent == percent) {
                                    // continue skips only the redraw; the status and progress were
                                    // already written above.
                                    continue
                                }
                                progressMap[path] = percent
                                ThreadUtils.runDelayed({
                                    mWeixiuAdapter.notifyDataSetChanged()
                                }, 0L)
                            }
                        }
                    }
                    4 -> {
                        for (item in mYanshouAdapter.images) {
                            if (item.path == path) {
                                item.uploadStatus = UploadStatus.UPLOADING.status
                                item.progress = percent
                                val oldPercent = progressMap[path]
                                if (oldPercent != null && oldPercent == percent) {
                                    continue
                                }
                                progressMap[path] = percent
                                ThreadUtils.runDelayed({
                                    mYanshouAdapter.notifyDataSetChanged()
                                }, 0L)
                            }
                        }
                    }
                }
            }, 0L)
        }

        override fun onCancelled(path: String) {
        }
    }

    /**
     * Sends the review audit on the io scheduler and handles the answer on the main thread. On
     * success it reloads the detail for audit.id, so the screen is rebuilt in its new status. Only
     * onNext reloads, so a failed call leaves dataModel as it was.
     */
    internal fun postRepairAudit(audit: ParamRepairAudit) {
        val errorObservable = RetrofitClient.api.setRepairAudit(audit)
        errorObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ErrorObserver<String>(this) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        loadRepairDetail(audit.id)
                    }
                })
    }

    /**
     * Submits the expected repair time and reloads the detail for the same id on success. The
     * third ExpectParam argument is repairEstimateMoney, which is empty when not given.
     */
    fun postRepairExpect(id: Long, timeM: Long, repairEstimateMoney: String = "") {
        val errorObservable = RetrofitClient.api.setRepairExpect(ExpectParam(id, timeM, repairEstimateMoney))
        errorObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ErrorObserver<String>(this) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        loadRepairDetail(id)
                    }
                })
    }

    /**
     * Submits the expected time first and then, only after that call succeeds, the finish request
     * built by RepairFinishFunc(param) in flatMap. If the first call fails, the finish call never
     * runs. The remark fills the same third ExpectParam slot that postRepairExpect uses for the
     * estimated money.
     */
    internal fun postRepairExpectChained(id: Long, expectTimeM: Long, param: ParamRepairFinish, remark: String = "") {
        val errorObservable = RetrofitClient.api.setRepairExpect(ExpectParam(id, expectTimeM, remark))
        errorObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(RepairFinishFunc(param)) // 预约成功后接着提交维修完成
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ErrorObserver<String>(this) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        loadRepairDetail(id)
                    }
                })
    }

    /**
     * Posts the finish data and, on success, reloads using finish.id.
     */
    internal fun postRepairFinish(finish: ParamRepairFinish) {
        val errorObservable = RetrofitClient.api.setRepairFinish(finish)
        errorObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ErrorObserver<String>(this) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        loadRepairDetail(finish.id)
                    }
                })
    }

    /**
     * Changes the repair man. Unlike the other posts it does not reload; on success it shows a
     * toast and closes the screen.
     */
    internal fun postRepairModify(modify: ParamRepairModify) {
        val errorObservable = RetrofitClient.api.setRepairModify(modify)
        errorObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ErrorObserver<String>(this) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        Toast.makeText(this@RepaireActivity, "维修人员已变更", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                })
    }


    /**
     * Starts one upload for one file; progress and results come back through the shared
     * uploadCallback, keyed by this path.
     */
    private fun uploadImage(path: String) {
        LogUtils.d("lihua", "uploadImage")
        val uploadUtil = SingleFileUploadUtil(path, uploadCallback)
        uploadUtil.uploadFile()
    }


    /**
     * Appends each picked image to the review list, hands the list to the adapter again and starts
     * the upload when the file exists on disk. A missing file is still added to the grid, but no
     * upload starts for it, so its url stays unset and isAllImagesUploaded stays false.
     */
    private fun addReviewImages(pickedList: List<ImageItem>) {
        pickedList.forEach { picture ->
            val filePath = picture.path
            // The upload callback later overwrites this status with its own progress, success or
            // failure value.
            picture.uploadStatus = 3
            mYanshouImageList.add(picture)
            mYanshouAdapter.setImages(mYanshouImageList)
            LogUtils.d("lihua", "addYanshouPicture $filePath")
            File(filePath).let {
                if (it.exists()) {
                    uploadImage(filePath)
                    mYanshouAdapter.notifyDataSetChanged()
                } else {
                    LogUtils.d("lihua", "addPicture warning file not exist!!!")
                }
            }
        }
    }

    /**
     * Fetches the full order and, on success, replaces dataModel and reruns initView. initView
     * builds new image lists and adapters from the server data, so local picks that were not yet
     * submitted are dropped on every reload.
     */
    private fun loadRepairDetail(repairId: Long) {
        val idVo = IdVo(repairId)
        val errorObservable = RetrofitClient.api.getRepairDetail(idVo)
        errorObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ErrorObserver<TRepairWork>(this) {
                    override fun onNext(t: TRepairWork) {
                        super.onNext(t)
                        dataModel = t
                        initView()
                    }
                })
    }

    /**
     * Fills every row from dataModel, rebuilds the three image grids, then shows or hides rows and
     * buttons for the status and the user's role. It runs on every reload, so each listener it
     * sets replaces the one from the previous run.
     */
    private fun initView() {
        isReporter = dataModel.reporterId == UserManager.getCurrentUser().userId
        // Appends the shop type in brackets. Types 1, 2 and 3 get their own label and any other
        // value gets the fallback; shopType 2 gives name(加盟).
        mShopName.setResult(dataModel.shopName + "(" +
                when (dataModel.shopType) {
                    1 -> "直营"
                    2 -> "加盟"
                    3 -> "合作"
                    else -> "其他"
                } + ")")
        mDate.setResult(formatDate(dataModel.reportDate.toString()))
        mDevices.setResult(dataModel.deviceTitle)
        mProblem.setResult(dataModel.problemName)
        mProblemLevel.setResult(getUrgentLevelName(dataModel.urgentLevel))
        mDescription.setText(dataModel.problemNotes)

        tv_order_id.setText(dataModel.serialNumber)

        mUsCode.setResult(dataModel.shopCode)
        mShopAddress.setResult(dataModel.shopAddress)
        mAssetsNumber.setResult(dataModel.assetNumber)
        mRepairPhone.setResult(dataModel.repairManPhoneNumber)
        mReporterName.setResult(dataModel.contactorName)
        mReporterPhone.setResult(dataModel.contactorPhoneNumber)
        // Tapping either phone row copies the shown number into phoneNumber before dialing, so the
        // dial flow always uses the last row tapped.
        mReporterPhone.setOnClickListener {
            phoneNumber = mReporterPhone.mResult.toString()
            dialPhone()
        }
        mRepairPhone.setOnClickListener {
            phoneNumber = mRepairPhone.mResult.toString()
            dialPhone()
        }
        // Server images are stored with their url as the path and marked successful, so they show
        // as already uploaded.
        mWentiImageList = ArrayList<ImageItem>()
        dataModel.troubleImages?.let {
            for (image in it) {
                val repairImageList = ImageItem()
                repairImageList.path = image.imgUrl
                repairImageList.uploadStatus = UploadStatus.SUCCESS.status
                mWentiImageList.add(repairImageList)
            }
        }
        mWentiAdapter = ImageGridAdapter<ImageItem>(this, mWentiImageList, spanCount)
        mWentiAdapter.setImagesAndMode(mWentiImageList, true)
        mWentiAdapter.setOnItemClickListener(object : ImageGridAdapter.OnItemClickListener<ImageItem> {
            override fun onItemClick(itemView: View?, item: ImageItem?, position: Int) {
                matisseHelper.previewImage(position, mWentiImageList, true)
            }

            override fun onDeleteClick(itemView: View?, item: ImageItem?, position: Int) {
            }
        })
        rv_grid.adapter = mWentiAdapter
        val executors = ArrayList<UserModel>()
        // The executor row always starts with the order's current repair man; a choice returned
        // from UserSelectActivity replaces this list in onActivityResult.
        executors.add(UserModel(dataModel.repairManId, dataModel.repairManName, dataModel.repairManAvatar))
        mRepair.mExecutors = executors
        mRepair.findViewById<TextView>(com.selravia.business_manager.R.id.tv_executor_count).text = dataModel.repairManName
        mRepair.setRightArrow(false)
        // Empty click handler; the status cases below install the user-select click only where
        // re-dispatch is allowed.
        mRepair.onClick { }

        // The expected-date picker writes both the label and expectRepairTime. Some status cases
        // below replace or clear this listener to make the row read-only.
        mYuqiWeiXiuShijian.onClick {
            val datePickerDialog = DatePickerDialog(this@RepaireActivity, 0)
            datePickerDialog.setOnDateSelectedListener(object : DatePickerDialog.OnDateSelectedListener {
                override fun onDateSelected(index: Int, label: String, timestamp: Long) {
                    mYuqiWeiXiuShijian.setResult(Utils.getDateFromPattern(timestamp, "yyyy年MM月dd日"))
                    expectRepairTime = timestamp
                }

            }, 0)
            datePickerDialog.show()
        }

        isRepairMan = (dataModel.repairManId == UserManager.getCurrentUser().userId)
        // These four start hidden on each run, and the status switch below turns on only what its
        // case needs.
        mDaiYanShouImage.visibility = View.GONE
        mYuqiWeiXiuShijian.visibility = View.GONE
        mDaiWanCheng_layout.visibility = View.GONE
        mYanshou_layout.visibility = View.GONE

        // 完成时间点击
        mWanChengWeiXiuShijian.onClick {
            val datePickerDialog = DatePickerDialog(this@RepaireActivity, 0)
            datePickerDialog.setOnDateSelectedListener(object : DatePickerDialog.OnDateSelectedListener {
                override fun onDateSelected(index: Int, label: String, timestamp: Long) {
                    mWanChengWeiXiuShijian.setResult(Utils.getDateFromPattern(timestamp, "yyyy年MM月dd日"))
                    finishTime = timestamp
                }

            }, 0)
            datePickerDialog.show()
        }

        // The rows show the server's strings, but expectRepairTime and finishTime keep any earlier
        // pick because a reload does not reset them.
        mYuqiWeiXiuShijian.setResult(dataModel.expctDt)
        mWanChengWeiXiuShijian.setRightArrow(true)

        mWanChengWeiXiuShijian.setResult(dataModel.finishDt)
        mDescription_weixiu_show.visibility = View.GONE
        mDescription_weixiu_edit_layout.visibility = View.VISIBLE
        mDescription_weixiu_show.text = dataModel.repairNotes
        weixiuImageList = ArrayList<ImageItem>()

        dataModel.repairImages?.let {
            for (image in it) {
                val repairImageList = ImageItem()
                repairImageList.path = image.imgUrl
                repairImageList.uploadStatus = UploadStatus.SUCCESS.status
                weixiuImageList.add(repairImageList)
            }
        }
        mWeixiuAdapter = ImageGridAdapter<ImageItem>(this, weixiuImageList, spanCount)
        // The mode flag is false only in pending_confirm_repair_date and status 3.
        mWeixiuAdapter.setImagesAndMode(weixiuImageList, dataModel.workStatus != RepairWorkStatus.pending_confirm_repair_date.value && dataModel.workStatus != 3)
        mWeixiuAdapter.setOnItemClickListener(object : ImageGridAdapter.OnItemClickListener<ImageItem> {
            override fun onItemClick(itemView: View?, item: ImageItem?, position: Int) {
                // Position -1 comes from the add tile and opens the picker. Any other position
                // previews: setHideDelete gets true when the status is 2, and the preview gets the
                // opposite flag.
                if (position != -1) {
                    val showDelete = (dataModel.workStatus == 2)
                    mWeixiuAdapter.setHideDelete(showDelete)
                    matisseHelper.previewImage(position, weixiuImageList, !showDelete)
                } else {
                    matisseHelper.pickImages(2, weixiuImageList)
                }
            }

            // Deleting only drops the item from the local list and the grid; nothing is sent to
            // the server here.
            override fun onDeleteClick(itemView: View?, item: ImageItem?, position: Int) {
                weixiuImageList.removeAt(position)
                mWeixiuAdapter.setImages(weixiuImageList)
                mWeixiuAdapter.notifyDataSetChanged()
            }
        })
        rv_grid_weixiu.adapter = mWeixiuAdapter
        mYanshouImageList = ArrayList<ImageItem>()
        dataModel.reviewImages?.let {
            for (image in it) {
                val repairImageList = ImageItem()
                repairImageList.path = image.imgUrl
                repairImageList.uploadStatus = UploadStatus.SUCCESS.status
                mYanshouImageList.add(repairImageList)
            }
        }

        mYanshouAdapter = ImageGridAdapter<ImageItem>(this, mYanshouImageList, spanCount)
        // The review grid's mode flag is false only when the status is 4, and its preview hides
        // deletion in that same status.
        mYanshouAdapter.setImagesAndMode(mYanshouImageList, dataModel.workStatus != 4)
        mYanshouAdapter.setOnItemClickListener(object : ImageGridAdapter.OnItemClickListener<ImageItem> {
            override fun onItemClick(itemView: View?, item: ImageItem?, position: Int) {
                if (position != -1) {
                    val showDelete = (dataModel.workStatus == 4)
                    mYanshouAdapter.setHideDelete(showDelete)
                    matisseHelper.previewImage(position, mYanshouImageList, !showDelete)
                } else {
                    matisseHelper.pickImages(2, mYanshouImageList)
                }
            }

            override fun onDeleteClick(itemView: View?, item: ImageItem?, position: Int) {
                mYanshouImageList.removeAt(position)
                mYanshouAdapter.setImages(mYanshouImageList)
                mYanshouAdapter.notifyDataSetChanged()
            }
        })
        rv_grid_weixiu_end.adapter = mYanshouAdapter
        mDescription_weixiu_end_show.text = dataModel.reviewNotes!!

        // 费用填写
        if (dataModel.shopType != 2) {
            // Cost rows are shown only when shopType is 2. Each value is highlighted and filled
            // only when it is non-blank; otherwise the row keeps its layout default.
            mActualCost.visibility = View.GONE
            mExpectCost.visibility = View.GONE
        } else {
            mActualCost.visibility = View.VISIBLE
            mExpectCost.visibility = View.VISIBLE
            if (!dataModel.repairEstimateMoney.isBlank()) {
                mExpectCost.highlightResult()
                mExpectCost.setResult(dataModel.repairEstimateMoney)
            }
            if (!dataModel.repairActualMoney.isBlank()) {
                mActualCost.highlightResult()
                mActualCost.setResult(dataModel.repairActualMoney)
            }
        }


        // 底部button布局
        mToolbar.setTitle(RepairWorkStatus.fromValue(dataModel.workStatus).label)
        // Each case sets the buttons and rows for one status, and statuses that are not listed
        // keep the defaults set above. Later assignments in a case win: a repair man with
        // userChangeRepairMan in pending_confirm_date ends with the OK text 立即重派, not 提交预约.
        when (dataModel.workStatus) {
            RepairWorkStatus.pending_confirm_date.value -> { // 待定时间 -- 重新派单（重新选择），修改预约时间点击
                if (isRepairMan) {
                    mBtnOk.visibility = View.VISIBLE
                    mBtnCancel.visibility = View.VISIBLE
                    mBtnOk.text = "提交预约"
                } else {
                    mBtnOk.visibility = View.GONE
                    mBtnCancel.visibility = View.GONE

                }
                if (isRepairMan) {
                    mYuqiWeiXiuShijian.visibility = View.VISIBLE
                    morder_layout.visibility = View.VISIBLE
                } else {
                    mYuqiWeiXiuShijian.visibility = View.GONE
                    morder_layout.visibility = View.VISIBLE
                }
                // When re-dispatch is allowed, the repair row opens UserSelectActivity with the
                // current executors. The OK button is forced visible, and cancel is hidden only
                // for the reporter.
                if (dataModel.userChangeRepairMan) {
                    mRepair.setRightArrow(true)
                    mRepair.onClick {
                        UserSelectActivity.start(this@RepaireActivity, userSelectRequestCode,
                                false, dataModel.shopType, mRepair.mExecutors)
                    }
                    mBtnOk.visibility = View.VISIBLE
                    mBtnOk.text = "立即重派"
                    if (isReporter) {
                        mBtnCancel.visibility = View.GONE
                    } else {
                        mBtnCancel.visibility = View.VISIBLE
                    }
                }
            }
            RepairWorkStatus.date_confirmed.value -> { // 已确定时间（待维修）
                // In date_confirmed the repair man sees no buttons and a read-only expected date.
                // A reporter who is not the repair man gets the 确定维修 button, and other users see
                // no buttons.
                if (isRepairMan) {
                    mBtnOk.visibility = View.GONE
                    mBtnCancel.visibility = View.GONE
                } else {
                    mBtnOk.visibility = View.VISIBLE
                    mBtnCancel.visibility = View.VISIBLE
                }
                if (isRepairMan) {
                    mYuqiWeiXiuShijian.visibility = View.VISIBLE
                    mDaiWanCheng_layout.visibility = View.GONE
                    mDescription_weixiu_show.visibility = View.GONE
                    mYuqiWeiXiuShijian.setRightArrow(false)
                    // An empty listener rather than null: the row stays clickable but does
                    // nothing.
                    mYuqiWeiXiuShijian.setOnClickListener { }
                    ll_submit_container.visibility = View.GONE
                } else {
                    if (isReporter) {
                        mYuqiWeiXiuShijian.visibility = View.VISIBLE
                        mYuqiWeiXiuShijian.setRightArrow(false)
                        mYuqiWeiXiuShijian.setOnClickListener(null)
                        mBtnOk.text = "确定维修"
                    } else {
                        mYuqiWeiXiuShijian.visibility = View.VISIBLE
                        mYuqiWeiXiuShijian.setRightArrow(false)
                        mYuqiWeiXiuShijian.setOnClickListener(null)
                        mBtnOk.visibility = View.GONE
                        mBtnCancel.visibility = View.GONE
                    }
                }

            }
            RepairWorkStatus.pending_audit.value -> { // 待评分
                // Only the reporter gets a button in pending_audit. The earlier stage rows all
                // become read-only, and the edit box for repair notes is hidden.
                if (isReporter) {
                    mBtnOk.visibility = View.VISIBLE
                    mBtnCancel.visibility = View.GONE
                } else {
                    mBtnOk.visibility = View.GONE
                    mBtnCancel.visibility = View.GONE
                }
                mYuqiWeiXiuShijian.visibility = View.VISIBLE
                mYuqiWeiXiuShijian.setRightArrow(false)
                mYuqiWeiXiuShijian.setOnClickListener(null)
                mDaiWanCheng_layout.visibility = View.VISIBLE
                mWanChengWeiXiuShijian.visibility = View.VISIBLE
                mWanChengWeiXiuShijian.setRightArrow(false)
                mWanChengWeiXiuShijian.setOnClickListener(null)
                mDescription_weixiu_show.visibility = View.VISIBLE
                // 手动隐藏编辑栏
                mDescription_weixiu_edit_layout.visibility = View.GONE

                mBtnOk.text = "完成"
                if (isReporter) {
                    mYanshou_layout.visibility = View.VISIBLE
                    // Pass sets checkResult to 1 and not-pass sets it to 2, each with its own
                    // icon; the dialog is dismissed before the field changes.
                    mYanshou.onClick {
                        val repairCheckResultDialog = RepairCheckResultDialog(this@RepaireActivity)
                        repairCheckResultDialog.setPassClick {
                            repairCheckResultDialog.dismiss()
                            checkResult = 1
                            mYanshou.setRightImage(ContextCompat.getDrawable(this@RepaireActivity, R.drawable.icon_repair_yanshou))
                        }
                        repairCheckResultDialog.setNotPassClick {
                            repairCheckResultDialog.dismiss()
                            checkResult = 2
                            mYanshou.setRightImage(ContextCompat.getDrawable(this@RepaireActivity, R.drawable.icon_repair_meiyanshou))
                        }
                        repairCheckResultDialog.show()
                    }
                    mDescription_weixiu_end_show.visibility = View.GONE
                }
                // The label starts at 3分 on each rebuild, independent of ratingIndex, which keeps
                // whatever was picked before.
                mRating.setResult("3分")
                // Builds the five labels 1分 to 5分 for a rating dialog that is recreated on every
                // initView in this status.
                val arrayRatingResult = (1..5).map { "${it}分" }.toTypedArray()
                val ratingDialog = RatingDialog(this@RepaireActivity, arrayRatingResult)
                ratingDialog.setOnRatingSelectedListener(object : RatingDialog.OnRatingSelectedListener {
                    override fun onRatingSelected(tag: Int, index: Int, level: String) {
                        // Only the index and the label are kept; ratingLevel is not updated here.
                        ratingIndex = index
                        mRating.setResult(level)
                        LogUtils.d(logTag, "tag: $tag index: $index level:$level auditRating:$ratingLevel")
                    }
                }, 10)
                mRating.setOnClickListener {
                    ratingDialog.setSelectedIndex(ratingIndex)
                    ratingDialog.show()
                }
            }
            // audited is fully read-only: no buttons, every picker listener cleared, and the saved
            // result, score, review date and comment count shown.
            RepairWorkStatus.audited.value -> {
                mBtnOk.visibility = View.GONE
                mBtnCancel.visibility = View.GONE
                mYuqiWeiXiuShijian.visibility = View.VISIBLE
                mYuqiWeiXiuShijian.setRightArrow(false)
                mYuqiWeiXiuShijian.setOnClickListener(null)
                mDaiWanCheng_layout.visibility = View.VISIBLE
                mWanChengWeiXiuShijian.visibility = View.VISIBLE
                mWanChengWeiXiuShijian.setRightArrow(false)
                mWanChengWeiXiuShijian.setOnClickListener(null)
                mDescription_weixiu_show.visibility = View.VISIBLE
                // 手动隐藏编辑栏
                mDescription_weixiu_edit_layout.visibility = View.GONE
                mYanshou_layout.visibility = View.VISIBLE
                mYanshou.setRightArrow(false)
                mYanshou.setOnClickListener(null)
                mDescription_weixiu_end_show.visibility = View.VISIBLE
                mDescription_weixiu_end_edit_layout.visibility = View.GONE
                // reviewResult 1 shows 合格; any other value, including 0, shows 不合格.
                if (dataModel.reviewResult == 1) {
                    mYanshou.setRightImage(null)
                    mYanshou.setResult("合格")
                } else {
                    mYanshou.setRightImage(null)
                    mYanshou.setResult("不合格")
                }
                mRepairComment.setCommentNum(ParamCommentSelectIn(CommentUnionType.REPAIR_RECORD.getUnionType(), dataModel.id.toString()))
                mRating.setRightArrow(false)
                mRating.setResult(dataModel.score.toString())
                mAuditDate.visibility = View.VISIBLE
                mAuditDate.setResult(dataModel.reviewDate)
            }
            // In pending_out_of_date the repair man can submit an appointment. Another user can
            // re-dispatch only when userChangeRepairMan is set; otherwise the submit area is
            // hidden.
            RepairWorkStatus.pending_out_of_date.value -> {
                if (isRepairMan) {
                    mBtnOk.text = "提交预约"
                    ll_submit_container.visibility = View.VISIBLE
                    morder_layout.visibility = View.VISIBLE
                    mBtnCancel.visibility = View.VISIBLE
                    mYuqiWeiXiuShijian.visibility = View.VISIBLE
                } else {
                    if (dataModel.userChangeRepairMan) {
                        mRepair.setRightArrow(true)
                        mRepair.onClick {
                            UserSelectActivity.start(this@RepaireActivity, userSelectRequestCode,
                                    false, dataModel.shopType, mRepair.mExecutors)
                        }
                        mBtnOk.visibility = View.VISIBLE
                        mBtnOk.text = "立即重派"
                        if (isReporter) {
                            mBtnCancel.visibility = View.GONE
                        } else {
                            mBtnCancel.visibility = View.VISIBLE
                        }
                    } else {
                        ll_submit_container.visibility = View.GONE
                    }
                }
            }
            // In these two statuses only the repair man gets the 维修完成 button and the completion
            // section. The reporter sees the expected date read-only, and anyone else sees neither
            // date.
            RepairWorkStatus.repair_out_of_date.value, RepairWorkStatus.pending_confirm_repair_date.value -> {
                if (isRepairMan) {
                    mBtnOk.text = "维修完成"
                    ll_submit_container.visibility = View.VISIBLE
                    mBtnOk.visibility = View.VISIBLE
                    mBtnCancel.visibility = View.VISIBLE
                } else {
                    ll_submit_container.visibility = View.GONE
                    mBtnOk.visibility = View.GONE
                    mBtnCancel.visibility = View.GONE
                }
                if (isRepairMan) {
                    mYuqiWeiXiuShijian.visibility = View.VISIBLE
                    mWanChengWeiXiuShijian.visibility = View.GONE
                    mDaiWanCheng_layout.visibility = View.VISIBLE
                    mDescription_weixiu_show.visibility = View.GONE

                } else {
                    if (isReporter) {
                        mYuqiWeiXiuShijian.visibility = View.VISIBLE
                        mYuqiWeiXiuShijian.setRightArrow(false)
                        mYuqiWeiXiuShijian.setOnClickListener(null)
                        mWanChengWeiXiuShijian.visibility = View.GONE
                    } else {
                        mYuqiWeiXiuShijian.visibility = View.GONE
                        mWanChengWeiXiuShijian.visibility = View.GONE
                    }
                }
            }
            RepairWorkStatus.repair_stoped.value -> { // 维修已停止：字段不可编辑，显示停止原因和原因描述
                ll_submit_container.visibility = View.GONE
                mYuqiWeiXiuShijian.setOnClickListener { }
                mYuqiWeiXiuShijian.setRightArrow(false)
                // The expected date shows when expectTime is set or a repair man is assigned; it
                // is hidden only when expectTime is 0 and repairManId is 0.
                when {
                    dataModel.expectTime != 0L -> {
                        mYuqiWeiXiuShijian.visibility = View.VISIBLE
                        morder_layout.visibility = View.VISIBLE
                    }
                    dataModel.repairManId == 0L -> {
                        mYuqiWeiXiuShijian.visibility = View.GONE
                        morder_layout.visibility = View.GONE
                    }
                    else -> {
                        mYuqiWeiXiuShijian.visibility = View.VISIBLE
                        morder_layout.visibility = View.VISIBLE
                    }
                }

                mrl_weixiu_stop_layout.visibility = View.VISIBLE
                mStopReason.setDest(dataModel.stopReasonContent)
                kvl_stop_desc.hideLines()
                // A blank stop description hides both description views and the separator lines of
                // the reason row; the text is still set below.
                if (dataModel.stopDescription.isBlank()) {
                    kvl_stop_desc.visibility = View.GONE
                    met_weixiu_stop_reason.visibility = View.GONE
                    mStopReason.hideLines()
                }
                met_weixiu_stop_reason.setText(dataModel.stopDescription)

            }
        }

        // The cancel button always opens StopRepairReasonActivity. The reporter gets the manager
        // role string, and everyone else gets the repair man one.
        mBtnCancel.setOnClickListener {
            if (isReporter) {
                StopRepairReasonActivity.start(this, "StopRepairReasonActivity_role_manager", dataModel.id)
            } else {
                StopRepairReasonActivity.start(this, "StopRepairReasonActivity_role_repairman", dataModel.id)
            }
        }
    }

    /**
     * Creates and attaches the picker during onCreate, before the detail response can build the
     * grids whose click handlers call it.
     */
    private fun initMatisse() {
        matisseHelper = MatisseHelper()
        matisseHelper.attach(this)
        matisseHelper.maxSelectNum = spanCount
        matisseHelper.listener = (object : OnImagePickedListener {
            // Picked images go to the repair list in repair_out_of_date or
            // pending_confirm_repair_date, and to the review list in pending_audit. In any other
            // status, or when picked is null, nothing happens. With replaceAll the list is swapped
            // for the picked one without starting uploads; otherwise each image is appended and
            // uploaded.
            override fun onImagePicked(picked: ArrayList<ImageItem>?, replaceAll: Boolean) {
                picked?.let {
                    when (dataModel.workStatus) {
                        RepairWorkStatus.repair_out_of_date.value, RepairWorkStatus.pending_confirm_repair_date.value -> {
                            if (replaceAll) {
                                weixiuImageList = picked
                                mWeixiuAdapter.setImages(weixiuImageList)
                                mWeixiuAdapter.notifyDataSetChanged()
                            } else {
                                addRepairImages(image = picked)
                            }
                        }
                        RepairWorkStatus.pending_audit.value -> {
                            if (replaceAll) {
                                mYanshouImageList = picked
                                mYanshouAdapter.setImages(mYanshouImageList)
                                mYanshouAdapter.notifyDataSetChanged()
                            } else {
                                addReviewImages(pickedList = picked)
                            }
                        }
                    }
                }
            }
        })
    }


    /**
     * Same flow as addReviewImages, but for the repair list: add the image, hand the list to the
     * adapter, and upload and redraw only when the file exists.
     */
    fun addRepairImages(image: List<ImageItem>) {
        image.forEach { picture ->
            val filePath = picture.path
            picture.uploadStatus = 3
            weixiuImageList.add(picture)
            mWeixiuAdapter.setImages(weixiuImageList)
            LogUtils.d("lihua", "addWeixiuPicture $filePath")
            File(filePath).let {
                if (it.exists()) {
                    uploadImage(filePath)
                    mWeixiuAdapter.notifyDataSetChanged()
                } else {
                    LogUtils.d("lihua", "addPicture warning file not exist!!!")
                }
            }
        }
    }


    /**
     * Dials only when CALL_PHONE is granted. When the system says a rationale should be shown, a
     * titled dialog appears and no request is made. Otherwise the permission is requested with
     * code 10001, and onRequestPermissionsResult continues on a grant.
     */
    fun dialPhone() {
        val permissionState = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CALL_PHONE)) {
                val dialog = Dialog(this)
                dialog.setTitle("请允许手机拨打电话！")
                dialog.show()
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CALL_PHONE), 10001)
            }
        } else {
            confirmAndCall()
        }
    }

    @SuppressLint("MissingPermission")
    fun confirmAndCall() {
        // A null or blank number stops here without a dialog.
        if (phoneNumber.isNullOrBlank()) {
            return
        }

        AlertDialogs(this@RepaireActivity).setMessage("是否拨打:" + phoneNumber).setCancelText("取消").setConfirmText("确定")
                .setOnCancelListener { alertDialog, _ -> alertDialog.dismiss() }
                .setOnConfirmListener { alertDialog: AlertDialogs, button: View ->
                    val intent = Intent(Intent.ACTION_CALL)
                    // ACTION_CALL places the call directly instead of opening the dialer, which is
                    // why dialPhone checks CALL_PHONE before reaching this dialog.
                    val data = Uri.parse("tel:$phoneNumber")
                    intent.data = data
                    startActivity(intent)
                    alertDialog.dismiss()
                }.show()
    }

    /**
     * EventBus delivers this on the main thread. Only STOP_REPAIR is acted on, and it closes the
     * screen; registration happens in onCreate and ends in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMessage(eventModel: EventMessage) {
        if (eventModel.code == EventCode.STOP_REPAIR.value) {
            finish()
        }
    }

    /**
     * 年份为 1970（未设置的时间）或空白时返回空字符串
     */
    fun formatDate(str: String): String {
        // Only the first four characters are compared, so any non-blank string that does not start
        // with 1970 is returned unchanged.
        if (str.isNotBlank()) {
            val substring = str.substring(0, 4)
            if (substring != "1970") {
                return str
            }
        }
        return ""
    }

    /**
     * Maps the three urgency constants from CreateRepairActivity to labels; any other value gives
     * an empty string.
     */
    fun getUrgentLevelName(level: Int): String {
        return when (level) {
            CreateRepairActivity.lowLevel -> "低"
            CreateRepairActivity.midLevel -> "一般"
            CreateRepairActivity.highLevel -> "高"
            else -> ""
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("lihua", "onActivityResult $requestCode $resultCode $data")
        // A null Intent ends handling for every request code, including a cancelled user
        // selection.
        data ?: return
        when (requestCode) {
            userSelectRequestCode -> {
                if (resultCode == UserSelectActivity.resultCode) {
                    //这里拿到选择的userIds
                    val userModels = data.getSerializableExtra(UserSelectActivity.extraDataKey) ?: return
                    // The extra is cast unchecked to ArrayList<UserModel>. The executor list is
                    // replaced even when empty, but the label changes only when there is a first
                    // entry to show.
                    @Suppress("UNCHECKED_CAST") userModels as java.util.ArrayList<UserModel>
                    mRepair.mExecutors = userModels
                    if (userModels.isNotEmpty()) {
                        mRepair.findViewById<TextView>(com.selravia.business_manager.R.id.tv_executor_count).text = userModels[0].contactsName
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repaire)
        applyStatusBarDefaultColor(this)
        EventBus.getDefault().register(this)
        // A missing or 0 id closes the screen. finish does not return, so the setup below still
        // runs.
        val repairId = intent.getLongExtra(paramIdKey, 0L)
        if (repairId == 0L) {
            finish()
        } else {
            loadRepairDetail(repairId)
        }

        initMatisse()

        // The action by status and role is the click's coroutine body, OnCreateAction's createCoroutine.
        mBtnOk.onClick { createCoroutine(it) }

        // Stops the scrolling container from taking the touch, so the notes box can scroll itself.
        // Returning false leaves normal EditText handling in place.
        mDescription_weixiu.setOnTouchListener { _, _ ->
            mContainer.requestDisallowInterceptTouchEvent(true)
            false
        }

        // Keeps the counter at length/255; 120 characters show 120/255. Past 255 it shows a toast,
        // deletes the range from one before the cursor to the selection end, and puts the text
        // back into the field.
        mDescription_weixiu.addTextChangedListener(object : TextWatcher {
            private var selectionStart = 0
            private var selectionEnd = 0
            private var lastText: String = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // lastText holds the full text after the change, so its length is the count shown.
                lastText = p0.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                selectionStart = mDescription_weixiu.selectionStart
                selectionEnd = mDescription_weixiu.selectionEnd
                mTextNum.text = "$lastText".length.toString() + "/255"
                if (lastText.length > 255) {
                    Toast.makeText(this@RepaireActivity, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show()
                    s!!.delete(selectionStart - 1, selectionEnd)
                    val tempSelection = selectionStart
                    mDescription_weixiu.text = s
                    mDescription_weixiu.setSelection(tempSelection)
                }
            }
        })

        mDescription_weixiu_end.setOnTouchListener { _, _ ->
            mContainer.requestDisallowInterceptTouchEvent(true)
            false
        }
        // Same 255 limit and counter for the review notes box, shown in mTextNum_end.
        mDescription_weixiu_end.addTextChangedListener(object : TextWatcher {
            private var selectionStart = 0
            private var selectionEnd = 0
            private var lastText: String = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                lastText = p0.toString()
            }

            override fun afterTextChanged(s: Editable?) {
                selectionStart = mDescription_weixiu_end.selectionStart
                selectionEnd = mDescription_weixiu_end.selectionEnd
                mTextNum_end.text = "$lastText".length.toString() + "/255"
                if (lastText.length > 255) {
                    Toast.makeText(this@RepaireActivity, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show()
                    s!!.delete(selectionStart - 1, selectionEnd)
                    val tempSelection = selectionStart
                    mDescription_weixiu_end.text = s
                    mDescription_weixiu_end.setSelection(tempSelection)
                }
            }
        })
    }

    /**
     * Unregisters before super.onDestroy, so EventBus no longer delivers events to this activity
     * once it is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Handles only request code 10001. A denied or empty result does nothing, and a grant goes
     * straight to the confirm dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 10001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                confirmAndCall()
            }
        }
    }
}
