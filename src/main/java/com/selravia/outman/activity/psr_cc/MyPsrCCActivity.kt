/*
 * Screen that filters a report list fragment by the shops and forms chosen in a picker and by an
 * optional start and end date. One submitModel instance is handed to the fragment at construction
 * and then mutated in place; every filter change ends with setModelAndRefresh on that same object.
 * Shop and form selection go through ShopListAndFormPickerActivity for result with request codes
 * 1000 and 1001. In onActivityResult, result code 1234 clears that selection; otherwise a returned
 * selected_list replaces it.
 */
package com.selravia.outman.activity.psr_cc

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.outman.activity.MyPatrolShop2SubmitModel
import com.selravia.outman.activity.ShopListAndFormPickerActivity
import com.selravia.outman.fragment.MyPatrolReportListFragment
import com.selravia.outman.models.FormSummaryItem
import com.selravia.outman.models.ShopItem
import com.selravia.outman.utils.DatePickerUtils
import com.selravia.outman.utils.DatePickerUtils.DateSelectCallback
import kotlinx.android.synthetic.main.activity_table_report.*
import org.jetbrains.anko.startActivityForResult

import java.util.ArrayList
import java.util.Date

/**
 * My PSR CC
 */
@Route(path = "/selravia/CC_PSR_ACT")
class MyPsrCCActivity : BaseActivity() {
  /**
   * Current shop selection, sent back to the picker when it reopens; created empty in onCreate, so
   * the ?. calls in onActivityResult do nothing only before that.
   */
  private var shopList: ArrayList<ShopItem>? = null
  private var formList: ArrayList<FormSummaryItem>? = null
  /**
   * Filter shared with reportFragment; changes mutate this instance rather than replace it, so the
   * fragment and this screen keep one view of the filter.
   */
  private val submitModel =
    MyPatrolShop2SubmitModel(shopIdList = ArrayList(), formSeriesIdList = ArrayList())
  /**
   * Built when the activity object is created, so the fragment starts with empty shop and form id
   * lists and no dates.
   */
  private val reportFragment = MyPatrolReportListFragment.newInstance(submitModel)

  private fun initView() {
    rl_shop.setOnClickListener {
      // Request code 1000 with activity_type 4 selects shops; the answer is handled by the 1000
      // branches in onActivityResult.
      startActivityForResult<ShopListAndFormPickerActivity>(
        1000,
        "activity_type" to 4,
        "cc_selected_list" to shopList
      )
      overridePendingTransition(R.anim.anl_push_bottom_in, R.anim.anl_push_bottom_silent)
    }

    rl_form.setOnClickListener {
      // Same picker with request code 1001 and activity_type 5, used for forms.
      startActivityForResult<ShopListAndFormPickerActivity>(
        1001,
        "activity_type" to 5,
        "cc_selected_list" to formList
      )
      overridePendingTransition(R.anim.anl_push_bottom_in, R.anim.anl_push_bottom_silent)
    }

    stv_start.setLeftString(getString(R.string.start_f, ""))
    stv_start.setOnClickListener {
      // Only the year, month and day columns are enabled; the callback copies the text now shown
      // in leftTextView into the label, while beginDate is formatted separately as yyyy-MM-dd.
      DatePickerUtils.helper.showTimePicker(
        stv_start.leftTextView,
        "yyyyMMdd",
        booleanArrayOf(true, true, true, false, false, false),
        titleText = getString(R.string.nothing),
        callback = object : DateSelectCallback {
          override fun onDateSelected(date: Date) {
            // A non-positive time means the date was cleared
            if (date.time <= 0) {
              stv_start.setLeftString(getString(R.string.start_f, ""))
              submitModel.beginDate = null
            } else {
              stv_start.setLeftString(getString(R.string.start_f, stv_start.leftTextView.text))
              submitModel.beginDate =
                DateUtils2.formatDate(date.time, "yyyy-MM-dd")
            }
            // Called on both the set and the cleared path, so the list reloads with or without a
            // start bound.
            reportFragment.setModelAndRefresh(submitModel)
          }
        }
      ).show()
    }

    stv_end.setLeftString(getString(R.string.end, ""))
    stv_end.setOnClickListener {
      // Mirrors the start picker, but writes endDate and uses the end label.
      DatePickerUtils.helper.showTimePicker(
        stv_end.leftTextView,
        "yyyyMMdd",
        booleanArrayOf(true, true, true, false, false, false),
        titleText = getString(R.string.nothing),
        callback = object : DateSelectCallback {
          override fun onDateSelected(date: Date) {
            // A non-positive time means the date was cleared
            if (date.time <= 0) {
              stv_end.setLeftString(getString(R.string.end, ""))
              submitModel.endDate = null
            } else {
              stv_end.setLeftString(getString(R.string.end, stv_end.leftTextView.text))
              submitModel.endDate =
                DateUtils2.formatDate(date.time, "yyyy-MM-dd")
            }
            reportFragment.setModelAndRefresh(submitModel)
          }
        }
      ).show()
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // 1234: the picker asked to clear the current selection
    if (resultCode == 1234) {
      when (requestCode) {
        1000 -> {
          // The local list and the id list are cleared together so the picker's next preselection
          // and the filter match; the return below keeps the data branch from running.
          shopList?.clear()
          submitModel.shopIdList?.clear()
          tv_shop_num.visibility = View.GONE
          tv_shop_num.text = ""
          reportFragment.setModelAndRefresh(submitModel)
        }

        1001 -> {
          formList?.clear()
          submitModel.formSeriesIdList?.clear()
          tv_form_num.visibility = View.GONE
          tv_form_num.text = ""
          reportFragment.setModelAndRefresh(submitModel)
        }
      }
      return
    }
    // Any result code other than 1234 reaches here; only a non-null Intent and a readable
    // selected_list change the selection.
    data?.let {
      when (requestCode) {
        1000 -> {
          // A missing or non-list extra gives null, which leaves the current selection as it was.
          val list1 = data.getSerializableExtra(
            "selected_list"
          ) as? List<ShopItem>
          list1?.let {
            // The selection is replaced, not merged: picking 3 shops after 5 leaves 3 ids and the
            // badge reads 3.
            shopList?.clear()
            submitModel.shopIdList?.clear()
            shopList?.addAll(list1)
            tv_shop_num.visibility = View.VISIBLE
            tv_shop_num.text = "${list1.size}"
            list1.forEach {
              // Shop ids are stored as strings built from shopId.
              submitModel.shopIdList?.add("${it.shopId}")
            }
            reportFragment.setModelAndRefresh(submitModel)
          }
        }

        1001 -> {
          val list1 = data.getSerializableExtra(
            "selected_list"
          ) as? List<FormSummaryItem>
          list1?.let {
            formList?.clear()
            submitModel.formSeriesIdList?.clear()
            formList?.addAll(list1)
            tv_form_num.visibility = View.VISIBLE
            tv_form_num.text = "${list1.size}"
            list1.forEach {
              // Form ids are added as they are, with no conversion.
              submitModel.formSeriesIdList?.add(it.formSerialId)
            }
            reportFragment.setModelAndRefresh(submitModel)
          }
        }
        else -> {}
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_table_report)
    applyStatusBarDefaultColor(this)
    toolbar.visibility = View.VISIBLE
    toolbar.setTitle(getString(R.string.psr_cc))
    ll_header.visibility = View.VISIBLE
    // Both lists must exist before initView, whose listeners pass them to the picker as the
    // current selection.
    shopList = ArrayList()
    formList = ArrayList()
    initView()
    // The fragment is added once here; later filter changes reach it through setModelAndRefresh
    // instead of a new fragment.
    supportFragmentManager.beginTransaction()
      .add(R.id.fl, reportFragment)
      .commit()
  }
}
