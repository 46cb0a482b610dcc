/*
 * Builds the request for a store inspection plan, edits it, checks it and then saves it or updates
 * it. A single AddFrontPlanSubmit collects the shop, date, optional time, optional reminder and
 * chosen forms. Shop and form pickers report back through onActivityResult. Date, time and
 * reminder pickers write into their rows, and callbacks copy the values into the request. Edit
 * mode comes from a sticky PSPDetailData event. Registering in onCreate delivers that event before
 * initView runs. After a confirm dialog, one of two endpoints is called. Success shows a toast,
 * posts RefreshEvent and closes the screen.
 */
package com.selravia.outman.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.AbstractPspDetailBinding
import com.selravia.business_manager.databinding.FormSummaryRowBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.models.AddFrontPlanSubmit
import com.selravia.outman.models.FormListItemSubmit
import com.selravia.outman.models.FormSummaryItem
import com.selravia.outman.models.PSPDetailData
import com.selravia.outman.models.ShopItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DatePickerUtils
import kotlinx.android.synthetic.main.activity_add_patrol_shop_plan.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivityForResult
import java.io.Serializable
import java.util.Date

class AddPatrolShopPlanActivity : BaseActivity(), View.OnClickListener {
    /**
     * Department passed to both picker screens as "dptId". In edit mode it is replaced by the
     * detail's relateDptId.
     */
    private var relateDptId: Long? = null

    private lateinit var binding: AbstractPspDetailBinding
    /**
     * Set only by the sticky detail event. It makes initView skip the new-plan defaults and makes
     * the confirm button call updateFrontPlan instead of saveFrontPlan.
     */
    private var isUpdateMode = false

    /**
     * The one mutable request body that every picker callback and row click writes into and that
     * is sent as-is.
     */
    private var planSubmit: AddFrontPlanSubmit = AddFrontPlanSubmit()
    private var selectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout's generated binding is cast to AbstractPspDetailBinding, so the layout must
        // produce that type.
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_add_patrol_shop_plan,
            ) as AbstractPspDetailBinding
        applyStatusBarDefaultColor(this)
        EventBus.getDefault().register(this)
        // -1 means no department was passed. Only then is an empty formList created here. formView
        // adds to planSubmit.formList through a safe call, so a null list would drop every chosen
        // form.
        intent.getLongExtra("dptId", -1)
            .takeIf { it != -1L }
            ?.let {
                relateDptId = it
                planSubmit.relateDptId = it
                planSubmit.formList = ArrayList()
            }
        // Runs after register, so any sticky edit-mode detail has already set isUpdateMode and the
        // fields that initView checks.
        initView()
    }

    // 编辑模式下接收计划详情
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun receiveMenuListData(data: PSPDetailData) {
        // Delivered during register in onCreate because the event is sticky and the subscriber
        // runs on the main thread.
        toolbar.setTitle(getString(R.string.update_inspect))
        isUpdateMode = true
        relateDptId = data.relateDptId
        planSubmit.id = data.id
        planSubmit.exeId = data.exeId
        planSubmit.targetDptId = data.shopId
        planSubmit.relateDptId = data.relateDptId
        planSubmit.planDate = data.planDateFormat
        // The HH:mm time is taken from the planDate millis only when the detail has a plan time.
        // Otherwise planDateTime stays empty and the whole-day reminder rule applies.
        if (!TextUtils.isEmpty(data.planDateTime)) {
            planSubmit.planDateTime = DateUtils2.getDateFromPattern(data.planDate.toLong(), "HH:mm")
        }
        // planDate holds millis as a string; toLong throws if the text is not numeric.
        planSubmit.planDateMils = data.planDate.toLong()
        planSubmit.remindTimeStamp = data.remindTimeStamp
        binding.pspDetailData = data
        // A fresh list replaces any earlier one, so formView fills it with only this plan's forms.
        planSubmit.formList = ArrayList<FormListItemSubmit>()
        formView(data.asFormSummaryItemList())
        // Removing the sticky event stops a later opening of this screen from entering edit mode
        // with this data.
        EventBus.getDefault().removeStickyEvent(data)
    }

    private fun initView() {
        toolbar.setLeftOnClickListener {
            finish()
        }
        stv_shop.setOnClickListener(this)
        stv_date.setOnClickListener(this)
        stv_time.setOnClickListener(this)
        stv_notice.setOnClickListener(this)
        iv_add_table.setOnClickListener(this)

        // 新建
        if (!isUpdateMode) {
            toolbar.setTitle(getString(R.string.Add_store_inspection_plan))
            // Default plan date is today. planDateMils is that day's start, parsed back from the
            // yyyy-MM-dd text.
            val today = DatePickerUtils.helper.formatDate(Date(System.currentTimeMillis()), "yyyy-MM-dd")
            stv_date.setRightString(today)
            planSubmit.planDate = today
            planSubmit.planDateMils = DateUtils2.getDateMillis(today, "yyyy-MM-dd")

            stv_time.setRightString(getString(R.string.nothing))

            stv_notice.setRightString(getString(R.string.nothing))
        }

        toolbar.setRightOnClickListener {
            // The checks run in order: shop, date, reminder and then forms. Only the first failure
            // is shown.
            if ((planSubmit.targetDptId ?: 0L) <= 0L) {
                Toast.makeText(this, getString(R.string.plese_select_the_store), Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(planSubmit.planDate)) {
                Toast.makeText(this, getString(R.string.plese_slecte_the_exc_date), Toast.LENGTH_SHORT).show()
            } else {
                // 提醒时间不早于计划时间时为 true
                val timeDis =
                    if (TextUtils.isEmpty(planSubmit.planDateTime)) {
                        (planSubmit.remindTimeStamp ?: 0L) >= planSubmit.planDateMils!! + 24 * 60 * 60 * 1000
                    } else {
                        (planSubmit.remindTimeStamp ?: 0L) >= (planSubmit.planDateMils ?: 0L)
                    }
                // A missing reminder always passes this check.
                if (planSubmit.remindTimeStamp != null && timeDis) {
                    Toast.makeText(this, getString(R.string.the_reminder_time_must_be_shorter_than_expected), Toast.LENGTH_SHORT)
                        .show()
                } else if (planSubmit.formList == null || planSubmit.formList!!.isEmpty()) {
                    Toast.makeText(this, getString(R.string.plese_add_the_store_checklist), Toast.LENGTH_SHORT).show()
                } else {
                    val b =
                        AlertDialogs(this)
                            .setTitle(getString(R.string.reminder))
                            .setMessage(getString(
                                R.string.need_to_inspection_plan,
                                if (isUpdateMode) getString(R.string.refresh) else getString(R.string.add_new),
                            ))
                            .setCancelText(getString(R.string.no))
                            .setConfirmText(getString(R.string.yes))
                    // The endpoint is chosen when the button is pressed, from isUpdateMode as it
                    // stands then.
                    b.setConfirmClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (isUpdateMode) {
                                RetrofitClient.apiService.updateFrontPlan(planSubmit)
                                    .compose(RxSchedulers.io())
                                    .subscribe(object : ErrorObserver<String>(this@AddPatrolShopPlanActivity) {
                                        // Only onNext shows success, posts RefreshEvent and
                                        // finishes the screen.
                                        override fun onNext(t: String) {
                                            super.onNext(t)
                                            Toast.makeText(
                                                this@AddPatrolShopPlanActivity,
                                                R.string.update_successful,
                                                Toast.LENGTH_SHORT,
                                            ).show()
                                            EventBus.getDefault().post(RefreshEvent())
                                            finish()
                                        }
                                    })
                            } else {
                                RetrofitClient.apiService.saveFrontPlan(planSubmit)
                                    .compose(RxSchedulers.io())
                                    .subscribe(object : ErrorObserver<String>(this@AddPatrolShopPlanActivity) {
                                        override fun onNext(t: String) {
                                            super.onNext(t)
                                            Toast.makeText(
                                                this@AddPatrolShopPlanActivity,
                                                getString(R.string.add_new_suss),
                                                Toast.LENGTH_SHORT,
                                            )
                                                .show()
                                            EventBus.getDefault().post(RefreshEvent())
                                            finish()
                                        }
                                    })
                            }
                            // The dialog closes as soon as the request is subscribed, without
                            // waiting for the response.
                            b.dismiss()
                        }

                    })
                    b.show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored. resultCode is not checked.
        if (data == null) return
        when (requestCode) {
            1000 -> {
                // Only the first returned shop is used. Its name goes to the row and its shopId
                // becomes targetDptId.
                val selectedShop = data.getSerializableExtra("selected_list") as? List<ShopItem>
                val shop = selectedShop?.first()
                stv_shop.setRightString(shop?.dptName)
                planSubmit.targetDptId = shop?.shopId
            }
            1001 -> {
                val selectedList: Serializable? = data.getSerializableExtra("selected_list")
                // The returned forms are appended as new rows. Rows already shown stay in place.
                formView(selectedList as? List<FormSummaryItem>)
            }
            else -> {
            }
        }
    }

    /**
     * Adds one row per form to ll_container and one FormListItemSubmit per form to the request.
     * Each row's icon removes that row again.
     */
    private fun formView(list: List<FormSummaryItem>?) {
        val formList: ArrayList<FormListItemSubmit> = ArrayList()
        list?.forEach { item ->
            val submit = FormListItemSubmit(item.id, isDel = false)
            val itemFormBinding =
                DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_form, ll_container, false) as FormSummaryRowBinding
            itemFormBinding.formSummaryItem = item
            ll_container.addView(itemFormBinding.root)
            itemFormBinding.ivIcon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ll_container.removeView(itemFormBinding.root)
                    submit.isDel = true
                    // Removes every entry whose formMainId matches this row's form. If a form was
                    // added twice, all its entries go, while the other rows for it stay on screen.
                    planSubmit.formList?.removeAll {
                        submit.isDel && it.formMainId == submit.formMainId
                    }
                }
            })
            // isDel is still false here because the click handler can only run later, so every
            // item is collected.
            if (!submit.isDel) formList.add(submit)
        }
        // Added in one batch after the loop. If formList is null, nothing is recorded even though
        // the rows are shown.
        planSubmit.formList?.addAll(formList)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Request code 1000 is the one onActivityResult reads as a shop selection.
            R.id.stv_shop -> startActivityForResult<ShopListAndFormPickerActivity>(
                1000,
                "activity_type" to 1,
                "dptId" to relateDptId,
                "targetDptId" to planSubmit.targetDptId,
            )
            // The flags enable year, month and day only.
            R.id.stv_date -> DatePickerUtils.helper.showTimePicker(
                null,
                "yyyy-MM-dd",
                booleanArrayOf(true, true, true, false, false, false),
                stv_date,
                "",
                object : DatePickerUtils.DateSelectCallback {
                    // The picker writes the chosen date into stv_date, which is why its text is
                    // read back here. planDateMils keeps any chosen plan time.
                    override fun onDateSelected(date: Date) {
                        planSubmit.planDate = stv_date.rightString
                        // If a time such as 09:30 is set, planDateMils becomes day D at 09:30
                        // rather than the picker's raw date. This keeps the exact-time reminder
                        // rule.
                        planSubmit.planDateMils =
                            if (TextUtils.isEmpty(planSubmit.planDateTime)) date.time
                            else DateUtils2.getDateMillis(stv_date.rightString + " " + planSubmit.planDateTime, "yyyy-MM-dd HH:mm")
                    }
                }).show()
            // The flags enable hours and minutes only. The default text is the "nothing" label.
            R.id.stv_time -> DatePickerUtils.helper.showTimePicker(null,
                "HH:mm",
                booleanArrayOf(false, false, false, true, true, false),
                stv_time,
                getString(R.string.nothing), object : DatePickerUtils.DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        // A zero time from the picker is handled as clearing the time. The row
                        // shows "nothing" again.
                        if (date.time == 0L) {
                            stv_time.setRightString(getString(R.string.nothing))
                            // An empty planDateTime makes the submit check use the whole-day
                            // reminder rule.
                            planSubmit.planDateTime = ""
                        } else {
                            // Joins the date row and time row texts into one timestamp, so the
                            // time lands on the chosen plan day.
                            val dateMillis =
                                DateUtils2.getDateMillis(stv_date.rightString + " " + stv_time.rightString, "yyyy-MM-dd HH:mm")
                            LogUtils.log("ddd", dateMillis.toString())
                            planSubmit.planDateMils = dateMillis
                            planSubmit.planDateTime = stv_time.rightString
                        }
                    }
                }).show()
            // The reminder picker enables the full date and time. Its result is stored as raw
            // millis.
            R.id.stv_notice -> DatePickerUtils.helper.showTimePicker(null,
                "yyyy-MM-dd HH:mm",
                booleanArrayOf(true, true, true, true, true, false),
                stv_notice,
                "无",
                object : DatePickerUtils.DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        // A zero time clears the reminder, and a null reminder skips the reminder
                        // check on submit.
                        if (date.time == 0L) {
                            stv_notice.setRightString(getString(R.string.nothing))
                            planSubmit.remindTimeStamp = null
                        } else {
                            planSubmit.remindTimeStamp = date.time
                        }
                    }
                }).show()
            // Request code 1001 leads to formView. The current form list goes along as
            // "selected_form_list".
            R.id.iv_add_table -> startActivityForResult<ShopListAndFormPickerActivity>(
                1001,
                "activity_type" to 0,
                "dptId" to relateDptId,
                "selected_form_list" to planSubmit.formList,
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate so that no EventBus subscription outlives the
        // activity.
        EventBus.getDefault().unregister(this)
    }
}
