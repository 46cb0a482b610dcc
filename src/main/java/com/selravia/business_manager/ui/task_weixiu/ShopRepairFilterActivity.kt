/*
 * Lists repair records that match criteria chosen in FilterActivity. Those criteria arrive as a
 * ShopRepairFilterModel stored under FilterActivity.getDataReturnKey(). The model is packed into
 * FindRepairWork and sent through findRepairList on an io thread. The result comes back on the
 * main thread to FilterResultObserver, which fills the ShopRepairAdapter. With no extra, no
 * request is made and the list stays empty.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.os.Bundle
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.filter.ShopRepairFilterModel
import com.selravia.business_manager.ui.personal_center.TRepairWork
import com.selravia.business_manager.ui.task_weixiu.filter.FilterActivity
import com.selravia.business_manager.utils.ErrorReporter
import com.selravia.outman.net.RetrofitClient
import kotlinx.android.synthetic.main.activity_shop_repair_filter.*

class ShopRepairFilterActivity : BaseActivity() {

    // This is assigned before the request is subscribed, so FilterResultObserver can reach it when
    // results arrive.
    lateinit var mAdapter: ShopRepairAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_repair_filter)

        mAdapter = ShopRepairAdapter()
        mRecyclerView.adapter = mAdapter

        val data = intent.getSerializableExtra(FilterActivity.getDataReturnKey())
        if (data != null) {
            // The cast throws ClassCastException if the extra is a Serializable of another type.
            val model = data as ShopRepairFilterModel

            // personIds stays null, not an empty list, when no executors were chosen. Otherwise it
            // holds each executor's contactsID in order.
            var personIds: ArrayList<Long>? = null
            if (model.mExecutors.isNotEmpty()) {
                personIds = ArrayList<Long>()
                for (item in model.mExecutors) {
                    personIds.add(item.contactsID)
                }
            }
            RetrofitClient.getApiService().findRepairList(
                FindRepairWork(
                    personIds,
                    model.shopId,
                    model.shopStatus,
                    model.reportDate,
                    model.repairDate,
                    model.brandId
                )
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(FilterResultObserver(this, this))
        }
    }

    // The observer keeps a reference to the activity until the request completes or fails.
    class FilterResultObserver(activity: BaseActivity, private val filterActivity: ShopRepairFilterActivity) :
        ErrorObserver<List<TRepairWork>>(activity) {
        override fun onNext(t: List<TRepairWork>) {
            super.onNext(t)
            filterActivity.mAdapter.setData(t, false)
        }

        /**
         * After the base ErrorObserver handling, this prints the stack trace and reports the
         * message text. A null message is reported as the string "null".
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            e.printStackTrace()
            ErrorReporter.report(e.message.toString())
        }
    }
}
