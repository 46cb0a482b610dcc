/*
 * Shows one comment with its replies and lets the user post a new reply. onCreate reads the
 * comment id from the launching intent and builds the two lists in initView. loadReplies then
 * fetches a ReplySelectOut on an IO thread, and showReplies renders it on the main thread. Posting
 * goes through CommentDialog into addComment, which reloads the whole reply list on success.
 * Deletions happen inside CommentReplyAdapter, which calls back through its ReplyCountListener so
 * the header count here stays current.
 */
package com.selravia.business_manager.ui.comment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personal_center.ImageUrl
import com.selravia.business_manager.utils.ErrorReporter
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.net.RetrofitClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_comment_reply.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class CommentReplyActivity : BaseActivity() {

    /**
     * Read once from the intent extra in onCreate; it is 0 when the extra is absent, and that 0 is
     * still sent to the server.
     */
    var commentId: Long = 0
        private set

    /**
     * Both adapters are assigned in initView, so initView has to run before loadReplies or
     * showReplies touch them; mAdapter1 holds only the parent comment, mAdapter the replies.
     */
    lateinit var mAdapter1: CommentHomeAdapter
    lateinit var mAdapter: CommentReplyAdapter

    companion object {

        private val commentIdKey = "param_comment_id"

        /**
         * Callers put the comment id under this key when starting the activity, matching the
         * getLongExtra lookup in onCreate.
         */
        fun getKey() = commentIdKey
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_reply)

        applyStatusBarDefaultColor(this)

        commentId = intent.getLongExtra(commentIdKey, 0)

        // initView comes before loadReplies because the response callback writes into the lateinit
        // adapters.
        initView()
        loadReplies()

        mBtnAdd.onClick {
            CommentDialog(this@CommentReplyActivity).apply {
                setTitleText(getString(R.string.Reply))
                setOnSubmitListener(object : CommentDialog.OnSubmitListener {
                    override fun onSubmit(content: String, images: ArrayList<ImageUrl>) {
                        ParamCommentAddIn().apply {
                            commentContent = content
                            commentImgArr = images
                            unionType = CommentUnionType.COMMENT_REPLY.getUnionType()
                            // The parent comment's id becomes the union id, so the new comment is
                            // filed as a reply to it.
                            unionID = commentId.toString()
                        }.let { addComment(it) }
                    }
                })
            }.show()
        }
    }

    private fun initView() {
        mList1.run {
            layoutManager = LinearLayoutManager(this@CommentReplyActivity)
            mAdapter1 = CommentHomeAdapter(true, this@CommentReplyActivity)
            adapter = mAdapter1
        }
        mList.run {
            layoutManager = LinearLayoutManager(this@CommentReplyActivity)
            this@CommentReplyActivity.mAdapter = CommentReplyAdapter()
            adapter = this@CommentReplyActivity.mAdapter
            // Deletions happen inside the adapter, so this callback recounts the header from the
            // adapter's own list; for example, 5 rows minus one deleted gives 4.
            this@CommentReplyActivity.mAdapter.replyCountListener = object : CommentReplyAdapter.ReplyCountListener {
                override fun onReplyCountChanged() {
                    mRepleyNum.text = getString(
                        R.string.Total_replies_to_this_comment,
                        this@CommentReplyActivity.mAdapter.mData.size.toString()
                    )
                }
            }
        }
    }

    private fun showReplies(out: ReplySelectOut) {
        mAdapter1.setData(listOf(out.comment), false)
        mRepleyNum.text = getString(
            R.string.Total_replies_to_this_comment,
            out.replyList.size.toString()
        )
        mRepleyNum.visibility = View.VISIBLE
        // With no replies, the old adapter rows are not cleared, only hidden behind the empty
        // image.
        if (out.replyList.size == 0) {
            iv_empty.visibility = View.VISIBLE
            mList.visibility = View.GONE
        } else {
            iv_empty.visibility = View.GONE
            mList.visibility = View.VISIBLE
            mAdapter.setData(out.replyList, false)
        }
    }

    fun loadReplies() {
        ParamCommentSelectIn().apply {
            this.commentID = this@CommentReplyActivity.commentId
        }.let {
            RetrofitClient.api.getReplyList(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorObserver<ReplySelectOut>(this) {
                    override fun onNext(t: ReplySelectOut) {
                        super.onNext(t)
                        this@CommentReplyActivity.showReplies(t)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // e.message can be null, in which case toString reports the text "null".
                        ErrorReporter.report(e.message.toString())
                    }
                })
        }
    }

    private fun addComment(input: ParamCommentAddIn) {
        RetrofitClient.api.addComment(input)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<String>(this) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    Toast.makeText(
                        this@CommentReplyActivity,
                        getString(R.string.reply_published),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The list is fetched again rather than the reply being inserted locally, so
                    // rows and count come from the server response.
                    loadReplies()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ErrorReporter.report(e.message.toString())
                }
            })
    }
}
