/*
 * Describes one filter row and builds its KeyValueLayout. getView picks a setup by itemtype: each
 * labels the row with itemName, shows itemValue and toggles the arrow, and the choosable types
 * also wire a click that opens a date picker, a single-choice dialog or the user selector. The
 * picked value is stored on the layout, not on this item: data holds a date or list position, and
 * mExecutors holds users. The user-selection paths keep the last layout, request code and result
 * listener in transient fields.
 */
package com.selravia.business_manager.ui.filter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText

import androidx.annotation.Keep

import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.models.UserModel
import com.selravia.business_manager.ui.custom_view.KeyValueLayout
import com.selravia.business_manager.ui.task_weixiu.CheckList
import com.selravia.business_manager.ui.task_weixiu.WorkType
import com.selravia.business_manager.ui.task_weixiu.contacts.UserSelectActivity
import com.selravia.business_manager.ui.task_weixiu.custom_view.DatePickerDialog
import com.selravia.business_manager.ui.task_weixiu.custom_view.SingleChoiceDialog
import com.selravia.business_manager.utils.DateUtils2

import java.io.Serializable
import java.util.Random

@Keep
class BaseFilterItem(
    var itemName: String = "",
    var itemtype: FilterType = FilterType.StringType,
    var itemValue: String = "",
    var showRightArrow: Boolean = true,
    var mExecutors: ArrayList<UserModel> = ArrayList()
) : Serializable {
    /**
     * Offers the two fixed strings as single choices, so the layout's data ends up as 0 for the
     * first and 1 for the second.
     */
    private fun initAuditResultFilterTypeView(layout: KeyValueLayout, context: Context?) {
        val arrayList = ArrayList<String>()
        arrayList.add("合格")
        arrayList.add("不合格")
        initSingeChoseView(layout, context, arrayList)
    }

    private fun initChoseDateView(layout: KeyValueLayout, context: Context?) {
        layout.setDest(itemName)
        layout.setResult(itemValue.toString())
        layout.setRightArrow(showRightArrow)
        layout.setOnClickListener {
            //初始化日期选择器
            val minDate = DateUtils2.daysBetween(
                System.currentTimeMillis(),
                DateUtils2.parseDate("2018-01-01", "yyyy-MM-dd")
            )
            // The day count between now and the parsed 2018-01-01 date becomes the dialog's second
            // argument. context must be non-null by click time, or the !! throws.
            val datePickerDialog = DatePickerDialog(context!!, minDate)
            datePickerDialog.setOnDateSelectedListener(object : DatePickerDialog.OnDateSelectedListener {
                override fun onDateSelected(mode:Int, note: String, time: Long) {
                     // The row shows the formatted date, while layout.data keeps the raw
                     // millisecond value for whoever reads the filter back.
                     layout.setResult(TimeFormatter.formatDate(time))
                    layout.data = time
                }
            }, 0)
            datePickerDialog.show()

        }
    }

    /**
     * Only when showRightArrow is true does the row get a result listener and click handler.
     * Otherwise it just carries mExecutors.
     */
    private fun initChoseMultiView(layout: KeyValueLayout, context: Context?) {
        layout.setDest(itemName)
        layout.setRightArrow(showRightArrow)
        layout.mExecutors = mExecutors
        if (showRightArrow) {
            //生成一个随机的请求码,范围在1到1000之间
            val requestCode = Random().nextInt(1000) + 1
            // These fields are overwritten on every call, so the shared listener always answers
            // for this item's most recent layout and request code.
            mResultLayout = layout
            mResultRequestCode = requestCode
            var managerListen = true
            // An existing listener is reused instead of a new lambda, which keeps its identity
            // stable for the duplicate check below. It reads mResultRequestCode when it runs, so a
            // result carrying an older code is ignored.
            val result: (Int, Int, Intent?) -> Unit = mResultListener ?: { request: Int, _: Int, data: Intent? ->
                if (request == mResultRequestCode && data != null) {
                    val select = data.getSerializableExtra(UserSelectActivity.extraDataKey)
                    if (select != null) {
                        val chosens = select as ArrayList<UserModel>
                        // The extra is taken as ArrayList<UserModel>, and the chosen users replace
                        // the layout's mExecutors wholesale.
                        mResultLayout?.mExecutors = chosens
                    }
                }
            }
            mResultListener = result
            // context must be a BaseActivity; any other Context makes this cast throw
            // ClassCastException.
            val myContext = context as BaseActivity
            // Lambdas compare by reference, so this only finds the listener registered by an
            // earlier call on this same item. Adding it once keeps one result from being handled
            // twice.
            myContext.getActivityResultListeners().forEach {
                if (it == result) {
                    managerListen = false
                }
            }
            if (managerListen) {
                myContext.addActivityResultListener(result)
            }
            layout.setOnClickListener {
                // Differs from the single-person path only by passing true here. The layout's
                // current mExecutors are handed to the selector.
                UserSelectActivity.start(context,requestCode, true, 0, layout.mExecutors)
            }
        }
    }

    /**
     * Same flow as initChoseMultiView, sharing the same mResult fields, but it starts
     * UserSelectActivity with false as the third argument.
     */
    private fun initChoseSingleManView(layout: KeyValueLayout, context: Context?) {
        layout.setDest(itemName)
        layout.setRightArrow(showRightArrow)
        layout.mExecutors = mExecutors
        if (showRightArrow) {
            //生成一个随机的请求码,范围在1到1000之间
            val requestCode = Random().nextInt(1000) + 1
            mResultLayout = layout
            mResultRequestCode = requestCode
            var managerListen = true
            val result: (Int, Int, Intent?) -> Unit = mResultListener ?: { request: Int, _: Int, data: Intent? ->
                if (request == mResultRequestCode && data != null) {
                    val select = data.getSerializableExtra(UserSelectActivity.extraDataKey)
                    if (select != null) {
                        val chosens = select as ArrayList<UserModel>
                        mResultLayout?.mExecutors = chosens
                    }
                }
            }
            mResultListener = result
            val myContext = context as BaseActivity
            myContext.getActivityResultListeners().forEach {
                if (it == result) {
                    managerListen = false
                }
            }
            if (managerListen) {
                myContext.addActivityResultListener(result)
            }
            layout.setOnClickListener {
                UserSelectActivity.start(context,requestCode, false, 0, layout.mExecutors)
            }

        }

    }

    /**
     * Shows itemValue in an editable field instead of result text. When focus is lost the keyboard
     * is hidden, which requires context to be an Activity.
     */
    private fun initEditTextFilterTypeView(layout: KeyValueLayout, context: Context?) {
        layout.setDest(itemName)
        layout.showEditContent(itemValue)
        layout.setRightArrow(showRightArrow)
        (layout.findViewById<View>(R.id.edit_content) as EditText).setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus)  {
                com.mikepenz.materialize.util.KeyboardUtil.hideKeyboard(context as Activity)
                Log.e("sangxiang", "失去焦点")
            } else {
                Log.e("sangxiang", "获得焦点")
            }
        }
    }

    /**
     * Shared by the task, repair, audit result and audit type rows. layout.data receives the
     * zero-based position, not the text, so readers must map it back through the same list.
     */
    private fun initSingeChoseView(
        layout: KeyValueLayout,
        context: Context?,
        arrayList: ArrayList<String>
    ) {
        layout.setDest(itemName)
        layout.setResult(itemValue.toString())
        layout.setRightArrow(showRightArrow)
        layout.setOnClickListener {
            val singleChoiceDialog = SingleChoiceDialog(context!!)
            singleChoiceDialog.setItems(arrayList)       // 设置单选项目
            singleChoiceDialog.setListener(object : SingleChoiceDialog.OnItemChosenListener {
                override fun onItemChosen(position: Int) {
                    // With the RepairStatus list, position 0 is DaiQueDing, whose key is 1, so the
                    // key equals the position plus one.
                    val choose = arrayList[position]
                    layout.setResult(choose)
                    layout.data = position
                }
            })
            singleChoiceDialog.show()

        }
    }

    /**
     * Every call returns a new full-line layout. The when has a branch for each FilterType
     * constant.
     */
    fun getView(context: Context): KeyValueLayout {
        val layout = KeyValueLayout(context)
        layout.setFullLine(true)
        when (itemtype) {
            // String and pop-dialog rows only display their texts; no click handler is attached
            // here.
            FilterType.StringType -> {
                layout.setDest(itemName)
                layout.setResult(itemValue.toString())
                layout.setRightArrow(showRightArrow)
            }
            FilterType.PopDialogType -> {
                layout.setDest(itemName)
                layout.setResult(itemValue.toString())
                layout.setRightArrow(showRightArrow)
            }
            FilterType.ChoseTaskType -> {
                val arrayList = ArrayList<String>()
                // Types 1 to 3 are added in order, so position 0 stands for WorkType type 1.
                arrayList.add(WorkType.fromType(1).getTypeName())
                arrayList.add(WorkType.fromType(2).getTypeName())
                arrayList.add(WorkType.fromType(3).getTypeName())
                initSingeChoseView(layout, context, arrayList)
            }
            FilterType.ChoseDateType -> {
                initChoseDateView(layout, context)

            }
            FilterType.ChoseShopType -> {

            }
            FilterType.ChoseSingleManType -> {
                initChoseSingleManView(layout, context)
            }
            FilterType.ChoseMultManType -> {
                initChoseMultiView(layout, context)
            }
            FilterType.ChoseRepairType -> {
                val arrayList = ArrayList<String>()
                // values() follows declaration order, so positions 0 to 4 line up with keys 1 to
                // 5.
                for (m in RepairStatus.values()) {
                    arrayList.add(m.value)
                }
                initSingeChoseView(layout, context, arrayList)
            }
            FilterType.EditTextFilterType -> {
                initEditTextFilterTypeView(layout, context)

            }
            FilterType.ChoseBrandFilterType -> {

            }
            FilterType.ChoseAuditResultFilterType -> {
                initAuditResultFilterTypeView(layout, context)
            }
            FilterType.ChoseDeptFilterType -> {

            }
            FilterType.ChoseSheetFilterType -> {

            }
            FilterType.ChoseMultShopType -> {

            }
            FilterType.ChoseAuditTypeFilterType -> {
                val arrayList = ArrayList<String>()
                arrayList.add("审核合格")
                arrayList.add("审核不合格")
                arrayList.add("超时合格(未审核)")
                initSingeChoseView(layout, context, arrayList)
            }
        }
        return layout
    }

    private var mCheckListCache: List<CheckList> = ArrayList()

    @Transient
    private var mResultLayout: KeyValueLayout? = null

    @Transient
    private var mResultRequestCode: Int = 0

    /**
     * Holds the single lambda this item registers with the activity. A deserialized copy builds
     * and registers a new one.
     */
    @Transient
    private var mResultListener: ((Int, Int, Intent?) -> Unit)? = null
}
