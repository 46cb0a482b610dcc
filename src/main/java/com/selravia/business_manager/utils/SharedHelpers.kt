package com.selravia.business_manager.utils

import android.app.Activity
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/*
 * The names the screens call shared helpers by. Each hands on to the helper that does the work.
 */

fun applyStatusBarDefaultColor(activity: Activity) {
    activity.applyStatusBarDefaultColor()
}

fun initStatusBar(activity: Activity) {
    activity.applyStatusBarDefaultColor()
}

fun Activity.applyWindowStyle() {
    applyStatusBarDefaultColor()
}

fun Activity.setup() {
    applyStatusBarDefaultColor()
}

fun getServerYearMonth(): String = serverYearMonth

/**
 * Extension form of createColoredText: grey by default, coloured from startPosition on.
 */
fun String.createColoredText(color: Int = 0xFF6F707C.toInt(), startPosition: Int = 0): SpannableString =
    createColoredText(text = this, color = color, startPosition = startPosition)

fun toSpannable(text: String): CharSequence = createColoredText(text)

fun highlightText(text: String, color: Int = 0xFF6F707C.toInt()): CharSequence = createColoredText(text, color)

fun String.toCharSequence(): CharSequence = createColoredText(this)

fun styleText(text: String?): CharSequence = createColoredText(text ?: "")

fun String.styledText(color: Int = 0xFF6F707C.toInt()): CharSequence = createColoredText(this, color)

fun styledText(text: String, color: Int = 0xFF6F707C.toInt()): SpannableString = createColoredText(text, color)

fun String.colorText(color: Int): CharSequence = createColoredText(this, color)

fun formatText(text: String?): CharSequence = createColoredText(text ?: "")

fun String.spannableWithColor(color: Int): CharSequence = createColoredText(this, color)

fun colorSpannable(text: String, color: Int): SpannableString = createColoredText(text, color)

fun String.getColoredText(color: Int): CharSequence = createColoredText(this, color)

fun String.toDisplayText(): CharSequence = createColoredText(this)

fun String.toLabel(): CharSequence = createColoredText(this)

fun dp(value: Float): Int = DensityUtils.dp2px(value)

fun dp2px(value: Float): Int = DensityUtils.dp2px(value)

fun parseHostAndPort(value: String): Pair<String, String> = value.toIPPair()

fun splitIndexAndName(name: String): Pair<String, String> = name.getIndexName()

fun splitIntoPair(text: String): Pair<String, String> = text.getIndexName()

/**
 * Millis of the receiver read with [pattern]; 0 when it does not parse.
 */
fun String.toTimeStamp(pattern: String): Long = Utils.parseDateToMillis(this, pattern)

fun formatTime(millis: Long, pattern: String): String = DateUtils2.format(millis, pattern)

/**
 * Title of a day's report: the day as yyyy-MM-dd.
 */
fun formatDateTitle(millis: Long): String = DateUtils2.format(millis, "yyyy-MM-dd")

/**
 * Key that ties an audit to one problem of one kind.
 */
fun buildAuditId(kindId: Long, problemId: Long): String = "$kindId#$problemId"

fun buildLocalFileName(arrangeId: String, shopId: String, formId: String): String =
    buildCacheKey(arrangeId, shopId, formId)

fun loadImage(url: String?, imageView: ImageView) {
    Utils.loadImage(url, imageView)
}

fun loadAvatar(url: String?, imageView: ImageView) {
    loadImageWithFallback(url, "", imageView)
}

fun loadUserAvatar(url: String?, userName: String, imageView: ImageView) {
    loadImageWithFallback(url, userName, imageView)
}

fun loadImageOrName(url: String?, name: String?, imageView: ImageView) {
    loadImageWithFallback(url, name ?: "", imageView)
}

/**
 * Shows the thumbnail at once and the full picture when it has loaded.
 */
fun loadImageWithPlaceholder(path: String?, thumbPath: String, imageView: ImageView) {
    Glide.with(imageView).load(path).thumbnail(Glide.with(imageView).load(thumbPath)).into(imageView)
}

fun dpToPx(value: Float): Int = DensityUtils.dp2px(value)

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
