/*
 * Shows a searchable list of shops or forms that the user checks, then returns the checked items
 * to the caller. The activity_type extra picks the title and the FormPickerViewModel that sets up
 * the data. The search box rebuilds filteredItems from sourceItems on each edit and passes it to
 * the adapter. Clicking an item's check view updates isChecked and selectedItems. Either a single
 * select or a toggle runs, chosen by multiSelectMode. The toolbar's right button ends the screen
 * with result code 1234 when nothing is selected, or 6666 with "selected_list".
 */
package com.selravia.outman.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.databinding.DataBindingUtil

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.FormSummaryItemBinding
import com.selravia.business_manager.databinding.ShopItemBinding
import com.selravia.business_manager.databinding.ShopSearchBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.view_model.FormPickerViewModel
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.FormSummaryItem
import com.selravia.outman.models.ShopItem
import com.github.nitrico.lastadapter.Type

class ShopListAndFormPickerActivity : BaseActivity() {
    lateinit var binding: ShopSearchBinding

    /**
     * selectedItems is what gets returned. sourceItems is the full list each search starts from.
     * filteredItems is the list on screen.
     */
    val selectedItems = ArrayList<Any>()
    val sourceItems = ArrayList<Any>()
    val filteredItems = ArrayList<Any>()

    lateinit var mLastAdapter: LastAdapterManager

    /**
     * When true, a click goes to the select methods and leaves one item chosen. When false, a
     * click toggles the item in and out of selectedItems.
     */
    var multiSelectMode = false

    /**
     * The slide-out animation runs on every finish, including both result paths of the toolbar
     * button.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anl_push_bottom_silent, R.anim.anl_push_bottom_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_shop_list)
        applyStatusBarDefaultColor()

        initView()
        setupTitleAndData()
    }

    private fun setupTitleAndData() {
        // A missing extra gives -1. That, like any value other than 1, picks the record title.
        val activityType = intent.getIntExtra("activity_type", -1)
        val title = getString(R.string.add_f, getString(if (activityType == 1) R.string.store else R.string.record))
        binding.toolbar.title = title
        val adapter = FormPickerViewModel.create(activityType)
        adapter.setup(this)
    }

    private fun initView() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Filtering restarts from sourceItems, so deleting characters brings items back.
                // An empty query matches every name, because contains("") is true, so the full
                // list shows. For example, "AB" becomes "ab" and keeps a shop named "Cabin". Items
                // that are neither ShopItem nor FormSummaryItem are never removed.
                filteredItems.clear()
                filteredItems.addAll(sourceItems)
                filteredItems.removeAll {
                    val filterCondition = s.toString().trim().toLowerCase()
                    if (it is ShopItem) {
                        !it.dptName.toLowerCase().contains(filterCondition)
                    } else if (it is FormSummaryItem) {
                        !it.name.toLowerCase().contains(filterCondition)
                    } else {
                        false
                    }
                }
                mLastAdapter.notifyDataChange(filteredItems)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        binding.ivDelete.setOnClickListener {
            // Setting empty text fires afterTextChanged, which restores the full list.
            binding.etSearch.setText("")
        }
        binding.toolbar.setRightOnClickListener {
            LogUtils.log("ddd",selectedItems.size.toString())
            if (selectedItems.isEmpty()) {
                // The caller can tell 1234 (nothing chosen) from 6666 (selected_list attached) by
                // the result code alone.
                setResult(1234)
                finish()
                return@setRightOnClickListener
            }
            val intent = Intent()
            intent.putExtra("selected_list", selectedItems)
            setResult(6666, intent)
            finish()
        }
        binding.rlvShopList.setPadding(0, 0, 0, 0)
        mLastAdapter = LastAdapterManager(binding.rlvShopList)
        mLastAdapter
            .registerType(ShopItem::class.java, Type<ShopItemBinding>(R.layout.shop_item).onBind {
                // On each rebind the view's selected state is set again from isChecked, so a
                // recycled row shows the current state.
                val shopItem = it.binding.item!!
                val normalIv = it.binding.cbContactsExt
                normalIv.isSelected = shopItem.isChecked
                normalIv.setOnClickListener { v ->
                    if (multiSelectMode) {
                        selectShopItem(shopItem)
                    } else {
                        toggleShopItem(shopItem)
                    }
                    // The list is refreshed after every click so the rows redraw their changed
                    // check state.
                    mLastAdapter.notifyDataChange(filteredItems)
                }
            })
            .registerType(FormSummaryItem::class.java, Type<FormSummaryItemBinding>(R.layout.form_summary_item).onBind {
                val formSummaryItem = it.binding.item!!
                val normalIv = it.binding.cbContactsExt
                normalIv.isSelected = formSummaryItem.isChecked
                normalIv.setOnClickListener { v ->
                    if (multiSelectMode) {
                        selectFormSummaryItem(formSummaryItem)
                    } else {
                        toggleFormSummaryItem(formSummaryItem)
                    }
                    mLastAdapter.notifyDataChange(filteredItems)
                }
            })
    }

    /**
     * Unchecks every form in filteredItems, then flips the clicked one. If the clicked form is in
     * the list, it goes false and then true. selectedItems is then reset to only this form.
     */
    private fun selectFormSummaryItem(formSummaryItem: FormSummaryItem) {
        filteredItems.forEach {
            if (it is FormSummaryItem) {
                it.isChecked = false
            }
        }
        formSummaryItem.isChecked = !formSummaryItem.isChecked
        selectedItems.clear()
        selectedItems.add(formSummaryItem)
    }

    /**
     * Adds or removes the form so that selectedItems tracks its isChecked flag. remove drops the
     * first equal element.
     */
    private fun toggleFormSummaryItem(shopItem: FormSummaryItem) {
        if (shopItem.isChecked) {
            shopItem.isChecked = false
            selectedItems.remove(shopItem)
        } else {
            shopItem.isChecked = true
            selectedItems.add(shopItem)
        }
    }

    /**
     * Checks only the item that equals the clicked one, using ==, and unchecks every other shop in
     * filteredItems.
     */
    private fun selectShopItem(shopItem: ShopItem) {
        filteredItems.forEach {
            if (it is ShopItem) {
                it.isChecked = it == shopItem
            }
        }
        selectedItems.clear()
        selectedItems.add(shopItem)
    }

    /**
     * Works like toggleFormSummaryItem, but for shops.
     */
    private fun toggleShopItem(shopItem: ShopItem) {
        if (shopItem.isChecked) {
            shopItem.isChecked = false
            selectedItems.remove(shopItem)
        } else {
            shopItem.isChecked = true
            selectedItems.add(shopItem)
        }
    }
}
