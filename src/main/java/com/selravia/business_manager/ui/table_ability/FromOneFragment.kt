/*
 * Shows a list of problem models, passed in through the fragment arguments, in a load-more
 * recycler view. newInstance stores the models in a Bundle, onCreate reads them back into
 * problemModels, and onCreateView inflates the list and reattaches any adapter already built.
 * setupAdapter waits on a worker thread until problemModels is set, then builds the adapter and
 * hands it the data on the UI thread.
 */
package com.selravia.business_manager.ui.table_ability

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager
import com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView
import kotlin.concurrent.thread

class FromOneFragment : BaseFragment() {

    interface FragmentHost

    private var host: FragmentHost? = null

    lateinit var recyclerView: RxLoadMoreLinearRecycleView

    var adapter: FormOneAdapter? = null

    private var page = 1

    fun clearCache() {
        viewCache?.clear()
    }

    var problemModels: List<ProblemModel>? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // host stays null when the attaching context does not implement FragmentHost.
        if (context is FragmentHost) {
            host = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one newInstance writes, or problemModels stays null.
            problemModels = it.getParcelableArrayList("FromOneFragment_problem_models")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
                R.layout.fragment_formone_list,
                container,
                false
        )
        // The layout's root view must be a RxLoadMoreLinearRecycleView, or this cast throws.
        recyclerView = view as RxLoadMoreLinearRecycleView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // When the view is rebuilt after onDestroyView, an adapter made earlier by setupAdapter is
        // reattached.
        if (adapter != null) recyclerView.adapter = adapter
        return recyclerView
    }


    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    private var viewCache: HashMap<Int, View>? = null

    fun refresh() {
        // Redraws every row from the adapter's current data; does nothing before setupAdapter has
        // built an adapter.
        adapter?.notifyDataSetChanged()
    }

    fun setupAdapter(
            auditLayoutDataManager: AuditLayoutManager
    ) {
        // Waits on a background thread until the problem models are available, then binds on the UI thread
        thread {
            while (true) {
                // Polls every 100 ms; problemModels is written on the main thread in onCreate.
                if (problemModels == null) Thread.sleep(100)
                else break
            }
            // If the fragment is no longer attached, activity is null and nothing is bound.
            // recyclerView must already be initialised by onCreateView when this runs.
            activity?.runOnUiThread {
                adapter = FormOneAdapter(
                        activity as BaseActivity,
                        auditLayoutDataManager
                )
                recyclerView.adapter = adapter
                adapter?.setData(problemModels, false)
            }
        }
    }

    companion object {
        fun newInstance(
                problemModels: ArrayList<ProblemModel>,
                kindId: Long
        ): FromOneFragment {
            val frag = FromOneFragment()
            frag.arguments = Bundle().apply {
                putParcelableArrayList("FromOneFragment_problem_models", problemModels)
                putLong("FromOneFragment_kindId", kindId)
            }
            return frag
        }
    }
}
