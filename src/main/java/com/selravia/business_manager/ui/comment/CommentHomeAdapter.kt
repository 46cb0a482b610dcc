/*
 * Shows a list of comments, one row each, and wires every row's taps to a reply screen, a reply
 * dialog, a delete confirmation and an image preview. Each row is drawn from the base list's mData
 * by the inner ViewHolder. Replies and deletions are sent to the API on an IO thread, and their
 * results arrive on the main thread. A successful reply only notifies the listener, while a
 * successful delete removes the row locally and redraws the list. With readOnly set, tapping a row
 * does nothing and the reply and delete controls are hidden.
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
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.personal_center.ImageUrl
import com.selravia.business_manager.ui.task_changgui.ImageGridAdapter
import com.selravia.business_manager.utils.ErrorReporter
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.loadImageOrUserName
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.net.RetrofitClient
import com.selravia.data.user.UserManager
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewDeletActivity

import kotlinx.android.synthetic.main.item_comment_home.view.*

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivity

class CommentHomeAdapter(val readOnly: Boolean, val baseActivity: BaseActivity) :
  BaseListAdapter<Comment>() {
  /**
   * Called after the server accepts a reply. The adapter adds nothing to mData itself, so any
   * refresh of the list has to come from this listener.
   */
  var listener: OnCommentAddedListener? = null
  var selectedPosition: Int? = null
  /**
   * Column count given to each row's ImageGridAdapter.
   */
  val imageColumnCount = 4

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.item_comment_home, parent, false)
    return ViewHolder(view)
  }

  /**
   * Sends a reply built by a row's reply dialog. onNext calls super first so ErrorObserver's own
   * handling runs before the listener is told.
   */
  private fun submitComment(param: ParamCommentAddIn) {
    RetrofitClient.getApiService().addComment(param).subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(object : ErrorObserver<String>(baseActivity) {
        override fun onNext(t: String) {
          super.onNext(t)
          listener?.onCommentAdded()

        }

        override fun onError(e: Throwable) {
          super.onError(e)
          ErrorReporter.report(e.message.toString())
        }
      })
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is ViewHolder) {
      holder.bindData(position, mData[position])
    }
  }

  inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
    /**
     * The position captured by the delete lambda is the one at bind time. removeComment uses it
     * only to pick the comment object before the request starts.
     */
    fun bindData(position: Int, model: Comment) {
      itemView.onClick {
        if (!readOnly)
          itemView.context.startActivity<CommentReplyActivity>(CommentReplyActivity.getKey() to model.commentID)
      }

      // commentUserName must be non-null here, because the !! throws otherwise.
      itemView.mUserHead.loadImageOrUserName(model.commentHeadUrl, model.commentUserName!!)
      itemView.mUserName.text = model.commentUserName
      // The delete icon shows only on the logged-in user's own comments. The readOnly block below
      // runs later and overrides this.
      if (model.commentUserID == UserManager.getUser().userId)
        itemView.mDeleteImage.visibility = View.VISIBLE
      else
        itemView.mDeleteImage.visibility = View.GONE

      itemView.mDeleteImage.onClick {
        val dialog = AlertDialogs(itemView.context).setTitle(baseActivity.getString(R.string.reminder))
          .setMessage(baseActivity.getString(R.string.Delete_the_comment_immediately))
          .setCancelText(baseActivity.getString(R.string.cancel))
          .setConfirmText(baseActivity.getString(R.string.delete))
        dialog.setConfirmClickListener(View.OnClickListener {
          removeComment(ParamCommentDeleteIn(model.commentID), itemView.context, position)
          dialog.dismiss()
        })
        dialog.show()
      }
      itemView.mCommentContent.text = model.commentContent
      itemView.mRepleyNum.text = model.replyNum.toString()
      itemView.mDate.text = DateUtils2.formatDate(model.commentTime, "HH:mm")
      // This must stay after the ownership check above so that read-only mode always hides delete.
      if (readOnly) {
        itemView.mRepleyNum.visibility = View.GONE
        itemView.mRepleyImage.visibility = View.GONE
        itemView.mDeleteImage.visibility = View.GONE
      }

      itemView.mRepleyImage.onClick {
        CommentDialog(baseActivity).also {
          it.setTitleText(baseActivity.getString(R.string.Reply))
          it.setOnSubmitListener(object : CommentDialog.OnSubmitListener {
            override fun onSubmit(str: String, list: ArrayList<ImageUrl>) {
              val param = ParamCommentAddIn()
              param.commentContent = str
              param.commentImgArr = list
              param.unionType = CommentUnionType.COMMENT_REPLY.getUnionType()
              // A reply is itself a comment: its union type is COMMENT_REPLY and its unionID is
              // the parent comment's ID as a string.
              param.unionID = model.commentID.toString()
              submitComment(param)
            }
          })
        }.show()

      }
      // A fresh list is made on every bind, so each row's grid and preview use only that row's
      // images. A null commentImgArr gives an empty grid.
      val items = ArrayList<ImageItem>()
      val ImageAdapter = ImageGridAdapter<ImageItem>(itemView.context, items, imageColumnCount)

      model.commentImgArr?.forEach {
        val imageItem = ImageItem()
        imageItem.path = it.imgUrl
        items.add(imageItem)
      }
      ImageAdapter.setImagesAndMode(items,true)
      ImageAdapter.setOnItemClickListener(object : ImageGridAdapter.OnItemClickListener<ImageItem> {
        override fun onItemClick(view: View?, item: ImageItem?, position: Int) {

          val intent = Intent(itemView.context, ImagePreviewDeletActivity::class.java)
          // The preview gets the row's full image list plus the tapped index. For example, tapping
          // the third image sends position 2.
          intent.putExtra("extra_image_items", items)
          intent.putExtra("selected_image_position", position)
          intent.putExtra("extra_from_items", true)
          intent.putExtra("PARAM_CAN_DEL", false)
          itemView.context.startActivity(intent)

        }

        override fun onDeleteClick(view: View?, item: ImageItem, position: Int) {
        }
      })
      itemView.mImageGrid.setAdapter(ImageAdapter)


    }
  }

  private fun removeComment(param: ParamCommentDeleteIn, context: Context, position: Int) {
    // The comment is taken before the request, so success removes this exact object by identity
    // even if rows shifted meanwhile.
    val comment = mData[position]

    RetrofitClient.getApiService().deleteComment(param).subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(object : ErrorObserver<String>(baseActivity) {
        override fun onNext(t: String) {
          super.onNext(t)
          // mActivity comes from BaseListAdapter, and the !! throws if it is null.
          Toast.makeText(
            context,
            mActivity!!.getString(R.string.Comment_deleted_successfully),
            Toast.LENGTH_SHORT
          ).show()
          // Drops the row that was tapped, wherever it now sits, then redraws the whole
          // list.
          val index = mData.indexOfFirst { it === comment }
          if (index >= 0) mData.removeAt(index)
          // A full redraw rebinds every row, which refreshes the positions captured in the other
          // rows' delete lambdas.
          notifyDataSetChanged()
        }


        override fun onError(e: Throwable) {
          super.onError(e)
          ErrorReporter.report(e.message.toString())
        }
      })
  }

  interface OnCommentAddedListener {
    fun onCommentAdded()
  }

}
