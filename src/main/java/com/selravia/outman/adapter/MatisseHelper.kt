/*
 * Lets a BaseActivity pick images by camera or gallery through PictureSelector, preview them in
 * ImagePreviewDeletActivity, and receive the outcome as ImageItem lists through listener. attach
 * must come first: it stores the activity that the other calls dereference, and it registers the
 * result listener that turns returned LocalMedia into ImageItems. pickImages turns the already
 * chosen items into LocalMedia only so the gallery can lower its limit, then opens the chooser,
 * the camera or the gallery. Outside the CFB branches, camera photos are downscaled, stamped with
 * the current time and written back over their compressed file before the listener is called.
 */
package com.selravia.outman.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.ChooserDialog
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.business_manager.utils.BRANCH
import com.selravia.business_manager.utils.DensityUtils
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.isCurrentBranch
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewDeletActivity
import java.io.File
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date

class MatisseHelper {
    private var mActivity: BaseActivity? = null
    /**
     * Upper bound on images across picks; the gallery allows this number minus the images already
     * chosen.
     */
    var maxSelectNum: Int
    private val imagePaths = ArrayList<String>()
    /**
     * Rebuilt on each result and handed to listener, never merged with earlier picks.
     */
    private var selectedItems: ArrayList<ImageItem>? = null
    var listener: OnImagePickedListener? = null

    init {
        //默认可选择9个图片
        maxSelectNum = 9
    }

    /**
     * Request codes matched in the result listener; setRequestCodeOffset shifts all three
     * together.
     */
    private var requestGallery = 1023
    private var requestCamera = 2004
    private var requestPreview = 3004

    /**
     * Returns a same-sized ARGB_8888 copy of bitmap with the current time, as yyyy-MM-dd HH:mm,
     * drawn right-aligned 10dp in from the bottom-right corner; the source bitmap is not recycled
     * here.
     */
    private fun addTimestamp(bitmap: Bitmap): Bitmap {
        val bitmap_width = bitmap.width
        val bitmap_height = bitmap.height
        val mNewBitmap: Bitmap =
            Bitmap.createBitmap(bitmap_width, bitmap_height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mNewBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, null)

        val paint = Paint()
        val strToday = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
        paint.color = Color.parseColor("#3C8FF1")
        paint.textSize = DensityUtils.spToPx(20f)
        paint.textAlign = Paint.Align.RIGHT
        canvas.drawText(
            strToday,
            (bitmap_width - DensityUtils.dpToPx(10f)).toFloat(),
            (bitmap_height - DensityUtils.dpToPx(10f)).toFloat(),
            paint
        )

        canvas.save()

        canvas.restore()
        return mNewBitmap
    }

    /**
     * Finds the largest power-of-two subsample that keeps both halved dimensions at or above the
     * request. Example: a 3000x4000 photo checked against 1080x1920 has halves 1500x2000; the
     * check passes at 1 and fails at 2 because 1000 < 1920, so the result is 2 and the decode
     * comes out at 1500x2000. An image no larger than the request in either dimension gets 1.
     */
    private fun calculateSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height: Int = options.outHeight
        val width: Int = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // 计算最大的inSampleSize值，该值是2的幂次方
            while ((halfHeight / inSampleSize) >= reqHeight
                && (halfWidth / inSampleSize) >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    //拍照或相册选择
    private fun openPicker(selectType: Int, list: ArrayList<LocalMedia>) {
        // 0 opens the camera and 1 the gallery; any other value opens nothing. Both ask for
        // compression, and the camera branch of the listener reads only compressPath.
        when (selectType) {
            0 -> {
                PictureSelector.create(mActivity)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .isCamera(false)
                    .isCompress(true)
                    .forResult(requestCamera)
            }
            1 -> {
                val mediaList = list
                // list is only counted here: with maxSelectNum 9 and 3 images already chosen, the
                // gallery allows 6 more.
                PictureSelector.create(mActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .isMaxSelectEnabledMask(true) // 选择数到了时候，是否开启遮罩，压住已选中的图片
                    .maxSelectNum(maxSelectNum - mediaList.size)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .imageSpanCount(3)// 每行显示个数 int
                    .isCamera(false)// 是否显示拍照按钮 true or false
                    .isCompress(true)// 是否压缩 true or false
                    .forResult(requestGallery)
            }
        }
    }

    /**
     * Registers one listener that dispatches on request code and result code; other codes and
     * cancelled picks fall through with nothing done.
     */
    private fun initActivity(activity: BaseActivity) {
        activity.addActivityResultListener { requestCode: Int, resultCode: Int, data: Intent? ->
            when {
                requestCode == requestGallery && resultCode == Activity.RESULT_OK -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    selectedItems = ArrayList()
                    for (bean in selectList) {
                        val imageItem = ImageItem()
                        imageItem.imgId = bean.id
                        // Prefers the compressed file, then the Android Q copy path when it is
                        // non-empty, then the original path; uri is still built from the original
                        // path.
                        imageItem.path = when {
                            bean.isCompressed -> bean.compressPath
                            !TextUtils.isEmpty(bean.androidQToPath) -> bean.androidQToPath
                            else -> bean.path
                        }
                        imageItem.name = bean.parentFolderName ?: ""
                        // the fields the forms read as set: taken now, no place or problem name yet
                        imageItem.date = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
                        imageItem.location = ""
                        imageItem.pName = ""
                        imageItem.uri = Uri.parse(bean.path)
                        selectedItems?.add(imageItem)
                    }
                    // Gallery and camera results pass false; only the preview result passes true.
                    listener?.onImagePicked(selectedItems, false)
                }
                // The preview screen reports with result code 1005 rather than RESULT_OK; its
                // returned list replaces selectedItems whole, and a null intent is ignored.
                requestCode == requestPreview && resultCode == 1005 -> {
                    // 返回图片预览结果
                    if (data != null) {
                        selectedItems = data.getSerializableExtra("extra_image_items") as ArrayList<ImageItem>
                        listener?.onImagePicked(selectedItems, true)
                    }
                }
                requestCode == requestCamera && resultCode == Activity.RESULT_OK -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    selectedItems = ArrayList()
                    for (bean in selectList) {
                        val imageItem = ImageItem()
                        imageItem.imgId = bean.id
                        imageItem.path = bean.compressPath
                        imageItem.name = bean.parentFolderName ?: ""
                        // the fields the forms read as set: taken now, no place or problem name yet
                        imageItem.date = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
                        imageItem.location = ""
                        imageItem.pName = ""
                        imageItem.uri = Uri.parse(bean.path)
                        selectedItems?.add(imageItem)
                        // Stamping is skipped on the CFB and CFB_REPAIR branches, where the
                        // compressed file stays as the picker wrote it.
                        if (!isCurrentBranch(BRANCH.CFB) && !isCurrentBranch(BRANCH.CFB_REPAIR)) {
                            // 解析图片文件为Bitmap对象, 解析过大的图片，防止内存溢出
                            val options1 = BitmapFactory.Options()
                            // The first decode reads only the bounds, so the sample size is chosen
                            // before any pixels load and a large photo is never decoded at full
                            // size.
                            options1.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(bean.compressPath, options1)
                            options1.inSampleSize = calculateSampleSize(options1, 1080, 1920)
                            options1.inJustDecodeBounds = false
                            val sampleSizedBmp = BitmapFactory.decodeFile(bean.compressPath, options1)
                            // The stamped copy overwrites the compressed file, so imageItem.path
                            // already points at the stamped image when the listener runs.
                            val newBitmap = addTimestamp(sampleSizedBmp)
                            saveBitmap(newBitmap, File(bean.compressPath))
                        }
                        LogUtils.log("ddd", bean.compressPath)
                    }
                    listener?.onImagePicked(selectedItems, false)
                }
            }
        }
    }

    /**
     * Writes bitmap as JPEG at quality 30 into file through the content resolver. If no stream
     * opens, nothing is written; either way the bitmap is recycled, so callers must not use it
     * afterwards.
     */
    private fun saveBitmap(bitmap: Bitmap, file: File) {
        val os: OutputStream? = mActivity!!.contentResolver.openOutputStream(Uri.fromFile(file))
        if (os != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, os)
            os.close()
        }
        bitmap.recycle()
    }

    /**
     * The dialog is returned even when the activity is finishing and the dialog was not shown.
     */
    private fun showChooserDialog(itemClickListener: ChooserDialog.OnItemClickListener, list: List<String>): ChooserDialog {
        val chooserDialog = ChooserDialog(mActivity, R.style.transparentFrameWindowStyle, itemClickListener, list)
        if (!mActivity!!.isFinishing)
            chooserDialog.show()
        return chooserDialog
    }

    /**
     * Type 2 asks first, with photograph at position 0 and album at 1, so the clicked position
     * maps straight onto openPicker. Type 3 opens the camera, and any other type opens the
     * gallery.
     */
    fun pickImages(type: Int, itemSelectedList: ArrayList<ImageItem>) {
        val list = ArrayList<LocalMedia>()
        for (bean in itemSelectedList) {
            val media = LocalMedia()
            media.id = bean.imgId
            media.isChecked = true
            media.isCompressed = true
            list.add(media)
        }
        when (type) {
            2 -> {
                val newList = ArrayList<String>()
                newList.add(mActivity!!.getString(R.string.picture_photograph))
                newList.add(mActivity!!.getString(R.string.album))
                showChooserDialog(object : ChooserDialog.OnItemClickListener {
                    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                        openPicker(position, list)
                    }
                }, newList)
            }
            3 -> {
                openPicker(0, list)
            }
            else -> {
                openPicker(1, list)
            }
        }
    }

    /**
     * Opens the preview only for an item whose upload has succeeded and shows a wait toast
     * otherwise. With useSuds the preview cannot delete and is started without a result, so no
     * preview callback follows; without it, deletions come back through requestPreview. position
     * must index itemSelectedList.
     */
    fun previewImage(position: Int, itemSelectedList: ArrayList<ImageItem>, useSuds: Boolean) {
        if (itemSelectedList[position].uploadStatus == UploadStatus.SUCCESS.status) {
            val intent = Intent(mActivity, ImagePreviewDeletActivity::class.java)
            intent.putExtra("extra_image_items", itemSelectedList)
            intent.putExtra("selected_image_position", position)
            intent.putExtra("extra_from_items", true)
            intent.putExtra("PARAM_CAN_DEL", !useSuds)
            if (useSuds)
                mActivity?.startActivity(intent)
            else
                mActivity?.startActivityForResult(intent, requestPreview)
        } else {
            Toast.makeText(mActivity!!, mActivity!!.getString(R.string.Uploading_please_wait), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null activity throws here; call this before pickImages, previewImage or any result
     * arrives.
     */
    fun attach(activity: BaseActivity?) {
        this.mActivity = activity
        initActivity(activity!!)
    }

    /**
     * Example: offset 100 gives 1123, 2104 and 3104. The listener compares results against the
     * current fields, so set the offset before starting a pick.
     */
    fun setRequestCodeOffset(offset: Int) {
        requestGallery = offset + 1023
        requestCamera = offset + 2004
        requestPreview = offset + 3004
    }
}
