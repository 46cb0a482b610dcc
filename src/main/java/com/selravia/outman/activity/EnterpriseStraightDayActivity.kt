/*
 * Shows one ConsultFragment for the date passed in the "date_str" extra. The toolbar's left button
 * closes the screen, and the right "refresh" button calls reload on that fragment.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.setup
import com.selravia.outman.fragment.ConsultFragment
import kotlinx.android.synthetic.main.activity_audit.*

class EnterpriseStraightDayActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_audit)
        setup()
        // The extra is passed straight to newInstance and may be null if the caller did not set
        // it.
        val extra = intent.getStringExtra("date_str")
        toolbar.title = getString(R.string.direct_to_the_problems)
        toolbar.setLeftOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) { finish() }
        })
        // Resolved before the right-button listener so that reload targets this same instance.
        val existing = supportFragmentManager.findFragmentById(R.id.fl) as? ConsultFragment
        // After the activity is recreated, the FragmentManager has already restored the fragment
        // in R.id.fl. Reusing it and adding only a new one avoids stacking a second copy.
        val fragment = existing ?: ConsultFragment.newInstance(extra)
        toolbar.setRightText(getString(R.string.refresh))
        toolbar.setRightOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) { fragment.reload() }
        })
        if (existing == null) supportFragmentManager.beginTransaction().add(R.id.fl, fragment).commit()
    }
}
