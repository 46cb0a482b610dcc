/*
 * Shows a two-tab list (not completed, then completed) of DisposeListFragment pages for a menu
 * that arrives as a sticky EventBus MenuItem. onCreate wires the search box, the toolbar mark
 * toggle and the two date labels to reload whichever fragment is current. The tabs are only built
 * in onReceiveMenu, so until that event arrives currentFragment is null and those controls do
 * nothing. Paging swaps currentFragment, and a DisposeReportUpdateEvent reloads just the current
 * page.
 */
package com.selravia.outman.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.FragmentTabAdapter
import com.selravia.outman.fragment.DisposeListFragment
import com.selravia.outman.models.MenuItem
import com.selravia.outman.utils.DatePickerUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.Date
import kotlinx.android.synthetic.main.activity_dispose_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/selravia/to_dispose_list_activity")
class DisposeListActivity : BaseActivity() {
    private fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private val fragments: MutableList<Fragment> = ArrayList()
    private var currentFragment: DisposeListFragment? = null

    private var menuItem: MenuItem? = null
    /**
     * Passed to both fragments, and set only for menus of type 2; otherwise it stays null, or
     * keeps the value from an earlier menu.
     */
    private var unionMenuId: Long? = null

    private fun setupViewPager() {
        toolbar.setTitle(menuItem?.menuName)
        if (menuItem != null && menuItem!!.menuType == 2L) {
            unionMenuId = menuItem?.unionMenuId
        }

        // Clearing keeps a repeated menu event from appending a second pair of fragments to the
        // list the new adapter receives.
        fragments.clear()
        val titleList: MutableList<String> = ArrayList()
        titleList.add(getString(R.string.not_completed))
        titleList.add(getString(R.string.completed))

        // The state codes 1 and 2 must stay in the same order as titleList, so each tab title
        // matches the fragment beneath it.
        fragments.add(DisposeListFragment.create(1, unionMenuId))
        fragments.add(DisposeListFragment.create(2, unionMenuId))

        // onPageSelected is not called for the initial page, so page 0 has to be made current
        // here.
        currentFragment = fragments[0] as? DisposeListFragment

        val fragmentTabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titleList)
        viewPager.adapter = fragmentTabAdapter
        // A limit of 4 is more than the two pages, so neither fragment is torn down when switching
        // tabs, and each keeps its own filters.
        viewPager.offscreenPageLimit = 4
        xTablayout.setxTabDisplayNum(titleList.size)
        xTablayout.setupWithViewPager(viewPager)

        xTablayout.setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentFragment = fragments[position] as? DisposeListFragment
                // The mark icon is per page, so it is reset from the newly shown fragment's
                // isMarked.
                toolbar.setRightIVSelect(currentFragment?.isMarked ?: false)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    private fun initView() {
        disposableBag.add(RxTextView.editorActions(et_search).subscribe {
            // 3 为键盘上的搜索动作
            if (it == 3) {
                hideKeyboard(et_search)
                // Only the visible page is filtered; the other tab keeps its previous keyword.
                currentFragment?.reload(et_search.text.toString())
            }
        })


        toolbar.setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(w: View) {
                // The icon is flipped first, and its new state is what the fragment receives as
                // the mark filter.
                toolbar.setRightIVSelect(!toolbar.rigthIVSelect)
                currentFragment?.reload(mark = toolbar.rigthIVSelect)
            }
        })

        iv_delete.setOnClickListener {
            et_search.setText("")
            currentFragment?.reload("")
        }

        val curTime = System.currentTimeMillis()
        // The Long literal matters: 30 × 86,400,000 ms = 2,592,000,000, which would overflow Int
        // (max about 2,147,483,647). The start therefore defaults to 30 days before today.
        tv_date_start.text = DateUtils2.formatDate(curTime - 30 * 86400000L, "yyyy-MM-dd")
        tv_date_end.text = DateUtils2.formatDate(curTime, "yyyy-MM-dd")

        tv_date_start.setOnClickListener {
            DatePickerUtils.helper.showTimePicker(tv_date_start, "yyyy-MM-dd", booleanArrayOf(true, true, true, false, false, false), callback = object : DatePickerUtils.DateSelectCallback {
                override fun onDateSelected(date: Date) {
                    // The filter value is read back from the label's text rather than from the
                    // date argument.
                    currentFragment?.reload(beginTime = (tv_date_start.text as String).toString())
                }
            }).show()
        }

        tv_date_end.setOnClickListener {
            DatePickerUtils.helper.showTimePicker(
                    tv_date_end,
                    "yyyy-MM-dd",
                    booleanArrayOf(true, true, true, false, false, false),
                    callback = object : DatePickerUtils.DateSelectCallback {
                        override fun onDateSelected(date: Date) {
                            currentFragment?.reload(endTime = (tv_date_end.text as String).toString())
                        }
                    }).show()
        }
    }

    override fun finish() {
        // Unregistering here as well as in onDestroy is why onDestroy first checks isRegistered.
        EventBus.getDefault().unregister(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispose_list)
        applyStatusBarDefaultColor()
        initView()
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        LogUtils.log("ddd", "DisposeListActivity-onDestroy")
    }

    //接收菜单并进行展示
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveMenu(menu: MenuItem) {
        this.menuItem = menu
        LogUtils.log("ddd", menu.toString())
        setupViewPager()
        // Removing the sticky event stops this menu from being redelivered to a later
        // registration, for example a new instance of this activity.
        EventBus.getDefault().removeStickyEvent(menu)
    }

    //收到更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveUpdate(submit: DisposeReportUpdateEvent) {
        LogUtils.log("ddd", submit.toString())
        // Only the visible page reloads; the other tab's data stays as it was until it reloads
        // itself.
        currentFragment?.apply { reload() }
    }
}
