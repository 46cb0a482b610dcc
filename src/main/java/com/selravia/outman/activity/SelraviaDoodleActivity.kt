/*
 * Screen based on BaseActivity that inflates activity_doodle and applies the default status-bar
 * color. It then registers itself as the click listener of seven ImageViews, and its onClick
 * dispatches on the tapped view's id.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor

class SelraviaDoodleActivity : BaseActivity(), View.OnClickListener {


    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView, because its findViewById lookups find
        // nothing otherwise and the setOnClickListener calls then fail.
        setContentView(R.layout.activity_doodle)
        applyStatusBarDefaultColor(this)
        // initData runs before initView, so any data it prepares is ready before the listeners are
        // attached.
        initData()
        initView()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_graffiti).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_biaoqing).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_dazi).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_masaike).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_jietu).setOnClickListener(this)
        findViewById<ImageView>(R.id.bt_save).setOnClickListener(this)
        findViewById<ImageView>(R.id.bt_cancel).setOnClickListener(this)
    }

    private fun initData() {
    }


    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the tap does nothing.
        val id = v?.id
        when (id) {
            R.id.iv_graffiti -> {
            }
            R.id.iv_biaoqing-> {
            }
            R.id.iv_dazi-> {
            }
            R.id.iv_masaike-> {
            }
            R.id.iv_jietu-> {
            }
            R.id.bt_save-> {
            }
        }
    }

}
