/*
 * Shows the departments the user manages and lets them pick one to act on. onCreate requests the
 * department list through Retrofit and, once a non-empty list arrives, selects the first entry and
 * only then calls initView. selectedDpItem is the shared state: the toolbar picker replaces it,
 * and every navigation listener reads it when clicked rather than when wired. A new pick therefore
 * redirects every later click.
 */
package com.selravia.outman.activity.dp_manager

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cwj.cwjdialog.DialogBuilder
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.view.showListDialog
import kotlinx.android.synthetic.main.activity_my_dp_manager.*
import org.jetbrains.anko.startActivity

@Route(path = "/selravia/area_dp_list_act")
class MyDPManagerActivity : BaseActivity() {
    /**
     * Stays null until the first non-empty response, so anything that reads it with !! must run
     * after onNext.
     */
    private var selectedDpItem: DpManagerItem? = null
    private var dpManagerItems: List<DpManagerItem>? = null

    companion object

    /**
     * Dereferences both fields with !!, so it is only safe to call after onNext has filled them.
     */
    private fun initView() {
        toolbar.setTitle(getString(R.string.region_store_manager))
        toolbar.setRightText(selectedDpItem!!.dptName)
        toolbar.setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Names are added in list order, so a dialog position indexes back into
                // dpManagerItems unchanged.
                val list = ArrayList<String>()
                dpManagerItems!!.forEach {
                    list.add(it.dptName)
                }
                this@MyDPManagerActivity.showListDialog(object : DialogBuilder.OnItemClickListener{
                    override fun onItemClick(v: View?, position: Int) {
                        selectedDpItem = dpManagerItems!![position]
                        toolbar.setRightText(selectedDpItem!!.dptName)
                    }

                }, list)
            }
        })

        tv_my_staff.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // dptId is read when the user taps, so it reflects the latest toolbar pick.
                startActivity<DPStaffManagerActivity>("dpt_id" to selectedDpItem!!.dptId)
            }

        })

        tv_my_dp_calendar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity<EmuCalendarActivity>("dpt_id" to selectedDpItem!!.dptId)
            }

        })

        tv_my_psp_statics.setOnClickListener {
            startActivity<InspectionStatisticsActivity>("DpManagerItem" to selectedDpItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_dp_manager)
        applyStatusBarDefaultColor()
        ARouter.getInstance().inject(this)

        RetrofitClient.instance.deptManagerList()
            .compose(RxSchedulers.compose())
            .subscribe(object : ErrorObserver<List<DpManagerItem>>(this, false){
                override fun onNext(t: List<DpManagerItem>) {
                    super.onNext(t)
                    // On an empty list nothing is selected and initView never runs, so the toolbar
                    // and entries get no click handlers.
                    if (t.isNotEmpty()){
                        selectedDpItem = t[0]
                        dpManagerItems = t
                        initView()
                    }
                }
            })


    }
}
