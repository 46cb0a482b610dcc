/*
 * Shows the detail of one certification record and offers history, re-authorisation and delete
 * actions for it. onCreate reads a UserCertListItem or HistoryVoListItem from the intent, and
 * initView wires the toolbar menu, registers the list adapter, then calls loadCertDetail. That
 * call fetches the record, keeps it in certFormSubmit and flattens its form components into
 * CertFormData rows. The menu's second entry opens a contact chooser under request 666, and its
 * result (code 6666) writes the chosen id into certFormSubmit before AccidentReportActivity starts
 * under request 444. When that activity returns RESULT_OK, this screen closes.
 */
package com.selravia.outman.activity.certification_manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.CertFormDataBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.custom_view.ChooserDialog
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.outman.activity.AccidentReportActivity
import com.selravia.outman.activity.LongPair
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.adapter.SetImageLoad
import com.selravia.outman.models.CertFormData
import com.selravia.outman.models.CertFormDataSubmit
import com.selravia.outman.models.HistoryVoListItem
import com.selravia.outman.models.UserCertListItem
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_id_photo_detail.*
import me.gujun.android.span.span
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class IDPhotoDetailActivity : BaseActivity() {

    /**
     * Set only when opened from the current list; its presence enables the menu icon and the
     * delete action.
     */
    private var userCertItem: UserCertListItem? = null
    /**
     * Fallback source of certResultId when userCertItem is null.
     */
    private var historyItem: HistoryVoListItem? = null
    /**
     * Latest loaded record, later mutated with a new authorizedDptId and passed on to
     * AccidentReportActivity.
     */
    private var certFormSubmit: CertFormDataSubmit? = null
    private lateinit var mLastAdapter: LastAdapterManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_photo_detail)
        com.selravia.business_manager.utils.applyStatusBarDefaultColor(this)
        // Safe casts leave a field null when its extra is absent or of another type;
        // loadCertDetail needs at least one of the two to be non-null.
        userCertItem = intent.getSerializableExtra("UserCertListItem") as? UserCertListItem
        historyItem = intent.getSerializableExtra("HistoryVoListItem") as? HistoryVoListItem
        initView()
    }

    @SuppressLint("CheckResult")
    private fun loadCertDetail() {
        RetrofitClient.apiService
            .getUserCertDetail(
                mapOf(
                    "certResultId" to (userCertItem?.certResultId ?: historyItem!!.certResultId)
                )
            )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<CertFormDataSubmit>(this) {
                @SuppressLint("SetTextI18n")
                override fun onNext(t: CertFormDataSubmit) {
                    super.onNext(t)

                    // The toolbar title becomes the record's certName; a missing certificateNumber
                    // is formatted as an empty string.
                    toolbar.setTitle(t.certName)
                    tv_id_no.text = getString(R.string.certificate_id, t.certificateNumber ?: "")
                    certFormSubmit = t
                    val list = mutableListOf<CertFormData>()
                    // Each component becomes one row; componentType decides the row kind (1 title
                    // only, 2 text, 3 images) and how its text is built.
                    t.formComponents?.forEach {
                        when (it.componentType) {
                            // Single choice: the title, a full-width colon and the first selected
                            // option, so title "A" with options B (selected) and C gives "A：B"; a
                            // missing selection leaves only "A：".
                            3 ->
                                list.add(
                                    CertFormData(
                                        2,
                                        ((it.title ?: "") +
                                            '：'
                                            + (it.options?.firstOrNull { fit -> fit.selected ?: false }?.optionTitle
                                            ?: ""))
                                    )
                                )
                            // Multiple choice: each selected option is numbered from 1, so title
                            // "T" with X and Z selected gives "T：1、X 2、Z " with a trailing space.
                            4 ->
                                list.add(
                                    CertFormData(
                                        2,
                                        StringBuilder().apply {
                                            append(it.title ?: "")
                                            append('：')
                                            // Counts only selected options, so the numbering has
                                            // no gaps for unselected ones.
                                            var index = 1
                                            it.options?.forEach { fit ->
                                                if (fit.selected ?: false) {
                                                    append("${index++}、")
                                                    append((fit.optionTitle ?: ""))
                                                    append(" ")
                                                }
                                            }
                                        }
                                    )
                                )
                            // Image component: componentValue holds comma-separated paths, so
                            // "a,b" yields two ImageItems.
                            7 -> {
                                val cfd = CertFormData(
                                    3,
                                    ((it.title ?: "") +
                                        '：'), arrayListOf()
                                )
                                if (!TextUtils.isEmpty(it.componentValue)) {
                                    it.componentValue?.split(",")?.forEach {
                                        cfd.imageList?.add(com.lzy.imagepicker.bean.ImageItem().apply {
                                            path = it
                                            url = path
                                            // Marking each item as uploaded lets the loader show
                                            // the image as a finished upload.
                                            uploadStatus = UploadStatus.SUCCESS.status
                                        })
                                    }
                                }
                                list.add(
                                    cfd
                                )
                            }
                            // Row with the bare title and no colon.
                            8 -> {
                                list.add(CertFormData(1, it.title ?: ""))
                            }
                            else -> list.add(CertFormData(
                                2,
                                (it.title ?: "") +
                                    '：'
                                    + (it.componentValue ?: "")
                            ))
                        }
                        // Passes the list to the adapter once per component, so the rows fill in
                        // as the loop runs.
                        mLastAdapter.notifyDataChange(list)
                    }

                }
            })
    }

    /**
     * Builds the chooser and returns it even when the activity is finishing, in which case it is
     * never shown.
     */
    private fun showOptionsDialog(
        listener: ChooserDialog.OnItemClickListener,
        list: List<CharSequence>
    ): ChooserDialog {
        val dialog = ChooserDialog(
            this@IDPhotoDetailActivity,
            R.style.transparentFrameWindowStyle, listener, list
        )
        if (!isFinishing) {
            dialog.show()
        }
        return dialog
    }

    private fun initView() {
        with(toolbar) {
            // The icon appears only for current records, while the click listener is set in every
            // case.
            if (userCertItem != null) {
                setRightIcon(R.mipmap.icon_menu_more)
            }
            setLeftOnClickListener(View.OnClickListener {
                finish()
            })
            setRightOnClickListener(View.OnClickListener {
                // Menu entries: history, refresh, delete (highlighted)
                val list = mutableListOf<CharSequence>()
                list.add(getString(R.string.historical_record))
                list.add(getString(R.string.refresh))
                list.add(span(getString(R.string.delete)) {
                    textColor = 0xFFE61614.toInt()
                })
                showOptionsDialog(object : ChooserDialog.OnItemClickListener {
                    override fun onItemClick(
                        parent: AdapterView<*>,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // Positions follow the list order above: 0 history, 1 the contact chooser,
                        // 2 delete.
                        when (position) {
                            0 -> {
                                // Passes userCertItem, which is null when this screen was opened
                                // from a history item.
                                startActivity<IDPhotoDetailHistoryListActivity>("UserCertListItem" to userCertItem)
                            }
                            1 -> {
                                // Opens the contact list in pattern 1 under request 666;
                                // onActivityResult handles the pick.
                                ARouter.getInstance().build("/selravia/contacts_list_activity")
                                    .withBoolean("is_hide_cb", false)
                                    .withSerializable(
                                        "select_list", arrayListOf(
                                            UserDetailOutsItem(
                                                id = userCertItem?.authorizedDptId ?: 0L
                                            )
                                        ).takeIf {
                                            // Pre-selects a contact with userCertItem's
                                            // authorizedDptId (0 if absent) only when the loaded
                                            // record's authorizedDptId is positive; otherwise null
                                            // is passed.
                                            certFormSubmit?.authorizedDptId ?: 0L > 0L
                                        })
                                    .withInt("selectPattern", 1)
                                    .withInt("module", 666)
                                    .navigation(this@IDPhotoDetailActivity, 666)
                            }
                            2 -> {
                                // Asks for confirmation before a delete that cannot be undone.
                                alert {
                                    title = getString(R.string.reminder)
                                    message = (
                                        String.format(
                                            "%s\n%s",
                                            getString(R.string.confrim_to_delete),
                                            getString(R.string.deleted_connot_back)
                                        )
                                    )
                                    // The positive button is labelled cancel and only dismisses;
                                    // the negative button labelled confirm performs the delete.
                                    positiveButton(getString(R.string.cancel)) { dialog -> dialog.dismiss() }
                                    negativeButton(getString(R.string.confirm)) {

                                        // Requires userCertItem, so this path is meant for current
                                        // records only.
                                        RetrofitClient.apiService.deleteUserCert(mapOf("certResultId" to userCertItem?.certResultId!!)).compose(RxSchedulers.applySchedulers())
                                            .subscribe(object : ErrorObserver<String>(this@IDPhotoDetailActivity) {
                                                override fun onNext(t: String) {
                                                    super.onNext(t)
                                                    Toast.makeText(
                                                        this@IDPhotoDetailActivity,
                                                        this@IDPhotoDetailActivity.getString(R.string.deletion_successed),
                                                        Toast.LENGTH_SHORT
                                                    ).show()

                                                    // Broadcasts LongPair(0, 0) on the default EventBus
                                                    // so registered subscribers can react to the
                                                    // deletion before this screen closes.
                                                    EventBus.getDefault().post(LongPair(0, 0))

                                                    finish()
                                                }
                                            })
                                    }
                                }.show()
                            }
                        }
                    }

                }, list)
            })
        }

        mLastAdapter = LastAdapterManager(rlv_work_list)
            .registerType(
                CertFormData::class.java,
                Type<CertFormDataBinding>(R.layout.id_detail_item).onBind {
                    // The binding is expected to have its item set before onBind runs.
                    val dataItem = it.binding.item!!
                    // Image components keep their loader in the list view's tag
                    if (dataItem.type == 3) {
                        // Reuses the loader stored in the RecyclerView's tag, so a recycled row
                        // keeps the loader and layoutPosition from when it was first created.
                        val setImageLoad =
                            (it.binding.rlcIv.tag as? SetImageLoad) ?: SetImageLoad(
                                it.layoutPosition,
                                it.binding.rlcIv,
                                this@IDPhotoDetailActivity
                            ).apply {
                                it.binding.rlcIv.tag = this
                            }
                        // Only type-3 rows load images; other row types skip this block.
                        setImageLoad.setImages(dataItem.imageList)
                    }
                }
            )

        // Runs after mLastAdapter is assigned, because the response handler writes to it.
        loadCertDetail()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 444 is the AccidentReportActivity request started below; its success closes this screen
        // too.
        if (requestCode == 444 && resultCode == Activity.RESULT_OK) {
            finish()
        }
        // Only the chooser's custom result code 6666 counts as a selection.
        if (data != null && requestCode == 666 && resultCode == 6666) {
            (data.getSerializableExtra("selected_list") as? ArrayList<UserDetailOutsItem>)?.let {
                // Takes the first selected contact as the new authorised id before forwarding the
                // record.
                certFormSubmit?.authorizedDptId = it.first().id
                startActivityForResult<AccidentReportActivity>(
                    444,
                    "CertFormData" to certFormSubmit
                )
            }
        }
    }
}
