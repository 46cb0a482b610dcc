/*
 * Handles a tap on one chance button of a table item by making it the item's only selection and
 * then acting on its option type. It marks the item answered, turns every child of the container
 * gray, clears every chance model and then highlights the tapped button and its model. An NA or
 * CORRECT option drops any earlier follow-up choices and recomputes the score at once. An ERROR
 * option opens ChanceSelectActivity for a result instead, under the item's request code, which is
 * also stored as the container's tag. The optional listener and the hide-score check run last.
 */
package com.selravia.business_manager.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.table_xuanxiang.ItemChanceModel
import com.selravia.business_manager.ui.table_xuanxiang.SelectItem
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.business_manager.ui.table_xuanxiang.model.OptionModel
import com.selravia.business_manager.ui.table_xuanxiang.view.ChanceSelectActivity
import com.selravia.data.user.UserManager
import org.jetbrains.anko.startActivityForResult

internal fun handleChanceMapClick(chanceBtn: TextView,
                                  selectItemChanceModel: ItemChanceModel,
                                  viewContainer: ViewPool<TextView>,
                                  textviewForShowResult: TextView,
                                  selectItem: SelectItem,
                                  container: ViewGroup,
                                  context: BaseActivity,
                                  llChancePoints: ViewGroup,
                                  calculateAndDisplayScore: () -> Unit,
                                  clickListener: (() -> Unit)?) {
    selectItem.reset()
    selectItem.setAnswered(true)
    // Clearing every child and every model first leaves the tapped button and its model as the
    // only highlighted ones afterwards.
    for (i in 0..container.childCount - 1) {
        val child = container.getChildAt(i)
        child.setBackgroundResource(R.drawable.rect_gray)
    }
    for (item in selectItem.chanceModels) {
        item.setSelected(false)
    }

    chanceBtn.setBackgroundResource(R.drawable.rect_blue_fill_round)
    selectItemChanceModel.setSelected(true)
    textviewForShowResult.setVisibility(View.VISIBLE)
    // The `!!` throws if the item has no request code. Storing the same code on the container, and
    // passing it to the activity, lets the returned result be matched to this container.
    val requestId = selectItem.requestCode!!
    container.setTag(requestId)
    var selectOption = selectItemChanceModel.optionType
    when (selectOption) {
        // These options need no follow-up choice, so the option chances and other chances are
        // cleared, the points row is hidden and the score is recalculated here.
        OptionModel.OptionType.NA.value, OptionModel.OptionType.CORRECT.value -> {
            selectItem.optionChanceModels.forEach {
                it.setSelected(false)
            }
            selectItem.otherChances.clear()
            llChancePoints.setVisibility(View.GONE)
            calculateAndDisplayScore()
        }
        OptionModel.OptionType.ERROR.value -> {
            // The score is not recalculated in this branch. The extras carry the option chance
            // models, the single other chance only when exactly one exists (otherwise null), and
            // the request id.
            context.startActivityForResult<ChanceSelectActivity>(
                requestId,
                "ChanceSelectActivity_chance_models" to selectItem.optionChanceModels
                    .map { it.chanceModel },
                "ChanceSelectActivity_other_chance_model" to
                        if (selectItem.otherChances.size == 1)
                            selectItem.otherChances[0].chanceModel
                        else null,
                "ChanceSelectActivity_request_id" to requestId
            )
        }
    }

    // Runs after the selection state is set, whichever option type was chosen.
    clickListener?.invoke()

    // Checked last so that it overrides the VISIBLE set earlier.
    if (UserManager.currentUser().isHideScore) {
        textviewForShowResult.setVisibility(View.INVISIBLE)
    }
}
