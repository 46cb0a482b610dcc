/*
 * Turns the app's stored locale into the accept-language value sent with each request.
 */
package com.selravia.outman.net

import com.selravia.App
import com.selravia.outman.utils.LanguageStore

fun getLanguageCode(): String {


  val lastLanguage = LanguageStore.getLanguageLocale(App.getInstance())
  var currentCode = "zh-cn"
  when (lastLanguage.language) {
    //中文繁体
    "zh" -> {
      // Chinese with any country but CN, or with none, is treated as traditional: zh_TW gives
      // "zh-tw", while zh_CN keeps "zh-cn".
      if (lastLanguage.country != "CN") {
        currentCode = "zh-tw"
      }
    }
    //英文
    "en" -> currentCode = "en-us"
    //默认中文简体
    else -> {
    }
  }

  return currentCode
}

/**
 * The same code reached as LanguageCodeProvider.getLanguageCode().
 */
object LanguageCodeProvider {
  @JvmStatic
  fun getLanguageCode(): String = com.selravia.outman.net.getLanguageCode()
}
