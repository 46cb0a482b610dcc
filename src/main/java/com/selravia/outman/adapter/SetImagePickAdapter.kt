/*
 * Shows a three-column grid of picked photos inside one row of a parent list and uploads each
 * photo once it is added. bindImages stores a callback and the list, and refreshGrid shows the
 * list with a trailing "add" cell while it holds fewer than nine images. Picking and previewing go
 * through MatisseHelper, whose listener either replaces or appends images and then starts uploads.
 * uploadImage runs SingleFileUploadUtil, and its callbacks find the matching item by keyQN to
 * update its status, progress or url. Changes are reported through the stored callback or by
 * refreshing the parent row at selectedCount - initialCount.
 */
package com.selravia.outman.adapter

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.PhotoItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.QiNiuResponseBean
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.SingleFileUploadUtil
import com.selravia.business_manager.utils.ThreadUtils
import com.selravia.business_manager.utils.UploadCallback
import com.github.nitrico.lastadapter.Type
import com.lzy.imagepicker.bean.ImageItem

class SetImagePickAdapter(
    rvGrid: RecyclerView,
    val activity: BaseActivity,
    val parentAdapter:LastAdapterManager
) {
    /**
     * Holds only real pictures; refreshGrid adds the placeholder cell just while handing the list
     * to the grid.
     */
    val images = ArrayList<ImageItem>()
    /**
     * Passed to pickImages along with the current list; it is separate from maxImages, which only
     * decides whether the add cell is shown.
     */
    var maxCount = 2
    /**
     * Set by bindImages; it receives the whole current list and selectedCount after each add,
     * replace or delete.
     */
    private var onImagePicked: ((ArrayList<ImageItem>, Int) -> Unit)? = null

    /**
     * Replaces the list contents instead of keeping the caller's list object, so later removals
     * here do not touch the caller's list.
     */
    fun bindImages(imageList: List<ImageItem>, onImagePicked: ((ArrayList<ImageItem>, Int) -> Unit)) {
        this.onImagePicked = onImagePicked
        images.clear()
        images.addAll(imageList)
        refreshGrid()
    }

    //图片操作
    private val maxImages = 9
    private val thumbSize = DensityUtils.dp2px(100f)

    private val matisse = MatisseHelper().apply {
        attach(activity)
        listener = null
        listener = object : OnImagePickedListener {
            // When selected is true, the picked list replaces the current one and only items still
            // marked NOT_UPLOAD are uploaded. When it is false, the images are appended and every
            // one of them is uploaded.
            override fun onImagePicked(images: ArrayList<ImageItem>?, selected: Boolean) {

                if (images == null) return
                if (selected) {//先赋值再添加图片
                    this@SetImagePickAdapter.images.clear()
                    this@SetImagePickAdapter.images.addAll(images)
                    // The callback runs before uploads start, so the owner sees the new list even
                    // if an upload fails at once.
                    this@SetImagePickAdapter.onImagePicked?.invoke(images, selectedCount)
                    for (imageItem in images) {
                        if (imageItem.uploadStatus == UploadStatus.NOT_UPLOAD.status) {
                            addPicture(imageItem)
                        }
                    }
                    // The parent row index comes from the two counters; for example, selectedCount
                    // 5 and initialCount 2 refresh parent item 3.
                    parentAdapter.notifyItemChanged(selectedCount - initialCount)
                } else {//先添加图片再赋值
                    addImages(images)
                }
            }
        }
    }

    private val gridAdapter = LastAdapterManager(rvGrid, GridLayoutManager(activity, 3))
        .registerType(ImageItem::class.java, Type<PhotoItemBinding>(R.layout.image_grid_item)
            .onBind { holder ->
                val imageItem = holder.binding.item!!
                // When the view has not been measured yet, its width and height read 0. The image
                // is then sized from thumbSize, which is DensityUtils.dp2px(100f), using that
                // value for the width and twice it for the height.
                val imageView = holder.binding.ivImg
                // The placeholder cell has path "add" and shows the add icon without a progress
                // bar or delete button.
                if (TextUtils.equals("add", imageItem.path)) {
                    holder.binding.pb.visibility =View.GONE
                    holder.binding.ivDel.visibility =View.GONE
                    holder.binding.ivImg.setImageResource(R.mipmap.tianjiatu)
                } else {
                    val status = imageItem.uploadStatus
                    // Status 2 shows the failure icon with no progress, status 1 shows the photo
                    // with no progress, and any other status shows the photo with its current
                    // progress value.
                    if (status == 2) {
                        holder.binding.pb.visibility =View.GONE
                        holder.binding.pb.setProgress(0)
                        GlideImageEngine.getInstance()
                            .displayResourceImage(activity, R.drawable.icon_upload_fail,imageView,
                                if (imageView.getWidth() == 0) thumbSize else imageView.getWidth(),
                                if (imageView.getHeight() == 0) thumbSize * 2 else imageView.getHeight())
                    } else if (status != 1) {
                        holder.binding.pb.visibility = View.VISIBLE
                        holder.binding.pb.setProgress(imageItem.progress)
                        GlideImageEngine.getInstance()
                            .displayImage(activity, imageItem.path,imageView,
                                if (imageView.getWidth() == 0) thumbSize else imageView.getWidth(),
                                if (imageView.getHeight() == 0) thumbSize * 2 else imageView.getHeight())
                    } else {
                        holder.binding.pb.visibility = View.GONE
                        holder.binding.pb.setProgress(0)
                        GlideImageEngine.getInstance().displayImage(activity, imageItem.path,
                            imageView,
                            if (imageView.getWidth() == 0) thumbSize else imageView.getWidth(),
                            if (imageView.getHeight() == 0) thumbSize * 2 else imageView.getHeight())
                    }
                    holder.binding.ivDel.visibility = View.VISIBLE
                    holder.binding.ivDel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Removes the item by equality, reports the shorter list and refreshes
                            // the parent row; the grid itself is rebuilt only when bindImages runs
                            // again.
                            images.remove(imageItem)
                            onImagePicked?.invoke(images, selectedCount)
                            parentAdapter.notifyItemChanged(selectedCount - initialCount)
                        }
                    })
                }

                holder.binding.root.setOnClickListener(object : View.OnClickListener {
                    public override fun onClick(view: View) {
                        //选择图片
                        if (holder.layoutPosition == images.size) {
                            matisse.pickImages(maxCount, images)
                        } else if (holder.layoutPosition < images.size) {
                            //预览
                            val imageItem = images[holder.layoutPosition]
                            // Tapping a failed item starts a new upload instead of opening the
                            // preview. The upload uses path as the key, which matches keyQN
                            // because addPicture and addImages set both to the same value.
                            if (imageItem.uploadStatus == UploadStatus.FAIL.status) {//上传失败的点击重新上传。
                                imageItem.uploadStatus = UploadStatus.NOT_UPLOAD.status
                                val keyQN = imageItem.path
                                uploadImage(keyQN)
                            } else {
                                matisse.previewImage(holder.layoutPosition, images, false)
                            }
                        }
                    }
                })
            })
    /**
     * One shared placeholder instance, so refreshGrid can remove it by identity after each
     * refresh.
     */
    private val placeholderItem: ImageItem = ImageItem()
    var initialCount = 0
    /**
     * Each new value is also passed to the picker as its request-code offset.
     */
    var selectedCount: Int = 0
    set(value) {
        field = value
        matisse.setRequestCodeOffset(value)
    }
    /**
     * 添加图片
     */
    private fun addPicture(imageItem: ImageItem) {
        // Sets keyQN to the current path; the upload callbacks match items by keyQN, while path
        // stays the value used to display the image.
        imageItem.uploadStatus = 3
        val keyQN = imageItem.path
        imageItem.keyQN = keyQN
        imageItem.path = keyQN
        LogUtils.log("ddd", "addPicture $keyQN")
        uploadImage(keyQN)
    }
    /**
     * Reports the list before uploads start and then uploads every appended item, whatever its
     * earlier status.
     */
    private fun addImages(imageItems: List<ImageItem>) {
        images.addAll(imageItems)
        onImagePicked?.invoke(images, selectedCount)
        for (imageItem in imageItems) {
            imageItem.uploadStatus = 3
            val keyQN = imageItem.path
            imageItem.keyQN = keyQN
            imageItem.path = keyQN
            LogUtils.log("ddd", "addPicture $keyQN")
            uploadImage(keyQN)
        }
        parentAdapter.notifyItemChanged(selectedCount - initialCount)
    }
    /**
     * Adds the placeholder only while fewer than maxImages (9) real images exist. It is removed
     * right after notifyDataChange, so the list handed to callbacks and the picker holds only real
     * pictures.
     */
    private fun refreshGrid() {
        if (images.size < maxImages) {
            placeholderItem.path = "add"
            images.add(placeholderItem)
        }
        gridAdapter.notifyDataChange(images)
        images.remove(placeholderItem)
    }
    private fun uploadImage(keyQN: String) {
        LogUtils.log("ddd", "uploadImage")
        // Only the creation and start of the upload are posted to the main looper; the callbacks
        // run on whatever thread SingleFileUploadUtil uses.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                SingleFileUploadUtil(keyQN, object :UploadCallback {
                    // Keeps the last progress value that caused a refresh for each key, and lives
                    // for this one upload call.
                    private val lastProgress: MutableMap<String, Int?> = HashMap()

                    override fun onCancelled(path: String) {
                        LogUtils.log("", "upload failed:$path")
                    }

                    override fun onStart(path: String) {
                        LogUtils.log("ddd", "onStartUpload $path")
                    }

                    override fun onSuccess(path: String, resp: QiNiuResponseBean) {
                        // Every item whose keyQN equals the uploaded path is marked successful,
                        // stores resp.url and posts a refresh of the parent row.
                        for (imageItem in images) {
                            if (imageItem.keyQN == path) {
                                imageItem.uploadStatus =  UploadStatus.SUCCESS.status
                                imageItem.url = resp.url
                                // Posted with a zero delay, so the refresh runs after this
                                // callback returns rather than inside it.
                                ThreadUtils.postDelayed(object : Runnable {
                                    override fun run() {
                                        parentAdapter.notifyItemChanged(selectedCount - initialCount)

                                    }
                                }, 0)
                            }
                        }
                    }

                    override fun onProgress(path: String, progress: Int, uploadedBytes: Long, totalBytes: Long) {
                        LogUtils.log("ddd", path + " uploading: " + progress + " %")
                        for (imageItem in images) {
                            if (imageItem.keyQN == path) {
                                // The item's progress is stored even when the value is unchanged.
                                // Only a new value posts a refresh: reports of 40, 40 and then 55
                                // trigger two refreshes.
                                imageItem.progress = progress
                                val curProgress = lastProgress[path]
                                if (curProgress != null && curProgress == progress) {
                                    continue
                                }
                                lastProgress[path] = progress
                                ThreadUtils.postDelayed(object : Runnable {
                                    override fun run() {
                                        parentAdapter.notifyItemChanged(selectedCount - initialCount)
                                    }
                                }, 0)
                            }
                        }
                    }

                    override fun onFailure(path: String) {
                        LogUtils.log("", "upload failed:$path")
                        for (imageItem in images) {
                            if (imageItem.keyQN == path) {
                                // Marks the item as failed so its cell shows the failure icon and
                                // a tap retries the upload.
                                imageItem.uploadStatus = UploadStatus.FAIL.status
                                ThreadUtils.postDelayed(object : Runnable {
                                    override fun run() {
                                        parentAdapter.notifyItemChanged(selectedCount - initialCount)
                                    }
                                }, 0)
                            }
                        }
                    }
                }).startUpload()
            }
        })
    }
}
