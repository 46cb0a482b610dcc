/*
 * Shows a list of task cards whose row types LastAdapterHelper maps onto a LastAdapterManager
 * bound to the RecyclerView. Items can arrive before the view exists, through newInstance, or
 * later through setTaskList; both fill the same taskList, which setupAdapters hands to the manager
 * once the activity is created. When setTaskList receives no items, an empty-state text is shown
 * whose wording depends on which activity hosts the fragment.
 */
package com.selravia.outman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.outman.activity.ReportReadDetailedListActivity
import com.selravia.outman.activity.TaskCheckDetailedListActivity
import com.selravia.outman.activity.WorkDetailedListActivity
import com.selravia.outman.adapter.LastAdapterHelper
import com.selravia.outman.adapter.LastAdapterManager

class WorkTaskCardListFragment : BaseFragment() {

    private var lastAdapterManager: LastAdapterManager? = null
    private var lastAdapterHelper: LastAdapterHelper? = null

    /**
     * Its contents are replaced in place, so the same list object is passed to notifyDataChange
     * each time.
     */
    val taskList = arrayListOf<Any>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_work_task_list, container, false)
    }

    /**
     * Card types are mapped onto the manager before any data is pushed; baseActivity and the view
     * must already exist here.
     */
    private fun setupAdapters() {
        lastAdapterHelper = LastAdapterHelper(baseActivity!!)
        lastAdapterManager = LastAdapterManager(requireView().findViewById(R.id.rlv_work_list)!!)
        lastAdapterHelper?.mapCardListType(lastAdapterManager!!)
        lastAdapterManager?.notifyDataChange(taskList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupAdapters()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Before the view is set up, the manager and view are null, so only the list is filled and
     * setupAdapters shows it later; the empty-state text is updated only on this path.
     */
    fun setTaskList(taskList: List<Any>) {
        this.taskList.clear()
        this.taskList.addAll(taskList)
        lastAdapterManager?.notifyDataChange(this.taskList)
        if (this.taskList.isEmpty()) {
            val empty=view?.findViewById<TextView>(R.id.iv_empty)
            empty?.visibility=View.VISIBLE

            // A host that is none of these three activities gets the generic no-tasks text.
            view?.findViewById<TextView>(R.id.iv_empty)?.text =
                    when (baseActivity) {
                        is WorkDetailedListActivity -> getString(R.string.no_tasks_today)
                        is TaskCheckDetailedListActivity -> getString(R.string.no_verify_task_today)
                        is ReportReadDetailedListActivity -> getString(R.string.no_report_review_toady)
                        else -> getString(R.string.no_tasks)
                    }
        } else {
            view?.findViewById<TextView>(R.id.iv_empty)?.visibility=View.GONE
        }
    }

    companion object {
        /**
         * A null list leaves taskList empty until setTaskList is called.
         */
        fun newInstance(list: List<Any>? = null): WorkTaskCardListFragment {
            val fragment = WorkTaskCardListFragment()
            list?.let {
                fragment.taskList.addAll(it)
            }

            return fragment
        }
    }
}
