package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * One page of a training-material directory.
 */
data class DirectoryListModel(
    @SerializedName("fileFolderArray")
    val fileFolderArray: List<FileFolderArrayItem>? = null
) {
    /**
     * Request body: directoryId is the menu's union id, folderId the opened folder (null at the
     * top level); pageNumber is set before each page request.
     */
    data class SubmitModel(
        val directoryId: Long,
        val folderId: Long? = null,
        var pageNumber: Int = 1
    )
}
