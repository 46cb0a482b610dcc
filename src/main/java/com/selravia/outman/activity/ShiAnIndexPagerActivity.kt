/*
 * Hosts the main home screen: a three-tab bottom bar that switches between home, workbench and
 * mine root fragments. onCreate creates or recovers the fragments into the fragments array and
 * then wires the bar in initView. Tab positions, the index constants and the order fragments are
 * loaded in must all match. It also listens on EventBus for a logout Pair, which clears the user
 * and restarts at SplashActivity.
 */
package com.selravia.outman.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.LoadingDialog2
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.ServerDateUtil
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.data.user.UserManager
import com.selravia.outman.activity.work_bench.WorkbenchFragment
import com.selravia.outman.fragment.IndexFirstFragment
import com.selravia.outman.fragment.MineFragment
import com.selravia.outman.view.BottomBar
import com.selravia.outman.view.BottomBarTab

import me.yokeyword.fragmentation.SupportFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

@Route(path = "/selravia/shian_home")
class ShiAnIndexPagerActivity : BaseActivity() {

    /**
     * Indexed by tab position, so the tab listener can look up fragments directly.
     */
    private val fragments = arrayOfNulls<SupportFragment>(4)
    private lateinit var mBottomBar: BottomBar

    /**
     * These indices must match the order in which initView adds the tabs.
     */
    companion object {
        private const val homeIndex = 0
        private const val workbenchIndex = 1
        private const val mineIndex = 2
    }

    private fun initView() {
        mBottomBar = findViewById(R.id.bottomBar)
        mBottomBar.addItem(BottomBarTab(this, R.mipmap.shouye))
            .addItem(BottomBarTab(this, R.mipmap.gongzuotai))
            .addItem(BottomBarTab(this, R.mipmap.wode))
        mBottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int, prePosition: Int) {
                // Shows the newly selected fragment and hides the previous one. This depends on
                // fragments[position] being filled for every tab.
                showHideFragment(fragments[position], fragments[prePosition])
            }

            override fun onTabUnselected(position: Int) {

            }

            override fun onTabReselected(position: Int) {
            }
        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun logout(pair: Pair<String, String>) {
        LogUtils.log("ddd", "logout event bus post --->>> ")
        if (pair.first == "EVENT_BUS_LOG_OUT") {
            UserManager.clear()
            startActivity<SplashActivity>()
            finishAll()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.index_activity)
        applyStatusBarDefaultColor()
        //注册EventBus
        EventBus.getDefault().register(this)
        ServerDateUtil.getInstanceLazy().fetchServerTime(this)
        LoadingDialog2.show(this, "")

        // After a recreation the fragment manager still holds the earlier fragments. Reusing them
        // avoids adding a second set on top.
        val fragment = findFragment(IndexFirstFragment::class.java)
        if (fragment == null) {
            fragments[homeIndex] = IndexFirstFragment.newInstance()
            fragments[workbenchIndex] = WorkbenchFragment.newInstance()
            fragments[mineIndex] = MineFragment.Factory.newInstance()
            // homeIndex is passed first as the fragment to show. The other two are loaded but stay
            // hidden.
            loadMultipleRootFragment(R.id.fl_content, homeIndex, fragments[homeIndex], fragments[workbenchIndex], fragments[mineIndex])
        } else {
            fragments[homeIndex] = fragment
            fragments[workbenchIndex] = findFragment(WorkbenchFragment::class.java)
            fragments[mineIndex] = findFragment(MineFragment::class.java)
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering pairs with the register call in onCreate. Without it the bus would keep a
        // reference to a destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
