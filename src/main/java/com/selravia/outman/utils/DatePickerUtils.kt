/*
 * Builds bottom-anchored dialog pickers from the pickerview library for dates and for
 * single-column text choices, and formats chosen dates. showTimePicker attaches a
 * TimeSelectListener, which writes the formatted date into whichever text views were given and
 * then notifies the callback. It also attaches a title-tap listener, which reports Date(0) and
 * closes the dialog. showOptionPicker displays truncated labels but hands the caller the full
 * string and its index. Both return the configured picker.
 */
package com.selravia.outman.utils

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.allen.library.SuperTextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import java.text.SimpleDateFormat
import java.util.Date

class DatePickerUtils {

    /**
     * Receives the date the user confirmed, or Date(0) (epoch millisecond zero) when the title is
     * tapped to clear the choice.
     */
    interface DateSelectCallback {
        fun onDateSelected(date: Date)
    }


    companion object helper {
        /**
         * 使用下面的方法，来显示一个DialogBox控件。<br/>
         * @param textView 要设置的文本控件 ，一般textView 和 [superTextView ]两个不能都为空
         * */

        fun showTimePicker(textView: TextView? = null,
                           pattern: String,
                           typeArray: BooleanArray,
                           superTextView: SuperTextView? = null,
                           titleText: String = "",
                           callback: DateSelectCallback? = null): TimePickerView {
            // The context comes from textView first, then superTextView; if both are null, null is
            // passed to the builder, so callers must supply at least one.
            val rootView = textView?.context ?: superTextView?.context
            // typeArray goes to setType, which picks the visible columns; pattern only shapes the
            // text written back on confirm.
            val pvTime = TimePickerBuilder(rootView, TimeSelectListener(pattern, textView, superTextView, callback))
                    .setTitleText(titleText)
                    .setContentTextSize(17)
                    .setSubmitColor(Color.parseColor("#FF057dff"))//确定按钮文字颜色
                    .setType(typeArray)
                    .isDialog(true)
                    .build()

            //点击标题后清除日期选择。
            pvTime.findViewById(R.id.tvTitle).setOnClickListener(ClearDateClickListener(callback, pvTime))
            // The dialog exists because isDialog(true) was set; the safe call skips all layout
            // changes if getDialog() returns null.
            pvTime.getDialog()?.apply {

                // Content is fixed at 320dp wide and wrap-content tall, pinned to the bottom with
                // 20dp margins; showOptionPicker repeats these values, so change both together.
                val layoutParams = FrameLayout.LayoutParams(DensityUtils.dp2px(320f), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                layoutParams.leftMargin = DensityUtils.dp2px(20f)
                layoutParams.rightMargin = DensityUtils.dp2px(20f)
                layoutParams.bottomMargin = DensityUtils.dp2px(20f)

                pvTime.dialogContainerLayout.layoutParams = layoutParams

                window?.apply {
                    setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                    setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                    setDimAmount(0.1f) //去背景色
                }
            }
            return pvTime
        }

        /**
         * callback receives the full, untruncated option and its index; with a null callback a
         * selection does nothing.
         */
        fun showOptionPicker(context: Context, options: List<String>, callback: ((String, Int) -> Unit)?): OptionsPickerView<Any> {
            val pvOptions = OptionsPickerBuilder(context, OptionSelectListener(options, callback)).setContentTextSize(18)
                    .isDialog(true)
                    .build<Any>()

            pvOptions.getDialog()?.apply {
                val layoutParams = FrameLayout.LayoutParams(DensityUtils.dp2px(320f), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
                layoutParams.leftMargin = DensityUtils.dp2px(20f)
                layoutParams.rightMargin = DensityUtils.dp2px(20f)
                layoutParams.bottomMargin = DensityUtils.dp2px(20f)
                pvOptions.dialogContainerLayout.layoutParams = layoutParams
                window?.apply {
                    setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                    setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                    setDimAmount(0.1f) //去背景色
                }
            }

            // Labels over 18 characters become their first 18 plus an ellipsis, e.g. a
            // 25-character option shows 18 characters and '…'. Order and size match options, so
            // the picker's index still points into options.
            val pMList = mutableListOf<Any>()
            options.forEach {
                if (it.length > 18) {
                    pMList.add(it.substring(0, 18) + "…")
                } else {
                    pMList.add(it)
                }
            }
            pvOptions.setPicker(pMList)
            return pvOptions
        }


        /**
         * Creates a new SimpleDateFormat per call, using the default locale, and logs the epoch
         * millis first.
         */
        fun formatDate(date: Date, pattern: String): String {
            Log.d("getTime()", "choice date millis: ${date.time}")
            return SimpleDateFormat(pattern).format(date)
        }

        /**
         * index1 indexes the original options list, not the truncated display list; index2 and
         * index3 are ignored.
         */
        private class OptionSelectListener(private val options: List<String>, private val callback: ((String, Int) -> Unit)?) : OnOptionsSelectListener {
            override fun onOptionsSelect(index1: Int, index2: Int, index3: Int, view: View?) {
                val content = options[index1]
                callback?.invoke(content, index1)
            }
        }

        /**
         * Writes the same formatted string to each non-null target, then passes the raw Date, not
         * the string, to callback.
         */
        private class TimeSelectListener(private val pattern: String, private val textView: TextView?, private val superTextView: SuperTextView?, private val callback: DateSelectCallback?) : OnTimeSelectListener {

            override fun onTimeSelect(date: Date, v: View?) {
                Log.i("pvTime", "onTimeSelect")
                //用户自已选择的时间
                val dateStr = formatDate(date, pattern)
                textView?.text = dateStr
                superTextView?.setRightString(dateStr)
                callback?.onDateSelected(date)
            }
        }

        /***
         * 自定义清除日期类和回调。
         *
         * @param [callback] 回调函数
         * @param [pvTime] 时间选择控件
         *
         * */
        private class ClearDateClickListener(private val callback: DateSelectCallback?, private val pvTime: TimePickerView) : View.OnClickListener {
            /**
             * Clearing reports Date(0) but leaves textView and superTextView unchanged; the dialog
             * is dismissed after the callback returns.
             */
            override fun onClick(v: View?) {
                LogUtils.log("ddd", "----------无----------")
                callback?.onDateSelected(Date(0))
                pvTime.dismiss()
            }
        }

    }
}
