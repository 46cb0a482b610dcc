/*
 * Builds a form for creating a repair task and submits it as a TRepairWork. onCreate sets up the
 * photo grid adapter and the image picker, then initView pre-fills the reporter fields, starts
 * loading the shop list, shop detail and date, and wires each row to a sub-screen opened with
 * startActivityForResult. onActivityResult writes each screen's answer into fields: the shop id
 * and name, deviceJson and chosenDevice, chosenProblem and the executor list, while the level
 * dialog sets problemLevel directly. Picked photos are uploaded one by one through uploadListener,
 * which writes status, progress and url back into the adapter's items. The submit button checks
 * every field in a fixed order, requires all photos uploaded, and on success finishes the screen.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.models.QiNiuResponseBean
import com.selravia.business_manager.models.UserModel
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.custom_view.KVPPModel
import com.selravia.business_manager.ui.custom_view.KVSelectPlusPlusActivity
import com.selravia.business_manager.ui.custom_view.KeyValueLayout
import com.selravia.business_manager.ui.filter.AllAvailableShopIn
import com.selravia.business_manager.ui.filter.PithyShopListOut
import com.selravia.business_manager.ui.personal_center.ImageUrl
import com.selravia.business_manager.ui.personal_center.TRepairWork
import com.selravia.business_manager.ui.task_changgui.ImageGridAdapter
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.business_manager.ui.task_weixiu.contacts.UserSelectActivity
import com.selravia.business_manager.ui.task_weixiu.custom_view.ProblemLevelDialog
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.SingleFileUploadUtil
import com.selravia.business_manager.utils.ThreadUtils
import com.selravia.business_manager.utils.UploadCallback
import com.selravia.business_manager.utils.Utils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.isValidPhone
import com.selravia.data.user.UserManager
import com.selravia.outman.adapter.MatisseHelper
import com.selravia.outman.adapter.OnImagePickedListener
import com.selravia.outman.models.BackTime
import com.selravia.outman.net.CodeException
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.RxView
import com.lzy.imagepicker.bean.ImageItem

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.jetbrains.anko.sdk25.coroutines.onClick

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The grid adapter reports taps to this activity through onItemClick and onDeleteClick, so the
 * activity acts as the grid's listener.
 */
class CreateRepairActivity : BaseActivity(), ImageGridAdapter.OnItemClickListener<ImageItem> {
    /**
     * Filled by loadShopDetail's onNext; until then it is null, and the executor picker gets shop
     * type 0.
     */
    var shopDetail: RepairShopDetailModel? = null
    private lateinit var matisseHelper: MatisseHelper
    /**
     * The same limit is handed to both the grid adapter and the picker, so the grid and the picker
     * agree on how many photos may be held.
     */
    private val maxImageCount: Int = 4
    lateinit var mAdapter: ImageGridAdapter<ImageItem>
    /**
     * Created in onCreate before initMatisse and initView run, which is what lets lateinit hold;
     * the picker's listener can replace it with a whole new list.
     */
    private lateinit var selImageList: ArrayList<ImageItem>

    /**
     * Parsed from deviceJson in onActivityResult. The problem row and the submit button both
     * dereference its model2 with !!, so a usable choice needs at least two levels.
     */
    var chosenDevice: ChoseDevice? = null
    /**
     * Reset to null each time a new device is chosen, because a problem is picked for one specific
     * device.
     */
    var chosenProblem: ChoseProblem? = null
    /**
     * 0 means no level chosen yet and submit rejects it; the dialog sets it to the companion's
     * lowLevel, midLevel or highLevel.
     */
    var problemLevel = 0
    private var defaultLimit = 7
    /**
     * Stays 0 until loadShopDetail or the shop selector sets it; submit refuses any value of 0 or
     * less.
     */
    var shopId: Long = 0
    var shopName: String = ""
    /**
     * Pattern handed to Utils.getDateFromPattern when the server time is shown in the date row.
     */
    private val dateFormat = "yyyy年MM月dd日"
    /**
     * Raw JSON returned by the device picker. It is sent back to that picker when it reopens, and
     * a blank value is how the problem row knows no device has been chosen.
     */
    var deviceJson: String? = ""

    /**
     * Log tag used by loadShopDetail's observer.
     */
    val tag = "CreateRepairActivity"


    /**
     * Runs once from onCreate after the grid and picker exist. It pre-fills the form, starts the
     * shop and date requests, and attaches every row click and the submit handler; each row's
     * result comes back later through onActivityResult.
     */
    private fun initView() {
        // Each KeyValueLayout holds an inner view with id edit_content that is cast to EditText;
        // pre-filling the logged-in user's name means the later blank-name check only fails if the
        // user clears it.
        findViewById<KeyValueLayout>(R.id.mReporterName).findViewById<View>(R.id.edit_content)!!.let {
            (it as EditText).setText(UserManager.getUser().username)
        }
        // Pre-filled with the user's mobile; submit still runs it through isValidPhone, so an
        // edited or empty number is caught there.
        findViewById<KeyValueLayout>(R.id.mContactNumber).findViewById<View>(R.id.edit_content)!!.let {
            (it as EditText).setText(UserManager.getUser().mobile)
        }
        // Called with the default false, so the shop list is fetched first and a shop is chosen
        // from it.
        loadShopDetail()

        findViewById<EditText>(R.id.mDescription).setOnTouchListener { _, _ ->
            //解决scrollView 中嵌套 EditText  导致 EditText上下滑动冲突问题
            this.findViewById<NestedScrollView>(R.id.mContainer)
                    .requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the touch unconsumed, so the EditText still scrolls and
            // places its cursor after the parent has been told not to intercept.
            false
        }
        //检测 EditText 输入字数
        findViewById<EditText>(R.id.mDescription).addTextChangedListener(object : TextWatcher {
            // Set in onTextChanged, which runs before afterTextChanged, so by the time
            // afterTextChanged reads it, it holds the new text.
            private var currentText: String = ""
            private var selStart: Int = 0
            private var selEnd: Int = 0

            override fun afterTextChanged(s: Editable?) {
                selStart = findViewById<EditText>(R.id.mDescription).selectionStart
                selEnd = findViewById<EditText>(R.id.mDescription).selectionEnd
                // The counter shows the current length over 255, so typing a 256th character
                // briefly shows 256/255 before the trim below runs.
                findViewById<TextView>(R.id.mTextNum).text = "${currentText.length}/255"
                if (currentText.length > 255) {
                    val toast = Toast.makeText(this@CreateRepairActivity,
                            "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT)
                    toast.show()
                    // Removes the range from one character before the cursor to the selection end,
                    // then puts the edited text back and moves the cursor to the old start; with a
                    // plain cursor at 256 this removes the single character at index 255.
                    s!!.delete(selStart - 1, selEnd)
                    val tempSelection = selStart
                    findViewById<EditText>(R.id.mDescription).setText(s)
                    findViewById<EditText>(R.id.mDescription).setSelection(tempSelection)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                currentText = s.toString()
            }

        })

        // Fills the date row from the server's time rather than the device clock.
        loadCheckoutDate()

        // The previous deviceJson, if any, goes back to the picker so it can start from the
        // earlier choice; the answer arrives under ChoseDevicesActivity.getRequestCode().
        findViewById<KeyValueLayout>(R.id.mDevices).onClick {
            val intent = Intent(this@CreateRepairActivity, ChoseDevicesActivity::class.java)
            if (!deviceJson.isNullOrBlank()) {
                intent.putExtra(ChoseDevicesActivity.getExtraDataKey(), deviceJson)
            }
            startActivityForResult(intent, ChoseDevicesActivity.getRequestCode())
        }
        findViewById<SelraviaToolBar>(R.id.mToolbar).setTitle(getString(R.string.create_repair))
        // The back arrow asks for confirmation through showExitDialog instead of leaving at once.
        findViewById<SelraviaToolBar>(R.id.mToolbar).setLeftOnClickListener {
            showExitDialog()
        }
        // Opens the problem screen only once a device exists. The label joins model1 to model4
        // names with "-" and stops at the first missing level, so model1 "A", model2 "B" and a
        // null model3 give "A-B".
        findViewById<KeyValueLayout>(R.id.mProblem).onClick {
            if (!deviceJson.isNullOrBlank()) {
                var equipLabel = ""
                chosenDevice?.let { chos ->
                    if (chos.model1 == null) {
                        return@let
                    }
                    equipLabel = equipLabel + chos.model1?.name
                    if (chos.model2 == null) {
                        return@let
                    }
                    equipLabel += "-${chos.model2!!.name}"
                    if (chos.model3 == null) {
                        return@let
                    }
                    equipLabel += "-${chos.model3!!.name}"
                    if (chos.model4 == null) {
                        return@let
                    }
                    equipLabel += "-${chos.model4!!.name}"
                }
                val intent = Intent(this@CreateRepairActivity, RepairProblemActivity::class.java)
                val it = RepairProblemActivity.Companion
                // A non-blank deviceJson means chosenDevice was parsed in the same
                // onActivityResult branch, so this relies on that device having a model2; its id
                // is what the problem list is looked up by.
                intent.putExtra(it.getDeviceIdKey(), chosenDevice!!.model2!!.id)
                intent.putExtra(it.getDeviceNameKey(), equipLabel)
                // The current problem, possibly null, is passed so the problem screen can show it
                // as already chosen.
                intent.putExtra(it.getChosenProblemKey(), chosenProblem)
                // The request code comes from getResultCode, and onActivityResult compares against
                // that same value.
                startActivityForResult(intent, it.getResultCode())
            } else {
                val toast = Toast.makeText(this@CreateRepairActivity, "请先选择设备/设施", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
        // Each of the three buttons stores its level, refreshes the row text and closes the
        // dialog, so choosing again simply overwrites the earlier level.
        findViewById<KeyValueLayout>(R.id.mProblemLevel).onClick {
            val dialog = ProblemLevelDialog(this@CreateRepairActivity)
            dialog.setLowClick {
                problemLevel = lowLevel
                updateProblemLevelText()
                dialog.dismiss()
            }
            dialog.setMidClick {
                problemLevel = midLevel
                updateProblemLevelText()
                dialog.dismiss()
            }
            dialog.setHigClick {
                problemLevel = highLevel
                updateProblemLevelText()
                dialog.dismiss()
            }
            dialog.show()
        }
        findViewById<KeyValueLayout>(R.id.mRepair).onClick {
            // requestCode here is the companion's 120, matched in onActivityResult; the current
            // executors go along as the preselection.
            UserSelectActivity.start(this@CreateRepairActivity,
                    requestCode,
                    false,
                    shopDetail?.shopType ?: 0,
                    this@CreateRepairActivity.findViewById<KeyValueLayout>(R.id.mRepair).mExecutors
            )
        }
        // throttleFirst passes the first tap and drops further taps for 500 ms, so a quick double
        // tap builds and sends only one request.
        disposables.add(
                RxView.clicks(this.findViewById<Button>(R.id.mBtnOk))
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            // Checks run in this order: shop, device, problem, level, description,
                            // executor, reporter name, phone, photos. The first failure shows a
                            // toast and returns, so nothing is sent.
                            if (shopId <= 0) {
                                val toast = Toast.makeText(this, "请先选择门店", Toast.LENGTH_SHORT)
                                toast.show()
                                return@subscribe
                            }
                            if (chosenDevice == null) {
                                val toast = Toast.makeText(this, "请先选择设备/设施", Toast.LENGTH_SHORT)
                                toast.show()
                                return@subscribe
                            }
                            if (chosenProblem == null) {
                                val toast = Toast.makeText(this, "请选择设备问题", Toast.LENGTH_SHORT)
                                toast.show()
                                return@subscribe
                            }
                            if (problemLevel == 0) {
                                val toast = Toast.makeText(this, "请选择紧急程度", Toast.LENGTH_SHORT)
                                toast.show()
                                return@subscribe
                            }
                            if (findViewById<EditText>(R.id.mDescription)
                                            .text
                                            .toString()
                                            .isBlank()) {
                                val toast = Toast.makeText(this, "请输入故障描述", Toast.LENGTH_SHORT)
                                toast.show()
                                return@subscribe
                            }
                            // Only an empty executor list is rejected here; further down only the
                            // first executor is sent.
                            if (findViewById<KeyValueLayout>(R.id.mRepair).mExecutors.size == 0) {
                                val toast = Toast.makeText(this, "请选择维修专员", Toast.LENGTH_SHORT)
                                toast.show()
                                return@subscribe
                            }

                            // The asset code is read but never checked, so an empty string is sent
                            // as is.
                            val assetNumber = findViewById<KeyValueLayout>(R.id.mAssetCode)
                                    .findViewById<View>(R.id.edit_content)!!.let {
                                        (it as EditText).text.toString()
                                    }
                            val contactorName = findViewById<KeyValueLayout>(R.id.mReporterName)
                                    .findViewById<View>(R.id.edit_content)!!.let {
                                        (it as EditText).text.toString()
                                    }
                            if (contactorName.isBlank()) {
                                val toast = Toast.makeText(this, "请输入报修人", Toast.LENGTH_SHORT)
                                toast.show()
                                return@subscribe
                            }
                            val contactorPhoneNumber = findViewById<KeyValueLayout>(R.id.mContactNumber)
                                    .findViewById<View>(R.id.edit_content)!!.let {
                                        (it as EditText).text.toString()
                                    }
                            // isValidPhone alone decides which numbers pass; this check runs after
                            // the reporter name check.
                            if (!isValidPhone(contactorPhoneNumber)) {
                                val toast = Toast.makeText(this, "请输入正确的联系电话", Toast.LENGTH_SHORT)
                                toast.show()
                                return@subscribe
                            }
                            // Builds a name path and an id path side by side with the same stop
                            // rule as the problem row. For example, model1 (id 3, "A") and model2
                            // (id 7, "B") with no model3 give "A-B" and "3-7".
                            var equipLabel = ""
                            var equipIdLabel = ""
                            chosenDevice?.let { chos ->
                                if (chos.model1 == null) {
                                    return@let
                                }
                                equipLabel = equipLabel + chos.model1?.name
                                equipIdLabel = equipIdLabel + chos.model1?.id.toString()

                                if (chos.model2 == null) {
                                    return@let
                                }
                                equipLabel = equipLabel + "-" + chos.model2?.name
                                equipIdLabel = equipIdLabel + "-" + chos.model2?.id

                                if (chos.model3 == null) {
                                    return@let
                                }
                                equipLabel = equipLabel + "-" + chos.model3?.name
                                equipIdLabel = equipIdLabel + "-" + chos.model3?.id

                                if (chos.model4 == null) {
                                    return@let
                                }
                                equipLabel = equipLabel + "-" + chos.model4?.name
                                equipIdLabel = equipIdLabel + "-" + chos.model4?.id
                            }
                            // RepaireActivity.isAllImagesUploaded decides, from selImageList,
                            // whether the photos are done; submitting is blocked until it agrees.
                            if (!RepaireActivity.isAllImagesUploaded(selImageList)) {
                                val toast = Toast.makeText(this, "请完成维修照片的上传", Toast.LENGTH_SHORT)
                                toast.show()
                                return@subscribe
                            }
                            // Only items that already have a url are sent; the url is set by
                            // uploadListener.onSuccess.
                            val imgs = arrayListOf<ImageUrl>()
                            for (item in selImageList) {
                                if (item.url != null) {
                                    imgs.add(ImageUrl(item.url))
                                }
                            }
                            val tWork = TRepairWork()
                            tWork.assetNumber = assetNumber
                            tWork.contactorName = contactorName
                            tWork.contactorPhoneNumber = contactorPhoneNumber
                            tWork.shopId = shopId
                            tWork.shopName = shopName
                            // deviceId and deviceName come from the second level only, while
                            // deviceIdstr and deviceTitle carry the full joined path built above.
                            tWork.deviceId = chosenDevice!!.model2!!.id
                            tWork.deviceName = chosenDevice!!.model2!!.name!!
                            tWork.deviceIdstr = equipIdLabel
                            tWork.deviceTitle = equipLabel
                            tWork.problemId = chosenProblem!!.model.id
                            tWork.problemName = chosenProblem!!.model.name
                            tWork.troubleImages = imgs
                            tWork.urgentLevel = problemLevel
                            // Only the first selected executor becomes the repair man, whatever
                            // the list size.
                            tWork.repairManId = findViewById<KeyValueLayout>(R.id.mRepair).mExecutors[0].contactsID
                            tWork.repairManName = findViewById<KeyValueLayout>(R.id.mRepair).mExecutors[0].contactsName.orEmpty()
                            // The reporter id and name come from the logged-in user, while
                            // contactorName is whatever the editable field holds.
                            tWork.reporterId = UserManager.getUser().userId
                            tWork.reporterName = UserManager.getUser().username
                            tWork.problemNotes = findViewById<EditText>(R.id.mDescription).text.toString()
                            // The request runs on the io scheduler and its result is handled on
                            // the main thread. On success a toast is shown and the screen
                            // finishes; failures go to ErrorObserver.
                            RetrofitClient
                                    .apiService
                                    .createRepairTask(tWork)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(object : ErrorObserver<String>(this@CreateRepairActivity) {
                                        override fun onNext(t: String) {
                                            super.onNext(t)
                                            val toast = Toast.makeText(this@CreateRepairActivity, "创建成功", Toast.LENGTH_SHORT)
                                            toast.show()
                                            finish()
                                        }
                                    })
                        })
    }

    /**
     * Must run before initView and after mAdapter exists, since the listener writes into mAdapter.
     */
    private fun initMatisse() {
        matisseHelper = MatisseHelper()
        matisseHelper.attach(this)
        matisseHelper.maxSelectNum = maxImageCount
        matisseHelper.listener = (object : OnImagePickedListener {
            // With isAdd true, a non-empty result replaces the whole list and an empty one is
            // ignored, so this branch never empties the grid; with isAdd false the images are
            // appended and their uploads started through addImages.
            override fun onImagePicked(imageList: ArrayList<ImageItem>?, isAdd: Boolean) {
                if (imageList == null)
                    return
                if (isAdd) {
                    if (imageList.size > 0) {
                        selImageList = imageList
                        mAdapter.setImages(selImageList)
                        mAdapter.notifyDataSetChanged()
                    }
                } else {
                    addImages(imageList)
                }
            }

        })
    }

    /**
     * 获取门店详细信息
     */
    private fun loadShopDetail(shopIdChanged: Boolean = false) {
        // With shopIdChanged true, the detail for the current shopId is fetched directly.
        // Otherwise the list of available shops is fetched, a shop is chosen from it, and flatMap
        // chains the detail request for that shop.
        var obser: Observable<RepairShopDetailModel>
        if (shopIdChanged) {
            obser = RetrofitClient
                    .apiService
                    .repairShopDetail(mapOf("shopID" to "$shopId"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        } else {
            obser = RetrofitClient
                    .apiService
                    .getFindAllAvailableShopList(AllAvailableShopIn())
                    .compose(RxSchedulers.scheduler())
                    .flatMap { psl: PithyShopListOut ->
                        if (psl.shopList != null && psl.shopList?.size == 1) {
                            psl.shopList!!.first().run {
                                this@CreateRepairActivity.shopName = shopName!!
                                findViewById<KeyValueLayout>(R.id.mShopName)
                                        .setResult(this@CreateRepairActivity.shopName)
                                findViewById<KeyValueLayout>(R.id.mShopName)
                                        .setRightArrow(false)
                                // shopId is set here, before the detail observable below is built,
                                // so "shopID" carries the newly chosen id.
                                this@CreateRepairActivity.shopId = shopID!!
                            }
                        } else if ((psl.shopList?.size ?: 0) > 1) {
                            psl.shopList!!.first().run {
                                this@CreateRepairActivity.shopName = shopName!!
                                findViewById<KeyValueLayout>(R.id.mShopName)
                                        .setResult(this@CreateRepairActivity.shopName)
                                findViewById<KeyValueLayout>(R.id.mShopName)
                                        .setRightArrow(true)
                                // The selector is opened with request code 10085, and
                                // onActivityResult reads its answer under that same code.
                                findViewById<KeyValueLayout>(R.id.mShopName).setOnClickListener {
                                    KVSelectPlusPlusActivity.start(
                                            this@CreateRepairActivity,
                                            10085,
                                            "选择门店",
                                            "getFindAllAvailableShopList",
                                            AllAvailableShopIn::class.java,
                                            arrayListOf<Pair<String, Any>>(),
                                            RepairTaskSearchActivity.ShopListConverter::class.java,
                                            multiSelect = false,
                                            allowSearch = false,
                                            searchRequestMethod = "getFindAllAvailableShopList",
                                            searchParamClazz = AllAvailableShopIn::class.java,
                                            searchParamList = arrayListOf(),
                                            searchField = "keyword",
                                            searchConverterClazz = RepairTaskSearchActivity.ShopListConverter::class.java,
                                            selectItems = arrayListOf<KVPPModel>(),
                                            compator = null,
                                            addAllTitle = "")
                                }

                                this@CreateRepairActivity.shopId = shopID!!
                            }
                        } else {
                            // An exception thrown inside flatMap ends the stream with onError, so
                            // the detail request is never made.
                            throw CodeException(500, "店铺列表为空！")
                        }
                        RetrofitClient
                                .apiService
                                .repairShopDetail(mapOf("shopID" to "$shopId"))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                    }
        }
        obser.subscribeWith(object : ErrorObserver<RepairShopDetailModel>(this@CreateRepairActivity) {

            // Stores the detail for the executor picker and fills the code, address and name rows.
            // shopType 1, 2 and 3 each get their own suffix and any other value gets the last one,
            // so name "X" with type 2 shows as "X(加盟)".
            override fun onNext(shopDetail: RepairShopDetailModel) {
                super.onNext(shopDetail)
                LogUtils.d(tag, "onNext")
                this@CreateRepairActivity.shopDetail = shopDetail
                findViewById<KeyValueLayout>(R.id.kvUsCode).setResult(shopDetail.shopCode)
                findViewById<KeyValueLayout>(R.id.kvShopAddress).setResult(shopDetail.address)
                findViewById<KeyValueLayout>(R.id.mShopName)
                        .setResult("${shopDetail.shopName}(${when (shopDetail.shopType) {
                            1 -> "直营"
                            2 -> "加盟"
                            3 -> "合作"
                            else -> "其他"
                        }})")
            }

            // Only logs the failure; the rows keep whatever was set before, and shopId may already
            // hold the chosen shop.
            override fun onError(e: Throwable) {
                super.onError(e)
                LogUtils.d(tag, "onError")
                e.printStackTrace()
            }
        })

    }

    /**
     * Cancel only closes the dialog, confirm closes it and finishes without saving;
     * setCancelable(true) lets back or an outside tap close it too.
     */
    private fun showExitDialog() {
        val dialogBuilder = AlertDialog.Builder(this@CreateRepairActivity)
        val dialogView = View.inflate(
                this@CreateRepairActivity,
                com.selravia.business_manager.food_safty.R.layout.dialog_not_create_repair_task, null)
        dialogBuilder.setView(dialogView)
        dialogBuilder.setCancelable(true)
        val dialog = dialogBuilder.create()
        dialogView.findViewById<TextView>(com.selravia.business_manager.food_safty.R.id.mBtnCancel).onClick {
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(com.selravia.business_manager.food_safty.R.id.mBtnOk).onClick {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     * Maps a stored level to its label; 0 or any other value matches no branch and leaves the row
     * text as it was.
     */
    private fun updateProblemLevelText() {
        if (problemLevel == lowLevel) {
            findViewById<KeyValueLayout>(R.id.mProblemLevel).setResult("低")
        } else if (problemLevel == midLevel) {
            findViewById<KeyValueLayout>(R.id.mProblemLevel).setResult("一般")
        } else if (problemLevel == highLevel) {
            findViewById<KeyValueLayout>(R.id.mProblemLevel).setResult("高")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before any findViewById below or in initView.
        setContentView(com.selravia.business_manager.food_safty.R.layout.activity_create_repair)
        applyStatusBarDefaultColor(this)
        // The list and adapter are built before initMatisse and initView, because both use them.
        selImageList = ArrayList()
        mAdapter = ImageGridAdapter(this, selImageList, maxImageCount)
        mAdapter.setImages(selImageList)
        mAdapter.setOnItemClickListener(this)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_grid)
        recyclerView.adapter = mAdapter

        initMatisse()
        initView()
    }

    /**
     * Position -1 is the add tile and opens the picker; any other position previews the current
     * photos from that index.
     */
    override fun onItemClick(view: View, data: ImageItem?, position: Int) {
        if (position != -1)
            matisseHelper.previewImage(position, selImageList, false)
        else
            matisseHelper.pickImages(2, selImageList)
    }

    /**
     * Removes by grid position and rebuilds the adapter's images from selImageList.
     */
    override fun onDeleteClick(view: View, data: ImageItem?, position: Int) {
        selImageList.removeAt(position)
        mAdapter.setImages(selImageList)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * One listener serves every upload. Items are matched by local path: onFailure and onProgress
     * use the from argument, while onSuccess uses resp.key. Each change refreshes the grid through
     * ThreadUtils.postDelayed with zero delay.
     */
    private val uploadListener = object : UploadCallback {
        // Last percent reported per path, used to skip refreshes when it has not changed; reports
        // of 40, 40 and 41 refresh the grid at the first 40 and at 41 only.
        private val progressByPath = HashMap<String, Int>()

        override fun onStart(from: String) {
        }

        // Sets the success status and the url on the matching item; submit later gathers these
        // urls.
        override fun onSuccess(from: String, resp: QiNiuResponseBean) {
            mAdapter.images.forEach {
                if (it.path == resp.key) {
                    it.uploadStatus = UploadStatus.SUCCESS.status
                    it.url = resp.url
                }
            }
            ThreadUtils.postDelayed(Runnable { mAdapter.notifyDataSetChanged() }, 0L)
        }

        // Marks the matching item as failed; its url stays unset, so submit's upload check stops
        // the submission.
        override fun onFailure(from: String) {
            LogUtils.d("onUploadFailed", "upload failed:$from")

            mAdapter.images.forEach {
                if (it.path == from) {
                    it.uploadStatus = UploadStatus.FAIL.status
                }
            }
            ThreadUtils.postDelayed(Runnable { mAdapter.notifyDataSetChanged() }, 0L)
        }

        override fun onProgress(from: String, progress: Int, doneSize: Long, totalSize: Long) {
            LogUtils.d("ddd", "$from uploading: $progress %")

            mAdapter.images.forEach {
                if (it.path == from) {
                    // The item's progress is written before the duplicate check, so it always
                    // holds the latest value even when no refresh follows.
                    it.progress = progress
                    val lastProgress = progressByPath[from]
                    if (lastProgress != null) {
                        if (lastProgress == progress) {
                            // return@forEach skips only this item's refresh; the loop goes on with
                            // the remaining items.
                            return@forEach
                        } else {
                            progressByPath[from] = progress
                        }
                    } else {
                        progressByPath[from] = progress
                    }
                    ThreadUtils.postDelayed(Runnable { mAdapter.notifyDataSetChanged() }, 0L)

                }
            }
        }

        override fun onCancelled(from: String) {
        }
    }

    /**
     * Each call makes its own SingleFileUploadUtil for one path, and all of them report to the
     * shared uploadListener.
     */
    private fun uploadImage(path: String) {
        LogUtils.d("sangxiang", "uploadImage")
        SingleFileUploadUtil(path, uploadListener).upload()
    }

    /**
     * Each item gets uploadStatus 3 and is appended before its upload starts. An item whose file
     * is missing is still added to the list but is not uploaded, and no grid refresh is triggered
     * for it.
     */
    fun addImages(image: List<ImageItem>) {
        for (item in image) {
            val path = item.path
            item.uploadStatus = 3
            selImageList.add(item)
            // The adapter's images are reassigned to selImageList on every pass, so the grid shows
            // the grown list.
            mAdapter.images = selImageList
            LogUtils.d("sangxiang", "addPicture $path")
            val file = File(path)
            if (file.exists()) {
                uploadImage(path)
                mAdapter.notifyDataSetChanged()
            } else {
                LogUtils.d("sangxiang", "addPicture warning file not exist!!!")
            }
        }
    }

    /**
     * backTime is converted to Long and formatted with dateFormat for the date row; errors are
     * left to ErrorObserver, built here without the activity.
     */
    fun loadCheckoutDate() {
        RetrofitClient
                .apiService
                .checkoutTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorObserver<BackTime>() {
                    override fun onNext(backTime: BackTime) {
                        super.onNext(backTime)
                        findViewById<KeyValueLayout>(R.id.mDate).setResult(Utils.getDateFromPattern(backTime.backTime.toLong(), dateFormat))
                    }
                })

    }

    /**
     * Each branch matches one request code and returns, so at most one branch runs. A null data
     * skips every branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d("sangxiang", "onActivityResult $requestCode $resultCode $data")
        if (data != null && requestCode == ChoseDevicesActivity.getRequestCode()) {
            deviceJson = data.getStringExtra(ChoseDevicesActivity.getExtraDataKey())
            chosenDevice = Gson().fromJson(deviceJson, ChoseDevice::class.java)
            // This label starts at model2 and leaves out model1, unlike the labels built
            // elsewhere: model2 "B" and model3 "C" give "B-C", and a missing model2 leaves it
            // empty.
            var equipLabel = ""
            chosenDevice!!.let {
                if (it.model2 == null) {
                    return@let
                }
                equipLabel = it.model2!!.name!!
                if (it.model3 == null) {
                    return@let
                }
                equipLabel = equipLabel + "-${it.model3!!.name}"
                if (it.model4 == null) {
                    return@let
                }
                equipLabel = equipLabel + "-${it.model4!!.name}"
            }
            findViewById<KeyValueLayout>(R.id.mDevices).setResult(equipLabel)
            // The problem is cleared because it was picked for the device that has just been
            // replaced.
            findViewById<KeyValueLayout>(R.id.mProblem).setResult("")
            chosenProblem = null
            return
        }
        if (data != null && requestCode == RepairProblemActivity.getResultCode()) {
            // The result extra is cast to ChoseProblem, and its model name becomes the row text.
            chosenProblem = data.getSerializableExtra(RepairProblemActivity.getResultDataKey()) as ChoseProblem
            findViewById<KeyValueLayout>(R.id.mProblem).setResult(chosenProblem!!.model.name)
            return
        }
        // Request code 120 is this class's requestCode, passed to UserSelectActivity.start. An
        // empty or missing result keeps the previous executors. The row shows only the first name.
        if (data != null && requestCode == CreateRepairActivity.requestCode && resultCode == UserSelectActivity.resultCode) {
            // The extra is cast to a list of UserModel.
            val executorList = data.getSerializableExtra(UserSelectActivity.extraDataKey)
                    ?: return
            val dataList: ArrayList<UserModel> = executorList as ArrayList<UserModel>
            if (dataList.size <= 0) return

                // Stores the new executors on the row, which the next selector launch and submit
                // both read.
                this@CreateRepairActivity.findViewById<KeyValueLayout>(R.id.mRepair)
                        .mExecutors = dataList
                this@CreateRepairActivity.findViewById<KeyValueLayout>(R.id.mRepair)
                        .findViewById<View>(R.id.tv_executor_count)!!.let {
                            (it as TextView).text = dataList[0].contactsName
                        }

            return
        }
        // Only an answer holding exactly one shop is applied; the shopId and name are stored, then
        // the detail is reloaded with shopIdChanged true, skipping the shop-list step.
        if (requestCode == 10085 && data != null) {
            val modelList = data.getParcelableArrayListExtra<KVPPModel>("KVSelectPlusPlusActivity_return_items")
                    ?: return
            if (modelList.isNotEmpty() && modelList.size == 1) {
                val model = modelList[0]
                LogUtils.d("ddd", model.toString())
                shopId = model.id
                shopName = model.kvTitle.toString()
                findViewById<KeyValueLayout>(R.id.mShopName).setResult(shopName)
                loadShopDetail(true)
            }
        }
    }

    /**
     * The level values are codes, not a ranking by number: midLevel is 1, lowLevel 2 and highLevel
     * 3. requestCode 120 is passed to UserSelectActivity.
     */
    companion object Companion {
        val lowLevel: Int = 2
        val midLevel: Int = 1
        val highLevel: Int = 3
        val requestCode: Int = 120
        val shopIdKey = "param_shop_id"
        val shopNameKey = "param_shop_name"
    }
}
