/*
 * Shows a three-column grid of images from either a comma-separated path string or a list of
 * ImageItem, and opens a preview through ImagePickHelper when a cell is tapped. items is the
 * adapter's own list, so both setters clear and refill it and then redraw the whole grid.
 */
package com.selravia.outman.adapter

import android.net.Uri
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.PhotoItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.lzy.imagepicker.bean.ImageItem

class SetImageLoad(requestCodeBase: Int, rvGrid: RecyclerView, activity: BaseActivity) {
    private val items = ArrayList<ImageItem>()
    private val adapter: LastAdapter
    /**
     * Fallback width in pixels for loading an image before a cell is measured; the height fallback
     * is twice this value.
     */
    private val itemSize = 270
    private val imagePickHelper = ImagePickHelper(
        mActivity = activity,
        requestCodeBase = requestCodeBase
    )

    init {
        rvGrid.layoutManager = GridLayoutManager(activity, 3)
        adapter = LastAdapter(items, 9).map(
            ImageItem::class.java,
            Type<PhotoItemBinding>(R.layout.image_grid_item).onBind { holder ->
                val view = holder.binding.ivImg
                holder.binding.root.setOnClickListener {
                    // layoutPosition is read at click time, not bind time, so it reflects where
                    // the cell sits when tapped.
                    imagePickHelper.showPreview(holder.layoutPosition, items, true)
                }
                // A cell not yet laid out has width and height 0, so the load uses 270 by 540
                // instead.
                GlideImageEngine.getInstance().displayImage(
                    activity,
                    holder.binding.item?.path,
                    view,
                    if (view.width == 0) itemSize else view.width,
                    if (view.height == 0) itemSize * 2 else view.height
                )
            }
        ).into(rvGrid)
    }

    /**
     * Null or empty input leaves the grid empty. Example: "a.jpg,b.jpg" gives two items marked as
     * uploaded, each with a uri parsed from its path; the pieces are not trimmed.
     */
    fun setImagePaths(imagePaths: String?) {
        items.clear()
        if (!TextUtils.isEmpty(imagePaths)) {
            val str = imagePaths?.split(",")
            if (str != null) {
                for (string in str) {
                    val imageItem = ImageItem()
                    imageItem.path = string
                    imageItem.uri = Uri.parse(string)
                    imageItem.uploadStatus = UploadStatus.SUCCESS.status
                    items.add(imageItem)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Copies the given items in; a null or empty list clears the grid.
     */
    fun setImages(list: List<ImageItem>?) {
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        adapter.notifyDataSetChanged()
    }
}
