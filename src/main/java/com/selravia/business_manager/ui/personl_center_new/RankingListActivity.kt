/*
 * Shows a paged ranking of shops with four dropdown filters: region, store type, date and sort
 * order. onCreate creates the row list and the request model, then binds the RecyclerView and
 * starts the first ranking load. It also asks for the area list, and the filters are built only
 * when that list arrives. Each filter choice writes one field of subModel and calls loadRankList,
 * which disposes the previous subscription and streams pages from RxRefreshLoadMore. Responses
 * clear or extend rankList, the same list the adapter shows, so onCreate must create it before
 * initView runs.
 */
package com.selravia.business_manager.ui.personl_center_new

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.databinding.ShopLevelRankBaseBinding
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.personl_center_new.models.AreaListModel
import com.selravia.business_manager.ui.personl_center_new.models.ShopLevelRank
import com.selravia.business_manager.ui.personl_center_new.models.ShopLevelRankListBean
import com.selravia.business_manager.utils.DateUtils
import com.selravia.business_manager.utils.DividerItemDecoration
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.styleText
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DropdownPopup
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_ranking_list.*
import org.jetbrains.anko.backgroundColor

import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.math.abs

/**
 * Registered with ARouter under this path, so it can be opened by route rather than by class.
 */
@Route(path = "/selravia/ranking_act")
class RankingListActivity : BaseActivity() {

    /**
     * Read only in onCreate, where it becomes the last argument of RLSubmitModel.
     */
    private var shopId: Long? = null
    /**
     * Request body for shopRankList. The filter listeners change areaId, shopType, dateType and
     * orderType, and the loader writes pageNumber before each request.
     */
    private lateinit var subModel: RLSubmitModel
    private var firstLoad = true
    /**
     * Built in initView and told to redraw after every page arrives.
     */
    private var listAdapter: LastAdapter? = null
    /**
     * Owned by the activity and handed to the adapter, so clearing or adding here changes the rows
     * on screen.
     */
    private var rankList: ArrayList<ShopLevelRank>? = null
    /**
     * Wraps refreshLayout. It emits page numbers and is told how many rows arrived or that a load
     * failed.
     */
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore
    /**
     * Disposes the current ranking subscription. It is replaced on each new subscription, so only
     * the latest pipeline stays active.
     */
    private var cancelRankList: (() -> Unit)? = null

    private val queryParams = HashMap<String, Any>()
    /**
     * 根据区域列表数据设置筛选弹窗
     */
    private fun setupFilters(areaListModel: AreaListModel) {

        // 区域
        val regionItems = arrayListOf<CharSequence>(styleText(getString(R.string.all_region)))
        // Index 0 is the "all regions" entry, so area i sits at popup position i + 1. The region
        // listener depends on this offset.
        areaListModel.areaList?.forEach { regionItems.add(styleText(it?.areaName)) }
        val regionPopup = DropdownPopup(regionItems)

        // 门店类型
        val storeTypeItems = arrayListOf<CharSequence>(
            styleText(getString(R.string.all_store_type)),
            styleText(getString(R.string.regular_chain)),
            styleText(getString(R.string.franchise_chain)),
            styleText(getString(R.string.cooperate_chain)),
            styleText(getString(R.string.others)),
            styleText(getString(R.string.management_operate))
        )
        // Positions 0 to 5 are sent unchanged as shopType, so 0 stands for all store types.
        val storeTypePopup = DropdownPopup(storeTypeItems)

        // 时间
        val tmTxt = DateUtils.todayText()

        // Initial label of the time button, shown before any choice is made.
        tv_3.text = getString(R.string.yesterday)

        // The listener sends position + 1, so "yesterday" becomes dateType 1 and today's date
        // becomes dateType 2.
        val timeItems = arrayListOf<CharSequence>(styleText(getString(R.string.yesterday)), styleText(tmTxt))
        val timePopup = DropdownPopup(timeItems)

        // 排序
        val sortItems = arrayListOf<CharSequence>(
            styleText(getString(R.string.positive)),
            styleText(getString(R.string.inverted))
        )
        // "Positive" becomes orderType 1 and "inverted" becomes orderType 2.
        val sortPopup = DropdownPopup(sortItems)

        // 点击弹出选择框
        tv_1.setOnClickListener {
            regionPopup.show(
                anchorView = tv_1,
                listener = object : DropdownPopup.OnItemSelectedListener {
                    override fun onItemSelected(position: Int) {

                        // Picking position 2, for example, takes areaList[1]. Position 0, or a
                        // null areaList, leaves areaId null for all regions.
                        if (position > 0) {
                            subModel.areaId = areaListModel.areaList?.get(position - 1)?.areaId
                        } else {
                            subModel.areaId = null
                        }
                        // Resubscribes, and the doOnSubscribe step disposes the previous ranking
                        // pipeline.
                        loadRankList()
                    }
                })
        }

        tv_2.setOnClickListener {
            storeTypePopup.show(
                anchorView = tv_2,
                listener = object : DropdownPopup.OnItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        subModel.shopType = position
                        loadRankList()
                    }
                })
        }

        tv_3.setOnClickListener {
            timePopup.show(
                anchorView = tv_3,
                listener = object : DropdownPopup.OnItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        subModel.dateType = position + 1
                        loadRankList()
                    }
                })
        }

        tv_4.setOnClickListener {
            sortPopup.show(
                anchorView = tv_4,
                listener = object : DropdownPopup.OnItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        subModel.orderType = position + 1
                        loadRankList()
                    }
                })
        }
    }


    // 加载排行榜列表
    private fun loadRankList() {
        // Each call subscribes a new pipeline and disposes the previous one. The emitted page is
        // written into subModel before the request, and onNext reads it back. A failed page goes
        // to the observer's onError without ending the stream.
        lateinit var observer: ErrorObserver<ShopLevelRankListBean>
        // Each response or error is materialized into a Notification. Errors are sent to the
        // observer by hand and then dropped, so one failed request does not end the outer page
        // stream. The observer is assigned through also before subscribe runs, so the filter
        // lambda can reach it.
        rxRefreshLoadMore.pageObservable().flatMap { page ->
            subModel.pageNumber = page
            RetrofitClient.api.shopRankList(subModel).compose(RxSchedulers.io())
                .materialize()
                .filter { n ->
                    n.error?.let { e -> observer.onError(e) }
                    // The completion of each inner request is filtered out too, so the page stream
                    // never completes because one request ended.
                    n.isOnNext
                }
                .map { it.value!! }
        }.doOnSubscribe { d ->
            cancelRankList?.invoke()
            // Keeps a disposer for this subscription, so the next call can cancel it first.
            cancelRankList = { d.dispose() }
        }.subscribe(object : ErrorObserver<ShopLevelRankListBean>(this) {
            override fun onNext(bean: ShopLevelRankListBean) {
                super.onNext(bean)
                // Page 1 means a refresh or a new filter, so the old rows are dropped before the
                // new ones are added.
                if (subModel.pageNumber == 1) {
                    rankList?.clear()
                }

                val rankingList = bean.shopLevelRankList
                if (rankingList.isNullOrEmpty()) {
                    // A null or empty list is reported as a page of zero rows.
                    rxRefreshLoadMore.onPageLoaded(0)
                } else {
                    rankList?.addAll(rankingList)
                    rxRefreshLoadMore.onPageLoaded(rankingList.size)
                }

                // The whole list is redrawn because page 1 may have replaced every row.
                listAdapter?.notifyDataSetChanged()
                firstLoad = false
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // Runs after the base observer's handling and tells the paging helper that the
                // load failed.
                rxRefreshLoadMore.onLoadFailed()
            }
        }.also { observer = it })
    }

    /**
     * setCompoundDrawables uses the drawable's existing bounds, so they are set to its minimum
     * size first. The icon goes at the start of the text.
     */
    private fun setEqualArrow(view: TextView) {
        val drawable2 = resources.getDrawable(R.drawable.ranking_list_equal)
        drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
        view.setCompoundDrawables(drawable2, null, null, null)
    }

    /**
     * Clears the selected state of every name view recorded in viewMap whenever the list scrolls.
     * The Boolean values are not read.
     */
    private class ScrollDeselectListener(private val viewMap: Map<View, Boolean>) :
        RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            for ((view) in viewMap) {
                view.isSelected = false
                LogUtils.d("ddd", "......onScrolled.........")
            }
        }
    }

    private fun initView() {
        rlv_ranking_list.layoutManager = LinearLayoutManager(this)
        val itemDecoration = DividerItemDecoration.builder()
            .setDivider(resources.getDrawable(R.drawable.gray_dash_line))
            .build()
        rlv_ranking_list.addItemDecoration(itemDecoration)

        // Shared by the click handler and the scroll listener. Its keys are the name TextViews
        // that have been tapped, which are view instances and not row positions.
        val viewHashMap = LinkedHashMap<View, Boolean>()
        // rankList!! depends on onCreate having created the list before calling initView.
        listAdapter = LastAdapter(rankList!!, 9, false)
            .map(
                ShopLevelRank::class.java,
                Type<ShopLevelRankBaseBinding>(R.layout.item_ranking_list_2)
                    .onBind {
                        val rank: ShopLevelRank = it.binding.item!!
                        it.binding.tvName.text = rank.shopName
                        //设置行背景颜色
                        if (rank.isShopUser) { //是自己
                            // Rows for the current user's own shop get the blue background, and
                            // all others get white.
                            it.binding.llRankItem.backgroundColor = resources.getColor(R.color.tab_blue)
                        } else {
                            it.binding.llRankItem.backgroundColor = resources.getColor(R.color.white)
                        }

                        val number = rank.abilityNumber
                        // A null ability number shows the image instead of the text.
                        if (number == null) { //返回空，显示图片
                            it.binding.tvAbilityNumber.visibility = View.GONE
                            it.binding.ivAbilityNumber.visibility = View.VISIBLE
                        } else {
                            it.binding.tvAbilityNumber.visibility = View.VISIBLE
                            it.binding.ivAbilityNumber.visibility = View.GONE
                            // Whole values drop the decimal part, so 85.0 shows as "85" while 85.5
                            // stays "85.5".
                            it.binding.tvAbilityNumber.text = if (number.toInt().toFloat() == number)
                                number.toInt().toString()
                            else
                                number.toString()
                        }

                        //排名
                        val rank1 = rank.rank
                        // A null rank shows the equal icon in the image slot and hides the text.
                        if (rank1 == null) {     //rank1 返回空，排名显示等于号
                            it.binding.tvRankNumD.visibility = View.VISIBLE
                            it.binding.tvRankNumD.setImageDrawable(resources.getDrawable(R.drawable.ranking_list_equal).apply {
                                setBounds(0, 0, minimumWidth, minimumHeight)
                            })
                            it.binding.tvRankNum.visibility = View.GONE
                        } else if (rank1 > 3) { //大于3，显示排名数字
                            it.binding.tvRankNum.visibility = View.VISIBLE
                            // Removes any compound drawables from the text before the number is
                            // shown.
                            it.binding.tvRankNum.setCompoundDrawables(null, null, null, null)
                            it.binding.tvRankNum.text = rank1.toString()
                            it.binding.tvRankNumD.visibility = View.GONE
                        } else { //显示图标
                            it.binding.tvRankNum.visibility = View.GONE
                            setRankMedal(it.binding.tvRankNumD, rank1)
                        }

                        //排名升降
                        val rankChange = rank.rankChange
                        // A null change shows the equal icon next to a single space.
                        if (rankChange == null) {
                            setEqualArrow(it.binding.tvRankChange)
                            it.binding.tvRankChange.text = " "
                        } else {
                            setRankChange(it.binding.tvRankChange, rankChange)
                        }
                    }
                    .onClick {
                        // Tapping the selected name deselects it. Tapping another name clears all
                        // recorded views first, so at most one name is selected at a time.
                        val isSelected = !it.binding.tvName.isSelected
                        for ((view) in viewHashMap) {
                            view.isSelected = false
                        }
                        // Records the view so that scrolling can clear it. A recycled view that is
                        // tapped again overwrites its own entry.
                        viewHashMap.put(it.binding.tvName, isSelected)
                        it.binding.tvName.isSelected = isSelected
                    })
            .into(rlv_ranking_list)
        // Every scroll, however small, clears the name selection.
        rlv_ranking_list.addOnScrollListener(ScrollDeselectListener(viewHashMap))

    }

    /**
     * For example, +3 shows the up arrow with "3", -2 shows the down arrow with "2", and 0 shows
     * the equal icon with "0". A null change leaves the view untouched.
     */
    fun setRankChange(view: TextView, rankChange: Int?) {
        if (rankChange == null) {
            return
        }
        val drawable: Drawable
        drawable = if (rankChange > 0) {
            view.context.resources.getDrawable(R.drawable.ranking_list_up)
        } else if (rankChange == 0) {
            view.context.resources.getDrawable(R.drawable.ranking_list_equal)
        } else {
            view.context.resources.getDrawable(R.drawable.ranking_list_down)
        }
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        view.setCompoundDrawables(drawable, null, null, null)
        view.text = abs(rankChange).toString()
    }

    fun setRankMedal(view: ImageView, rank: Int?) {
        // Clears any earlier image, because the view is reused. Ranks 1 to 3 get their medal, and
        // any other value hides the view.
        view.setImageDrawable(null)
        view.visibility = View.VISIBLE
        when (rank) {
            1 -> {
                val drawable1 = view.context.resources.getDrawable(R.drawable.ranking_list_one)
                drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
                view.setImageDrawable(drawable1)
            }
            2 -> {
                val drawable2 = view.context.resources.getDrawable(R.drawable.ranking_list_two)
                drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                view.setImageDrawable(drawable2)
            }
            3 -> {
                val drawable3 =
                    view.context.resources.getDrawable(R.drawable.ranking_list_three)
                drawable3.setBounds(0, 0, drawable3.minimumWidth, drawable3.minimumHeight)
                view.setImageDrawable(drawable3)
            }
            else -> view.visibility = View.GONE
        }
    }


    /**
     * The order matters: rankList comes before initView, and subModel and rxRefreshLoadMore come
     * before loadRankList. The filter buttons have no listeners until the area list arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ranking_list)

        applyStatusBarDefaultColor(this)
        rankList = ArrayList()

        // 接口参数封装类的初始化
        subModel = RLSubmitModel(1, 1, null, shopId)

        // 设置排行榜默认时间
        queryParams["dateType"] = 2

        // The paging helper must exist before loadRankList subscribes to its pages.
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)


        // 加载筛选用的数据列表
        RetrofitClient.api.listAll().compose(RxSchedulers.io()).subscribe(object :
            ErrorObserver<AreaListModel>(this, false) {

            override fun onNext(bean: AreaListModel) {
                super.onNext(bean)
                setupFilters(bean)
            }
        })

        initView()
        // The first ranking load uses the starting values given to subModel above.
        loadRankList()
    }


}
