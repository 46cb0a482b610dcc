/*
 * Holds one sub-form of an ability form with its kinds and passes it between screens as Gson JSON.
 * getAllUnUploadedImage and setUnUploadImage both go through allImages, which walks the photos of
 * every question, sub-question and nested sub-list, so photo upload covers the whole sub-form tree
 * at once.
 */
package com.selravia.business_manager.ui.table_ability

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.ui.task_changgui.ExecuteImg
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A sub-form of an ability form: its kinds, whether it is done and passed, and whether it may be
 * filled yet (sub-forms unlock in order).
 */
@Keep
data class SubFormModel(
    @SerializedName("subFormID")
    var subFormID: Long = 0,
    @SerializedName("subFormName")
    var subFormName: String = "",
    @SerializedName("isUsable")
    var isUsable: Boolean = false,
    @SerializedName("isDone")
    var isDone: Boolean = false,
    @SerializedName("isPass")
    var isPass: Boolean = false,
    @SerializedName("subFormKindArray")
    var subFormKindArray: ArrayList<SubFormKindModel> = ArrayList()
) : Parcelable, Serializable {

    fun setYes() {
        isDone = true
        isPass = true
    }

    fun setNo() {
        isDone = true
        isPass = false
    }

    /** Local paths of the photos not uploaded yet, of every question of every kind. */
    fun getAllUnUploadedImage(): List<String> =
        allImages().filter { it.notUpload() }.map { it.localPath }.distinct()

    /** Marks the photos taken at localUrl as uploaded to url. */
    fun setUnUploadImage(localUrl: String, url: String) {
        // Every photo with that local path is updated, so a picture used in several questions gets
        // the same url; getAllUnUploadedImage lists such a path only once through distinct.
        allImages().filter { it.localPath == localUrl }.forEach { it.setImageUrl(url) }
    }

    private fun allImages(): List<ExecuteImg> {
        val images = mutableListOf<ExecuteImg>()
        // Recurses into sub-lists at both levels, a question's own subListObject and each
        // sub-question's. For example, a kind with one question holding two photos and a sub-list
        // whose only question has one photo yields three images.
        fun collect(kinds: List<SubFormKindModel>) {
            kinds.forEach { kind ->
                kind.problemArray.forEach { problem ->
                    images.addAll(problem.executeImgArr)
                    problem.subListObject?.let { collect(it.subFormKindArray) }
                    problem.subProblemArray.forEach { sub ->
                        images.addAll(sub.executeImgArr)
                        sub.subListObject?.let { collect(it.subFormKindArray) }
                    }
                }
            }
        }
        collect(subFormKindArray)
        return images
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GSON.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<SubFormModel> {
        private val GSON = Gson()

        override fun createFromParcel(parcel: Parcel): SubFormModel =
            GSON.fromJson(parcel.readString(), SubFormModel::class.java)

        override fun newArray(size: Int): Array<SubFormModel?> = arrayOfNulls(size)
    }
}
