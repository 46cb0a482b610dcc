package com.selravia.outman.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A training-material folder (type 1) or file. The download fields are local state: downloadType
 * is -1 until the list checks for a saved copy, filePath is the local copy (or the link when the
 * item comes from a rich-text link, which fileUrl then gives), proxyUrl is the video cache address.
 */
data class FileFolderArrayItem(
    @SerializedName("fileName")
    val fileName: String = "",
    @SerializedName("fileUrl")
    private val url: String = "",
    @SerializedName("fileSize")
    val fileSize: Long = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("folderId")
    val folderId: Long? = null,
    var filePath: String = "",
    var fileType: FileType? = null
) : Serializable {
    var downloadType: Int = -1
    var downloadTaskId: Int = 0
    var proxyUrl: String = ""

    /** The file's address; an item made from a rich-text link has it as filePath. */
    val fileUrl: String
        get() = url.ifEmpty { filePath }

    /** Name shown in lists and player titles. */
    val name: String
        get() = fileName
}
