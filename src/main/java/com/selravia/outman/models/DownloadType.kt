package com.selravia.outman.models

/**
 * Local download state of a training file.
 */
enum class DownloadType(val type: Int) {
    UnDownload(0),
    Downloading(1),
    Downloaded(2)
}
