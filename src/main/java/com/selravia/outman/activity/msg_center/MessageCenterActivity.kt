package com.selravia.outman.activity.msg_center

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.MsgModuleItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.MsgModuleListItem
import com.selravia.outman.models.MsgSummaryModel
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_messages_center.*

/**
 * 消息中心
 */
class MessageCenterActivity : BaseActivity() {
    private lateinit var mLastAdapterManager: LastAdapterManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messages_center)
        applyStatusBarDefaultColor(this)
        // Must run before loadMsgSummary, because onNext writes into mLastAdapterManager.
        initView()
        loadMsgSummary()
    }

    private fun loadMsgSummary() {
        RetrofitClient.getApiService().msgSummary()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<MsgSummaryModel>(this) {
                override fun onNext(t: MsgSummaryModel) {
                    super.onNext(t)
                    // Stop the spinner on both success and error, or pull-to-refresh stays
                    // spinning.
                    swiperefresh.isRefreshing = false
                    // A null module list keeps the items already shown.
                    t.msgModuleList?.let {
                        mLastAdapterManager.notifyDataChange(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    swiperefresh.isRefreshing = false
                }
            })
    }

    private fun initView() {
        swiperefresh.setOnRefreshListener { loadMsgSummary() }
        with(rlv_list) {
            setPadding(0, 0, 0, 0)
        }
        mLastAdapterManager = LastAdapterManager(rlv_list)
        mLastAdapterManager.registerType(MsgModuleListItem::class.java, Type<MsgModuleItemBinding>(R.layout.msg_sumary_item)
            .onBind { holder ->
                val item = holder.binding.item!!
                holder.binding.stvItem!!.apply {
                    val res = this@MessageCenterActivity.resources
                    // Types 11 to 13 share the warning icon. Any unlisted type falls back to the
                    // execution icon.
                    when (item.functionType) {
                        1 -> setLeftIcon(res.getDrawable(R.mipmap.msg_zhixing))
                        2 -> setLeftIcon(res.getDrawable(R.mipmap.msg_renwu_chaoshi))
                        3 -> setLeftIcon(res.getDrawable(R.mipmap.msg_shenhe_chayue))
                        4 -> setLeftIcon(res.getDrawable(R.mipmap.msg_chaosong))
                        5 -> setLeftIcon(res.getDrawable(R.mipmap.msg_shenhe_hege))
                        6 -> setLeftIcon(res.getDrawable(R.mipmap.msg_shenhe_buhege))
                        7 -> setLeftIcon(res.getDrawable(R.mipmap.msg_pinglun))
                        8 -> setLeftIcon(res.getDrawable(R.mipmap.msg_enterprise_support))
                        9 -> setLeftIcon(res.getDrawable(R.mipmap.msg_repair))
                        10 -> setLeftIcon(res.getDrawable(R.mipmap.msg_id_manager))
                        in 11..13 -> setLeftIcon(res.getDrawable(R.mipmap.early_warning))
                        else -> setLeftIcon(res.getDrawable(R.mipmap.msg_zhixing))
                    }
                    // Titles over 20 characters are cut to half their length. For example, a
                    // 24-character title shows its first 12 characters plus "...".
                    if (item.functionTitle.length > 20) {
                        setLeftString(item.functionTitle.substring(0, item.functionTitle.length / 2) + "...")
                    } else {
                        setLeftString(item.functionTitle)
                    }
                    // An empty msgTitle shows the placeholder text instead of title and content.
                    setLeftBottomString(if (TextUtils.isEmpty(item.msgTitle)) {
                        getString(R.string.none_message)
                    } else {
                        "${item.msgTitle} ${item.msgContent}"
                    })
                    // A time is shown only when there is a title and a timestamp.
                    if (!TextUtils.isEmpty(item.msgTitle) && item.msgSendTimeStamp != null) setRightTopString(DateUtils2.toDisplayTime(item.msgSendTimeStamp!!)) else setRightTopString("")
                    // Counts 1 to 99 show the number, and counts above 99 show "99+". Zero or less
                    // hides the badge with INVISIBLE, which keeps its layout space.
                    when (item.msgCount) {
                        in 1..99 -> {
                            rightTextView.visibility = View.VISIBLE
                            setRightString(item.msgCount.toString())
                        }
                        else -> {
                            if (item.msgCount > 99) {
                                rightTextView.visibility = View.VISIBLE
                                setRightString("99+")
                            } else {
                                rightTextView.visibility = View.INVISIBLE
                            }
                        }
                    }
                    setOnClickListener(MessageItemClickListener(item))
                }

            }
        )
        toolbar.setLeftOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every return, so counts cleared by MessageItemClickListener show without a
        // reload.
        mLastAdapterManager.notifyChanged()
    }
}
