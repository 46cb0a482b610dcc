/*
 * Helpers for appending a styled run to a SpannableStringBuilder, copying a picker ImageItem into
 * an ExecuteImg, wrapping any object in a SubmitableClass with paging fields, and hiding the soft
 * keyboard.
 */
@file:JvmName("ExtensionsKt")

package com.selravia.business_manager.utils

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.inputmethod.InputMethodManager
import com.selravia.business_manager.models.SelraviaPageInfo
import com.selravia.business_manager.models.SelraviaPageInfo2
import com.selravia.business_manager.ui.task_changgui.ExecuteImg
import com.lzy.imagepicker.bean.ImageItem

fun SpannableStringBuilder.appendText(text: CharSequence, span: Any?, flags: Int): SpannableStringBuilder {
    // The length before appending marks where the span starts, so the span covers only the new
    // text; with a null span the text is appended unstyled.
    val start = this.length
    this.append(text)
    if (span != null) {
        this.setSpan(span, start, this.length, flags)
    }
    return this
}


fun ImageItem.toExecuteImg(): ExecuteImg {
    // A null url becomes an empty string, and the remaining fields are copied after construction.
    return ExecuteImg(this.url ?: "", this.date, this.location, this.path).also {
        it.setUploadStatus(this.uploadStatus)
        it.progress = this.progress
        it.name = this.name
        it.keyQN = this.keyQN
        it.pName = this.pName
        it.id = this.id
    }
}

fun <T> Any.toSubmitableClass(): SubmitableClass<T> {
    return SubmitableClass<T>().also { it ->
        it.data = this as T
        // Page number and size are filled only for the two page info types; any other object is
        // wrapped without them.
        when (this) {
            is SelraviaPageInfo -> {
                it.pageNum = this.pageNumber
                it.pageSize = this.pageSize
            }
            is SelraviaPageInfo2 -> {
                it.pageNum = this.pageNumber
                it.pageSize = this.pageSize
            }
        }
        LogUtils.log("SubmiteableClass", it.toString())
    }
}

fun Activity.hideKeyboard() : Boolean {
    // With no focused view there is no window token to use, so false is returned.
    this.currentFocus?.let { v ->
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
    return false
}
