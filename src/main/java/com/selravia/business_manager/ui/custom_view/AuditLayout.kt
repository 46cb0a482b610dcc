/*
 * A LinearLayout for one audit entry: a pass/fail radio group, an advice box with a character
 * counter, and a photo grid where images can be picked, previewed or uploaded again. User input is
 * written straight into the AuditInfo that the AuditLayoutManager returns for an id. Callers must
 * call setAuditDataManager first, then setModel. setModel looks up the audit and runs refresh,
 * which builds the adapter and image helper. Click and text subscriptions go into the host
 * BaseActivity's disposable collections, so the context must be a BaseActivity.
 */
package com.selravia.business_manager.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.PhotoSelectType
import com.selravia.business_manager.ui.task_changgui.ImageGridAdapter
import com.selravia.business_manager.ui.task_changgui.ImageGridAdapter.OnItemClickListener
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.adapter.MatisseHelper
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChangeEvents
import com.jakewharton.rxbinding3.widget.textChanges
import com.lzy.imagepicker.bean.ImageItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.layout_audit.view.*
import java.util.concurrent.TimeUnit

class AuditLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr),
    OnItemClickListener<ArrayList<ImageItem>> {
    val TAG = "AuditLayout"

    val MAX_IMAGES = 9
    var mCurId = 0L
    var mAuditInfo: AuditInfo? = null
    var mAuditDataManager: AuditLayoutManager? = null
    var mAdapter: ImageGridAdapter<ArrayList<ImageItem>>? = null
    lateinit var mActivity: BaseActivity
    private lateinit var imgHelper: MatisseHelper
    private var mCountDisposable: Disposable? = null

    init {
        View.inflate(context, R.layout.layout_audit, this)
        // Throws ClassCastException if the layout is inflated with any other kind of context.
        mActivity = context as BaseActivity
        // Before setModel, mAuditInfo is null and a checked change is dropped.
        rg.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_pass -> mAuditInfo?.pass = true
                R.id.rb_fail -> mAuditInfo?.pass = false
                else -> {
                }
            }
        }
        // Taps are acted on 500 ms later, on the main thread. The manager is rebound to this
        // layout's adapter and audit before picking; the !! throws if setModel has not run yet.
        ll_take_photo.clicks().delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe({
            mAuditDataManager?.also {
                it.bindAdapter(mAdapter!!, mAuditInfo!!, rv_audit, imgHelper)
            }
            pickImage()
        }).let(mActivity.disposableBag::add)
        // Subscribed once, here in init. Every edit copies the full text into the current audit's
        // advise, so it follows whichever audit setModel loaded last.
        et_audit.textChangeEvents().subscribe {
            mAuditInfo?.advise = it.text.toString()
            LogUtils.log(TAG, "change text: $mAuditInfo")
        }.let(mActivity.disposableBag::add)
    }

    private fun updateListVisibility() {
        // A missing audit counts as zero images, so the grid is hidden.
        if ((mAuditInfo?.imageItems?.size ?: 0) > 0) {
            rv_audit.visibility = View.VISIBLE
        } else {
            rv_audit.visibility = View.GONE
        }
    }

    private fun pickImage() {
        // With no audit, the size falls back to MAX_IMAGES and the toast shows. With 8 images
        // picking is allowed; with 9 it is refused. The picker gets the audit's maxCount (the
        // select type set by setModel) and its current list.
        if ((mAuditInfo?.imageItems?.size ?: MAX_IMAGES) < MAX_IMAGES) {
            mAuditInfo?.also {
                imgHelper.pickImages(it.maxCount, it.imageItems)
            }
        } else {
            Toast.makeText(mActivity, "最多只能添加${MAX_IMAGES}张照片！", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Position -1 is the add tile and opens the picker. Any other position previews an uploaded
     * image, or uploads that image's path again and redraws the grid.
     */
    override fun onItemClick(view: View?, list: ArrayList<ImageItem>?, position: Int) {
        list?.also {
            mAuditDataManager?.also { manager ->
                manager.bindAdapter(mAdapter!!, mAuditInfo!!, rv_audit, imgHelper)
            }

            if (position != -1) {
                val selectedItem = it[position]
                if (selectedItem.uploadStatus == UploadStatus.SUCCESS.status) {
                    // preview is only allowed once every image has been uploaded
                    if (it.count { item -> item.uploadStatus != UploadStatus.SUCCESS.status } > 0) {
                        Toast.makeText(view?.context, "其他图片正在上传,暂不能预览！", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The last argument is the negation of editable, and it is false when there is
                    // no audit.
                    imgHelper.previewImage(position, it, !(mAuditInfo?.editable ?: true))
                } else {
                    // 上传错误的，现在重新上传
                    mAuditDataManager?.uploadImage(selectedItem.path)
                    mAdapter?.apply {
                        tag = it
                        notifyDataSetChanged()
                    }
                }
            } else {
                pickImage()
            }
        }
    }

    /**
     * Removes the entry from the given list in place and hands that same list back to the adapter.
     * removeAt throws for -1 or any position outside the list.
     */
    override fun onDeleteClick(view: View?, list: ArrayList<ImageItem>?, position: Int) {
        list?.also {
            it.removeAt(position)
            mAdapter?.apply {
                images = it
                notifyDataSetChanged()
            }
        }
    }

    fun refresh() {
        // Reuses the adapter already on the RecyclerView. Only on the first refresh are a new
        // adapter and MatisseHelper created. The lateinit imgHelper is therefore set only in that
        // branch.
        mAdapter = rv_audit?.adapter as ImageGridAdapter<ArrayList<ImageItem>>?
        if (mAdapter == null) {
            mAdapter = ImageGridAdapter(mActivity, mAuditInfo?.imageItems, MAX_IMAGES)
            mAdapter?.setOnItemClickListener(this)
            rv_audit.adapter = mAdapter
            imgHelper = MatisseHelper()
            imgHelper.maxSelectNum = MAX_IMAGES
            imgHelper.attach(mActivity)
        }
        mAuditInfo!!.also {
            // optionalCount, when present, shifts the helper's request codes by that amount.
            it.optionalCount?.also { count -> imgHelper.setRequestCodeOffset(count) }
            mAdapter?.setImagesAndMode(it.imageItems, it.showCamera)
            mAdapter?.setTag(it.imageItems)
        }
        if (mAuditInfo!!.visible) {
            iv_take_photo.visibility = View.INVISIBLE
        } else {
            iv_take_photo.visibility = View.VISIBLE
        }
        if (mAuditInfo!!.enabled) {
            rl_audit_rg.visibility = View.GONE
            ll_take_photo.visibility = View.GONE
            et_audit.isEnabled = false
        } else {
            rl_audit_rg.visibility = View.VISIBLE
            ll_take_photo.visibility = View.VISIBLE
            et_audit.isEnabled = true
        }
        // Runs after the enabled check, so mandatory alone decides the final visibility of the
        // radio group.
        if (mAuditInfo!!.mandatory) {
            rl_audit_rg.visibility = View.GONE
        } else {
            rl_audit_rg.visibility = View.VISIBLE
        }
        et_audit.hint = mAuditInfo!!.hintText
        et_audit.setText(mAuditInfo!!.advise)
        // Each refresh replaces the previous count subscription; 12 characters show as "12/300".
        mCountDisposable?.let(mActivity.disposables::remove)
        et_audit.textChanges().subscribe { tv_count.text = "${it.length}/300" }.also { mCountDisposable = it }.let(mActivity.disposables::add)

        updateListVisibility()
    }

    fun setAuditDataManager(manager: AuditLayoutManager) {
        mAuditDataManager = manager
    }

    /**
     * optionalCount is stored on the audit, and refresh applies it as the request-code offset.
     * Passing null leaves any earlier value in place.
     */
    fun setModel(id: Long, optionalCount: Int? = null){
        if (mAuditDataManager == null) {
            throw RuntimeException("must call setAuditDataManager before setModel")
        }
        mCurId = id
        mAuditInfo = mAuditDataManager!!.findOrCreateAudit(mCurId)
        optionalCount?.also {
            mAuditInfo?.optionalCount = it
        }

        refresh()
    }

    /**
     * Sets the audit's maxCount to the camera or the gallery select type; pickImage later passes
     * this value to the picker.
     */
    fun setModel(id: Long, useCamera: Boolean){
        if (mAuditDataManager == null) {
            throw RuntimeException("must call setAuditDataManager before setModel")
        }
        mCurId = id
        mAuditInfo = mAuditDataManager!!.findOrCreateAudit(mCurId)

        if(useCamera){
            mAuditInfo!!.maxCount = PhotoSelectType.CAMERA.type
        } else {
            mAuditInfo!!.maxCount = PhotoSelectType.SELECT.type
        }

        refresh()
    }

    companion object {

        private const val REQUEST_CODE = 1999

        fun getRequestCode() = REQUEST_CODE
    }
}
