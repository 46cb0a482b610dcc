/*
 * Binds one editable row of the RectificationActivity list: the holder's layoutPosition selects an
 * OperateDataObservableFiled from activity.items, and the row's tab strip, switches and sub-panels
 * are set from it. callbackType picks the panel: 3 shows the image panel, 5 shows the option list,
 * and any other value hides both. Tab changes, adding options and deleting the row are handled by
 * separate listener objects that receive the activity, holder and item. Every switch is bound in
 * the same order: detach the listener, set the stored state, write the state back, then reattach.
 */
package com.selravia.outman.activity

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.databinding.MatterOptionItemBinding2
import com.selravia.business_manager.databinding.OperateDataBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DividerItemDecoration
import com.selravia.outman.adapter.SetImageLoad
import com.selravia.outman.adapter.SetImagePickAdapter
import com.selravia.outman.models.MatterOptionItem
import com.selravia.outman.models.OperateDataObservableFiled
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

/**
 * Used as a LastAdapter onBind callback that runs on every bind, including recycled holders, so
 * each view's state is set here rather than left over from a previous row.
 */
class OperateDataBinder(private val activity: RectificationActivity) : (Holder<OperateDataBinding>) -> Unit {
    override fun invoke(p1: Holder<OperateDataBinding>) = p1.bindHolder()

    private fun Holder<OperateDataBinding>.bindHolder() {
        // Unchecked cast: the entry at layoutPosition must be an OperateDataObservableFiled, or
        // this throws ClassCastException.
        val operateDataObservableFiled = activity.items[layoutPosition] as OperateDataObservableFiled
        // The order of these labels fixes tab indexes 0 to 3, and currentTab below is derived from
        // callbackType using those indexes.
        binding.tl1.setTabData(arrayOf(activity.getString(R.string.text), activity.getString(R.string.number), activity.getString(R.string.picture), activity.getString(R.string.choice)))
        binding.tl1.setOnTabSelectListener(CallbackTypeTabListener(activity, this, operateDataObservableFiled))
        when (operateDataObservableFiled.callbackType) {
            3 -> {
                binding.rlOption.visibility = View.GONE
                binding.llImgInfo.visibility = View.VISIBLE
                // callbackType 3 gives tab index 2, the third label.
                binding.tl1.currentTab = operateDataObservableFiled.callbackType - 1
                // With a non-empty example image URL and a saveButtonText whose length is not 2,
                // the URL is shown through SetImageLoad; otherwise the picker adapter path is
                // used.
                if (!TextUtils.isEmpty(operateDataObservableFiled.exampleImgUrl) && activity.saveButtonText.length != 2) {
                    // Cached in the root view's tag so a recycled holder reuses the same loader
                    // instead of creating a new one on each bind.
                    val textBind = binding.root.tag as? SetImageLoad ?: SetImageLoad(layoutPosition, binding.rvGrid, activity).also {
                        binding.root.tag = it
                    }
                    textBind.setImagePaths(operateDataObservableFiled.exampleImgUrl)
                } else {
                    binding.rvGrid.itemAnimator = null
                    // The picker adapter is cached in the grid's own tag, which is separate from
                    // the root tag used by the loader path.
                    val imageAdapter = binding.rvGrid.tag as? SetImagePickAdapter ?: SetImagePickAdapter(binding.rvGrid, activity, activity.mLastAdapterManager).also {
                        binding.rvGrid.tag = it
                    }

                    imageAdapter.selectedCount = layoutPosition
                    imageAdapter.bindImages(operateDataObservableFiled.images, ImagesPickedCallback(this, operateDataObservableFiled))
                }
                // The listener is removed first so that setting the stored state on a recycled
                // switch does not fire the listener of a previous row.
                binding.tvAddGl.setSwitchCheckedChangeListener(null)
                binding.tvAddGl.setSwitchIsChecked(operateDataObservableFiled.imgUseAlbumEnable.get()
                        ?: true)
                // Writes the switch state back to the item, so a null stored value becomes the
                // default true after binding.
                operateDataObservableFiled.imgUseAlbumEnable.set(binding.tvAddGl.switchIsChecked)
                binding.tvAddGl.setSwitchCheckedChangeListener(operateDataObservableFiled.listenerImg)
            }
            5 -> {
                // callbackType 5 gives tab index 3 (5 - 2), the last of the four tabs.
                binding.tl1.currentTab = operateDataObservableFiled.callbackType - 2
                binding.rlOption.visibility = View.VISIBLE
                binding.llImgInfo.visibility = View.GONE
                binding.titleText.setOnClickListener(AddOptionClickListener(activity, this, operateDataObservableFiled))

                binding.tvOption.setSwitchCheckedChangeListener(null)
                binding.tvOption.setSwitchIsChecked(operateDataObservableFiled.isMultipleSelect.get()
                        ?: true)
                operateDataObservableFiled.isMultipleSelect.set(binding.tvOption.switchIsChecked)
                binding.tvOption.setSwitchCheckedChangeListener(operateDataObservableFiled.listenerOption)

                val listItemDecoration = DividerItemDecoration.newBuilder().setDividerColor(Color.parseColor("#d2d2d6"))
                        .setDividerHeight(1)
                        .build()
                // This guard stops repeated binds of the same RecyclerView from stacking another
                // divider each time.
                if (binding.rlvOption.itemDecorationCount == 0) binding.rlvOption.addItemDecoration(listItemDecoration)
                binding.rlvOption.layoutManager = LinearLayoutManager(activity)
                // A new LastAdapter is built on every bind over a copy of optionInList, so later
                // changes to that list appear only after the row is bound again.
                LastAdapter(ArrayList<Any>(operateDataObservableFiled.optionInList), 9).into(binding.rlvOption).apply {
                    map(MatterOptionItem::class.java, Type<MatterOptionItemBinding2>(R.layout.item_option_task)
                            .onBind(OptionItemBinder(operateDataObservableFiled, this)))
                }.notifyDataSetChanged()
            }
            else -> {
                binding.rlOption.visibility = View.GONE
                binding.llImgInfo.visibility = View.GONE

                // For example, callbackType 1 selects tab 0 and callbackType 2 selects tab 1.
                binding.tl1.currentTab = operateDataObservableFiled.callbackType - 1
            }
        }

        // The required switch is bound for every callbackType, using the same detach, set,
        // write-back and reattach order.
        binding.tvBt.setSwitchCheckedChangeListener(null)
        binding.tvBt.setSwitchIsChecked(operateDataObservableFiled.isRequired.get() ?: true)
        operateDataObservableFiled.isRequired.set(binding.tvBt.switchIsChecked)
        binding.tvBt.setSwitchCheckedChangeListener(operateDataObservableFiled.listenerIsRequired)
        binding.icon.setOnClickListener(DeleteOptionClickListener(activity, operateDataObservableFiled, this))
    }
}
