/*
 * Screen showing repair work that matches criteria passed back from the filter screen. It reads a
 * RepairTaskFilterModel from the intent and turns the chosen executors into a list of contact IDs.
 * It then sends all the criteria in one request on the io scheduler. FilterResultSubscriber puts
 * the results into this activity's mAdapter, so the adapter must be created before subscribing.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.os.Bundle
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.filter.RepairTaskFilterModel
import com.selravia.business_manager.ui.task_weixiu.filter.FilterActivity
import com.selravia.outman.net.RetrofitClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_repair_task_filter.*

class RepairTaskFilterActivity : BaseActivity() {
    lateinit var mAdapter: ShopRepairAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_task_filter)
        mAdapter = ShopRepairAdapter()
        mRecyclerView.adapter = mAdapter
        // Without this extra in the intent, no request is made.
        intent.getSerializableExtra(FilterActivity.getDataReturnKey())?.let {
            it as RepairTaskFilterModel
            // An empty executor selection is sent as null rather than as an empty list. For
            // example, two chosen executors give their two contactsID values in selection order.
            val mExecutorIds: ArrayList<Long>? =
                if (it.mExecutors.isNotEmpty()) arrayListOf<Long>().apply {
                    for (mItemTag in it.mExecutors) {
                        this.add(mItemTag.contactsID)
                    }
                } else null
            RetrofitClient.getApiService()
                .findIndexRepairList(
                    FindRepairWork(
                        mExecutorIds,
                        it.shopId,
                        it.shopStatus,
                        it.reportDate,
                        it.repairDate,
                        it.brandId
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FilterResultSubscriber(this, this))
        }
    }
}
