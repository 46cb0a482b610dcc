/*
 * Renders each SubFormModel as a card with a title, a done/total problem count and one row per
 * kind, each row showing the kind name and a status icon. Rows removed from a card go into
 * recycledViews, one pool shared by every holder, and are reused before any new row is inflated.
 * When the sub form is usable, tapping a row opens FromOneActivity at that kind's index. Tapping
 * the icon of a finished kind offers a yes/no chooser that updates the kind, saves the whole kind
 * list through formManager and has the hosting activity, cast to AbilityMainActivity, reload from
 * file.
 */
package com.selravia.business_manager.ui.table_ability

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.R as AppR
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.custom_view.ChooserDialog

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.sdk25.coroutines.onClick

class AbilityMainAdapter(val mActivity: BaseActivity, val mFileName: String) :
    BaseListAdapter<SubFormModel>() {
    //回收view集合
    val recycledViews = mutableListOf<View>()
    /**
     * Holds the model most recently bound by any holder and is reset to null whenever setData
     * replaces the list.
     */
    var boundModel: SubFormModel? = null
    /**
     * Reads and writes the file named by mFileName and is used here to store kind answers changed
     * through the chooser.
     */
    val formManager = AbilityFileHelper(mFileName)

    inner class AbilityViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val rootView = mView
        private val tvStatus = mView.findViewById<TextView>(AppR.id.tv_status)
        private val llContainer = mView.findViewById<LinearLayout>(AppR.id.ll_container)
        private val tvProblemCount = mView.findViewById<TextView>(AppR.id.tv_problem_count)

        fun bindData(model: SubFormModel) {
            tvStatus.text = model.subFormName
            // The count is taken before the loop because each removal shrinks childCount, and
            // index 0 is always used so every old row moves into the pool.
            val containChildrenNum = llContainer.childCount
            //将布局控件回收
            for (i in 0 until containChildrenNum) {
                val childView = llContainer.getChildAt(0)
                recycledViews.add(childView)
                llContainer.removeViewAt(0)
            }
            // Sums over all kinds, so kinds with 3 problems (2 done) and 2 problems (0 done) show
            // "问题项 2 / 5".
            var total = 0
            var done = 0
            for (temp in model.subFormKindArray) {
                done += temp.problemArray.count { it.isDone }
                total += temp.problemArray.size
            }
            tvProblemCount.text = "问题项 $done / $total"
            for ((index, temp) in model.subFormKindArray.withIndex()) {
                val childView =
                    if (recycledViews.size > 0) recycledViews.removeAt(0) else null
                val itemView = childView ?: LayoutInflater.from(rootView.context)
                    .inflate(
                        R.layout.ability_main_item, llContainer,
                        false
                    )
                itemView.findViewById<TextView>(AppR.id.tv_title)
                    .text = temp.kindName
                // Done and passed shows the pass icon, done and failed shows the fail icon, and an
                // unfinished kind shows the not-selected icon.
                if (temp.isDone) {
                    itemView.findViewById<ImageView>(AppR.id.iv_status)
                        .setImageResource(if (temp.isPass) R.drawable.icon_ability_pass else R.drawable.icon_ability_fail)
                } else {
                    itemView.findViewById<ImageView>(AppR.id.iv_status)
                        .setImageResource(R.drawable.icon_ability_not_selected)
                }
                if (model.isUsable) {
                    itemView.onClick {
                        // Passes the full kind list together with the tapped index, so the next
                        // screen receives every kind of this sub form.
                        it?.context?.startActivity<FromOneActivity>(
                            "AbilityCheckFromOneActivity_problem_models" to model.subFormKindArray,
                            "AbilityCheckFromOneActivity_subform_id" to model.subFormID,
                            "FromOneActivity_file_name" to mFileName,
                            "FromOneActivity_page_index" to index
                        )
                    }
                    itemView.findViewById<ImageView>(AppR.id.iv_status).onClick {
                        // Yes/no can only be set once every question in the kind is done; before
                        // that a reminder dialog is shown instead.
                        if (!temp.isDone) {
                            AlertDialog.Builder(itemView.context)
                                .setTitle(itemView.context.getString(R.string.reminder))
                                .setMessage(itemView.context.getString(R.string.please_complete_all_questions_in_this_category_first))
                                .setPositiveButton(itemView.context.getString(R.string.confirm),null).show()
                        } else {
                            ChooserDialog(
                                mActivity,
                                R.style.transparentFrameWindowStyle,
                                object :
                                    ChooserDialog.OnItemClickListener {
                                    override fun onItemClick(
                                        parent: AdapterView<*>,
                                        view: View,
                                        position: Int,
                                        id: Long,
                                    ) {
                                        // Position 0 is "yes" and 1 is "no", following the order
                                        // of the list passed to the dialog; any other position
                                        // changes nothing.
                                        if (position == 0) {
                                            temp.setYes().apply {
                                                // Marks the answer as set by hand, then saves all
                                                // kinds of this sub form and reloads, so the list is
                                                // rebound from the saved state.
                                                temp.changeByHumanBeing = true
                                                formManager.saveSubFormKinds(model.subFormID, model.subFormKindArray)
                                                (mActivity as AbilityMainActivity).loadFromFile()
                                            }
                                        } else if (position == 1) {
                                            temp.setNo().apply {
                                                temp.changeByHumanBeing = true
                                                formManager.saveSubFormKinds(model.subFormID, model.subFormKindArray)
                                                (mActivity as AbilityMainActivity).loadFromFile()
                                            }
                                        }
                                    }
                                }, listOf(
                                    itemView.context.getString(R.string.yes),
                                    itemView.context.getString(R.string.no)
                                )
                            ).show()
                        }
                    }
                    rootView.alpha = 1f
                } else {
                    // Reused rows may still carry listeners from a usable card, so they are
                    // cleared here for a disabled one.
                    itemView.setOnClickListener(null)
                    itemView.findViewById<ImageView>(AppR.id.iv_status).setOnClickListener(null)
                    rootView.alpha = 0.3f
                }
                llContainer.addView(itemView)
            }
            boundModel = model
        }
    }

    override fun setData(list: List<SubFormModel>?, isNotify: Boolean) {
        super.setData(list, isNotify)
        // Drops the reference to a model that may no longer be in the new list.
        this.boundModel = null
    }

    /**
     * 创建View
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ability_main_container, parent, false)
        return AbilityViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only AbilityViewHolder instances are bound; any other holder type is left as it is.
        if (holder is AbilityViewHolder) {
            holder.bindData(mData[position])
        }
    }
}
