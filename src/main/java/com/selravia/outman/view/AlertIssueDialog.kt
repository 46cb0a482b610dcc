/*
 * Shows an accident-report issue introduction in an AppCompat alert dialog: onCreate inflates a
 * data-bound layout, gives it the AcciRepTitle passed at construction, and closes the dialog when
 * its icon is tapped.
 */
package com.selravia.outman.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.selravia.business_manager.databinding.AcciRepTitleBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.models.acci_rep.AcciRepTitle

/**
 * 事故报告问题介绍弹框
 */
class AlertIssueDialog(context: Context, private val issueTitle: AcciRepTitle) : androidx.appcompat.app.AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: AcciRepTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_alert_issue_introduce, null, false)
        setContentView(binding.root)
        // The variable is set after setContentView, so data binding fills views that are already
        // attached to the dialog window.
        binding.accidentTitle = issueTitle
        binding.iconView.setOnClickListener {
            dismiss()
        }
    }
}
