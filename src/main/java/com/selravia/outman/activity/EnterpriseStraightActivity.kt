/*
 * Hosts two EnterpriseSloganFragment tabs in a ViewPager with an XTabLayout header. The fragments
 * and titles lists are filled at matching indexes, so FragmentTabAdapter pairs "all" with the
 * false instance and "direct to the problems" with the true one. The toolbar title is set after
 * the pager is built.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.androidkun.xtablayout.XTabLayout
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.FragmentTabAdapter
import com.selravia.outman.fragment.EnterpriseSloganFragment
import kotlinx.android.synthetic.main.activity_tab_list.*

@Route(path = "/selravia/es_act")
class EnterpriseStraightActivity : BaseActivity() {

    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_list)
        applyStatusBarDefaultColor()
        initView()
        initToolbar()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initToolbar() {
        toolbar.title = getString(R.string.coporate_news)
    }

    private fun initView() {
        // Empties the list before it is refilled, so it only ever holds the two tabs.
        fragments.clear()
        val titles = ArrayList<String>()
        titles.add(getString(R.string.all))
        titles.add(getString(R.string.direct_to_the_problems))

        // The boolean argument is the only difference between the two tabs. Its order must follow
        // the titles added above.
        fragments.add(EnterpriseSloganFragment.newInstance(false))
        fragments.add(EnterpriseSloganFragment.newInstance(true))

        val adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        val viewPager = findViewById<View>(R.id.viewPager) as ViewPager
        viewPager.adapter = adapter
        // With only two pages, a limit of 4 keeps both fragments alive when switching tabs.
        viewPager.offscreenPageLimit = 4
        val xTablayout = findViewById<View>(R.id.xTablayout) as XTabLayout
        // Shows all tabs at once: 2 here, taken from the titles list.
        xTablayout.setxTabDisplayNum(titles.size)
        xTablayout.setupWithViewPager(viewPager)
        xTablayout.setupWithViewPager(viewPager)
        // Pull-to-refresh is turned off on this screen.
        swiperefresh.isEnabled = false
    }
}
