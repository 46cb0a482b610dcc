/*
 * Shows one shop-visit plan, loaded by the id passed in the "planId" extra, and lets the assigned
 * executor clock in at the shop with a location fix. onCreate loads the plan through loadDetail,
 * which fills the binding and rebuilds the list of forms. checkedIn comes from the plan's recorded
 * execution address or time, and it decides whether unfinished forms may be opened. Tapping the
 * status view checks the fine-location permission, starts a one-shot location request through
 * initLocation, and one second later runs punchIn, which sends the clock-in through clockIn with
 * whatever location has arrived by then. A successful delete or clock-in sets arrangeChanged,
 * which makes onPause post an EventBus notice, and EventBus events from other screens run
 * loadDetail again.
 */
package com.selravia.outman.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.allen.library.SuperTextView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.FormListBaseBinding
import com.selravia.business_manager.databinding.PspDetailBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.ui.custom_view.ChooserDialog
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.ServerDateUtil
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.data.user.UserManager
import com.selravia.outman.login.ContactDetail
import com.selravia.outman.models.PSPDetailData
import com.selravia.outman.models.UserModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_patrol_shop_detail.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class PatrolShopDetailActivity : BaseActivity() {
    private lateinit var binding: PspDetailBinding

    /**
     * Counts failed location callbacks. initLocation does not reset it, so the retry budget set by
     * maxLocationRetries is shared by every location attempt during this activity's life.
     */
    var locationRetryCount = 0
    /**
     * Replaced on every initLocation call and released in onDestroy; only this class can assign
     * it.
     */
    var locationClient: AMapLocationClient? = null
        private set
    /**
     * When true, a successful or exhausted location callback clocks in directly. clockIn and
     * ShopClockCallback set it back to false after a successful clock-in.
     */
    var locationSuccess = false
    /**
     * Latest successful fix. If it is set, clockIn sends its address and coordinates; otherwise
     * clockIn sends only the time.
     */
    var currentLocation: AMapLocation? = null
    /**
     * Read from the "planId" extra in onCreate, and 0 when the extra is absent. It is the id used
     * by both the detail request and the delete request.
     */
    private var planId: Long = 0
    private var user: UserModel? = null

    /**
     * True once the plan has a recorded execution address or time, or after a successful clock-in.
     * It decides whether punchIn asks before overwriting and whether unfinished forms can be
     * opened.
     */
    private var checkedIn = false
    /**
     * Set after a delete or clock-in succeeds. onPause turns it into a single list-update event
     * and then clears it.
     */
    private var arrangeChanged = false

    val TAG = "PatrolShopDetailActivity"

    private val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION

    /**
     * Request code passed with the location permission request.
     */
    private val permissionRequestCode = 1000
    @SuppressLint("CheckResult")
    private fun initView() {
        toolbar.setTitle(getString(R.string.store_inspection_details))
        toolbar.setLeftOnClickListener(View.OnClickListener { finish() })
        // Uses the plan's stored coordinates first, then the device's last fix, and otherwise
        // opens the map with no point. Only latitude is checked for emptiness before both strings
        // are parsed to Double.
        rl_map.setOnClickListener(View.OnClickListener {
            if (!TextUtils.isEmpty(binding.pspDetail?.latitude)) {
                LogUtils.log("ddd", "binding.data != null")
                startActivity<AMapViewActivity>(
                    "point_array" to arrayOf(binding.pspDetail!!.latitude.toDouble(), binding.pspDetail!!.longitude.toDouble())
                )
            } else if (currentLocation != null) {
                LogUtils.log("ddd", "mAmapLocation != null")
                startActivity<AMapViewActivity>("point_array" to arrayOf(currentLocation!!.latitude, currentLocation!!.longitude))
            } else {
                startActivity<AMapViewActivity>()
            }
        })
        // Option positions follow the order of items: position 0 edits the plan and position 1
        // deletes it.
        toolbar.setRightOnClickListener(View.OnClickListener {
            val items = ArrayList<String>()
            items.add(this.getString(R.string.modify_shop_visit_arrangement))
            items.add(this.getString(R.string.delete))
            createListDialog(object : ChooserDialog.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    when (position) {
                        0 -> {
                            startActivity<AddPatrolShopPlanActivity>()
                            // Posted as sticky so the edit screen, started just before, still
                            // receives the current detail once it registers.
                            EventBus.getDefault().postSticky(binding.pspDetail)
                        }
                        1 -> {
                            val alertDialogs = AlertDialogs(this@PatrolShopDetailActivity)
                                .setTitle(this@PatrolShopDetailActivity.getString(R.string.reminder))
                                .setMessage(this@PatrolShopDetailActivity.getString(R.string.whether_to_delete_the_shop_visit_arrangement))
                                .setCancelText(this@PatrolShopDetailActivity.getString(R.string.no))
                                .setConfirmText(this@PatrolShopDetailActivity.getString(R.string.yes))
                            // The delete request is sent and the confirm dialog is dismissed at
                            // once; the result arrives later on the observer.
                            alertDialogs.setConfirmClickListener(View.OnClickListener { v ->
                                RetrofitClient.apiService
                                    .deleteFrontPlan(mapOf("id" to planId))
                                    .compose(RxSchedulers.applySchedulers())
                                    .subscribe(object : ErrorObserver<String>(this@PatrolShopDetailActivity) {
                                        override fun onNext(result: String) {
                                            super.onNext(result)
                                            Toast.makeText(
                                                this@PatrolShopDetailActivity,
                                                getString(R.string.request_succeeded),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                            // finish leads to onPause, which posts the list-update
                                            // event because this flag is now set.
                                            arrangeChanged = true
                                            finish()
                                        }
                                    })
                                alertDialogs.dismiss()
                            })
                            alertDialogs.show()
                        }
                    }
                }
            }, items)
        })
        // Without permission, the request goes out and onRequestPermissionsResult continues the
        // flow. With permission, location starts now and punchIn runs one second later whether or
        // not a fix has arrived, so clockIn may find currentLocation null or holding an earlier
        // fix.
        binding.statusView.setOnClickListener(View.OnClickListener { v ->
            if (ContextCompat.checkSelfPermission(
                    this,
                    locationPermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(locationPermission),
                    permissionRequestCode
                )
            } else {
                initLocation()
                Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorObserver<Long>(this@PatrolShopDetailActivity) {
                        override fun onNext(aLong: Long) {
                            super.onNext(aLong)
                            punchIn()
                        }
                    })
            }
        })
    }
    /**
     * Configures a single high-accuracy fix for sign-in, with address lookup and the location
     * cache turned off, so the result reflects the current position rather than a stored one.
     */
    @SuppressLint("CheckResult")
    private fun initLocation() {//开启高德定位
        LogUtils.log(TAG, "initLocation")
        // A new client is built on every call; the earlier one is destroyed first, not reused.
        locationClient?.onDestroy()
        locationClient = AMapLocationClient(this)
        val mLocationOption = AMapLocationClientOption()
        mLocationOption.locationPurpose =
            AMapLocationClientOption.AMapLocationPurpose.SignIn
        mLocationOption.locationMode =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.isOnceLocationLatest = true
        mLocationOption.setNeedAddress(true)
        mLocationOption.isLocationCacheEnable = false
        locationClient?.setLocationOption(mLocationOption)
        if (locationClient == null) {
            LogUtils.log(TAG, "initLocation mLocationOption == null !!!!")
        } else {
            LogUtils.log(TAG, "initLocation mLocationOption != null !!!!")
        }
        // A callback with errorCode 0 stores the fix. Any other code schedules a retry on the main
        // thread after 500 ms.
        locationClient?.setLocationListener { location ->
            if (location != null) {
                //解析定位结果
                if (location.errorCode == 0) {//可在其中解析amapLocation获取相应内容。
                    LogUtils.log(TAG, "initLocation success!!!")
                    currentLocation = location
                    if (locationSuccess) { clockIn() }
                } else {
                    // The post-increment compares the old value, so with maxLocationRetries at 5
                    // the check passes for counts 0 through 5. That gives six retries, after which
                    // the count is 6 and the else branch runs.
                    LogUtils.log(
                        TAG,
                        "location Error, ErrCode:" + location.errorCode
                                + ", errInfo:" + location.errorInfo
                    )
                    //启动重试
                    if (locationRetryCount++ <= maxLocationRetries) {
                        io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe { locationClient?.startLocation() }
                    } else if (locationSuccess){
                        clockIn()
                    }
                }
            }
        }

        // Stopping first makes sure startLocation begins a new request.
        locationClient?.stopLocation()
        //启动定位
        locationClient?.startLocation()
    }
    /**
     * Compares the current user's id with the plan's exeId and clocks in only on a match. When a
     * clock-in already exists, it asks for confirmation first so the earlier time is not
     * overwritten silently.
     */
    private fun punchIn() {
        // 只有执行人本人可以打卡
        val exeId = user?.userId
        if (exeId == binding.pspDetail?.exeId) {
            if (checkedIn) {
                val alertDialogs = AlertDialogs(this@PatrolShopDetailActivity)
                    .setTitle(this@PatrolShopDetailActivity.getString(R.string.reminder))
                    .setMessage(this@PatrolShopDetailActivity.getString(R.string.whether_to_update_the_check_in_time))
                    .setCancelText(this@PatrolShopDetailActivity.getString(R.string.no))
                    .setConfirmText(this@PatrolShopDetailActivity.getString(R.string.yes))
                alertDialogs.setConfirmClickListener(View.OnClickListener { v ->
                    clockIn()
                    alertDialogs.dismiss()
                })
                alertDialogs.show()
            } else {
                clockIn()
            }
        } else {
            Toast.makeText(this, getString(R.string.cannot_punch_in), Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Fetches the plan by planId and rebuilds the screen from it. It runs on create and again on
     * each refresh event, so every view it fills is reset rather than appended to.
     */
    @SuppressLint("CheckResult")
    private fun loadDetail() {
        RetrofitClient.apiService
            .selectFrontDetail(mapOf("id" to planId))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<PSPDetailData>(this@PatrolShopDetailActivity) {
                override fun onNext(detail: PSPDetailData) {
                    super.onNext(detail)
                    binding.pspDetail = detail
                    // Either recorded field on its own counts as already clocked in.
                    checkedIn = (!TextUtils.isEmpty(detail.actualExecuteAddress)
                            || !TextUtils.isEmpty(detail.actualExecuteTime))

                    binding.submitView.setRightTvClickListener(SuperTextView.OnRightTvClickListener {
                        ContactDetail.fetchUserDetail(
                            detail.exeId,
                            this@PatrolShopDetailActivity
                        )
                    })

                    // The punch view loses its click handler for plans whose status is 3.
                    if (detail.status == 3) {
                        tv_ps_punch.setOnClickListener(null)
                    }

                    // actualExecuteTime is in seconds, matching what clockIn sends, so it is
                    // scaled to milliseconds for formatting; for example "12345" becomes 12345000
                    // ms.
                    if (!TextUtils.isEmpty(detail.actualExecuteTime)) {
                        binding.textOne = detail.actualExecuteAddress
                        val date = DateUtils2.formatTime(detail.actualExecuteTime.toLong() * 1000)
                        binding.textTwo = date
                        binding.tvAddress.isSelected = true
                    }
                    // Cleared first so a reload does not duplicate the form rows.
                    binding.headerLayout.removeAllViews()
                    detail.formList?.let {
                        for (item in it) {
                            val itemLayout = DataBindingUtil.inflate(
                                LayoutInflater.from(this@PatrolShopDetailActivity),
                                R.layout.item_check_item,
                                binding.headerLayout, false
                            ) as FormListBaseBinding
                            itemLayout.formListItem = item
                            binding.headerLayout.addView(itemLayout.root)

                            itemLayout.root.setOnClickListener(View.OnClickListener {
                                val formType = FormType.fromCode(item.formType)

                                // Rows with status 1 open their report by reportId. Any other
                                // status opens the form itself, but only once the plan is clocked
                                // in.
                                if (item.status == 1) {
                                    formType.openReport(
                                        this@PatrolShopDetailActivity,
                                        "${item.reportId}"
                                    )
                                } else {
                                    if (checkedIn) {
                                        formType.openForm(
                                            this@PatrolShopDetailActivity,
                                            "${detail.id}",
                                            "${detail.shopId}",
                                            "${item.formMainId}",
                                            parentFormId = null,
                                            name = item.formName
                                        )
                                    } else {
                                        Toast.makeText(
                                            this@PatrolShopDetailActivity,
                                            getString(R.string.click_to_check_in_the_shop_first),
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    }
                                }
                            })
                        }
                    }
                }
            })
    }

    /**
     * Shows the dialog only while the activity is not finishing, and returns it in either case.
     */
    private fun createListDialog(listener: ChooserDialog.OnItemClickListener, list: List<String>): ChooserDialog {
        val dialog = ChooserDialog(
            this,
            R.style.transparentFrameWindowStyle,
            listener,
            list
        )
        if (!isFinishing) {
            dialog.show()
        }
        return dialog
    }

    /**
     * Shows the current time at once, then reports it to the server in whole seconds; for example
     * 12345678 ms is sent as "12345". With a fix, the address and coordinates are sent too and
     * ShopClockCallback handles success. Without one, only id and time are sent and an inline
     * observer applies the same state changes.
     */
    private fun clockIn() {
        val timestamp = System.currentTimeMillis()
        binding.textTwo = DateUtils2.formatTime(timestamp)
        if (currentLocation != null) {
            // The same address string is both displayed and sent, so the screen matches what the
            // server records.
            val address = currentLocation!!.address.toString()
            binding.textOne = address
            binding.tvAddress.isSelected = true

            RetrofitClient.apiService
                .shopClock(
                    mapOf(
                        "id" to "${binding.pspDetail?.id}",
                        "actualExecuteTime" to "${timestamp / 1000}",
                        "actualExecuteAddress" to address,
                        "longitude" to "${currentLocation!!.longitude}",
                        "latitude" to "${currentLocation!!.latitude}"
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShopClockCallback(this, this, timestamp))
        } else {
            // Without a fix, the plan is clocked in by time alone, with no address or coordinates.
            RetrofitClient.apiService
                .shopClock(
                    mapOf(
                        "id" to "${binding.pspDetail?.id}",
                        "actualExecuteTime" to "${timestamp / 1000}"
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorObserver<String>(this@PatrolShopDetailActivity) {
                    override fun onNext(result: String) {
                        super.onNext(result)
                        checkedIn = true
                        locationSuccess = false
                        arrangeChanged = true
                        Toast.makeText(
                            this@PatrolShopDetailActivity,
                            getString(R.string.successfully_located),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
        }
    }

    /**
     * Registers with EventBus before loading so the refresh and checklist subscribers are active.
     * planId and user are set before initView and loadDetail, which read them.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_patrol_shop_detail)
        applyStatusBarDefaultColor(this)
        EventBus.getDefault().register(this)
        ServerDateUtil.instanceLazy.fetchServerTime(this)

        planId = intent.getLongExtra("planId", 0)
        user = UserManager.getCurrentUser()
        initView()
        loadDetail()
    }


    /**
     * Releases the location client and the EventBus registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        locationClient?.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Posts a Pair keyed "EVENT_BUS_UPDATE_ARRANGE_LIST" once per change. Clearing the flag stops
     * later pauses from posting it again.
     */
    override fun onPause() {
        if (arrangeChanged) {
            EventBus.getDefault().post("EVENT_BUS_UPDATE_ARRANGE_LIST" to "ok")
            arrangeChanged = false
        }
        super.onPause()
    }


    /**
     * Runs for any request code and whatever the grant result. It starts location and schedules
     * punchIn one second later, the same as the granted branch in initView.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        initLocation()
        Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : ErrorObserver<Long>(this@PatrolShopDetailActivity) {
                override fun onNext(aLong: Long) {
                    super.onNext(aLong)
                    punchIn()
                }
            })
    }
    //高德地图失败，重试次数
    val maxLocationRetries = 5

    /**
     * Receives any Triple of strings. Only the finished-checklist key reloads the detail, but
     * every such event is removed from the sticky store so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFinishedChecklist(data: Triple<String, String,String>) {
        LogUtils.log("ddd", data.first)
        if (data.first == "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED") {
            loadDetail()
        }
        EventBus.getDefault().removeStickyEvent(data)
    }
    /**
     * Reloads on any RefreshEvent and removes it from the sticky store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        loadDetail()
        EventBus.getDefault().removeStickyEvent(refresh)
    }

    /**
     * A nested rather than inner class, so it reaches the activity's private fields through the
     * activity parameter, while baseActivity goes to ErrorObserver. On success it marks the plan
     * clocked in, clears locationSuccess and sets arrangeChanged so onPause notifies the list.
     */
    class ShopClockCallback(
        baseActivity: BaseActivity,
        private val activity: PatrolShopDetailActivity,
        private val timestamp: Long
    ) : ErrorObserver<String>(baseActivity) {
        override fun onNext(result: String) {
            super.onNext(result)
            activity.checkedIn = true
            activity.locationSuccess = false
            activity.arrangeChanged = true
            Toast.makeText(
                activity,
                activity.getString(R.string.successfully_located),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
