/*
 * Registers the item layouts of a mixed card list on a LastAdapterManager and attaches their click
 * behaviour. mapCardListType builds a bind callback for work task cards, which picks status badges
 * and icons from the item's type, status and result, and then chains registerType calls for five
 * model classes. Task and news cards mark the item as looked through the API and post a
 * RefreshEvent when the call succeeds. Task and audit cards open the task process route.
 * genTextDrawable draws the outlined text badges used as status labels.
 */
package com.selravia.outman.adapter

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.AbstractAppTypeNewsBinding
import com.selravia.business_manager.databinding.AuditTaskItemBinding
import com.selravia.business_manager.databinding.TaskItemStatusBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.activity.RefreshEvent
import com.selravia.outman.fragment.EnterpriseFragment
import com.selravia.outman.models.AppTypeNewsOutItem
import com.selravia.outman.models.AuditTaskItem
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.WorkTaskItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import jahirfiquitiva.libs.textdrawable.TextDrawable
import org.greenrobot.eventbus.EventBus

class LastAdapterHelper(val context: BaseActivity) {

    fun mapCardListType(manager: LastAdapterManager?) {
        val resources = context.resources
        // This callback runs on every bind, so the map and drawables below are rebuilt each time a
        // task card is shown.
        val taskCard = Type<TaskItemStatusBinding>(R.layout.item_task_card).onBind {
            val item = it.binding.workTaskItem
            //Task：1，Report：2，Reminder：3
            it.binding.drawableMap = HashMap<String, Drawable>().apply {
                put("1", resources.getDrawable(R.drawable.gradient_task_color))
                put("2", resources.getDrawable(R.drawable.gradient_report_color))
                put("3", resources.getDrawable(R.drawable.gradient_notice_color))
            }
            // Besides picking the icon, each known workType writes a localized label into
            // item.workTypeStr, so binding changes the model. An unknown or null type leaves the
            // label untouched and sets the icon to null.
            it.binding.drawableRight = when (item?.workType) {
                "1" -> {
                    item.workTypeStr = context.getString(R.string.tasks)
                    resources.getDrawable(R.mipmap.renwu)
                }
                "2" -> {
                    item.workTypeStr = context.getString(R.string.report_out)
                    resources.getDrawable(R.mipmap.huibao)
                }
                "3" -> {
                    item.workTypeStr = context.getString(R.string.task_reminder)
                    resources.getDrawable(R.mipmap.tixing)
                }

                else -> null
            }

            // The status key is the three fields joined as text. For example, workType "1" with
            // workStatus and workResult rendering as 4 and 1 gives "141", which selects the
            // qualified badge. A null item yields "nullnullnull" and falls to the else branch.
            val s = "${item?.workType}${item?.workStatus}${item?.workResult}"
            LogUtils.log("ddd", s)
            // Badge colours follow the chosen label: blue for the waiting states, red for overtime
            // and disqualification, and green for qualified, reviewed and completed.
            it.binding.drawableLeft = when (s) {
                "110", "210", "310" -> {
                    genTextDrawable(
                        context.getString(R.string.to_be_submitted),
                        ContextCompat.getColor(context, R.color.blue_tab_select)
                    )
                }
                "120", "121", "122" -> {
                    genTextDrawable(
                        context.getString(R.string.to_be_verified),
                        ContextCompat.getColor(context, R.color.blue_tab_select)
                    )
                }
                "130", "230", "330" -> {
                    genTextDrawable(
                        context.getString(R.string.submission_overtime),
                        ContextCompat.getColor(context, R.color.progress_red)
                    )
                }
                "141" -> {
                    genTextDrawable(
                        context.getString(R.string.qualified),
                        ContextCompat.getColor(context, R.color.green_0aa70b)
                    )
                }
                "142" -> {
                    genTextDrawable(
                        context.getString(R.string.disqualification),
                        ContextCompat.getColor(context, R.color.progress_red)
                    )
                }
                "150", "151", "152" -> {
                    genTextDrawable(
                        context.getString(R.string.audit_overtime),
                        ContextCompat.getColor(context, R.color.progress_red)
                    )
                }
                "220", "221", "222" -> {
                    genTextDrawable(
                        context.getString(R.string.to_be_reviewed),
                        ContextCompat.getColor(context, R.color.blue_tab_select)
                    )
                }
                "240", "241", "242" -> {
                    genTextDrawable(
                        context.getString(R.string.reviewed_f, ""),
                        ContextCompat.getColor(context, R.color.green_0aa70b)
                    )
                }
                "250", "251", "252" -> {
                    genTextDrawable(
                        context.getString(R.string.review_overtime),
                        ContextCompat.getColor(context, R.color.progress_red)
                    )
                }
                "320", "321", "322" -> {
                    genTextDrawable(
                        context.getString(R.string.completed),
                        ContextCompat.getColor(context, R.color.green_0aa70b)
                    )
                }
                else -> {
                    // Any combination not listed shows a fixed mipmap image instead of a text
                    // badge.
                    resources.getDrawable(R.mipmap.daitijiao)
                }
            }


            it.binding.root.setOnClickListener {

                // item is captured at bind time, so a card bound without a workTaskItem throws
                // here when clicked.
                item!!

                // The looked call runs only for a positive lookId on an unread item. It is
                // asynchronous, so the navigation below starts without waiting for it, and
                // RefreshEvent is posted only from onNext.
                if (item.lookId > 0 && !item.isRead) {
                    RetrofitClient.api.looked(mapOf("lookedId" to item.lookId))
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(object : ErrorObserver<String>(context, showDialog = false) {
                            override fun onNext(t: String) {
                                super.onNext(t)
                                EventBus.getDefault().post(RefreshEvent())
                            }
                        })
                }

                ARouter.getInstance().build("/selravia/task_process_activity")
                    .withLong("work_task_item_id", item.id)
                    .navigation()
            }
        }

        // Each step passes on the value that registerType returns. If manager is null, or a step
        // returns null, the remaining registrations are skipped.
        manager
            ?.let {
                it.registerType(WorkTaskItem::class.java, taskCard)
            }
            ?.let {
                // Title and divider rows bind only to their layouts, with no callback or click
                // handling.
                it.registerType(IndexTitle::class.java, Type<ViewDataBinding>(R.layout.item_index_title))
            }?.let { it.registerType(IndexDividerItem::class.java, Type<ViewDataBinding>(R.layout.index_item_divider)) }?.let {
                it.registerType(
                    AuditTaskItem::class.java,
                    Type<AuditTaskItemBinding>(R.layout.item_audit_task_card).onBind {
                        // Unlike the task card, the audit item is read from the binding at click
                        // time, so it reflects the item bound then; it must not be null at that
                        // point.
                        it.binding.root.setOnClickListener { _ ->
                            val item = it.binding.auditTaskItem
                            ARouter.getInstance().build("/selravia/task_process_activity")
                                .withLong("work_task_item_id", item!!.id)
                                .navigation()
                        }
                    }
                )
            }
            ?.registerType(
                AppTypeNewsOutItem::class.java,
                Type<AbstractAppTypeNewsBinding>(R.layout.item_look_type_news).onBind { holder ->
                    val newsItem = holder.binding.appTypeNewsOutItem!!
                    holder.binding.root.setOnClickListener {
                        // News items are marked looked whenever they are unread, without the
                        // lookId > 0 check that the task card applies.
                        if (!newsItem.isRead) {
                            RetrofitClient.api.looked(mapOf("lookedId" to newsItem.lookId))
                                .compose(RxSchedulers.ioToMain())
                                .subscribe(object : ErrorObserver<String>(context, showDialog = false) {
                                    override fun onNext(t: String) {
                                        super.onNext(t)
                                        EventBus.getDefault().post(RefreshEvent())
                                    }
                                })
                        }
                        // Overwrites the model's id with unionId before opening the page, so
                        // openWebPage receives unionId in the id field. The change stays on the
                        // item.
                        newsItem.id = newsItem.unionId
                        EnterpriseFragment.openWebPage(
                            newsItem,
                            EnterpriseFragment.newsWebType,
                            "look"
                        )
                    }
                }
            )
    }

    companion object {
        /**
         * Builds a rounded badge with a white fill and a 4dp radius value, and with a 1dp border
         * and text in the given color. The badge is 22dp tall with 12sp text.
         */
        fun genTextDrawable(text: String, color: Int): Drawable {
            // toByteArray uses UTF-8, so the byte count equals the character count only for ASCII
            // text.
            val byteLen = text.toByteArray().size
            // ASCII text gets 7dp per character; any other text gets 5.5dp per UTF-8 byte. For
            // example, three CJK characters are 9 bytes, giving 49.5dp, while "Done" is 4 bytes,
            // giving 28dp, each then converted to pixels.
            val width = if (byteLen == text.length) {
                DensityUtils.dpToPx(byteLen * 7f)
            } else {
                DensityUtils.dpToPx(byteLen * 5.5f)
            }
            val drawable = TextDrawable.buildRoundRect(text, android.graphics.Color.WHITE, DensityUtils.dpToPx(4f)) {
                withBorder(DensityUtils.dpToPx(1f), color)
                textColor(color)
                width(width)
                height(DensityUtils.dpToPx(22f))
                fontSize(DensityUtils.spToPx(12f).toInt())
            }
            return drawable
        }

    }
}
