/*
 * Maps a file-name suffix to one of eight file categories, each carrying a numeric type code, a
 * small icon and, for some entries, a larger icon.
 */
package com.selravia.outman.models

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.LogUtils

/**
 * iconBigRes stays null for Folder, Image and MP4, so callers must handle a missing large icon.
 */
enum class FileType(val type: Int, val iconRes: Int, var iconBigRes: Int? = null) {
    Folder(1, R.mipmap.file),
    Word(2, R.mipmap.word, R.mipmap.roundness_icon_word),
    Excel(3, R.mipmap.excel, R.mipmap.roundness_icon_excel),
    PPT(4, R.mipmap.ppt, R.mipmap.roundness_icon_ppt),
    PDF(5, R.mipmap.pdf, R.mipmap.roundness_icon_pdf),
    Image(6, R.mipmap.jpeg),
    MP3(7, R.mipmap.mp3, R.mipmap.music),
    MP4(8, R.mipmap.mp4)
    ;

    companion object {
        fun findBy(suffix: String): FileType {
            LogUtils.log("ddd", suffix)
            // The suffix is lowercased before matching, so "DOCX" gives code 2 and Word; any
            // suffix not listed falls through to code 1, Folder.
            val code = when (suffix.toLowerCase()) {
                "doc" -> 2
                "docx" -> 2
                "xls" -> 3
                "xlsx" -> 3
                "ppt" -> 4
                "pptx" -> 4
                "pdf" -> 5
                "jpeg", "jpg", "png", "gif" -> 6
                "mp3" -> 7
                "mp4" -> 8
                else -> 1
            }
            // Every code the when can produce, 1 through 8, matches an entry, so this lookup
            // always succeeds as written.
            return values().firstOrNull {
                it.type == code
            } ?: throw IllegalStateException("code not found")
        }
    }
}
