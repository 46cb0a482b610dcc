/*
 * Provides helpers for rendering table items: five rule functions, joining of selected chance
 * labels, optional-text visibility, a summing helper and point display. Each of the five rules has
 * the same twelve-parameter function type and is backed by an instance of a builder class.
 * displayPoints inspects an item's chance selections and hands the text to one of three styling
 * functions, each of which appends 分 unless the value is "N/A".
 */
package com.selravia.business_manager.utils

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TableLayout
import android.widget.TextView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.table_xuanxiang.ItemChanceModel
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource

val mapRule: (BaseActivity, SelectItem, TableLayout, ViewGroup, ViewPool<TextView>, ViewGroup, ViewGroup, EditText, TextView, TextView, TextView, (() -> Unit)?) -> Unit =
    MapRuleBuilder()

val chanceMapRule: (BaseActivity, SelectItem, TableLayout, ViewGroup, ViewPool<TextView>, ViewGroup, ViewGroup, EditText, TextView, TextView, TextView, (() -> Unit)?) -> Unit =
    ChanceMapRuleBuilder()

val countRule: (BaseActivity, SelectItem, TableLayout, ViewGroup, ViewPool<TextView>, ViewGroup, ViewGroup, EditText, TextView, TextView, TextView, (() -> Unit)?) -> Unit =
    CountRuleBuilder()

val chancePointRule: (BaseActivity, SelectItem, TableLayout, ViewGroup, ViewPool<TextView>, ViewGroup, ViewGroup, EditText, TextView, TextView, TextView, (() -> Unit)?) -> Unit =
    ChancePointRuleBuilder()

val tableRule: (BaseActivity, SelectItem, TableLayout, ViewGroup, ViewPool<TextView>, ViewGroup, ViewGroup, EditText, TextView, TextView, TextView, (() -> Unit)?) -> Unit =
    TableRuleBuilder()

fun getChanceString(
    selectItem: SelectItem,
    showStrategy: (ItemChanceModel) -> String
): String {
    val sb = java.lang.StringBuilder()
    sb.delete(0, sb.length)
    // Selected option chances come first, then selected other chances. A comma separates the two
    // groups only when both are present, so options A,B plus other X give "A,B,X".
    sb.append(
        selectItem.optionChanceModels
            .filter { it.isSelected() }
            .joinToString(",") { showStrategy(it) })
    val other = selectItem.otherChances.filter { it.isSelected() }
        .joinToString(",") { showStrategy(it) }
    // If the other group is blank, nothing is appended for it.
    if (other.isNotBlank()) {
        if (sb.isNotEmpty()) {
            sb.append(",")
            sb.append(other)
        } else {
            sb.append(other)
        }
    }
    return sb.toString()
}

internal fun showOptionalText(value: String, tvShow: TextView, llLayout: ViewGroup) {
    // An empty value hides the whole layout and leaves the old text in the TextView.
    if (value.isEmpty()) {
        llLayout.visibility = View.GONE
    } else {
        llLayout.visibility = View.VISIBLE
        tvShow.text = value
    }
}

// When truncating, only the last nine digits of the sum are kept.
fun sumAndTruncate(source1: Long, source2: Long, needTruncate: Boolean = false): Long {
    // For example, 1234567890 + 5 = 1234567895 keeps "234567895". A sum with fewer than nine
    // characters makes the start index negative, so substring throws.
    val sum = source1 + source2
    return if (needTruncate) sum.toString().substring(
        (sum.toString().length - 9),
        sum.toString().length
    ).toLong() else
        sum
}

fun styleChanceView(selected: Boolean, chanceView: TextView) {
    if (selected) {
        chanceView.backgroundResource = R.drawable.table_item_selected
        chanceView.textColor = highlightColor
    } else {
        chanceView.backgroundResource = R.drawable.table_item_normal
        chanceView.textColor = pointFiveBaseColor
    }
}

fun showBasePoints(tv: TextView, points: String) {
    tv.backgroundResource = R.drawable.rect_bold_black
    tv.textColorResource = R.color.base_color
    // For example, "5" becomes "5分", while "N/A" stays as it is.
    tv.text = "$points${if (points != "N/A") "分" else ""}"
}

fun showGrayPoints(tv: TextView, points: String) {
    tv.backgroundResource = R.drawable.rect_gray
    tv.textColorResource = R.color.point_five_base_color
    tv.text = "$points${if (points != "N/A") "分" else ""}"
}

fun showRedPoints(tv: TextView, points: String) {
    tv.backgroundResource = R.drawable.rect_red
    // The hex literal is a Long in Kotlin, so toInt is needed to get the Int that textColor
    // expects.
    tv.textColor = 0xFFFF3333.toInt()
    tv.text = "$points${if (points != "N/A") "分" else ""}"
}

// A selected exclusive option shows N/A, any other selected option scores zero.
fun displayPoints(selectItem: SelectItem, tvShowPoints: TextView) {
    // An item without chances always shows its full maxScore in gray.
    if (!selectItem.isChanceItem()) {
        showGrayPoints(tvShowPoints, selectItem.maxScore.toString())
    } else {
        // An NA selection takes priority and returns before any other selection is counted.
        val gSelected = selectItem.chanceModels.count { it.isNa() && it.isSelected() }
        if (gSelected > 0) {
            showBasePoints(tvShowPoints, "N/A")
            return
        }
        val pickedOne = selectItem.chanceModels.count { !it.isNa() && it.isSelected() }
        val otherChancesPickedCount = selectItem.otherChances.count { it.isSelected() }
        // Option and other-chance selections are counted together. One of each gives 2, which
        // shows a red "0", and none shows maxScore in the base style.
        val pickedCount: Int = pickedOne + otherChancesPickedCount
        LogUtils.debug(
            "chancePointRule",
            "calculatePoints ${selectItem.title}" + " pickCount:$pickedCount"
        )
        if (pickedCount > 0) {
            showRedPoints(tvShowPoints, "0")
        } else {
            showBasePoints(tvShowPoints, selectItem.maxScore.toString())
        }
    }
}
