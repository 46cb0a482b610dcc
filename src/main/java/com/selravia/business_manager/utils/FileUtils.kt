package com.selravia.business_manager.utils

import java.io.File
import java.util.Locale

/**
 * Folder sizes and clean-up for the cache entry in the settings, and byte counts as text.
 */
object FileUtils {

    /**
     * Total bytes of all files under [file]; 0 when it does not exist.
     */
    @JvmStatic
    fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
    }

    /**
     * Deletes everything under [file], keeping the folder itself.
     */
    @JvmStatic
    fun deleteFiles(file: File?) {
        file?.listFiles()?.forEach {
            if (it.isDirectory) deleteFiles(it)
            it.delete()
        }
    }

    @JvmStatic
    fun formatSize(size: Long): String = getReadableSize(size)

    @JvmStatic
    fun formatSize(size: Int): String = getReadableSize(size.toLong())

    /**
     * 512 -> "512B", 1536 -> "1.50KB", and so on up to GB.
     */
    @JvmStatic
    fun getReadableSize(size: Long): String {
        val kb = 1024.0
        return when {
            size < kb -> "${size}B"
            size < kb * kb -> String.format(Locale.US, "%.2fKB", size / kb)
            size < kb * kb * kb -> String.format(Locale.US, "%.2fMB", size / kb / kb)
            else -> String.format(Locale.US, "%.2fGB", size / kb / kb / kb)
        }
    }
}
