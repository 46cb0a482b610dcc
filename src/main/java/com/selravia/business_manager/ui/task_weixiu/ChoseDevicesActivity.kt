/*
 * Lets the user pick a device from a hierarchy of up to four levels, each shown as a grid backed
 * by its own ChoseDevicesAdapter. Tapping an item records it as that level's selection, clears the
 * deeper selections and fetches its children with getTaskRepairDevice. The children fill the next
 * grid, and setVisibleLevels reveals that grid. The screen either starts from the root list or
 * restores an earlier result passed in as JSON. Confirming returns the loaded lists and the chosen
 * items as JSON in the activity result, in the same shape that a later launch can restore.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.utils.ErrorReporter
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.net.RetrofitClient
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_chose_devices.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.toast

class ChoseDevicesActivity : BaseActivity() {

    /**
     * There is one adapter per level. initView creates all four before it attaches any listener,
     * so the later !! accesses hold once initView has run.
     */
    private var adapterGrid1: ChoseDevicesAdapter? = null
    private var adapterGrid2: ChoseDevicesAdapter? = null
    private var adapterGrid3: ChoseDevicesAdapter? = null
    private var adapterGrid4: ChoseDevicesAdapter? = null

    /**
     * These hold the current selection at each level, and null means nothing is chosen there. A
     * deeper selection belongs to the one above it, so the click handlers reset every deeper field
     * whenever a level changes.
     */
    private var model1: TDeviceType? = null
    private var model2: TDeviceType? = null
    private var model3: TDeviceType? = null
    private var model4: TDeviceType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chose_devices)

        initView()
    }

    fun initView() {
        applyStatusBarDefaultColor(this)
        // A non-blank extra is a ChoseDevice JSON returned earlier by this screen. In that case
        // the previous lists and selections are restored instead of fetching the root level.
        val oldJson = intent.getStringExtra(extraDataKey)
        if (oldJson != null && oldJson.isNotBlank()) {
            val data = Gson().fromJson(oldJson, ChoseDevice::class.java)
            mLayout4.visibility = View.GONE
            rv_grid4.visibility = View.GONE

            adapterGrid1 = ChoseDevicesAdapter()
            rv_grid1.adapter = adapterGrid1

            adapterGrid2 = ChoseDevicesAdapter()
            rv_grid2.adapter = adapterGrid2

            adapterGrid3 = ChoseDevicesAdapter()
            rv_grid3.adapter = adapterGrid3

            adapterGrid4 = ChoseDevicesAdapter()
            rv_grid4.adapter = adapterGrid4

            model1 = data.model1
            model2 = data.model2
            // The restored JSON must contain list1 and list2, or the !! throws. list3 and list4
            // are passed on as they stand, and may be null.
            adapterGrid1!!.update(data.list1!!, false)
            adapterGrid2!!.update(data.list2!!, false)
            model3 = data.model3
            adapterGrid3!!.update(data.list3, false)
            // Level 4 is shown only when a third-level selection was saved. Otherwise its header
            // and grid stay hidden from the lines above.
            if(data.model3!=null){
                model4 = data.model4
                adapterGrid4!!.update(data.list4, false)
                mLayout4.visibility = View.VISIBLE
                rv_grid4.visibility = View.VISIBLE
            }


        } else {
            // Fresh start with only level 1 visible. The request is asynchronous and its result
            // arrives on the main thread, so the adapters created below already exist when onNext
            // runs.
            loadRootDevices()
            mLayout2.visibility = View.GONE
            mLayout3.visibility = View.GONE
            mLayout4.visibility = View.GONE
            rv_grid2.visibility = View.GONE
            rv_grid3.visibility = View.GONE
            rv_grid4.visibility = View.GONE

            adapterGrid1 = ChoseDevicesAdapter()
            rv_grid1.adapter = adapterGrid1

            adapterGrid2 = ChoseDevicesAdapter()
            rv_grid2.adapter = adapterGrid2

            adapterGrid3 = ChoseDevicesAdapter()
            rv_grid3.adapter = adapterGrid3

            adapterGrid4 = ChoseDevicesAdapter()
            rv_grid4.adapter = adapterGrid4
        }

        // Choosing a root item clears models 2 to 4 at once. The grids below keep their old items
        // and visibility until the level-2 response calls setVisibleLevels(2).
        adapterGrid1!!.setOnItemClickLitener(object : ChoseDevicesAdapter.OnItemClickListener {
            override fun onItemClick(mView: View, model: TDeviceType, position: Int) {
                setModel1(model)
                setModel2(null)
                setModel3(null)
                setModel4(null)
                loadLevel2Devices(model)
            }
        })

        adapterGrid2!!.setOnItemClickLitener(object : ChoseDevicesAdapter.OnItemClickListener {
            override fun onItemClick(mView: View, model: TDeviceType, position: Int) {
                setModel2(model)
                setModel3(null)
                setModel4(null)
                loadLevel3Devices(model)
            }
        })

        adapterGrid3!!.setOnItemClickLitener(object : ChoseDevicesAdapter.OnItemClickListener {
            override fun onItemClick(mView: View, model: TDeviceType, position: Int) {
                // model4 is cleared after the request starts. The response is delivered later on
                // the main thread, so it cannot arrive between these two calls.
                setModel3(model)
                loadLevel4Devices(model)
                setModel4(null)
            }
        })

        adapterGrid4!!.setOnItemClickLitener(object : ChoseDevicesAdapter.OnItemClickListener {
            override fun onItemClick(mView: View, model: TDeviceType, position: Int) {
                setModel4(model)
            }
        })

        mBtnOk.onClick {
            // A second-level selection is the minimum needed to confirm. Levels 3 and 4 may still
            // be null when the result is returned.
            if (model2 == null) {
                toast("请选择一台设备设施")
            } else {
                val data = Intent()
                // The result bundles both the loaded lists and the selections, matching what
                // initView restores. Reopening the screen with this JSON therefore rebuilds the
                // same grids and choices.
                val json = Gson().toJson(ChoseDevice(
                    adapterGrid1?.getList(),
                    adapterGrid2?.getList(),
                    adapterGrid3?.getList(),
                    adapterGrid4?.getList(),
                    model1,
                    model2,
                    model3,
                    model4))
                Log.e("tester","返回数据为"+json)
                data.putExtra(getExtraDataKey(), json)
                // The caller reads the JSON under getExtraDataKey(). The result code passed here
                // is the companion's requestCode value.
                setResult(getRequestCode(), data)
                finish()
            }
        }

    }

    /**
     * Id 0 requests the top level. Each deeper level is fetched with the id of the item chosen one
     * level above.
     */
    fun loadRootDevices() {
        RetrofitClient.api
                .getTaskRepairDevice(IdVo(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<TDeviceType>> {
                    override fun onNext(t: List<TDeviceType>) {
                        adapterGrid1!!.update(t, false)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // A failure is printed and reported only. The grid keeps whatever items it
                        // already showed.
                        ErrorReporter.report(e.message.toString())
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The request is added to the activity's disposables with its
                        // other subscriptions.
                        disposables.add(d)
                    }

                    override fun onComplete() {}
                })
    }


    private fun loadLevel2Devices(model: TDeviceType) {
        RetrofitClient.api
                .getTaskRepairDevice(IdVo(model.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<TDeviceType>> {
                    override fun onNext(t: List<TDeviceType>) {
                        // This drops a response for a root item that is no longer selected. For
                        // example, the user taps item A, then item B, and A's children arrive
                        // last. Without the identity check, grid 2 would list A's children while B
                        // is the selection.
                        if (model1 !== model) return
                        adapterGrid2!!.update(t, false)
                        setVisibleLevels(2)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        ErrorReporter.report(e.message.toString())
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onComplete() {}
                })
    }


    private fun loadLevel3Devices(model: TDeviceType) {
        RetrofitClient.api
                .getTaskRepairDevice(IdVo(model.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<TDeviceType>> {
                    override fun onNext(t: List<TDeviceType>) {
                        // The third grid is replaced with the children of the chosen second-level
                        // item. setVisibleLevels(3) then hides grid 4, even if it showed items
                        // from an earlier choice.
                        adapterGrid3!!.update(t, false)
                        setVisibleLevels(3)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        ErrorReporter.report(e.message.toString())
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onComplete() {}
                })
    }

    private fun loadLevel4Devices(model: TDeviceType) {
        RetrofitClient.api
                .getTaskRepairDevice(IdVo(model.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<List<TDeviceType>> {
                    override fun onNext(t: List<TDeviceType>) {
                        // The children of the third-level choice fill grid 4, and all levels from
                        // 2 to 4 become visible.
                        adapterGrid4!!.update(t, false)
                        setVisibleLevels(4)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        ErrorReporter.report(e.message.toString())
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Shows every level from 2 up to the given level and hides the deeper ones. For example, 3
     * shows headers and grids 2 and 3 and hides level 4. Case 1 only makes mLayout1 visible, and
     * values outside 1 to 4 change nothing.
     */
    fun setVisibleLevels(int: Int) {
        when (int) {
            1 -> {
                mLayout1.visibility = View.VISIBLE
            }
            2 -> {
                mLayout2.visibility = View.VISIBLE
                mLayout3.visibility = View.GONE
                mLayout4.visibility = View.GONE

                rv_grid2.visibility = View.VISIBLE
                rv_grid3.visibility = View.GONE
                rv_grid4.visibility = View.GONE
            }
            3 -> {
                mLayout2.visibility = View.VISIBLE
                mLayout3.visibility = View.VISIBLE
                mLayout4.visibility = View.GONE

                rv_grid2.visibility = View.VISIBLE
                rv_grid3.visibility = View.VISIBLE
                rv_grid4.visibility = View.GONE
            }
            4 -> {
                mLayout2.visibility = View.VISIBLE
                mLayout3.visibility = View.VISIBLE
                mLayout4.visibility = View.VISIBLE

                rv_grid2.visibility = View.VISIBLE
                rv_grid3.visibility = View.VISIBLE
                rv_grid4.visibility = View.VISIBLE
            }
        }

    }

    /**
     * These accessors expose the adapters and current selections outside the activity. They return
     * null before initView has created the adapters.
     */
    fun getAdapterGrid1(): ChoseDevicesAdapter? {
        return adapterGrid1
    }

    fun getAdapterGrid2(): ChoseDevicesAdapter? {
        return adapterGrid2
    }

    fun getAdapterGrid3(): ChoseDevicesAdapter? {
        return adapterGrid3
    }

    fun getAdapterGrid4(): ChoseDevicesAdapter? {
        return adapterGrid4
    }

    fun getModel1(): TDeviceType? {
        return model1
    }

    fun getModel2(): TDeviceType? {
        return model2
    }

    fun getModel3(): TDeviceType? {
        return model3
    }

    fun getModel4(): TDeviceType? {
        return model4
    }

    /**
     * Each setter assigns only its own level. Clearing the deeper levels is left to the click
     * handlers in initView.
     */
    fun setModel1(model1: TDeviceType?) {
        this.model1 = model1
    }

    fun setModel2(model2: TDeviceType?) {
        this.model2 = model2
    }

    fun setModel3(model3: TDeviceType?) {
        this.model3 = model3
    }

    fun setModel4(model4: TDeviceType?) {
        this.model4 = model4
    }

    companion object {
        /**
         * requestCode is also passed as the result code to setResult. extraDataKey names both the
         * incoming restore extra and the outgoing result extra, so one key serves both directions.
         */
        private val requestCode = 102
        private val extraDataKey = "chose_data"

        fun getRequestCode(): Int {
            return requestCode
        }

        fun getExtraDataKey(): String {
            return extraDataKey
        }
    }

}
