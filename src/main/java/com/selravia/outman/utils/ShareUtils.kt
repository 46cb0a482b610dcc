/*
 * Both methods build an ACTION_SEND intent and open it through a chooser; files go out as a
 * FileProvider content uri, links as plain text.
 */
package com.selravia.outman.utils

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

/**
 * Hands a downloaded file or a link to the system share sheet.
 */
object ShareUtils {

    @JvmStatic
    fun shareFile(path: String?, activity: Activity) {
        // A null path returns without sharing anything.
        val file = File(path ?: return)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.toLowerCase()) ?: "*/*"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = mime
        // The authority is the package name plus .luckProvider; getUriForFile throws if no
        // matching provider covers the file.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.packageName + ".luckProvider", file))
        // Lets the receiving app read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, file.name))
    }

    @JvmStatic
    fun shareUrl(url: String?, activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // A null url is shared as empty text.
        intent.putExtra(Intent.EXTRA_TEXT, url ?: "")
        activity.startActivity(Intent.createChooser(intent, url ?: ""))
    }
}
