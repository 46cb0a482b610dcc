/*
 * Screen for editing the warning thresholds of one rule type. It loads the setting model for the
 * type given in the intent, shows a description header plus four rate rows built from the model's
 * string fields, and lets rows change their items through seek bars and popups. Saving copies each
 * row's rate back into the model by rateType, sends it with insertSetting, and on success shows a
 * toast and posts rule_refresh on EventBus. The items list and settingModel are shared between the
 * load callback and the save handler, and saving is ignored until loading has delivered a model.
 */
package com.selravia.outman.activity.task_statistics

import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.databinding.TaskStatisticsRuleSettingBinding
import com.selravia.business_manager.databinding.TextPairBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type

import org.greenrobot.eventbus.EventBus

class TaskStatisticsRuleActivity : BaseActivity() {
    /**
     * Adapter data: the header string first, then rate items; the adapter picks a layout by each
     * element's class.
     */
    private val items = arrayListOf<Any>()
    private lateinit var adapterManager: LastAdapterManager
    /**
     * Null until the load response arrives; the save handler checks it.
     */
    private var settingModel: TaskStatisticsRuleSettingModel? = null

    private fun initView() {
        findViewById<SelraviaToolBar>(R.id.toolbar).setTitle(getString(R.string.Warning_settings))
        // Copies the edited rates back into the model before saving it
        findViewById<SelraviaToolBar>(R.id.toolbar).setRightOnClickListener(View.OnClickListener {
            if (settingModel == null) return@OnClickListener
            items.forEach {
                if (it is TaskStatisticsRuleSettingItem) {
                    // rateType routes each rate back to its model field as a string, e.g. 85.0f
                    // stored as "85.0"; unmatched types are skipped.
                    when (it.rateType) {
                        "finishPer" -> {
                            settingModel!!.finishPer = it.rate.toString()
                        }
                        "passPer" -> {
                            settingModel!!.passPer = it.rate.toString()
                        }
                        "timelyPer" -> {
                            settingModel!!.timelyPer = it.rate.toString()
                        }
                        "auditPer" -> {
                            settingModel!!.auditPer = it.rate.toString()
                        }
                    }
                }
            }
            RetrofitClient.api.insertSetting(settingModel!!).compose(RxSchedulers.io())
                .subscribe(object : ErrorObserver<Any>(this@TaskStatisticsRuleActivity, false) {
                    override fun onNext(t: Any) {
                        super.onNext(t)
                        Toast.makeText(
                            this@TaskStatisticsRuleActivity, getString(R.string.successfully_saved),
                            Toast.LENGTH_SHORT
                        ).show()
                        // Posted only after the save succeeds.
                        EventBus.getDefault().post("rule_refresh")
                    }
                })
        })
        adapterManager = LastAdapterManager(findViewById(R.id.rlv_work_list))
        adapterManager.registerType(
            String::class.java,
            Type<TextPairBinding>(R.layout.task_statistics_rule_des_header).onBind { holder ->
                holder.binding.tvClose.isSelected = holder.binding.llDes.visibility == View.VISIBLE
                // Toggles the description block
                holder.binding.tvClose.setOnClickListener {
                    if (holder.binding.tvClose.isSelected) {
                        holder.binding.llDes.visibility = View.GONE
                    } else {
                        holder.binding.llDes.visibility = View.VISIBLE
                    }

                    // tvClose's selected state is only set in onBind, so the list is refreshed to
                    // bring it in line with the new visibility.
                    adapterManager.notifyChanged()
                }
            }).registerType(
            TaskStatisticsRuleSettingItem::class.java,
            Type<TaskStatisticsRuleSettingBinding>(R.layout.task_statistics_rule_des_setting_item).onBind(
                RateItemBinder(this)
            )
        )
        // Only the type of this entry matters; it selects the header layout.
        items += "Des"
        val intent = intent

        // Defaults to 1 without the extra, and is sent to the API as a string.
        val type = intent.getIntExtra("rule_type", 1)
        RetrofitClient.api.userWarninSetting(mapOf("type" to type.toString()))
            .compose(RxSchedulers.io())
            .subscribe(object : ErrorObserver<TaskStatisticsRuleSettingModel>(this, false) {
                override fun onNext(t: TaskStatisticsRuleSettingModel) {
                    super.onNext(t)
                    settingModel = t
                    // Stamping the type onto the model makes the later save carry it.
                    settingModel!!.type = type
                    // Model fields are strings parsed with toFloat, e.g. "80" becomes 80.0f.
                    items.add(
                        TaskStatisticsRuleSettingItem(
                            getString(R.string.complete_rate),
                            "finishPer", settingModel!!.finishPer.toFloat()
                        )
                    )
                    items.add(
                        TaskStatisticsRuleSettingItem(
                            getString(R.string.pass_rate),
                            "passPer", settingModel!!.passPer.toFloat()
                        )
                    )
                    items.add(
                        TaskStatisticsRuleSettingItem(
                            getString(R.string.on_time_rate),
                            "timelyPer", settingModel!!.timelyPer.toFloat()
                        )
                    )
                    items.add(
                        TaskStatisticsRuleSettingItem(
                            getString(R.string.audit_rate),
                            "auditPer", settingModel!!.auditPer.toFloat()
                        )
                    )
                    adapterManager.notifyDataChange(items)
                }
            })
        // Shows the header right away, before the response adds the rate rows.
        adapterManager.notifyDataChange(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, which looks up views by id.
        setContentView(R.layout.task_statistics_rule_act)
        applyStatusBarDefaultColor()
        initView()
    }

}
