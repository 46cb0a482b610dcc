/*
 * Shows a comment count label for one item and opens the comment screen when it is tapped.
 * setCommentNum must be called first: it stores the query, registers the view as a lifecycle
 * observer of the host activity and sets the click handler. On each later ON_RESUME the count is
 * fetched on the IO scheduler and written to the label on the main thread. The host context must
 * be a BaseActivity, because both the cast and the observer registration depend on it.
 */
package com.selravia.business_manager.ui.comment

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.ErrorReporter
import com.selravia.outman.net.RetrofitClient

import io.reactivex.android.schedulers.AndroidSchedulers

import org.jetbrains.anko.sdk25.coroutines.onClick

class WidgetCommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), LifecycleObserver {

    lateinit var mCommentTxt: TextView

    lateinit var mContent:Context

    var model:ParamCommentSelectIn?=null

    init {
        initView(context)
    }

    private fun initView(c: Context){
        mCommentTxt = LayoutInflater.from(c).inflate(R.layout.widget_comment_layout, this, true).findViewById(R.id.mCommentTxt)
        mContent = c
    }

    // Reloads the comment count each time the host activity resumes
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun ON_RESUME(){
        // Until setCommentNum stores a query, a resume does nothing.
        if(model != null){
            RetrofitClient.apiService()
                .getCommentNum(model!!)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorObserver<CommentNum>(context as BaseActivity, false) {
                    override fun onNext(data: CommentNum) {
                        super.onNext(data)
                        // A zero count shows the no-comments text; a count of 3 fills the comments
                        // format string with "3".
                        if (data.num == 0) {
                            mCommentTxt.text = this@WidgetCommentView.context.getString(R.string.no_comments)
                        } else {
                            mCommentTxt.text = this@WidgetCommentView.context.getString(R.string.comments, data.num.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ErrorReporter.report("${e.message}")
                    }
                })
        }
    }

    fun setCommentNum(param: ParamCommentSelectIn){
        this.model = param
        (mContent as BaseActivity).lifecycle.addObserver(this)
        mCommentTxt.visibility = visibility

        mCommentTxt.onClick {
            mContent.startActivity(Intent(mContent, CommentHomeActivity::class.java).apply {
                // The same param object travels to CommentHomeActivity under that activity's key.
                putExtra(CommentHomeActivity.getKey(),param)
            })
        }
    }
}
