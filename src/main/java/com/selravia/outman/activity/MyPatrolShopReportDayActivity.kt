/*
 * Shows the patrol reports for a single day in one MyPatrolReportListFragment. The toolbar title
 * comes from the parsed date_str extra, and the list is filtered with dateType 1 and finishStatus
 * 0.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils
import com.selravia.business_manager.utils.applyWindowStyle
import com.selravia.business_manager.utils.formatDateTitle
import com.selravia.outman.fragment.MyPatrolReportListFragment

import kotlinx.android.synthetic.main.activity_audit.*

class MyPatrolShopReportDayActivity : BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit)

        applyWindowStyle()
        val dateStr = intent.getStringExtra("date_str")

        // date_str must be present and parseable, because the non-null assertion throws if the
        // extra is missing.
        val date = DateUtils.parseDate(dateStr!!)
        toolbar.setTitle(formatDateTitle(date.time))
        toolbar.setLeftOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        var shopId: Long? = intent.getLongExtra("param_shop_id",0)
        // A missing shop id arrives as 0, so any value of 0 or below becomes null and removes the
        // shop filter.
        if(shopId!!<=0){
            shopId = null
        }

        supportFragmentManager.beginTransaction().add(R.id.fl, MyPatrolReportListFragment.newInstance(MyPatrolShop2SubmitModel(dateStr,dateType = 1,finishStatus = 0,shopId = shopId))).commit()
    }
}
