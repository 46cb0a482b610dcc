/*
 * Shows repair work orders in a RecyclerView as cards, optionally grouped under a status heading
 * per group. onLoadMoreCount flattens dataList into the items map, giving each adapter position a
 * row type (0 heading, 1 card), the card's index within its group and the model.
 * onLoadMoreItemViewType and onLoadMoreBindViewHolder then read that map by position, so the count
 * must be computed for the current data before either is called. Card rows carry their TRepairWork
 * in the view tag, which the click listener reads to open RepaireActivity for that order.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.personal_center.RepairList
import com.selravia.business_manager.ui.personal_center.RepairWorkStatus
import com.selravia.business_manager.ui.personal_center.TRepairWork
import com.selravia.business_manager.utils.LogUtils

class RepairListAdapter(
    private var showStatusTitle: Boolean = false
) : BaseListAdapter<RepairList>() {

    private val logTag = "RepairListAdapter"

    /**
     * Rebuilt on each onLoadMoreCount call; the Triple holds the row type, the index inside the
     * group, and the model (a String heading or a TRepairWork card).
     */
    private val items = mutableMapOf<Int, Triple<Int, Int, Any?>>()    //key:index Type ItemIndex Model

    override fun onCreateLoadMoreViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LogUtils.log(logTag, "onCreateLoadMoreViewHolder viewType:$viewType")
        // Type 1 builds a card; every other value, including the -1 returned for an unmapped
        // position, builds a heading row.
        if (viewType == 1) {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.item_repair_card, parent, false)
            // One listener is attached per created view; it relies on bind storing the current
            // model in the view tag before any click.
            view.setOnClickListener(RepairItemClickListener(parent))
            return RepairCardViewHolder(view)
        } else {
            val layoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.layout_repair_title, parent, false)
            return RepairTitleViewHolder(view)
        }
    }

    override fun onLoadMoreBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        LogUtils.log(logTag, "onLoadMoreBindViewHolder $position " + holder)
        if (onLoadMoreItemViewType(position) == 1) {
            if (holder is RepairCardViewHolder) {
                // The !! and the cast rely on onLoadMoreCount having written a type 1 entry for
                // this position.
                val model = items[position]!!.third as TRepairWork
                holder.bind(model)
            }
        } else {
            if (holder is RepairTitleViewHolder) {
                val model = items[position]!!.third as String
                holder.bind(position, model)
            }
        }
    }

    override fun onLoadMoreCount(): Int {
        // Example: with titles on and two groups holding 2 and 1 orders, positions become 0
        // heading, 1-2 cards, 3 heading, 4 card, so 5 is returned. With titles off, the same data
        // gives 3 card rows at positions 0-2.
        items.clear()
        var index = 0
        dataList.forEach {
            if (showStatusTitle) {
                val titleModel = it.statusName
                items[index] = Triple(0, 0, titleModel)
                index++
            }


            it.repairVoList.forEachIndexed { cardIndex, item ->
                items[index] = Triple(1, cardIndex, item)
                index++
            }


        }

       LogUtils.log(logTag, "onLoadMoreCount ${items.size}")
        return items.size
    }

    override fun onLoadMoreItemViewType(position: Int): Int {
        LogUtils.log(logTag, "onLoadMoreItemViewType position:$position" + "   mapsize:${items.size}")
        val item = items[position]
        if (item != null) {
            return item!!.first
        } else {
            // A position outside the rebuilt map gives -1, which onCreateLoadMoreViewHolder treats
            // as a heading row.
            return -1
        }
    }



    /**
     * Changes only the flag; rows are regrouped the next time onLoadMoreCount rebuilds the map.
     */
    fun setShowStatusTitle(show: Boolean) {
        this.showStatusTitle = show
    }


    class RepairItemClickListener(private val group: ViewGroup) : View.OnClickListener {
        override fun onClick(view: View) {
            // The tag is the TRepairWork set in RepairCardViewHolder.bind; the order id is passed
            // under RepaireActivity.paramIdKey.
            val model = view.tag as TRepairWork
            val intent = Intent(group.context, RepaireActivity::class.java)
            intent.putExtra(RepaireActivity.paramIdKey, model.id)
            group.context.startActivity(intent)
        }
    }

    inner class RepairCardViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val rootView = mView
        private val typeIcon: ImageView = mView.findViewById(R.id.iv_type)
        private val tvStatus: TextView = mView.findViewById(R.id.tv_status)
        private val finishIcon: ImageView = mView.findViewById(R.id.iv_finish_status)
        private val tvTitle: TextView = mView.findViewById(R.id.tv_title)
        private val tvProblem: TextView = mView.findViewById(R.id.tv_problem)
        private val tvShopName: TextView = mView.findViewById(R.id.tv_shop_name)
        private val tv_repairName: TextView = mView.findViewById(R.id.tv_repair_name)
        private val tv_repair_order_number: TextView = mView.findViewById(R.id.tv_repair_order_number)
        private val iv_pass_icon: ImageView = mView.findViewById(R.id.iv_pass_icon)

        fun bind(model: TRepairWork) {
            // RepairItemClickListener reads this tag back when the card is tapped.
            rootView.tag = model
            val statusEnum: RepairWorkStatus = RepairWorkStatus.fromValue(model.workStatus)
            finishIcon.setImageResource(statusEnum.getIconRes())
            tvTitle.text = model.deviceName
            tvProblem.text = model.problemName
            tvShopName.text = "店铺:${model.shopName}"
            tv_repairName.text = "维修:${model.repairManName}"
            tv_repair_order_number.text = "单号:${model.serialNumber}"
            // Reset on every bind because holders are recycled; only the audited branch shows the
            // icon again.
            iv_pass_icon.visibility = View.GONE

            when (statusEnum) {
                RepairWorkStatus.pending_confirm_date -> {
                    tvStatus.text = "待预约"
                }
                RepairWorkStatus.date_confirmed -> {
                    tvStatus.text = "待确认"
                }
                RepairWorkStatus.repair_out_of_date -> {
                    tvStatus.text = "预计 ${model.expctDt}上门"
                }
                RepairWorkStatus.pending_audit -> {
                    tvStatus.text = "待验收 ${model.operateDt}"
                }
                RepairWorkStatus.audited -> {
                    iv_pass_icon.visibility = View.VISIBLE
                    // A reviewResult of 1 counts as passed; any other value shows the failed text
                    // and icon.
                    if (model.reviewResult == 1) {
                        tvStatus.text = "验收合格 ${model.reviewDt}"
                        iv_pass_icon.setImageResource(R.drawable.icon_pass)
                    } else {
                        tvStatus.text = "验收不合格 ${model.reviewDt}"
                        iv_pass_icon.setImageResource(R.drawable.task_fail)
                    }
                }
                RepairWorkStatus.pending_out_of_date -> {
                    tvStatus.text = "预约超时"
                }
                RepairWorkStatus.pending_confirm_repair_date -> {
                    tvStatus.text = "预计 ${model.expctDt}上门"
                }
                RepairWorkStatus.repair_stoped -> {
                    tvStatus.text = "维修中止 ${model.operateDt}"
                }
                RepairWorkStatus.pending_confirm_repair_out_of_date -> {
                    tvStatus.text = "确认超时"
                }
                else -> {
                }
            }
        }
    }

    inner class RepairTitleViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val rootView = mView
        private val viewLine = mView.findViewById<View>(R.id.view_line)
        private val tvTitle = mView.findViewById<TextView>(R.id.tv_title)

        fun bind(position: Int, model: String) {
            // The divider is hidden on the first row so the list does not start with a line above
            // the first heading.
            if (position == 0) {
                viewLine.visibility = View.GONE
            } else {
                viewLine.visibility = View.VISIBLE
            }
            tvTitle.text = model
        }
    }
}
