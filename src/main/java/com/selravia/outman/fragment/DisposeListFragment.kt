/*
 * Shows a paged, pull-to-refresh list of dispose items inside DisposeListActivity and opens
 * DisposeReportActivity for a tapped item. create stores completeStatus and unionMenuId.
 * onCreateView restores them and builds submitModel, then onActivityCreated wires the adapter and
 * refresh layout and calls the first reload with the host activity's date range. reload merges
 * filter changes into submitModel and subscribes a DisposeListPageObserver, which fetches one page
 * for each page number the refresh layout emits. That observer writes to items, mLA and
 * rxRefreshLoadMore directly, so those internal fields are state shared by the two classes.
 */
package com.selravia.outman.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.DisposeListItemBinding
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.DividerItemDecoration
import com.selravia.outman.activity.DisposeListActivity
import com.selravia.outman.activity.DisposeReportActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.report_form_list.DisposeListItem
import com.selravia.outman.models.report_form_list.DisposeListSubmitModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.support.v4.startActivity

class DisposeListFragment : BaseFragment() {
    companion object {
        fun create(completeStatus: Int, unionMenuId: Long?) = DisposeListFragment().apply {
            this.completeStatus = completeStatus
            this.unionMenuId = unionMenuId
            // Kept in the arguments too, so a fragment the system rebuilds gets them back.
            arguments = Bundle().apply {
                putInt("completeStatus", completeStatus)
                // A null unionMenuId is left out of the bundle rather than stored, so onCreateView
                // can tell "absent" apart from any real id.
                unionMenuId?.let { putLong("unionMenuId", it) }
            }
        }
    }

    internal lateinit var rxRefreshLoadMore: RxRefreshLoadMore
    var unionMenuId: Long? = null
    var completeStatus: Int = 0

    /**
     * Built in onCreateView, so reload must not run before the view exists or this lateinit is
     * read uninitialised.
     */
    internal lateinit var submitModel: DisposeListSubmitModel
    internal lateinit var mLA: LastAdapterManager
    /**
     * Backing list for the adapter; the observer clears it on page 1 and appends every later page.
     */
    internal val items = mutableListOf<DisposeListItem>()
    private lateinit var mDisposeListActivity: DisposeListActivity

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws unless the host is a DisposeListActivity, whose date views are read
        // below.
        mDisposeListActivity = requireActivity() as DisposeListActivity
        val rlvWorkList = requireView().findViewById<RecyclerView>(R.id.rlv_work_list)
        mLA = LastAdapterManager(rlvWorkList)
        val build =
            DividerItemDecoration.builder()
                .setDividerColor(Color.LTGRAY)
                .setDividerHeight(1)
                .setFooterCount(-1)
                .build()
        requireView().findViewById<RecyclerView>(R.id.rlv_work_list).addItemDecoration(build)
        mLA.registerType(
            DisposeListItem::class.java,
            Type<DisposeListItemBinding>(com.selravia.business_manager.food_safty.R.layout.item_dispose_list_card)
                .onBind { holder ->
                    holder.binding.root.setOnClickListener {
                        // The !! makes the click throw when unionMenuId was never set, so a report
                        // can only be opened with a menu id present.
                        startActivity<DisposeReportActivity>(
                            "DisposeListItemID" to holder.binding.disposeItem!!.id,
                            "unionMenuId" to unionMenuId!!,
                            "completeStatus" to completeStatus
                        )
                    }
                }
        )
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)

        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)
        // The initial date filter comes from the host's start and end text views, passed as
        // strings exactly as displayed.
        val beginTime = mDisposeListActivity.findViewById<TextView>(R.id.tv_date_start).text.toString()
        val endTime = mDisposeListActivity.findViewById<TextView>(R.id.tv_date_end).text.toString()
        reload(beginTime = beginTime, endTime = endTime)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        arguments?.let {
            // Falls back to the field's current value when the key is missing.
            completeStatus = it.getInt("completeStatus", completeStatus)
            if (it.containsKey("unionMenuId")) unionMenuId = it.getLong("unionMenuId")
        }
        submitModel = DisposeListSubmitModel(unionMenuId = unionMenuId, completeStatus = completeStatus)
        return inflater.inflate(
            com.selravia.business_manager.food_safty.R.layout.fragment_load_more_list,
            container,
            false
        )
    }

    /**
     * A never-set mark filter (null) reads as false.
     */
    val isMarked
        get() = submitModel.isMark ?: false

    // Filters left as null keep their current value.
    fun reload(
        search: String? = null,
        mark: Boolean? = null,
        beginTime: String? = null,
        endTime: String? = null
    ) {
        // Example: reload(search = "abc") changes only search; isMark, beginTime and endTime keep
        // their earlier values.
        submitModel.search = search ?: submitModel.search
        submitModel.isMark = mark ?: submitModel.isMark
        submitModel.beginTime = beginTime ?: submitModel.beginTime
        submitModel.endTime = endTime ?: submitModel.endTime
        // Without an attached base activity the filters are still updated but nothing is fetched.
        val activity = baseActivity ?: return
        val observer = DisposeListPageObserver(activity, activity, this)
        rxRefreshLoadMore.pageObservable()
            .flatMap {
                // Set before the request so the observer can see which page the result belongs to,
                // such as 1 after a refresh.
                submitModel.pageNumber = it
                // A failed page goes to the observer's onError without ending the stream.
                RetrofitClient.api().handleList(submitModel).compose(RxSchedulers.io())
                    .materialize()
                    .filter { n ->
                        n.error?.let { e -> observer.onError(e) }
                        // Only OnNext notifications pass, so the map below always finds a non-null
                        // value and completion notifications are dropped.
                        n.isOnNext
                    }
                    .map { it.value!! }
            }
            .subscribe(observer)
    }
}
