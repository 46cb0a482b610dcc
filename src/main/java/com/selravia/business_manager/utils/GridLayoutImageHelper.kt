/*
 * Lays out a list of image urls as square thumbnails in a GridLayout with a fixed column count,
 * reusing ImageViews across calls. Thumbnail size comes from the grid width, so fillImages waits
 * for the first pre-draw pass when the grid has no width yet. drawImages then trims or grows the
 * children, keeping removed views in a cache, and gives each child its cell, tags and image.
 * Unless a listener was supplied, clicking a thumbnail opens a preview screen built from the tags
 * stored on the view.
 */
package com.selravia.business_manager.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.gridlayout.widget.GridLayout
import com.selravia.business_manager.food_safty.R
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewDeletActivity

class GridLayoutImageHelper<T>(private val columnCount: Int, private val onClickListener: View.OnClickListener?) : View.OnClickListener {
    private var gridWidth: Int = 0
    private val logTag = "GridLayoutImageHelper"
    /**
     * Views taken out of the grid when the url list shrinks, handed back out before new ones are
     * built.
     */
    private val imageViews = ArrayList<ImageView>()

    private fun resetLayoutParams(view: ImageView) {
        // Recycled views still carry the row and column of their last position; they are reset to
        // the first cell here and get their real cell in the final loop of drawImages.
        val params = view.layoutParams as GridLayout.LayoutParams
        params.rowSpec = GridLayout.spec(0)
        params.columnSpec = GridLayout.spec(0)
        view.layoutParams = params
    }

    private fun drawImages(imageViewContainer: GridLayout, urls: List<String>, context: Context, bean: T?) {
        LogUtils.log(logTag, "draw mImageViewContainer size = ${imageViews.size}")
        gridWidth = imageViewContainer.width
        // For example 5 urls in 3 columns give ceil(5 / 3.0) = 2 rows.
        val rowCount: Int = Math.ceil((urls.size * 1.0f / columnCount).toDouble()).toInt()

        if (urls.isEmpty()) {
            LogUtils.log(logTag, "fillGridViewImages: url length is 0")
        }

        val childCount = imageViewContainer.childCount

        // Surplus children are removed from the end, and the row and column counts are set only
        // afterwards, so the smaller grid is not applied while children still sit outside it.
        if (childCount > urls.size) {
            val newChildCount = childCount - urls.size
            for (i in 0 until newChildCount) {
                val view = imageViewContainer.getChildAt(imageViewContainer.childCount - 1) as ImageView
                imageViewContainer.removeView(view)
                imageViews.add(view)
            }
            imageViewContainer.rowCount = rowCount
            imageViewContainer.columnCount = columnCount
        } else {
            imageViewContainer.rowCount = rowCount
            imageViewContainer.columnCount = columnCount
            val newChildCount = urls.size - childCount
            val cachedCount = imageViews.size
            // Cached views are reused first, and only what the cache cannot cover is created as
            // new ImageViews.
            if (cachedCount >= newChildCount) {
                for (i in 0 until newChildCount) {
                    LogUtils.log(logTag, "i = $i,   gridLayout child count: ${imageViewContainer.childCount} ")
                    val view = imageViews.removeAt(0)
                    resetLayoutParams(view)
                    imageViewContainer.addView(view)
                }
            } else {
                for (i in 0 until cachedCount) {
                    LogUtils.log(logTag, "i = $i,   gridLayout child count: ${imageViewContainer.childCount}")
                    val view = imageViews.removeAt(0)
                    resetLayoutParams(view)
                    imageViewContainer.addView(view)
                }
                val newImageViewsCount = newChildCount - cachedCount
                LogUtils.log(logTag, "onBindViewHolder: add new image view size$newImageViewsCount")
                for (i in 0 until newImageViewsCount) {
                    val view = ImageView(context)
                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                    val layoutParams = GridLayout.LayoutParams()
                    layoutParams.setMargins(DensityUtils.dp2px(4f), DensityUtils.dp2px(4f),
                            DensityUtils.dp2px(4f), DensityUtils.dp2px(4f))
                    // Each side is the grid width less the 4dp gaps between and around columns,
                    // split evenly; with a 1000px grid, 3 columns and 4dp at 12px this is (1000 -
                    // 4 * 12) / 3 = 317px.
                    layoutParams.width = (gridWidth - (columnCount + 1) *
                            DensityUtils.dp2px(4f)) / columnCount
                    layoutParams.height = layoutParams.width
                    LogUtils.log(logTag, "columnCount:$columnCount  rowCount:$rowCount gridWidth: $gridWidth  imageView.width:" +
                            "${layoutParams.width} imageView.height:${layoutParams.height}")
                    imageViewContainer.addView(view, layoutParams)
                }
            }
        }
        for (i in 0 until imageViewContainer.childCount) {
            val imageView = imageViewContainer.getChildAt(i) as ImageView
            val params = imageView.layoutParams as GridLayout.LayoutParams
            // Children are placed row by row, so index 4 in 3 columns lands at row 1, column 1.
            val row = i / columnCount
            val col = i % columnCount
            params.rowSpec = GridLayout.spec(row)
            params.columnSpec = GridLayout.spec(col)
            imageView.layoutParams = params
            // The full url list and this view's index are stored as tags so onClick can rebuild
            // the preview without other state.
            imageView.setTag(R.id.urls, urls)
            imageView.setTag(R.id.task_image_index, i.toString())
            if (onClickListener == null) {
                imageView.setOnClickListener(this)
            } else {
                imageView.setOnClickListener(onClickListener)
            }
            DateUtils2.loadImage(urls[i], imageView)
        }
    }

    fun fillImages(context: Context, gridLayout: GridLayout, urls: List<String>, bean: T?) {
        LogUtils.log(logTag, "fillGridViewImages ----")
        if (gridLayout.width == 0) {
            gridLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    LogUtils.log(logTag, "onPreDraw")
                    // The listener removes itself so drawing happens once, and returning false
                    // cancels this frame so the grid is drawn again with its new children.
                    gridLayout.viewTreeObserver.removeOnPreDrawListener(this)
                    drawImages(gridLayout, urls, context, bean)
                    return false
                }

            })
        } else {
            LogUtils.log(logTag, "in else")
            drawImages(gridLayout, urls, context, bean)
        }
    }

    override fun onClick(v: View) {
        // The index was stored as a string tag and is parsed back here; each url becomes the path
        // of an ImageItem, and the preview is opened with deletion turned off.
        val index = v.getTag(R.id.task_image_index).toString().toInt()
        val urls = v.getTag(R.id.urls) as List<String>
        val images = ArrayList<ImageItem>()
        for (s in urls) {
            val item = ImageItem()
            item.path = s
            images.add(item)
        }
        val intent = Intent(v.context, ImagePreviewDeletActivity::class.java)
        intent.putExtra("extra_image_items", images)
        intent.putExtra("PARAM_CAN_DEL", false)
        intent.putExtra("selected_image_position", index)
        intent.putExtra("extra_from_items", true)
        v.context.startActivity(intent)
    }
}
