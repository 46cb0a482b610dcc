/*
 * A list-picking screen: its settings arrive as intent extras, while the items arrive as a sticky
 * EventBus KeyValueData event that builds the KVAdapter. Each item's selected flag in the
 * adapter's mData holds the user's choice, which the optional search box filters and the
 * select-all row overwrites. Choices leave only through finish(), which puts them in the result
 * Intent with result code 500. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.selravia.business_manager.ui.custom_view

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.ErrorReporter
import com.selravia.business_manager.utils.Selectable
import com.selravia.business_manager.utils.hideKeyboard
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_remind.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.toast

/**
 * 通用当选或多选控件
 * item 可以是自定义的类。但是必须继承Selectable（PerSelectable），才可以使adapter处理它的“选中”状态
 */
class KVSelectActivity: BaseActivity() {
    private var multipleSelect = false
    private var title: String? = null
    var allSelected: Boolean = false
    var showAllSelect = false
    var showSearch = false

    /**
     * Null until receiveData runs; finish and the click handlers dereference it with !!, so the
     * data event must be delivered before the user interacts.
     */
    var adapter : KVAdapter<*>? = null
        private set

    /**
     * In multiple mode, an empty selection shows a toast prefixed with the title and returns
     * before super.finish(), so the screen stays open. In single mode, a result is set only when
     * exactly one item is selected. With zero items selected, the screen closes without a result.
     * With more than one, the case is reported to ErrorReporter and the screen still closes.
     */
    override fun finish() {
        if (multipleSelect) {
            val selectedItems = adapter!!.mData.filter { it.selected }
            if (selectedItems.isEmpty()) {
                toast(title + "未选择数据！")
                return
            }
            val resultIntent = Intent()
            // The filtered list is cast so it can go into a parcelable array-list extra, so the
            // items must be Parcelable.
            val selectedIntItems = adapter!!.mData.filter { it.selected } as ArrayList<Parcelable>
            resultIntent.putParcelableArrayListExtra(ITEM_RETURN_KEY, selectedIntItems)
            setResult(500, resultIntent)
        } else {
            val selectedItem = adapter?.mData?.filter { it.selected }
            if (selectedItem?.size == 1) {
                val resultIntent = Intent()
                resultIntent.putExtra(ITEM_RETURN_KEY, selectedItem[0] as Parcelable)
                setResult(500, resultIntent)
            } else if (selectedItem?.size ?: 0 > 1) {
                ErrorReporter.report("提醒应该是单选，但是选中或返回的数据大于1")
            }
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_remind)

        multipleSelect = intent.getBooleanExtra(ITEM_MULTIPLE_SELECT_KEY, false)
        showAllSelect = intent.getBooleanExtra(SHOW_ALL_SELECT_KEY, false)
        title = intent.getStringExtra(ACTIVITY_TITLE_KEY)
        showSearch = intent.getBooleanExtra(SHOW_SEARCH_KEY, false)

        if (!title.isNullOrBlank())  {
            toolbar.setTitle(title)
        }
        if (showSearch) {
            rl_search_bar.visibility = View.VISIBLE

            // The 400 ms debounce means a burst of typing, such as quickly entering "abc", leads
            // to a single filter call with "abc". Tapping search_cancel sets the text to "", which
            // passes through this same stream.
            et_search.textChanges()
                    .debounce(400, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        adapter!!.filter(it.trim().toString())

                        if (adapter!!.mData.isEmpty()) {
                            toast("未搜索到结果")
                        }
                    }
            search_cancel.onClick {
                hideKeyboard()
                et_search.setText("")
            }
        }

        // 返回键直接关闭页面，不返回选择结果
        toolbar.setLeftOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                super@KVSelectActivity.finish()
            }
        })
        EventBus.getDefault().register(this)
        DateUtils2.setup(this)
        mBtn.onClick {
            this@KVSelectActivity.finish()
        }
        list.layoutManager = LinearLayoutManager(this)
        if (!multipleSelect) {
            layoutAll.visibility = View.GONE
        }
        if (showAllSelect) {
            layoutAll.visibility = View.VISIBLE
        } else {
            layoutAll.visibility = View.GONE
        }
        // allSelected is a flag on the activity, not derived from the items. A second tap
        // therefore clears every item, even if the user picked some individually in between.
        layoutAll.onClick {
            allSelected = !allSelected
            if (allSelected) {
                ivAll.setImageResource(R.drawable.icon_multiselect_selected)
            } else {
                ivAll.setImageResource(R.drawable.icon_multiselect_unselect)
            }
            val k = adapter!!.mData
            for (j in k) {
                j.selected = allSelected
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Because the subscription is sticky, an event posted before register() in onCreate is still
     * delivered. The data's null list becomes an empty list. reset() is called only when the
     * search bar is in use.
     */
    @Subscribe(sticky = true)
    fun <T: Selectable> receiveData(data: KeyValueData<T>) {
        adapter = KVAdapter(data.getValueProperty()!!, multipleSelect)
        adapter!!.checkable = false
        (adapter as KVAdapter<T>).replaceItems(data.getData() ?: emptyList(), false)
        list.adapter = adapter
        if(showSearch) adapter!!.reset()
    }
    /**
     * Keys for the extras read in onCreate and for the result extra written in finish.
     */
    companion object {
        private val ITEM_RETURN_KEY = "kv_item_return"
        private val ITEM_MULTIPLE_SELECT_KEY = "kv_item_multiple_select"
        private val ACTIVITY_TITLE_KEY = "param_activity_title"
        private val SHOW_ALL_SELECT_KEY = "param_show_all_select"
        private val SHOW_SEARCH_KEY = "param_show_search"
    }
}
