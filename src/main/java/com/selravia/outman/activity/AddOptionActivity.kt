/*
 * Lets the user edit a list of lettered answer options and return the edited list to the caller.
 * onCreate first loads any options passed in under "options_data", then initView sets up the list,
 * so snIndex starts at the loaded count. The list always ends with one hint row, so new options go
 * in before it, and it is dropped before the list is returned with result code 887.
 */
package com.selravia.outman.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.MatterOptionItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.MatterOptionItem
import com.selravia.outman.models.report_form_list.ItemTextView
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_add_option.*
import org.jetbrains.anko.alert

class AddOptionActivity : BaseActivity() {
  companion object {
    /**
     * These 20 letters label the options in order, and their count is the cap checked when adding.
     */
    val letters = arrayOf(
      "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T"
    )
  }

  /**
   * Number of options labelled so far, which is also the index of the next letter to assign.
   */
  private var snIndex = 0
  /**
   * Holds the options plus the trailing hint row, typed as Any so both row types share one
   * adapter.
   */
  private val optionItems = arrayListOf<Any>()

  private lateinit var mLastAdapterManager: LastAdapterManager

  private fun initView() {
    mLastAdapterManager = LastAdapterManager(rlv_list)
    toolbar.setTitle(getString(R.string.Edit_option))
    toolbar.setLeftOnClickListener {
      finish()
    }
    bt_add.setOnClickListener {
      if (snIndex >= 20) {
        Toast.makeText(this, "选项最多只允许添加20项！", Toast.LENGTH_SHORT).show()
      } else {
        // Inserts before the hint row: with [A, B, hint] and snIndex 2, the new C goes to index 2.
        optionItems.add(optionItems.size - 1, MatterOptionItem(letters[snIndex], 0))
        mLastAdapterManager.notifyDataChange(optionItems)
        snIndex++
      }
    }

    mLastAdapterManager.registerType(MatterOptionItem::class.java, Type<MatterOptionItemBinding>(R.layout.item_option).onBind { holder ->
      if (holder.binding.item!!.type == 1) {  //type为1的选项不能滑动
        holder.binding.swipeLayout.setUnableSwipe(true)
      } else {
        holder.binding.button.setOnClickListener {
          this@AddOptionActivity.alert {
            title = getString(R.string.reminder)
            message = getString(R.string.confirm_to_delete)
            positiveButton(getString(R.string.yes)) { dialog ->
              dialog.dismiss()
              optionItems.removeAt(holder.layoutPosition)
              holder.binding.swipeLayout.close()
              // Relabels the remaining options from A so the letters stay without gaps; deleting B
              // from [A, B, C, hint] gives [A, B, hint] and leaves snIndex at 2.
              snIndex = 0
              optionItems.forEach { item ->
                if (item is MatterOptionItem) {
                  item.sn = letters[snIndex++]
                }
              }

              // If only the hint row is left, it is removed and then re-added after the refresh,
              // so the list still ends with a single hint row.
              if (optionItems.size == 1)
                optionItems.removeAt(0)
              mLastAdapterManager.notifyDataChange(optionItems)
              if (optionItems.size <= 0) {
                optionItems.add(ItemTextView(getString(R.string.side_slide_to_delete), 0))
              }
            }
            negativeButton(getString(R.string.no)) { it.dismiss() }
          }.show()
        }
      }
    }).registerType(ItemTextView::class.java, Type<ViewDataBinding>(R.layout.text_view_item))

    mLastAdapterManager.notifyDataChange(optionItems)
    optionItems.add(ItemTextView(getString(R.string.side_slide_to_delete), 0))
    toolbar.setRightOnClickListener {
      optionItems.forEach {
        // Any blank option title cancels saving and keeps the screen open.
        if (it is MatterOptionItem && it.optionTitle.get().isNullOrBlank()) {
          Toast.makeText(this, "选项标题不能为空！", Toast.LENGTH_SHORT).show()
          return@setRightOnClickListener
        }
      }
      // Drops the trailing hint row so only options are returned.
      optionItems.removeAt(optionItems.size - 1)
      val intent = Intent()
      intent.putExtra("options_data", optionItems)
      setResult(887, intent)
      finish()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_add_option)
    applyStatusBarDefaultColor()
    (intent.getSerializableExtra("options_data") as? ArrayList<MatterOptionItem>)?.forEach { item ->
      item.type = 0
      optionItems.add(item)
      snIndex++
    }
    initView()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
  }
}
