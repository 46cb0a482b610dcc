/*
 * Holds one audit entry (pass flag, advice text, attached images and display options such as hint
 * text and photo limits) and passes it between Android components as a Parcelable. writeToParcel
 * and ParcelCreator.createFromParcel are a pair that must handle fields in exactly the same order,
 * so adding or reordering a property means changing both. The image list is mutable and is edited
 * in place through replaceImageItems and addImageItem.
 */
package com.selravia.business_manager.ui.custom_view

import android.os.Parcel
import android.os.Parcelable

import com.selravia.business_manager.models.PhotoSelectType
import com.lzy.imagepicker.bean.ImageItem

class AuditInfo(
        val id: Long,
        var pass: Boolean = true,
        var advise: String?,
        val imageItems: ArrayList<ImageItem>,
        var showCamera: Boolean = false,
        var mandatory: Boolean = false,
        var editable: Boolean = true,
        var visible: Boolean = false,
        var enabled: Boolean = false,
        var hintText: String = "输入审核意见",
        var maxCount: Int = PhotoSelectType.CAMERA.type,
        var optionalCount: Int? = null
) : Parcelable {

    /**
     * Clears the existing list and refills it, so anyone holding imageItems sees the change; an
     * empty argument leaves the list empty.
     */
    fun replaceImageItems(items: List<ImageItem>) {
        this.imageItems?.run {
            clear()
            if (items.isNotEmpty()) {
                addAll(items)
            }
        }
    }

    fun addImageItem(imageItem: ImageItem) {
        imageItems.add(imageItem)
    }

    override fun toString(): String {
        // Prints only id, pass, advise and images; the display options are left out.
        return "AuditInfo(id=$id, pass=$pass, advise=$advise, imageItems=${imageItems.joinToString()})"
    }

    class ParcelCreator : Parcelable.Creator<AuditInfo> {
        override fun createFromParcel(parcel: Parcel): AuditInfo {
            return AuditInfo(
                    id = parcel.readLong(),
                    pass = parcel.readInt() != 0,
                    advise = parcel.readString(),
                    imageItems = ArrayList<ImageItem>().apply {
                        // The count written before the items tells how many Serializable reads
                        // follow.
                        val size = parcel.readInt()
                        repeat(size) {
                            add(parcel.readSerializable() as ImageItem)
                        }
                    },
                    showCamera = parcel.readInt() != 0,
                    mandatory = parcel.readInt() != 0,
                    editable = parcel.readInt() != 0,
                    visible = parcel.readInt() != 0,
                    enabled = parcel.readInt() != 0,
                    hintText = parcel.readString().orEmpty(),
                    maxCount = parcel.readInt(),
                    optionalCount = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<AuditInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Booleans are written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (pass) 1 else 0)
        parcel.writeString(advise)
        parcel.writeInt(imageItems.size)
        for (imageItem in imageItems) {
            parcel.writeSerializable(imageItem)
        }
        parcel.writeInt(if (showCamera) 1 else 0)
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeInt(if (editable) 1 else 0)
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(hintText)
        parcel.writeInt(maxCount)
        parcel.writeInt(if (optionalCount != null) 1 else 0)
        optionalCount?.let { parcel.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuditInfo> = ParcelCreator()
    }
}
