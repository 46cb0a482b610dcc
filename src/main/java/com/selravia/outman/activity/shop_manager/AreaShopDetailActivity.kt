/*
 * Shows a detail screen for one shop. On create it reads the shop id from the intent and registers
 * a layout for each row class on a list manager. It then requests the shop info, staff and
 * statistics at the same time and flattens the results into one mixed list of titles, models and
 * dividers. Row bindings wire the clicks: a title row's numeric type (1, 2 or 3) picks the report,
 * repair or staff screen to open, and the info row opens the leader's profile. shopInfo is filled
 * while the rows are combined, and click handlers and the staff filter read it afterwards.
 */
package com.selravia.outman.activity.shop_manager

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.databinding.IndexTitleBinding
import com.selravia.business_manager.databinding.ShopInfoBinding
import com.selravia.business_manager.databinding.ShopStaffsBinding
import com.selravia.business_manager.databinding.ShopStaffsItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.task_weixiu.RepairListActivity
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.MyPatrolShopReportActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.IndexTitleType
import com.selravia.outman.models.ShopInfoModel
import com.selravia.outman.models.ShopStaffsItem
import com.selravia.outman.models.ShopStaffsModel
import com.selravia.outman.models.ShopStatistics
import com.selravia.outman.models.shopTypeStr
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import com.wanglu.lib.Utils
import io.reactivex.Observable
import io.reactivex.functions.Function3
import me.gujun.android.span.span
import org.jetbrains.anko.internals.AnkoInternals

class AreaShopDetailActivity : BaseActivity() {
    /**
     * Set in initView from the intent extra, which defaults to 0, so by the time loadData runs it
     * is a number and not null.
     */
    private var shopId: Long? = null

    /**
     * Rows shown by the outer list, in display order. combine appends to this same list, and the
     * staff title's click handler reads it to find the staff model placed after that title.
     */
    private lateinit var dataList: ArrayList<Any>

    private lateinit var lastAdapterManager: LastAdapterManager
    /**
     * Stays null until combine receives the first shop info response.
     */
    private var shopInfo: ShopInfoModel? = null
    private fun loadData() {
        val queryMap = HashMap<String, String>()
        queryMap["shopId"] = "$shopId"
        // zip emits only once all three requests have each produced a value, and it passes them to
        // combine in argument order. An error from any one of them ends the stream without
        // reaching onNext.
        Observable.zip(
            RetrofitClient.apiService.shopInfo(queryMap),
            RetrofitClient.apiService.shopStaffs(queryMap),
            RetrofitClient.apiService.shopStatistics(queryMap),
            combine()
        ).compose(RxSchedulers.io())
            .subscribe(object : ErrorObserver<ArrayList<Any>>(this) {
                override fun onNext(t: ArrayList<Any>) {
                    super.onNext(t)
                    // The list is the same dataList instance that combine filled, now handed to
                    // the manager for display.
                    lastAdapterManager.notifyDataChange(t)
                }
            })
    }

    /**
     * Builds the row sequence: a header, the info model, the inspection section, an optional
     * repair section and an optional staff section. Each section is followed by a divider, and the
     * final trailing divider is dropped at the end.
     */
    private fun combine(): Function3<ShopInfoModel, ShopStaffsModel, ShopStatistics, ArrayList<Any>> {
        return Function3 { t1, t2, t3 ->
            shopInfo = t1

            val shopName = t1.shopName
            // Styled shop type text at 15sp and a fixed dark colour, shown next to the shop name
            // in the header row.
            val shopTypeSpan = span(shopTypeStr(t1.shopType)) {
                textSize = Utils.sp2px(this@AreaShopDetailActivity, 15)
                textColor = Color.parseColor("#252525")
            }
            // The header title uses the StatusDes type, with an empty string and false as its
            // middle arguments, and the type span as extra text.
            dataList.add(
                IndexTitle(
                    shopName,
                    IndexTitleType.StatusDes.type,
                    "",
                    false,
                    shopTypeSpan
                )
            )
            // The info model itself becomes a row, drawn with shop_info_item, whose binding links
            // to the leader.
            dataList.add(t1)
            //生成分割线
            dataList.add(IndexDividerItem())
            //生成标题
            dataList.add(
                IndexTitle(
                    getString(R.string.Store_Inspection_Report),
                    1
                )
            )
            //生成巡店报表
            dataList.add(
                ShopStatistics.StatisticsModel(
                    Pair(getString(R.string.report_all), t3.totalReportNum),
                    Pair(getString(R.string.number_of_corrective_action_report), t3.totalRectNum),
                    Pair(getString(R.string.number_of_corrective_action_report_been_done), t3.finishedRectNum)
                )
            )

            dataList.add(IndexDividerItem())

            // The repair title (type 2) and its counts are added only when the statistics report
            // repair permission.
            if (t3.hasRepairPermit) {
                //生成维修
                dataList.add(
                    IndexTitle(
                        getString(R.string.maintenance_summary),
                        2
                    )
                )
                //生成维修统计
                dataList.add(
                    ShopStatistics.StatisticsModel(
                        Pair(
                            getString(R.string.number_of_maintenance),
                            t3.totalRepairNum
                        ),
                        Pair(
                            getString(R.string.number_of_completion),
                            t3.finishRepairNum
                        ),
                        Pair(
                            getString(R.string.pass_verification),
                            t3.qualifiedRepairNum
                        )
                    )
                )

                dataList.add(IndexDividerItem())
            }

            val shopStaffs = t2.shopStaffs
            // True only when there is exactly one staff member and that person is the leader. For
            // example, staff ids [7] with leader 7 hide the section, while [7, 9] show it, and the
            // nested list then displays only 9.
            val onlyLeader =
                (shopStaffs != null && shopStaffs.size == 1) && (shopStaffs.first().userId == t1.shopLeaderId)
            //门店员工只有一个店长时不显示
            if (!shopStaffs.isNullOrEmpty() && !onlyLeader) {
                dataList.add(
                    IndexTitle(
                        getString(R.string.store_staffs),
                        3
                    )
                )
                dataList.add(t2)

                dataList.add(IndexDividerItem())
            }

            dataList.removeAt(dataList.size - 1)

            return@Function3 dataList
        }
    }


    private fun initView() {
        // Layout ids come from the business_manager R class, while strings and layouts come from
        // the food_safty R class.
        findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar).setTitle(getString(R.string.store_details))
        // The ll container is hidden because this screen does not use it.
        findViewById<LinearLayout>(com.selravia.business_manager.R.id.ll).visibility = View.GONE

        shopId = intent.getLongExtra("param_shop_id", 0) //获取paramShopId

        // Must exist before loadData runs, because combine appends to it.
        dataList = arrayListOf()
        // The manager picks a row layout by the item's class. Each registerType call below maps
        // one model class to its layout.
        lastAdapterManager = LastAdapterManager(findViewById<RecyclerView>(com.selravia.business_manager.R.id.rlv_list))
        lastAdapterManager.registerType(
            ShopInfoModel::class.java,
            Type<ShopInfoBinding>(R.layout.shop_info_item).onBind { holder ->
                val item = holder.binding.item!!
                // A null leader id is treated as 0, so the profile click is attached only for a
                // positive id.
                if ((item.shopLeaderId ?: 0L) > 0L) {
                    holder.binding.llContainer.setOnClickListener {
                        AnkoInternals.internalStartActivity(
                            this@AreaShopDetailActivity,
                            ShopStaffInfoActivity::class.java,
                            arrayOf("ShopStaffInfoActivity_staff_id" to item.shopLeaderId)
                        )
                    }
                }
            }
        ).registerType(
            ShopStatistics.StatisticsModel::class.java,
            Type<ViewDataBinding>(R.layout.shop_info_statistics_item)
        )
            .registerType(
                IndexDividerItem::class.java,
                Type<ViewDataBinding>(R.layout.index_item_divider)
            )
            .registerType(
                IndexTitle::class.java, Type<IndexTitleBinding>(R.layout.item_index_title)
                    .onBind { holder ->
                        val title = holder.binding.item!!
                        holder.binding.root.setOnClickListener {
                            // The shop name is read when the row is clicked, so it reflects
                            // whatever combine stored in shopInfo.
                            val shopName = shopInfo?.shopName
                            // The numbers match those given to IndexTitle in combine: 1 is the
                            // inspection report, 2 is repairs and 3 is staff. The header row's
                            // type is not listed here, so clicking it does nothing.
                            when (title.type) {
                                1 -> AnkoInternals.internalStartActivity(
                                    this@AreaShopDetailActivity,
                                    MyPatrolShopReportActivity::class.java,
                                    arrayOf(
                                        "param_shop_id" to shopId,
                                        "param_shop_name" to shopName
                                    )
                                )

                                2 -> AnkoInternals.internalStartActivity(
                                    this@AreaShopDetailActivity,
                                    RepairListActivity::class.java,
                                    arrayOf(
                                        "param_shop_id" to shopId,
                                        "param_shop_name" to shopName,
                                        "act_from" to 1
                                    )
                                )

                                3 -> AnkoInternals.internalStartActivity(
                                    this@AreaShopDetailActivity,
                                    AreaShopListActivity::class.java,
                                    arrayOf(
                                        "param_shop_id" to shopId,
                                        "param_shop_name" to shopName,
                                        "param_staffs" to dataList[dataList.indexOf(title) + 1]
                                    )
                                )
                            }
                        }
                    })
            .registerType(ShopStaffsModel::class.java, Type<ShopStaffsBinding>(R.layout.shop_info_staffs_item).onBind { holder ->
                var lastAdapterManager = holder.binding.rlvList.tag as? LastAdapterManager

                if (lastAdapterManager == null) {
                    val layoutManager = LinearLayoutManager(this@AreaShopDetailActivity)
                    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    lastAdapterManager = LastAdapterManager(holder.binding.rlvList, layoutManager)
                    lastAdapterManager!!.registerType(
                        ShopStaffsItem::class.java,
                        Type<ShopStaffsItemBinding>(R.layout.staff_item).onBind { holder1 ->
                            holder1.binding.llStaffContainer.setOnClickListener {
                                // The user id is read from the row's binding at click time, so a
                                // recycled row opens the staff member it currently shows.
                                val id = holder1.binding.shopStaffsItem?.userId
                                AnkoInternals.internalStartActivity(
                                    this@AreaShopDetailActivity,
                                    ShopStaffInfoActivity::class.java,
                                    arrayOf("ShopStaffInfoActivity_staff_id" to id)
                                )
                            }
                        }
                    )
                }
                holder.binding.model!!.shopStaffs?.let {
                    // Filters a copy, so the model's own shopStaffs still contains the leader. The
                    // staff screen opened from the type 3 title receives that unfiltered model.
                    val list = it.toMutableList()
                    //移除门店leader
                    list.removeAll { user ->
                        val userId = user.userId
                        // If shopInfo or its leader id is null, only staff with a null id are
                        // removed.
                        userId == shopInfo?.shopLeaderId
                    }
                    lastAdapterManager!!.notifyDataChange(list)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView looks up the toolbar, container and list views.
        setContentView(R.layout.activity_area_shop_list)
        applyStatusBarDefaultColor()
        ARouter.getInstance().inject(this)
        initView()
        // Must follow initView, because combine and onNext use the lateinit dataList and
        // lastAdapterManager that initView creates.
        loadData()
    }

}
