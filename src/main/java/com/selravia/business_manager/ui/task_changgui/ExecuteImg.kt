package com.selravia.business_manager.ui.task_changgui

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem
import java.io.Serializable

@Keep
class ExecuteImg(
        @SerializedName("imgUrl")
        @Expose
        var imgUrl: String = "",
        @SerializedName("date")
        @Expose
        var date: String = "",
        @SerializedName("location")
        @Expose
        var location: String = "",
        @SerializedName("localPath")
        @Expose
        var localPath: String = ""
) : Parcelable, Serializable {
    @Expose
    var id: Long = 0
    @Expose
    var progress: Int = 0
    var name: String = ""
    /**
     * Read it through getUploadStatus, which lets an http(s) imgUrl override it.
     */
    private var uploadStatus: Int = UploadStatus.NOT_UPLOAD.status

    fun asImageItem(): ImageItem {
        val item = ImageItem()
        item.id = id
        item.path = localPath
        item.location = location
        item.date = date
        item.url = imgUrl
        item.pName = pName
        item.uploadStatus = getUploadStatus()
        item.progress = progress
        item.name = name
        item.keyQN = keyQN
        // For an uploaded item with a web URL, the picker path points at the remote image instead
        // of the local file.
        if (getUploadStatus() == UploadStatus.SUCCESS.status) {
            if (imgUrl.toLowerCase().startsWith("http")) {
                item.path = imgUrl
            }
        }
        return item
    }

    /**
     * Marks the item uploaded regardless of imgUrl and keeps the local file as its path.
     */
    fun asUploadedImageItem(): ImageItem {
        val item = ImageItem()
        item.id = id
        item.path = localPath
        item.location = location
        item.date = date
        item.url = imgUrl
        item.uploadStatus = UploadStatus.SUCCESS.status
        item.pName = pName
        item.progress = progress
        item.name = name
        item.keyQN = keyQN
        return item
    }

    /**
     * Only the four constructor strings go into the parcel, so id, progress, name, pName, keyQN
     * and the stored status come back at their defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imgUrl)
        parcel.writeString(date)
        parcel.writeString(location)
        parcel.writeString(localPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExecuteImg> {
        override fun createFromParcel(parcel: Parcel): ExecuteImg {
            return ExecuteImg(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ExecuteImg?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is ExecuteImg) {
            // Matches when either field agrees ignoring case, so paths "A.jpg" and "a.JPG" make
            // two items equal even with different names; any other type falls back to identity.
            return localPath.equals(other.localPath, true) ||
                    name.equals(other.name, true)
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // equals matches on either localPath or name, ignoring case, so no field-based hash
        // can stay consistent with it.
        return 0
    }

    var pName = ""
    var keyQN = ""
    fun getUploadStatus(): Int {
        if (imgUrl.isNotBlank()) {
            // The prefix is compared in lower case, so an upper-case scheme also counts as
            // SUCCESS.
            if (imgUrl.toLowerCase().startsWith("http://")) {
                return UploadStatus.SUCCESS.status
            } else if (imgUrl.toLowerCase().startsWith("https://")) {
                return UploadStatus.SUCCESS.status
            }
        }
        return uploadStatus
    }

    fun notUpload(): Boolean {
        // True for an item that has a local file and is not yet reported as uploaded.
        return getUploadStatus() != UploadStatus.SUCCESS.status && localPath.isNotBlank()
    }

    fun setImageUrl(url: String) {
        imgUrl = url
    }

    fun setUploadStatus(status: Int) {
        uploadStatus = status
        // Clearing imgUrl is needed; otherwise a leftover http(s) URL would keep getUploadStatus
        // reporting SUCCESS.
        if (status == UploadStatus.NOT_UPLOAD.status) {
            setImageUrl("")
        }
    }

    override fun toString(): String {
        return "ExecuteImg(imgUrl='$imgUrl', date='$date', location='$location', localPath='$localPath', id=$id, " +
                " uploadStatus=${getUploadStatus()}, progress=$progress)"
    }


}
