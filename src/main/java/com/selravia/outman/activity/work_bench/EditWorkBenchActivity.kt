/*
 * Runs a screen for editing the workbench shortcut set. The top grid shows the chosen MenuItems
 * from mCellList and can be reordered by dragging. The list below shows groups from mList, each
 * with its own nested grid of child items that can be tapped on or off. Data comes in through a
 * sticky EventBus MenulistData event that is received during registration. Both views share the
 * MenuItem objects, and their checked flags are kept in step by markChildChecked. The right
 * toolbar button sends mCellList to setFast; on success it posts that list and closes the screen.
 */
package com.selravia.outman.activity.work_bench

import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.AppUserTotalMenuItemBinding
import com.selravia.business_manager.databinding.MenuItemBaseBinding
import com.selravia.business_manager.databinding.ToolBarListBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DividerItemDecoration
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.models.AppUserTotalMenuOutItem
import com.selravia.outman.models.MenuItem
import com.selravia.outman.models.MenulistData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.luck.picture.lib.tools.ScreenUtils
import java.util.Collections
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds two RecyclerViews that are driven by the shared lists below, and each tap refreshes both
 * adapters.
 */
@Route(path = "/selravia/edit_work_bench")
class EditWorkBenchActivity : BaseActivity() {


    /**
     * Typed as Any because LastAdapter picks the layout by each element's class; only
     * AppUserTotalMenuOutItem is mapped here.
     */
    private lateinit var mList: ArrayList<Any>
    /**
     * Backs the top grid directly, so its order after dragging is the order sent to setFast.
     */
    private lateinit var mCellList: ArrayList<MenuItem>

    private lateinit var mLastAdapter: LastAdapter
    private lateinit var mCellLastAdapter: LastAdapter
    private lateinit var binding: ToolBarListBinding

    /**
     * Kept so that going back can clear showDeleteIcon on the received fast menu items.
     */
    private var menuListData: MenulistData? = null

    /**
     * Used by both the Cancel button and a successful save; it unregisters here, and the
     * isRegistered check in onDestroy skips a second unregister.
     */
    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        LogUtils.log("ddd", "onBackPressedSupport")
        menuListData?.appFastMenuOut?.forEach {
            it.showDeleteIcon = false
        }
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_workbench)
        applyStatusBarDefaultColor()
        LogUtils.log("ddd", "EditWorkBenchActivity onCreate-----------")
        mList = ArrayList()
        mCellList = ArrayList()
        initView()
        // Registered only after initView, because the sticky event is delivered during register
        // and its handler uses the lateinit binding and both adapters.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    private fun initView() {
        binding.toolBar.setTitle(getString(R.string.edit_shortcut_for_work_station))
        binding.toolBar.setLeftText(getString(R.string.cancel))
        binding.toolBar.setRightText(getString(R.string.accomplish))
        binding.toolBar.setLeftOnClickListener {
            onBackPressedSupport()
        }
        binding.toolBar.setRightOnClickListener {
            // Sends the current selection; the screen closes only inside onNext, so on failure it
            // stays open.
            RetrofitClient.apiService()
                .setFast(MenulistData(appFastMenuOut = mCellList))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(object : ErrorObserver<String>(this) {
                    override fun onNext(t: String) {
                        super.onNext(t)
                        // Posts the same mCellList instance that the top grid uses, not a copy.
                        EventBus.getDefault().post(mCellList)
                        onBackPressedSupport()
                    }
                })
        }

        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // Four columns; each cell is sized to a quarter of the screen width to match.
        binding.rlvGrid.layoutManager = GridLayoutManager(this, 4)
        // Bound to mCellList itself, so mutating that list and calling notify is enough to redraw.
        mCellLastAdapter = LastAdapter(mCellList, 3, false)
            .map(MenuItem::class.java, Type<MenuItemBaseBinding>(R.layout.item_work_bench_cell)
                .onCreate { holder ->
                    run {
                        holder.binding.flRoot.apply {
                            // Cells are square and the icon is a third of the cell; for example, a
                            // 1080 px wide screen gives a 270 px cell and a 90 px icon.
                            layoutParams.width = ScreenUtils.getScreenWidth(this@EditWorkBenchActivity) / 4
                            layoutParams.height = layoutParams.width
                        }
                        holder.binding.ivMenuIcon.apply {
                            layoutParams.width = holder.binding.flRoot.layoutParams.width / 3
                            layoutParams.height = holder.binding.flRoot.layoutParams.width / 3
                        }
                    }
                }
                .onBind { holder ->
                    run {
                        val item = holder.binding.menuItem
                        if (item != null) {
                            // Every item in the top grid is a chosen shortcut, so its indicator is
                            // always shown as selected.
                            holder.binding.cbJiaJian.setSelected(true)
                            val icon = item.menuIcon
                            if (!TextUtils.isEmpty(icon)) {
                                Glide.with(this).load(icon).into(holder.binding.ivMenuIcon)
                            }
                            holder.binding.toolbarLayout.setOnClickListener {
                                // Removes the shortcut. Since items in this grid are checked, the
                                // toggle sets checked to false, and markChildChecked clears the
                                // matching child in the lower list.
                                mCellList.remove(item)
                                item.checked = !item.checked
                                markChildChecked(item)
                                mCellLastAdapter.notifyDataSetChanged()
                                mLastAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                })


        mCellLastAdapter.into(binding.rlvGrid);

        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

            // Allows dragging in all four directions; swipe flags are 0, so onSwiped has nothing
            // to do.
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // drag in every direction, no swipe
                val dragFlags = makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
                    0
                )
                return dragFlags
            }

            // Vibrates whenever the helper asks whether long-press drag is allowed, and always
            // allows it.
            override fun isLongPressDragEnabled(): Boolean {
                vibrator.vibrate(70)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {

                // Moves the item by swapping neighbours, so the items in between shift by one,
                // which is what notifyItemMoved expects.
                val fromPosition = viewHolder.layoutPosition
                val toPosition = target.layoutPosition

                if (fromPosition < toPosition) {
                    // Forward case: from 0 to 2 on [A,B,C], swap(0,1) gives [B,A,C] and swap(1,2)
                    // gives [B,C,A].
                    for (i in fromPosition until toPosition) {
                        Collections.swap(mCellList, i, i + 1)
                    }
                } else {
                    // Backward case: from 2 to 0 on [A,B,C], swap(2,1) gives [A,C,B] and swap(1,0)
                    // gives [C,A,B].
                    var i = fromPosition
                    while (i >= toPosition + 1) {
                        Collections.swap(mCellList, i, i - 1)
                        i--
                    }
                }

                mCellLastAdapter.notifyItemMoved(fromPosition, toPosition)

                return true
            }
        })

        touchHelper.attachToRecyclerView(binding.rlvGrid);


        binding.rlvList.layoutManager = LinearLayoutManager(this);

        val itemDecoration = DividerItemDecoration.newBuilder()
            .setDividerColor(resources.getColor(R.color.divier_color))
            .build()
        binding.rlvList.addItemDecoration(itemDecoration);


        // Each row is a group whose children are shown in a nested four-column grid; the nested
        // adapter is created once per row view and reused.
        mLastAdapter = LastAdapter(mList, 9, false)
            .map(AppUserTotalMenuOutItem::class.java, Type<AppUserTotalMenuItemBinding>(R.layout.item_work_bench)
                .onBind { holder ->
                    run {
                        // each row caches its grid adapter in the root view's tag
                        val r = holder.binding.root
                        // On first bind the tag is null, or later a non-adapter, so the safe cast
                        // yields null and a new adapter is built; a recycled row yields its
                        // adapter.
                        val adapter = r.tag
                        val menuAdapter = adapter as? LastAdapter
                        // A fresh list for the nested adapter, holding the same MenuItem objects
                        // as the group, so checked changes made through either list are seen by
                        // both.
                        val d = ArrayList<MenuItem>()
                        val item = holder.binding.appUserTotalMenuItem
                        item?.children?.let {
                            d.addAll(it)
                        }
                        if (menuAdapter == null) {
                            val gridLayoutManager = GridLayoutManager(this, 4)
                            holder.binding.rlvGrid.layoutManager = gridLayoutManager
                            // The tag briefly holds the layout manager and is replaced below by
                            // the adapter once it is built.
                            r.tag = gridLayoutManager
                            val tmpAdapter = LastAdapter(d, 3, false)
                                .map(MenuItem::class.java, Type<MenuItemBaseBinding>(R.layout.item_work_bench_cell)
                                    .onCreate { holder ->
                                        run {
                                            holder.binding.flRoot.apply {
                                                layoutParams.width = ScreenUtils.getScreenWidth(this@EditWorkBenchActivity) / 4
                                                layoutParams.height = layoutParams.width
                                            }
                                            holder.binding.ivMenuIcon.apply {
                                                layoutParams.width = holder.binding.flRoot.layoutParams.width / 3
                                                layoutParams.height =
                                                    holder.binding.flRoot.layoutParams.width / 3
                                            }
                                        }
                                    }
                                    .onBind { subholder ->
                                        run {
                                            val subitem = subholder.binding.menuItem
                                            if (subitem != null) {
                                                // Shows whether this child is currently among the
                                                // chosen shortcuts.
                                                subholder.binding.cbJiaJian.setSelected(subitem.checked)
                                                val icon = subitem.menuIcon
                                                if (!TextUtils.isEmpty(icon)) {
                                                    Glide.with(this).load(icon)
                                                        .into(subholder.binding.ivMenuIcon)
                                                }
                                                val clickListener = View.OnClickListener {
                                                    // Toggles selection. Removing uses equals, so the
                                                    // first equal item in mCellList is removed even if
                                                    // it is a different object.
                                                    if (subitem.checked) {
                                                        mCellList.remove(subitem)
                                                        subitem.checked = false
                                                    } else {
                                                        // The top grid is capped at 7 items; with 7 already
                                                        // chosen, a tap on an unchecked item only shows the
                                                        // toast, while with 6 it adds the item as the 7th.
                                                        if (mCellList.size >= 7) {
                                                            Toast.makeText(
                                                                this,
                                                                getString(R.string.reminder_edit_work_station),
                                                                Toast.LENGTH_SHORT
                                                            ).show()
                                                        } else {
                                                            mCellList.add(subitem)
                                                            subitem.checked = true
                                                        }
                                                    }
                                                    // Syncs equal children in all groups, then redraws
                                                    // both views; redrawing the list rebinds each row,
                                                    // which refills its nested adapter.
                                                    markChildChecked(subitem)
                                                    mCellLastAdapter.notifyDataSetChanged()
                                                    mLastAdapter.notifyDataSetChanged()
                                                }

                                                // The checkbox and the whole cell share the same
                                                // toggle.
                                                subholder.binding.cbJiaJian.setOnClickListener(clickListener)
                                                subholder.binding.toolbarLayout.setOnClickListener(clickListener)
                                            }
                                        }
                                    })
                                .into(holder.binding.rlvGrid)
                            r.tag = tmpAdapter
                        } else {
                            // Reuse path: swaps in this group's children for the ones the recycled
                            // row showed before.
                            menuAdapter.clear()
                            menuAdapter.setData(d
                            )
                            menuAdapter.notifyDataSetChanged()
                        }
                    }
                })
            .into(binding.rlvList)
    }

    /**
     * Copies item.checked onto every child in every group that compares equal to item (== calls
     * equals), so the same shortcut appearing in several groups stays consistent.
     */
    private fun markChildChecked(item: MenuItem) {
        mList.forEach {
            if (it is AppUserTotalMenuOutItem) {
                it.children?.forEach {
                    if (it == item) {
                        it.checked = item.checked
                    }
                }
            }
        }
    }

    /**
     * Sticky, so data posted before this screen registered is still delivered, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun receiveMenuListData(menulistData: MenulistData) {
        LogUtils.log("ddd", "receiveMenuListData----")
        menuListData = menulistData
        // Groups are added to mList before the fast items are processed, because markChildChecked
        // can only mark children that are already in mList.
        menulistData?.appUserTotalMenuOut?.let {
            it?.forEach {
                it.children?.forEach {
                    it.showDeleteIcon = true
                }
            }
            mList.addAll(it)
        }

        binding.tvItmeTitle.setText(getString(R.string.shortcut_for_work_station))
        // Each preselected shortcut is marked checked and propagated to equal children, then
        // appended to the top grid in its received order.
        menuListData?.appFastMenuOut?.let {
            it?.forEach {
                it.showDeleteIcon = true
                it.checked = true
                markChildChecked(it)
            }
            mCellList.addAll(it)
            mCellLastAdapter.notifyDataSetChanged()
        }
        // Redraws the list so the group rows show the checked flags set above.
        mLastAdapter.notifyDataSetChanged()
        // Removes the sticky event so a later registration does not receive this data again and
        // append it twice.
        EventBus.getDefault().removeStickyEvent(menulistData)
    }
}
