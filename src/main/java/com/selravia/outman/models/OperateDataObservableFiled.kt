/*
 * Keeps one operate entry in an editable, bindable form, and converts it into the plain
 * OperateDataListItem. Switch listeners write each toggle into its ObservableField, and
 * asOperateDataListItem later reads those fields. That conversion also overwrites exampleImgUrl
 * from images and converts every MatterOptionItem into an OptionListItem. The fields are shared
 * state between the listeners and the conversion, so the switches and image picks must be in place
 * before it is called.
 */
package com.selravia.outman.models

import android.widget.CompoundButton
import androidx.databinding.ObservableField
import com.allen.library.SuperTextView
import com.selravia.outman.utils.StringUtils
import com.github.nitrico.lastadapter.StableId
import com.lzy.imagepicker.bean.ImageItem
import java.io.Serializable

/**
 * The three flag fields start as true, while OperateDataListItem's own defaults are false.
 */
data class OperateDataObservableFiled(var imgUrl: String = "",
                                      var imgUseAlbumEnable: ObservableField<Boolean> = ObservableField(true),
                                      var isRequired: ObservableField<Boolean> = ObservableField(true),
                                      var isMultipleSelect: ObservableField<Boolean> = ObservableField(true),
                                      var numberType: Int = 0,
                                      var noNumber: String = "",
                                      var operateName: ObservableField<String> = ObservableField(),
                                      var operateContent: ObservableField<String> = ObservableField(),
                                      var callbackType: Int = 1,
                                      var optionInList: ArrayList<MatterOptionItem> = ArrayList(),
                                      override val stableId: Long): Serializable, StableId {
    /**
     * Replaced on every conversion, so any value set here directly is lost once
     * asOperateDataListItem runs.
     */
    var exampleImgUrl: String=""
    var images: ArrayList<ImageItem> = ArrayList()

    /* Builds the plain item from the editable fields; unset flags fall back to true */
    fun asOperateDataListItem(): OperateDataListItem {
        // Recomputed from images on each call; with images empty it takes whatever joinImageUrls
        // returns for an empty list.
        exampleImgUrl = StringUtils.joinImageUrls(images)

        // noNumber and stableId are not carried over, and the option list is set separately below.
        val op = OperateDataListItem(imgUrl,
                imgUseAlbumEnable.get() ?: true,
                isRequired.get()?: true,
                isMultipleSelect.get() ?: true,
                numberType,
                exampleImgUrl,
                operateName.get() ?: "",
                operateContent.get() ?: "",
                callbackType)
        // Always a fresh non-null list in the same order as optionInList, and empty when there are
        // no options.
        op.optionInList = ArrayList<OptionListItem>().apply {
            optionInList.forEach {
                this.add(it.asOptionListItem())
            }
        }

        return op
    }

    /**
     * Each read builds a new listener object; the listener stores the switch state that the
     * conversion reads as imgUseAlbumEnable.
     */
    val listenerImg: SuperTextView.OnSwitchCheckedChangeListener get() {
        return object : SuperTextView.OnSwitchCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                imgUseAlbumEnable.set(isChecked)
            }
        }
    }

    /**
     * Toggling sets isRequired, which is read later when the plain item is built.
     */
    val listenerIsRequired: SuperTextView.OnSwitchCheckedChangeListener get() {
        return object : SuperTextView.OnSwitchCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                isRequired.set(isChecked)
            }
        }
    }

    /**
     * This switch drives isMultipleSelect, not the option list itself.
     */
    val listenerOption: SuperTextView.OnSwitchCheckedChangeListener get() {
        return object : SuperTextView.OnSwitchCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                isMultipleSelect.set(isChecked)
            }
        }
    }
}
