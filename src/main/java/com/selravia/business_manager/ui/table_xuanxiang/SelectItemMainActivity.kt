/*
 * The activity shows an option checklist form in a two-column grid and submits it. The form comes
 * from SelectPresenter, backed by OptionRemoteRepository, and reaches the screen through
 * onSelected. On submit, unfinished kinds and problems take their default options, each kind is
 * totalled, and pending images are uploaded first if there are any; otherwise the form is posted
 * and TableReportActivity opens. Every submit step reads mModel, which is only set once onSelected
 * has run. A companion flag set by a sticky EventBus event switches between a read-only refresh
 * and an editable load.
 */
package com.selravia.business_manager.ui.table_xuanxiang

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.showTipsDialogWithDefaults
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.table_common.AbstractFileHelper
import com.selravia.business_manager.ui.table_rvr_dre.FormImageUploadActivity
import com.selravia.business_manager.ui.table_rvr_dre.TableReportActivity
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionRemoteRepository
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionRepository
import com.selravia.business_manager.ui.table_xuanxiang.model.Problem
import com.selravia.business_manager.ui.table_xuanxiang.model.SelectModel
import com.selravia.business_manager.ui.table_xuanxiang.presenter.SelectContract
import com.selravia.business_manager.ui.table_xuanxiang.presenter.SelectPresenter
import com.selravia.business_manager.ui.table_xuanxiang.view.SelectCallback
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.buildCacheKey
import com.selravia.outman.net.RetrofitClient
import com.jakewharton.rxbinding2.view.RxView
import com.lzy.imagepicker.bean.ImageItem
import com.xiasuhuei321.loadingdialog.view.LoadingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_select_item.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import java.util.concurrent.TimeUnit

class SelectItemMainActivity : BaseActivity(), SelectCallback {
    companion object {
        /**
         * The flag is shared by every instance. receiveisViewMode sets it, and finish resets it to
         * false after clearing the cache file, so the next opening defaults to edit mode unless a
         * new sticky event arrives.
         */
        var isViewMode = false
    }

    val tag = "SelectItemMainActivity"
    private lateinit var mCheckListId: String
    private lateinit var mPatrolShopArrangeID: String
    private lateinit var mShopId: String
    private lateinit var mFormType: String
    private var parentFormId = ""
    /**
     * The file name comes from cacheKey(). The file helper, the adapter and the presenter all
     * receive it, so they work on the same cached form.
     */
    private lateinit var mSelectFileName: String

    private lateinit var mAdapter: SelectItemMainAdapter
    private lateinit var mFileHelper: AbstractFileHelper<SelectModel, Problem>
    private lateinit var mModel: SelectModel

    private lateinit var mSelectRepository: OptionRepository
    private var selectPresenter: SelectContract? = null
    private var loadingDialog: LoadingDialog? = null

    /**
     * Before posting, countNa runs and the four ids are stamped onto the model. Only a successful
     * response opens TableReportActivity with the same ids; failures go to ErrorObserver and the
     * user stays on this screen.
     */
    private fun submitOptionForm() {
        mModel.countNa()
        mModel.patrolShopArrangeID = mPatrolShopArrangeID
        mModel.shopID = mShopId
        mModel.checklistID = mCheckListId
        mModel.parentFormID = parentFormId
        RetrofitClient.apiService.checkInOptionForm(mModel).subscribeOn(Schedulers.io())//上传选项表
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<String>(this) {
                override fun onNext(responseBody: String) {
                    super.onNext(responseBody)
                    LogUtils.log(tag, "onNext $responseBody")
                    startActivity<TableReportActivity>(
                        "TableReportActivity_patrolShoparrangeId" to mPatrolShopArrangeID.toString(),
                        "TableReportActivity_checklistId" to mCheckListId.toString(),
                        "TableReportActivity_shopId" to mShopId,
                        "TableReportActivity_form_type" to mFormType,
                        "TableReportActivity_parentFormID" to parentFormId
                    )
                }
            })
    }

    /**
     * The dialog shows the count of all images, not only the pending ones, and passes every image
     * to FormImageUploadActivity with request code 5656. The result returns through
     * onActivityResult.
     */
    private fun checkImagesAndSubmit() {
        //        检查图片，有有未上传的都跳转 FormImageUploadActivity
        if (mModel.getAllUnUploadImages().isNotEmpty()) {
            val imageList = ArrayList<ImageItem>()
            val allImages = mModel.getAllImages()
            for (image in allImages) {
                imageList.add(image.asImageItem())
            }
            showTipsDialogWithDefaults(
                this,
                getString(R.string.Generate_preview),
                getString(R.string.generate_preview_tips, allImages.size.toString()),
                getString(R.string.Upload_now),
                positiveListener = {
                    startActivityForResult<FormImageUploadActivity>(
                        5656,
                        "imageList" to imageList
                    )
                })
        } else {
            submitOptionForm()
        }
    }

    /**
     * The title falls back to a fixed label when formName is null. The legend text is built from
     * the options of the first kind only, so kindArray must hold at least one kind.
     */
    override fun onSelected(selectModel: SelectModel) {
        toolbar.setTitle(selectModel.formName ?: "选项表")
        this.mModel = selectModel
        tv_shopname.text = mModel.shopName
        tv_brand.text = mModel.brandName
        tv_date.text = mModel.gradeDate
        val optionStr = OptionModel.joinOptions(getString(R.string.Module_Option_Statistics_Order), "", selectModel.kindArray[0].opions, "  ") {
            it.optionName
        }
        tv_explain.text = optionStr
        mAdapter.setData(selectModel.kindArray, false)
    }

    override fun onReset() {
    }

    /**
     * Joins the arrangement, shop, checklist and parent form ids. onCreate asserts the result is
     * non-null.
     */
    fun cacheKey(): String? = buildCacheKey(mPatrolShopArrangeID, mShopId, mCheckListId, parentFormId)

    /**
     * Unregistering here makes onDestroy check isRegistered first, so it does not unregister a
     * second time.
     */
    override fun finish() {
        EventBus.getDefault().unregister(this)
        super.finish()
        if (isViewMode) {
            mFileHelper.clearFile()
            isViewMode = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code. Each returned image goes to
        // setUnUploadImage, and the model is saved to the cache. Then the check reruns: the dialog
        // returns if images are still pending, otherwise the form is posted.
        if (resultCode == 1000) {
            val imgList = data!!.getSerializableExtra("AbilityCheckFromOneActivity_result") as ArrayList<ImageItem>
            for (image in imgList) {
                mModel.setUnUploadImage(image)
            }
            mFileHelper.writeToFile(mModel)
            loadingDialog?.close()
            checkImagesAndSubmit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_item)

        applyStatusBarDefaultColor()
        // The receiveisViewMode sticky event is delivered during register. That means isViewMode
        // is already updated before the check below reads it.
        EventBus.getDefault().register(this)
        // The first four extras are required for the lateinit fields. Only the parent form id
        // falls back to an empty string.
        mCheckListId = intent.getStringExtra("SelectItemMainActivity_checkListId")
        mPatrolShopArrangeID = intent.getStringExtra("SelectItemMainActivity_patrolShopArrangeID")
        mShopId = intent.getStringExtra("SelectItemMainActivity_shop_id")
        mFormType = intent.getStringExtra("SelectItemMainActivity_form_type")
        parentFormId = intent.getStringExtra("SelectItemMainActivity_parentFormID") ?: ""

        mSelectFileName = cacheKey()!!
        mFileHelper = SelectFileHelper(mSelectFileName)
        mAdapter = SelectItemMainAdapter(mSelectFileName)
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = mAdapter

        // Sends the same five ids used for submission; parentFormID is sent even when it is empty.
        val params = mapOf<String, String>(
            "checklistID" to mCheckListId, "formType" to mFormType, "patrolShopArrangeID" to mPatrolShopArrangeID, "shopID" to mShopId, "parentFormID" to parentFormId
        )
        mSelectRepository = OptionRemoteRepository(params)

        selectPresenter = SelectPresenter(this, mSelectFileName, mSelectRepository)
        // View mode hides the submit button and calls refresh once. Edit mode adds the history
        // action and the submit handler.
        if (isViewMode) {
            bt_result.visibility = View.GONE
            selectPresenter?.refresh()
        } else {
            toolbar.apply {
                setRightText(getString(R.string.history))
                setRightOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Opens the report history route with the same ids and the option-form
                        // type code.
                        ARouter.getInstance().build("/selravia/report_history")
                            .withSerializable("SelectItemMainActivity_shop_id", mShopId)
                            .withSerializable("SelectItemMainActivity_checkListId", mCheckListId)
                            .withSerializable("SelectItemMainActivity_patrolShopArrangeID", mPatrolShopArrangeID)
                            .withSerializable("SelectItemMainActivity_parentFormID", parentFormId).withInt("TableReportActivity_form_type", FormType.XUAN_XIANG_TYPE.code)
                            .navigation(this@SelectItemMainActivity)

                    }
                })
            }
            //提交结果
            disposables.add(RxView.clicks(bt_result).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Any> {
                // throttleFirst lets one click through and then ignores further clicks for 500 ms,
                // which keeps a double tap from submitting twice.
                override fun accept(t: Any?) {
                    // 未完成的项按默认选项补全
                    val needDoKinds = mModel.kindArray.filter { !it.isDone }
                    if (needDoKinds.isNotEmpty()) {
                        for (kind in mModel.kindArray) {
                            if (kind.isDone) continue
                            // Unfinished kinds are marked done and their default options are
                            // picked. Options already picked stay picked, so a kind can end up
                            // with both.
                            kind.isDone = true
                            for (kOption in kind.opions) {
                                if (kOption.isDefault) {
                                    kOption.isPick = true
                                }
                            }
                            // Only problems under unfinished kinds are filled. Problems inside
                            // kinds already marked done are left as they are.
                            for (problem in kind.problems) {
                                if (problem.isDone) continue
                                problem.isDone = true
                                for (pOption in problem.options) {
                                    if (pOption.isDefault) {
                                        pOption.isPick = true
                                    }
                                }
                            }
                        }
                    }
                    // sum runs on every kind, including kinds that were already done, before the
                    // image check decides between uploading and posting.
                    for (kind in mModel.kindArray) {
                        kind.sum()
                    }
                    checkImagesAndSubmit()
                }
            }))
        }
    }

    override fun onResume() {
        // In edit mode, loadData runs on every resume, including after returning from history or
        // the upload screen. View mode relies on the single refresh from onCreate.
        if (!isViewMode) selectPresenter?.loadData()
        super.onResume()
    }

    override fun onDestroy() {
        // finish may already have unregistered this activity, so registration is checked first.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread. The first value is the event tag and the second is a checklist id;
     * only a match with this screen's checklist closes it, and the third value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFinishedChecklist(data: Triple<String, String, String>) {
        if (data.first == "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED") {
            if (data.second == this.mCheckListId) this.finish();
        }
    }

    /**
     * Runs on the posting thread. The sticky event is removed whatever its key, so any sticky Pair
     * of this type is consumed once, whether it matched or not.
     */
    @Subscribe(sticky = true)
    fun receiveisViewMode(data: Pair<String, Boolean>) {
        if (data.first == "SelectItemMainActivity_isViewMode") {
            isViewMode = data.second
        }
        //清除数据
        EventBus.getDefault().removeStickyEvent(data);
    }

}
