/*
 * Builds one tappable TextView for each chance model of a SelectItem inside container and wires up
 * how a tap selects it. The object is a function with twelve parameters, and its invoke only
 * forwards them to populateChanceOptions. Views are obtained from a ViewPool, drawn blue when
 * selected and gray otherwise, and the result label shows the selected text. A tap makes that
 * option the only selection and stores the item's request code on container. Depending on the
 * option type, it then either opens ChanceSelectActivity for a result or clears the option-level
 * selections.
 */
package com.selravia.business_manager.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.ui.table_xuanxiang.view.ChanceSelectActivity
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

object MapRuleAction : (BaseActivity, SelectItem, TableLayout, ViewGroup, ViewPool<TextView>, ViewGroup, ViewGroup, EditText, TextView, TextView, TextView, (() -> Unit)?) -> Unit {

  override fun invoke(
      context: BaseActivity,
      selectItem: SelectItem,
      tableLayout: TableLayout,
      container: ViewGroup,
      viewContainer: ViewPool<TextView>,
      llChancePoints: ViewGroup,
      llOtherChancePoints: ViewGroup,
      inputView: EditText,
      titleView: TextView,
      tvChancePoints: TextView,
      textviewForShowResult: TextView,
      onDone: (() -> Unit)?
  ) {
    populateChanceOptions(
        context,
        selectItem,
        tableLayout,
        container,
        viewContainer,
        llChancePoints,
        llOtherChancePoints,
        inputView,
        titleView,
        tvChancePoints,
        textviewForShowResult,
        onDone
    )
  }

  fun populateChanceOptions(
      context: BaseActivity,
      selectItem: SelectItem,
      tableLayout: TableLayout,
      container: ViewGroup,
      viewContainer: ViewPool<TextView>,
      llChancePoints: ViewGroup,
      llOtherChancePoints: ViewGroup,
      inputView: EditText,
      titleView: TextView,
      tvChancePoints: TextView,
      textviewForShowResult: TextView,
      onDone: (() -> Unit)?
  ) {
    showOptionalText(getChanceString(selectItem) { it.text }, tvChancePoints, llChancePoints)
    tableLayout.visibility = View.GONE
    // The pool recycles container's current children before the loop below obtains views and adds
    // them back into container.
    viewContainer.recycleChildren(container)
    // The result label starts hidden and is shown again only if a chance model is already
    // selected; if several are selected, the last one's text stays.
    textviewForShowResult.visibility = View.INVISIBLE
    llOtherChancePoints.visibility = View.GONE
    selectItem.let { item ->
      for (chanceModel in item.chanceModels) {
        val textView = viewContainer.obtain()
        textView.setPadding(dpToPx(18f), dpToPx(5f), dpToPx(18f), dpToPx(5f))
        if (chanceModel.isSelected) {
          textView.setBackgroundResource(R.drawable.rect_blue_fill_round)
        } else {
          textView.setBackgroundResource(R.drawable.rect_gray)
        }
        textView.textColor = 0xff202235.toInt()
        textView.text = chanceModel.text

        if (chanceModel.isSelected) {
          textviewForShowResult.visibility = View.VISIBLE
          textviewForShowResult.text = chanceModel.text

        }
        // Read-only items get styled views but no click handler, so their selection cannot be
        // changed here.
        if (!selectItem.isReadOnly) {
          textView.onClick {
            selectItem.reset()
            selectItem.isAnswered = true
            // An empty container gives an empty range, so no child is touched.
            for (i in 0..container.childCount - 1) {
              container.getChildAt(i).setBackgroundResource(R.drawable.rect_gray)
            }
            for (selectChance in selectItem.chanceModels) {
              selectChance.isSelected = false
            }
            textView.setBackgroundResource(R.drawable.rect_blue_fill_round)
            chanceModel.isSelected = true
            textviewForShowResult.visibility = View.VISIBLE
            textviewForShowResult.text = chanceModel.text
            // requestCode must be non-null at this point. The same value tags container and is
            // passed both as the activity's request code and as an extra.
            val requestId = selectItem.requestCode!!
            container.tag = requestId
            if (chanceModel.optionType == OptionModel.OptionType.ERROR.value) {
              // Another chance model is passed on only when exactly one other chance exists; with
              // none or several, null is sent.
              val otherChanceModel =
                  selectItem.otherChances.let { list ->
                    if (list.size == 1) list[0].chanceModel else null
                  }
              val params = arrayOf(
                  "ChanceSelectActivity_chance_models" to selectItem.optionChanceModels.map {
                    it.chanceModel
                  },
                  "ChanceSelectActivity_other_chance_model" to otherChanceModel,
                  "ChanceSelectActivity_request_id" to requestId
              )
              context.startActivityForResult<ChanceSelectActivity>(requestId, *params)
            } else if (chanceModel.optionType == OptionModel.OptionType.CORRECT.value) {
              selectItem.optionChanceModels.forEach {
                it.isSelected = false
              }
              selectItem.otherChances.clear()
              llChancePoints.visibility = View.GONE

            } else if (chanceModel.optionType == OptionModel.OptionType.NA.value) {
              selectItem.optionChanceModels.forEach {
                it.isSelected = false
              }
              selectItem.otherChances.clear()
              llChancePoints.visibility = View.GONE
            }

          }
        }
        // Each view wraps its content and gets a 5 dp top margin.
        val layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent)
        layoutParams.topMargin = dpToPx(5f)
        container.addView(textView, layoutParams)
      }
    }

  }
}
