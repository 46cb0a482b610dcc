/*
 * Shows the list screen for one menu item as swipeable tabs of task-card lists, plus an optional
 * submit button that starts a new report. The activity registers with EventBus in onCreate and
 * then waits for a sticky MenuItem event. That event stores the menu and builds the tabs; a later
 * RefreshEvent rebuilds them from the same stored menu. The submit button fetches the report forms
 * for the menu's unionMenuId and opens the only form directly, or hands the whole list to a
 * title-list screen through a sticky MenuData event.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.androidkun.xtablayout.XTabLayout
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.data.user.UserManager
import com.selravia.outman.adapter.FragmentTabAdapter
import com.selravia.outman.fragment.TaskCardListFragment
import com.selravia.outman.models.MenuItem
import com.selravia.outman.models.report_form_list.ReportFormListItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

@Route(path = "/selravia/ar_list_activity")
class AccidentReportListActivity : BaseActivity() {

  /**
   * Assigned only in onReceiveMenu, so it stays null until the sticky MenuItem event has been
   * delivered.
   */
  private var menuItem: MenuItem? = null
  /**
   * Set only when menuType is 2, otherwise null; because it is a field, a refresh keeps the value
   * from the last menu that set it.
   */
  private var unionMenuId: Long? = null
  /**
   * Cleared and refilled on every setupTabs call, so a refresh does not stack duplicate pages onto
   * the adapter.
   */
  private val fragments = mutableListOf<Fragment>()

  /**
   * Builds titles and fragments as parallel lists, so the title at each index labels the fragment
   * at the same index; there are three tabs, or four with the draft box.
   */
  private fun setupTabs() {
    findViewById<SwipeRefreshLayout>(R.id.swiperefresh).setEnabled(false)
    findViewById<SelraviaToolBar>(R.id.toolbar).setTitle(menuItem?.menuName)

    // A menuType of 2 shows the submit button; the last branch below can hide it again.
    if (menuItem?.menuType == 2L) {
      findViewById<AppCompatButton>(R.id.tv_submit).visibility = View.VISIBLE
      unionMenuId = menuItem?.unionMenuId
    }

    fragments.clear()
    val titles = mutableListOf<String>()
    titles.add(getString(R.string.all))
    titles.add(getString(R.string.not_completed))
    titles.add(getString(R.string.completed))

    // The first arguments 1, 2 and 3 line up by position with the All, Not completed and Completed
    // titles added above.
    fragments.add(TaskCardListFragment.newInstance(1, unionMenuId, menuItem?._userId))
    fragments.add(TaskCardListFragment.newInstance(2, unionMenuId, menuItem?._userId))
    fragments.add(TaskCardListFragment.newInstance(3, unionMenuId, menuItem?._userId))

    // The draft box is only offered when the menu belongs to the logged-in user
    if (menuItem?._userId == null) {
      titles.add(getString(R.string.draft_box))
      // Unlike the three status tabs, the draft fragment is created without a user id.
      fragments.add(TaskCardListFragment.newInstance(4, unionMenuId))
    } else if (menuItem?._userId == UserManager.currentUser().userId) {
      titles.add(getString(R.string.draft_box))
      fragments.add(TaskCardListFragment.newInstance(4, unionMenuId))
    } else {
      findViewById<AppCompatButton>(R.id.tv_submit).visibility = View.GONE
    }

    val adapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
    val viewPager = findViewById<ViewPager>(R.id.viewPager)
    viewPager.adapter = adapter
    // A limit of 4 keeps every page of a three- or four-tab pager alive, so switching tabs does
    // not recreate the lists.
    viewPager.offscreenPageLimit = 4
    val tab = findViewById<XTabLayout>(R.id.xTablayout)
    // Passes 3 or 4 here, depending on whether the draft tab was added.
    tab.setxTabDisplayNum(titles.size)
    tab.setupWithViewPager(viewPager)
    tab.setupWithViewPager(viewPager)
  }

  private fun initView() {
    findViewById<AppCompatButton>(R.id.tv_submit).setOnClickListener {
      // menuItem!! requires the sticky MenuItem event to have arrived before the button is tapped.
      RetrofitClient.apiService().reportingFormList(mapOf("unionMenuId" to menuItem!!.unionMenuId))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(object : ErrorObserver<List<ReportFormListItem>>(this) {
          override fun onNext(t: List<ReportFormListItem>) {
            super.onNext(t)
            // Exactly one form opens the report screen directly; an empty list or several forms go
            // to the title list instead.
            if (t.size == 1) {
              startActivity<AccidentReportActivity>(
                "ReportFormListItem" to t.first(),
                "unionMenuId" to menuItem?.unionMenuId
              )
            } else {
              startActivity<ReportFormTitleListActivity>()
              // Posted as a sticky event, so the title list still receives it when it registers
              // after this activity has started it.
              EventBus.getDefault().postSticky(MenuData(t, menuItem!!))
            }
          }
        })
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_tab_list)
    applyStatusBarDefaultColor()
    initView()
    // Registering here delivers any pending sticky MenuItem on the main thread right away, so
    // setContentView must already have run for setupTabs to find its views.
    EventBus.getDefault().register(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onReceiveMenu(menu: MenuItem) {
    menuItem = menu
    setupTabs()
    // Removing the sticky event stops it from being delivered again on a later registration.
    EventBus.getDefault().removeStickyEvent(menu)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun refresh(refresh: RefreshEvent) {
    setupTabs()
    EventBus.getDefault().removeStickyEvent(refresh)
  }

}
