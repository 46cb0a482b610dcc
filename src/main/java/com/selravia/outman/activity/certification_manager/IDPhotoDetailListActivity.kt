/*
 * Lists the records of one certificate type in two tabs and starts entry of a new record. onCreate
 * stores the type from the intent in a companion field, which getCertType exposes to other
 * screens, and onDestroy clears it. The submit button fetches the departments and shops available
 * to the user. With exactly one, its id goes straight into the stored type. Otherwise a picker
 * opens, and onActivityResult takes the chosen id. Both paths then open AccidentReportActivity
 * with the stored type.
 */
package com.selravia.outman.activity.certification_manager

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.androidkun.xtablayout.XTabLayout
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.AccidentReportActivity
import com.selravia.outman.adapter.FragmentTabAdapter
import com.selravia.outman.models.CertTypeListItem
import com.selravia.outman.models.Dept
import com.selravia.outman.models.DeptListInCertResult
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import kotlinx.android.synthetic.main.activity_tab_list.*
import org.jetbrains.anko.startActivity
import java.util.ArrayList
import kotlin.Pair

class IDPhotoDetailListActivity : BaseActivity() {
    private val fragments: MutableList<Fragment> = arrayListOf()
    private val tabTitles: ArrayList<String> = arrayListOf()
    private lateinit var tabLayout: XTabLayout

    companion object {
        /**
         * Shared by every instance of this activity and by any screen that calls getCertType. It
         * is non-null only between onCreate and onDestroy.
         */
        private var certTypeItem: CertTypeListItem? = null
        fun getCertType(): CertTypeListItem? {
            return certTypeItem
        }
    }

    private fun initView() {
        toolbar.setRightIcon(R.mipmap.icon_search_blue)
        toolbar.setLeftOnClickListener {
            finish()
        }
        toolbar.setRightOnClickListener {
            startActivity<IDAdvanceSearchActivity>()
        }
        tv_submit.visibility = View.VISIBLE
        tv_submit.text = getString(R.string.input)
        tv_submit.setOnClickListener {
            RetrofitClient.api.deptListInCertResult(DeptListInCertRequest(needAll = false))
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ErrorObserver<DeptListInCertResult>(this) {
                    override fun onNext(t: DeptListInCertResult) {
                        super.onNext(t)
                        val list = mutableListOf<Dept>()
                        t.run {
                            list.addAll(deptList)
                            list.addAll(shopList)
                        }
                        // Departments and shops are counted together. For example, one department
                        // and no shops gives a size of 1 and skips the picker, while zero or two
                        // or more open the picker.
                        if (list.size == 1) {
                            getCertType()?.apply { authorizedDptId = list.first().id }
                            startActivity<AccidentReportActivity>(Pair("CertTypeListItem", getCertType()))
                        } else {
                            // Let the user pick a department; the choice comes back in onActivityResult
                            ARouter.getInstance().build("/selravia/contacts_list_activity")
                                .withBoolean("is_hide_cb", false)
                                .withSerializable("DeptListInCertResult", t)
                                .withInt("selectPattern", 1)
                                .withInt("module", 666)
                                .navigation(this@IDPhotoDetailListActivity, 666)
                        }
                    }
                })
        }
        // Relies on onCreate setting certTypeItem before it calls initView.
        toolbar.setTitle(certTypeItem!!.certName)

        swiperefresh.isEnabled = false

        tabTitles.apply {
            this.add(getString(R.string.Check_All))
            this.add(getString(R.string.My_Records))
        }

        // Fragments and titles pair by index, so "Check_All" shows newInstance(1) and "My_Records"
        // shows newInstance(2).
        fragments.run {
            this.add(IDPhotoDetailListFragment.newInstance(1))
            this.add(IDPhotoDetailListFragment.newInstance(2))
        }
        val tabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, tabTitles)
        viewPager.run {
            adapter = tabAdapter
            // A limit higher than the page count keeps both tab fragments alive when switching
            // tabs.
            offscreenPageLimit = 4
        }
        tabLayout = findViewById(R.id.xTablayout)
        tabLayout.apply {
            setxTabDisplayNum(tabTitles.size)
            setupWithViewPager(viewPager)
        }
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null)
            when {
                // Only the picker's reply is handled, which needs both request code 666 and result
                // code 6666. A null intent or any other codes do nothing.
                requestCode == 666 && resultCode == 6666 -> {
                    (data.getSerializableExtra("selected_list") as? ArrayList<*>)?.let {
                        // Only the first selected element's id is used. It is written into the
                        // shared type before launching, as in the single-department path.
                        getCertType()?.apply { authorizedDptId = (it.first() as UserDetailOutsItem).id }
                        startActivity<AccidentReportActivity>(Pair("CertTypeListItem", getCertType()))
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_list)
        applyStatusBarDefaultColor()
        certTypeItem = intent.getSerializableExtra("CertTypeListItem") as? CertTypeListItem
        initView()
    }

    override fun onDestroy() {
        // After this, getCertType returns null for every reader, including
        // IDPhotoDetailHistoryListActivity.
        certTypeItem = null
        super.onDestroy()
    }
}
