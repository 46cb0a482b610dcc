/*
 * Shows a paged list of slogan entries, in draft or non-draft mode, and opens a day view for the
 * date of a tapped entry. When the view is first lazily set up, the fragment wires a
 * refresh/load-more helper and a list adapter, then loadData turns each page number the helper
 * emits into a queryProblem request. SloganListObserver takes each page: the first page replaces
 * the adapter's data, later pages append, and it reports the page size back to the helper and
 * switches the empty-state text. Both lateinit fields must be set in onLazyInitView before
 * loadData subscribes.
 */
package com.selravia.outman.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.IndexSloganBinding
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.outman.activity.EnterpriseStraightDayActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.IndexSloganModel
import com.selravia.outman.models.SloganOutList
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.Type
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.startActivity

class EnterpriseSloganFragment : BaseFragment() {
  /**
   * False unless setDraft or the arguments say otherwise; loadData reads it when it builds the
   * request model.
   */
  private var isDraft = false

  fun setDraft(isDraft: Boolean) {
    this.isDraft = isDraft
  }

  private lateinit var refreshLoadMore: RxRefreshLoadMore

  private lateinit var adapterManager: LastAdapterManager

  override fun onLazyInitView(savedInstanceState: Bundle?) {
    super.onLazyInitView(savedInstanceState)

    val view = requireView()


    val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    refreshLoadMore = RxRefreshLoadMore(refreshLayout)

    val rcl = view.findViewById<RecyclerView>(R.id.rlv_work_list)
    adapterManager = LastAdapterManager(rcl)
    adapterManager.registerType(IndexSloganModel::class.java,
        Type<IndexSloganBinding>(
            com.selravia.business_manager.food_safty.R.layout.enterprise_straight_slogan_item).onBind { holder: Holder<IndexSloganBinding> ->
          holder.binding.ivSlogan.setOnClickListener {
            // The item is read from the binding at tap time, so the click uses whatever entry the
            // holder is bound to now.
            val indexSlogan = holder.binding.indexSlogan!!
            // The date is passed to the day screen as a yyyy-MM-dd string under the extra key
            // date_str.
            val dateStr = DateUtils2.formatDate(indexSlogan.date, "yyyy-MM-dd")
            requireActivity().startActivity<EnterpriseStraightDayActivity>("date_str" to dateStr)
          }
        })

    loadData()
  }

  private fun loadData() {
    // The flag is read back from the arguments, which a rebuilt fragment keeps.
    arguments?.let { isDraft = it.getBoolean("isDraft", isDraft) }
    // The model carries the draft flag and the current page number and is shared with the
    // observer, which reads pageNumber to choose between replace and append.
    val model = ESLSubmitModel(isDraft)
    // With no base activity, nothing subscribes and no page is ever loaded.
    baseActivity?.let { baseActivity ->
      val observer = SloganListObserver(baseActivity, baseActivity, this,model)
      refreshLoadMore.pageObservable().flatMap {
        // The page number is written before the request, so the observer sees the most recently
        // requested page when a response arrives.
        model.pageNumber = it
        // A failed page goes to the observer's onError without ending the stream.
        RetrofitClient.getApi().queryProblem(model)
          .compose(RxSchedulers.io())
          .materialize()
          .filter { n ->
            n.error?.let { e -> observer.onError(e) }
            // Completion and error notifications are dropped here, so only values reach the map
            // below.
            n.isOnNext
          }
          .map { it.value!! }
      }.subscribe(observer)
    }
  }

  class SloganListObserver(private val baseActivity: BaseActivity, context: BaseActivity,
      private val fragment: EnterpriseSloganFragment, private val model: ESLSubmitModel) :
      ErrorObserver<SloganOutList>(context) {
    override fun onNext(t: SloganOutList) {
      super.onNext(t)
      // A null list leaves the adapter and the helper untouched.
      t.sloganOutList?.let {
        // For example, page 1 clears and refills the list, while page 3 adds its items after those
        // already shown.
        if (model.pageNumber == 1) fragment.adapterManager.replaceData(it)
        else fragment.adapterManager.notifyAddDataChange(it)

        // The item count is passed even when it is 0.
        fragment.refreshLoadMore.onPageLoaded(it.size)
      }
      val list = t.sloganOutList
      // A null or empty first page shows the empty-state text in place of the refresh layout.
      if (model.pageNumber == 1 && (list == null || list.isEmpty())) {
        fragment.requireView().findViewById<TextView>(R.id.iv_empty).visibility = View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.iv_empty).text = fragment.getString(com.selravia.business_manager.food_safty.R.string.no_questions)
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
      } else {
        fragment.requireView().findViewById<TextView>(R.id.iv_empty).visibility = View.GONE
        fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
      }

    }

    override fun onError(e: Throwable) {
      super.onError(e)
      e.printStackTrace()
      // This runs for every failed page, since the filter in loadData calls it directly.
      fragment.refreshLoadMore.onLoadFailed()
    }

  }


  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    // The layout must hold the refreshLayout, rlv_work_list and iv_empty views that are looked up
    // by id.
    return inflater.inflate(com.selravia.business_manager.food_safty.R.layout.fragment_load_more_list, container, false)
  }

  companion object Factory {
    fun newInstance(isDraft: Boolean): EnterpriseSloganFragment {
      return EnterpriseSloganFragment().apply {
        setDraft(isDraft)
        // Kept in the arguments too, so a fragment the system rebuilds loads the same list.
        arguments = Bundle().apply { putBoolean("isDraft", isDraft) }
      }
    }
  }
}
