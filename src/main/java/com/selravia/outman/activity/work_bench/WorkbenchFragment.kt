/*
 * Shows a workbench screen: a vertical list of menu groups, each showing its child menu items as a
 * four-column grid of square icon cells. loadMenuList fetches the groups into mList. It then
 * collects the ids of children that have unionModule 3 and a positive unionMenuId, asks a second
 * endpoint for counts, and writes each returned num onto the children with that id. Tapping a cell
 * opens a route through ARouter, taken from the text after "Android:" in the cell's menuHref; for
 * some routes the item is posted over EventBus first. onLazyInitView must run first, because it
 * creates mList and the adapter that every later step uses. Pull-to-refresh repeats the full load,
 * while a DisposeReportUpdateEvent asking for it refetches only the counts.
 */
package com.selravia.outman.activity.work_bench

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.databinding.AppUserTotalMenuItemBinding
import com.selravia.business_manager.databinding.MenuItemBaseBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DividerItemDecoration
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.activity.DisposeReportUpdateEvent
import com.selravia.outman.models.AppUserTotalMenuOutItem
import com.selravia.outman.models.MenuItem
import com.selravia.outman.models.MenulistData
import com.selravia.outman.models.report_form_list.UnHandleNumData
import com.selravia.outman.models.report_form_list.UnHandleNumSubmitModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.luck.picture.lib.tools.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkbenchFragment : BaseFragment() {

    /**
     * Top-level groups backing the outer adapter; it is cleared and refilled in place, so the
     * adapter keeps pointing at the same list.
     */
    private lateinit var mList: ArrayList<AppUserTotalMenuOutItem>
    private lateinit var mLastAdapter: LastAdapter
    /**
     * Ids sent to the count endpoint; rebuilt on every menu load and reused unchanged by
     * onReceiveUpdate.
     */
    private val unionMenuIds: ArrayList<Long> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.index_fragment_workbench, container, false)
    }

    /**
     * 点击工作台child
     */
    private fun onMenuItemClicked(holder: Holder<MenuItemBaseBinding>) {

        // Stays true only when the route should be opened by the plain navigation call at the end
        // of this method.
        var isCanJump = true
        var jumpPage: String? = null
        val menuItem = holder.binding.menuItem

        // The route is the text after the "Android:" marker, e.g. "xAndroid:/selravia/foo" gives
        // "/selravia/foo". A menuHref without the marker only shows a toast.
        if (menuItem?.menuHref?.contains("Android:") == true) {
            // The !! cannot fail here because the enclosing check proved menuHref contains the
            // marker.
            var jump = holder.binding.menuItem?.menuHref!!.indexOf("Android:")
            jumpPage = holder.binding.menuItem?.menuHref?.run {
                jump += "Android:".length
                substring(jump)
            }
            LogUtils.log("ddd", jumpPage!!)
            // Form "route?n", e.g. "/selravia/a?2", opens "/selravia/a" with list_type 2. The part
            // after "?" must parse as an Int or toInt throws. Navigation happens here, so the
            // generic jump below is skipped.
            if (jumpPage.contains("?")) {
                val re = jumpPage.split("?")
                ARouter.getInstance().build(re[0]).withInt("list_type", re[1].toInt()).navigation()
                isCanJump = false
            } else {
                // The editor route gets a normal post and still falls through to the generic
                // navigation, since isCanJump stays true.
                if (TextUtils.equals(jumpPage, "/selravia/edit_work_bench")) {
                    EventBus.getDefault().post(holder.binding.menuItem)
                } else if (holder.binding.menuItem?.menuType == 2L || TextUtils.equals(
                        "/selravia/ar_list_activity", jumpPage
                    ) || TextUtils.equals(
                        "/selravia/PROJECT_MANAGER_ACT", jumpPage
                    ) || TextUtils.equals("/selravia/suk_dc_activity", jumpPage)
                ) {
                    // A sticky post is kept by EventBus, so a subscriber on the page opened just
                    // below can still receive the item when it registers after navigation.
                    EventBus.getDefault().postSticky(holder.binding.menuItem)
                }
            }
        } else {
            // A href without the marker opens nothing; only the toast is shown.
            isCanJump = false
            Toast.makeText(requireActivity(), "暂未配置！", Toast.LENGTH_SHORT).show()
        }
        if (isCanJump) {
            ARouter.getInstance().build(jumpPage).navigation()
        }

    }

    companion object {
        /**
         * Returns a fragment with an empty arguments Bundle; nothing here reads it.
         */
        fun newInstance(): WorkbenchFragment {

            val args = Bundle()

            val fragment = WorkbenchFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private fun initView() {

        // The workbench is a top-level tab, so both toolbar side buttons are hidden and only the
        // title is set.
        requireView().findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar).let {
            //设置toolbar不要 回退按钮
            it.setLeftInVisible()
            it.setRightInVisible()
            it.setTitle(getString(R.string.work_station))
        }
        requireView().findViewById<SwipeRefreshLayout>(com.selravia.business_manager.R.id.swiperefresh)
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // A pull reloads the whole menu and then the counts; the spinner is cleared in
                    // onNext or onError.
                    loadMenuList()
                }
            })

        requireView().findViewById<RecyclerView>(com.selravia.business_manager.R.id.rlv_list).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        var dividerItemDecoration = DividerItemDecoration.newBuilder()
            .setDividerColor(resources.getColor(R.color.divier_color)).build()
        requireView().findViewById<RecyclerView>(com.selravia.business_manager.R.id.rlv_list)
            .addItemDecoration(dividerItemDecoration)
        // 9、3 为绑定变量 id
        mLastAdapter = LastAdapter(mList, 9, false)
            .map(AppUserTotalMenuOutItem::class.java,
                Type<AppUserTotalMenuItemBinding>(R.layout.item_work_bench)
                    .onBind { viewHolder: Holder<AppUserTotalMenuItemBinding> ->

                        val menuItemList = arrayListOf<MenuItem>()
                        // A group with null children gets an empty grid.
                        viewHolder.binding.appUserTotalMenuItem?.children?.run {
                            menuItemList.addAll(this)
                        }
                        var lastAdapterChild: LastAdapter? = viewHolder.binding.rlvGrid.tag as? LastAdapter
                        if (lastAdapterChild == null) { //不存在对应TAG的适配器，表示第一次加载
                            viewHolder.binding.rlvGrid.layoutManager =
                                GridLayoutManager(activity, 4) //宫格布局，4表示4列
                            // The grid adapter holds menuItemList, the list built for this bind,
                            // not the group's own children list.
                            lastAdapterChild = LastAdapter(menuItemList, 3, false)
                                .map(MenuItem::class.java,
                                    Type<MenuItemBaseBinding>(R.layout.item_work_bench_cell)
                                        .onCreate { viewHolderView: Holder<MenuItemBaseBinding> ->
                                            val contentFrameLP: ViewGroup.LayoutParams =
                                                viewHolderView.binding.flRoot.layoutParams
                                            // Each cell is a square one quarter of the screen
                                            // wide, matching the four columns; e.g. a 1080 px
                                            // screen gives 270 px cells.
                                            val i: Int =
                                                ScreenUtils.getScreenWidth(baseActivity!!) / 4
                                            contentFrameLP.width = i
                                            contentFrameLP.height = i


                                            // The icon is a third of the cell side, e.g. 270 / 3 =
                                            // 90 px, using integer division.
                                            viewHolderView.binding.ivMenuIcon.layoutParams.width =
                                                contentFrameLP.width/3
                                            viewHolderView.binding.ivMenuIcon.layoutParams.height =
                                                contentFrameLP.width/3
                                        }
                                        .onBind { holder: Holder<MenuItemBaseBinding> ->
                                            val menu: MenuItem? = holder.binding.menuItem
                                            // An empty or null icon URL skips the Glide load.
                                            if (!TextUtils.isEmpty(menu?.menuIcon)) {
                                                Glide.with(baseActivity!!)
                                                    .load(menu?.menuIcon)
                                                    .into(holder.binding.ivMenuIcon)
                                            }

                                            // The listener passes the holder, so onMenuItemClicked
                                            // reads whatever item is bound to it at click time.
                                            holder.binding.toolbarLayout.setOnClickListener(
                                                object : View.OnClickListener {
                                                    override fun onClick(v: View?) {
                                                        onMenuItemClicked(holder)
                                                    }

                                                })
                                        })
                                .into(viewHolder.binding.rlvGrid)
                            viewHolder.binding.root.tag = lastAdapterChild
                        } else {
                            // Swaps the grid's items for this group's children and redraws the
                            // whole grid.
                            lastAdapterChild.clear()
                            lastAdapterChild.setData(menuItemList)
                            lastAdapterChild.notifyDataSetChanged()
                        }

                    })
            .into(requireView().findViewById<RecyclerView>(com.selravia.business_manager.R.id.rlv_list))
    }

    /**
     * Two chained requests: the menu first, then, inside its onNext, the counts, because the count
     * request needs the ids collected from the menu.
     */
    private fun loadMenuList() {
        RetrofitClient.api.menulist().compose(RxSchedulers.io())
            .subscribe(object : ErrorObserver<MenulistData>(activity as BaseActivity) {
                override fun onNext(menulistData: MenulistData) {
                    super.onNext(menulistData)
                    // Replaces the old groups; a null appUserTotalMenuOut leaves the list empty.
                    mList.clear()

                    menulistData.appUserTotalMenuOut?.run {
                        mList.addAll(this)
                    }
                    // Cleared before collecting, so ids do not pile up across refreshes; repeated
                    // ids within one menu are still added once per child.
                    unionMenuIds.clear()
                    mList.forEach {
                        it.children?.apply {
                            forEach {
                                // Only children with unionModule 3 and an id above 0 get a count;
                                // e.g. ids 0 or -1 are never sent.
                                if (it.unionModule == 3 && it.unionMenuId > 0) {
                                    unionMenuIds.add(it.unionMenuId)
                                }
                            }
                        }
                    }
                    requireView().findViewById<SwipeRefreshLayout>(com.selravia.business_manager.R.id.swiperefresh)
                        .isRefreshing = false
                    // The menu is redrawn before counts arrive, so cells first show whatever num
                    // the server returned with the menu.
                    mLastAdapter.notifyDataSetChanged()
                    RetrofitClient.api.unHandleNum(UnHandleNumSubmitModel(unionMenuIds))
                        .compose(RxSchedulers.io())
                        .subscribe(object : ErrorObserver<List<UnHandleNumData>>(activity as BaseActivity) {
                            override fun onNext(translist: List<UnHandleNumData>) {
                                super.onNext(translist)
                               // For each returned count, every child in every group with the same
                               // unionMenuId gets that num; children with no matching entry keep
                               // their previous num.
                               translist.let {
                                   it.forEach{
                                       var handleData = it
                                       mList.forEach {
                                           it.children?.apply {
                                               forEach {
                                                       if (handleData.unionMenuId == it.unionMenuId) {
                                                           it.num = handleData.num
                                                       }
                                               }
                                           }
                                       }
                                   }
                               }
                                mLastAdapter.notifyDataSetChanged()
                            }
                        })
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure only the spinner is stopped; mList keeps its previous contents.
                    requireView().findViewById<SwipeRefreshLayout>(com.selravia.business_manager.R.id.swiperefresh)
                        .isRefreshing = false
                }
            })
    }

    /**
     * The order matters: mList and mLastAdapter are lateinit, so initView must follow mList's
     * creation, and loadMenuList, whose callbacks use both, must come last.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events before the lazy init are not
        // received.
        EventBus.getDefault().register(this)
        mList = arrayListOf()
        initView()
        loadMenuList()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Runs on the main thread, so it may touch mList and the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUpdate(submit: DisposeReportUpdateEvent) {
        LogUtils.log("ddd", "DisposeReportUpdateEvent----" + submit.needUpdateUnhandleNum)
        // 更新未处理数量
        if (submit.needUpdateUnhandleNum) {
            // Reuses the ids from the last menu load without reloading the menu; before any load
            // has succeeded the list is empty.
            RetrofitClient.api.unHandleNum(UnHandleNumSubmitModel(unionMenuIds))
                .compose(RxSchedulers.io())
                .subscribe(object : ErrorObserver<List<UnHandleNumData>>(activity as BaseActivity, false) {
                    override fun onNext(translist: List<UnHandleNumData>) {
                        super.onNext(translist)
                        translist.let {
                            it.forEach{
                                var handleData = it
                                mList.forEach {
                                    it.children?.apply {
                                        forEach {
                                            if (handleData.unionMenuId == it.unionMenuId) {
                                                // Same matching as in loadMenuList: each returned
                                                // count is copied onto every child sharing its
                                                // unionMenuId.
                                                it.num = handleData.num
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        mLastAdapter.notifyDataSetChanged()
                    }
                })
        }
    }

}
