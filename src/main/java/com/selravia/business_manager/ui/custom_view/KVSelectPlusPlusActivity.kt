/*
 * Shows a paged, optionally searchable list of key-value items and returns the user's picks to the
 * caller as a Parcelable list under result code 100. `start` packs class objects, field/value
 * pairs and flags into Intent extras. `onCreate` turns them back into a request model, converters
 * and a comparator by no-argument reflection, and writes the fields by name. It then wires one
 * `converterNormal` into the list; that converter branches on `state`, so the same object parses
 * both normal and search responses. Search text changes switch `state` and reissue the request
 * with the search model. `returnSelected` merges adapter picks with preselected models that were
 * never matched on a loaded page.
 */
package com.selravia.business_manager.ui.custom_view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.SelraviaPageInfo
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.Selectable
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.kvselect_plus_plus.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.startActivityForResult
import java.io.Serializable
import java.util.Comparator
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 以activity的方式, 展示KeyValuePlus类型数据源
 */
open class KVSelectPlusPlusActivity : BaseActivity() {

    /**
     * Read at conversion time by converterNormal to pick a branch, and by
     * `updateSelectAllVisibility`; `onNext` sets it to search, while the delete button or an
     * emptied search box sets it back to normal.
     */
    var state = State.normal
    private val tag = "KVSelectPlusPlusActivity"
    /**
     * Assigned after the first `setRequest` call in `onCreate`; `returnSelected` filters its
     * `dataList`, so only items already loaded into the list can be returned from it.
     */
    lateinit var adapter: KvppSelectAdapter<KVPPModel>
    lateinit var tvSelectAll: TextView

    fun getTag() = tag

    lateinit var requestMethod: String
    lateinit var requestParamClazz: Class<Any>
    lateinit var requestParamModel: SelraviaPageInfo
    lateinit var requestParamList: ArrayList<Pair<String, Any>>
    /**
     * Turned into `converter` by a no-argument `newInstance`; when the extra is absent,
     * `converter` stays null and a normal-state response with a non-null body throws
     * `IllegalStateException`.
     */
    private var converterClazz: Class<RxLoadMoreLinearRecycleView.ResponseConverter<Any, KVPPInterface>>? = null
    private var converter: RxLoadMoreLinearRecycleView.ResponseConverter<Any, KVPPInterface>? = null
    private var searchConverter: RxLoadMoreLinearRecycleView.ResponseConverter<Any, KVPPInterface>? = null
    fun getSearchConverter() = searchConverter
    private var adapterLayoutId: Int = 0
    private var multiSelect = false
    private var allowSearch = false
    /**
     * Preselected models from the caller. converterNormal removes each one once it matches a
     * loaded item, so afterwards this holds only models not yet seen on any loaded page, and
     * `returnSelected` appends that remainder.
     */
    private var selectedItems: ArrayList<Parcelable>? = null
    private var comparatorClazz: Class<Comparator<Any>>? = null
    private var comparator: Comparator<Any>? = null
    private var searchField: String? = null
    private var searchRequestMethod: String? = null
    private var searchParamClazz: Class<Any>? = null
    private var searchParamModel: SelraviaPageInfo? = null
    private var searchParamList: ArrayList<Pair<String, Any>>? = null
    private var searchConverterClazz: Class<Any>? = null

    fun getSearchField() = searchField
    fun getSearchRequestMethod() = searchRequestMethod
    fun getSelectedItems() = selectedItems
    fun getComparatorValue() = comparator
    /**
     * True only when the add-all title extra is present and not blank; together with `multiSelect`
     * it gates the select-all controls.
     */
    private var hasAddAll = false
    lateinit var addAllTitle: String

    /**
     * Cleared and refilled on every normal-state conversion, so it holds the raw converted items
     * of the latest response only, not all pages loaded so far.
     */
    private var convertedItems: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList()
    fun getConvertedItems() = convertedItems

    fun getConverterValue() = converter

    /**
     * In single-select mode, the loaded items matching `predicate` win; only when none match are
     * the leftover preselected models returned. In multi-select mode both are concatenated.
     * Example, multi-select with preselected A and B: a page loads A, which is marked and removed,
     * leaving [B]; the user also picks C; the confirm button then returns [A, C, B].
     */
    open fun returnSelected(predicate: (Selectable) -> Boolean) {
        val intent = Intent()
        val returnSelected = arrayListOf<Parcelable>()
        val selected = adapter.dataList.filter(predicate)
        if (!multiSelect) {
            if (selected.isNotEmpty()) {
                returnSelected.addAll(selected as Collection<Parcelable>)
            } else {
                selectedItems?.let { returnSelected.addAll(it) }
            }
        } else {
            returnSelected.addAll(selected as Collection<Parcelable>)
            selectedItems?.let { returnSelected.addAll(it) }

        }
        intent.putParcelableArrayListExtra("KVSelectPlusPlusActivity_return_items", returnSelected)
        setResult(100, intent)
        finish()
    }

    /**
     * Search state always hides the add-all text; outside search it shows only when an add-all
     * title was given and multi-select is on.
     */
    fun updateSelectAllVisibility() {
        if (state == State.search) {
            tvSelectAll.visibility = View.GONE
        } else if (hasAddAll && multiSelect) {
            tvSelectAll.visibility = View.VISIBLE
        } else {
            tvSelectAll.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.kvselect_plus_plus)
        applyStatusBarDefaultColor()
        // Clicking `ib_confirm` asks for confirmation and then calls `returnSelected { true }`,
        // which returns every loaded adapter item, plus the leftover preselected models in
        // multi-select mode.
        tvSelectAll = findViewById<TextView>(R.id.ib_confirm)
        tvSelectAll.setOnClickListener {
            val dialogs = AlertDialogs(this@KVSelectPlusPlusActivity)
            dialogs.setMessage("是否添加所有门店").setCancelText("取消").setOnCancelListener { d, b ->
                d.dismiss()
            }.setConfirmText("添加").setOnConfirmListener { dilog, button ->
                returnSelected { true }
                dialogs.dismiss()
            }.show()
        }

        // `toggleSelectAll` reports the new all-selected state, and the checkbox icon is set to
        // match it.
        rl_select_all_root.onClick {
            if (adapter.toggleSelectAll()) {
                iv.setImageResource(R.drawable.icon_multi_select_checked)
            } else {
                iv.setImageResource(R.drawable.icon_multi_select_uncheck)
            }
        }


        // All extras are read here, before `requestParamModel` is built below and before the first
        // `setRequest`. The request-name and params-list extras are cast to non-null types, so a
        // launch without them fails here.
        intent.run {
            requestMethod = intent.getStringExtra("KVSelectPlusPlusActivity_request_name")
            requestParamClazz = this.getSerializableExtra("KVSelectPlusPlusActivity_request_params_clazz") as Class<Any>
            requestParamList = this.getSerializableExtra("KVSelectPlusPlusActivity_request_params_list") as ArrayList<Pair<String, Any>>
            converterClazz = this.getSerializableExtra("KVSelectPlusPlusActivity_converter") as Class<RxLoadMoreLinearRecycleView.ResponseConverter<Any, KVPPInterface>>?
            selectedItems = getParcelableArrayListExtra("KVSelectPlusPlusActivity_selected_models")
            comparatorClazz = this.getSerializableExtra("KVSelectPlusPlusActivity_compator") as Class<Comparator<Any>>?
            adapterLayoutId = intent.getIntExtra("KVSelectPlusPlusActivity_adapter_layout_id", R.layout.item_key_value_plus_plus)
            // When the extra is absent, `addAllTitle` stays uninitialised; it is read only inside
            // this branch.
            if (intent.hasExtra("KVSelectPlusPlusActivity_add_all_title")) {
                addAllTitle = intent.getStringExtra("KVSelectPlusPlusActivity_add_all_title")
                if (addAllTitle.isBlank()) {
                    hasAddAll = false
                } else {
                    hasAddAll = true
                    tvSelectAll.text = addAllTitle
                }
            } else {
                hasAddAll = false
            }
            // Without a comparator class, no comparator exists, and converterNormal marks no
            // loaded item as preselected.
            comparatorClazz?.let {
                comparator = comparatorClazz?.newInstance()
            }

            multiSelect = getBooleanExtra("KVSelectPlusPlusActivity_multi_select", false)
            allowSearch = getBooleanExtra("KVSelectPlusPlusActivity_allow_search", false)

            // The select-all row starts hidden and becomes visible only for multi-select with an
            // add-all title; otherwise the add-all text is hidden as well.
            rl_select_all_root.visibility = View.GONE
            if (multiSelect && hasAddAll) {
                rl_select_all_root.visibility = View.VISIBLE
            } else {
                tvSelectAll.visibility = View.GONE

            }

            // Search extras are read only when search is allowed; the search model is built the
            // same way as the request model below.
            if (allowSearch) {
                rl_search_bar.visibility = View.VISIBLE
                searchRequestMethod = intent.getStringExtra("KVSelectPlusPlusActivity_search_request_method")
                searchParamClazz = intent.getSerializableExtra("KVSelectPlusPlusActivity_search_request_params_clazz") as Class<Any>
                searchParamList = intent.getSerializableExtra("KVSelectPlusPlusActivity_search_request_param_list") as ArrayList<Pair<String, Any>>?
                searchField = intent.getStringExtra("KVSelectPlusPlusActivity_search_field")
                searchConverterClazz = this.getSerializableExtra("KVSelectPlusPlusActivity_search_converter") as Class<Any>?

                // The search parameter class must extend SelraviaPageInfo and have a no-argument
                // constructor.
                searchParamModel = searchParamClazz!!.newInstance() as SelraviaPageInfo?
                searchParamList?.forEach { field ->
                    val fieldSearch = searchParamClazz!!.getDeclaredField(field.first)
                    // `getDeclaredField` sees only fields declared directly on the search class,
                    // so a pair naming an inherited field throws `NoSuchFieldException`.
                    fieldSearch.isAccessible = true
                    fieldSearch.set(searchParamModel, field.second)
                }
                // Without a search converter class, search results go through the normal converter.
                searchConverter = (searchConverterClazz ?: converterClazz)?.newInstance() as RxLoadMoreLinearRecycleView.ResponseConverter<Any, KVPPInterface>?

            } else {
                rl_search_bar.visibility = View.GONE
            }
            // Built by the no-argument constructor, then filled by reflection. A pair whose first
            // element is a field name and whose second is 5 writes 5 into that field, bypassing
            // setters and visibility.
            requestParamModel = requestParamClazz.newInstance() as SelraviaPageInfo
            converter = converterClazz?.newInstance()
            for (field in requestParamList) {
                val mField = requestParamClazz.getDeclaredField(field.first)
                mField.isAccessible = true
                mField.set(requestParamModel, field.second)
            }
        }
        // Used for both the normal and the search request. It branches on `state` when the
        // response arrives, not on which request produced it, and it shows the empty-view text for
        // null or empty results.
        val converterNormal = object : RxLoadMoreLinearRecycleView.ResponseConverter<Any, KVPPModel> {
            override fun convert(body: Any?): List<KVPPModel> {
                if (state == State.normal) {
                    if (body == null) {
                        tv_no_data.apply {
                            text = "没有数据"
                            visibility = View.VISIBLE
                        }
                        return arrayListOf()
                    }
                    // With no converter instantiated from the extras, a non-null normal response
                    // cannot be parsed and this throws.
                    val normalConverter = converter ?: throw IllegalStateException("can not find converter!")
                    val list = normalConverter.convert(body)
                    convertedItems.clear()
                    convertedItems.addAll(list)
                    // mark loaded items that match a preselected model and drop the match from the pending list
                    if (selectedItems != null && selectedItems!!.size > 0 && comparator != null) {
                        // Each loaded item is compared against every remaining preselected model.
                        // A matched model is removed at once, so it marks at most one loaded item,
                        // and later pages compare only against what is left. Items that are not
                        // `Selectable` are never marked, and nothing is removed for them.
                        for (item in list) {
                            val it = selectedItems?.iterator()
                            while (it?.hasNext() == true) {
                                val selected = it.next()
                                if (comparator!!.compare(item, selected) == 0 && item is Selectable) {
                                    item.selected = true
                                    it.remove()
                                }
                            }
                        }
                    }
                    if (list.isNotEmpty()) {
                        tv_no_data.visibility = View.GONE
                    } else {
                        tv_no_data.apply {
                            text = "没有数据"
                            visibility = View.VISIBLE
                        }
                    }
                    // Each converted `KVPPInterface` item is mapped through `asKVPPmodel` to the
                    // model type the adapter holds.
                    return list.map { it.asKVPPmodel() }
                } else {
                    if (body == null) {
                        tv_no_data.apply {
                            text = "无搜索结果"
                            visibility = View.VISIBLE
                        }
                        return arrayListOf()
                    }
                    // `return` inside `let` leaves `convert` itself, so an empty search result
                    // yields an empty list after setting the no-result text.
                    val list = searchConverter?.let {
                        LogUtils.log(tag, "convert -->>>> $searchConverter")
                        val result = it.convert(body)
                        if (result == null || result.isEmpty()) {
                            tv_no_data.apply {
                                text = "无搜索结果"
                                visibility = View.VISIBLE
                            }
                            return arrayListOf()
                        }
                        tv_no_data.visibility = View.GONE
                        result
                    }
                            ?: throw IllegalStateException("can not find converter!")
                    // Search results skip the preselection marking and are not written to
                    // `convertedItems`.
                    return list.map { it.asKVPPmodel() }
                }
            }
        }

        // The toolbar's right button returns only the items whose `selected` flag is set.
        toolbar.run {
            setTitle(intent.getStringExtra("KVSelectPlusPlusActivity_title"))
            setRightOnClickListener {
                returnSelected { it.selected }
            }
        }
        // The list pulls to refresh through `swiperefresh` and issues the first normal request
        // with converterNormal right away.
        list.run {
            val linearLayoutManager = LinearLayoutManager(this@KVSelectPlusPlusActivity)
            layoutManager = linearLayoutManager
            setPullToRefreshView(swiperefresh)
            addItemDecoration(DividerItemDecoration(context, linearLayoutManager.orientation).apply {
                setDrawable(this@KVSelectPlusPlusActivity.resources.getDrawable(R.drawable.divider_line))
            })

            setRequest(disposables, requestMethod, requestParamModel, converterNormal)

        }

        // Multi-select mode and the item layout are fixed when the adapter is created.
        adapter = KvppSelectAdapter<KVPPModel>(multiSelect, adapterLayoutId)
        list.adapter = adapter

        // Clears the search box and restores normal state before reloading, so the reloaded
        // response takes the normal branch of converterNormal.
        iv_delete.setOnClickListener {
            state = State.normal
            updateSelectAllVisibility()
            et_search.setText("")
            iv_delete.visibility = View.GONE
            // The normal request is reissued with requestParamModel, which never holds the search
            // term.
            list.setRequest(disposables, requestMethod, requestParamModel, converterNormal)
        }
        // RxBinding's `textChanges` emits the current text on subscribe. `skipWhile` drops
        // emissions until the first non-blank text, and after that every change passes, including
        // a cleared box. `debounce` keeps only the last value after 400 ms of quiet, so typing
        // "ab" quickly yields one emission of "ab". Results are moved to the main thread because
        // `onNext` touches views.
        et_search.textChanges()
                .skipWhile { it.isBlank() }
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<CharSequence> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        // The subscription joins the same `disposables` that are handed to
                        // `setRequest`.
                        disposables.add(d)
                    }

                    override fun onNext(t: CharSequence) {
                        state = State.search
                        iv_delete.visibility = View.VISIBLE
                        // The search term goes into the search model, so the normal request keeps
                        // its own parameters.
                        val fieldSearch = searchParamClazz!!.getDeclaredField(searchField!!)
                        fieldSearch.isAccessible = true
                        fieldSearch.set(searchParamModel, t.toString())
                        // The search request is sent even for empty text. State then flips back to
                        // normal below, so that response is parsed by the normal branch, with
                        // preselection marking applied.
                        list.setRequest(disposables, searchRequestMethod!!, searchParamModel!!, converterNormal)
                        if (t.isEmpty()) {
                            state = State.normal
                        }
                        updateSelectAllVisibility()
                    }

                    // Errors are only printed; under the Rx contract the subscription ends here,
                    // and later text changes trigger no search.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })

    }

    /**
     * `normal` loads through `requestMethod` and `requestParamModel`; `search` loads through the
     * search method and search model.
     */
    enum class State { normal, search }

    companion object {
        /**
         * @param compator matches loaded items against selectItems; if null no item is preselected
         * @param requestParamsList [Pair<field, value>]
         * @param converterClazz converts a request response to a list of key-value
         */
        fun <FROM, TO, T : SelraviaPageInfo, C : RxLoadMoreLinearRecycleView.ResponseConverter<FROM, TO>, S : Selectable, P : Comparator<S>>
                /**
                 * Packs every argument into extras under the keys `onCreate` reads, passing class
                 * objects as `Serializable` so they can be instantiated there. The search
                 * parameter class shares type `T` with the request class. The caller receives the
                 * picks in `onActivityResult` with `requestMethodLauncher` as the request code and
                 * result code 100.
                 */
                start(context: Activity, requestMethodLauncher: Int,
                      title: String,
                      requestMethod: String,
                      requestParamsClazz: Class<T>,
                      requestParamsList: ArrayList<Pair<String, Any>>,
                      converterClazz: Class<C>,
                      multiSelect: Boolean,
                      allowSearch: Boolean,
                      searchRequestMethod: String? = null, searchParamClazz: Class<T>? = null, searchParamList: ArrayList<Pair<String, Any>>? = null, searchField: String? = null,
                      searchConverterClazz: Class<C>? = null,
                      selectItems: java.util.ArrayList<S>? = null,
                      compator: Class<P>? = null,
                      addAllTitle: String? = null,
                      adapterLayoutId: Int = R.layout.item_key_value_plus_plus)
                where TO : Serializable, TO : Parcelable, TO : KVPPInterface {
            context.startActivityForResult<KVSelectPlusPlusActivity>(
                    requestMethodLauncher,
                    "KVSelectPlusPlusActivity_title" to title,
                    "KVSelectPlusPlusActivity_request_name" to requestMethod,
                    "KVSelectPlusPlusActivity_request_params_clazz" to requestParamsClazz,
                    "KVSelectPlusPlusActivity_request_params_list" to requestParamsList,
                    "KVSelectPlusPlusActivity_converter" to converterClazz,
                    "KVSelectPlusPlusActivity_search_request_method" to searchRequestMethod,
                    "KVSelectPlusPlusActivity_search_request_params_clazz" to searchParamClazz,
                    "KVSelectPlusPlusActivity_search_field" to searchField,
                    "KVSelectPlusPlusActivity_search_converter" to searchConverterClazz,
                    "KVSelectPlusPlusActivity_search_request_param_list" to searchParamList,
                    "KVSelectPlusPlusActivity_multi_select" to multiSelect,
                    "KVSelectPlusPlusActivity_allow_search" to allowSearch,
                    "KVSelectPlusPlusActivity_compator" to compator,
                    "KVSelectPlusPlusActivity_selected_models" to selectItems,
                    "KVSelectPlusPlusActivity_add_all_title" to addAllTitle,
                    "KVSelectPlusPlusActivity_adapter_layout_id" to adapterLayoutId
            )
        }
    }
}
