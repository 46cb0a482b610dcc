/*
 * Keeps a grid of up to nine picked images in a three-column RecyclerView and uploads each newly
 * picked file, showing each item's upload state in its cell. Picks come back through
 * MatisseHelper's listener and are either appended to imageItems or replace it. Each new path goes
 * through uploadImage, whose callback finds its item by keyQN and updates its status, progress or
 * url. imageItems is shared by the delete button, tap handling and upload callbacks, and each of
 * them pushes changes to the grid through refreshAdapter or single-row updates.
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

class SetImagePick(requestCode: Int,rvGrid:RecyclerView,val activity:BaseActivity) {
    /**
     * Holds only real images; the "add" placeholder is appended only while refreshAdapter runs.
     */
    val imageItems = ArrayList<ImageItem>()
    private val maxCount = 9
    /**
     * 100dp converted to pixels, used as the width fallback (and doubled as the height fallback)
     * when the image view has not been measured yet.
     */
    private val thumbSize = DensityUtils.dp2px(100F)
    private var matisseHelper = MatisseHelper()

    var pickType = 2
        private set

    /**
     * This block runs before adapterManager below is initialized, so the listener must not fire
     * during construction, because it calls refreshAdapter.
     */
    init {
        matisseHelper.attach(activity)
        matisseHelper.setRequestCodeOffset(requestCode)
        matisseHelper.listener = null
        matisseHelper.listener = object : OnImagePickedListener {
            override fun onImagePicked(images: ArrayList<ImageItem>?, isReplace: Boolean) {
                if(images == null){
                    return
                }
                // In replace mode the list becomes exactly the returned images, and only those
                // still marked NOT_UPLOAD start uploading; the others keep their status.
                if (isReplace) {
                    imageItems.clear()
                    imageItems.addAll(images)
                    for(image in images){
                        if(image.uploadStatus  == UploadStatus.NOT_UPLOAD.status){
                            addPicture(image)
                        }
                    }
                    refreshAdapter()
                } else {
                    // In append mode every returned image is added and uploaded.
                    addPictures(images)
                }
            }
        }
    }

    private val adapterManager =
        LastAdapterManager(rvGrid, GridLayoutManager(activity, 3))
            .registerType(
                ImageItem::class.java,
                Type<PhotoItemBinding>(R.layout.image_grid_item)
                    .onBind { holder ->
                        val data = holder.binding.item!!
                        val ivImg = holder.binding.ivImg
                        // The placeholder cell shows the add icon with no progress bar and no
                        // delete button.
                        if (TextUtils.equals("add", data.path)) {
                            holder.binding.pb.visibility = View.GONE
                            holder.binding.ivDel.visibility = View.GONE
                            holder.binding.ivImg.setImageResource(R.mipmap.tianjiatu)
                        } else {
                            when (data.uploadStatus) {
                                // Status 2 shows the fail icon with progress hidden, and status 3,
                                // which addPicture sets, shows the picture with the bar at
                                // data.progress.
                                2 -> {
                                    holder.binding.pb.visibility = View.GONE
                                    holder.binding.pb.progress = 0
                                    GlideImageEngine.getInstance()
                                        .displayResourceImage(
                                            activity,
                                            R.drawable.icon_upload_fail,
                                            ivImg,
                                            if(ivImg.width==0)thumbSize else ivImg.width,
                                            if(ivImg.height==0)thumbSize*2 else ivImg.height
                                        )
                                }
                                3 -> {
                                    holder.binding.pb.visibility = View.VISIBLE
                                    holder.binding.pb.progress = data.progress
                                    GlideImageEngine.getInstance()
                                        .displayImage(
                                            activity,
                                            data.path,
                                            ivImg,
                                            if(ivImg.width==0)thumbSize else ivImg.width,
                                            if(ivImg.height==0)thumbSize*2 else ivImg.height
                                        )
                                }
                                else -> {  //已上传或者未曾上传,直接显示图片
                                    holder.binding.pb.visibility = View.GONE
                                    holder.binding.pb.progress = 0
                                    GlideImageEngine.getInstance()
                                        .displayImage(
                                            activity,
                                            data.path,
                                            ivImg,
                                            if(ivImg.width==0)thumbSize else ivImg.width,
                                            if(ivImg.height==0)thumbSize*2 else ivImg.height
                                        )
                                }
                            }
                            holder.binding.ivDel.visibility = View.VISIBLE
                            // Removes the item by equality and rebuilds the grid, so the add cell
                            // comes back once the count drops below nine.
                            holder.binding.ivDel.setOnClickListener {
                                imageItems.remove(data)
                                refreshAdapter()
                            }
                        }
                        holder.binding.root.setOnClickListener {
                            // The position is read at tap time. With four images the adapter has
                            // five rows, so tapping row 4 (equal to size) opens the picker. At
                            // nine images there is no placeholder row, so the position never
                            // equals size.
                            val currt = holder.layoutPosition
                            if (currt == imageItems.size) { //点击添加按钮
                                matisseHelper.pickImages(pickType, imageItems)
                            } else {
                                val item = imageItems[currt]
                                // Tapping a failed item resets it and uploads the same path again.
                                // keyQN was set to that path when the item was added through
                                // addPicture or addPictures, so the callbacks still find it.
                                if (item.uploadStatus == UploadStatus.FAIL.status) {
                                    //点击的是 上传失败的
                                    item.uploadStatus = UploadStatus.NOT_UPLOAD.status
                                    uploadImage(item.path)
                                } else {
                                    matisseHelper.previewImage(holder.layoutPosition, imageItems, false)
                                }
                            }
                        }

                    })
    /**
     * The list is cleared only when something is given. For example, path "a.jpg,b.jpg" yields two
     * SUCCESS items whose url equals their path, followed by any items. With neither argument the
     * list is kept and the grid is only redrawn.
     */
    fun setImages(path:String? = null,items: List<ImageItem>? = null){
        if(items !=null ||!TextUtils.isEmpty(path)){
            imageItems.clear()
        }
        if(!TextUtils.isEmpty(path)){
            path?.split(",")?.forEach {
                val imageItem = ImageItem()
                imageItem.path = it
                imageItem.url = it
                imageItem.uploadStatus = UploadStatus.SUCCESS.status
                imageItems.add(imageItem)
            }
        }
        if(items!=null){
            imageItems.addAll(items)
        }

        refreshAdapter()
    }

    private val addPlaceholder = ImageItem()

    /**
     * Marks the item as uploading (3) and sets keyQN to the local path, which is the key the
     * upload callbacks match on. The caller adds the item to the list and refreshes the grid.
     */
    private fun addPicture(item:ImageItem) {
        item.uploadStatus = 3
        val path = item.path
        item.keyQN = path
        item.path = path
        LogUtils.d("ddd", "addPicture $path")
        uploadImage(path)

    }

    /**
     * Each item is added, marked and uploaded in turn, and the grid is refreshed once after the
     * loop.
     */
    private fun addPictures(arrayList: List<ImageItem>) {
        for (item in arrayList) {
            imageItems.add(item)
            item.uploadStatus = 3
            val path = item.path
            item.keyQN = path
            item.path = path
            LogUtils.d("ddd", "addPicture $path")
            uploadImage(path)
        }
        refreshAdapter()

    }

    /**
     * Example: with three images the adapter receives four rows, and imageItems goes back to three
     * entries afterwards. With nine images no placeholder is added.
     */
    private fun refreshAdapter() {
        if (imageItems.size < maxCount) {
            addPlaceholder.path = "add"
            imageItems.add(addPlaceholder)
        }
        adapterManager.replaceData(imageItems)
        imageItems.remove(addPlaceholder) //删除添加按钮
    }

    private fun uploadImage(localPath: String) {
        LogUtils.d("ddd", "uploadImage")
        // The upload is posted to the main looper, so it starts on the main thread whichever
        // thread called this.
        val uiHandler = Handler(Looper.getMainLooper())
        uiHandler.post {
            val selectedfile = localPath
            // Each call gets its own callback object, so progressMap tracks only this upload's
            // path.
            val uploadUtil = SingleFileUploadUtil(selectedfile, object : UploadCallback {
                //记录每个文件上次刷新时的进度,进度未变化时不重复刷新
                private val progressMap = HashMap<String, Int>()

                // A cancel only logs, and the item keeps status 3.
                override fun onCancelled(path: String) {
                    LogUtils.d("", "upload failed:$path")
                }

                //上传失败
                override fun onFailure(path: String) {
                    LogUtils.d("", "upload failed:$path")
                    // Every item whose keyQN matches is marked failed, and a full notifyChanged is
                    // queued through ThreadUtils with zero delay rather than called directly.
                    for (imageItem in imageItems) {
                        if (imageItem.keyQN == path) {
                            imageItem.uploadStatus = UploadStatus.FAIL.status
                            ThreadUtils.runDelayed(
                                { adapterManager.notifyChanged() },
                                0
                            )

                        }
                    }

                }

                //开始上传进度为0的时候
                override fun onStart(path: String) {
                    LogUtils.d("ddd", "onStartUpload $path")

                }

                //上传进度加载中的回掉
                override fun onProgress(
                    path: String, progress: Int, byteProgress: Long,
                    byteTotal: Long
                ) {
                    LogUtils.d("ddd", "$path uploading: $progress %")
                    for (imageItem in imageItems) {
                        if (imageItem.keyQN == path) {
                            imageItem.progress = progress
                            // Skips redundant row updates: for reports of 10, 10 and 25, the
                            // second 10 causes no rebind, though the progress field is still
                            // written.
                            val oldVal = progressMap[path]
                            if(oldVal!=null && oldVal == progress){
                               continue
                            }
                            progressMap[path] = progress
                            // The index in imageItems matches the adapter row because the
                            // placeholder only ever sits after the real images.
                            val pos = imageItems.indexOf(imageItem)
                            adapterManager.updateItem(pos, imageItem)
                        }
                    }

                }

                /**
                 * 上传成功结束 resp 七牛返回的数据
                 */
                override fun onSuccess(path: String, resp: QiNiuResponseBean) {
                    for (imageItem in imageItems) {
                        if (imageItem.keyQN == path) {
                            imageItem.uploadStatus = UploadStatus.SUCCESS.status
                            // url takes the server's value from resp, while path stays the local
                            // file that is used for display and matching.
                            imageItem.url = resp.url
                            val pos = imageItems.indexOf(imageItem)
                            adapterManager.updateItem(pos, imageItem)
                        }
                    }
                }
            })
            uploadUtil.uploadFile()
        }
    }

}
