/*
 * Drop-down list anchored under a TextView. Picking an entry copies its text into the anchor,
 * records the index, recolors the entries and tells the listener.
 */
package com.selravia.outman.utils

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DensityUtils

class DropdownPopup(popupData: ArrayList<CharSequence>) {
  interface OnItemSelectedListener {
    fun onItemSelected(newIndex: Int)
  }

  var selectedIndex = 0

  val items: ArrayList<CharSequence> = popupData
  private var adapter: ArrayAdapter<CharSequence>? = null

  var popupWindow: ListPopupWindow? = null

  /**
   * Paints the selected entry blue and the others grey. SpannableString.valueOf returns the same
   * object when the item is already a SpannableString, so the color lands on that list entry.
   */
  private fun highlightSelected() {
    items.forEachIndexed { i, item ->
      val span = SpannableString.valueOf(item)
      if (i == selectedIndex)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#3C8FF1")), 0, span.length, 0)
      else
        span.setSpan(ForegroundColorSpan(Color.parseColor("#ff6f707c")), 0, span.length, 0)
    }
  }

  fun show(anchorView: TextView, listener: OnItemSelectedListener) {
    val context = anchorView.context
    // The popup is built only once. Its click handler keeps the anchorView and listener of this
    // first call, and its width is the anchor's width measured now plus 20dp.
    if (popupWindow == null) {
      popupWindow = ListPopupWindow(context)
      adapter = ArrayAdapter<CharSequence>(context, R.layout.layout_dimension_pop, R.id.tv, items)

      popupWindow?.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
      popupWindow?.setAdapter(adapter)
      popupWindow?.setOnItemClickListener(object : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
          val text = items[position].toString()
          anchorView.text = text
          selectedIndex = position
          popupWindow?.dismiss()
          highlightSelected()
          listener.onItemSelected(position)
        }
      })


      // Zero specs mean unspecified, so the anchor reports its natural width even before layout.
      anchorView.measure(0, 0)

      popupWindow?.setWidth(anchorView.measuredWidth + DensityUtils.dp2px(20.0f))
      popupWindow?.setModal(true)
      popupWindow?.setBackgroundDrawable(null)
      popupWindow?.setVerticalOffset(DensityUtils.dp2px(1.0f))
      popupWindow?.setHorizontalOffset(-DensityUtils.dp2px(10.0f))
    }

    // Re-anchored on every call, so later calls only reposition and show the existing popup.
    popupWindow?.setAnchorView(anchorView)
    popupWindow?.show()
  }

  init {
    highlightSelected()
  }
}
