/*
 * Runs a store ability assessment form, from loading it to submitting it. Each resume loads the
 * form model from a local file if one exists, or else fetches it from the server and writes it to
 * that file. It then recomputes completion, pass and usability statuses and gives the first-level
 * items to the adapter. The result button uploads any images not yet uploaded, stores their keys
 * and urls in the model, saves the file and submits. A successful submit opens the report, posts a
 * completion event and finishes. The model field is shared by all these paths and is null until a
 * load completes.
 */
package com.selravia.business_manager.ui.table_ability

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.models.QiNiuResponseBean
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView
import com.selravia.business_manager.utils.ImageUploader
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.buildLocalFileName
import com.selravia.outman.net.CodeException
import com.selravia.outman.net.RetrofitClient
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class AbilityMainActivity : BaseActivity() {
    /** 表单ID */
    lateinit var mFormId: String
    /** 表单项类型 */
    lateinit var mFormType: String
    lateinit var mShopId: String

    lateinit var mArrangeId: String  //任务单ID

    var model: AbilityModel? = null
    lateinit var adapter: AbilityMainAdapter
    lateinit var mFileHelper: AbilityFileHelper
    lateinit var abilityFileName: String  //门店能力评鉴表 本地文件名称
    private var currentSubForm: SubFormModel? = null
    val TAG = "AbilityMainActivity"


    /**
     * Only the success callback acts. It stores each returned key and url, rewrites the file so
     * those images are not uploaded again, and then submits. The other callbacks do nothing, so a
     * failed upload leaves the model as it was and nothing is submitted.
     */
    private val uploadListener = object : ImageUploader.UploadListener {
        override fun onStartGetToken() {
        }

        override fun onStartUpload() {

        }

        override fun onUploadProgress(
            percentage: Int,
            bytesInProgress: Long,
            totalBytes: Long
        ) {
            LogUtils.d(TAG, "onUploadProgress percentage:$percentage  bytesInProgress:$bytesInProgress  totalBytes:$totalBytes")
        }

        override fun onUploadFailed() {

        }

        override fun onUploadSucceed(resp: List<QiNiuResponseBean>) {
            model?.run {
                resp.forEach {
                    this.setUnUploadImage(it.key, it.url)
                }
                mFileHelper.writeToFile(this)
                submitResult()
            }
        }

    }

    /** 提交结果  结果后跳到评分详情*/
    private fun submitResult() {
        // The check runs inside flatMap, so the thrown CodeException goes down the stream to
        // ErrorObserver as an error. A first-level item blocks submission only when it is both
        // usable and not done, so items locked behind a failed predecessor do not block.
        Observable.just(model!!)
            .flatMap { mm ->
                if (mm.subFormArray.any { it.isUsable && !it.isDone }) {
                    throw CodeException(500, getString(com.selravia.business_manager.food_safty.R.string.Please_complete_all_items_first))
                }
                else {
                    RetrofitClient.apiService.saveAbilityFormResult(model!!)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<Map<String, String>>(this) {
                override fun onNext(resp: Map<String, String>) {
                    super.onNext(resp)
                    // The response is expected to hold a reportID key. That id opens the report
                    // screen and is posted with the form id in the completion event.
                    val reportId:String = resp.get("reportID")!!
                    //提交之后 跳转到查看详情
                    FormType.lookup.fromCode(mFormType.toInt())
                        .openReport(this@AbilityMainActivity, reportId = reportId)
                    //通知表单已完成
                    EventBus.getDefault().post(Triple("EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED", mFormId, reportId))
                    finish()
                }
            })
    }

    /**
     * Statuses are computed bottom-up. A second-level kind is not done while any problem is not
     * done. Otherwise, unless changeByHumanBeing is set, it fails when any problem fails. A
     * first-level item is not done while any kind is not done, and otherwise it fails when any
     * kind fails.
     */
    private fun computeStatuses(model: AbilityModel) {
        // Reset so that the first item in the loop has no predecessor and becomes usable.
        currentSubForm = null
        //一级菜单
        model.subFormArray.forEach { subFormModel ->
            //二级菜单
            subFormModel.subFormKindArray.forEach {
                if (it.problemArray.count { a -> !a.isDone } > 0) {
                    it.isDone = false  //未完成
                } else if (!it.changeByHumanBeing) { //是否是人为可改的
                    // A problem counts as passing only when isPass is true and isNa is false, so a
                    // problem marked NA counts as a failure here.
                    val failTimes = it.problemArray.count { a -> !(a.isPass && !a.isNa) }
                    if (failTimes > 0) {
                        it.setNo()//不通过
                    } else {
                        it.setYes()//通过
                    }
                }
            }
            //  一级菜单完成状态
            if (subFormModel.subFormKindArray.count { !it.isDone } > 0) {
                subFormModel.isDone = false
            } else { //判断 是否有 二级菜单 不通过
                val failTimes = subFormModel.subFormKindArray.count { !it.isPass }
                if (failTimes > 0) {
                    subFormModel.setNo() //不通过
                } else {
                    subFormModel.setYes()//通过
                }
            }
            //计算一级菜单 有的话 可用情况
            currentSubForm ?: run {
                subFormModel.isUsable = true
            }
            currentSubForm?.run {
                subFormModel.isUsable = isUsable && isDone && isPass
            }
            currentSubForm = subFormModel
        }
    }

    /**
     * The intent ids are copied onto the model before the upload, so the submitted and saved model
     * carries them. When images are pending, submission happens later in the upload success
     * callback. When none are pending, it happens right away.
     */
    private fun uploadImagesThenSubmit() {
        model?.run {
            patrolShopArrangeID = mArrangeId
            shopID = mShopId
            formID = mFormId  //表单ID
            formType = mFormType //表单类型
            val images = getAllUnUploadedImage()
            if (images.isNotEmpty()) {
                ImageUploader(*images.toTypedArray()).run {
                    addUploadListener(uploadListener)
                    upload()
                }
            } else {
                submitResult()
            }
        }
    }

    /**
     * The view is rebuilt from the cached file, so changes saved to the file by other screens show
     * up here.
     */
    fun loadFromFile() {
        val model = mFileHelper.readFromFile()
        this.model = model
        computeStatuses(model)
        findViewById<TextView>(R.id.tv_shopname).text = model.shopName
        findViewById<TextView>(R.id.tv_brand).text = model.brandName
        findViewById<TextView>(R.id.tv_date).text = model.gradeDate
        adapter.setData(model.subFormArray, false)
    }

    /**
     * The request is keyed by form id, form type and shop id.
     */
    fun fetchForm() {
        val params = mutableMapOf<String, String>(
            "formID" to this.mFormId, "formType" to mFormType, "shopID" to mShopId
        )
        RetrofitClient.apiService.getAbilityForm(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<AbilityModel>(this) {
                override fun onNext(resp: AbilityModel) {
                    super.onNext(resp)
                    this@AbilityMainActivity.model = resp
                    computeStatuses(this@AbilityMainActivity.model!!)
                    adapter.setData(this@AbilityMainActivity.model!!.subFormArray, false)
                    findViewById<TextView>(R.id.tv_shopname).text = this@AbilityMainActivity.model?.shopName
                    findViewById<TextView>(R.id.tv_brand).text = this@AbilityMainActivity.model?.brandName
                    findViewById<TextView>(R.id.tv_date).text = this@AbilityMainActivity.model?.gradeDate
                    // Caching the fetched model makes later resumes read the file instead of
                    // fetching again, so local progress is kept.
                    mFileHelper.writeToFile(this@AbilityMainActivity.model!!)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.selravia.business_manager.food_safty.R.layout.activity_ability_main)
        applyStatusBarDefaultColor(this)
        // These four extras are assigned to non-null properties, so a caller that leaves one out
        // makes onCreate throw.
        mFormId = intent.getStringExtra(param_form_id) //表单ID
        mFormType =  intent.getStringExtra(param_form_type) //表单类型
        mShopId =  intent.getStringExtra(param_shop_id)
        mArrangeId = intent.getStringExtra(param_arrange_id) //任务单ID
        // The file name comes from the arrange, shop and form ids, so each combination has its own
        // cache. The adapter gets the same name.
        abilityFileName = buildLocalFileName(mArrangeId,mShopId,mFormId)
        mFileHelper = AbilityFileHelper(abilityFileName)
        val list = findViewById<RxLoadMoreLinearRecycleView>(R.id.list)
        list.layoutManager = LinearLayoutManager(this)
        this.adapter = AbilityMainAdapter(this,abilityFileName)
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // throttleFirst ignores repeat clicks within one second, which stops a double upload or
        // submit. The subscription is held in disposableBag.
        disposableBag.add(
            RxView.clicks(findViewById<Button>(R.id.bt_result))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    uploadImagesThenSubmit()
                })
    }

    /**
     * This runs on every resume, including a return from an item screen, so statuses and the list
     * are recomputed each time.
     */
    override fun onResume() {
        super.onResume()
        if (!mFileHelper.fileExists()) {
            fetchForm()
        } else {
            loadFromFile()
        }
    }

    companion object {
        /**
         * Intent extra keys that onCreate reads.
         */
        const val param_form_id = "AbilityMainActivity_form_id"   //表单ID
        const val param_form_type = "AbilityMainActivity_formtype" //门店能力评鉴表单类型
        const val param_shop_id = "AbilityMainActivity_shop_id"  //门店ID
        const val param_arrange_id = "AbilityMainActivity_param_arrange_id" //任务单ID
    }
}
