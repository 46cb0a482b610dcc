/*
 * A rounded search box that reads its hint from styled attributes. Typing is debounced and passed
 * to textListener on the main thread, and the same stream shows the delete icon while the text is
 * non-blank. Tapping the delete icon clears the text. Both subscriptions live in one
 * CompositeDisposable: they are cleared on detach and rebuilt on attach when it is empty.
 */
package com.selravia.business_manager.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView

import com.selravia.business_manager.R
import com.selravia.business_manager.food_safty.R as FoodSafetyR

import com.selravia.business_manager.utils.LogUtils

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class SearchLayout : FrameLayout {

    val TAG = "SearchLayout"

    var hintString : String? = null
    var textListener: ((String) -> Unit)? = null

    /**
     * Holds both RxBinding subscriptions; its size tells onAttachedToWindow whether they need
     * rebuilding.
     */
    private lateinit var mDisposablesContainer: CompositeDisposable

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs, defStyle
    ) {
        initView(attrs, defStyle)
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        mDisposablesContainer = CompositeDisposable()

        val a = context.obtainStyledAttributes(
            attrs, R.styleable.SearchLayout, defStyle,
            0
        )
        // Index 0 is the first attribute of the SearchLayout styleable, and the array is recycled
        // straight after reading.
        hintString = a.getString(0)
        a.recycle()

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val containerView: ViewGroup = inflater.inflate(FoodSafetyR.layout.layout_search_round, this, true) as ViewGroup

        val etSearch = containerView.findViewById<EditText>(FoodSafetyR.id.et_search)
        hintString?.let { hint ->
            if (!hint.isBlank()) {
                etSearch.hint = hint
            }
        }

        val ivDel = containerView.findViewById<ImageView>(FoodSafetyR.id.iv_delete)
        subscribeViews(etSearch, ivDel)
    }

    private fun subscribeViews(etSearch: EditText, ivDel: ImageView) {


        // skipInitialValue drops the text emitted on subscription. debounce passes on only the
        // latest text after 400 ms without change, and because debounce emits on RxJava's
        // computation scheduler, observeOn returns to the main thread before the listener and icon
        // run.
        mDisposablesContainer.add(etSearch.textChanges()
            .skipInitialValue()
            .debounce(400, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { text ->
                textListener?.invoke(text.toString().apply {
                    LogUtils.log(TAG, "result:$this")
                })

                if (!text.isBlank()) {
                    ivDel.visibility = View.VISIBLE
                } else {
                    ivDel.visibility = View.INVISIBLE
                }
            })

        // Clearing also goes through textChanges, so 400 ms later the listener receives an empty
        // string and the icon becomes invisible.
        mDisposablesContainer.add(ivDel.clicks().subscribe {
            etSearch.setText("")
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On the first attach, the two subscriptions from initView are still present, so none are
        // added. After a detach, clear() has emptied the container, so both are created again.
        if (mDisposablesContainer.size() == 0) {
            subscribeViews(
                findViewById(FoodSafetyR.id.et_search),
                findViewById(FoodSafetyR.id.iv_delete)
            )
        }
    }

    /**
     * Subscriptions are cleared here and created again in onAttachedToWindow if the view is
     * attached again.
     */
    override fun onDetachedFromWindow() {
        mDisposablesContainer.clear()
        super.onDetachedFromWindow()
    }


}
