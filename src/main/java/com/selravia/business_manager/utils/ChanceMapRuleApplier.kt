/*
 * Builds a toggleable list of chance-point option views for one SelectItem and keeps a result
 * TextView in step with the selections. applyChanceMapRule hides the table layout and the
 * other-chance section, recycles the container's children through the ViewPool, then obtains and
 * styles one TextView per chance model. Unless the item is read-only, each view gets a click
 * handler that flips its model's isSelected, restyles the view, reruns the local updatePoints and
 * then calls the optional callback. The result view is made invisible whenever the current user's
 * isHideScore flag is set.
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
import com.selravia.data.user.UserManager
import org.jetbrains.anko.sdk25.coroutines.onClick

class ChanceMapRuleApplier {

    companion object {
        val applier = ChanceMapRuleApplier()

        fun applyChanceMapRule(
            context: BaseActivity,
            selectItem: SelectItem,
            tableLayout: TableLayout,
            container: ViewGroup,
            viewContainer: ViewPool<TextView>,
            llChancePoints: ViewGroup,
            llOtherChancePoints: ViewGroup,
            inputView: EditText,
            tvOtherChanceTitle: TextView,
            tvChancePoints: TextView,
            textviewForShowResult: TextView,
            calluupdatePointsAction: (() -> Unit)?
        ) {
            // Chooses the result by priority: any selected N/A model shows "N/A"; with no selected
            // non-N/A model it shows the points of the single default model, or selectItem.score
            // when there are zero or several defaults; otherwise it shows the sum of the selected
            // points, e.g. selected points 2 and 3 give 5.
            fun updatePoints() {
                val chanceModels = selectItem.chanceModels
                val naChanceCount = chanceModels.count {
                    it.isNa && it.isSelected
                }
                if (naChanceCount > 0) {
                    showBasePoints(textviewForShowResult, "N/A")

                } else {
                    val selectedModels = selectItem.chanceModels.filter { !it.isNa && it.isSelected }
                    if (selectedModels.isEmpty()) {
                        val defaultModels = selectItem.chanceModels.filter { it.isDefault }
                        if (defaultModels.size == 1) {
                            showBasePoints(textviewForShowResult, defaultModels[0].points.toString())
                        } else {
                            showBasePoints(
                                textviewForShowResult, selectItem.score.toString())
                        }
                    } else {
                        val totalPoints = selectedModels.map { it.points }.sum()
                        // Only this branch writes selectItem.score, so an N/A or empty selection
                        // keeps the previous score, which the no-default fallback then shows.
                        selectItem.score = totalPoints
                        //机会点的选项选中有已经的选项则设置为红色背景
                        val errorOptionCount =
                            selectedModels.count { it.optionType == OptionModel.OptionType.ERROR.value }
                        // A single selected ERROR option is enough to draw the whole total with
                        // showRedPoints.
                        if (errorOptionCount > 0) {
                            showRedPoints(textviewForShowResult, totalPoints.toString())
                        } else {
                            showBasePoints(textviewForShowResult, totalPoints.toString())
                        }
                    }
                }

                // Checked after every branch so a hide-score user never sees the result, even
                // after the click path made it visible.
                if (UserManager.getUser().isHideScore) {
                    textviewForShowResult.setVisibility(View.INVISIBLE)
                }
            }


            var updateResultAction = { updatePoints() }


            showOptionalText(
                getChanceString(selectItem) { it.text },
                tvChancePoints,
                llChancePoints
            )
            tableLayout.visibility = View.GONE
            viewContainer.recycleChildren(container)
            llOtherChancePoints.visibility = View.GONE
            // Children are added in chanceModels order, so child index equals model index, which
            // lookups such as container.getChildAt(index) depend on.
            selectItem.chanceModels.forEach { model ->
                val chanceView = viewContainer.obtain()
                chanceView.setPadding(18f.dp, 5f.dp, 18f.dp, 5f.dp)
                // Both branches set a background, so a view taken from the pool never keeps one
                // from its earlier use.
                if (model.isSelected) chanceView.setBackgroundResource(R.drawable.rect_blue_fill_round)
                else chanceView.setBackgroundResource(R.drawable.rect_gray)
                chanceView.setTextColor(0xff202235.toInt())
                chanceView.text = model.text

                // With several selected models, the last one's text remains here until
                // updateResultAction below replaces it with points.
                if (model.isSelected) {
                    textviewForShowResult.visibility = View.VISIBLE
                    textviewForShowResult.text = model.text
                }

                // Read-only items get no listener, so their views only display the stored
                // selection.
                if (!selectItem.isReadOnly) chanceView.onClick {
                    selectItem.setAnswered(true)
                    model.isSelected = !model.isSelected
                    chanceView.setBackgroundResource(
                        if (model.isSelected) R.drawable.rect_blue_fill_round else R.drawable.rect_gray
                    )
                    // Points are recomputed before the external callback runs, so the callback
                    // sees the updated selectItem.score.
                    updateResultAction()
                    calluupdatePointsAction?.invoke()
                }
                container.addView(chanceView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 5f.dp
                })

            }
            // Run once after building so the result shows points for the initial selections
            // instead of the model text set in the loop.
            updateResultAction()
            if (UserManager.getUser().isHideScore) {
                textviewForShowResult.setVisibility(View.INVISIBLE)
            }

        }

    }
}
