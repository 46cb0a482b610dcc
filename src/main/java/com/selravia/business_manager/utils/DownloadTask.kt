package com.selravia.business_manager.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads one file to filePath on the thread that runs it, reporting start, progress, finish or
 * failure. cancel stops it between two reads; a cancelled download reports nothing more.
 */
class DownloadTask(
    private val url: String,
    private val filePath: String,
    private val listener: DownloadListener
) : Runnable {

    interface DownloadListener {
        fun onStartDownload(url: String)
        fun onDownloadProgress(url: String, progress: Long, total: Int)
        fun onDownloadFinished(url: String, filePath: String)
        fun onDownloadFailed(url: String)
    }

    @Volatile
    private var cancelled = false

    fun cancel() {
        cancelled = true
    }

    override fun run() {
        listener.onStartDownload(url)
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode !in 200..299) {
                    throw IOException("HTTP " + connection.responseCode)
                }
                val total = connection.contentLength
                val file = File(filePath)
                file.parentFile?.mkdirs()
                var progress = 0L
                connection.inputStream.use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            if (cancelled) return
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            progress += read
                            listener.onDownloadProgress(url, progress, total)
                        }
                    }
                }
            } finally {
                connection.disconnect()
            }
            if (!cancelled) listener.onDownloadFinished(url, filePath)
        } catch (e: IOException) {
            e.printStackTrace()
            if (!cancelled) listener.onDownloadFailed(url)
        }
    }
}
