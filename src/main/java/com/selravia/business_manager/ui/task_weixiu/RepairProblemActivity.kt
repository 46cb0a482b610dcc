/*
 * Lets the user pick one problem for a device and returns it to the caller. The caller passes the
 * device name and id, and may pass back an earlier ChoseProblem so its list and selection are
 * restored without a network call; otherwise loadRepairProblems fetches the device's problems into
 * the grid. Tapping an item only records selectedProblem, and the OK button returns the whole list
 * plus that selection under the result-data key with result code 103. The companion getters expose
 * these keys and the code so callers use the same values.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.ErrorReporter
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.net.RetrofitClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_repair_problem.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class RepairProblemActivity : BaseActivity() {

    companion object {
        private val deviceNameKey: String = "param_device_name"
        private val deviceIdKey: String = "param_device_id"
        private val resultCode: Int = 103
        private val chosenProblemKey: String = "chose_problem"
        private val resultDataKey: String = "data_param_result"

        fun getResultCode(): Int {
            return resultCode
        }

        fun getChosenProblemKey(): String {
            return chosenProblemKey
        }

        fun getResultDataKey(): String {
            return resultDataKey
        }

        fun getDeviceIdKey(): String {
            return deviceIdKey
        }

        fun getDeviceNameKey(): String {
            return deviceNameKey
        }
    }

    private var deviceName: String? = null
    private var deviceId: Long = 0
    lateinit var mAdapter: RepairProblemAdapter
    var selectedProblem: TDeviceProblem? = null
    private var chosenProblem: ChoseProblem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_problem)
        applyStatusBarDefaultColor()

        deviceName = intent.getStringExtra(deviceNameKey)
        deviceId = intent.getLongExtra(deviceIdKey, 0)
        intent.getSerializableExtra(chosenProblemKey)?.let { chosenProblem = it as ChoseProblem }
        mGrid.visibility = View.GONE
        mLayout2.visibility = View.GONE
        // A blank name, or an id of 0 (the getLongExtra default when none was passed), closes the
        // screen with a toast.
        if (deviceName.isNullOrBlank() || deviceId == 0L) {
            Toast.makeText(this, "请先选择设备/设施", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            mDevicesName.text = deviceName
            mAdapter = RepairProblemAdapter()
            mGrid.visibility = View.VISIBLE
            mGrid.adapter = mAdapter
            mLayout2.visibility = View.VISIBLE

            // A restored ChoseProblem refills the grid and preselects its model; problems are
            // fetched only when none was passed.
            chosenProblem?.apply { mAdapter.setData(this.list, false); selectedProblem = model }
                ?: apply {
                    loadRepairProblems(deviceId)
                }
            mAdapter.setOnItemClickLitener(object : RepairProblemAdapter.OnItemClickListener {

                override fun onItemClick(view: View, model: TDeviceProblem, position: Int) {
                    selectedProblem = model
                }
            })

        }
        mBtnOk.onClick {
            if (selectedProblem != null) {
                val intent = Intent()
                // Returns the adapter's full list together with the selection, in the same shape
                // this screen accepts under the chosen-problem key, so reopening it with that
                // value can skip the fetch.
                val data = ChoseProblem(mAdapter.dataList, selectedProblem!!)
                intent.putExtra(resultDataKey, data)
                setResult(resultCode, intent)
                finish()
            } else {
                val toast = Toast.makeText(this@RepairProblemActivity, "请选择设备问题", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }


    /**
     * 加载问题
     */

    fun loadRepairProblems(deviceId: Long) {
        // Fetches on the io scheduler and delivers on the main thread, where onNext replaces the
        // grid's data.
        RetrofitClient.getApiService().getRepairProblems(IdVo(deviceId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<List<TDeviceProblem>>(this@RepairProblemActivity) {
                override fun onNext(t: List<TDeviceProblem>) {
                    super.onNext(t)
                    LogUtils.log("zhangsan", "111")
                    mAdapter.setData(t, false)
                }

                // After ErrorObserver's own handling, the message is reported; a null message is
                // sent as the text "null".
                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                    ErrorReporter.report(e.message.toString())
                }
            })
    }

}
