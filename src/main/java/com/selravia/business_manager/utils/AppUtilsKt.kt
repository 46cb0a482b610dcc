/*
 * Top-level helpers shared by the app: file deletion, string splitting, cache keys, ID and phone
 * checks, branch checks, image and text styling, and URL parsing. Several values read resources
 * through App.getInstance(), so the application instance must exist before they are used.
 * pointFiveBaseColor and highlightColor are computed once, when this file's class is first loaded,
 * while branchVersion and serverYearMonth are recomputed on every access. loadImageWithFallback
 * relies on BranchLogoSource for a default icon when no image URL is given.
 */
@file:JvmName("AppUtilsKt")

package com.selravia.business_manager.utils

import android.app.Activity
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.data.user.UserManager
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.net.URL
import java.util.regex.Pattern

val branchVersion: String
    get() = App.getInstance().resources.getString(R.string.branchVersion)

/**
 * If delete() fails, the file is scheduled for removal when the JVM exits instead; a file that
 * does not exist is left alone.
 */
fun File.deleteCompletely() {
    if (exists()) {
        if (!delete()) {
            deleteOnExit()
        }
    }
}

/**
 * Splits at the first delimiter only: "a.b.c" gives ("a", "b.c"), "abc" gives ("abc", "abc"), and
 * a blank string gives ("", "").
 */
fun String.getIndexName(delimiter: String = "."): Pair<String, String> {
    if (isBlank()) return Pair("", "")
    val splitResults = split(delimiter, limit = 2)
    return when (splitResults.size) {
        2 -> Pair(splitResults[0], splitResults[1])
        1 -> Pair(splitResults[0], splitResults[0])
        0 -> Pair("", "")
        else -> Pair(splitResults[0], splitResults[1])
    }
}

val pointFiveBaseColor =
    App.getInstance().resources.getColor(R.color.point_five_base_color)

val serverYearMonth: String
    get() {
        // Joins the first two date parts from the server clock, so a non-empty list must hold at
        // least two parts; with none loaded it falls back to the device clock formatted as yyyyMM.
        return if (ServerDateUtil.getInstance().dateParts.isNotEmpty())
            (ServerDateUtil.getInstance().dateParts[0] + ServerDateUtil.getInstance().dateParts[1])
        else Utils.getDateFromPattern(System.currentTimeMillis(), "yyyyMM")
    }

val highlightColor = 0xFF22A2E4.toInt()

/**
 * 构建缓存键
 * @param arrangeId 任务安排ID
 * @param shopId 商铺ID
 * @param checkListId 检查清单ID
 * @param parentId 父项ID，为空白时使用default
 * @return 标准化的缓存键字符串
 */
fun buildCacheKey(
    arrangeId: String,
    shopId: String,
    checkListId: String,
    parentId: String = "no_parent" // 默认值
): String {
    // Parts are joined with '#': buildCacheKey("a1", "s2", "c3") gives
    // "a1#s2#c3#no_parent#<hash>", because the default "no_parent" is not blank; only a blank
    // parentId becomes "default". The last part is an MD5 of the current user's token with '/'
    // turned into '-', so keys differ per user.
    return "$arrangeId" +
            "#$shopId" +
            "#$checkListId" +
            "#${if (parentId.isNullOrBlank()) "default" else parentId}" +
            "#${Utils.getMd5Hash(UserManager.getUser().userToken).replace("/", "-")}"
}

fun isValidIdCard(id_no: String): Boolean {
    if (id_no.isBlank()) {
        LogUtils.log("ddd", "id_no null")
        return false
    }
    // 简单验证
    val p = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$")
    // Matches 18 characters: a leading 1-9 and five digits, a year starting 18, 19 or 20, a month
    // 01-12, a day part, three digits and a final digit or X/x. Only the format is checked.
    return p.matcher(id_no).matches()
}

fun isValidPhone(phone: String): Boolean {
    if (phone.isBlank()) {
        return false
    }
    // The mobile pattern is tried first; if it fails, the landline pattern below is tried, which
    // needs a leading 0, two or three more digits, then 1-9 and four to seven digits.
    var p = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15([0-3]|[5-9]))|(166)|(17[0,1,3,5,6,7,8])|(18[0-9])|(19[8|9]))\\d{8}$")
    if (p.matcher(phone).matches()) {
        return true
    } else {
        p = Pattern.compile("^0\\d{2,3}[1-9]\\d{4,7}$")
        return p.matcher(phone).matches()
    }
}

fun isCurrentBranch(branch: BRANCH): Boolean {
    // Only the branch name is lowercased, so the resource string must already be lowercase to
    // match.
    return App.getInstance().resources.getString(R.string.branchVersion) == branch.branchName.toLowerCase()
}

fun ImageView.loadImageOrUserName(url: String?,userName:String,errorRes:Int=12) {
    loadImageWithFallback(url, userName, this)
}
internal fun loadImageWithFallback(
    url: String?,
    userName: String,
    imageView: ImageView,
    errorRes: Int = 12
) {
    // A null or empty URL subscribes to the shared BranchLogoSource observable, which picks the
    // icon on an IO thread and sets it on the main thread; an error leaves the image as it was.
    if (url.isNullOrEmpty()) {
        // BranchLogoSource返回图标资源ID
         BranchLogoSource.instance
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : Observer<Int> {
                override fun onSubscribe(d: Disposable) {
                }
                override fun onNext(t: Int) {
                    imageView.setImageResource(t)
                }
                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }

            })

    } else {
        // 有图片地址时直接加载
        Utils.loadImage(url, imageView)
    }
}
/**
 * 创建彩色文本
 * @param text 要着色的文本
 * @param color 文字颜色，默认为灰色
 * @param startPosition 开始着色的位置，默认为0
 * @return 处理后的SpannableString
 */
internal fun createColoredText(
    text: String,
    color: Int = 0xFF6F707C.toInt(),
    startPosition: Int = 0
): SpannableString {
    // The span runs from startPosition to the end of text, so startPosition must lie in
    // 0..text.length or setSpan throws; for example "Total: 5" with startPosition 7 colors only
    // "5".
    return SpannableString(text).apply {
        setSpan(
            ForegroundColorSpan(color),
            startPosition,
            text.length,
            0
        )
    }
}
/**
 * 应用默认的状态栏颜色
 */
fun Activity.applyStatusBarDefaultColor() {
    StatusBarUtil.setColor(this, resources.getColor(R.color.white))
}

/**
 * 解析服务器地址，提取主机和端口
 * @return Pair<主机地址, 端口号>
 */
internal fun String.toIPPair(): Pair<String, String> {
    val url = URL(if (!this.toLowerCase().startsWith("http")) "http://$this" else this)
    return Pair(url.host, if (url.port == -1) url.defaultPort.toString() else url.port.toString())
}
