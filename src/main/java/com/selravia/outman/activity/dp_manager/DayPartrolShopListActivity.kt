/*
 * Shows one day's patrol plans for a department as cards, using the request map passed in the
 * intent both as the query and, through its "dayTimeStamp" entry, as the source of the toolbar
 * date. Each card gets a status background and one inflated sub-view per form in the plan. A tap
 * opens the plan's detail screen. An empty response shows the empty view.
 */
package com.selravia.outman.activity.dp_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.FormListBaseBinding
import com.selravia.business_manager.databinding.FormListItemBinding
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.PatrolShopDetailActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.FormListItemData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_area_shop_list.*
import org.jetbrains.anko.startActivity

/**
 *  巡店
 */
class DayPartrolShopListActivity: BaseActivity() {


    private fun initView() {
        // The map must be present under "request_map" and must contain "dayTimeStamp" as a
        // millisecond number; otherwise the cast, the !! or toLong throws.
        val map = intent.getSerializableExtra("request_map") as HashMap<String, String>
        this.toolbar.setTitle(DateUtils2.format(map["dayTimeStamp"]!!.toLong(),"yyyy-MM-dd"))
        val lastAdapterManager = LastAdapterManager(rlv_list)
        lastAdapterManager.registerType(FormListItemData::class.java, Type<FormListItemBinding>(R.layout.psp_list_card)
                .onBind {
                    val data = it.binding.model
                    // Status codes 1 to 4 pick predicted, in-progress, completed and overdue
                    // backgrounds; any other code or a null model clears the background.
                    it.binding.setBackground(when (data?.status) {
                        1 -> resources.getDrawable(R.mipmap.ic_psp_predict)
                        2 -> resources.getDrawable(R.mipmap.ic_psping)
                        3 -> resources.getDrawable(R.mipmap.ic_psp_completed)
                        4 -> resources.getDrawable(R.mipmap.ic_psp_overdue)
                        else -> null
                    })
                    // Passes the plan id and status, either of which may be null when the model is
                    // missing.
                    it.binding.root.setOnClickListener { this.startActivity<PatrolShopDetailActivity>("planId" to data?.id,"status" to data?.status) }
                    // Bound views are reused, so earlier form sub-views are removed first; without
                    // this, forms from a previously bound plan would pile up in the card.
                    it.binding.container.removeAllViews()
                    data?.formList?.forEach { k ->
                        val itemBinding =
                                DataBindingUtil.inflate<FormListBaseBinding>(LayoutInflater.from(this), R.layout.item_check_item, it.binding.container, false)
                        itemBinding.formListItem = k
                        it.binding.container.addView(itemBinding.root)
                    }
                }
        )
        // The same map that set the title is sent as the query.
        RetrofitClient.api.deptDayList(map)
                .compose(RxSchedulers.io())
                .subscribe(object : ErrorObserver<ArrayList<FormListItemData>>(this) {
                    override fun onNext(t: ArrayList<FormListItemData>) {
                        super.onNext(t)
                        lastAdapterManager.notifyDataChange(t)
                        // The adapter is refreshed before the check, so an empty response also
                        // clears any earlier cards.
                        if (t.isEmpty()){
                            iv_empty.visibility = View.VISIBLE
                        }else{
                            iv_empty.visibility = View.GONE
                        }
                    }
                })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_shop_list)
        this.applyStatusBarDefaultColor()
        this.ll.visibility = View.GONE
        initView()
    }

}
