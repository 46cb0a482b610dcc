/*
 * Screen listing pending repair work. On creation it wires the toolbar's right button to open the
 * filter screen, attaches the adapter, and requests pending repairs on the io scheduler. Results
 * arrive on the main thread and are regrouped by workStatus into one ordered list. That list goes
 * both to the adapter and to a RepairItemDecoration built from the same list. Failures go through
 * the base observer, then are printed and reported.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.os.Bundle
import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personal_center.TRepairWork
import com.selravia.business_manager.ui.task_weixiu.custom_view.RepairItemDecoration
import com.selravia.business_manager.ui.task_weixiu.filter.FilterActivity
import com.selravia.business_manager.utils.ErrorReporter
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.net.RetrofitClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_repair_task.*

class RepairTaskActivity : BaseActivity() {

    // Assigned in onCreate before the request starts, so the result callback can use it.
    lateinit var mAdapter: ShopRepairAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_task)
        applyStatusBarDefaultColor(this)
        mToolbar.setRightOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        FilterActivity.startRepairTask(this@RepairTaskActivity)
                    }
                })
        // The adapter must be attached before the request, since onNext only feeds data into it.
        mAdapter = ShopRepairAdapter()
        mRepairList.adapter = mAdapter
        RetrofitClient.getApiService()
            .pendingRepair()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<List<TRepairWork>>(this) {
                override fun onNext(t: List<TRepairWork>) {
                    super.onNext(t)
                    val mSubmitWorks: MutableList<TRepairWork> = mutableListOf()
                    val mIgnoreWorks: MutableList<TRepairWork> = mutableListOf()
                    val mPendingWorks: MutableList<TRepairWork> = mutableListOf()
                    // order: status 1 first, then status 3, then all others
                    for (mItem in t) {
                        // For example, statuses [3, 2, 1, 3] come out in the order 1, 3, 3, 2.
                        // Within each group the server's order is kept.
                        when (mItem.workStatus) {
                            1 -> mSubmitWorks.add(mItem)
                            3 -> mIgnoreWorks.add(mItem)
                            else -> mPendingWorks.add(mItem)
                        }
                    }
                    mSubmitWorks.addAll(mIgnoreWorks)
                    mSubmitWorks.addAll(mPendingWorks)
                    // A new decoration is added on each onNext call. It is given the same
                    // reordered list the adapter shows, so the two stay aligned by position.
                    mRepairList.addItemDecoration(RepairItemDecoration(this@RepairTaskActivity, mSubmitWorks))
                    mAdapter.setData(mSubmitWorks, false)
                    mAdapter.notifyDataSetChanged()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    e.printStackTrace()
                    ErrorReporter.report(e.message.toString())
                }
            })
    }
}
