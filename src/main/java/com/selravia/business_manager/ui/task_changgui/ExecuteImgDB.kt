/*
 * ObjectBox entity storing one task image in the local database, with the same image fields as
 * ExecuteImg plus a relation to its owning TaskSubmitDB. The upload state is a UploadStatus enum
 * kept in an int column through UploadStatusConverter. Setting that state to NOT_UPLOAD also
 * clears imgUrl. Equality and hash use only the four constructor strings.
 */
package com.selravia.business_manager.ui.task_changgui

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
@Keep
data class ExecuteImgDB(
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
) {
    @Id
    @Expose
    var id: Long = 0
    @Expose
    var progress: Int = 0
    @Expose(deserialize = false, serialize = false)
    lateinit var task: ToOne<TaskSubmitDB>
    var name: String = ""

    /**
     * The store this row belongs to, set by ObjectBox on put and read; relations resolve through it.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
    /**
     * Stored as an Int column, with UploadStatusConverter mapping between the enum and that value.
     */
    @Convert(converter = UploadStatusConverter::class, dbType = Int::class)
    private var uploadStatus: UploadStatus = UploadStatus.NOT_UPLOAD

    fun getUploadStatus(): UploadStatus {
        return uploadStatus
    }

    fun setUploadStatus(status: UploadStatus) {
        uploadStatus = status
        if (status == UploadStatus.NOT_UPLOAD) {
            setImageUrl("")
        }
    }

    /**
     * Every instance gets its relation holder here, so task can be used right after construction.
     */
    init {
        task = ToOne(this, ExecuteImgDB_.taskRelation)
    }

    override fun toString(): String {
        return "ExecuteImg(imgUrl='$imgUrl', date='$date', location='$location', localPath='$localPath', id=$id, " +
                "task=$task, uploadStatus=$uploadStatus, progress=$progress)"
    }

    /**
     * id, progress, name, task and upload status are ignored, so two rows with the same strings
     * but different ids are equal; hashCode uses the same four fields to stay consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ExecuteImgDB) return false

        if (imgUrl != other.imgUrl) return false
        if (date != other.date) return false
        if (location != other.location) return false
        return localPath == other.localPath

    }

    override fun hashCode(): Int {
        var result = imgUrl.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + localPath.hashCode()
        return result
    }

    fun setImageUrl(url: String) {
        imgUrl = url
    }
}
