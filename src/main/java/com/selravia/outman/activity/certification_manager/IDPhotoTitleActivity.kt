/*
 * Lists certificate types with their names and counts, and opens IDPhotoDetailListActivity for the
 * tapped type. onCreate sets the layout and toolbar, registers on EventBus, then fetches the type
 * list. Each response goes to updateUI, which binds a new adapter. A sticky MenuItem event sets
 * the toolbar title, and a LongPair event fetches the list again.
 */
package com.selravia.outman.activity.certification_manager

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.ReportFormItemBinding
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.LongPair
import com.selravia.outman.models.CertTypeList
import com.selravia.outman.models.CertTypeListItem
import com.selravia.outman.models.MenuItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_form_list.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

@Route(path = "/selravia/id_photo_act")
class IDPhotoTitleActivity : BaseActivity() {
    private var menuItem: MenuItem? = null

    private fun loadCertTypes() {
        RetrofitClient.api.getCertTypeList().compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<CertTypeList>(this) {
                override fun onNext(t: CertTypeList) {
                    super.onNext(t)
                    updateUI(t)
                }
            })
    }

    private fun updateUI(list: CertTypeList) {

        rlv_work_list.layoutManager = LinearLayoutManager(this)
        // A new adapter is bound on every response and replaces the one from any earlier fetch.
        LastAdapter(list.certTypeList!!, 8)
            .map(
                CertTypeListItem::class.java,
                Type<ReportFormItemBinding>(R.layout.item_report_form_title).onBind { holder ->
                    holder.binding.keyValueLayout.setDest(holder.binding.certTypeItem!!.certName)
                    // certNum is put into a string because the result field is set as text.
                    holder.binding.keyValueLayout.setResult("${holder.binding.certTypeItem!!.certNum}")
                    holder.binding.root.setOnClickListener {
                        startActivity<IDPhotoDetailListActivity>(
                            "CertTypeListItem" to holder.binding.certTypeItem
                        )
                    }

                }
            )
            .into(rlv_work_list)

    }

    private fun initView() {
        mToolbar.setLeftOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_list)

        applyStatusBarDefaultColor(this)
        initView()
        // Sticky events are delivered when the activity registers, so a MenuItem posted earlier
        // reaches onReceiveMenu here.
        EventBus.getDefault().register(this)
        loadCertTypes()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceiveMenu(menu: MenuItem) {
        menuItem = menu
        mToolbar.setTitle(menu.menuName)
        // Removing the sticky event stops later registrations from receiving the same menu again.
        EventBus.getDefault().removeStickyEvent(menu)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun formComplete(pair: LongPair) {
        // The list of types is fetched again after a LongPair event.
        loadCertTypes()
    }
}
