/*
 * Main screen: a four-tab bottom bar switches among home, workbench, enterprise and mine fragments
 * by showing one and hiding the previous one. The fragments array is indexed by the TAB_
 * constants, in the same order as the bar items added in initView, so a tab position selects its
 * fragment directly. On first creation all four are created and loaded as root fragments with home
 * visible. After a restore the existing instances are looked up instead.
 */
package com.selravia.outman.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.LoadingDialog2
import com.selravia.business_manager.utils.ServerDateUtil
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.work_bench.WorkbenchFragment
import com.selravia.outman.fragment.EnterpriseFragment
import com.selravia.outman.fragment.IndexFirstFragment
import com.selravia.outman.fragment.MineFragment
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.ServerIp
import com.selravia.outman.view.BottomBar
import com.selravia.outman.view.BottomBarTab
import me.yokeyword.fragmentation.SupportFragment

@Route(path = "/selravia/home")
class IndexPagerActivity : BaseActivity() {

    /**
     * These indexes must match the order of the addItem calls in initView, because the bar's
     * position is used as the array index.
     */
    companion object {
        private val TAB_HOME = 0
        private val TAB_WORKBENCH = 1
        private val TAB_ENTERPRISE = 2
        private val TAB_MINE = 3
    }

    private lateinit var mBottomBar: BottomBar
    /**
     * Every slot is null until onCreate fills it, before initView installs the tab listener.
     */
    private val fragments = arrayOfNulls<SupportFragment>(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.index_activity)
        applyStatusBarDefaultColor()

        // Server time is requested as soon as the main screen is created.
        ServerDateUtil.instanceLazy.fetchServerTime(this@IndexPagerActivity)

        //显示正式环境  加载页
        if (RetrofitClient.getSavedIp() == ServerIp.PRO.ip) LoadingDialog2.show(this@IndexPagerActivity, "")

        // Finding the home fragment shows that the fragments were restored from saved state, so
        // new ones must not be loaded again.
        val fragment = findFragment(IndexFirstFragment::class.java)
        if (fragment == null) {
            fragments[TAB_HOME] = IndexFirstFragment.newInstance()
            fragments[TAB_WORKBENCH] = WorkbenchFragment.newInstance()
            fragments[TAB_ENTERPRISE] = EnterpriseFragment.newInstance()
            fragments[TAB_MINE] = MineFragment.newInstance()
            // TAB_HOME is the index shown first; the other three are loaded but hidden.
            loadMultipleRootFragment(R.id.fl_content, TAB_HOME,
                    fragments[TAB_HOME], fragments[TAB_WORKBENCH], fragments[TAB_ENTERPRISE], fragments[TAB_MINE])
        } else {
            // 已恢复的Fragment, 这里只取回其引用
            fragments[TAB_HOME] = fragment
            fragments[TAB_WORKBENCH] = findFragment(WorkbenchFragment::class.java)
            fragments[TAB_ENTERPRISE] = findFragment(EnterpriseFragment::class.java)
            fragments[TAB_MINE] = findFragment(MineFragment::class.java)
        }
        initView()
    }

    private fun initView() {
        mBottomBar = findViewById(R.id.bottomBar)
        mBottomBar.addItem(BottomBarTab(this, R.mipmap.shouye))
                .addItem(BottomBarTab(this, R.mipmap.gongzuotai))
                .addItem(BottomBarTab(this, R.mipmap.qiye))
                .addItem(BottomBarTab(this, R.mipmap.wode))
        mBottomBar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int, prePosition: Int) {
                // For example, tapping the workbench tab while on home shows fragments[1] and
                // hides fragments[0].
                this@IndexPagerActivity.showHideFragment(fragments[position], fragments[prePosition])
            }

            // Unselect and reselect events need no action, because onTabSelected already swaps the
            // fragments.
            override fun onTabUnselected(position: Int) {}
            override fun onTabReselected(position: Int) {}
        })
    }
}
