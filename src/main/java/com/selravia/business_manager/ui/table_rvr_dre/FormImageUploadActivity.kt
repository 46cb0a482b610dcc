/*
 * Shows a list of images passed in by the caller, uploads each one that is not yet uploaded, and
 * returns the list to the caller when the user leaves. initView builds the list and starts the
 * uploads. Each upload reports back through a callback that finds the matching row by path,
 * updates its status or progress, and refreshes the adapter. uploadList and originList hold the
 * same ImageItem objects, so every status change also shows up in the list returned under
 * "AbilityCheckFromOneActivity_result".
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.ImageItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.QiNiuResponseBean
import com.selravia.business_manager.utils.SingleFileUploadUtil
import com.selravia.business_manager.utils.ThreadUtils
import com.selravia.business_manager.utils.UploadCallback
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.github.nitrico.lastadapter.Type
import com.lzy.imagepicker.bean.ImageItem
import kotlinx.android.synthetic.main.activity_image_upload.*
import me.gujun.android.span.span
import org.jetbrains.anko.toast

class FormImageUploadActivity : BaseActivity() {

    private lateinit var originList: ArrayList<ImageItem>

    private val uploadList = ArrayList<Any>()

    private lateinit var mLastAdapterManager: LastAdapterManager

    /**
     * Finishes only when every remaining row has uploadStatus 1; otherwise it shows a toast. With
     * 3 rows and 2 uploaded it only toasts. An empty uploadList finishes at once. It returns
     * originList, not uploadList, so rows deleted here are still returned, marked with status 4.
     */
    private fun completeUpload() {
        val uploadedCount = uploadList.count {
            (it as ImageItem).uploadStatus == 1
        }
        if (uploadedCount == uploadList.size) {
            val intent = Intent()
            intent.putExtra("AbilityCheckFromOneActivity_result", originList)
            setResult(1000, intent)
            finish()
        } else {
            toast(getString(R.string.image_uploading))
        }
    }

    /**
     * Each call makes a new callback object. Every method matches rows by path, so rows that share
     * a path are all updated together.
     */
    private fun createUploadListener() = object : UploadCallback {
        // Changes the uploaded count, so the counter is redrawn as well as the list.
        override fun onSuccess(path: String, resp: QiNiuResponseBean) {
            uploadList.forEach {
                it as ImageItem
                if (it.path == path) {
                    it.uploadStatus = 1
                    it.url = resp.url
                }
            }
            setProgressText()
            mLastAdapterManager.replaceData(uploadList)
        }

        // Only the percentage changes, so the counter is not redrawn.
        override fun onProgress(path: String, p: Int, loadSize: Long, totalSize: Long) {
            uploadList.forEach {
                it as ImageItem
                if (it.path == path) {
                    it.progress = p
                }
            }
            mLastAdapterManager.replaceData(uploadList)
        }

        override fun onFailure(path: String) {
            // Posted with zero delay, unlike the other callbacks, which update the list inline.
            ThreadUtils.postDelayed(Runnable {
                uploadList.forEach {
                    it as ImageItem
                    if (it.path == path) {
                        it.uploadStatus = 2
                    }
                }
                mLastAdapterManager.replaceData(uploadList)
            }, 0L)

        }

        override fun onCancelled(path: String) {

        }

        override fun onStart(path: String) {

        }

    }


    /**
     * Counts rows in uploadList, so deleting a row shrinks the total; for example, 2 of 3 uploaded
     * reads "2/3".
     */
    private fun setProgressText() {
        tv_progress.text = span {
            +span {
                text = uploadList.count {
                    (it as ImageItem).uploadStatus == 1
                }.toString()
                textColor = ContextCompat.getColor(this@FormImageUploadActivity, R.color.blue_tab_select)
            }
            +span {
                text = "/${uploadList.size}"
            }
        }
    }

    /**
     * Starts a fresh SingleFileUploadUtil on the main looper for this path. It is used both for
     * the first upload and for each retry.
     */
    private fun uploadItem(item: ImageItem) {
        Handler(Looper.getMainLooper()).post {
            SingleFileUploadUtil(item.path, createUploadListener()).uploadFile()
        }
    }

    /**
     * Back goes through the same check as the right toolbar button, so it cannot leave while
     * uploads are unfinished.
     */
    override fun onBackPressed() {
        completeUpload()
    }

    private fun initView() {
        @Suppress("UNCHECKED_CAST")
        originList =
            intent.getSerializableExtra("imageList") as ArrayList<ImageItem>
        toolbar.setTitle(getString(R.string.upload_photos))
        toolbar.setRightOnClickListener {
            completeUpload()
        }
        // The left button leaves without checking, returning rows in whatever state they are in.
        toolbar.setLeftOnClickListener {
            val intent = Intent()
            intent.putExtra("AbilityCheckFromOneActivity_result", originList)
            setResult(1000, intent)
            finish()
        }

        // Built from originList because uploadList is still empty at this point; both hold the
        // same rows once it is filled.
        tv_progress.text = span {
            +span {
                text = originList.count { item ->
                    item.uploadStatus == 1
                }.toString()
                textColor = ContextCompat.getColor(this@FormImageUploadActivity, R.color.blue_tab_select)
            }
            +span {
                text = "/${originList.size}"
            }
        }

        // Animations are turned off; the whole list is replaced on every progress callback.
        rlv_work_list.itemAnimator = null
        mLastAdapterManager = LastAdapterManager(rlv_work_list)
        mLastAdapterManager.registerType(
            ImageItem::class.java,
            Type<ImageItemBinding>(R.layout.image_upload_item)
                .onBind { holder ->
                    val item = holder.binding.item!!

                    // uploadStatus: 1 uploaded, 2 failed, 3 uploading, 4 removed
                    when (item.uploadStatus) {
                        1 -> {
                            holder.binding.tvStatus.text = span {
                                text = "上传成功"
                                textColor = ContextCompat.getColor(this@FormImageUploadActivity, R.color.green_0aa70b)
                            }
                            holder.binding.tvDelete.visibility = View.GONE
                            holder.binding.tvRetry.visibility = View.GONE
                            holder.binding.tvProgress.visibility = View.GONE
                        }
                        2 -> {
                            holder.binding.tvStatus.text = span {
                                text = "上传失败"
                                textColor = ContextCompat.getColor(this@FormImageUploadActivity, R.color.red_E61416)
                            }
                            holder.binding.tvDelete.visibility = View.VISIBLE
                            holder.binding.tvRetry.visibility = View.VISIBLE
                            holder.binding.tvProgress.visibility = View.GONE
                        }
                        3 -> {
                            holder.binding.tvStatus.text = span {
                                text = "正在上传…"
                            }
                            holder.binding.tvDelete.visibility = View.GONE
                            holder.binding.tvRetry.visibility = View.GONE
                            holder.binding.tvProgress.visibility = View.VISIBLE
                        }
                    }
                    // Set for every status, though it is visible only while uploading.
                    holder.binding.tvProgress.text = "${item.progress}%"
                    holder.binding.tvDelete.setOnClickListener {
                        // The row is removed only from uploadList, so the returned originList
                        // keeps it with status 4.
                        item.uploadStatus = 4
                        uploadList.remove(item)
                        setProgressText()
                        mLastAdapterManager.replaceData(uploadList)
                    }
                    holder.binding.tvRetry.setOnClickListener {
                        // Only the status is changed here, with no list refresh, so the row keeps
                        // its failed look until the next callback for its path.
                        item.uploadStatus = 3
                        uploadItem(item)
                    }
                }
        )
        // Shares the ImageItem objects rather than copying them.
        uploadList.addAll(originList)

        originList.forEach {
            // Only status 1 is skipped; failed, removed and unset rows are all uploaded again.
            if (it.uploadStatus != 1) {
                it.uploadStatus = 3
                uploadItem(it)
            }
        }
        mLastAdapterManager.replaceData(uploadList)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarDefaultColor()
        // The layout must be set before initView, because the synthetic view references resolve
        // against it.
        setContentView(R.layout.activity_image_upload)
        initView()
    }
}
