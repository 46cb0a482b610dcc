/*
 * Connects an activity's result callbacks to an image picker and its preview screen, so that
 * picked or previewed image lists reach one listener. The init block registers a result listener
 * on the activity once for each instance. showPreview starts the preview screen, and that listener
 * later receives its result. selectedItems holds the last list returned by either screen.
 */
package com.selravia.outman.adapter

import android.content.Intent
import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.ui.custom_view.AuditLayout
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewDeletActivity

/**
 * requestCodeBase offsets every request code this helper sends or matches, so helpers with
 * different bases match different results. With base 0 the codes are 100 and 1003; with base 2000
 * they are 2100 and 3003.
 */
class ImagePickHelper(
    private val mActivity: BaseActivity,
    listener: OnImagePickedListener? = null,
    val requestCodeBase: Int = 0
) {

    private var selectedItems: ArrayList<ImageItem>? = null

    init {
        // Each branch needs both the result code and the offset request code to match. Any other
        // pair, or a null Intent, is ignored.
        mActivity.addActivityResultListener addActivityResultListener@{ requestCode, resultCode, data ->
            when (resultCode) {
                1004 -> {
                    data ?: return@addActivityResultListener
                    (requestCodeBase + 100).let {
                        if (requestCode == it) {
                            //添加图片返回
                            selectedItems =
                                data.getSerializableExtra("extra_result_items") as
                                    ArrayList<ImageItem>
                            // A picker result calls the listener with the list only.
                            listener?.onImagePicked(selectedItems)
                        }

                    }
                }
                1005 -> {
                    data ?: return@addActivityResultListener
                    (requestCodeBase + 1003).let {
                        if (requestCode == it) {
                            //预览图片返回
                            selectedItems =
                                data.getSerializableExtra("extra_image_items") as
                                    ArrayList<ImageItem>
                            // A preview result passes true as the second argument, so the listener
                            // can tell it apart from a picker result.
                            listener?.onImagePicked(selectedItems, true)
                        }
                    }
                }
            }

        }
    }

    fun showPreview(
        position: Int,
        itemSelectedList: ArrayList<ImageItem>,
        selectable: Boolean
    ) {
        // Only an item whose uploadStatus equals the SUCCESS status opens a preview. position must
        // be within itemSelectedList, or the indexing throws.
        if (itemSelectedList[position].uploadStatus == UploadStatus.SUCCESS.status) {
            val intent = Intent(mActivity, ImagePreviewDeletActivity::class.java)
            intent.putExtra("extra_image_items", itemSelectedList)
            intent.putExtra("selected_image_position", position)
            intent.putExtra("extra_from_items", true)
            //正常字段以这个字段为基准，这里反转
            intent.putExtra("PARAM_CAN_DEL", !selectable)
            // Of the two paths, only the non-selectable request code, requestCodeBase + 1003, is
            // one that the init listener matches (with result code 1005). The selectable path uses
            // AuditLayout's request code plus the base.
            if (selectable) {
                mActivity.startActivityForResult(intent, AuditLayout.getRequestCode() + requestCodeBase)
            } else {
                mActivity.startActivityForResult(intent, requestCodeBase + 1003)
            }
        } else {
            Toast.makeText(mActivity, "正在上传，请稍后！", Toast.LENGTH_SHORT).show()
        }
    }
}
