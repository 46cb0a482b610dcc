/*
 * Binds reply rows for CommentReplyActivity and handles deleting a reply. Each row shows avatar,
 * name, text, time and an image grid, and the delete icon appears only on the current user's own
 * replies. Tapping it opens a confirmation dialog whose confirm button calls deleteReply. On
 * server success, deleteReply removes the reply from mData, rebinds all rows and tells
 * replyCountListener so the activity can update its total.
 */
package com.selravia.business_manager.ui.comment

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.task_changgui.ImageGridAdapter
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.ErrorReporter
import com.selravia.business_manager.utils.loadImageOrUserName
import com.selravia.data.user.UserManager
import com.selravia.outman.net.RetrofitClient
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewDeletActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.item_comment_home.view.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class CommentReplyAdapter : BaseListAdapter<ObjectComment>() {

    interface ReplyCountListener {
        fun onReplyCountChanged()
    }

    /**
     * Passed as the span count to each row's ImageGridAdapter.
     */
    val gridSpanCount = 4
    /**
     * Set by the hosting activity; while null, deletions refresh the list but nothing outside the
     * adapter hears about it.
     */
    var replyCountListener: ReplyCountListener? = null

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_comment_home, parent, false)
        )

    override fun onBindItemViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (vh is ViewHolder) {
            vh.bindData(position, mData[position])
        }
    }

    inner class ViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        fun bindData(position: Int, model: ObjectComment) {
            mView.apply {
                mUserHead.loadImageOrUserName(model.commentHeadUrl, model.commentUserName)
                mUserName.text = model.commentUserName
                if (model.commentUserID == UserManager.currentUser().userId) {
                    mDeleteImage.visibility = View.VISIBLE
                } else {
                    mDeleteImage.visibility = View.GONE
                }
                // This context is later cast to BaseActivity in deleteReply, so the adapter must
                // be shown inside a BaseActivity or the cast throws ClassCastException.
                val context = this.context
                // The listener is replaced on every bind, so a recycled row always deletes the
                // model it currently shows.
                mDeleteImage.onClick {
                    var alertDialog: AlertDialogs
                    alertDialog = AlertDialogs(context)
                        .setTitle(context.getString(R.string.reminder))
                        .setMessage("立即删除该回复？")
                        .setCancelText(context.getString(R.string.cancel))
                        .setConfirmText(context.getString(R.string.delete))
                    alertDialog.setConfirmClickListener(View.OnClickListener {
                        // The position is looked up again when the deletion is confirmed.
                        ParamCommentDeleteIn(model.commentID)
                            .let { deleteReply(it, context, mData.indexOf(model)) }
                        alertDialog.dismiss()
                    })
                    alertDialog.show()
                }
                mCommentContent.text = model.commentContent
                // The row layout is shared with top-level comments; replies hide its reply count
                // and reply icon.
                mRepleyNum.visibility = View.GONE
                mRepleyImage.visibility = View.GONE
                mDate.text = DateUtils2.formatTime(model.commentTime, "HH:mm")

                // A new list and grid adapter are built on every bind, and the same list is handed
                // to the preview screen, so the preview sees exactly the row's images.
                val selectedImages = ArrayList<ImageItem>()
                val adapter =
                    ImageGridAdapter<ImageItem>(
                        context,
                        selectedImages,
                        gridSpanCount
                    )
                // A null image array leaves the grid empty.
                model.commentImgArr?.forEach { imageUrl ->
                    ImageItem().apply {
                        path = imageUrl.imgUrl
                    }.let { selectedImages.add(it) }
                }
                adapter.setImagesAndMode(selectedImages, true)

                adapter.setOnItemClickListener(object : ImageGridAdapter.OnItemClickListener<ImageItem> {
                    // Grid delete taps do nothing for posted replies, matching the preview opened
                    // with deletion turned off.
                    override fun onDeleteClick(view: View?, item: ImageItem, position: Int) {
                    }

                    override fun onItemClick(view: View?, item: ImageItem?, position: Int) {
                        // Opens the picker's preview at the tapped index over all of this row's
                        // images.
                        val intent = Intent(context, ImagePreviewDeletActivity::class.java)
                        intent.putExtra("extra_image_items", selectedImages)
                        intent.putExtra("selected_image_position", position)
                        intent.putExtra("extra_from_items", true)
                        intent.putExtra("PARAM_CAN_DEL", false)
                        context.startActivity(intent)
                    }
                })

                mImageGrid.adapter = adapter
            }
        }
    }

    private fun deleteReply(input: ParamCommentDeleteIn, context: Context, position: Int) {
        // The reply object is captured before the request and later removed by equality rather
        // than by index, so rows shifting during the request cannot remove the wrong one. A
        // position of -1 from indexOf gives null; the request is still sent, but nothing is
        // removed locally.
        val reply = mData.getOrNull(position)
        RetrofitClient.api.deleteComment(input)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<String>(
                context as BaseActivity
            ) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    Toast.makeText(
                        context,
                        context.getString(R.string.reply_has_been_deleted),
                        Toast.LENGTH_SHORT
                    ).show()
                    // 从列表中移除被删除的回复
                    reply?.let { mData.remove(it) }
                    // A full rebind refreshes every row after the removal shifts the later items
                    // down by one.
                    notifyDataSetChanged()
                    // 通知Activity更新显示
                    replyCountListener?.onReplyCountChanged()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // As in the activity, a null message is reported as the text "null".
                    ErrorReporter.report(e.message.toString())
                }
            })
    }
}
