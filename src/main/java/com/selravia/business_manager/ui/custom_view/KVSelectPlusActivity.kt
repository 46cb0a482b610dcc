/*
 * Shows a paged, selectable list loaded by RxLoadMoreLinearRecycleView and returns the rows the
 * user picked to the calling activity. onCreate reads its setup from intent extras: class objects
 * for the request parameter model, response converter and comparator are created by reflection,
 * and the model's declared fields are filled from name/value pairs. Every response passes through
 * one wrapping converter that checks `state`. In normal state it marks preselected models as
 * selected. Once search text arrives it uses the search converter instead. Clearing the search
 * returns to normal. Confirming returns the selected rows plus any preselected models no loaded
 * row matched.
 */
package com.selravia.business_manager.ui.custom_view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.models.SelraviaPageInfo
import com.selravia.business_manager.utils.Selectable
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivityForResult
import java.io.Serializable
import java.util.ArrayList
import java.util.Comparator
import java.util.concurrent.TimeUnit

class KVSelectPlusActivity : BaseActivity() {
    /**
     * Chooses the branch `converterWrapper` takes when a response arrives: `normal` for the main
     * request, `search` after debounced search text has been sent.
     */
    enum class State {
        normal, search
    }

    lateinit var adapter: TitleSelectAdapter<Selectable>
    lateinit var requestMethod: String
    /**
     * Created with `newInstance()`, so it needs a no-argument constructor, and each name in
     * `requestParamList` must be a field declared on this class itself.
     */
    lateinit var requestParamClazz: Class<Any>
    lateinit var requestParamModel: SelraviaPageInfo
    /**
     * Each pair is a declared field name and the value written into `requestParamModel` by
     * reflection before the first request.
     */
    lateinit var requestParamList: ArrayList<Pair<String, Any>>
    lateinit var displayFieldName: String
    private var headpicFieldName: String? = null
    private var converterClazz: Class<Any>? = null
    /**
     * Built from `converterClazz`; if it stays null, every normal-state response throws
     * IllegalStateException.
     */
    var converter: RxLoadMoreLinearRecycleView.ResponseConverter<Any, Any>? = null
    var multiSelect = false
    private var allowSearch = false
    var searchRequestMethod: String? = null
    private var searchRequestParamClazz: Class<Any>? = null
    private var searchRequestParamList: ArrayList<Pair<String, Any>>? = null
    var searchFieldName: String? = null
    private var searchConverterClazz: Class<Any>? = null
    private var searchRequestParamModel: SelraviaPageInfo? = null
    var searchConverter: RxLoadMoreLinearRecycleView.ResponseConverter<Any, Any>? = null
    /**
     * Preselected models from the caller. Entries leave this list as they match loaded rows, and
     * whatever is left is appended to the result on confirm.
     */
    var selectedModels: ArrayList<Parcelable>? = null
    // preselected models already matched to a loaded row, pending again when the list reloads
    private val matchedModels = ArrayList<Parcelable>()
    /**
     * Without this class no comparator exists, and no preselected model is ever matched to a row.
     */
    private var comparatorClazz: Class<Comparator<Any>>? = null

    var comparator: Comparator<Any>? = null
    var state = State.normal

    /**
     * Drops empty or whitespace-only text, so clearing the box never starts a search; returning to
     * normal state is left to the delete icon.
     */
    private object NonBlankFilter : io.reactivex.functions.Predicate<CharSequence> {
        override fun test(it: CharSequence): Boolean {
            return !it.isNullOrBlank()
        }

    }

    companion object Launcher {

        /**
         * The bounds require converter output to be Selectable and Parcelable, which the confirm
         * handler relies on when it casts selected rows to Parcelable. Class objects travel as
         * Serializable extras and are instantiated in onCreate. This launcher always sends
         * allow_search as false, so the search bar stays hidden for screens it starts.
         */
        fun <FROM, TO, T, C, S, P> start(
                context: Activity,
                requestCode: Int,
                title: String,
                requestMethod: String,
                requestParamsClazz: Class<T>,
                requestParamsList: ArrayList<Pair<String, Any>>,
                displayFieldName: String,
                headpicFieldName: String?,
                converterClazz: Class<C>,
                multiSelect: Boolean,
                selectedModels: ArrayList<S>?,
                comparatorClazz: Class<P>?
        ) where T : SelraviaPageInfo, P : Comparator<S>, S : Selectable, C : RxLoadMoreLinearRecycleView.ResponseConverter<FROM, TO>, TO : Selectable, TO : Serializable, TO : Parcelable {

            context.startActivityForResult<KVSelectPlusActivity>(requestCode,
                    "KVSelectPlusActivity_title" to title,
                    "KVSelectPlusActivity_request_name" to requestMethod,
                    "KVSelectPlusActivity_request_params_clazz" to requestParamsClazz,
                    "KVSelectPlusActivity_request_params_list" to requestParamsList,
                    "KVSelectPlusActivity_showField" to displayFieldName,
                    "KVSelectPlusActivity_headpic_field_name" to headpicFieldName,
                    "KVSelectPlusActivity_converter" to converterClazz,
                    "KVSelectPlusActivity_multi_select" to multiSelect,
                    "KVSelectPlusActivity_allow_search" to false,
                    "KVSelectPlusActivity_compator" to comparatorClazz,
                    "KVSelectPlusActivity_selected_models" to selectedModels
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.selravia.business_manager.food_safty.R.layout.kvselect_plus)
        applyStatusBarDefaultColor()
        // The Boolean from `toggleSelectAll` picks the checked or unchecked icon. This row is only
        // visible in multi-select mode.
        findViewById<RelativeLayout>(R.id.rl_select_all_root).onClick {
            if (adapter.toggleSelectAll()) {
                findViewById<ImageView>(R.id.iv).setImageResource(com.selravia.business_manager.food_safty.R.drawable.icon_multi_select_checked)
            } else {
                findViewById<ImageView>(R.id.iv).setImageResource(com.selravia.business_manager.food_safty.R.drawable.icon_multi_select_uncheck)
            }
        }
        requestMethod = intent.getStringExtra("KVSelectPlusActivity_request_name")
        requestParamClazz = intent.getSerializableExtra("KVSelectPlusActivity_request_params_clazz") as Class<Any>
        requestParamList = intent.getSerializableExtra("KVSelectPlusActivity_request_params_list") as ArrayList<Pair<String, Any>>
        displayFieldName = intent.getStringExtra("KVSelectPlusActivity_showField")
        headpicFieldName = intent.getStringExtra("KVSelectPlusActivity_headpic_field_name")
        converterClazz = intent.getSerializableExtra("KVSelectPlusActivity_converter") as Class<Any>?
        selectedModels = intent.getParcelableArrayListExtra<Parcelable>("KVSelectPlusActivity_selected_models")
        // Instantiated once here with `newInstance()`, so the comparator class needs a no-argument
        // constructor.
        comparatorClazz = intent.getSerializableExtra("KVSelectPlusActivity_compator") as Class<Comparator<Any>>?
        comparatorClazz?.let {
            comparator = it.newInstance()
        }
        multiSelect = intent.getBooleanExtra("KVSelectPlusActivity_multi_select", false)
        allowSearch = intent.getBooleanExtra("KVSelectPlusActivity_allow_search", false)
        // Hidden first, then shown only for multi-select, so single-select screens never offer
        // select-all.
        findViewById<RelativeLayout>(R.id.rl_select_all_root).visibility = View.GONE
        if (multiSelect) {
            findViewById<RelativeLayout>(R.id.rl_select_all_root).visibility = View.VISIBLE
        }
        // Search extras and the search model are read only when allow_search is true; otherwise
        // every search field stays null.
        if (allowSearch) {
            findViewById<RelativeLayout>(R.id.rl_search_bar).visibility = View.VISIBLE

            searchRequestMethod = intent.getStringExtra("KVSelectPlusActivity_search_request_method")
            searchRequestParamClazz = intent.getSerializableExtra("KVSelectPlusActivity_search_request_params_clazz") as Class<Any>
            searchRequestParamList = intent.getSerializableExtra("KVSelectPlusActivity_search_request_param_list") as ArrayList<Pair<String, Any>>?
            searchFieldName = intent.getStringExtra("KVSelectPlusActivity_search_field")
            searchConverterClazz = intent.getSerializableExtra("KVSelectPlusActivity_search_converter") as Class<Any>?
            searchRequestParamModel = searchRequestParamClazz!!.newInstance() as SelraviaPageInfo
            searchRequestParamList?.forEach {
                val f = searchRequestParamClazz!!.getDeclaredField(it.first)
                f.isAccessible = true
                f.set(searchRequestParamModel, it.second)
            }

            // Without a search converter class, search results go through the normal converter.
            searchConverter = (searchConverterClazz ?: converterClazz)?.newInstance() as RxLoadMoreLinearRecycleView.ResponseConverter<Any, Any>?
        } else {
            findViewById<RelativeLayout>(R.id.rl_search_bar).visibility = View.GONE
        }
        requestParamModel = requestParamClazz.newInstance() as SelraviaPageInfo
        converter = converterClazz?.newInstance() as RxLoadMoreLinearRecycleView.ResponseConverter<Any, Any>?
        requestParamList.forEach {
            val f = requestParamClazz.getDeclaredField(it.first)
            f.isAccessible = true
            f.set(requestParamModel, it.second)
        }
        // Passed to every `setRequest` call. It reads `state` when each response converts, so
        // `state` must be set before a request is issued for that response to take the right
        // branch.
        val converterWrapper = object : RxLoadMoreLinearRecycleView.ResponseConverter<Any, Any> {

            override fun convert(from: Any): List<Any> {
                if (state == State.normal) {
                    if (converter != null) {
                        val convertedList = converter!!.convert(from)
                        // Each preselected model that matches a loaded row marks that row selected
                        // and moves from selectedModels to matchedModels, so the result built on
                        // confirm lists it once; a reload of page 1 takes them back first. Models
                        // never loaded stay in selectedModels and are returned as they were.
                        if (findViewById<RxLoadMoreLinearRecycleView>(R.id.list).offSet == 1) {
                            selectedModels?.addAll(matchedModels)
                            matchedModels.clear()
                        }
                        // Example: selectedModels holds A and B, and page 1 loads a row equal to
                        // A. That row is marked selected and A moves to matchedModels, leaving
                        // [B]. Refreshing page 1 restores [B, A] and matching runs again.
                        if (selectedModels != null && selectedModels!!.size > 0 && comparator != null) {
                            convertedList.forEach {
                                selectedModels?.iterator()?.apply {
                                    while (hasNext()) {
                                        val child = next()
                                        // The comparator gets the loaded row first and the
                                        // preselected model second. Because a matched model is
                                        // removed, only the first row that matches it is marked.
                                        if (comparator!!.compare(it, child) == 0 && it is Selectable) {
                                            it.selected = true
                                            matchedModels.add(child)
                                            remove()
                                        }
                                    }
                                }
                            }
                        }
                        return convertedList
                    } else {
                        throw IllegalStateException("can not find converter!")
                    }
                } else {
                    // Search results come back unchanged: no preselection matching runs on them.
                    searchConverter?.let {
                        return it.convert(from)
                    }
                    throw IllegalStateException("can not find converter!")
                }
            }
        }
        findViewById<SelraviaToolBar>(R.id.toolbar).setTitle(intent.getStringExtra("KVSelectPlusActivity_title"))
        findViewById<SelraviaToolBar>(R.id.toolbar).setRightOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Collects rows whose `selected` flag is set from the adapter's current data into
                // the result extra.
                val intent = Intent()
                val returnItems = ArrayList<Parcelable>()
                adapter.dataList.filter {
                    it.selected
                }.run {
                    // 如果不是多选,则取选中项(取消选中拿到的是空的)
                    if (!multiSelect) {
                        if (size > 0) {
                            returnItems.addAll(this.map { it as Parcelable })
                        } else {
                            selectedModels?.apply {
                                returnItems.addAll(this)
                            }
                        }
                    } else {
                        returnItems.addAll(this.map { it as Parcelable })
                        selectedModels?.apply {
                            returnItems.addAll(this)
                        }
                    }
                    intent.putParcelableArrayListExtra("KVSelectPlusActivity_return_items", returnItems)
                }
                // Uses result code 100 rather than RESULT_OK, so callers must check for 100.
                setResult(100, intent)
                finish()
            }

        })

        // Turning off change animations lets a row re-render in place when its selection changes,
        // without the change animation.
        val animator = findViewById<RxLoadMoreLinearRecycleView>(R.id.list).itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false
        findViewById<RxLoadMoreLinearRecycleView>(R.id.list).setRequest(disposables, requestMethod, requestParamModel, converterWrapper)
        findViewById<RxLoadMoreLinearRecycleView>(R.id.list).layoutManager = LinearLayoutManager(this)
        findViewById<RxLoadMoreLinearRecycleView>(R.id.list).setPullToRefreshView(findViewById<SwipeRefreshLayout>(R.id.swiperefresh))
        // The adapter gets the field names it reads for the title and head picture, and the
        // multi-select flag.
        adapter = TitleSelectAdapter(displayFieldName, headpicFieldName, multiSelect)
        findViewById<RxLoadMoreLinearRecycleView>(R.id.list).setAdapter(adapter)


        // 取消搜索
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(object : View.OnClickListener {
            // `state` is reset before `setRequest` so the reload goes through the normal converter
            // and preselection matching. The empty text set next is dropped by NonBlankFilter and
            // starts no search.
            override fun onClick(v: View?) {
                state = State.normal
                findViewById<EditText>(R.id.et_search).setText("")
                findViewById<ImageView>(R.id.iv_delete).visibility = View.GONE
                findViewById<RxLoadMoreLinearRecycleView>(R.id.list).setRequest(disposables, requestMethod, requestParamModel, converterWrapper)
            }

        })


        // Only non-blank text that stays unchanged for 400 ms is passed on. Results are observed
        // on the main thread because `onNext` touches views. The subscription is kept in
        // `disposables` through `onSubscribe`.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(findViewById<EditText>(R.id.et_search)).filter(NonBlankFilter).debounce(400, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object : Observer<CharSequence> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: CharSequence) {
                // Set before `setRequest` so the search response takes the search-converter
                // branch.
                state = State.search
                findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                // getDeclaredField only finds fields declared on searchRequestParamClazz itself, not
                // inherited ones, so searchFieldName must name such a field or this throws
                // NoSuchFieldException.
                val f = searchRequestParamClazz!!.getDeclaredField(searchFieldName!!)
                f.isAccessible = true
                // The search text is written into the search model, so the normal request keeps
                // its own parameters.
                f.set(searchRequestParamModel, t.toString())
                findViewById<RxLoadMoreLinearRecycleView>(R.id.list).setRequest(disposables, searchRequestMethod!!, searchRequestParamModel!!, converterWrapper)
            }

            override fun onError(e: Throwable) {
                // After onError the stream has ended, so later text changes trigger no more
                // searches on this screen.
                e.printStackTrace()
            }

        })

    }
}
