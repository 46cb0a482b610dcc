/*
 * Shows one kind model's problems as a list of selectable items. newInstance puts the model into
 * the arguments, and onCreate reads it back into kindModel. setAuditLayoutDataManager then builds
 * the adapter. It waits on a background thread until kindModel is set, and then, on the UI thread,
 * fills the adapter and attaches it to the list. onCreateView reattaches an adapter that already
 * exists. getSelectItems reads the items back out of the adapter.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager
import com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.business_manager.utils.GridLayoutImageHelper
import com.selravia.business_manager.utils.LogUtils
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TableItemFragment2 : BaseFragment() {
    val logTag = "TableItemFragment"

    @Volatile
    private var kindModel: KindModel? = null
    private lateinit var mList: RxLoadMoreLinearRecycleView
    private var layoutManager: LinearLayoutManager? = null

    var adapter: RVR_DRE_DetailAdapter? = null
    /**
     * Emptied by clearCache, which onDestroyView calls, so entries do not outlive the fragment's
     * view.
     */
    private var viewCache = HashMap<Int, View>()


    /**
     * Called by EventBus for posted Pair<String, Long> values once onCreate has registered this
     * fragment; only the string key in the first element picks a branch.
     */
    @Subscribe
    fun notifyAdapter(signal: Pair<String, Long>){
        LogUtils.log(logTag, "notifyAdapter-------------------------------------")
        when (signal.first){
            "EVENT_BUS_NOTIFY_TABLE_ITEM_RECYCLE_ADAPTER" -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the subscription lasts for the whole
        // fragment lifetime, including view recreation.
        EventBus.getDefault().register(this)

        arguments?.let {
            // Until this assignment runs, kindModel stays null and the polling loop in
            // setAuditLayoutDataManager keeps waiting.
            kindModel = it.getParcelable(ARG_KIND_MODEL)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        LogUtils.log(logTag, "onCreateView~~~~~" + kindModel?.kindName)
        val view = inflater.inflate(com.selravia.business_manager.food_safty.R.layout.fragment_tableitem_list, container, false)
        mList = view.findViewById(R.id.list)
        layoutManager = LinearLayoutManager(context)
        mList.layoutManager = layoutManager
        // An adapter that setAuditLayoutDataManager built earlier is attached again to the newly
        // inflated list.
        adapter?.let { mList.adapter = it}
        return view
    }

    override fun onDestroy() {
        LogUtils.log(logTag, "onDestroy~~~~~~")
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun getSelectItems() : ArrayList<SelectItem> {
        // Works only after setAuditLayoutDataManager has created the adapter; returns the
        // adapter's mData list.
        return adapter!!.mData
    }

    companion object {
        private const val ARG_KIND_MODEL = "param_kind_model"

        /**
         * The model goes into the arguments bundle, so onCreate can read it back after the
         * fragment is recreated.
         */
        fun newInstance(tableModel: KindModel) : TableItemFragment2 {
            LogUtils.log("TableItemFragment", "newInstance")
            val fragment = TableItemFragment2()
            val args = Bundle()
            args.putParcelable(ARG_KIND_MODEL, tableModel)
            fragment.arguments = args
            return fragment
        }
    }



    fun setAuditLayoutDataManager(
        auditLayoutDataManager: AuditLayoutManager,

        viewContainer: ViewPool<TextView>,

        gridLayoutImageHelper: GridLayoutImageHelper<String>
    ) {
        LogUtils.log(logTag, "setAuditLayoutDataManager")

        // waits on a background thread until the arguments have delivered the kind model
        thread {
            // Checks every 100 ms.
            while (kindModel == null) {
                Thread.sleep(100)
            }
            // Adapter setup touches views, so it runs on the UI thread; if the fragment has no
            // activity by then, the block is skipped.
            activity?.runOnUiThread {
                LogUtils.log(logTag, "run ~~  setAuditLayoutDataManager~~~~~~~~~")
                adapter = RVR_DRE_DetailAdapter(
                    auditLayoutDataManager,

                    viewContainer,

                    gridLayoutImageHelper
                )
                adapter?.let {

                    // Each problem becomes a SelectItem, and its edit state comes from the audit
                    // layout manager's isEditable().
                    it.setData(kindModel!!.problemArray.map { m-> m.asSelectModel(auditLayoutDataManager.isEditable())  } as ArrayList<SelectItem>, false)
                }
                mList.adapter = adapter
                adapter?.notifyDataSetChanged()
            }
        }
    }


    fun clearCache() {
        viewCache.clear()
    }

    /**
     * Calls clearCache only after the view hierarchy is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
