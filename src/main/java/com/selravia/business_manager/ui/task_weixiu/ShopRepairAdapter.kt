/*
 * Binds TRepairWork records to rows inflated from item_shop_repair. onBindViewHolder passes
 * mData[position] to ViewHolder.bindData. bindData chooses the status text and colour from
 * workStatus and shows a review icon only for finished repairs. It also sets the title, problem,
 * and repairman avatar and name. A row click opens RepaireActivity for that record's id.
 * ShopRepairActivity and ShopRepairFilterActivity both use this adapter.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.personal_center.TRepairWork
import com.selravia.business_manager.utils.loadImageOrUserName
import kotlinx.android.synthetic.main.item_shop_repair.view.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

class ShopRepairAdapter : BaseListAdapter<TRepairWork>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop_repair, parent, false)
        return ViewHolder(view);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders of this adapter's own ViewHolder type are bound; any other holder is left
        // unchanged.
        if (holder is ViewHolder) {
            holder.bindData(mData[position])
        }
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

        internal fun bindData(model: TRepairWork) {
            val time = model.expctDt

            // Holders are reused, so the icon is hidden at the start of each bind. Only status 5
            // can show it again.
            mView.mImageStatus.visibility = View.GONE

            // 按维修状态显示状态文字和颜色
            when (model.workStatus) {
                1 -> {
                    // Status 1 has no time prefix because no repair date is fixed yet. A shop
                    // named A shows "待确定维修日期 (A)".
                    mView.mStatus.text = "待确定维修日期" + " (${model.shopName})"
                    mView.mStatus.textColor = ContextCompat.getColor(mView.context, R.color.color_ff4646)
                }
                2 -> {
                    // Statuses 2 to 5 put expctDt before the label and the shop name after it. For
                    // example, time T and shop A give "T 待维修 (A)".
                    mView.mStatus.text = "$time 待维修" + " (${model.shopName})"
                    mView.mStatus.textColor = ContextCompat.getColor(mView.context, R.color.color_202235_50)
                }
                3 -> {
                    mView.mStatus.text = "$time 已超时" + " (${model.shopName})"
                    mView.mStatus.textColor = ContextCompat.getColor(mView.context, R.color.color_ff4646)
                }
                4 -> {
                    mView.mStatus.text = "$time 待验收" + " (${model.shopName})"
                    mView.mStatus.textColor = ContextCompat.getColor(mView.context, R.color.color_22a2e4)
                }
                5 -> {
                    mView.mImageStatus.visibility = View.VISIBLE

                    mView.mStatus.text = "$time 已维修" + " (${model.shopName})"
                    mView.mStatus.textColor = ContextCompat.getColor(mView.context, R.color.color_202235_50)
                    // A reviewResult of 1 or 2 selects one of two icons. Any other value hides the
                    // icon again, even though it was made visible above.
                    if (model.reviewResult == 1) {
                        mView.mImageStatus.setImageResource(R.drawable.icon_repair_yanshou)
                    } else if (model.reviewResult == 2) {
                        mView.mImageStatus.setImageResource(R.drawable.icon_repair_meiyanshou)
                    } else {
                        mView.mImageStatus.visibility = View.GONE
                    }
                }
            }

            // The listener is replaced on every bind, so a reused row opens the record it now
            // shows, not an earlier one.
            mView.onClick {
                val intent = Intent(mView.context, RepaireActivity::class.java)
                intent.putExtra(RepaireActivity.paramIdKey, model.id)
                mView.context.startActivity(intent)
            }

            mView.mTitle.text = model.deviceTitle
            mView.mDescription.text = model.problemName

            mView.mHeadImage.loadImageOrUserName(model.repairManAvatar, model.repairManName)
            mView.mName.text = model.repairManName
        }

    }

}
