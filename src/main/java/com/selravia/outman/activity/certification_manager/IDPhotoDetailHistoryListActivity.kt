/*
 * Shows the version history of one user certificate. onCreate reads the certificate from the
 * intent, initView sets up the toolbar and registers three row types with the list adapter, and
 * then loadHistory fetches the history and passes the built rows to that adapter. Title and
 * divider rows are mixed in with the entries, so row positions, not entry indexes, decide which
 * rows open a detail page. The toolbar's input button reuses the certificate type stored in
 * IDPhotoDetailListActivity's companion object.
 */
package com.selravia.outman.activity.certification_manager

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.HistoryVoItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.AccidentReportActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.HistoryVoListItem
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.IndexTitleType
import com.selravia.outman.models.UserCertHistoryVoList
import com.selravia.outman.models.UserCertListItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_form_list.*
import org.jetbrains.anko.startActivity
import kotlin.Pair

class IDPhotoDetailHistoryListActivity : BaseActivity() {
    private lateinit var mLastAdapter: LastAdapterManager
    /**
     * Set from the "UserCertListItem" extra in onCreate; loadHistory dereferences it with !!, so
     * this activity expects that extra.
     */
    private var certListItem: UserCertListItem? = null

    companion object

    private fun loadHistory() {
        RetrofitClient.api.getUserCertHistory(mapOf("certResultId" to certListItem!!.certResultId))
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : ErrorObserver<UserCertHistoryVoList>(this) {
                override fun onNext(t: UserCertHistoryVoList) {
                    super.onNext(t)
                    // For three entries the rows are: 0 current title, 1 entry 0, 2 divider, 3
                    // history title, 4 entry 1, 5 entry 2. With a null or one-entry list, no
                    // divider or history title is added.
                    val list = mutableListOf<Any>()
                    list.add(
                        IndexTitle(
                            getString(R.string.current_certificate),
                            IndexTitleType.NULL.type,
                            showArrow = false
                        )
                    )
                    // The first entry is the current certificate, the rest go under the history title
                    t.historyVoList?.forEachIndexed { index, historyVoListItem ->
                        when (index) {
                            0 -> {
                                // Later entries keep whatever isHistory value the response gave
                                // them.
                                historyVoListItem.isHistory = false
                            }
                            // Runs once, just before the second entry.
                            1 -> {
                                list.add(IndexDividerItem())
                                list.add(
                                    IndexTitle(
                                        getString(R.string.historical_certificate),
                                        IndexTitleType.NULL.type,
                                        showArrow = false
                                    )
                                )
                            }
                        }
                        list.add(historyVoListItem)
                    }
                    mLastAdapter.notifyDataChange(list)
                }
            })
    }

    private fun initView() {
        mToolbar.setLeftOnClickListener {
            finish()
        }
        mToolbar.setRightText(getString(R.string.input))
        mToolbar.setRightOnClickListener{
            // A new version of this certificate: its type's form, saved under its certResultId
            startActivity<AccidentReportActivity>(Pair("CertTypeListItem", IDPhotoDetailListActivity.getCertType()?.apply { certResultId = certListItem?.certResultId; authorizedDptId = certListItem?.authorizedDptId }))
        }
        mToolbar.setTitle(getString(R.string.historical_record))
        mLastAdapter = LastAdapterManager(rlv_work_list)
            .registerType(HistoryVoListItem::class.java, Type<HistoryVoItemBinding>(R.layout.id_history_card).onBind { holder ->
                val binding = holder.binding
                val historyVoItem = binding.item!!

                // Only entries below the current certificate open the detail page
                if (holder.layoutPosition > 1) {
                    holder.binding.root.setOnClickListener {
                        startActivity<IDPhotoDetailActivity>(Pair("HistoryVoListItem", historyVoItem))
                    }
                } else {
                    // Views are recycled, so a listener left over from an earlier bind must be
                    // cleared when this holder shows the current entry.
                    holder.binding.root.setOnClickListener(null)
                }

                // Passing the activity to Glide.with ties the image request to the activity's
                // lifecycle.
                Glide.with(this@IDPhotoDetailHistoryListActivity)
                    .load(historyVoItem.imgUrl)
                    .into(binding.ivHistoryIcon)
            })
            .registerType(IndexDividerItem::class.java, Type<ViewDataBinding>(R.layout.index_item_divider))
            .registerType(IndexTitle::class.java, Type<ViewDataBinding>(R.layout.item_index_title))
        // This must run after mLastAdapter is assigned, because onNext calls notifyDataChange on it.
        loadHistory()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_list)
        applyStatusBarDefaultColor()
        certListItem = intent.getSerializableExtra("UserCertListItem") as? UserCertListItem
        initView()
    }
}
