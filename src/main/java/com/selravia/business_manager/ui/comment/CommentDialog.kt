/*
 * A full-screen dialog that collects comment text and picked images, uploads each image, and
 * passes the text plus the URLs of uploaded images to a submit listener. A picked image goes from
 * the picker listener to addPicture and then to uploadImage, and uploadCallback writes the upload
 * result back into the items shared with the grid adapter. selImageList is the one list that the
 * picker, the grid and the OK button all read. The callbacks dismiss progressDialog with !!, so
 * showProgress must run before any result arrives.
 */
package com.selravia.business_manager.ui.comment

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.models.QiNiuResponseBean
import com.selravia.business_manager.ui.personal_center.ImageUrl
import com.selravia.business_manager.ui.task_changgui.ImageGridAdapter
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.SingleFileUploadUtil
import com.selravia.business_manager.utils.ThreadUtils
import com.selravia.business_manager.utils.UploadCallback
import com.selravia.outman.adapter.MatisseHelper
import com.selravia.outman.adapter.OnImagePickedListener
import com.lzy.imagepicker.bean.ImageItem
import org.jetbrains.anko.sdk25.coroutines.onClick
import java.io.File

class CommentDialog:Dialog {
    var activity: BaseActivity? = null
        private set
    private lateinit var imgHelper: MatisseHelper
    private var progressDialog:ProgressDialog? = null
    /**
     * The images shown in the grid. Only items whose url has been filled in are sent on submit.
     */
    lateinit  var selImageList:ArrayList<ImageItem>
    /**
     * The last batch returned by the picker. In preview mode it replaces selImageList outright.
     */
    lateinit var images:ArrayList<ImageItem>
    lateinit var mAdapter:ImageGridAdapter<ImageItem>
    var listener:OnSubmitListener?=null
        private set
    private val maxCount = 4
    /**
     * Without an explicit theme, the dialog uses the full-screen dialog style.
     */
    constructor(context: Context):this(context, com.selravia.business_manager.food_safty.R.style.Dialog_Fullscreen)
    constructor(context: Context, themeResId:Int):super(context,themeResId){
        // The cast throws if the dialog is built from any Context that is not a BaseActivity.
        this.activity = context as BaseActivity
        // init inflates the layout inside the constructor, so setTitleText works as soon as the
        // dialog exists.
        init()
        this.setCanceledOnTouchOutside(false)
    }

    private fun init() {
        selImageList = ArrayList()
        images = ArrayList()
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(com.selravia.business_manager.food_safty.R.layout.dialog_comment)

        imgHelper = MatisseHelper()
        // This starting limit of one is overwritten each time the plus cell is tapped.
        imgHelper.maxSelectNum = 1
        imgHelper.attach(activity)
        imgHelper.listener = (object:OnImagePickedListener{
            override fun onImagePicked(imgs:ArrayList<ImageItem>?,isPreview:Boolean) {
                if (imgs != null) {
                    images=imgs
                    // A preview result replaces the whole selection, but an empty one is ignored,
                    // so previewing can never clear the grid.
                    if (isPreview) {
                        if(!images.isEmpty()){
                            selImageList = images
                            mAdapter.setImages(selImageList)
                            mAdapter.notifyDataSetChanged()
                        }
                    } else {
                        // addPicture acts only on a batch of exactly one image and ignores any
                        // other size.
                        addPicture(images)
                    }
                }
            }
        })
        mAdapter = ImageGridAdapter(activity, selImageList, maxCount)
        mAdapter.setImagesAndMode(selImageList, false)
        val mImgGrid = this.findViewById(R.id.mGridImage) as RecyclerView
        mImgGrid.adapter = mAdapter
        mAdapter.setOnItemClickListener(object: ImageGridAdapter.OnItemClickListener<ImageItem> {
            override fun onItemClick(view: View?, item:ImageItem?, position:Int) {
                // The adapter reports position -1 for the trailing plus cell.
                if (position != -1) {
                    imgHelper.previewImage(position, selImageList, false)
                } else {
                    //最后的加号
                    imgHelper.maxSelectNum = selImageList.size + 1
                    // The limit set just above is the current count plus one. For example, with 2
                    // images selected the picker is told it may hold 3.
                    imgHelper.pickImages(2, selImageList)
                }
            }
            override fun onDeleteClick(view: View?, item: ImageItem?, position:Int) {
                // Only the list entry is removed. The adapter is then given the list again and
                // redrawn.
                selImageList.removeAt(position)
                mAdapter.setImages(selImageList)
                mAdapter.notifyDataSetChanged()

            }
        })

        val btnCancel = this.findViewById(R.id.mBtnCancel) as Button
        btnCancel.onClick {
            dismiss()
        }
        val btnOk = this.findViewById(R.id.mBtnOk) as Button
        btnOk.onClick {
            // With no listener set, OK just closes the dialog and the typed text is dropped.
            listener?.let {
                val lst = ArrayList<ImageUrl>()
                for (item in selImageList) {
                    // A url exists only after onSuccess, so images still uploading or failed are
                    // left out of the submitted list.
                    if (item.url != null)
                        lst.add(ImageUrl(item.url))
                }
                it.onSubmit((findViewById(R.id.mCommentContent) as EditText).text.toString(), lst)
            }
            dismiss()
        }
        // This runs after setContentView so the size settings apply to the inflated layout.
        adjustWindow()
    }

    private fun adjustWindow() {
        //调整dialog背景大小
        val dialogWindow = this.window!!
        val lp = dialogWindow.attributes
        dialogWindow.setGravity(Gravity.CENTER)
        // Makes the dialog as wide as the screen and as tall as its content, centred.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        val manager = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(displayMetrics)
        dialogWindow.attributes = lp
    }

    private fun uploadImage(imgPath:String) {
        LogUtils.log("xiaoming", "uploadImage")
        // The upload is started before the progress dialog is shown, and every callback path
        // dismisses that dialog.
        SingleFileUploadUtil(imgPath, uploadCallback).startUpload()
        showProgress("图片上传中！")
    }

    private val uploadCallback = object: UploadCallback {

        override fun onSuccess(path:String,resp:QiNiuResponseBean) {
            // The UI updates are queued through ThreadUtils.postDelayed with zero delay instead of
            // running directly in the callback.
            ThreadUtils.postDelayed(Runnable{
                progressDialog!!.dismiss()
                mAdapter.getImages().forEach {
                    // Items are matched by local path, so every grid entry with this path receives
                    // the returned url.
                    if (it.path == path) {
                        it.uploadStatus = UploadStatus.SUCCESS.status
                        it.url = resp.url
                    }
                }
                mAdapter.notifyDataSetChanged()
            }, 0)
        }

        override fun onProgress(path:String,percent:Int,current:Long,total:Long) {

        }

        override fun onStart(path:String) {
        }

        private val cache = HashMap<String,Int>()
        // On failure the image is taken out of the grid entirely, so the user must pick it again.
        override fun onFailure(path:String) {
            ThreadUtils.postDelayed(Runnable {
                progressDialog!!.dismiss()
                Toast.makeText(activity!!, "图片上传失败,请重新上传！", Toast.LENGTH_SHORT).show()
                val list = selImageList
                // iterate backwards so removing an entry does not shift the indices still to visit
                for (i in list.size - 1 downTo 0) {
                    val item = list[i]
                    if (item.path == path) {
                        item.uploadStatus = UploadStatus.FAIL.status
                        list.removeAt(i)
                    }
                }
                mAdapter.setImages(selImageList)
            }, 0)

        }

        // Cancelling only dismisses the progress dialog and leaves the item's status unchanged.
        override fun onCancelled(path:String) {
            progressDialog!!.dismiss()
        }

    }

    /**
     * The item is added to the grid even if its file is missing, but an upload starts only when
     * the file exists.
     */
    public fun addPicture(image:List<ImageItem>) {
        if (image.size==1) {
            val imagePath = image.get(0).path
            image.get(0).uploadStatus = 3
            selImageList.add(image.get(0))
            mAdapter.setImages(selImageList)
            LogUtils.log("xiaoming", "addPicture ${imagePath}")
            if (File(imagePath).exists()) {
                uploadImage(imagePath)
                mAdapter.notifyDataSetChanged()
            } else {
                LogUtils.log("xiaoming", "addPicture warning file not exist!!!")
            }
        }
    }

    /**
     * The listener is called once per OK tap, with the comment text and the uploaded URLs.
     */
    fun setOnSubmitListener(listener: OnSubmitListener) {
        this.listener = listener
    }

    fun setTitleText(str:String) {
        (findViewById(R.id.mTitle) as TextView).text = str
    }

    /**
     * Receives the EditText contents and the URLs, in grid order, of the images that finished
     * uploading.
     */
    interface OnSubmitListener {
        fun onSubmit(text:String, urls:ArrayList<ImageUrl>)
    }

    /**
     * Each call creates a new ProgressDialog and replaces the stored reference. It cannot be
     * cancelled, so it stays up until an upload callback dismisses it.
     */
    public fun showProgress(str:String) {
        progressDialog = ProgressDialog(activity)
        progressDialog!!.setTitle(null)
        progressDialog!!.setMessage(str)
        progressDialog!!.isIndeterminate = true
        progressDialog!!.setCancelable(false)
        progressDialog!!.setOnCancelListener(null)
        progressDialog!!.show()
    }
}
