/*
 * Shows the report forms of one menu as a tappable list, taking its data from a sticky MenuData
 * event on EventBus rather than from intent extras. onCreate builds the views and then registers,
 * so a MenuData already posted can reach onReceiveMenu right away. That handler stores the menu,
 * fills the list and unregisters. Tapping a row opens AccidentReportActivity for that form.
 */
package com.selravia.outman.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.ReportFormItemBinding
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.models.MenuItem
import com.selravia.outman.models.report_form_list.ReportFormListItem
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_form_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class ReportFormTitleListActivity : BaseActivity() {

    /**
     * Null until the event arrives; it supplies the toolbar title and the unionMenuId sent with
     * each click.
     */
    private var menuItem: MenuItem? = null

    /**
     * Kept so that onDestroy removes exactly the sticky instance this activity consumed.
     */
    private var menuData: MenuData? = null


    private fun initView() {
        mToolbar.setLeftOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_list)
        applyStatusBarDefaultColor(this)
        initView()
        // Comes after setContentView and initView because a sticky event can be handled during
        // this call, and bindReportList needs the toolbar and list.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // The check skips the call when onReceiveMenu has already unregistered this activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        if (isFinishing) menuData?.let { EventBus.getDefault().removeStickyEvent(it) }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceiveMenu(menu: MenuData) {
        menuItem = menu.menu
        menuData = menu
        bindReportList(menu.menuList)
        // The sticky event is removed once the activity finishes, so a recreated activity receives it again.
        // Unregistering means the activity handles only this one delivery.
        EventBus.getDefault().unregister(this)
    }

    private fun bindReportList(
        list: List<ReportFormListItem>
    ) {
        // Set here rather than in initView, because the menu name is known only once the event has
        // arrived.
        mToolbar.title = menuItem?.menuName
        rlv_work_list.layoutManager = LinearLayoutManager(this)
        // 9 is the data binding variable id of the item
        LastAdapter(list, 9).map(
            ReportFormListItem::class.java,
            Type<ReportFormItemBinding>(R.layout.item_report_form_title).onBind { holder ->
                holder.binding.keyValueLayout.setDest(holder.binding.reportFormItem!!.name)
                holder.binding.root.setOnClickListener {
                    // unionMenuId may be null if the menu has none; the tapped row's own item is
                    // what gets passed.
                    startActivity<AccidentReportActivity>(
                        "ReportFormListItem" to holder.binding.reportFormItem,
                        "unionMenuId" to menuItem?.unionMenuId
                    )
                }

            }
        ).into(rlv_work_list)
    }
}
