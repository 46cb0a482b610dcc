/*
 * Shows a task-process introduction in an AppCompat alert dialog, built in onCreate from a
 * data-bound layout and the TaskProcessInTroduceData passed at construction; tapping the layout's
 * image closes it.
 */
package com.selravia.outman.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.selravia.business_manager.databinding.TaskProcessBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.models.TaskProcessInTroduceData

/**
 * 任务流程介绍弹框
 */
class RuleIntroduceDialog(context: Context, private val introduceData: TaskProcessInTroduceData)
    : androidx.appcompat.app.AlertDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so setContentView supplies the dialog window as its container,
        // and the data is bound after that.
        val binding: TaskProcessBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_alert_rule_introduce, null, false)
        setContentView(binding.root)
        binding.setTaskProcess(introduceData)
        binding.imageView.setOnClickListener {
            dismiss()
        }
    }
}
