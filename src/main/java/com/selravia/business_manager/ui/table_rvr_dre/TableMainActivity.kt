/*
 * Shows a scored evaluation form as a two-column grid and either edits it or, in view mode, only
 * displays a finished report. In edit mode, onResume loads the form from the local file cache when
 * one exists. Otherwise loadTableModel fetches it from the server and writes it to the cache. The
 * submit button runs preview. preview fills in default answers and builds the upload model, then
 * either asks to upload pending images through FormImageUploadActivity or posts the result. An
 * upload result is merged back into the upload model in onActivityResult, and preview then runs
 * again.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.showTipsDialogWithDefaults
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.task_changgui.ExecuteImg
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.buildCacheKey
import com.selravia.outman.models.SaveData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.google.gson.GsonBuilder
import com.lzy.imagepicker.bean.ImageItem
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_table_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * 计分评估表
 */
class TableMainActivity : BaseActivity() {
    private val logTag = "TableMainActivity"

    /**
     * These three ids are filled in onCreate from intent extras and are asserted non-null, so a
     * missing extra throws there.
     */
    lateinit var mArrangeId: String
    lateinit var mShopId: String
    lateinit var mCheckListId: String
    /**
     * Defaults to an empty string when the intent carries no parent form id; only this class
     * assigns it.
     */
    var parentFormId: String = ""
        private set

    /**
     * Holds the form on screen; it is replaced by each server load and by each cache read in
     * onResume.
     */
    var tableModel: TableModel? = null
    private var adapter: TableMainAdapter? = null
    lateinit var mTableName: String
    lateinit var mRVRFileHelper: TableModelFileHelper
    /**
     * Assigned only in preview; onActivityResult reads it, so it relies on preview having run
     * before the upload screen was opened.
     */
    lateinit var tableMode: UploadTableModel

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance of this activity rather than
         * held per screen; finish resets it to false.
         */
        var isViewMode: Boolean = false
    }

    /**
     * Used only to pretty-print the upload model into the log.
     */
    private val gson =
        GsonBuilder().setPrettyPrinting()
            .create()

    /**
     * Calls selectTableModel first; if that returns no kinds, it calls checkoutFormInfo with the
     * same ids to get a fresh form, and the result of whichever call ran is shown and cached.
     */
    private fun loadTableModel() {

        RetrofitClient.api.selectTableModel(
            SaveData(
                formId = mCheckListId,
                parentFormId = parentFormId,
                unionId = mArrangeId,
                unionType = 2
            )
        ).compose(RxSchedulers.applySchedulers())
            .doOnError {
                // A failure here is printed and passed on to the observer, so no blank form is
                // fetched or cached.
                it.printStackTrace()
            }
            .flatMap { item ->
                if (item.kindArray.isNullOrEmpty()) {
                    // Runs only when the saved form has a null or empty kind list, and its result
                    // replaces that item downstream.
                    RetrofitClient.api.checkoutFormInfo(
                        mapOf(
                            "patrolShopArrangeID" to mArrangeId,
                            "shopID" to mShopId,
                            "checklistID" to mCheckListId,
                            "parentFormID" to parentFormId
                        )
                    ).compose(RxSchedulers.applySchedulers())
                } else {
                    // A form that already has kinds is passed through unchanged.
                    Observable.just(item)
                }
            }.subscribe(object : ErrorObserver<TableModel>(this) {
                override fun onNext(model: TableModel) {
                    super.onNext(model)
                    tool_bar.setTitle(
                        model.formName ?: "评估表"
                    )
                    // Scores are recomputed on arrival, and the current ids are copied onto the
                    // model so the cached copy carries them.
                    tableModel = model
                    tableModel?.let { tmpModel ->
                        tmpModel.calculateScore()
                        tmpModel.checklistID = mCheckListId
                        tmpModel.parentFormID = parentFormId
                        tmpModel.patrolShopArrangeID = mArrangeId
                        tmpModel.shopID = mShopId
                        tv_shopname.text = tmpModel.shopName
                        tv_date.text = tmpModel.gradeDate
                        tv_brand.text = tmpModel.brandName
                        adapter?.setData(tmpModel.kindArray, false)
                        // Once this file exists, onResume reads it instead of calling the server
                        // again.
                        mRVRFileHelper.writeToFile(tmpModel)
                    }
                }
            })

    }

    /**
     * Unregisters before finishing, so receiveFinishedChecklist stops receiving events at once.
     * The cache is cleared only in view mode, so an edit-mode draft survives.
     */
    override fun finish() {
        EventBus.getDefault().unregister(this)
        super.finish()
        if (isViewMode) {
            mRVRFileHelper.clearFile()
            isViewMode = false
        }
    }

    /**
     * Guarded because finish may already have unregistered this instance.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode 1000 is handled; any other result leaves the upload model untouched. The
        // data intent is asserted non-null in that case.
        if (resultCode == 1000) {
            val imageList =
                data!!.getSerializableExtra("AbilityCheckFromOneActivity_result") as ArrayList<ImageItem>
            tableMode.kindArray.forEach { kind ->
                kind.problemArray.forEach { problem ->
                    problem.descImgArr.forEach { _descImg ->
                        imageList.forEach { imagetItem ->
                            if (_descImg.localPath == imagetItem.path) {
                                _descImg.imgUrl = imagetItem.url
                                _descImg.setUploadStatus(imagetItem.uploadStatus)
                            }
                        }
                    }

                    // After merging, images whose status is 4 are dropped from their problem.
                    problem.descImgArr.removeAll { image ->
                        image.getUploadStatus() == 4
                    }

                }
            }
            // Saves the merged kinds through the file helper, then runs preview again, which
            // either prompts for images still not uploaded or submits.
            mRVRFileHelper.saveKindArray(tableMode.kindArray)
            preview()
        }
    }

    private fun submitFormResult() {
        // On success the report screen opens with the same ids, and the form type code is passed
        // as a string.
        RetrofitClient.api.checkinFormResult(tableMode)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<String>(this) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    this@TableMainActivity.startActivity<TableReportActivity>(
                        "TableReportActivity_patrolShoparrangeId" to mArrangeId,
                        "TableReportActivity_checklistId" to mCheckListId,
                        "TableReportActivity_shopId" to mShopId,
                        "TableReportActivity_parentFormID" to parentFormId,
                        "TableReportActivity_form_type" to FormType.RVR_TYPE.code.toString()
                    )
                }
            })
    }


    private fun preview() {
        // Does nothing while no form is loaded.
        this.tableModel?.let { tableM ->
            tableMode = UploadTableModel()
            tableMode.also { uploadM ->
                uploadM.patrolShopArrangeID = (mArrangeId).toString()
                uploadM.shopID = mShopId
                uploadM.checklistID = mCheckListId
                uploadM.parentFormID = parentFormId
                uploadM.kindArray.clear()
                tableM.kindArray.forEach { kind ->
                    kind.problemArray.forEach { problem ->
                        if (!problem.isScore) {
                            problem.options.forEach { option ->
                                if (option.isDefault) {
                                    option.isPick = true
                                    problem.isScore = true
                                }
                            }
                        }
                    }
                }
                // Scores are recomputed after the defaults are applied and before the kinds are
                // copied into the upload model.
                tableM.calculateScore()
                uploadM.kindArray.addAll(tableM.kindArray)
                uploadM.calculate()
                LogUtils.log(logTag, "onCreate--> ${gson.toJson(uploadM)}")


                // The mapping also sets each image's pName to the kind name and problem name. It
                // keeps only the images whose status is not SUCCESS, so allDesc counts the images
                // still pending.
                val allDesc = uploadM.kindArray.map { kind ->
                    kind.problemArray.map { problem ->
                        problem.descImgArr.map { descImg ->
                            descImg.pName = kind.kindName + " " + problem.problemName
                            descImg
                        }.filter { descImg ->
                            descImg.getUploadStatus() != UploadStatus.SUCCESS.status
                        }
                    }.flatten()
                }.flatten()
                if (allDesc.isNotEmpty()) {
                    // The dialog counts and sends all images, not just the pending ones. For
                    // example, 3 images with 1 already uploaded still show 3 and pass 3 items to
                    // the upload screen.
                    ArrayList<ImageItem>().let { imageList ->
                        kotlin.collections.ArrayList<ExecuteImg>().let { allImages ->
                            uploadM.kindArray.forEach { kind ->
                                kind.problemArray.forEach { problem ->
                                    problem.descImgArr.forEach { execImg ->
                                        execImg.pName = kind.kindName + " " + problem.problemName
                                    }
                                    allImages.addAll(problem.descImgArr)
                                }
                            }

                            allImages.forEach { execImage ->
                                imageList.add(execImage.asImageItem())
                            }

                            showTipsDialogWithDefaults(
                                getString(R.string.Generate_preview),
                                getString(
                                    R.string.generate_preview_tips,
                                    allImages.size.toString()
                                ),
                                positiveMsg = getString(R.string.Upload_now)
                            ) {
                                // Request code 5656 is not checked in onActivityResult, which
                                // looks only at the result code.
                                startActivityForResult<FormImageUploadActivity>(
                                    5656,
                                    "imageList" to imageList
                                )
                            }
                        }
                    }
                } else {
                    // With nothing pending, the form is posted directly.
                    submitFormResult()
                }


            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_table_main)
        // Registration comes before isViewMode is read below, because a sticky view-mode event is
        // delivered to receiveisViewMode during register.
        EventBus.getDefault().register(this)
        DateUtils2.setupActivity(this)

        mArrangeId = intent.getStringExtra("TableMainActivity_arrange_id")!!
        mShopId = intent.getStringExtra("TableMainActivity_shop_id")!!
        mCheckListId = intent.getStringExtra("TableMainActivity_checklist_id")!!
        parentFormId = intent.getStringExtra("TableMainActivity_parentFormID") ?: ""
        // The same key names both the adapter and the file helper, so both refer to one stored
        // form per arrange, shop, checklist and parent form combination.
        mTableName = buildCacheKey(
            mArrangeId,
            mShopId,
            mCheckListId,
            parentFormId
        )

        adapter =
            TableMainAdapter(
                mTableName
            )
        recycler.adapter = adapter
        mRVRFileHelper =
            TableModelFileHelper(mTableName)

        recycler.layoutManager = GridLayoutManager(this, 2)

        if (isViewMode) {
            bt_result.visibility = View.GONE
            // In view mode the checklist id is sent as the report id. The submit button is hidden
            // and no history link is set up.
            RetrofitClient.api.evaluationDetail(mapOf("reportID" to mCheckListId)).compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<TableModel>(this) {
                    override fun onNext(it: TableModel) {
                        super.onNext(it)
                        tool_bar.setTitle(it.formName)
                        tableModel = it
                        tableModel?.let { tmpModel ->
                            tv_shopname.text = tmpModel.shopName
                            tv_date.text = tmpModel.gradeDate
                            tv_brand.text = tmpModel.brandName
                            tmpModel.calculateScore()
                            adapter?.setData(tmpModel.kindArray, false)
                            mRVRFileHelper.writeToFile(tmpModel)
                        }

                    }
                })
        } else {
            tool_bar.apply {
                setRightText(getString(R.string.history))
                setRightOnClickListener {
                    // The history screen gets the same ids plus the form type code.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/selravia/report_history")
                        .withSerializable("SelectItemMainActivity_shop_id", mShopId)
                        .withSerializable(
                            "SelectItemMainActivity_checkListId",
                            mCheckListId
                        ).withSerializable(
                            "SelectItemMainActivity_parentFormID",
                            parentFormId
                        )
                        .withSerializable(
                            "SelectItemMainActivity_patrolShopArrangeID",
                            mArrangeId
                        ).withInt("TableReportActivity_form_type", FormType.RVR_TYPE.code)
                        .navigation(this@TableMainActivity)
                }

            }
            // throttleFirst ignores further taps for one second after a tap, so quick double taps
            // start only one preview.
            disposableBag.add(com.jakewharton.rxbinding2.view.RxView.clicks(bt_result).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
                this@TableMainActivity.preview()
            })
        }


    }

    override fun onResume() {
        // View mode skips this step, because its form comes from evaluationDetail in onCreate.
        if (!isViewMode) {
            if (mRVRFileHelper.fileExists()) {
                // A cached form is preferred over the server, so local edits survive leaving and
                // returning to the screen.
                tableModel = mRVRFileHelper.readFromFile()
                tableModel?.run {
                    this.calculateScore()
                    tool_bar.setTitle(
                        this.formName ?: "评估表"
                    )
                    tv_shopname.text = this.shopName
                    tv_date.text = this.gradeDate
                    tv_brand.text = this.brandName
                    adapter?.setData(this.kindArray, false)

                }
            } else {
                loadTableModel()
            }
        }
        super.onResume()

    }


    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    /**
     * Finishes this screen only for the finish event whose second value equals this screen's
     * checklist id. The call runs on the main thread.
     */
    fun receiveFinishedChecklist(data: Triple<String, String, String>) {
        if (data.first == "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED") {
            if (data.second == mCheckListId) {
                finish()
            }
        }
    }

    @Subscribe(
        sticky = true
    )
    /**
     * Only the matching key changes the flag, but the received sticky event is removed whatever
     * its key, so a later registration does not see it again.
     */
    fun receiveisViewMode(data: Pair<String, Boolean>) {
        if (data.first == "TableMainActivity_isViewMode")
            isViewMode = data.second
        EventBus.getDefault().removeStickyEvent(data)
    }

}
