/*
 * Keeps a list of audit entries, each with an id and its own image list, and handles picking and
 * uploading images for them. findOrCreateAudit copies the manager's current flag values onto an
 * entry, so the setters must run before it. bindAdapter makes one audit and its grid adapter the
 * current target and installs the picker listener. Newly picked images are appended to that audit,
 * shown, and uploaded one by one. The shared UploadListener later finds images by path across all
 * audits and refreshes the adapter registered for each audit id.
 */
package com.selravia.business_manager.ui.custom_view

import android.os.Handler
import android.os.Looper
import android.view.View
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.models.QiNiuResponseBean
import com.selravia.business_manager.ui.task_changgui.ImageGridAdapter
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.SingleFileUploadUtil
import com.selravia.business_manager.utils.UploadCallback
import com.selravia.business_manager.utils.runDelayed
import com.selravia.outman.adapter.MatisseHelper
import com.selravia.outman.adapter.OnImagePickedListener
import com.lzy.imagepicker.bean.ImageItem

class AuditLayoutManager(private val activity: BaseActivity) {
    private val tag = "AuditLayoutDataManager"
    /**
     * Every audit created through findOrCreateAudit, in creation order; the upload callbacks
     * search all of them.
     */
    private val audits = mutableListOf<AuditInfo>()
    /**
     * These six values are copied onto each audit by findOrCreateAudit; only isEditable is also
     * exposed, through isEditable().
     */
    private var flagC = false
    private var isDraft = false
    private var isEditable = false
    private var opinion = "请输入审核意见"
    private var isLocked = false
    private var isEnabled = true
    /**
     * adapter and currentAudit are replaced on every bindAdapter call, so picked images always go
     * to the most recently bound audit.
     */
    private var adapter: ImageGridAdapter<*>? = null
    private var currentAudit: AuditInfo? = null
    /**
     * One adapter per audit id, so an upload result can refresh the grid of the audit that owns
     * the image even after another audit was bound.
     */
    private val adaptersById: HashMap<Long, ImageGridAdapter<*>> = HashMap()
    private var imageHelper: MatisseHelper? = null
    private var container: View? = null
    /**
     * One callback instance serves every upload started by uploadImage and tells uploads apart
     * only by file path.
     */
    private val uploadListener: UploadCallback = UploadListener(this)

    fun findOrCreateAudit(
        id: Long
    ): AuditInfo {
        // If several entries share the id, the loop keeps the last one.
        var audit: AuditInfo? = null
        for (item in audits) {
            if (item.id == id) {
                audit = item
            }
        }
        if (audit == null) {
            // A new entry starts with an empty image list and is appended, so the next call with
            // the same id returns it.
            audit = AuditInfo(id, true, null, ArrayList())
            audits.add(audit)
        }
        // the current flags are applied to found and new audits alike
        audit.enabled = isEditable
        audit.showCamera = isLocked
        audit.mandatory = flagC
        audit.hintText = opinion
        audit.editable = isEnabled
        audit.visible = isDraft
        return audit
    }

    /**
     * Each call replaces the picker listener, and the adapter is also stored under the audit id
     * for later upload refreshes.
     */
    fun bindAdapter(adapter: ImageGridAdapter<*>, auditInfo: AuditInfo, container: View?, imgHelper: MatisseHelper) {
        this.adapter = adapter
        this.currentAudit = auditInfo
        adaptersById[auditInfo.id] = adapter
        this.container = container
        this.imageHelper = imgHelper
        this.imageHelper!!.listener = (object : OnImagePickedListener {
            override fun onImagePicked(data: java.util.ArrayList<ImageItem>?, isReplace: Boolean) {
                if (data != null) {
                    // With isReplace, the picked list replaces the audit's images only when it is
                    // shorter than the current one, for example 2 items against 3; an equal or
                    // longer list changes nothing.
                    if (isReplace) {
                        val dataSize = data.size
                        val currentSize = currentAudit?.imageItems?.size ?: 0
                        if (dataSize < currentSize) {//删除图片时
                            currentAudit?.imageItems?.clear()
                            currentAudit?.imageItems?.addAll(data)
                            getAdapter()?.setImages(currentAudit?.imageItems)
                            getAdapter()?.notifyDataSetChanged()
                            val currentSize = currentAudit?.imageItems?.size ?: 0
                            // The image container is shown only while the audit has at least one
                            // image.
                            if (currentSize > 0) {
                                getContainer()?.visibility = View.VISIBLE
                            } else {
                                getContainer()?.visibility = View.GONE
                            }
                        }
                    } else {
                        if (currentAudit != null) {
                            // Each picked image is added and displayed before its upload starts,
                            // so the grid shows it while it is uploading.
                            for (item in data) {
                                val url = item.path
                                currentAudit?.addImageItem(item)
                                getAdapter()?.setImages(currentAudit?.imageItems)
                                val currentSize = currentAudit?.imageItems?.size ?: 0
                                if (currentSize > 0) {
                                    getContainer()?.visibility = View.VISIBLE
                                } else {
                                    getContainer()?.visibility = View.GONE
                                }
                                getAdapter()?.notifyDataSetChanged()
                                // The local path is also stored as keyQN until onSuccess
                                // overwrites it with the server key; the path stays unchanged
                                // because it is what matches the upload callback back to this
                                // item.
                                item.keyQN = url
                                item.path = url
                                LogUtils.log("ddd", "addPicture " + url)
                                uploadImage(url)
                            }
                        }
                    }
                }
            }

        })
    }

    fun getAdaptersById(): HashMap<Long, ImageGridAdapter<*>> {
        return adaptersById
    }

    fun getAudits(): MutableList<AuditInfo> {
        return audits
    }

    fun getAdapter(): ImageGridAdapter<*>? {
        return adapter
    }

    fun isEditable(): Boolean {
        return isEditable
    }

    fun getContainer(): View? {
        return container
    }

    fun getUploadListener(): UploadCallback {
        return uploadListener
    }

    fun setLocked(value: Boolean) {
        isLocked = value
    }

    fun setEnabled(value: Boolean) {
        isEnabled = value
    }

    fun setDraft(value: Boolean) {
        isDraft = value
    }

    fun setChanged(value: Boolean) {
        flagC = value
    }

    fun setOpinion(value: String) {
        opinion = value
    }

    fun setEditable(value: Boolean) {
        isEditable = value
    }

    /**
     * The upload is started from the main thread, and its results arrive through the shared
     * listener, keyed by imagePath.
     */
    fun uploadImage(imagePath: String) {
        Handler(Looper.getMainLooper()).post {
            val uploadTask = SingleFileUploadUtil(
                imagePath,
                getUploadListener()
            )
            uploadTask.upload()
        }
    }

    class UploadListener(private val manager: AuditLayoutManager) : UploadCallback {
        private val pathIndex = HashMap<String, Int>()

        override fun onStart(path: String) {

        }

        override fun onProgress(path: String, percent: Int, totalBytesSent: Long, totalBytesExpectedToSend: Long) {
        }

        /**
         * Every item in every audit whose path equals the uploaded path gets the returned url and
         * key and status 1, so a file picked into two audits is updated in both. Each match then
         * notifies its own index in that audit's adapter through runDelayed with zero delay.
         */
        override fun onSuccess(path: String, resp: QiNiuResponseBean) {
            val list = manager.getAudits()
            for (audit in manager.getAudits()) {
                for ((index, item) in audit.imageItems.withIndex()) {
                    if (item.path == path) {
                        item.url = resp.url
                        item.keyQN = resp.key
                        item.uploadStatus = 1
                        runDelayed({
                            manager.getAdaptersById()[audit.id]?.notifyItemChanged(index)
                        }, 0L)
                    }
                }
            }
        }

        /**
         * A failure marks matching items with status 2 and then redraws the whole grid of every
         * audit that has a registered adapter, whether it matched or not.
         */
        override fun onFailure(path: String) {
            val list = manager.getAudits()
            for (audit in manager.getAudits()) {
                for (item in audit.imageItems) {
                    if (item.path == path) {
                        item.uploadStatus = 2
                    }
                }
                runDelayed({
                    manager.getAdaptersById()[audit.id]?.notifyDataSetChanged()
                }, 0L)
            }
        }

        override fun onCancelled(path: String) {
        }
    }
}
