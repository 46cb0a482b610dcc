/*
 * Shows the comments for one item and lets the user post new ones. onCreate reads a
 * ParamCommentSelectIn from the launching intent into paramModel, which serves both as the list
 * query and as the source of unionID and unionType for new posts. loadComments refreshes the list
 * from onResume, after a successful post and after the adapter reports a published reply. Each
 * network call subscribes on the io scheduler and delivers on the main thread, where the views are
 * updated.
 */
package com.selravia.business_manager.ui.comment

import android.os.Bundle
import android.util.Log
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

import kotlinx.android.synthetic.main.activity_comment_home.*

import org.jetbrains.anko.sdk25.coroutines.onClick

class CommentHomeActivity : BaseActivity() {
    /**
     * Assigned in onCreate from the intent extra and then read by every reload and every new post.
     */
    lateinit var paramModel: ParamCommentSelectIn

    lateinit var mAdapter: CommentHomeAdapter

    /**
     * On success it shows a toast and reloads the list so the new comment appears. Failures are
     * first handled by ErrorObserver and then forwarded to ErrorReporter.
     */
    private fun submitComment(model: ParamCommentAddIn) {
        RetrofitClient.getApiService()
            .addComment(model)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<String>(this) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    Toast.makeText(
                        this@CommentHomeActivity,
                        getString(R.string.add_comment_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The reload uses the original query, not the submitted model, so the list
                    // stays filtered to the same item.
                    loadComments(paramModel)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ErrorReporter.report(e.message.toString())
                }
            })
    }

    /**
     * Fetches the comments for the query and shows either the list or the empty placeholder.
     */
    private fun loadComments(model: ParamCommentSelectIn) {
        RetrofitClient.getApiService()
            .getCommentList(model)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<CommentSelectOut>(this) {
                override fun onNext(t: CommentSelectOut) {
                    super.onNext(t)

                    // Show the empty placeholder instead of the list when there are no comments
                    if (t.commentList.size == 0) {
                        iv_empty.visibility = View.VISIBLE
                        mList.visibility = View.GONE
                    } else {
                        iv_empty.visibility = View.GONE
                        mList.visibility = View.VISIBLE
                        // The adapter only receives data when the result is non-empty, so on an
                        // empty result any earlier rows stay behind the hidden list.
                        mAdapter.setData(t.commentList, false)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    ErrorReporter.report(e.message.toString())
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_home)

        applyStatusBarDefaultColor(this)
        mList.layoutManager = LinearLayoutManager(this)
        mAdapter = CommentHomeAdapter(false, this)
        mList.adapter = mAdapter
        // The adapter calls this after a reply is published, so replies also trigger a toast and a
        // full reload.
        mAdapter.listener = (object : CommentHomeAdapter.OnCommentAddedListener {
            override fun onCommentAdded() {
                Toast.makeText(
                    this@CommentHomeActivity,
                    getString(R.string.reply_published),
                    Toast.LENGTH_SHORT
                ).show()
                loadComments(paramModel)
            }
        })

        val parcelSerializable = intent.getSerializableExtra(EXTRA_PARAM_DATA)

        if (parcelSerializable != null) {
            paramModel = parcelSerializable as ParamCommentSelectIn
            // The adapter's selectedPosition takes the item's unionType.
            mAdapter.selectedPosition = paramModel.unionType
        } else {
            // Without the extra there is nothing to query, so the screen closes.
            finish()
        }

        mBtnAdd.onClick {
            val dialog = CommentDialog(this@CommentHomeActivity)
            dialog.setTitleText(getString(R.string.comment))
            dialog.setOnSubmitListener(object : CommentDialog.OnSubmitListener {
                override fun onSubmit(v: String, list: ArrayList<ImageUrl>) {
                    // Combines the dialog's text and images with the unionID and unionType of the
                    // item on screen, so the new comment attaches to that item.
                    val submitModel = ParamCommentAddIn().apply {
                        commentContent = v
                        commentImgArr = list
                        unionID = paramModel.unionID
                        unionType = paramModel.unionType
                    }
                    submitComment(submitModel)
                }
            })
            dialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("devuser", "onResume")
        // Because onResume also runs after onCreate, this call performs the first load as well as
        // the refresh on returning to the screen.
        loadComments(paramModel)
    }

    companion object {
        private val EXTRA_PARAM_DATA = "param_data"

        /**
         * Exposes the private extra key so callers can put the query model into the launching
         * intent.
         */
        fun getKey() = EXTRA_PARAM_DATA
    }
}
