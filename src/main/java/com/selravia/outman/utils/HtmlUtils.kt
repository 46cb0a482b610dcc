/*
 * Toggles view visibility and makes links in HTML-derived text open a screen chosen by file
 * extension. Images open in a preview and MP4 in the video player. Other files open from a local
 * copy in the app's download folder, or else go through the download screen. buildClickableHtml
 * produces the text, and setHtmlText installs it with link handling on a TextView.
 */
package com.selravia.outman.utils

import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.selravia.App
import com.selravia.business_manager.utils.LogUtils
import com.selravia.outman.activity.training_materials.AudioPlayerActivity
import com.selravia.outman.activity.training_materials.TrainFileDownloadActivity
import com.selravia.outman.activity.training_materials.TrainingMaterialsActivity
import com.selravia.outman.activity.training_materials.TrainingMaterialsFileReaderActivity
import com.selravia.outman.activity.training_materials.VideoPlayerActivity
import com.selravia.outman.models.DownloadType
import com.selravia.outman.models.FileFolderArrayItem
import com.selravia.outman.models.FileType
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImagePreviewDeletActivity
import org.jetbrains.anko.startActivity
import java.io.File

/**
 * Resolved once, when this file's top-level state loads, from the app's external downloads
 * directory.
 */
private val downloadDir: String =
  App.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath!!

fun hide(v: View?) {
  v?.visibility = View.GONE
}

fun invisible(v: View?) {
  v?.visibility = View.INVISIBLE
}

fun show(v: View?) {
  v?.visibility = View.VISIBLE
}

fun buildClickableHtml(fromHtml: Spanned): SpannableStringBuilder {
  val builder = SpannableStringBuilder(fromHtml)
  val spans = fromHtml.getSpans(0, fromHtml.length, URLSpan::class.java)
  // All spans of the copy are dropped, not just links, so only the clickable spans added below
  // remain.
  builder.clearSpans()
  spans.forEach { span ->
    LogUtils.d("ddd", span.url)
    // The extension is the text after the last dot, so ".../guide.pdf" gives "pdf". With no dot
    // the index is -1, and the whole URL is looked up.
    val fileType = FileType.findBy(span.url.substring(span.url.lastIndexOf(".")+1))
    val flags = fromHtml.getSpanFlags(span)
    builder.setSpan(object : ClickableSpan() {
      override fun onClick(widget: View) {
        when (fileType) {
          FileType.Image -> {
            val imageItem = ImageItem().apply {
              this.url = span.url
              this.path = span.url
            }
            widget.context.startActivity<ImagePreviewDeletActivity>(
                "extra_from_items" to true,
                "PARAM_CAN_DEL" to false,
                "extra_image_items" to arrayListOf(imageItem),
                "selected_image_position" to 0)

            return
          }
          FileType.MP4 -> {
            widget.context.startActivity<VideoPlayerActivity>(
                TrainingMaterialsActivity.catalogKey to FileFolderArrayItem(
                    fileName = fromHtml.subSequence(fromHtml.getSpanStart(span), fromHtml.getSpanEnd(span)).toString(),
                    filePath = span.url
                )
            )
            return
          }

          else -> {
            //下载到指定路径
            val item = FileFolderArrayItem(
                fileName = fromHtml.subSequence(fromHtml.getSpanStart(span), fromHtml.getSpanEnd(span) - 4).toString(),
                filePath = span.url,
                fileType = fileType
            )
            // A file named by the URL's last path segment in the download folder counts as already
            // downloaded and is opened from there. MP3 and document types have viewers, and other
            // types do nothing.
            val downLoadedFile = File(downloadDir, Uri.parse(span.url).lastPathSegment!!)
            if (downLoadedFile.exists()) {
              item.downloadType = DownloadType.Downloaded.type
              item.filePath = downLoadedFile.absolutePath

              when (fileType) {
                FileType.MP3 -> widget.context.startActivity<AudioPlayerActivity>(TrainingMaterialsActivity.catalogKey to item)
                FileType.PDF, FileType.Excel, FileType.Word, FileType.PPT -> widget.context.startActivity<TrainingMaterialsFileReaderActivity>(TrainingMaterialsActivity.catalogKey to item)
                else -> {
                }
              }
            } else {
              // The file is not on disk yet, so the item goes to the download screen.
              widget.context.startActivity<TrainFileDownloadActivity>(TrainingMaterialsActivity.catalogKey to item)
            }
          }
        }

      }

      // super keeps the default link styling, such as the underline; only the color is overridden.
      override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#3C8FF1")
      }
    }, fromHtml.getSpanStart(span), fromHtml.getSpanEnd(span), flags)
  }
  return builder
}

fun setHtmlText(fromHtml: Spanned, tv: TextView) {
  val builder = buildClickableHtml(fromHtml)

  // LinkMovementMethod is what routes taps to ClickableSpan.onClick; without it the links are
  // drawn but do nothing.
  tv.movementMethod = LinkMovementMethod.getInstance()
  tv.text = builder
}

/**
 * The same helpers reached as HtmlUtils.x.
 */
object HtmlUtils {
  /**
   * Static forwarders let Java callers use the same helpers; setHtml is another name for
   * setHtmlText.
   */
  @JvmStatic
  fun show(v: View?) = com.selravia.outman.utils.show(v)

  @JvmStatic
  fun hide(v: View?) = com.selravia.outman.utils.hide(v)

  @JvmStatic
  fun invisible(v: View?) = com.selravia.outman.utils.invisible(v)

  @JvmStatic
  fun buildClickableHtml(fromHtml: Spanned) = com.selravia.outman.utils.buildClickableHtml(fromHtml)

  @JvmStatic
  fun setHtmlText(fromHtml: Spanned, tv: TextView) = com.selravia.outman.utils.setHtmlText(fromHtml, tv)

  @JvmStatic
  fun setHtml(fromHtml: Spanned, tv: TextView) = com.selravia.outman.utils.setHtmlText(fromHtml, tv)
}

/**
 * Shows a view (extension form of show).
 */
fun View.visible() = show(this)

/**
 * Exposes the folder used above to detect files that are already downloaded.
 */
fun getDownloadDir(): String = downloadDir
