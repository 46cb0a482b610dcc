/*
 * Shows a profile screen, either with no staff id or, when one is passed in, for that staff
 * member. On activity creation, initListeners sets up the toolbar and pull-to-refresh, then
 * initData zips three API calls (detail, ability trend, role rank) and renders their results
 * together. The trend becomes a curved chart plus one bottom tab per day, and selecting a tab
 * refills the work table from that day's entry. With a staff id it also loads report form types
 * into a list whose rows navigate through ARouter. Refresh reruns initData, which clears the tabs
 * before adding them again.
 */
package com.selravia.outman.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.IndexTitleBinding
import com.selravia.business_manager.databinding.MineInfoDetailBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.TableContainerController
import com.selravia.business_manager.ui.personal_center.SettingActivity
import com.selravia.business_manager.utils.DateUtils
import com.selravia.business_manager.utils.MPChartHelper
import com.selravia.business_manager.utils.createColoredText
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.AvailableReportingFormType
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.IndexTitleType
import com.selravia.outman.models.MenuItem
import com.selravia.outman.models.MineInfoDetailModel
import com.selravia.outman.models.UserAbilityDailyItem
import com.selravia.outman.models.UserAbilityDailyModel
import com.selravia.outman.models.UserRoleRankModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.view.BarTab
import com.selravia.outman.view.BottomBar
import com.github.mikephil.charting.data.LineDataSet
import com.github.nitrico.lastadapter.Type
import io.reactivex.Observable
import io.reactivex.functions.Function3
import kotlinx.android.synthetic.main.activity_personal_center.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class MineFragment : BaseFragment() {
  companion object Factory {
    /**
     * Only a positive staffId is stored; null, zero or negative leaves the bundle empty, so
     * initData reads null and keeps the default toolbar set by initListeners.
     */
    fun newInstance(staffId: Long? = null): MineFragment {
      val fragment = MineFragment()
      val args = Bundle()
      if (staffId != null && staffId > 0)
        args.putLong("ShopStaffInfoActivity_staff_id", staffId)
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Assigned in onCreateView, so it must not be touched before the view exists; the zip callback
   * in initData writes the detail and rank title into it.
   */
  private lateinit var pcBinding: MineInfoDetailBinding
  private var staffId: Long? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    pcBinding = DataBindingUtil
        .inflate(inflater, R.layout.activity_personal_center, container, false)
    return pcBinding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Listeners go first because they set the toolbar to the default title, which initData then
    // overrides when a staff id is present.
    initListeners()
    initData()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }


  private fun fillWorkTable(item: UserAbilityDailyItem?) {
    // Cells are keyed by (row, column); data rows start at 1 and columns 1 to 4 line up with the
    // headers after the first (received, complete, rate, weight), while the first header labels
    // the titles column. A null item or list yields only the header row.
    val cells = mutableMapOf<Pair<Int, Int>, String>()
    val titles = ArrayList<String>()
    item?.userDailyWorkList?.forEachIndexed { row, data ->
      val index = row + 1
      titles.add(data.workCategoryName)
      cells[index to 1] = data.totalNum.toString()
      cells[index to 2] = data.finishNum.toString()
      cells[index to 4] = data.weight.toString()
      // The rate is scaled and truncated, e.g. 0.856 becomes 85.6, then 85, shown as "85%"; a null
      // rate still writes an empty string so the column has a cell.
      data.rate?.let {
        cells[index to 3] = "${(it * 100).toInt()}%"
      } ?: kotlin.run {
        cells[index to 3] = ""
      }
    }
    val tableModel = TableContainerController.TableData(
        id = 0L,
        headers = listOf<String>( getString(R.string.regular_tasks),
            getString(R.string.received),
            getString(R.string.complete),
            getString(R.string.completion_rate),
            getString(R.string.task_weight)),
        rowDesc = titles,
        StringData = cells
    )
    TableContainerController.renderTable(
        tableModel,
        table
    )
  }

  private fun initData() {
    // The safe cast yields null when the key is absent, which is the non-staff case.
    staffId = arguments?.get("ShopStaffInfoActivity_staff_id") as? Long
    if (staffId != null) {
      personal_toolbar.setLeftVisible()
      personal_toolbar.setTitle(personal_toolbar.context.getString(R.string.staff_information))
      personal_toolbar.setRightInVisible()
    }
    val api = RetrofitClient.getApi()
    val userId = MineInfoDetailModel.UserId(staffId)
    // zip emits only once all three requests have produced a value, so the header, rank title,
    // chart and tabs are updated together. An error from any one request goes to onError instead.
    Observable.zip(
        api.userDetail(userId)
            .compose(RxSchedulers.applySchedulers()),
        api.userAbilityTrend(userId)
            .compose(RxSchedulers.applySchedulers()),
        api.userRoleRank(userId)
            .compose(RxSchedulers.applySchedulers()),
        Function3 { t1: MineInfoDetailModel,
          t2: UserAbilityDailyModel, t3: UserRoleRankModel ->
          bottomBar.clearTabs()
          pcBinding.setMineInfo(t1)
          // A null rank shows " - "; coloring starts at the first space of the formatted text.
          val rankText = getString(R.string.same_position_yesterdday_no_of_rank, t3.rank ?: " - ")
          // highlight the text from the first space on
          pcBinding.setTitle(createColoredText(
              rankText,
              Color.RED,
              rankText.indexOf(" ")
          ))
          renderAbilityTrend(t2)
          true
        }
    ).subscribe(object : com.selravia.business_manager.rx.ErrorObserver<Boolean>(baseActivity!!) {
      override fun onError(e: Throwable) {
        super.onError(e)
        swiperefresh.isRefreshing = false
      }

      override fun onNext(t: Boolean) {
        super.onNext(t)
        swiperefresh.isRefreshing = false
      }
    })
    if (staffId != null) {
      // This list exists only in staff mode and is rebuilt on every initData call.
      val adapter = LastAdapterManager(rlv_list)
          .registerType(
              IndexTitle::class.java,
              Type<IndexTitleBinding>(R.layout.item_index_title)
                  .onBind { holder ->
                    val menu = holder.binding.item!!
                    holder.binding.root.setOnClickListener(object : View.OnClickListener {
                      override fun onClick(v: View) {
                        // Type 1 is the tasks-details header added below; it opens the working
                        // list for this staff member with a 0 fallback id. Every other row posts a
                        // sticky MenuItem before navigating, so the event is still held by
                        // EventBus when the opened screen subscribes. Here serialNumber carries
                        // the form id, and toLong throws if it is not numeric.
                        if (menu.type != 1) {
                          EventBus.getDefault()
                              .postSticky(
                                  MenuItem(
                                      menuName = menu.title,
                                      unionMenuId = menu.serialNumber.toLong(),
                                      menuType = 2L,
                                      _userId = staffId
                                  )
                              )
                          ARouter.getInstance().build("/selravia/ar_list_activity")
                              .navigation()
                        } else {
                          ARouter.getInstance().build("/selravia/my_working_list")
                              .withInt("list_type", 5)
                              .withLong("param_user_id", staffId ?: 0L)
                              .navigation()
                        }
                      }
                    })
                  })
          .registerType(
              IndexDividerItem::class.java, Type<IndexTitleBinding>(R.layout
              .index_item_divider)
          )
      // The list starts with the tasks header and a divider, so it is never empty when forms
      // arrive.
      val list = ArrayList<Any>().apply {
        add(IndexTitle(getString(R.string.tasks_details), 1))
        add(IndexDividerItem())
      }
      api.availableReportingFormType(userId)
          .compose(RxSchedulers.applySchedulers())
          .subscribe(object : com.selravia.business_manager.rx.ErrorObserver<AvailableReportingFormType>
            (baseActivity!!) {
            override fun onNext(t: AvailableReportingFormType) {
              super.onNext(t)
              // Each form adds a title and a divider, and the last divider is then dropped. For
              // example, two forms give header, divider, A, divider, B, divider, which trims to
              // five items; with no forms only the header remains.
              t.formList?.forEach {
                list.add(IndexTitle(it.reportingFormName, IndexTitleType.NULL
                    .type, it.reportingFormId.toString()))
                list.add(IndexDividerItem())
              }
              if (list.isNotEmpty()) {
                list.removeAt(list.size - 1)
                ll_form_type.visibility = View.VISIBLE
                adapter.notifyDataChange(list)
              }
            }
          })
    }
  }

  private fun renderAbilityTrend(model: UserAbilityDailyModel) {
    tv_user_job.isSelected = true
    // data holds one date pair per day for the tabs, and labels holds the ability values plotted
    // on the chart, both in the same order as userAbilityDaily.
    val data = ArrayList<Pair<String, String>>()
    val labels = ArrayList<Float>()
    model.userAbilityDaily?.forEach {
      data.add(DateUtils.formatDatePair(it.date))
      labels.add(it.abilityNumber)
    }
    MPChartHelper.styleChart(lc_cubic, 40f)
    MPChartHelper.setGradualColorBarData(
        lc_cubic,
        LineDataSet.Mode.CUBIC_BEZIER, labels
    )
    lc_cubic.visibility = View.VISIBLE
    // Tab positions match indices in userAbilityDaily, which onTabSelected relies on.
    data.forEach {
      bottomBar.addTab(
          BarTab(
              baseActivity, android.util.Pair(it.first, it.second)
          )
      )
    }
    bottomBar.bringToFront()
    // The table starts on the first day; getOrNull gives an empty table when there are no days.
    fillWorkTable(model.userAbilityDaily?.getOrNull(0))
    bottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
      override fun onTabReselected(position: Int) {
      }

      override fun onTabUnselected(position: Int) {
      }

      override fun onTabSelected(position: Int, prevPosition: Int) {
        fillWorkTable(model.userAbilityDaily?.get(position))
      }
    })
  }

  private fun initListeners() {
    personal_toolbar.setRightOnClickListener {
      requireActivity().startActivity<SettingActivity>()
    }
    personal_toolbar.setLeftInVisible()
    personal_toolbar.setTitle(getString(R.string.Mine))
    // Refreshing reruns the whole load, including the staff form list.
    swiperefresh.setOnRefreshListener { initData() }
  }
}
